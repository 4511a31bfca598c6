/*
 * A fragment pager adapter with four fixed pages: item, wrote, bookmark and application lists, in
 * that order. Each page gets a new fragment from getItem and a tab title from a format string.
 * Returning POSITION_NONE marks every page as changed whenever the pager's data set changes.
 */
package app.bookmark;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.Utils;

import app.myitem.BookmarkFragment;
import app.myitem.MyApplicationFragment;
import app.myitem.MyItemFragment;
import app.myitem.MyWroteFragment;

@SuppressLint("WrongConstant")
public final class MyPageTabAdapter extends FragmentPagerAdapter {
    private final Context context;
    private final boolean countEnabled;

    public MyPageTabAdapter(@NonNull FragmentManager fm, @NonNull  Context context, final boolean countEnabled) {
        // With this behavior only the current page's fragment is resumed, and the other pages stay
        // at most started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.countEnabled = countEnabled;
    }

    @Override
    public int getCount() {
        // The page count is fixed, so positions run from 0 to 3.
        return 4;
    }

    @Override
    public int getItemPosition(@NonNull final Object object) {
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public CharSequence getPageTitle(int position) {
        String title;
        // Each title fills its format string's placeholder with 0. Position 3 and any other value
        // use the application title.
        switch (position) {
            case 0:
                title = String.format(Utils.getStringById(this.context, R.string.mypage_tab_item_count), 0);
                break;
            case 1:
                title = String.format(Utils.getStringById(this.context, R.string.mypage_tab_wrote_count), 0);
                break;
            case 2:
                title = String.format(Utils.getStringById(this.context, R.string.mypage_tab_bookmark_count), 0);
                break;
            default:
                title = String.format(Utils.getStringById(this.context, R.string.mypage_tab_application_count), 0);
        }
        return title;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Position 3 and any other value fall into default and get the application fragment.
        switch (position) {
            case 0:
                fragment = MyItemFragment.Companion.newInstance();
                break;
            case 1:
                fragment = MyWroteFragment.Companion.newInstance();
                break;
            case 2:
                fragment = BookmarkFragment.factory.newInstance();
                break;
            default:
                fragment = MyApplicationFragment.Companion.newInstance();
        }
        return fragment;
    }
}
