/*
 * Abstract binding for the community fragment layout that exposes its icon, tab strip and pager as
 * final fields. Callers normally use the three-argument inflate, which passes the default binding
 * component to the four-argument form; that form inflates the fragment_community layout and casts
 * the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fw.ssoldot.R;
import com.google.android.material.tabs.TabLayout;

public abstract class CommunityFragmentBinding extends ViewDataBinding {

    // views
    public final ImageView icon;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    protected CommunityFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public static CommunityFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CommunityFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on the binding that the library returns for fragment_community extending
        // this class.
        return (CommunityFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_community, root, attachToRoot, component);
    }
}
