/*
 * Concrete binding that fills the fields of ProfileCardBinding from an inflated view tree and
 * keeps those views in step with eight values. The public constructor asks mapBindings for a
 * 16-slot array, using viewIdMap for slots 10 to 15. The private constructor casts the slots into
 * the superclass, sets the view tags and calls invalidateAll. Each setter stores its value in an
 * inherited field, sets one dirty bit and calls requestRebind. executeBindings later takes and
 * clears the bits and updates only the views whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public class ProductItemBinding extends ProfileCardBinding {
  private static final ViewDataBinding.IncludedLayouts includeBindings = null;
  /**
   * Maps these six view ids to fixed slots 10 to 15 of the array that mapBindings fills. The slot
   * numbers must agree with the casts in the private constructor.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R
        .id
        .brands_layout, 10);
    viewIdMap.put(R
        .id
        .ll_title, 11);
    viewIdMap.put(R
        .id
        .tv_title, 12);
    viewIdMap.put(R
        .id
        .tv_price, 13);
    viewIdMap.put(R
        .id
        .rl_image, 14);
    viewIdMap.put(R
        .id
        .tv_society, 15);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout itemLayout;

  public ProductItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includeBindings, viewIdMap));
  }
  private ProductItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order of these casts must match the superclass constructor's parameter order. A slot
    // whose view is not of the cast type throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[10]
        , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.RelativeLayout) bindings[14]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[5]
        );
    this.avatar.setTag(null);
    this.imageView.setTag(null);
    this.icon.setTag(null);
    this.itemLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Three views get string tags instead of null: itemLayout, badgeText and countText. These are
    // exactly the views given the shared click handler in executeBindings, so a single listener
    // can read the tag to tell them apart.
    this.itemLayout.setTag("item");
    this.badgeText.setTag("comment");
    this.captionText.setTag(null);
    this.countText.setTag("like");
    this.dateText.setTag(null);
    this.nameText.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // Sets the full-rebind bit 0x400, which is in every mask tested by executeBindings, so the
    // first pass writes every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x400L;
    }
    requestRebind();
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
  public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
    this.onItemClick = ClickHandler;
    synchronized(this) {
      // Bit 0x10 is tested only by the listener step in executeBindings. A new handler therefore
      // replaces the listeners on the three tagged views and leaves text and visibility alone.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }
  @Override
  public void setName(@Nullable java.lang.String Name) {
    this.badge = Name;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(37);
    super.requestRebind();
  }
  @Override
  public void setDate(@Nullable java.lang.String Date) {
    this.caption = Date;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }
  @Override
  public void setBadgeVisible(boolean BadgeVisible) {
    // setBadgeVisible writes showLabel and bit 0x2, which executeBindings reads as labelVisible to
    // drive avatar, imageView and icon. setLabelVisible below writes showBadge and bit 0x80, which
    // is read as badgeVisible for dateText.
    this.showLabel = BadgeVisible;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(77);
    super.requestRebind();
  }
  @Override
  public void setLabelVisible(boolean LabelVisible) {
    this.showBadge = LabelVisible;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }
  @Override
  public void setCount(int Count) {
    // The int is stored as is and turned into text only in executeBindings with String.valueOf, so
    // a count of 0 appears as the string 0.
    this.label = Count;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(108);
    super.requestRebind();
  }
  @Override
  public void setLike(@Nullable java.lang.String Like) {
    this.headline = Like;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(148);
    super.requestRebind();
  }
  @Override
  public void setUserName(@Nullable java.lang.String Subhead) {
    this.subhead = Subhead;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(168);
    super.requestRebind();
  }

  /**
   * Each bit maps to a set of views: 0x1 titleText, 0x2 the visibility of three images, 0x8
   * captionText, 0x10 click listeners, 0x40 badgeText, 0x80 dateText visibility, 0x100 nameText
   * and 0x200 countText. 0x400 is in every mask, so a full rebind refreshes everything.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock. A setter that runs during this pass
    // therefore sets fresh bits and requests another rebind, and its change is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String subhead = this.subhead;
    boolean labelVisible = this.showLabel;
    java.lang.String date = this.caption;
    android.view.View.OnClickListener clickHandler = this.onItemClick;
    java.lang.String name = this.badge;
    boolean badgeVisible = this.showBadge;
    java.lang.String like = this.headline;
    java.lang.String count = String.valueOf(this.label);

    int labelVisibleVisibilityVisibleGoneBooleanFalse = 0;
    int badgeVisibleVisibilityVisibleGoneBooleanFalse = 0;
    int labelVisibleVisibilityVisibleGoneBooleanTrue = 0;
    int labelVisibleVisibilityVisibleGone = 0;
    int badgeVisibleVisibilityVisibleGone = 0;
    if ((dirtyFlags & 0x402L) != 0) {
      if((dirtyFlags & 0x402L) != 0) {
        if(labelVisible) {
            dirtyFlags |= 0x1000L;
        }
        else {
            dirtyFlags |= 0x800L;
        }
      }
      // When labelVisible is true, imageView and icon become VISIBLE and avatar GONE. When it is
      // false, all three flip, so avatar never shows at the same time as the other two.
      labelVisibleVisibilityVisibleGoneBooleanTrue = ((labelVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      labelVisibleVisibilityVisibleGoneBooleanFalse = ((labelVisible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      if((dirtyFlags & 0x402L) != 0) {
        if(!labelVisible) {
            dirtyFlags |= 0x4000L;
        }
        else {
            dirtyFlags |= 0x2000L;
        }
      }
      labelVisibleVisibilityVisibleGone = ((labelVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x480L) != 0) {
      if((dirtyFlags & 0x480L) != 0) {
        if(badgeVisible) {
            dirtyFlags |= 0x10000L;
        }
        else {
            dirtyFlags |= 0x8000L;
        }
      }
      badgeVisibleVisibilityVisibleGone = ((badgeVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x402L) != 0) {
      this.avatar.setVisibility(labelVisibleVisibilityVisibleGoneBooleanFalse);
      this.imageView.setVisibility(labelVisibleVisibilityVisibleGoneBooleanTrue);
      this.icon.setVisibility(labelVisibleVisibilityVisibleGone);
    }
    // Example: after only setClickHandler, dirtyFlags is 0x10. Since 0x10 & 0x410 is nonzero, the
    // listeners are reset. Every other mask gives 0, so no text or visibility is rewritten.
    if ((dirtyFlags & 0x410L) != 0) {
      this.itemLayout.setOnClickListener(clickHandler);
      this.badgeText.setOnClickListener(clickHandler);
      this.countText.setOnClickListener(clickHandler);
    }
    if ((dirtyFlags & 0x440L) != 0) {
      app.adapters.BindingAdapters.setText(this.badgeText, name);
    }
    if ((dirtyFlags & 0x408L) != 0) {
      app.adapters.BindingAdapters.setText(this.captionText, date);
    }
    if ((dirtyFlags & 0x600L) != 0) {
      app.adapters.BindingAdapters.setText(this.countText, count);
    }
    if ((dirtyFlags & 0x480L) != 0) {
      this.dateText.setVisibility(badgeVisibleVisibilityVisibleGone);
    }
    if ((dirtyFlags & 0x500L) != 0) {
      app.adapters.BindingAdapters.setText(this.nameText, like);
    }
    if ((dirtyFlags & 0x401L) != 0) {
      app.adapters.BindingAdapters.setText(this.titleText, subhead);
    }
  }
  // one pending-rebind bit per variable; 0x400 marks a full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id, so a generic setVariable call changes nothing and
        // values must go through the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
