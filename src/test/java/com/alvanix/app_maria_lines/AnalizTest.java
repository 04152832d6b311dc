/*
 * Tests the computer's line choice in Analiz.setLine, using the board arrays of a one-player game.
 * Each test writes sides straight into the arrays, then asks for one or two computer lines. It
 * checks the button returned or the board afterwards.
 */
package com.alvanix.app_maria_lines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.widget.Button;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalizTest {

    /**
     * JUnit makes a new instance for each test, so every test starts from a fresh game.
     */
    private final MainActivity game = MainActivityTest.start(1);

    private Button computerLine() {
        return new Analiz().setLine(game.big, game.sideVert, game.sideHoriz, game.butSideVert, game.butSideHoriz);
    }

    @Test
    public void closesABoxWithThreeSidesFirst() {
        // Box (0,0) now has its top, bottom and left side, so its right side sideVert[0][1] is the
        // only free one; the computer marks that side with 2.
        game.sideHoriz[0][0] = game.sideHoriz[1][0] = game.sideVert[0][0] = 1;
        assertSame(game.butSideVert[0][1], computerLine());
        assertEquals(2, game.sideVert[0][1]);
    }

    @Test
    public void drawsNoThirdSideWhileASafeLineIsLeft() {
        // vertical sides, then horizontal sides, row by row; each board has a safe line for both moves
        String[][] boards = {
                {"100111 100111 000101 000001 101101", "11100 01000 11000 11110 01001 10010"},
                {"010000 101110 101101 010010 000100", "11111 00000 11001 00000 11111 11001"}};
        for (String[] board : boards) {
            String[] vert = board[0].split(" "), horiz = board[1].split(" ");
            for (int i = 0; i < 6; i++) {
                for (int j = 0; j < 6; j++) {
                    // There are five vertical rows of six sides and six horizontal rows of five,
                    // so each bound skips the index that one array lacks.
                    if (i < 5) game.sideVert[i][j] = vert[i].charAt(j) - '0';
                    if (j < 5) game.sideHoriz[i][j] = horiz[i].charAt(j) - '0';
                }
            }
            for (int move = 0; move < 2; move++) {
                computerLine();
                for (int i = 0; i < 5; i++) {
                    for (int j = 0; j < 5; j++) {
                        // Signum counts a side drawn by either player as 1; a box with exactly
                        // three drawn sides would hand the next player that box.
                        int drawn = Integer.signum(game.sideHoriz[i][j]) + Integer.signum(game.sideHoriz[i + 1][j])
                                + Integer.signum(game.sideVert[i][j]) + Integer.signum(game.sideVert[i][j + 1]);
                        assertNotEquals(board[0] + " box " + i + j, 3, drawn);
                    }
                }
            }
        }
    }

    @Test
    public void findsNoLineOnAFullBoard() {
        for (int[] row : game.sideVert) Arrays.fill(row, 1);
        for (int[] row : game.sideHoriz) Arrays.fill(row, 1);
        for (int[] row : game.big) Arrays.fill(row, 1);
        assertNull(computerLine());
    }
}
