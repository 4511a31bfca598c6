/*
 * Binds an in-app web page screen: a header action bar, a container with three image buttons, a
 * separate back button, and the WebView and progress bar. Setters store webSetting, loading or
 * webFilter, set a bit and request a rebind. executeBindings() attaches webSetting to the header,
 * switches visibilities according to loading, and on a full rebind installs four
 * PositionClickListeners. Each click returns to onItemClick() with its position, which sends a
 * named action to the current webFilter, if one is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.callback2.PositionClickListener;
import app.callback2.PositionClickListener.ClickCallback;
import app.model.LinkConfig;
import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.Actionbar;

public class WebPageBinding extends UiWebBinding implements ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // The WebView and ProgressBar have no binding expressions and are found by id, into slots
        // 7 and 8.
        viewIds.put(R.id.wv_in_app, 7);
        viewIds.put(R.id.progressbar, 8);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final RelativeLayout containerLayout;
    @NonNull
    private final ImageButton backButton2;
    // listeners
    private final View.OnClickListener shareListener;
    private final View.OnClickListener backListener;
    private final View.OnClickListener nextListener;
    private final View.OnClickListener backActListener;

    public WebPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots, indexes 0 to 8, all of which the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIds));
    }
    private WebPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Actionbar) bindings[5]
            , (ProgressBar) bindings[8]
            , (ImageButton) bindings[2]
            , (ImageButton) bindings[3]
            , (ImageButton) bindings[4]
            , (WebView) bindings[7]
            );
        this.header.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.containerLayout = (RelativeLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.backButton2 = (ImageButton) bindings[6];
        this.backButton2.setTag(null);
        this.backButton.setTag(null);
        this.forwardButton.setTag(null);
        this.refreshButton.setTag(null);
        setRootTag(root);
        // listeners
        this.shareListener = new PositionClickListener(this, 3);
        this.backListener = new PositionClickListener(this, 1);
        this.nextListener = new PositionClickListener(this, 2);
        this.backActListener = new PositionClickListener(this, 4);
        invalidateAll();
    }
    @Override
    public void setWebSetting(@Nullable LinkConfig webSetting) {
        this.webSetting = webSetting;
        synchronized(this) {
            // 0x4 feeds the 0x14 mask, which re-attaches the header controller.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized(this) {
            // 0x2 feeds the 0x12 mask, which rewrites all three visibilities.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    @Override
    public void setWebFilter(@Nullable FwViewModel webFilter) {
        this.webFilter = webFilter;
        synchronized(this) {
            // webFilter is read only at click time, so executeBindings() has no write for bit 0x1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public final void onItemClick(int position, View item) {
        // webFilter is read when the click happens; a null filter or an unknown position does
        // nothing.
        switch(position) {
            case 1: {
                FwViewModel webFilter = this.webFilter;
                if (webFilter != null) {
                    webFilter.invoke("back");
                }
                break;
            }
            case 2: {
                FwViewModel webFilter = this.webFilter;
                if (webFilter != null) {
                    webFilter.invoke("next");
                }
                break;
            }
            case 3: {
                FwViewModel webFilter = this.webFilter;
                if (webFilter != null) {
                    webFilter.invoke("share");
                }
                break;
            }
            case 4: {
                FwViewModel webFilter = this.webFilter;
                if (webFilter != null) {
                    webFilter.invoke("backAct");
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = this.loading;
        LinkConfig webSetting = this.webSetting;
        // 0x12 means loading changed or a full rebind (0x10) was requested.
        long loadingFlags = dirtyFlags & 0x12L;

        // the action bar and the container are hidden while loading, the back button is shown
        int barVisibility = View.VISIBLE;
        int backActVisibility;

        if (loadingFlags != 0) {
            if (loadingFlags != 0) {
                if(loading) {
                    // Bits 0x20 to 0x100 are set only on the local copy and are never written back
                    // to mDirtyFlags.
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            boolean notLoading = !loading;
            // Worked example: setLoading(true) sets 0x2, so the header and container get GONE and
            // backButton2 gets VISIBLE; setLoading(false) reverses all three.
            backActVisibility = loading ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x12L) != 0) {
                if(notLoading) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if (!notLoading) {
                barVisibility = View.GONE;
            }
        } else {
            // Fallback for when loading is not dirty; the 0x12 write is then skipped, so this
            // value is not applied.
            backActVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            Actionbar.attachController(this.header, webSetting);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The header and container share one value, so they show and hide together.
            this.header.setVisibility(barVisibility);
            this.containerLayout.setVisibility(barVisibility);
            this.backButton2.setVisibility(backActVisibility);
        }
        // The listeners are fixed objects, so they are installed only on a full rebind;
        // refreshButton gets the listener for position 3, which sends "share".
        if ((dirtyFlags & 0x10L) != 0) {
            this.backButton2.setOnClickListener(backActListener);
            this.backButton.setOnClickListener(backListener);
            this.forwardButton.setOnClickListener(nextListener);
            this.refreshButton.setOnClickListener(shareListener);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Full-rebind bit; it is part of every write mask in executeBindings().
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
