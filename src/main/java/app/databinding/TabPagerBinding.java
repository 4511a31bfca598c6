/*
 * Abstract binding base that exposes a layout's ViewPager and TabLayout as final fields, set once
 * by a subclass constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final TabLayout tabLayout;

    /**
     * The subclass passes in the views it located, and both are stored exactly as given.
     */
    protected TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewPager viewPager
        , TabLayout tabLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }
}
