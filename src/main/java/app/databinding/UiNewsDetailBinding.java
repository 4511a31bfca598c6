/*
 * Declares the article detail binding. It has a constructor that takes 47 views in a fixed order
 * and stores each one in a public final field, plus eight protected variable fields that are
 * filled only through abstract setters. The concrete subclass reads those fields during its
 * binding pass and updates views through these references; no binding logic lives in this class.
 */
package app.databinding;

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

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.CommentEditor;
import com.fw.ssoldot.comp.ImageSliderV1;
import com.fw.ssoldot.comp.ListComment;

import app.analytics.ResultCallback;
import app.data.ListEvent;
import app.data.WriteEvent;
import app.model.Carousel;

import java.util.HashMap;

/**
 * Abstract data-binding base for the article detail layout. It holds one final reference per view
 * passed in by the concrete binding, plus protected variable fields that subclasses read when
 * binding.
 */
public abstract class UiNewsDetailBinding extends ViewDataBinding {

    /**
     * The variable fields start null and are only filled through the abstract setters below, so a
     * subclass must allow for null before each setter is called.
     */
    protected FwViewModel mNavigator;
    /**
     * Filled by setPresenter. The shown subclass passes it to the image slider as its data.
     */
    protected Carousel mPresenter;
    /**
     * Filled by setItems. The shown subclass gives it to the image slider as its listener.
     */
    protected ResultCallback<ListEvent> mItems;
    /**
     * Filled by setExtras. The shown subclass reads the title, subTitle, date and price keys from
     * it, and a missing key gives null.
     */
    protected HashMap<String, String> mExtras;
    /**
     * Filled by setTitle. In the shown subclass it sets the related link text and the release
     * place visibility, while titleView gets the extras "title" value instead.
     */
    protected String mTitle;
    /**
     * Filled by setContent. The shown subclass displays it as the share text.
     */
    protected String mContent;
    /**
     * Filled by setPhotos. The shown subclass binds it as the comment list listener.
     */
    protected ResultCallback<ListEvent> mPhotos;
    /**
     * Filled by setListItems. The shown subclass makes it the comment editor's send listener.
     */
    protected ResultCallback<WriteEvent> mListItems;
    /**
     * The view fields are final and assigned once in the constructor, so they never change for the
     * life of the binding.
     */
    public final LinearLayout topLayout;
    public final CheckBox bookmarkCheckBox;
    public final ConstraintLayout loadingLayout;
    public final CommentEditor commentEditorView;
    public final LinearLayout contentLayout;
    public final ImageSliderV1 imageSlider;
    public final ImageView imageViewFirst;
    public final ImageView imageViewSecond;
    public final ImageView bookmarkLoginButton;
    public final ImageView locationButton;
    public final ImageView favoriteButton;
    public final ImageView shareButton;
    public final ListComment commentList;
    public final LinearLayout headerView;
    public final LinearLayout alarmOnLayout;
    public final LinearLayout alarmOffLayout;
    public final LinearLayout purchaseLayout;
    public final LinearLayout brandFollowButton;
    public final LinearLayout locationLayout;
    public final LinearLayout locationEmptyText;
    public final LinearLayout tagLayout;
    public final LinearLayout reviewLayout;
    public final RelativeLayout imageContainer;
    public final RelativeLayout actionButton;
    public final RelativeLayout brandLayout;
    public final RelativeLayout footerContainer;
    public final NestedScrollView scrollView;
    public final LinearLayout buttonLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView alarmOffText;
    public final TextView alarmOnText;
    public final TextView brandView;
    public final TextView purchaseCountText;
    public final TextView stockView;
    public final TextView locationCountText;
    public final TextView countdownText;
    public final View shadowView;
    public final View overlayView;
    public final View backgroundView;
    public final View spacerView;
    public final View indicatorView;
    public final View brandDetailButton;
    public final View separatorView;
    public final WebView webView;

    public final View footerView;
    /**
     * The root is the last parameter. The shown subclass passes bindings[0], the same
     * CoordinatorLayout whose tag it clears.
     */
    public final CoordinatorLayout rootLayout;
    /**
     * Views arrive in a fixed order, and each argument is stored in the same-named field. Swapping
     * two arguments of the same type, such as the six ImageViews or the TextViews, still compiles
     * but wires the wrong view.
     */
    protected UiNewsDetailBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout topLayout, CheckBox bookmarkCheckBox, ConstraintLayout loadingLayout
        , CommentEditor commentEditorView, LinearLayout contentLayout, ImageSliderV1 imageSlider
        , ImageView imageViewFirst, ImageView imageViewSecond, ImageView bookmarkLoginButton
        , ImageView locationButton, ImageView favoriteButton, ImageView shareButton
        , ListComment commentList, LinearLayout headerView, LinearLayout alarmOnLayout
        , LinearLayout alarmOffLayout, LinearLayout purchaseLayout, LinearLayout brandFollowButton
        , LinearLayout locationLayout, LinearLayout locationEmptyText, LinearLayout tagLayout
        , LinearLayout reviewLayout, RelativeLayout imageContainer, RelativeLayout actionButton
        , RelativeLayout brandLayout, RelativeLayout footerContainer
        , NestedScrollView scrollView, LinearLayout buttonLayout
        , TextView titleView, TextView subtitleView, TextView alarmOffText
        , TextView alarmOnText, TextView brandView, TextView purchaseCountText
        , TextView stockView, TextView locationCountText, TextView countdownText
        , View shadowView, View overlayView, View backgroundView, View spacerView
        , View indicatorView, View brandDetailButton, View separatorView, WebView webView
    , View footerView, CoordinatorLayout rootLayout) {
        // The superclass must get the root and local field count before any view field is
        // assigned, because Java requires the super call first.
        super(bindingComponent, root, localFieldCount);
        // Each assignment fills a final field exactly once; Java rejects any later write to these
        // fields.
        this.topLayout = topLayout;
        this.bookmarkCheckBox = bookmarkCheckBox;
        this.loadingLayout = loadingLayout;
        this.commentEditorView = commentEditorView;
        this.contentLayout = contentLayout;
        this.imageSlider = imageSlider;
        this.imageViewFirst = imageViewFirst;
        this.imageViewSecond = imageViewSecond;
        this.bookmarkLoginButton = bookmarkLoginButton;
        this.locationButton = locationButton;
        this.favoriteButton = favoriteButton;
        this.shareButton = shareButton;
        this.commentList = commentList;
        this.headerView = headerView;
        this.alarmOnLayout = alarmOnLayout;
        this.alarmOffLayout = alarmOffLayout;
        this.purchaseLayout = purchaseLayout;
        this.brandFollowButton = brandFollowButton;
        this.locationLayout = locationLayout;
        this.locationEmptyText = locationEmptyText;
        this.tagLayout = tagLayout;
        this.reviewLayout = reviewLayout;
        this.imageContainer = imageContainer;
        this.actionButton = actionButton;
        this.brandLayout = brandLayout;
        this.footerContainer = footerContainer;
        this.scrollView = scrollView;
        this.buttonLayout = buttonLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.alarmOffText = alarmOffText;
        this.alarmOnText = alarmOnText;
        this.brandView = brandView;
        this.purchaseCountText = purchaseCountText;
        this.stockView = stockView;
        this.locationCountText = locationCountText;
        this.countdownText = countdownText;
        this.shadowView = shadowView;
        this.overlayView = overlayView;
        this.backgroundView = backgroundView;
        this.spacerView = spacerView;
        this.indicatorView = indicatorView;
        this.brandDetailButton = brandDetailButton;
        this.separatorView = separatorView;
        this.webView = webView;
        this.footerView = footerView;
        this.rootLayout = rootLayout;
    }
    /**
     * Each setter's effect, whether it marks bindings dirty and requests a rebind, is decided by
     * the concrete subclass.
     */
    public abstract void setTitle(String Title);
    /**
     * Takes the send callback for the comment editor; the shown subclass hands null on to the
     * editor unchanged.
     */
    public abstract void setListItems(ResultCallback<WriteEvent> ListItems);
    public abstract void setPhotos(ResultCallback<ListEvent> Photos);
    public abstract void setPresenter(Carousel Presenter);
    public abstract void setItems(ResultCallback<ListEvent> Items);
    public abstract void setContent(String Content);
    /**
     * The map is stored by reference and read only during a pass. Editing the same map later
     * changes no view until another setExtras or invalidateAll call.
     */
    public abstract void setExtras(HashMap<String, String> Extras);
    /**
     * Fills mNavigator, which the shown subclass reads when the related link is clicked rather
     * than during a binding pass.
     */
    public abstract void setViewModel(FwViewModel Navigator);

}
