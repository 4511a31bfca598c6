package search;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.search.BrandListFragment;
import app.search.NewsListFragment;
import app.search.SearchFragment;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.Utils;

public final class SearchPagerAdapter extends FragmentPagerAdapter {
  private final Context context;
  private final String searchWord;

  public SearchPagerAdapter(FragmentManager fragmentManager, Context context, String searchWord) {
    // 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page is resumed.
    super(fragmentManager, 1);

    this.context = context;
    this.searchWord = searchWord;
  }

  @Override
  public int getCount() {
    // Must match the cases in getPageTitle and getItem.
    return 3;
  }

  @Override
  public int getItemPosition(Object object) {
    // -2 is POSITION_NONE, so pages are recreated on every notifyDataSetChanged.
    return -2;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    String str;
    switch (position) {
      case 0: {
        str = Utils.getStringById(context, R.string.news);
        return str;
      }
      case 1: {
        str = Utils.getStringById(context, R.string.brand);
        return str;
      }
      // Every position other than 0 or 1 maps to the third tab.
      default: {
        str = Utils.getStringById(context, R.string.syvevio);
        return str;
      }
    }
  }

  @Override
  public Fragment getItem(int position) {
    switch (position) {
      case 0: {
        return NewsListFragment.Companion.newInstance(this.searchWord);
      }
      case 1: {
        return BrandListFragment.Companion.newInstance(this.searchWord);
      }
      default: {
        return SearchFragment.Companion.newInstance(this.searchWord);
      }
    }
  }
}
