/*
 * Binds one text value into a label inside a menu row and hides the label when the text is empty.
 * setText stores the value, marks bit 0x1 and requests a rebind. executeBindings then works out
 * the label's visibility and sets its text whenever that bit or the invalidate bit 0x2 is present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public class MenuTextBinding extends TextRowBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Only the menu layout has an id entry (slot 2); the label in slot 1 and the root in slot 0 are
   * mapped without one.
   */
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.menu_layout, 2);
  }

  private long dirtyFlags = -1;

  private final LinearLayout menuLayout;

  public MenuTextBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  private MenuTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[2]
        , (TextView) bindings[1]
        );
    this.menuLayout = (LinearLayout) bindings[0];
    this.menuLayout.setTag(null);
    this.label.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 2L;
    }
    requestRebind();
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
  public void setText(java.lang.String Text) {
    this.text = Text;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(161);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String text = this.text;
    java.lang.Boolean textEmpty = null;
    int labelVisibility = 0;
    if ((dirtyFlags & 0x3L) != 0) {

        // read text.equals("")
        textEmpty = (text) != null ? text.equals("") : false;
      if((dirtyFlags & 0x3L) != 0) {
        if(textEmpty) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }


        // read text.equals("") ? View.GONE : View.VISIBLE
        labelVisibility = ((textEmpty) ? (View.GONE) : (View.VISIBLE));
    }
    // Visibility and text are always applied together, so a label hidden for an empty string is
    // shown again as soon as non-empty text arrives.
    if ((dirtyFlags & 0x3L) != 0) {

      this.label.setVisibility(labelVisibility);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, text);
    }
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
