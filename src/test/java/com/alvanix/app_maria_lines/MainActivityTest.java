/*
 * Tests the game screen and holds helpers the other test classes share. A game is started through
 * an intent carrying the numberOfPlayers extra, and clicks on side buttons drive play. The tests
 * read the side, box and score fields, plus the backgrounds' resource ids, to see who drew or took
 * what. They cover turn order, box scoring, the computer's replies, restart, back, the menu, and
 * returning to a finished game.
 */
package com.alvanix.app_maria_lines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static ActivityController<MainActivity> controller(int players) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // setup() runs create, start and resume, so the board is ready for clicks; callers that
        // keep the controller can drive later lifecycle steps.
        return Robolectric.buildActivity(MainActivity.class, intent.putExtra("numberOfPlayers", players)).setup();
    }

    static MainActivity start(int players) {
        return controller(players).get();
    }

    /** The resource that a view's background was made from. */
    static int background(View view) {
        // Works only for backgrounds made from a resource; after a restart the tests read a
        // ColorDrawable instead.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /** Picks an item of the game's own options menu. */
    static void choose(MainActivity game, int item) {
        // The game's own onCreateOptionsMenu fills the menu, so the item ids come from its menu
        // resource.
        RoboMenu menu = new RoboMenu(game);
        game.onCreateOptionsMenu(menu);
        game.onOptionsItemSelected(menu.findItem(item));
    }

    /** The class of the activity started last, taken off Robolectric's list. */
    static String nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Player 1 draws three sides of box (0,0) while player 2 draws two other lines; player 1 closes it. */
    static void playerOneTakesFirstBox(MainActivity game) {
        // In order: player 1 draws box (0,0)'s left, player 2 its right, player 1 its top, player
        // 2 box (0,1)'s right, and player 1 box (0,0)'s bottom, its fourth side.
        game.butSideVert[0][0].performClick();
        game.butSideVert[0][1].performClick();
        game.butSideHoriz[0][0].performClick();
        game.butSideVert[0][2].performClick();
        game.butSideHoriz[1][0].performClick();
    }

    /**
     * 1 and 2 mark the two players' sides and 0 a free one.
     */
    private static int linesOf(MainActivity game, int player) {
        int n = 0;
        for (int[] row : game.sideVert) for (int side : row) if (side == player) n++;
        for (int[] row : game.sideHoriz) for (int side : row) if (side == player) n++;
        return n;
    }

    /** The free side of a box that has only one left, else the first free line. */
    private static Button nextLine(MainActivity game) {
        // Box (i,j) lies between horizontal rows i and i+1 and vertical columns j and j+1; an
        // enabled button is a line not yet drawn.
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 5; j++) {
                Button last = null;
                int free = 0;
                for (Button side : new Button[] {game.butSideHoriz[i][j], game.butSideHoriz[i + 1][j],
                        game.butSideVert[i][j], game.butSideVert[i][j + 1]}) {
                    if (side.isEnabled()) { free++; last = side; }
                }
                if (free == 1) return last;
            }
        }
        for (Button[][] lines : new Button[][][] {game.butSideVert, game.butSideHoriz}) {
            for (Button[] row : lines) for (Button line : row) if (line.isEnabled()) return line;
        }
        return null;
    }

    @Test
    public void computerAnswersEachMoveUntilAllBoxesAreTaken() {
        MainActivity game = start(1);
        // The player's first line gets exactly one computer line in reply: the bottom of box
        // (0,0).
        game.butSideHoriz[0][0].performClick();
        assertEquals(1, game.sideHoriz[0][0]);
        assertEquals(OptionsActivity.horiz1, background(game.butSideHoriz[0][0]));
        assertEquals(1, linesOf(game, 2));
        assertEquals(2, game.sideHoriz[1][0]);
        assertEquals(OptionsActivity.horiz2, background(game.butSideHoriz[1][0]));
        game.butSideVert[0][0].performClick();
        // a third side of box (0,0): the computer closes it and moves again
        assertEquals(2, game.big[0][0]);
        assertEquals(OptionsActivity.smile2, background(game.butBig[0][0]));
        // That gives three computer lines in all: the earlier reply, the line closing box (0,0),
        // and one more.
        assertEquals(3, linesOf(game, 2));

        boolean playerScored = false;
        // The 5×5 board has 25 boxes, so the loop runs until every box is owned.
        while (game.scorePlayer1 + game.scorePlayer2 < 25) {
            int computerLines = linesOf(game, 2), score1 = game.scorePlayer1, score2 = game.scorePlayer2;
            nextLine(game).performClick();
            int drawn = linesOf(game, 2) - computerLines, won = game.scorePlayer2 - score2;
            // A player who takes a box moves again, so in that case the computer draws nothing.
            if (game.scorePlayer1 > score1) {
                assertEquals("the player keeps the move", 0, drawn);
                playerScored = true;
            } else {
                // each of the computer's lines but its last closes a box, unless the game is over
                assertEquals(won + (game.scorePlayer1 + game.scorePlayer2 == 25 ? 0 : 1), drawn);
            }
        }
        // The player must have taken at least one box; this fixed play ends 10 to 15 for the
        // computer, and player 1 gets the sad face.
        assertTrue(playerScored);
        assertEquals("10", game.score1.getText().toString());
        assertEquals("15", game.score2.getText().toString());
        assertEquals(OptionsActivity.smileSad1, background(game.player1));
    }

    @Test
    public void twoPlayersAlternateAndTheBoxWinnerMovesAgain() {
        MainActivity game = start(2);
        playerOneTakesFirstBox(game);
        assertEquals(1, game.sideVert[0][0]);
        assertEquals(OptionsActivity.vert1, background(game.butSideVert[0][0]));
        assertEquals(2, game.sideVert[0][1]);
        assertEquals(OptionsActivity.vert2, background(game.butSideVert[0][1]));
        assertEquals(1, game.big[0][0]);
        assertEquals(OptionsActivity.smile1, background(game.butBig[0][0]));
        assertEquals("1", game.score1.getText().toString());
        // After closing a box, player 1 keeps the move, so the next line is also credited to
        // player 1.
        assertEquals(OptionsActivity.color1, background(game.butMove));
        game.butSideHoriz[5][4].performClick();
        assertEquals(1, game.sideHoriz[5][4]);
    }

    @Test
    public void oneLineScoresTwoBoxesAndAnOwnedBoxOnlyOnce() {
        MainActivity game = start(2);
        // Box (0,0) gets its left, top and bottom, and box (0,1) its top, bottom and right,
        // without either closing; the last line, vertical [0][1], borders both and closes both for
        // player 1.
        for (Button line : new Button[] {game.butSideVert[0][0], game.butSideHoriz[0][0], game.butSideHoriz[1][0],
                game.butSideHoriz[0][1], game.butSideHoriz[1][1], game.butSideVert[0][2], game.butSideVert[0][1]}) {
            line.performClick();
        }
        assertEquals(1, game.big[0][0]);
        assertEquals(1, game.big[0][1]);
        assertEquals("2", game.score1.getText().toString());
        // Player 1 moves again with a line that closes nothing; the unchanged scores show that
        // owned boxes are not counted twice.
        game.butSideVert[4][5].performClick();
        assertEquals(2, game.scorePlayer1);
        assertEquals(0, game.scorePlayer2);
    }

    @Test
    public void boardButtonsShowTheMoveRestartAndGoBack() {
        MainActivity game = start(2);
        playerOneTakesFirstBox(game);
        game.restartButton.performClick();
        assertEquals(0, game.big[0][0]);
        assertEquals(0, game.sideVert[0][0]);
        assertTrue(game.butSideVert[0][0].isEnabled());
        // After a restart, the cleared side and box carry a transparent colour drawable instead of
        // a resource, and the move goes to player 1.
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) game.butSideVert[0][0].getBackground()).getColor());
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) game.butBig[0][0].getBackground()).getColor());
        assertEquals("0", game.score1.getText().toString());
        assertEquals(OptionsActivity.color1, background(game.butMove));
        game.butSideVert[0][0].performClick();
        assertEquals(1, game.sideVert[0][0]);
        assertEquals(OptionsActivity.color2, background(game.butMove));
        game.backButton.performClick();
        assertTrue(game.isFinishing());
    }

    @Test
    public void menuGoesHomeRestartsOpensOptionsAndQuits() {
        MainActivity game = start(2);
        game.butSideVert[0][0].performClick();
        choose(game, R.id.restart);
        assertEquals(0, game.sideVert[0][0]);
        choose(game, R.id.options);
        assertEquals(OptionsActivity.class.getName(), nextStarted(game));
        // Opening the options starts OptionsActivity and leaves the game running; the main menu
        // item finishes the game and returns to the start screen with CLEAR_TOP.
        assertFalse(game.isFinishing());
        choose(game, R.id.main_menu);
        assertTrue(game.isFinishing());
        Intent home = shadowOf(game).getNextStartedActivity();
        assertEquals(FirstActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // Quit is checked on a second game, because the first is already finishing at this point.
        MainActivity other = start(2);
        choose(other, R.id.quit);
        assertTrue(other.isFinishing());
    }

    @Test
    public void comingBackToAFinishedGameClearsIt() {
        ActivityController<MainActivity> controller = controller(2);
        MainActivity game = controller.get();
        // Player 1 opens at the right edge; then every horizontal and vertical line still free
        // when reached is clicked in order. The game ends 15 to 10, with player 2's face sad.
        game.butSideVert[0][5].performClick();
        for (Button[][] lines : new Button[][][] {game.butSideHoriz, game.butSideVert}) {
            for (Button[] row : lines) for (Button line : row) if (line.isEnabled()) line.performClick();
        }
        assertEquals(15, game.scorePlayer1);
        assertEquals(10, game.scorePlayer2);
        assertEquals(OptionsActivity.smileSad2, background(game.player2));
        // Pausing and resuming a finished game clears it: scores, boxes, sides and both large
        // faces are reset.
        controller.pause().resume();
        assertEquals(0, game.scorePlayer1 + game.scorePlayer2);
        assertEquals(0, game.big[4][4]);
        assertEquals(0, game.sideHoriz[5][4]);
        assertEquals(OptionsActivity.smileBig1, background(game.player1));
        assertEquals(OptionsActivity.smileBig2, background(game.player2));
    }
}
