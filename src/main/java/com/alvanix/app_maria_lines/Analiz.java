/*
 * Chooses and draws one side for the computer's turn. setLine scans the 5x5 squares in four passes
 * of falling priority and returns the first side it takes. It prefers a side that completes a
 * square with three sides drawn. Next comes a side beside a square with one side drawn that leaves
 * no square with three. Then any side that leaves no square with three, and last the first free
 * side found. The side is stored as 2 in a or b and its button gets the OptionsActivity drawable,
 * while isVertical records the array for getOrientation; big is only read.
 */
package com.alvanix.app_maria_lines;

import android.util.Log;
import android.widget.Button;

/**
 * Picks the computer's move on a 5x5 grid of squares. big marks claimed squares, where 0 means
 * free. a holds vertical sides: a[i][j] is the left side and a[i][j+1] the right side of square
 * (i,j). b holds horizontal sides: b[i][j] is the top and b[i+1][j] the bottom. In a and b, 0
 * means the side is undrawn.
 */
public class Analiz {
    /**
     * True when the last side taken by setLine came from a and aV, false when it came from b and
     * bH; starts false, and a call that takes no side leaves it unchanged.
     */
    private boolean isVertical;

    private static final String TAG = "myLogs";

    public Analiz() {
        isVertical = false;
    }

    /**
     * Reflects only the side chosen by the most recent setLine call, so it is meant to be read
     * after that call.
     */
    public boolean getOrientation(){
        return isVertical;
    }

    /**
     * Returns the button of the side taken, or null when no pass finds one. a must be at least 5x6
     * and b at least 6x5, with aV and bH shaped the same, since j+1 and i+1 are read for j and i
     * up to 4. Squares with nonzero big are skipped, but their sides still count when a neighbour
     * is judged. Scanning runs row by row, left to right, so the topmost, then leftmost,
     * qualifying square wins.
     */
    public Button setLine(int [][] big, int[][] a, int[][] b, Button [][] aV, Button[][] bH) {
        Button but = null;

        // Close any free square that already has three sides drawn.
        for (int i = 0; i <5;i++){
            for (int j = 0; j <5;j++){
                if (big[i][j] ==0){
                    // The four tests fill the one missing side in the order bottom, top, right,
                    // left; any nonzero value counts as drawn.
                    if (a[i][j]!=0 && a[i][j+1] !=0 && b[i][j] !=0 && b[i+1][j] ==0) {
                        b[i+1][j] = 2; but = bH[i+1][j];
                        but.setBackgroundResource(OptionsActivity.horiz2);
                        isVertical = false;
                        Log.d(TAG, "------------------1---");
                        return but;
                    }
                    if (a[i][j]!=0 && a[i][j+1] !=0 && b[i+1][j] !=0 && b[i][j] ==0) {
                        b[i][j] = 2; but = bH[i][j];
                        but.setBackgroundResource(OptionsActivity.horiz2);
                        Log.d(TAG, "------------------2---");
                        isVertical = false;
                        return but;
                    }
                    if (a[i][j]!=0 && b[i][j] !=0 && b[i+1][j] !=0 && a[i][j+1] ==0) {
                        a[i][j+1] = 2; but = aV[i][j+1];
                        but.setBackgroundResource(OptionsActivity.vert2);
                        Log.d(TAG, "------------------3---");
                        isVertical = true;
                        return but;
                    }
                    if (b[i][j] !=0&& a[i][j+1] !=0 && b[i+1][j] !=0 && a[i][j] ==0 ) {
                        a[i][j] = 2; but = aV[i][j];
                        but.setBackgroundResource(OptionsActivity.vert2);
                        Log.d(TAG, "------------------4---");
                        isVertical = true;
                        return but;
                    }
                }
            }
        }

        // Second pass: a square with exactly one side drawn gets a second side only if the square
        // beyond the new side keeps two of its other three sides free, so neither square reaches
        // three. A border side has no such square and is taken outright.
        for (int i = 0; i <5;i++){
            for (int j = 0; j <5;j++){
                if (big[i][j] ==0){
                    if ((a[i][j] != 0 && a[i][j+1] == 0 && b[i][j] == 0 && b[i+1][j] == 0)) {
                        // Example: square (2,1) with only a[2][1] drawn takes a[2][2] when two of
                        // a[2][3], b[2][2] and b[3][2], the other sides of square (2,2), are 0.
                        // The j!=4 guard keeps a[i][j+2] in range. If the test fails, the later
                        // tests need a different drawn side, so the scan moves on.
                        if (j!=4 && (a[i][j+2] == 0 && b[i][j+1] == 0 || a[i][j+2] == 0 && b[i+1][j+1] == 0
                                || b[i][j+1] == 0 && b[i+1][j+1] == 0)) {
                            a[i][j+1] = 2;  but = aV[i][j+1];
                            but.setBackgroundResource(OptionsActivity.vert2);
                            Log.d(TAG, "------------------5---");
                            isVertical = true;
                            return but;
                        }
                        else if (j==4) {
                            a[i][j+1] = 2; but = aV[i][j+1];
                            but.setBackgroundResource(OptionsActivity.vert2);
                            Log.d(TAG, "------------------6---");
                            isVertical = true;
                            return but;
                        }
                    }
                    if ((a[i][j] == 0 && a[i][j+1] != 0 && b[i][j] == 0 && b[i+1][j] == 0)) {
                        // Only the right side is drawn, so the left side a[i][j] is taken after
                        // testing square (i,j-1). The j!=0 guard keeps j-1 in range, and at j==0
                        // the left side is on the border.
                        if (j!=0 && (a[i][j-1] == 0 && b[i][j-1] == 0 || a[i][j-1] == 0 && b[i+1][j-1] == 0
                                || b[i][j-1] == 0 && b[i+1][j-1] == 0)) {
                            a[i][j] = 2; but = aV[i][j];
                            but.setBackgroundResource(OptionsActivity.vert2);
                            Log.d(TAG, "------------------7---");
                            isVertical = true;
                            return but;
                        }
                        else if (j==0) {
                            a[i][j] = 2; but = aV[i][j];
                            but.setBackgroundResource(OptionsActivity.vert2);
                            Log.d(TAG, "------------------8---");
                            isVertical = true;
                            return but;
                        }
                    }

                    if ((a[i][j] == 0 && a[i][j+1] == 0 && b[i][j] != 0 && b[i+1][j] == 0)) {
                        // Only the top is drawn. The bottom b[i+1][j] is taken if two of
                        // a[i+1][j], a[i+1][j+1] and b[i+2][j], the other sides of the square
                        // below, are free; at i==4 the bottom is on the border.
                        if (i!=4 && (a[i+1][j] == 0 && a[i+1][j+1] == 0 || a[i+1][j] == 0 && b[i+2][j] == 0
                                || a[i+1][j+1] == 0 && b[i+2][j] == 0)) {
                            b[i+1][j] = 2;  but = bH[i+1][j];
                            but.setBackgroundResource(OptionsActivity.horiz2);
                            Log.d(TAG, "------------------21---");
                            isVertical = false;
                            return but;
                        }
                        else if (i==4) {
                            b[i+1][j] = 2;  but = bH[i+1][j];
                            but.setBackgroundResource(OptionsActivity.horiz2);
                            Log.d(TAG, "------------------22---");
                            isVertical = false;
                            return but;
                        }
                    }

                    // Only the bottom is drawn, yet this case takes the left side a[i][j] rather
                    // than the top, using the same left-neighbour test as the right-side case.
                    if ((a[i][j] == 0 && a[i][j+1] == 0 && b[i][j] == 0 && b[i+1][j] != 0)) {
                        Log.d(TAG, "----------9--начало - + a[" + i + ", " + j + "] = " + a[i][j] + ";  a[" +i + ", " + (j + 1) + "] = " + a[i][j + 1]);
                        if (j!=0 && (a[i][j-1] == 0 && b[i][j-1] == 0 || a[i][j-1] == 0 && b[i+1][j-1] == 0
                                || b[i][j-1] == 0 && b[i+1][j-1] == 0)) {
                            a[i][j] = 2;  but = aV[i][j];
                            but.setBackgroundResource(OptionsActivity.vert2);
                            Log.d(TAG, "------------------9--- + a[" + i + ", " + j + "] = " + a[i][j] + ";  a[" +i + ", " + (j + 1) + "] = " + a[i][j + 1]);
                            Log.d(TAG, " b[" + i + ", " + j + "] = " + b[i][j] + ";  b[" +(i+1) + ", " + j + "] = " + b[i+1][j]);
                            isVertical = true;
                            return but;
                        }
                        else if (j==0) {
                            a[i][j] = 2;  but = aV[i][j];
                            but.setBackgroundResource(OptionsActivity.vert2);
                            Log.d(TAG, "------------------10---");
                            isVertical = true;
                            return but;
                        }
                    }
                }
            }
        }

        // Third pass: takes a free side of an unclaimed square, whatever its count, but only if
        // each square sharing that side has at least two of its other three sides free. That way,
        // none of those squares ends with three.
        for (int i = 0; i <5;i++){
            for (int j = 0; j <5;j++){
                if (big[i][j] ==0) {
                    // The left side is shared with square (i,j-1), so both that square and this
                    // one must keep two of their other three sides free. At j==0 it is a border
                    // side and only this square is tested.
                    if ((a[i][j] == 0)) {
                        if (j != 0 && (a[i][j - 1] == 0 && b[i][j - 1] == 0 || a[i][j - 1] == 0 && b[i + 1][j - 1] == 0
                                || b[i][j - 1] == 0 && b[i + 1][j - 1] == 0)
                                &&
                                (a[i][j + 1] == 0 && b[i][j] == 0 || a[i][j + 1] == 0 && b[i + 1][j] == 0
                                        || b[i][j] == 0 && b[i + 1][j] == 0)) {
                            a[i][j] = 2;
                            but = aV[i][j];
                            but.setBackgroundResource(OptionsActivity.vert2);
                            Log.d(TAG, "------------------11---");
                            isVertical = true;
                            return but;
                        } else if (j == 0) {
                            if ((a[i][j + 1] == 0 && b[i][j] == 0 || a[i][j + 1] == 0 && b[i + 1][j] == 0
                                    || b[i][j] == 0 && b[i + 1][j] == 0)) {
                                a[i][j] = 2;
                                but = aV[i][j];
                                but.setBackgroundResource(OptionsActivity.vert2);
                                Log.d(TAG, "------------------13---");
                                isVertical = true;
                                return but;
                            }
                        }
                    }

                    // Inner right sides are the left sides of the next square and are tried above,
                    // so only the border side at j==4 gets its own test, with just this square to
                    // check.
                    if ((j == 4 && a[i][j + 1] == 0)) {
                        if ((a[i][j] == 0 && b[i][j] == 0 || a[i][j] == 0 && b[i + 1][j] == 0
                                || b[i][j] == 0 && b[i + 1][j] == 0)
                                ){
                            a[i][j+1] = 2;
                            but = aV[i][j+1];
                            but.setBackgroundResource(OptionsActivity.vert2);
                            Log.d(TAG, "------------------11---");
                            isVertical = true;
                            return but;
                        }
                    }

                    // The top side is shared with square (i-1,j), whose other sides are a[i-1][j],
                    // a[i-1][j+1] and b[i-1][j]. At i==0 only this square is tested.
                    if ((b[i][j] == 0)) {
                        if (i!=0 && (a[i][j] == 0 && a[i][j + 1] == 0 || a[i][j] == 0 && b[i+1][j] == 0
                                || a[i][j + 1] == 0 && b[i+1][j] == 0)
                                &&
                                (a[i-1][j] == 0 && a[i-1][j+1] == 0 || a[i-1][j] == 0 && b[i-1][j] == 0
                                        || a[i-1][j+1] == 0 && b[i-1][j] == 0)) {
                            b[i][j] = 2;
                            but = bH[i][j];
                            but.setBackgroundResource(OptionsActivity.horiz2);
                            Log.d(TAG, "------------------15---");
                            isVertical = false;
                            return but;
                        } else if (i == 0) {
                            if ((a[i][j] == 0 && a[i][j + 1] == 0 || a[i][j] == 0 && b[i+1][j] == 0
                                    || a[i][j + 1] == 0 && b[i+1][j] == 0)) {
                                b[i][j] = 2;
                                but = bH[i][j];
                                but.setBackgroundResource(OptionsActivity.horiz2);
                                Log.d(TAG, "------------------17---");
                                isVertical = false;
                                return but;
                            }
                        }
                    }
                    // As with the right border, only the bottom row's bottom side needs its own
                    // test here.
                    if ((i == 4 && b[i+1][j] == 0)) {
                        if ((a[i][j] == 0 && a[i][j + 1] == 0 || a[i][j] == 0 && b[i][j] == 0
                                || a[i][j + 1] == 0 && b[i][j] == 0)
                                ){
                            b[i+1][j] = 2;
                            but = bH[i+1][j];
                            but.setBackgroundResource(OptionsActivity.horiz2);
                            Log.d(TAG, "------------------17---");
                            isVertical = false;
                            return but;
                        }
                    }
                }
            }
        }

        // Last resort: take the first free side of any unclaimed square.
        for (int i = 0; i <5;i++){
            for (int j = 0; j <5;j++){
                if (big[i][j] ==0){
                    // Sides are tried left, right border, top, bottom border. Inner right and
                    // bottom sides are reached as the left or top side of the next square. No
                    // count of drawn sides is checked here.
                    if ((a[i][j] == 0)) {
                        a[i][j] = 2;
                        but = aV[i][j];
                        but.setBackgroundResource(OptionsActivity.vert2);
                        Log.d(TAG, "------------------19---");
                        isVertical = true;
                        return but;
                    }
                    if ((j == 4 && a[i][j+1] == 0) ) {
                        a[i][j+1] = 2; but = aV[i][j+1];
                        but.setBackgroundResource(OptionsActivity.vert2);
                        Log.d(TAG, "------------------19---");
                        isVertical = true;
                        return but;
                    }
                    if ((b[i][j] == 0) ) {
                        b[i][j] = 2; but = bH[i][j];
                        but.setBackgroundResource(OptionsActivity.horiz2);
                        Log.d(TAG, "------------------20---");
                        isVertical = false;
                        return but;
                    }
                    if ((i==4 && b[i+1][j] == 0)) {
                        b[i+1][j] = 2; but = bH[i+1][j];
                        but.setBackgroundResource(OptionsActivity.horiz2);
                        Log.d(TAG, "------------------20---");
                        isVertical = false;
                        return but;
                    }
                }
            }
        }
        // Reached only when all four passes found nothing, so but is still null and null is
        // returned.
        return but;
    }

}
