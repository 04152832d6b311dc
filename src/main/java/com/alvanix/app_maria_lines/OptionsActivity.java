/*
 * An Android screen where each of two players picks one of five colour themes for their pieces. A
 * pick rewrites one player's group of public static resource ids: the normal, big and sad smile
 * drawables, the vertical and horizontal line drawables, and the colour. Because these ids are
 * static, they belong to the class rather than to one activity instance, so a choice persists
 * after the screen closes while the process lives. onCreate binds every button to the single
 * onClick listener and then calls setSmile, which redraws all ten smile buttons from the current
 * statics.
 */
package com.alvanix.app_maria_lines;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class OptionsActivity extends Activity implements View.OnClickListener{

    /**
     * Fields ending in 1 belong to player 1 and fields ending in 2 to player 2; they start as
     * yellow and green until a button changes them.
     */
    public static int smile1 = R.drawable.smile_yellow1;
    public static int smile2 = R.drawable.smile_green1;
    /**
     * setSmile compares these big-smile ids against the five "0" drawables to decide which button
     * to enlarge, so they must hold one of those five values for a highlight to appear.
     */
    public static int smileBig1 = R.drawable.smile_yellow0;
    public static int smileBig2 = R.drawable.smile_green0;
    public static int smileSad1 = R.drawable.smile_yellowsad;
    public static int smileSad2 = R.drawable.smile_greensad;
    public static int vert1 = R.drawable.vertyellow;
    public static int vert2 = R.drawable.vertgreen;
    public static int horiz1 = R.drawable.horizyellow;
    public static int horiz2 = R.drawable.horizgreen;
    public static int color1 = R.color.yellow;
    public static int color2 = R.color.green;

    int color = 0;
    int numberOfPlayers = 0;


    /**
     * Buttons button1 to button5 are player 1's colour choices and button6 to button10 are player
     * 2's, in the same colour order.
     */
    Button buttonBack;
    Button smile1Player1;
    Button smile2Player1;
    Button smile3Player1;
    Button smile4Player1;
    Button smile5Player1;

    Button smile1Player2;
    Button smile2Player2;
    Button smile3Player2;
    Button smile4Player2;
    Button smile5Player2;


    @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_options);

            // All lookups must finish before setSmile runs, because it calls setBackgroundResource
            // on every smile button.
            buttonBack = findViewById(R.id.but_back);
            smile1Player1 = findViewById(R.id.button1);
            smile2Player1 = findViewById(R.id.button2);
            smile3Player1 = findViewById(R.id.button3);
            smile4Player1 = findViewById(R.id.button4);
            smile5Player1 = findViewById(R.id.button5);

            smile1Player2 = findViewById(R.id.button6);
            smile2Player2 = findViewById(R.id.button7);
            smile3Player2 = findViewById(R.id.button8);
            smile4Player2 = findViewById(R.id.button9);
            smile5Player2 = findViewById(R.id.button10);

            smile1Player1.setOnClickListener(this);
            smile2Player1.setOnClickListener(this);
            smile3Player1.setOnClickListener(this);
            smile4Player1.setOnClickListener(this);
            smile5Player1.setOnClickListener(this);

            smile1Player2.setOnClickListener(this);
            smile2Player2.setOnClickListener(this);
            smile3Player2.setOnClickListener(this);
            smile4Player2.setOnClickListener(this);
            smile5Player2.setOnClickListener(this);

            buttonBack.setOnClickListener(this);
            // Drawing here reflects whatever the statics already hold, so reopening the screen
            // shows the last choice instead of the field defaults.
            setSmile();
        }

    /**
     * Each colour case rewrites all six statics for exactly one player and leaves the other
     * player's group untouched. An id that matches no case changes nothing, and the buttons are
     * only redrawn.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            // break leaves just the switch, so setSmile still runs once before the activity
            // closes.
            case R.id.but_back:
                finish();
                break;

            // Cases button1 to button5 set player 1 to yellow, green, red, blue and cyan in that
            // order; the drawable and colour names in each case must match, or the pieces and
            // colour would disagree.
            case R.id.button1:
                smileBig1 = R.drawable.smile_yellow0;
                smile1 = R.drawable.smile_yellow1;
                smileSad1 = R.drawable.smile_yellowsad;

                vert1 = R.drawable.vertyellow;
                horiz1 = R.drawable.horizyellow;
                color1 = R.color.yellow;
                break;

            case R.id.button2:
                smileBig1 = R.drawable.smile_green0;
                smile1 = R.drawable.smile_green1;
                smileSad1 = R.drawable.smile_greensad;

                vert1 = R.drawable.vertgreen;
                horiz1 = R.drawable.horizgreen;
                color1 = R.color.green;
                break;

            case R.id.button3:
                smileBig1 = R.drawable.smile_red0;
                smile1 = R.drawable.smile_red1;
                smileSad1 = R.drawable.smile_redsad;

                vert1 = R.drawable.vertred;
                horiz1 = R.drawable.horizred;
                color1 = R.color.red;
                break;

            case R.id.button4:
                smileBig1 = R.drawable.smile_blue0;
                smile1 = R.drawable.smile_blue1;
                smileSad1 = R.drawable.smile_bluesad;

                vert1 = R.drawable.vertblue;
                horiz1 = R.drawable.horizblue;
                color1 = R.color.blue;
                break;

            case R.id.button5:
                smileBig1 = R.drawable.smile_cyan0;
                smile1 = R.drawable.smile_cyan1;
                smileSad1 = R.drawable.smile_cyansad;

                vert1 = R.drawable.vertcyan;
                horiz1 = R.drawable.horizcyan;
                color1 = R.color.cyan;
                break;

            // Cases button6 to button10 repeat the same colour order for player 2. Nothing
            // compares the two players' picks, so both may choose the same colour.
            case R.id.button6:
                smileBig2 = R.drawable.smile_yellow0;
                smile2 = R.drawable.smile_yellow1;
                smileSad2 = R.drawable.smile_yellowsad;

                vert2 = R.drawable.vertyellow;
                horiz2 = R.drawable.horizyellow;
                color2 = R.color.yellow;
                break;

            case R.id.button7:
                smileBig2 = R.drawable.smile_green0;
                smile2 = R.drawable.smile_green1;
                smileSad2 = R.drawable.smile_greensad;

                vert2 = R.drawable.vertgreen;
                horiz2 = R.drawable.horizgreen;
                color2 = R.color.green;
                break;

            case R.id.button8:
                smileBig2 = R.drawable.smile_red0;
                smile2 = R.drawable.smile_red1;
                smileSad2 = R.drawable.smile_redsad;

                vert2 = R.drawable.vertred;
                horiz2 = R.drawable.horizred;
                color2 = R.color.red;
                break;

            case R.id.button9:
                smileBig2 = R.drawable.smile_blue0;
                smile2 = R.drawable.smile_blue1;
                smileSad2 = R.drawable.smile_bluesad;

                vert2 = R.drawable.vertblue;
                horiz2 = R.drawable.horizblue;
                color2 = R.color.blue;
                break;

            case R.id.button10:
                smileBig2 = R.drawable.smile_cyan0;
                smile2 = R.drawable.smile_cyan1;
                smileSad2 = R.drawable.smile_cyansad;

                vert2 = R.drawable.vertcyan;
                horiz2 = R.drawable.horizcyan;
                color2 = R.color.cyan;
                break;
        }

        // Redrawing after every click moves the big smile to the newly chosen button and shrinks
        // the one picked before.
        setSmile();
    }

    // Shows each player's chosen smile in its big form, the others in the small form
    void setSmile(){
        // Each of player 1's five buttons is checked on its own against smileBig1. For example,
        // after a click on button3, smileBig1 is smile_red0. Only the third test matches, so
        // smile3Player1 shows smile_red0 and the other four show their small "1" drawables.
        if(smileBig1==R.drawable.smile_yellow0)
        {
            smile1Player1.setBackgroundResource(smileBig1);
        }
        else
        {
            // The fallback is the button's fixed small drawable, not smile1, so each button keeps
            // its own colour whatever the player picked.
            smile1Player1.setBackgroundResource(R.drawable.smile_yellow1);
        }

        if (smileBig1==R.drawable.smile_green0)
        {
            smile2Player1.setBackgroundResource(smileBig1);
        }
        else
        {
            smile2Player1.setBackgroundResource(R.drawable.smile_green1);
        }

        if (smileBig1==R.drawable.smile_red0)
        {
            smile3Player1.setBackgroundResource(smileBig1);
        }
        else
        {
            smile3Player1.setBackgroundResource(R.drawable.smile_red1);
        }

        if (smileBig1==R.drawable.smile_blue0)
        {
            smile4Player1.setBackgroundResource(smileBig1);
        }
        else
        {
            smile4Player1.setBackgroundResource(R.drawable.smile_blue1);
        }

        if (smileBig1==R.drawable.smile_cyan0)
        {
            smile5Player1.setBackgroundResource(smileBig1);
        }
        else
        {
            smile5Player1.setBackgroundResource(R.drawable.smile_cyan1);
        }

        // Player 2's buttons follow the same pattern against smileBig2. With the green default,
        // smile2Player2 starts enlarged.
        if(smileBig2==R.drawable.smile_yellow0)
        {
            smile1Player2.setBackgroundResource(smileBig2);
        }
        else
        {
            smile1Player2.setBackgroundResource(R.drawable.smile_yellow1);
        }

        if (smileBig2==R.drawable.smile_green0)
        {
            smile2Player2.setBackgroundResource(smileBig2);
        }
        else
        {
            smile2Player2.setBackgroundResource(R.drawable.smile_green1);
        }

        if (smileBig2==R.drawable.smile_red0)
        {
            smile3Player2.setBackgroundResource(smileBig2);
        }
        else
        {
            smile3Player2.setBackgroundResource(R.drawable.smile_red1);
        }

        if (smileBig2==R.drawable.smile_blue0)
        {
            smile4Player2.setBackgroundResource(smileBig2);
        }
        else
        {
            smile4Player2.setBackgroundResource(R.drawable.smile_blue1);
        }

        // The last test is for cyan. If smileBig2 holds none of the five "0" ids, every player 2
        // button ends up small.
        if (smileBig2==R.drawable.smile_cyan0)
        {
            smile5Player2.setBackgroundResource(smileBig2);
        }
        else
        {
            smile5Player2.setBackgroundResource(R.drawable.smile_cyan1);
        }
    }







}
