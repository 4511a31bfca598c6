/*
 * A tab strip linked to a view pager whose pages are fragments held by a TabPages model.
 * Everything is built on the first non-null call to setPages: one tab per model tab with its
 * title, and a state pager adapter on the host fragment's child fragment manager. The two are
 * linked both ways. Swipes select tabs through TabLayoutOnPageChangeListener, and tab taps move
 * the pager through onTabSelected. Later calls only notify the existing adapter, which keeps the
 * first model, so changes have to be made to that model in place.
 */
package com.fw.ssoldot.comp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.Utils;
import com.google.android.material.tabs.TabLayout;

import app.model.TabPages;

import app.databinding.TabPagerBinding;

public class FragmentTab extends FrameLayout implements TabLayout.OnTabSelectedListener {

    private TabLayout tabLayout;
    private TabPagerBinding binding;
    private TabPagerAdapter adapter;
    private ViewPager viewPager;

    public FragmentTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes the view as a parameter and hands the pages to applyPages.
     */
    public static void setPages(FragmentTab fragmentTab, TabPages pages){
        fragmentTab.applyPages(pages);
    }

    private void applyPages(TabPages pages){
        if(pages == null)
            return;

        // A non-null binding marks the view as already built, so this call only refreshes the
        // adapter.
        if(binding != null){
            if(adapter != null)
                adapter.notifyDataSetChanged();

            return;
        }


        binding = DataBindingUtil.inflate(Utils.getLayoutInflater(this), R.layout.comp_fragment_tab, this, false);
        addView(binding.getRoot());

        tabLayout = binding.tabLayout;
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        for(TabPages.Tab tab : pages.getTabs())
            tabLayout.addTab(tabLayout.newTab().setText(tab.title));

        viewPager = binding.viewPager;
        // Off-screen fragments are capped at STARTED and only the visible one is resumed. The
        // child manager ties their lifecycle to pages.host.
        adapter = new TabPagerAdapter(pages.host.getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, pages);

        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        viewPager.setAdapter(adapter);

        tabLayout.addOnTabSelectedListener(this);
        // Called after both listeners are attached, so the starting index also selects the
        // matching tab.
        viewPager.setCurrentItem(pages.getSelectedIndex(), true);

        binding.executePendingBindings();

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // viewPager is set before this listener is registered, so it is never null here.
        viewPager.setCurrentItem(tab.getPosition(), true);
    }

    /**
     * Reads the page count and fragments straight from the shared model, with no copy of its own.
     */
    public static class TabPagerAdapter extends FragmentStatePagerAdapter {

        private TabPages pages;

        TabPagerAdapter(FragmentManager fm, int behavior, TabPages pages) {
            super(fm, behavior);
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.getTabCount();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragment instance stored in the model instead of creating a new one.
            return pages.getTab(position).fragment;
        }
    }

}
