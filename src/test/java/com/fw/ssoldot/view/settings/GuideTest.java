package com.fw.ssoldot.view.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.fw.ssoldot.AccountHost;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The usage guide (UIGuide, which nothing in the app starts; started as the system would): each page's text, then close. */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    @Test
    public void turningThePagesChangesTheTextAndCloseEndsTheGuide() {
        UIGuide guide = Robolectric.buildActivity(UIGuide.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.guidePager);
        assertEquals(5, pager.getAdapter().getCount());
        pager.setCurrentItem(2, false);
        AppHost.idleFor(0);
        assertEquals(guide.getString(R.string.new_onboarding_3), AccountHost.text(guide, R.id.descriptionText));
        AccountHost.click(guide, R.id.closeButton);
        assertTrue(guide.isFinishing());
    }
}
