/*
 * Declares the typed view handles and variable slots for the brand detail screen layout; as the
 * class is abstract, a subclass supplies the setter bodies and binding logic. The protected
 * constructor receives every view already looked up and stores each in a public final field. The
 * static inflate() methods build an instance by inflating activity_brand_detail through the data
 * binding runtime with no parent. Screen code reads the public fields to reach views and calls the
 * abstract setters to supply the brand name, logo, info, following state and banner flag.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityBrandDetailBinding extends ViewDataBinding {

    /**
     * Every view field is final and set once in the constructor, so the references stay fixed for
     * the life of the binding.
     */
    public final AppBarLayout appBar;
    public final ConstraintLayout header;
    public final ConstraintLayout body;
    public final CollapsingToolbarLayout collapsingBar;
    public final CoordinatorLayout coordinator;
    public final FrameLayout container;
    public final ImageView image1;
    public final ImageView image2;
    public final ImageView image3;
    public final ImageView image4;
    public final ImageView image5;
    public final ImageView image6;
    public final ImageView image7;
    public final LinearLayout linearLayout1;
    public final LinearLayout linearLayout2;
    public final LinearLayout linearLayout3;
    public final LinearLayout linearLayout4;
    public final LinearLayout linearLayout5;
    public final LinearLayout linearLayout6;
    public final LinearLayout linearLayout7;
    public final ViewPager pager;
    public final NestedScrollView scrollView;
    public final View separator1;
    public final View separator2;
    public final View separator3;
    public final View separator4;
    public final TabLayout tabs;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final RelativeLayout relativeLayout;

    /**
     * Backing storage for the layout variables; until a setter runs they hold the Java defaults,
     * false or null.
     */
    protected boolean following;
    protected boolean showBanner;
    protected String brandName;
    protected String brandLogo;
    protected String brandInfo;

    /**
     * The parameter order is not the field order (coordinator follows relativeLayout here, pager
     * comes last), so a subclass has to pass views in this constructor's order.
     */
    protected ActivityBrandDetailBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            AppBarLayout appBar,
            ConstraintLayout header,
            ConstraintLayout body,
            CollapsingToolbarLayout collapsingBar,
            FrameLayout container,
            ImageView image1,
            ImageView image2,
            ImageView image3,
            ImageView image4,
            ImageView image5,
            ImageView image6,
            ImageView image7,
            LinearLayout linearLayout1,
            LinearLayout linearLayout2,
            LinearLayout linearLayout3,
            LinearLayout linearLayout4,
            LinearLayout linearLayout5,
            LinearLayout linearLayout6,
            LinearLayout linearLayout7,
            NestedScrollView scrollView,
            RelativeLayout relativeLayout,
            CoordinatorLayout coordinator,
            TabLayout tabs,
            TextView textView1,
            TextView textView2,
            TextView textView3,
            View separator1,
            View separator2,
            View separator3,
            View separator4,
            ViewPager pager
    ) {
        // localFieldCount tells the base class how many observable fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.header = header;
        this.body = body;
        this.collapsingBar = collapsingBar;
        this.container = container;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.image6 = image6;
        this.image7 = image7;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.linearLayout6 = linearLayout6;
        this.linearLayout7 = linearLayout7;
        this.scrollView = scrollView;
        this.relativeLayout = relativeLayout;
        this.coordinator = coordinator;
        this.tabs = tabs;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.separator1 = separator1;
        this.separator2 = separator2;
        this.separator3 = separator3;
        this.separator4 = separator4;
        this.pager = pager;
    }

    public static ActivityBrandDetailBinding inflate(LayoutInflater inflater) {
        // Delegates to the two-argument overload with the application-wide default component held
        // by DataBindingUtil.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBrandDetailBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with a null parent and attachToParent false, so the returned root is not added
        // to any view group; the cast relies on the runtime returning a binding of this type for
        // that layout.
        return (ActivityBrandDetailBinding) inflateInternal(inflater, com.fw.ssoldot.R.layout.activity_brand_detail, null, false, component);
    }

    /**
     * Setters for the five variables; how each value reaches the views is defined by the
     * implementing subclass.
     */
    public abstract void setBrandName(String Name);

    public abstract void setBrandLogo(String Logo);

    public abstract void setBrandInfo(String Info);

    public abstract void setFollowing(boolean Following);

    public abstract void setShowBanner(boolean Banner);
}
