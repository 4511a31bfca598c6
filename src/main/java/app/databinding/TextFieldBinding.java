/*
 * Binds a labelled text field. The title, hint and subtitle setters store their value, set dirty
 * bits 0x1, 0x2 and 0x4, notify a property id and request a rebind, while invalidateAll sets 0x8.
 * executeBindings drains the bits under the lock. It then applies the hint to the edit text, the
 * title and its visibility to the label, and the subtitle to the counter text, each guarded by a
 * mask of its own bit plus the invalidation bit. The extra bits added during the pass only record
 * which branch each null check took.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public class TextFieldBinding extends CompLabelEditTextBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clear_button, 4);
  }

  // views
  @NonNull
  private final ConstraintLayout constraintRoot;

  // dirty flag
  private long dirtyFlags = -1L;

  public TextFieldBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private TextFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 1 to 3 are the tagged label, edit text and counter; slot 4 is the clear button found
    // by id, whose tag is left untouched.
    super(bindingComponent, root, 0, (EditText) bindings[2],(TextView) bindings[1],(TextView) bindings[3],(ImageButton) bindings[4]);
    this.editText.setTag(null);
    this.constraintRoot = (ConstraintLayout) bindings[0] ;
    this.constraintRoot.setTag(null);
    this.labelText.setTag(null);
    this.counterText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setHint(@Nullable String hint) {
    this.hint = hint;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.title = title;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(106);
    super.requestRebind();
  }

  @Override
  public void setSubtitle(@Nullable String subtitle) {
    this.subtitle = subtitle;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(154);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    String counterValue = null;
    String hint = this.hint;
    String title = this.title;
    String subtitle = this.subtitle;
    // Mask 0x9 means the title changed or everything was invalidated; the added 0x200 or 0x100
    // records whether the title is null.
    long titleVisibility = dirtyFlags & 0x9L;
    boolean labelTextHidden = true;
    int labelTextVisibility = 0;
    boolean titleNull = false;
    if (titleVisibility != 0) {
      if (title == null) {
        titleNull = true;
      } else {
        titleNull = false;
      }

      if (titleVisibility != 0) {
        if (titleNull) {
          dirtyFlags |= 0x200L;
        } else {
          dirtyFlags |= 0x100L;
        }
      }
    }

    // Mask 0xc is the subtitle bit plus the invalidation bit; sub records a null subtitle.
    long subtitleCheck = dirtyFlags & 0xcL;
    boolean sub = false;
    if (subtitleCheck != 0) {
      sub = subtitle == null;
      if (subtitleCheck != 0) {
        if (sub) {
          dirtyFlags |= 0x20L;
        } else {
          dirtyFlags |= 0x10L;
        }
      }
    }

    // Length is tested only for a non-null value: bit 0x100 means the title is not null and 0x10
    // means the subtitle is not null.
    boolean titleEmpty = (dirtyFlags & 0x100L) != 0 && (title != null ? title.length() : 0) == 0;
    boolean counterEmpty = (dirtyFlags & 0x10L) != 0 && (subtitle != null ? subtitle.length() : 0) == 0;

    long counterCheck = dirtyFlags & 0xcL;
    if (counterCheck != 0) {
      // A null subtitle counts as empty too, so both null and zero-length subtitles take the empty
      // branch; when neither the subtitle nor invalidation is dirty, counterEmpty is reset to
      // false.
      if (sub) {
        counterEmpty = true;
      }

      if (counterCheck != 0) {
        if (counterEmpty) {
          dirtyFlags |= 0x800L;
        } else {
          dirtyFlags |= 0x400L;
        }
      }
    } else {
      counterEmpty = false;
    }

    if ((dirtyFlags & 0x9L) != 0) {
      if (!titleNull) {
        // labelTextHidden starts true, so a null title hides the label; a title of "" also hides
        // it with View.GONE (8), while "Name" leaves it View.VISIBLE (0).
        labelTextHidden = titleEmpty;
      }

      if ((dirtyFlags & 0x9L) != 0) {
        if (labelTextHidden) {
          dirtyFlags |= 0x80L;
        } else {
          dirtyFlags |= 0x40L;
        }
      }

      if (labelTextHidden) {
        labelTextVisibility = 8;
      }
    }

    counterCheck = dirtyFlags & 0xcL;
    if (counterCheck != 0) {
      // A null or empty subtitle is written as an empty string, so the counter never receives
      // null.
      counterValue = counterEmpty ? "" : subtitle;
    }

    // Mask 0xa means the hint changed or everything was invalidated.
    if ((dirtyFlags & 0xaL) != 0) {
      this.editText.setHint(hint);
    }

    if ((dirtyFlags & 0x9L) != 0) {
      app.adapters.BindingAdapters.setText(this.labelText, title);
      this.labelText.setVisibility(labelTextVisibility);
    }

    if (counterCheck != 0) {
      app.adapters.BindingAdapters.setText(this.counterText, counterValue);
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
        // Only the invalidation bit is needed, because every guard mask includes 0x8.
        dirtyFlags = 0x8L;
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
