/*
 * Tests the colour choice. A game is stopped in the background, and picking the third colour sets
 * OptionsActivity's static player-one drawables to the red set. The resumed game then redraws
 * player 1's lines, box and face in red, while player 2's line keeps its own set.
 */
package com.alvanix.app_maria_lines;

import static com.alvanix.app_maria_lines.MainActivityTest.background;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class OptionsActivityTest {

    @Test
    public void colourChoiceSetsThePlayersSetAndRedrawsTheBoard() {
        ActivityController<MainActivity> controller = MainActivityTest.controller(2);
        MainActivity game = controller.get();
        MainActivityTest.playerOneTakesFirstBox(game);
        // The game is paused and stopped as it would be under the options screen, so that
        // restart().resume() later takes its return path.
        controller.pause().stop();

        OptionsActivity options = Robolectric.buildActivity(OptionsActivity.class).setup().get();
        options.findViewById(R.id.button3).performClick();
        assertEquals(R.drawable.smile_red0, OptionsActivity.smileBig1);
        assertEquals(R.drawable.smile_red1, OptionsActivity.smile1);
        assertEquals(R.drawable.smile_redsad, OptionsActivity.smileSad1);
        assertEquals(R.drawable.vertred, OptionsActivity.vert1);
        assertEquals(R.drawable.horizred, OptionsActivity.horiz1);
        assertEquals(R.color.red, OptionsActivity.color1);
        // The picked colour's button shows smile_red0, while each other button shows its own smile
        // ending in 1.
        int[] buttons = {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5};
        int[] small = {R.drawable.smile_yellow1, R.drawable.smile_green1, R.drawable.smile_red0,
                R.drawable.smile_blue1, R.drawable.smile_cyan1};
        for (int k = 0; k < buttons.length; k++) {
            assertEquals(small[k], background(options.findViewById(buttons[k])));
        }
        options.findViewById(R.id.but_back).performClick();
        assertTrue(options.isFinishing());

        // Restarting and resuming the game redraws the lines and box player 1 already owns with
        // the new set.
        controller.restart().resume();
        assertEquals(R.drawable.vertred, background(game.butSideVert[0][0]));
        assertEquals(R.drawable.horizred, background(game.butSideHoriz[1][0]));
        assertEquals(R.drawable.smile_red1, background(game.butBig[0][0]));
        assertEquals(R.drawable.smile_red0, background(game.player1));
        assertEquals(OptionsActivity.vert2, background(game.butSideVert[0][1]));
    }
}
