package com.fw.ssoldot.view.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.fw.ssoldot.AccountHost;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;
import com.fw.ssoldot.view.mypage.MyPageTabsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The usage guide (UIGuide, which nothing in the app starts; started as the system would): each page's text, then close. */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    /** A person's swipe to the next page: the finger drags across the pager from right to left, through the window. */
    private static void swipeToNext(ViewPager pager) {
        // Dispatched through the root so the pager receives the events as from the window.
        View root = pager.getRootView();
        int y = pager.getHeight() / 2;
        // From 90% to 10% of the width; with width 1000, 900 to 100.
        float from = pager.getWidth() * 0.9f, to = pager.getWidth() * 0.1f;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves 10 ms apart, stepping evenly: 820, 740, and so on, down to 100.
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, y, 0));
        }
        // The finger lifts 10 ms after the last move.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, to, y, 0));
        // Draws frames so the pager finishes settling on the new page.
        MyPageTabsTest.drawFrames((android.app.Activity) pager.getContext());
    }

    @Test
    public void turningThePagesChangesTheTextAndCloseEndsTheGuide() {
        UIGuide guide = Robolectric.buildActivity(UIGuide.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.guidePager);
        assertEquals(5, pager.getAdapter().getCount());
        swipeToNext(pager);
        swipeToNext(pager);
        // Two swipes from the first page land on the third, whose text is new_onboarding_3.
        assertEquals(guide.getString(R.string.new_onboarding_3), AccountHost.text(guide, R.id.descriptionText));
        AccountHost.click(guide, R.id.closeButton);
        assertTrue(guide.isFinishing());
    }
}
