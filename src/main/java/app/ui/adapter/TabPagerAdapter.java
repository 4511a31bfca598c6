/*
 * Supplies two pager pages: position 0 is a CollectibleFragment and every other position is a
 * BrandTalkFragment, both created with the argument -1, and the page titles come from string
 * resources through the stored context.
 */
package app.ui.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.Utils;

import app.brand2.BrandTalkFragment;
import app.brand2.CollectibleFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * TabPagerAdapter
 *
 * 컬렉터블, 톡 탭을 보여주기 위한 용도의 어댑터
 *
 * 멤버변수:
 * - context: 탭 제목 문자열 조회용 컨텍스트
 * */
public final class TabPagerAdapter extends FragmentStatePagerAdapter {
    private final Context context;

    public TabPagerAdapter(FragmentManager fm, Context context) {
        // In androidx, 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page
        // reaches the resumed state.
        super(fm, 1);
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(context, "context");

        this.context = context;
    }

    @Override
    public int getItemPosition(Object object) {
        Intrinsics.checkNotNullParameter(object, "object");
        // -2 is POSITION_NONE, so each notifyDataSetChanged destroys both pages and rebuilds them
        // through getItem.
        return -2;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // A new fragment is created on each call, so no page state is kept here beyond what the
        // pager saves.
        if (position == 0) {
            CollectibleFragment.Companion collectibleCompanion = CollectibleFragment.Companion;
            fragment = collectibleCompanion.newInstance(-1);
        } else {
            BrandTalkFragment.Companion talkFeedCompanion = BrandTalkFragment.Companion;
            fragment = talkFeedCompanion.newInstance(-1, false, true);
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title;
        String titleString;
        if (position == 0) {
            title = Utils.getStringById(context, R.string.collectible);
            titleString = "string(context, R.string.collectible)";
        } else {
            title = Utils.getStringById(context, R.string.talk);
            titleString = "string(context, R.string.talk)";
        }
        // titleString is only the message used if the lookup returns null, in which case this
        // throws.
        Intrinsics.checkNotNullExpressionValue(title, titleString);

        return title;
    }
}
