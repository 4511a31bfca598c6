/*
 * Holds the ViewPager and TabLayout of a banner layout as public final fields for the subclasses
 * that build the binding; it declares no bindable variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Base holding the pager and tab views, for subclasses that bind the layout.
 */
public abstract class CompBannersBinding extends ViewDataBinding {

    // views
    public final ViewPager viewPager;
    public final TabLayout tabLayout;

    /**
     * The view arguments are stored as given; argument order is pager, then tabs.
     */
    protected CompBannersBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager viewPager, TabLayout tabLayout) {
        // The local field count goes straight to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }
}
