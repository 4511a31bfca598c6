/*
 * Builds a new page for the given owner id at each position and takes page titles from string
 * resources. Only the talk page reads tabType and showTalk: the first sets its my-page flag, and
 * the second is passed through as given. Only the visible page is resumed. Because every page
 * reports POSITION_NONE, a data-set change makes the pager rebuild all pages through getItem.
 */
package app.brand;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import ui.binding.BindingFragment;
import app.brand2.CollectibleFragment;
import app.brand2.BrandNewsFragment;
import app.brand2.BrandSyvevioFragment;
import app.brand2.BrandTalkFragment;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.Utils;

/**
 * Pager with four fixed tabs: news, syvevio, collectible and talk.
 */
public final class NewsPagerAdapter extends FragmentStatePagerAdapter {
    private final Context context;

    private final int ownerId;
    private final String tabType;
    private final boolean showTalk;

    public NewsPagerAdapter(FragmentManager fm, Context context, int ownerId, String tabType, boolean showTalk) {
        // With this behaviour only the current page reaches the resumed state; pages off screen
        // stop at started.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;

        this.ownerId = ownerId;
        this.tabType = tabType;
        this.showTalk = showTalk;
    }

    @Override
    public int getCount() {
        // Always four pages; showTalk does not remove the talk page and is only passed to it.
        return 4;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page instead of
        // keeping existing fragments.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = "";
        switch (position) {
            case 0:
                title = Utils.getStringById(context, R.string.news);
                break;

            case 1:
                title = Utils.getStringById(context, R.string.syvevio);
                break;

            case 2:
                title = Utils.getStringById(context, R.string.collectible);
                break;

            // Position 3, and any position outside 0 to 2, gets the talk title.
            default:
                title = Utils.getStringById(context, R.string.talk);
                break;
        }
        return title;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        BindingFragment fragment = null;
        switch (position) {
            case 0:
                fragment = BrandNewsFragment.Companion.newInstance(ownerId);
                break;

            case 1:
                fragment = BrandSyvevioFragment.Companion.newInstance(ownerId);
                break;

            case 2:
                fragment = CollectibleFragment.Companion.newInstance(ownerId);
                break;

            default:
                // myPage is true only when tabType is exactly "talk"; tabType must be non-null
                // here.
                boolean myPage = (tabType.equals("talk"));
                fragment = BrandTalkFragment.Companion.newInstance(ownerId, myPage, showTalk);
                break;
        }
        return fragment;
    }
}
