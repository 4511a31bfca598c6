/*
 * Binds the community writing screen. It exposes the text inputs, buttons, two recycler views, the
 * scroll view and overlay views, and declares the title, content, category name and three flags
 * (private_, uploading, enabled), each set through an abstract setter. Unlike the list item
 * bindings, inflate takes only an inflater. inflateWithComponent then inflates
 * R.layout.activity_community_write with no parent and without attaching, so the caller has to
 * place the returned root itself, for example as an activity's content view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.R;

public abstract class CommunityWriteBinding extends ViewDataBinding {
  public final RelativeLayout rootLayout;

  public final ConstraintLayout contentLayout;

  public final EditText titleInput;

  public final EditText contentInput;

  public final ImageView cameraButton;

  public final ImageView closeButton;

  public final LinearLayout toolbarLayout;

  public final RelativeLayout bottomLayout;

  public final RecyclerView imageList;

  public final RecyclerView tagList;

  public final NestedScrollView scrollView;

  public final TextView submitButton;

  public final TextView completeButton;

  public final View divider;

  public final View overlay;

  protected String title;

  protected String content;

  /**
   * private is a Java keyword, hence the trailing underscore, while the setter keeps the name
   * setPrivate. This flag and the two below are false by default until assigned.
   */
  protected boolean private_;

  protected boolean uploading;

  protected boolean enabled;

  protected String categoryName;

  protected CommunityWriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, ConstraintLayout contentLayout, EditText titleInput,
      EditText contentInput, ImageView cameraButton, ImageView closeButton,
      LinearLayout toolbarLayout, RelativeLayout bottomLayout, RecyclerView imageList,
      RecyclerView tagList, NestedScrollView scrollView, TextView submitButton,
      TextView completeButton, View divider, View overlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.titleInput = titleInput;
    this.contentInput = contentInput;
    this.cameraButton = cameraButton;
    this.closeButton = closeButton;
    this.toolbarLayout = toolbarLayout;
    this.bottomLayout = bottomLayout;
    this.imageList = imageList;
    this.tagList = tagList;
    this.scrollView = scrollView;
    this.submitButton = submitButton;
    this.completeButton = completeButton;
    this.divider = divider;
    this.overlay = overlay;
  }

  public abstract void setTitle(String title);

  public abstract void setContent(String content);

  public abstract void setPrivate(boolean private_);

  public abstract void setUploading(boolean uploading);

  public abstract void setEnabled(boolean enabled);

  public abstract void setCategoryName(String categoryName);

  /**
   * With no parent, LayoutInflater has no container from which to build layout parameters for the
   * root, so the returned root carries none until it is added somewhere.
   */
  public static CommunityWriteBinding inflate(LayoutInflater inflater) {
    return CommunityWriteBinding.inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunityWriteBinding inflateWithComponent(LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_community_write, null, false, bindingComponent);
  }
}
