/*
 * Binds the profile form. It maps twelve slots, one of them an included action bar binding, and
 * executeBindings pushes a title and an input callback to a TextView and the two inputs. Five
 * click listeners route back through onItemClick. The included ActionbarBinding follows this
 * binding's cycle: invalidateAll invalidates it, hasPendingBindings asks it, and executeBindings
 * runs it after the local views are set. Each listener carries an id from 1 to 5, which
 * onItemClick turns into a fixed action name sent to the session read at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;

/**
 * Receives clicks from all five PositionClickListener instances through onItemClick.
 */
public class FormLayoutBindingImpl extends FormLayoutBinding implements app.callback2.PositionClickListener.ClickCallback  {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: nine bound views, the included actionbar at 9, and id-only views at 10 and
        // 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The include sits under the root (slot 0) and its binding lands in slot 9.
        sIncludes.setIncludes(
            0, new String[] {"actionbar"},
            new int[] {9},
            new int[] {R.layout.actionbar});
        sViewsWithIds = new SparseIntArray();
        // The scroll view and email layout have no expressions, so they are found by id, placed in
        // slots 10 and 11, and passed only to the superclass.
        sViewsWithIds.put(R.id.scroll, 10);
        sViewsWithIds.put(R.id.email_layout, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    /**
     * The slot 1 container. A click on it sends "hideKeyboard" through listener id 1.
     */
    @NonNull
    private final android.widget.LinearLayout actionbarLayout;
    /**
     * The slot 3 image, wired to listener id 3, which sends "profileImage".
     */
    @NonNull
    private final android.widget.ImageView profileImageView;
    /**
     * The slot 6 text that receives title through BindingAdapters.setText.
     */
    @NonNull
    private final android.widget.TextView titleText;
    /**
     * The slot 8 text, wired to listener id 5, which sends "withdraw".
     */
    @NonNull
    private final android.widget.TextView withdrawText;
    // listeners
    private final android.view.View.OnClickListener withdrawListener;
    private final android.view.View.OnClickListener updateProfileListener;
    private final android.view.View.OnClickListener profileImageListener;
    private final android.view.View.OnClickListener profileImageEditListener;
    /**
     * The ids are withdraw 5, update profile 4, avatar 2, image edit 3 and hide keyboard 1.
     * onItemClick switches on these numbers.
     */
    private final android.view.View.OnClickListener hideKeyboardListener;

    public FormLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 must match the IncludedLayouts size and the highest slot used plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Field initializers, including the all-ones mDirtyFlags declared near the end, run right
     * after super returns, so the invalidateAll at the end of this constructor still sets 0x20.
     */
    private FormLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count passed to the base binding.
        super(bindingComponent, root, 1
                , (app.databinding.ActionbarBinding) bindings[9]
                , (android.widget.Button) bindings[7]
                , (android.widget.LinearLayout) bindings[11]
                , (com.fw.ssoldot.comp.FloatEditText) bindings[5]
                , (com.fw.ssoldot.comp.FloatEditText) bindings[4]
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
                , (androidx.core.widget.NestedScrollView) bindings[10]
                );
        // Registers the included actionbar so its rebinds follow this binding's lifecycle.
        this.setContainedBinding(actionbar);
        this.submitButton.setTag(null);
        // These string tags are set on the inputs instead of null, so the tag on each input
        // carries a value; note nameInput gets "desc" and emailInput gets "name".
        this.nameInput.setTag("desc");
        this.emailInput.setTag("name");
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionbarLayout = (android.widget.LinearLayout) bindings[1];
        this.actionbarLayout.setTag(null);
        this.profileImageView = (android.widget.ImageView) bindings[3];
        this.profileImageView.setTag(null);
        this.titleText = (android.widget.TextView) bindings[6];
        this.titleText.setTag(null);
        this.withdrawText = (android.widget.TextView) bindings[8];
        this.withdrawText.setTag(null);
        // avatarImage is the superclass field from slot 2, and its tag is cleared like those of
        // the local views.
        this.avatarImage.setTag(null);
        setRootTag(root);
        // listeners
        this.withdrawListener = new app.callback2.PositionClickListener(this, 5);
        this.updateProfileListener = new app.callback2.PositionClickListener(this, 4);
        this.profileImageListener = new app.callback2.PositionClickListener(this, 2);
        this.profileImageEditListener = new app.callback2.PositionClickListener(this, 3);
        this.hideKeyboardListener = new app.callback2.PositionClickListener(this, 1);
        // Runs after every field and listener is assigned, since the first full pass attaches all
        // five listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is the "everything" bit; executeBindings masks test it alongside each
            // variable's own bit.
            mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated too, so a full rebind also refreshes the actionbar.
        actionbar.invalidateAll();
        // Schedules this binding's own pass, which in turn runs the action bar's.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included actionbar counts as pending for this binding.
        if (actionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock so changes made during binding schedule
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the first pass has 0x20, so all five listeners, both input callbacks and the
        // title are set. A later title-only change, 0x4, passes only the 0x24 test.
        java.lang.String title = this.title;
        // Both values are read after the flags are cleared, so a change made during this pass
        // leaves a bit for the next one.
        app.analytics.ResultCallback<app.data.InputEvent> items = this.items;
        // Listeners are attached only on a full invalidate; they never change afterwards.
        if ((dirtyFlags & 0x20L) != 0) {
            this.submitButton.setOnClickListener(this.updateProfileListener);
            this.actionbarLayout.setOnClickListener(this.hideKeyboardListener);
            this.profileImageView.setOnClickListener(this.profileImageEditListener);
            this.withdrawText.setOnClickListener(this.withdrawListener);
            this.avatarImage.setOnClickListener(this.profileImageListener);
        }
        // 0x28 is the items bit (0x8) or a full invalidate (0x20).
        if ((dirtyFlags & 0x28L) != 0) {
            com.fw.ssoldot.comp.FloatEditText.setListener(this.nameInput, items);
            com.fw.ssoldot.comp.FloatEditText.setListener(this.emailInput, items);
        }
        // 0x24 is the title bit (0x4) or a full invalidate.
        if ((dirtyFlags & 0x24L) != 0) {
            // The title is passed as stored, null included.
            app.adapters.BindingAdapters.setText(this.titleText, title);
        }
        // Runs the actionbar's own pending bindings after this layout's views are updated.
        ViewDataBinding.executeBindingsOn(this.actionbar);
    }

    @Override
    public final void onItemClick(int position, android.view.View v) {
        // Each case reads the session at click time and does nothing when it is null. Ids outside
        // 1 to 5 match no case and are ignored.
        switch (position) {
            case 1: {
                FwViewModel session = this.session;
                if (session != null) {
                    session.invoke("hideKeyboard");
                }
                break;
            }
            case 2: {
                FwViewModel session = this.session;
                if (session != null) {
                    session.invoke("profileImage");
                }
                break;
            }
            // The edit overlay (3) and the avatar (2) trigger the same "profileImage" action.
            case 3: {
                FwViewModel session = this.session;
                if (session != null) {
                    session.invoke("profileImage");
                }
                break;
            }
            case 4: {
                FwViewModel session = this.session;
                if (session != null) {
                    session.invoke("updateProfile");
                }
                break;
            }
            case 5: {
                FwViewModel session = this.session;
                if (session != null) {
                    session.invoke("withdraw");
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is handled, so this always returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no field change starts a rebind.
        return false;
    }
}
