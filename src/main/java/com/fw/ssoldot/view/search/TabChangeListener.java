/*
 * Keeps the pager in step with the tab strip and logs each tab pick. Selecting a tab moves the
 * pager to the same index, then logs the news, brand or syvevio tab event for positions 0, 1 and
 * 2.
 */
package com.fw.ssoldot.view.search;

import com.google.android.material.tabs.TabLayout;

import app.analytics.FirebaseTracker;
import app.databinding.ActivitySearchDetailBinding;

public final class TabChangeListener implements TabLayout.OnTabSelectedListener {
    final ActivitySearchDetailBinding binding;

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    TabChangeListener(ActivitySearchDetailBinding activitySearchDetailBinding) {
        binding = activitySearchDetailBinding;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        FirebaseTracker firebaseTracker;
        FirebaseTracker.Event event;
        Integer position = null;
        if (tab != null) {
            int selectedPosition = tab.getPosition();
            binding.pager.setCurrentItem(selectedPosition);
        }
        if (tab != null) {
            position = Integer.valueOf(tab.getPosition());
        }
        // A null tab leaves position null, so neither the pager nor the log is touched. Positions
        // above 2 still move the pager but log nothing.
        if (position != null) {
            if (position.intValue() == 0) {
                firebaseTracker = FirebaseTracker.getInstance();
                event = FirebaseTracker.Event.CLK_SEARCH_DETAIL_NEWS_TABBAR;
            } else if (position.intValue() == 1) {
                firebaseTracker = FirebaseTracker.getInstance();
                event = FirebaseTracker.Event.CLK_SEARCH_DETAIL_BRAND_TABBAR;
            } else if (position.intValue() == 2) {
                firebaseTracker = FirebaseTracker.getInstance();
                event = FirebaseTracker.Event.CLK_SEARCH_DETAIL_SYVEVIO_TABBAR;
            } else {
                return;
            }
            firebaseTracker.logContentEvent(event, "");
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
