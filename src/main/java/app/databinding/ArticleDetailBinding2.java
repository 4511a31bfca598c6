package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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
public abstract class ArticleDetailBinding2 extends ViewDataBinding {

    /**
     * The variable fields start null and are only filled through the abstract setters below, so a
     * subclass must allow for null before each setter is called.
     */
    protected FwViewModel mNavigator;
    protected Carousel mPresenter;
    protected ResultCallback<ListEvent> mItems;
    protected HashMap<String, String> mExtras;
    protected String mTitle;
    protected String mContent;
    protected ResultCallback<ListEvent> mPhotos;
    protected ResultCallback<WriteEvent> mListItems;
    public final LinearLayout topLayout;
    public final CheckBox checkBox;
    public final ConstraintLayout constraintLayout;
    public final CommentEditor commentEditor;
    public final LinearLayout contentLayout;
    public final ImageSliderV1 imageSlider;
    public final ImageView imageViewFirst;
    public final ImageView imageViewSecond;
    public final ImageView imageViewThird;
    public final ImageView imageViewFourth;
    public final ImageView imageViewFifth;
    public final ImageView imageViewSixth;
    public final ListComment commentList;
    public final LinearLayout headerLayout;
    public final LinearLayout footerLayout;
    public final LinearLayout priceLayout;
    public final LinearLayout actionLayout;
    public final LinearLayout infoLayout;
    public final LinearLayout detailLayout;
    public final LinearLayout descriptionLayout;
    public final LinearLayout tagLayout;
    public final LinearLayout reviewLayout;
    public final RelativeLayout imageContainer;
    public final RelativeLayout overlayContainer;
    public final RelativeLayout badgeContainer;
    public final RelativeLayout footerContainer;
    public final NestedScrollView scrollView;
    public final LinearLayout buttonLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView priceView;
    public final TextView descriptionView;
    public final TextView brandView;
    public final TextView categoryView;
    public final TextView stockView;
    public final TextView ratingView;
    public final TextView countView;
    public final View shadowView;
    public final View overlayView;
    public final View backgroundView;
    public final View spacerView;
    public final View indicatorView;
    public final View dividerView;
    public final View separatorView;
    public final WebView webView;
    /**
     * Views arrive in a fixed order, and each argument is stored in the same-named field. Swapping
     * two arguments of the same type, such as the six ImageViews or the TextViews, still compiles
     * but wires the wrong view.
     */
    protected ArticleDetailBinding2(Object bindingComponent, View root, int localFieldCount
        , LinearLayout topLayout, CheckBox checkBox, ConstraintLayout constraintLayout
        , CommentEditor commentEditor, LinearLayout contentLayout, ImageSliderV1 imageSlider
        , ImageView imageViewFirst, ImageView imageViewSecond, ImageView imageViewThird
        , ImageView imageViewFourth, ImageView imageViewFifth, ImageView imageViewSixth
        , ListComment commentList, LinearLayout headerLayout, LinearLayout footerLayout
        , LinearLayout priceLayout, LinearLayout actionLayout, LinearLayout infoLayout
        , LinearLayout detailLayout, LinearLayout descriptionLayout, LinearLayout tagLayout
        , LinearLayout reviewLayout, RelativeLayout imageContainer, RelativeLayout overlayContainer
        , RelativeLayout badgeContainer, RelativeLayout footerContainer
        , NestedScrollView scrollView, LinearLayout buttonLayout
        , TextView titleView, TextView subtitleView, TextView priceView
        , TextView descriptionView, TextView brandView, TextView categoryView
        , TextView stockView, TextView ratingView, TextView countView
        , View shadowView, View overlayView, View backgroundView, View spacerView
        , View indicatorView, View dividerView, View separatorView, WebView webView
    ) {
        // The superclass must get the root and local field count before any view field is
        // assigned, because Java requires the super call first.
        super(bindingComponent, root, localFieldCount);
        this.topLayout = topLayout;
        this.checkBox = checkBox;
        this.constraintLayout = constraintLayout;
        this.commentEditor = commentEditor;
        this.contentLayout = contentLayout;
        this.imageSlider = imageSlider;
        this.imageViewFirst = imageViewFirst;
        this.imageViewSecond = imageViewSecond;
        this.imageViewThird = imageViewThird;
        this.imageViewFourth = imageViewFourth;
        this.imageViewFifth = imageViewFifth;
        this.imageViewSixth = imageViewSixth;
        this.commentList = commentList;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.priceLayout = priceLayout;
        this.actionLayout = actionLayout;
        this.infoLayout = infoLayout;
        this.detailLayout = detailLayout;
        this.descriptionLayout = descriptionLayout;
        this.tagLayout = tagLayout;
        this.reviewLayout = reviewLayout;
        this.imageContainer = imageContainer;
        this.overlayContainer = overlayContainer;
        this.badgeContainer = badgeContainer;
        this.footerContainer = footerContainer;
        this.scrollView = scrollView;
        this.buttonLayout = buttonLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.descriptionView = descriptionView;
        this.brandView = brandView;
        this.categoryView = categoryView;
        this.stockView = stockView;
        this.ratingView = ratingView;
        this.countView = countView;
        this.shadowView = shadowView;
        this.overlayView = overlayView;
        this.backgroundView = backgroundView;
        this.spacerView = spacerView;
        this.indicatorView = indicatorView;
        this.dividerView = dividerView;
        this.separatorView = separatorView;
        this.webView = webView;
    }
    /**
     * Each setter's effect, whether it marks bindings dirty and requests a rebind, is decided by
     * the concrete subclass.
     */
    public abstract void setTitle(String Title);
    public abstract void setListItems(ResultCallback<WriteEvent> ListItems);
    public abstract void setPhotos(ResultCallback<ListEvent> Photos);
    public abstract void setPresenter(Carousel Presenter);
    public abstract void setItems(ResultCallback<ListEvent> Items);
    public abstract void setContent(String Content);
    public abstract void setExtras(HashMap<String, String> Extras);
    public abstract void setNavigator(FwViewModel Navigator);

}
