/*
 * Binds an article detail layout from eight variables. Each setter stores its value, sets one bit
 * in dirtyFlags under the lock, notifies observers and requests a rebind. executeBindings takes
 * and clears the bits and derives texts and visibilities from the extras map and the title. It
 * writes only to views whose own bit is set, or when the 0x200 init bit set by invalidateAll is
 * present. One click listener on the related link goes through PositionClickListener back to
 * onItemClick, which calls the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.adapters.BindingAdapters;
import app.analytics.ResultCallback;
import app.callback2.PositionClickListener;
import app.data.ListEvent;
import app.data.WriteEvent;
import app.model.Carousel;
import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R.id;
import com.fw.ssoldot.comp.CommentEditor;
import com.fw.ssoldot.comp.ImageSliderV1;
import com.fw.ssoldot.comp.ListComment;

import java.util.HashMap;

/**
 * Binds the brand detail layout. Each setter marks one bit in dirtyFlags and executeBindings() redraws only the
 * views that depend on a set bit.
 */
public class UiNewsDetailBindingImpl extends UiNewsDetailBinding implements PositionClickListener.ClickCallback {

    /**
     * Null means the layout has no included layouts, so every slot holds a plain view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Built once in the constructor and attached only on a pass that carries the init bit.
     */
    private final View.OnClickListener relatedLinkListener;
    /**
     * Slots 3 to 8 are tagged views with no superclass parameter, so they are held in these
     * private fields.
     */
    private final TextView subTitleView;
    private final TextView dateView;
    private final TextView priceView;
    private final TextView releasePlaceView;
    private final TextView relatedLinkView;
    private final TextView shareTextView;
    /**
     * Starts with every bit set so the first pass binds all views; invalidateAll() later narrows it to the
     * 0x200 init bit.
     */
    private long dirtyFlags = -1L;

    public UiNewsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // The layout holds 52 tagged or id-mapped views; the bindings array indexes match the
        // numbers in sViewsWithIds and the casts below.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 53, sIncludes, sViewsWithIds));
    }

    /**
     * A local field count of 0 means no observable fields are tracked, consistent with
     * onFieldChange always returning false.
     */
    private UiNewsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The order of these casts must match the parent constructor's parameter order exactly, or
        // the wrong view is cast and a ClassCastException follows.
        super(bindingComponent, view, 0, (LinearLayout) bindings[13], (CheckBox) bindings[44], (ConstraintLayout) bindings[46], (CommentEditor) bindings[10], (LinearLayout) bindings[28], (ImageSliderV1) bindings[1], (ImageView) bindings[39], (ImageView) bindings[42], (ImageView) bindings[45], (ImageView) bindings[23], (ImageView) bindings[26], (ImageView) bindings[43], (ListComment) bindings[9], (LinearLayout) bindings[41], (LinearLayout) bindings[38], (LinearLayout) bindings[35], (LinearLayout) bindings[30], (LinearLayout) bindings[27], (LinearLayout) bindings[19], (LinearLayout) bindings[24], (LinearLayout) bindings[20], (LinearLayout) bindings[17], (RelativeLayout) bindings[11], (RelativeLayout) bindings[34], (RelativeLayout) bindings[14], (RelativeLayout) bindings[25], (NestedScrollView) bindings[12], (LinearLayout) bindings[15], (TextView) bindings[2], (TextView) bindings[36], (TextView) bindings[37], (TextView) bindings[40], (TextView) bindings[31], (TextView) bindings[32], (TextView) bindings[21], (TextView) bindings[22], (TextView) bindings[16], (View) bindings[47], (View) bindings[48], (View) bindings[49], (View) bindings[50], (View) bindings[51], (View) bindings[18], (View) bindings[33], (WebView) bindings[29], (View) bindings[52], (CoordinatorLayout) bindings[0]);
        // Clearing the tag marks the view as claimed, so the binding tag is not read again.
        this.commentEditorView.setTag(null);
        this.imageSlider.setTag(null);
        this.commentList.setTag(null);
        // Slot 0 is the same root view passed to the superclass as rootLayout; this local exists
        // only to clear its tag.
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
        coordinatorLayout.setTag(null);
        TextView textView = (TextView) bindings[3];
        this.subTitleView = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) bindings[4];
        this.dateView = textView2;
        textView2.setTag(null);
        TextView textView3 = (TextView) bindings[5];
        this.priceView = textView3;
        textView3.setTag(null);
        TextView textView4 = (TextView) bindings[6];
        this.releasePlaceView = textView4;
        textView4.setTag(null);
        TextView textView5 = (TextView) bindings[7];
        this.relatedLinkView = textView5;
        textView5.setTag(null);
        TextView textView6 = (TextView) bindings[8];
        this.shareTextView = textView6;
        textView6.setTag(null);
        // titleView comes from slot 2, a tagged view like slots 3 to 8, so its tag is cleared as
        // well.
        this.titleView.setTag(null);
        // setRootTag links the root view to this binding, so the binding can be found again from
        // that view.
        setRootTag(view);
        // Position 1 is passed back to onClick; this binding has only one such listener, so
        // onClick ignores the position.
        this.relatedLinkListener = new PositionClickListener(this, 1);
        // Requests a full rebind with the init bit so listeners are attached on the first pass.
        invalidateAll();
    }

    @Override
    public void setContent(String _title) {
        // Writes the field before setting the bit so that a pass reading the bit also sees the new
        // value.
        this.mContent = _title;
        synchronized (this) {
            // 0x80 is the content bit; only the share text block tests it, together with the init
            // bit.
            this.dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setListItems(ResultCallback<WriteEvent> _onSend) {
        this.mListItems = _onSend;
        synchronized (this) {
            // 0x10 is the send-listener bit; only the comment editor's send listener depends on
            // it.
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setPhotos(ResultCallback<ListEvent> _onClick) {
        this.mPhotos = _onClick;
        synchronized (this) {
            // 8 is the photos bit; it updates only the comment list listener.
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setPresenter(Carousel _presenter) {
        this.mPresenter = _presenter;
        synchronized (this) {
            // 4 is the presenter bit; it updates only the image slider data.
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void setItems(ResultCallback<ListEvent> _onClick) {
        this.mItems = _onClick;
        synchronized (this) {
            // 2 is the items bit; it updates only the image slider listener.
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void setTitle(String _navigator) {
        this.mTitle = _navigator;
        synchronized (this) {
            // 0x40 is the title bit; it drives the related link text and the release place
            // visibility.
            this.dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override
    public void setExtras(HashMap<String, String> _vm) {
        this.mExtras = _vm;
        synchronized (this) {
            // 0x20 is the extras bit; it recomputes all four extras texts and the subtitle
            // visibility.
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public void setViewModel(FwViewModel navigator) {
        this.mNavigator = navigator;
        synchronized (this) {
            // No block in executeBindings tests 0x1. The navigator is read at click time in
            // onItemClick, so this bit only triggers a pass.
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View v2) {
        // Read at click time, so a view model set after the last pass is still used. A click
        // before setViewModel has been called does nothing.
        FwViewModel vm = this.mNavigator;
        boolean navigatorJavaLangObjectNull = (vm != (null));
        if (navigatorJavaLangObjectNull) {
            vm.invoke("relatedLink");
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under one lock means a setter running during this pass sets a
            // fresh bit and gets another pass, so its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The variables are read once into locals, so all branches below see one consistent set of
        // values.
        ResultCallback<ListEvent> vmAdapter = this.mItems;
        int titleViewAndroidViewViewVISIBLEViewGONE = 0;
        boolean titleJavaLangObjectNull = false;
        boolean titleNavEmpty = false;
        boolean titleJavaLangStringLengthZero = false;
        int reedJavaLangObjectNullViewGONEViewVISIBLE = 0;
        Carousel vm = this.mPresenter;
        ResultCallback<ListEvent> vmComments = this.mPhotos;
        ResultCallback<WriteEvent> presenter = this.mListItems;
        HashMap<String, String> vmExtras = this.mExtras;
        String vmExtrasTitle = null;
        String titleNav = this.mTitle;
        String vmExtrasDate = null;
        String vmExtrasPrice = null;
        String vmExtrasSubTitleEqualsJavaLangObject = null;
        boolean extrasJavaLangObjectNull_subTitleJavaLangString = false;
        String vmContent = this.mContent;

        // 0x200 is the init bit, so a full rebind always recomputes the extras, even when extras
        // is null.
        if ((dirtyFlags & 0x220L) != 0) {
            // Example: extras with "subTitle" mapped to "" make equals("") true, so 0x8000 is set
            // and subTitleView becomes GONE. With "subTitle" mapped to "x", 0x4000 is set and the
            // view stays VISIBLE.
            if (vmExtras != null) {
                vmExtrasTitle = vmExtras.get("title");
                vmExtrasSubTitleEqualsJavaLangObject = vmExtras.get("subTitle");
                vmExtrasDate = vmExtras.get("date");
                vmExtrasPrice = vmExtras.get("price");
            }
            // A null or missing subTitle counts as not empty, so the subtitle view stays VISIBLE;
            // only an exact empty string hides it.
            if ((vmExtrasSubTitleEqualsJavaLangObject) != (null)) {
                extrasJavaLangObjectNull_subTitleJavaLangString = vmExtrasSubTitleEqualsJavaLangObject.equals("");
            }

            if ((dirtyFlags & 0x220L) != 0) {
                if (extrasJavaLangObjectNull_subTitleJavaLangString) {
                    // The bits from 0x400 up are scratch flags for this pass only and are never
                    // stored back to the field.
                    dirtyFlags |= 32768L;
                } else {
                    dirtyFlags |= 16384L;
                }
            }
            titleViewAndroidViewViewVISIBLEViewGONE = (extrasJavaLangObjectNull_subTitleJavaLangString) ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x240L) != 0) {
            // Title drives the related link text and the release place visibility.
            titleJavaLangObjectNull = (titleNav) == (null);
            if ((dirtyFlags & 0x240L) != 0) {
                if (titleJavaLangObjectNull) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        }

        // the length is only checked when the title is not null
        if ((dirtyFlags & 0x400L) != 0) {
            titleJavaLangStringLengthZero = (titleNav != null ? titleNav.length() : 0) == 0;
        }

        if ((dirtyFlags & 0x240L) != 0) {
            // A null or zero-length title hides releasePlaceView; for example "" gives GONE and
            // "A" gives VISIBLE.
            titleNavEmpty = titleJavaLangObjectNull ? true : titleJavaLangStringLengthZero;
            if ((dirtyFlags & 0x240L) != 0) {
                if (titleNavEmpty) {
                    dirtyFlags |= 8192L;
                } else {
                    dirtyFlags |= 4096L;
                }
            }
            reedJavaLangObjectNullViewGONEViewVISIBLE = (titleNavEmpty) ? View.GONE : View.VISIBLE;
        }

        if ((0x210L & dirtyFlags) != 0) {
            // Every view update from here on is gated by its variable bit OR'd with 0x200, so a
            // full rebind pushes every value, nulls included, to its view.
            CommentEditor.setOnSendListener(this.commentEditorView, presenter);
        }
        if ((0x204L & dirtyFlags) != 0) {
            ImageSliderV1.setData(this.imageSlider, vm);
        }
        if ((0x202L & dirtyFlags) != 0) {
            ImageSliderV1.setListener(this.imageSlider, vmAdapter);
        }
        if ((0x208L & dirtyFlags) != 0) {
            ListComment.bindListener(this.commentList, vmComments);
        }
        // The click listener is attached only on the init pass because it never changes.
        if ((0x200L & dirtyFlags) != 0) {
            this.relatedLinkView.setOnClickListener(this.relatedLinkListener);
        }
        // A null extras map sets every text below to null.
        if ((0x220L & dirtyFlags) != 0) {
            BindingAdapters.setText(this.subTitleView, vmExtrasSubTitleEqualsJavaLangObject);
            this.subTitleView.setVisibility(titleViewAndroidViewViewVISIBLEViewGONE);
            BindingAdapters.setText(this.dateView, vmExtrasDate);
            BindingAdapters.setText(this.priceView, vmExtrasPrice);
            BindingAdapters.setText(this.titleView, vmExtrasTitle);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            // Content reaches only shareTextView; no other view reads it.
            BindingAdapters.setText(this.shareTextView, vmContent);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.releasePlaceView.setVisibility(reedJavaLangObjectNullViewGONEViewVISIBLE);
            // The title variable sets the related link's text, not titleView's, which comes from
            // extras.
            BindingAdapters.setText(this.relatedLinkView, titleNav);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the field under the same lock the setters use so that a pending change is
            // seen.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // This binding has no child bindings, so only its own bits count.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 512 is 0x200, the init bit that every branch in executeBindings() also tests.
            dirtyFlags = 512L;
        }
        // The bit is set before the pass is scheduled, so the pass always finds work.
        requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids map to bindings slots 11 to 51. The values are positions in the array, not
        // view ids.
        sViewsWithIds.put(id.rl, 11);
        sViewsWithIds.put(id.scroll, 12);
        sViewsWithIds.put(id.all_contents, 13);
        sViewsWithIds.put(id.rl_brand_info, 14);
        sViewsWithIds.put(id.summary_layout, 15);
        sViewsWithIds.put(id.tv_status, 16);
        sViewsWithIds.put(id.ll_title, 17);
        sViewsWithIds.put(id.view_brand, 18);
        sViewsWithIds.put(id.ll_release_place, 19);
        sViewsWithIds.put(id.ll_release_place_exist, 20);
        sViewsWithIds.put(id.tv_release_place, 21);
        sViewsWithIds.put(id.tv_release_place_count, 22);
        sViewsWithIds.put(id.iv_chevron_right, 23);
        sViewsWithIds.put(id.ll_release_place_empty, 24);
        sViewsWithIds.put(id.rl_favorite, 25);
        sViewsWithIds.put(id.iv_favorite, 26);
        sViewsWithIds.put(id.ll_favorite, 27);
        sViewsWithIds.put(id.detail_layout, 28);
        sViewsWithIds.put(id.wv_content, 29);
        sViewsWithIds.put(id.ll_detail_release_place, 30);
        sViewsWithIds.put(id.tv_detail_release_place, 31);
        sViewsWithIds.put(id.tv_detail_release_place_count, 32);
        sViewsWithIds.put(id.view_transparent, 33);
        sViewsWithIds.put(id.rl_alarm, 34);
        sViewsWithIds.put(id.ll_alarm_add, 35);
        sViewsWithIds.put(id.tv_alarm_add, 36);
        sViewsWithIds.put(id.tv_alarm_add_count, 37);
        sViewsWithIds.put(id.ll_alarm, 38);
        sViewsWithIds.put(id.iv_alarm, 39);
        sViewsWithIds.put(id.tv_alarm_count, 40);
        sViewsWithIds.put(id.ll_action_bar, 41);
        sViewsWithIds.put(id.iv_back, 42);
        sViewsWithIds.put(id.iv_share, 43);
        sViewsWithIds.put(id.cb_bookmark, 44);
        sViewsWithIds.put(id.iv_bookmark_done, 45);
        sViewsWithIds.put(id.cl_loading, 46);
        sViewsWithIds.put(id.v_1, 47);
        sViewsWithIds.put(id.v_2, 48);
        sViewsWithIds.put(id.v_3, 49);
        sViewsWithIds.put(id.v_4, 50);
        sViewsWithIds.put(id.v_5, 51);
        // footer_view fills slot 52, the last of the 53 slots that mapBindings creates; the
        // constructor passes it on as footerView.
        sViewsWithIds.put(id.footer_view, 52);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; variables are set only through the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never leads to a rebind here.
        return false;
    }
}
