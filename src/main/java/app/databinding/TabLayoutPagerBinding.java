package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Same two views as CompBannersBinding, but the constructor takes tabs first and then the pager.
 */
public abstract class TabLayoutPagerBinding extends ViewDataBinding {

    // views
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    protected TabLayoutPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
