/*
 * Tests the demo screen: once the pointer animation has run, the demo line butHoriz10 shows the
 * green drawable, and OK closes the screen.
 */
package com.alvanix.app_maria_lines;

import static com.alvanix.app_maria_lines.MainActivityTest.background;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HowPlayActivityTest {

    @Test
    public void pointerDrawsLineThenOkCloses() {
        HowPlayActivity demo = Robolectric.buildActivity(HowPlayActivity.class).setup().get();
        Animation pointer = demo.findViewById(R.id.pointer).getAnimation();
        // The call at time 0 fixes the animation's start; the call at 10000 ms moves it on far
        // enough that the test expects the line to be drawn.
        pointer.getTransformation(0, new Transformation());
        pointer.getTransformation(10000, new Transformation());
        assertEquals(R.drawable.horizgreen, background(demo.findViewById(R.id.butHoriz10)));
        demo.findViewById(R.id.ok).performClick();
        assertTrue(demo.isFinishing());
    }
}
