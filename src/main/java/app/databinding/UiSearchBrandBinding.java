/*
 * Declares ten view references and seven bound values for a brand search layout. The views are two
 * lists, a radio bar, a search field, a clear icon, layout containers and text views. The values
 * are a keyword, a loading flag, a user and four typed callbacks. After base setup, the
 * constructor stores the views in the order the subclass passes them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.analytics.ResultCallback;
import app.data.InputEvent;
import app.data.ListEvent;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.ListBrandV1;
import com.fw.ssoldot.comp.ListNews;
import com.fw.ssoldot.comp.SearchControlRadiosBar;
import com.fw.ssoldot.comp.SearchEditText;

/**
 * Holds the typed view references and bound variables for a brand search layout; the concrete
 * subclass fills the views and implements every setter below.
 */
public abstract class UiSearchBrandBinding extends ViewDataBinding {
  /**
   * Each view is final and is assigned once in the constructor from the views the subclass mapped.
   */
  public final ListBrandV1 brandList;

  public final FrameLayout frameLayout;

  public final SearchControlRadiosBar radioBar;

  public final SearchEditText searchText;

  public final LinearLayout contentLayout;

  public final ImageView clearIcon;

  public final ListNews newsList;

  public final LinearLayout footerLayout;

  public final TextView titleText;

  public final TextView emptyView;

  /**
   * Bound variables are protected so the implementing subclass can read them when it applies
   * bindings.
   */
  protected FwViewModel mUser;

  protected String mKeyword;

  /**
   * Unlike the selection and detail callbacks, which receive ListEvent, this callback receives
   * InputEvent.
   */
  protected ResultCallback<InputEvent> mBrandItems;

  /**
   * A primitive, so it is false until setLoading is called and can never be null.
   */
  protected boolean mLoading;

  protected ResultCallback<ListEvent> mBrandSelection;

  protected ResultCallback<ListEvent> mBrandDetail;

  protected ResultCallback<Integer> mCount;

  /**
   * The parameters must line up with the order in which the subclass passes its views. Two
   * LinearLayouts and two TextViews share a type, so swapping either pair would still compile but
   * bind the wrong view.
   */
  protected UiSearchBrandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListBrandV1 brandList, FrameLayout frameLayout, SearchControlRadiosBar radioBar,
      SearchEditText searchText, LinearLayout contentLayout, ImageView clearIcon,
      ListNews newsList, LinearLayout footerLayout, TextView titleText, TextView emptyView) {
    // The super call must come first; the local field count is passed through unchanged to the
    // data binding base.
    super(_bindingComponent, _root, _localFieldCount);
    this.brandList = brandList;
    this.frameLayout = frameLayout;
    this.radioBar = radioBar;
    this.searchText = searchText;
    this.contentLayout = contentLayout;
    this.clearIcon = clearIcon;
    this.newsList = newsList;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.emptyView = emptyView;
  }

  /**
   * Each abstract setter stores its value in the matching protected field; how and when the views
   * refresh is up to the subclass.
   */
  public abstract void setBrandSelection(
      ResultCallback<ListEvent> brandSelection);

  public abstract void setCount(ResultCallback<Integer> count);

  public abstract void setBrandDetail(
      ResultCallback<ListEvent> brandDetail);

  public abstract void setBrandItems(
      ResultCallback<InputEvent> brandItems);

  public abstract void setKeyword(String keyword);

  public abstract void setLoading(boolean loading);

  public abstract void setUser(FwViewModel user);
}
