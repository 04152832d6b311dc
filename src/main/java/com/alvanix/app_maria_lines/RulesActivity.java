/*
 * Shows the game rules by inflating the activity_rules layout in onCreate; the activity keeps no
 * state of its own.
 */
package com.alvanix.app_maria_lines;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the rules of the game.
 */
public class RulesActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rules);
    }
}
