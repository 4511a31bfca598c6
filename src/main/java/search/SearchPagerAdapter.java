/*
 * Supplies the three search result tabs: news, brands and a third search tab. Each fragment is
 * built for the search word given at construction. Page titles and fragments share one position
 * mapping: 0, 1 and any other position.
 */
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
    // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page; the other pages stop at
    // the STARTED state.
    super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

    this.context = context;
    this.searchWord = searchWord;
  }

  @Override
  public int getCount() {
    return 3;
  }

  @Override
  public int getItemPosition(Object object) {
    // POSITION_NONE makes every page count as removed on notifyDataSetChanged, so the pager drops
    // and re-instantiates all pages.
    return POSITION_NONE;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    switch (position) {
      case 0: {
        return Utils.getStringById(context, R.string.news);
      }
      case 1: {
        return Utils.getStringById(context, R.string.brand);
      }
      default: {
        // Positions other than 0 and 1 fall through to the third tab; getCount keeps positions
        // within 0 to 2.
        return Utils.getStringById(context, R.string.syvevio);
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
