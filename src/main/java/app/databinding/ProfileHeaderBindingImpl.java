/*
 * Binds a profile header: five strings and one click listener are read from superclass fields and
 * written to views in executeBindings. Each input has its own dirty bit and 0x80 stands for a full
 * refresh. A pass copies and clears the flags under the lock, then writes only the views whose
 * mask matches. Visibility follows the values, so an empty follower count hides its view and an
 * empty but non-null bio hides the short text. The views found by tag are held here, while the
 * image found by id and slot 5 go to the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * List item binding that maps profile fields onto item views. The bio goes to the short text and
 * the follower count goes to the price view.
 */
public class ProfileHeaderBindingImpl extends ProfileHeaderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the image is found by id, at slot 7; slots 1 to 6 are filled from the views' binding
    // tags, so mapBindings gets 8 slots in all.
    sViewsWithIds.put(R.id.image, 7);
  }

  // views
  @NonNull
  private final LinearLayout itemLayout;

  @NonNull
  private final TextView nameView;

  @Nullable
  private final TextView longText;

  @NonNull
  private final TextView priceView;

  @Nullable
  private final ImageView shareButton;

  @Nullable
  private final TextView shortText;

  // dirty flag
  private long dirtyFlags = -1L;

  public ProfileHeaderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ProfileHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RoundedImageView) bindings[7],(TextView) bindings[5]);
    this.itemLayout = (LinearLayout) bindings[0] ;
    // The string tags "item", "comment", "share" and "like" let the shared click listener tell the
    // clicked views apart.
    this.itemLayout.setTag("item");
    this.nameView = (TextView) bindings[1] ;
    this.nameView.setTag(null);
    this.longText = (TextView) bindings[6];
    this.longText.setTag("comment");
    this.priceView = (TextView) bindings[3] ;
    this.priceView.setTag(null);
    this.shareButton = (ImageView) bindings[4];
    this.shareButton.setTag("share");
    this.shortText = (TextView) bindings[2];
    this.shortText.setTag(null);
    this.nameText.setTag("like");
    // The constructor ends with the full-refresh bit 0x80 set, so the first pass writes every
    // view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared in one locked step, so a setter that runs during the pass
      // sets its bit again for the next pass rather than losing it.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    // Each input is read once into a local, so every branch below works from the same values.
    String countText = this.bio;
    View.OnClickListener clickListener = this.clickListener;
    String nickGroup = this.nickname;
    String date = this.joinDate;
    String priceText = this.followerCount;
    String text = this.location;
    // countHidden starts true and is turned off for a null or non-empty bio. Both visibilities
    // default to 0, which is VISIBLE, and each is written only when its mask matches.
    boolean countHidden = true;
    int countVisibility = 0;
    int priceVisibility = 0;
    boolean countNotNull = false;
    // Mask 0x81 means the bio changed (0x1) or a full refresh (0x80) is pending.
    long cond = dirtyFlags & 0x81L;
    if (cond != 0) {
      if (countText != null) {
        countNotNull = true;
      }

      if (cond != 0) {
        if (countNotNull) {
          dirtyFlags |= 0x800L;
        } else {
          dirtyFlags |= 0x400L;
        }
      }
    }

    cond = dirtyFlags & 0xa0L;
    if (cond != 0) {
      // Bits 0x200 and 0x100 record which branch ran, and nothing later tests them. For example
      // "12" has length 2, so empty is false and bit 0x100 is set.
      boolean empty = (priceText != null ? priceText.length() : 0) == 0;

      if (cond != 0) {
        if (empty) {
          dirtyFlags |= 0x200L;
        } else {
          dirtyFlags |= 0x100L;
        }
      }

      // An empty or null follower count hides the price view with 8, which is GONE.
      priceVisibility = empty ? 8 : 0;
    }

    // Bit 0x800 is set only for a non-null bio. An empty bio "" hides the short text, while a null
    // bio leaves it visible.
    if ((dirtyFlags & 0x800L) == 0 || (countText != null ? countText.length() : 0) != 0) {
      countHidden = false;
    }

    // Example with bio "": bit 0x800 is set and the length test fails, so countHidden stays true
    // and countVisibility becomes 8. With "hi" the length is 2, so countHidden becomes false and
    // the visibility stays 0.
    cond = dirtyFlags & 0x81L;
    if (cond != 0) {
      if (!countNotNull) {
        countHidden = false;
      }

      if (cond != 0) {
        if (countHidden) {
          // Bits 0x2000 and 0x1000 only record the branch; no later test reads them.
          dirtyFlags |= 0x2000L;
        } else {
          dirtyFlags |= 0x1000L;
        }
      }

      if (countHidden) {
        countVisibility = 8;
      }
    }

    // Bit 0x2 is never set by the setters shown here, so the listeners are bound on a full refresh
    // or through inherited setters.
    if ((dirtyFlags & 0x82L) != 0) {
      // The same listener object is set on all four views.
      this.itemLayout.setOnClickListener(clickListener);
      this.shareButton.setOnClickListener(clickListener);
      this.longText.setOnClickListener(clickListener);
      this.nameText.setOnClickListener(clickListener);
    }

    // Bit 0x4 or a full refresh gates the nickname text.
    if ((dirtyFlags & 0x84L) != 0) {
      app.adapters.BindingAdapters.setText(this.nameView, nickGroup);
    }

    if ((dirtyFlags & 0x81L) != 0) {
      this.shortText.setVisibility(countVisibility);
      app.adapters.BindingAdapters.setText(this.shortText, countText);
    }

    if ((dirtyFlags & 0xa0L) != 0) {
      this.priceView.setVisibility(priceVisibility);
      app.adapters.BindingAdapters.setText(this.priceView, priceText);
    }

    // Bit 0x8 or a full refresh gates the join date text.
    if ((dirtyFlags & 0x88L) != 0) {
      app.adapters.BindingAdapters.setText(this.longText, date);
    }

    // Bit 0x40 or a full refresh gates the location text on nameText.
    if ((dirtyFlags & 0xc0L) != 0) {
      app.adapters.BindingAdapters.setText(this.nameText, text);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A full refresh here is 0x80 rather than 0x8, because the lower bits are taken by six
        // variables.
        dirtyFlags = 0x80L;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
