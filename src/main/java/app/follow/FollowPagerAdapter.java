/*
 * Supplies the three pages of a follow screen, in order followers, followings and brands, each
 * built for the same user id. Tab titles come from format strings filled with the counts given at
 * construction, so new counts need a new adapter instance.
 */
package app.follow;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.Utils;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import app.follow3.FollowBrandFragment;
import app.follow3.FollowingFragment;
import app.follow3.FollowerFragment;

public final class FollowPagerAdapter extends FragmentPagerAdapter {
    private final Context context;
    private final int followerCount;
    private final int followingCount;
    private final int brandCount;
    private final int userId;

    public FollowPagerAdapter(FragmentManager fm, Context context, int userId, int followerCount, int followingCount, int brandCount) {
        // With this behavior only the visible page reaches the resumed state; pages beside it stop
        // at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.userId = userId;
        this.followerCount = followerCount;
        this.followingCount = followingCount;
        this.brandCount = brandCount;
    }

    @Override
    public int getCount() {
        // Fixed at three; any position from 2 up is handled as the brand tab in getPageTitle and
        // getItem.
        return 3;
    }

    @Override
    public int getItemPosition(Object object) {
        Intrinsics.checkNotNullParameter(object, "object");
        // POSITION_NONE makes the ViewPager drop and rebuild its pages on each
        // notifyDataSetChanged, so pages never keep stale fragments.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title;
        if (position == 0) {
            String titleFormat = Utils.getStringById(this.context, R.string.follow_tab_follower_count);
            Intrinsics.checkNotNullExpressionValue(titleFormat, "string(context, R.string…ollow_tab_follower_count)");
            // Fills the format string's single placeholder with the count; a follower count of 12
            // appears as 12 in the tab title.
            title = String.format(titleFormat, Arrays.copyOf(new Object[]{Integer.valueOf(this.followerCount)}, 1));
        } else if (position == 1) {
            String titleFormat = Utils.getStringById(this.context, R.string.follow_tab_following_count);
            Intrinsics.checkNotNullExpressionValue(titleFormat, "string(context, R.string…llow_tab_following_count)");
            title = String.format(titleFormat, Arrays.copyOf(new Object[]{Integer.valueOf(this.followingCount)}, 1));
        } else {
            String titleFormat = Utils.getStringById(this.context, R.string.follow_tab_brand_count);
            Intrinsics.checkNotNullExpressionValue(titleFormat, "string(context, R.string.follow_tab_brand_count)");
            title = String.format(titleFormat, Arrays.copyOf(new Object[]{Integer.valueOf(this.brandCount)}, 1));
        }
        Intrinsics.checkNotNullExpressionValue(title, "format(format, *args)");
        return title;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a fresh fragment for userId; the FragmentPagerAdapter only calls it
        // when it has no fragment for that position yet.
        return position == 0 ? FollowerFragment.Factory.newInstance(this.userId) : position == 1 ? FollowingFragment.Factory.newInstance(this.userId) : FollowBrandFragment.Factory.newInstance(this.userId);
    }
}
