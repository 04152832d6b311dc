/*
 * Start menu: three table rows slide in with their own animations, and the buttons pick one or two
 * players or open the rules. A game choice stores the player count in numberOfPlayers and passes
 * it to MainActivity as the "numberOfPlayers" extra. It then launches OptionsActivity and
 * HowPlayActivity straight after, so one tap starts three screens. The rules button only opens
 * RulesActivity.
 */
package com.alvanix.app_maria_lines;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TableRow;

public class FirstActivity extends Activity implements View.OnClickListener {

    private static final String TAG = "myLogsFirst";

    TableRow tableRow1;
    TableRow tableRow3;
    TableRow tableRow7;

    Button onePlayer;
    Button twoPlayers;
    Button gameRules;

    /**
     * Player count from the last game button tapped; 0 until then unless the launching intent
     * carried a value.
     */
    int numberOfPlayers = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        Intent intent = getIntent();

        // Falls back to the field's current value, 0, when the intent has no "numberOfPlayers"
        // extra.
        numberOfPlayers = intent.getIntExtra("numberOfPlayers", numberOfPlayers);

        onePlayer = findViewById(R.id.one_player);
        twoPlayers = findViewById(R.id.two_players);
        gameRules = findViewById(R.id.game_rules);

        tableRow1 = findViewById(R.id.tableRow1);
        tableRow3 = findViewById(R.id.tableRow3);
        tableRow7 = findViewById(R.id.tableRow7);

        // Each row gets its own animation resource, so the rows can move independently.
        Animation animtrans1 = AnimationUtils.loadAnimation(this, R.anim.transperemechen1);
        Animation animtrans2 = AnimationUtils.loadAnimation(this, R.anim.transperemechen2);
        Animation animtrans3 = AnimationUtils.loadAnimation(this, R.anim.transperemechen3);

        tableRow1.startAnimation(animtrans1);
        tableRow3.startAnimation(animtrans2);
        tableRow7.startAnimation(animtrans3);

        onePlayer.setOnClickListener(this);
        twoPlayers.setOnClickListener(this);
        gameRules.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        Log.d(TAG,"FirstActivityClick: numberOfPlayers = "+numberOfPlayers);
        switch (v.getId()) {
            // The one- and two-player cases differ only in the count. Only MainActivity receives
            // it as an extra; OptionsActivity and HowPlayActivity get no data and are started
            // after it, in this order.
            case R.id.one_player:
                numberOfPlayers = 1;
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("numberOfPlayers", numberOfPlayers);
                startActivity(intent);
                Intent intent2 = new Intent(this, OptionsActivity.class);
                startActivity(intent2);
                Intent intent3 = new Intent(this, HowPlayActivity.class);
                startActivity(intent3);
                break;
            case R.id.two_players:
                numberOfPlayers = 2;
                Intent intent11 = new Intent(this, MainActivity.class);
                intent11.putExtra("numberOfPlayers", numberOfPlayers);
                startActivity(intent11);
                Intent intent22 = new Intent(this, OptionsActivity.class);
                startActivity(intent22);
                Intent intent33 = new Intent(this, HowPlayActivity.class);
                startActivity(intent33);
                break;
            case R.id.game_rules:
                Intent intent44 = new Intent(this, RulesActivity.class);
                startActivity(intent44);
                break;
        }

    }
}
