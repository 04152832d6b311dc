/*
 * Tests the start screen. The manifest's launch intent opens it, and each player button starts the
 * game with its player count, followed by the options and demo screens. The rules screen opens
 * both from here and from the game's menu, and it shows the rules text.
 */
package com.alvanix.app_maria_lines;

import static com.alvanix.app_maria_lines.MainActivityTest.choose;
import static com.alvanix.app_maria_lines.MainActivityTest.nextStarted;
import static com.alvanix.app_maria_lines.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {

    /** The game's start: the manifest's launcher opens the start screen with its three buttons. */
    @Test
    public void launcherOpensStartScreen() throws Exception {
        // The launch intent comes from the package manager, so the check follows the manifest
        // instead of naming the class.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.alvanix.app_maria_lines");
        // The class named in the intent is loaded by reflection and taken through create, start
        // and resume before its type is checked.
        Activity first = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertEquals(FirstActivity.class, first.getClass());
        for (int id : new int[] {R.id.one_player, R.id.two_players, R.id.game_rules}) {
            assertEquals(View.VISIBLE, first.findViewById(id).getVisibility());
        }
        assertEquals("One player", ((TextView) first.findViewById(R.id.one_player)).getText().toString());
    }

    @Test
    public void onePlayerStartsGameThenOptionsThenDemo() {
        assertStartsGame(R.id.one_player, 1);
    }

    @Test
    public void twoPlayersStartsGameThenOptionsThenDemo() {
        assertStartsGame(R.id.two_players, 2);
    }

    /**
     * Each button starts three activities in this order: MainActivity, the options, then the demo.
     * The player count travels in the numberOfPlayers extra, which reads as 0 here if it is
     * missing, so a missing extra fails the check.
     */
    private static void assertStartsGame(int button, int players) {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        first.findViewById(button).performClick();
        // Robolectric hands the started activities back last first: the demo is on top
        assertEquals(HowPlayActivity.class.getName(), nextStarted(first));
        assertEquals(OptionsActivity.class.getName(), nextStarted(first));
        Intent game = shadowOf(first).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(players, game.getIntExtra("numberOfPlayers", 0));
        // Nothing else was started, so one click launches exactly these three activities.
        assertNull(shadowOf(first).getNextStartedActivity());
    }

    @Test
    public void rulesOpenFromStartScreenAndGameMenu() {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        first.findViewById(R.id.game_rules).performClick();
        Intent rules = shadowOf(first).getNextStartedActivity();
        assertEquals(RulesActivity.class.getName(), rules.getComponent().getClassName());

        MainActivity game = start(2);
        choose(game, R.id.rules);
        assertEquals(RulesActivity.class.getName(), nextStarted(game));

        Activity shown = Robolectric.buildActivity(RulesActivity.class, rules).setup().get();
        // The rules layout's root, the first child of the content frame, is expected to be the
        // TextView holding rules_text.
        TextView text = (TextView) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(shown.getString(R.string.rules_text), text.getText().toString());
    }
}
