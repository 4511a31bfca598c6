/*
 * Maps a row layout's tagged and id-only views into the base binding, then turns six setter values
 * into view updates on each rebind. Each setter stores its value in a base field, ORs one dirty
 * bit under the instance lock, notifies observers with a property id and requests a rebind.
 * executeBindings later takes and clears the bits and updates only the views whose mask overlaps
 * them. The setters cross over: setDate's text goes to priceView, setTitle's to titleView2,
 * setPrice's to commentView, and both setPlace's text and setCount's line count go to placeView.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fw.ssoldot.R;

/**
 * Binds an alarm row whose setters write into superclass fields with unrelated names, such as
 * setContent into titleText.
 */
public class CompSideListNewsBindingImpl extends CompSideListNewsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 6 to 10 of the bindings array; for example tv_status lands in slot
     * 10, which the constructor passes to the base class as dateView.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_layout, 6);
        sViewsWithIds.put(R.id.background_layout, 7);
        sViewsWithIds.put(R.id.background_image, 8);
        sViewsWithIds.put(R.id.ll_status, 9);
        sViewsWithIds.put(R.id.tv_status, 10);
    }

    private final LinearLayout itemLayout;
    private final TextView commentView;
    private final TextView titleView2;
    /**
     * Starts with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll narrows it to 0x80.
     */
    private long mDirtyFlags = -1L;

    public CompSideListNewsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: views 0 to 5 carry binding tags, and 6 to 10 are reached only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private CompSideListNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base parameters in its order: 8 backgroundImage, 7 releaseContainer, 6
        // infoLayout, 9 actionLayout, 4 titleView, 10 dateView, 2 priceView, 1 placeView. A local
        // field count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
                // views
                , (ImageView) bindings[8], (RelativeLayout) bindings[7], (LinearLayout) bindings[6], (LinearLayout) bindings[9], (TextView) bindings[4], (TextView) bindings[10], (TextView) bindings[2], (TextView) bindings[1]
        );
        this.itemLayout = (LinearLayout) bindings[0];
        // These string tags are fixed and set once here, not through executeBindings; click
        // handlers can use them to tell views apart.
        this.itemLayout.setTag("item");
        // titleView2 and commentView exist only in this class, at slots 3 and 5.
        this.titleView2 = (TextView) bindings[3];
        this.titleView2.setTag(null);
        this.commentView = (TextView) bindings[5];
        // commentView, itemLayout and titleView share one listener, so the tags item, comment and
        // alarm are what distinguish them.
        this.commentView.setTag("comment");
        this.titleView.setTag("alarm");
        this.priceView.setTag(null);
        this.placeView.setTag(null);

        setRootTag(root);
        // Runs last so the first pass sees every view reference already assigned.
        invalidateAll();
    }

    @Override
    public void setClickListener(View.OnClickListener viewModel) {
        this.clickListener = viewModel;

        synchronized (this) {
            // Bit 0x10 is read only by mask 0x90, which reattaches the listener to all three
            // clickable views.
            this.mDirtyFlags |= 0x10L;
        }

        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setPrice(String viewModel) {
        // setComment feeds placeText, which ends up in commentView through mask 0xc0.
        this.placeText = viewModel;

        synchronized (this) {
            // Bit 0x40 is read only by mask 0xc0, so a new value here touches commentView and
            // nothing else.
            this.mDirtyFlags |= 0x40L;
        }

        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setTitle(String viewModel) {
        // The title goes into priceText, and bit 0x4 then drives both the visibility and the text
        // of titleView2 through mask 0x84. For example, setTitle("Hi") leaves flags 0x4; the
        // length 2 makes titleView2 VISIBLE with text "Hi", and every other mask misses, so no
        // other view changes.
        this.priceText = viewModel;

        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }

        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setDate(String viewModel) {
        // The date is shown in priceView, not dateView, through mask 0x82.
        this.dateText = viewModel;

        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    public void setPlace(String viewModel) {
        // The place goes into titleText, which mask 0xa0 writes as placeView's text; setCount's
        // line count reaches the same view under a separate bit.
        this.titleText = viewModel;

        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }

        notifyPropertyChanged(161);
        super.requestRebind();
    }

    @Override
    public void setCount(int viewModel) {
        // Applied with setLines, so this fixes the exact line count of placeView rather than just
        // a maximum.
        this.priceCount = viewModel;

        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }

        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Take the pending dirty bits and clear them
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Fields are read after the flags were cleared, so a setter that runs now sets its bit
        // again and gets its own pass instead of being lost.
        String horizontalFlag = this.dateText;
        String priceText = this.priceText;
        int maxLines = this.priceCount;
        View.OnClickListener clickHandler = this.clickListener;
        String titleText = this.titleText;
        String commentText = this.placeText;

        // These defaults are used only when their mask misses, and in that case the views that
        // would read them are skipped too.
        int priceViewVisibilityInvisible = 0;
        boolean priceEmpty = false;
        int dateVisibility = 0;
        int invisibleVisibilityGone = 0;
        boolean dateEmpty = false;
        int horizontalFlagLength0 = 0;


        if ((dirtyFlags & 0x82L) != 0) {
            // A null date counts as length 0, so both null and "" hide the view; e.g. "" gives
            // length 0 and GONE, and "5" gives 1 and VISIBLE.
            horizontalFlagLength0 = (horizontalFlag != null ? horizontalFlag.length() : 0);
            dateEmpty = horizontalFlagLength0 == 0;
            // Record the branch taken for the empty check
            if ((dirtyFlags & 0x82L) != 0) {
                if (dateEmpty) {
                    // Branch bits live only in the local copy and are dropped when this method
                    // returns.
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            dateVisibility = dateEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // Despite its name this holds the price text length, and a null text counts as 0.
            priceViewVisibilityInvisible = (priceText != null ? priceText.length() : 0);
            priceEmpty = priceViewVisibilityInvisible == 0;
            if ((dirtyFlags & 0x84L) != 0) {
                if (priceEmpty) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }

            // An empty or null price makes titleView2 GONE instead of showing an empty line.
            invisibleVisibilityGone = priceEmpty ? View.GONE : View.VISIBLE;
        }
        // All three views share one listener object; passing null to setClickListener clears the
        // handler on each of them.
        if ((dirtyFlags & 0x90L) != 0) {
            this.itemLayout.setOnClickListener(clickHandler);
            this.commentView.setOnClickListener(clickHandler);
            this.titleView.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // Visibility is set before the text, but both come from the same price value in the
            // same pass.
            this.titleView2.setVisibility(invisibleVisibilityGone);
            TextViewBindingAdapter.setText(this.titleView2, priceText);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            TextViewBindingAdapter.setText(this.commentView, commentText);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.priceView.setVisibility(dateVisibility);
            // priceView shows the value passed to setSubtitle (dateText), hidden when it is empty.
            TextViewBindingAdapter.setText(this.priceView, horizontalFlag);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // With no setMaxLines call priceCount stays 0, so a full rebind calls setLines(0).
            this.placeView.setLines(maxLines);
        }
        // When bits 0x8 and 0x20 are both set, setLines runs before the text is written in the
        // same pass.
        if ((dirtyFlags & 0xa0L) != 0) {
            TextViewBindingAdapter.setText(this.placeView, titleText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit counts, including the 0x80 left by invalidateAll before the first pass runs.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // 0x80 marks every binding as dirty
        synchronized (this) {
            // 0x80 lies outside every setter bit and is included in every mask, forcing all views
            // to refresh.
            this.mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are handled, so generic setVariable calls change nothing; values must go
        // through the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so there is never a field change to react to.
        return false;
    }
}
