/*
 * Fills a confirmation screen from two bound values. The title string is formatted into a string
 * resource and shown in one text view, and the spinner configuration is attached to the action
 * bar, while the view model setter only stores its value. Setters mark dirty bits, and
 * executeBindings consumes them and applies only the parts whose masks are hit; bit 0x8 forces
 * both parts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.BindingAdapters;
import app.model.SpinnerConfig;
import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.Actionbar;

/**
 * Binds the reset-password screen: the action bar config and the confirmation text built from the
 * email.
 */
public class UiResetPasswordSuccessBindingImpl extends UiResetPasswordSuccessBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * There is no id table, so the three slots hold only views that have bindings.
   */
  @Nullable
  private static final SparseIntArray viewsWithIds = null;
  /**
   * Starting at -1 makes every bit set, so the binding counts as pending until its first pass.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final CoordinatorLayout coordinator;
  @NonNull
  private final TextView emailText;

  public UiResetPasswordSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot 0 is the coordinator root, slot 1 the text view and slot 2 the action bar.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }
  private UiResetPasswordSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Actionbar) bindings[2]
        );
    this.actionbar.setTag(null);
    this.coordinator = (CoordinatorLayout) bindings[0];
    this.coordinator.setTag(null);
    this.emailText = (TextView) bindings[1];
    this.emailText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Returning inside the synchronized block still releases the lock, so the flag read is made
      // under the same lock the setters use.
      return mDirtyFlags != 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 is the full-rebind bit; 0xa is email plus full, 0xc is actionbarModel plus full.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public void setSpinnerConfig(@Nullable SpinnerConfig ActionbarModel) {
    this.spinnerConfig = ActionbarModel;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    // The numbers 4 and 58 are the property ids reported for the spinner config and the title.
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  @Override
  public void setTitle(@Nullable String Email) {
    this.title = Email;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(58);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable FwViewModel ClickHandler) {
    // Only stores the handler: no view depends on it, so no rebind is requested.
    this.viewModel = ClickHandler;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String title = this.title;
    SpinnerConfig spinnerConfig = this.spinnerConfig;
    // Stays null unless the title bit or the full bit is set, and in that case the same mask also
    // binds it below.
    java.lang.String emailTextResourcesGetStringR0String1EmailText = null;

    if ((dirtyFlags & 0xaL) != 0) {
        // The email is filled into the reset_password_success_email string resource; a null email
        // is passed into the format as it is.
        emailTextResourcesGetStringR0String1EmailText = emailText.getResources().getString(com.fw.ssoldot.R.string.reset_password_success_email, title);
    }
    // For example, setTitle alone gives flags 0x2: the 0xa checks pass and the text is rebuilt,
    // while the 0xc check fails and the action bar is left as it is. After invalidateAll the flags
    // are 0x8 and both parts run.
    if ((dirtyFlags & 0xcL) != 0) {
        Actionbar.attachController(this.actionbar, spinnerConfig);
    }
    // The text is built and set under the same mask, so a change to actionbarModel alone does not
    // reformat it.
    if ((dirtyFlags & 0xaL) != 0) {
        BindingAdapters.bindValue(this.emailText, emailTextResourcesGetStringR0String1EmailText);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is rejected, so values must go through the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }
}
