/*
 * Holds typed handles to the views of the search detail layout and builds instances from
 * activity_search_detail through two inflate() overloads. The toolbar is held as its own
 * BackPressInputBinding, so its views are reached through that object rather than through fields
 * here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivitySearchDetailBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    /**
     * A nested binding rather than a view, so callers go through its own fields and setters.
     */
    public final BackPressInputBinding toolbar;
    public final ImageView image;
    public final LinearLayout leftPanel;
    public final TabLayout tabs;
    public final TextView title;
    public final ViewPager pager;
    public final LinearLayout rightPanel;

    /**
     * The parameter order differs from the field order (rightPanel comes before tabs), so a
     * subclass has to match this list exactly.
     */
    protected ActivitySearchDetailBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ConstraintLayout rootLayout,
            BackPressInputBinding toolbar,
            ImageView image,
            LinearLayout leftPanel,
            LinearLayout rightPanel,
            TabLayout tabs,
            TextView title,
            ViewPager pager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.image = image;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.tabs = tabs;
        this.title = title;
        this.pager = pager;
    }

    public static ActivitySearchDetailBinding inflate(LayoutInflater inflater) {
        // Uses the default binding component from DataBindingUtil.getDefaultComponent().
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySearchDetailBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attachToParent false returns a detached root.
        return (ActivitySearchDetailBinding) inflateInternal(inflater, com.fw.ssoldot.R.layout.activity_search_detail, null, false, component);
    }
}
