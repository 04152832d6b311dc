/*
 * Instruction screen: a pointer animation plays on open. When it ends, this activity, as its
 * listener, turns butHoriz10 green and scales it. The OK button closes the screen with finish().
 */
package com.alvanix.app_maria_lines;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

public class HowPlayActivity extends Activity implements View.OnClickListener, Animation.AnimationListener {

    Button butHoriz10;

    Button buttonOK;
    Button buttonPointer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_howplay);

        buttonOK = findViewById(R.id.ok);
        buttonOK.setOnClickListener(this);

        buttonPointer = findViewById(R.id.pointer);

        butHoriz10 = findViewById(R.id.butHoriz10);

        Animation animPointer = AnimationUtils.loadAnimation(this, R.anim.anim_pointer);
        // Registering this activity makes onAnimationEnd fire when the pointer animation finishes;
        // no other animation here has a listener.
        animPointer.setAnimationListener(this);
        buttonPointer.startAnimation(animPointer);

    }

    @Override
    public void onClick(View v) {
        if(v == buttonOK){
            finish();
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Animation scaleizmen1 = AnimationUtils.loadAnimation(this, R.anim.scaleizmen1);
        butHoriz10.setBackgroundResource(R.drawable.horizgreen);
        butHoriz10.startAnimation(scaleizmen1);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
