/*
 * Drives a profile page whose visible section depends on two flags. editable shows or hides a
 * sign-in layout, and when editable is true, loading picks between a guest layout and a member
 * layout. The editable, loading and bio setters each set a dirty bit, notify observers and request
 * a rebind. executeBindings takes and clears those bits under the lock, computes visibilities,
 * updates only the views whose bits are set, and then runs the four included item bindings.
 * hasPendingBindings and invalidateAll also reach those four children.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.makeramen.roundedimageview.RoundedImageView;

import app.analytics.ResultCallback;
import app.data.ListEvent;

import com.fw.fw_module.FwViewModel;

/**
 * Shows guest, member and sign-in layouts, chosen from editable and loading, plus a bio and four
 * included item rows.
 */
public class UiNewMypageBindingImpl extends UiNewMypageBinding {

    /**
     * Index 0 in setIncludes is the root that the four includes sit under.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 19 slots. Slots 6 to 9 each inflate ui_mypage_item, and each becomes a
        // SimpleItemBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, new String[]{"ui_mypage_item", "ui_mypage_item", "ui_mypage_item", "ui_mypage_item"},
                new int[]{6, 7, 8, 9}, new int[]{com.fw.ssoldot.R.layout.ui_mypage_item, com.fw.ssoldot.R.layout.ui_mypage_item,
                com.fw.ssoldot.R.layout.ui_mypage_item, com.fw.ssoldot.R.layout.ui_mypage_item});
        // Ids for slots 10 to 18. Slots 1 to 5 are not in this table or in the includes, so
        // mapBindings finds them by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fw.ssoldot.R.id.ll_profile, 10);
        sViewsWithIds.put(com.fw.ssoldot.R.id.profileImage, 11);
        sViewsWithIds.put(com.fw.ssoldot.R.id.tv_my_grade, 12);
        sViewsWithIds.put(com.fw.ssoldot.R.id.tv_require_sign_in, 13);
        sViewsWithIds.put(com.fw.ssoldot.R.id.ll_actionbar, 14);
        sViewsWithIds.put(com.fw.ssoldot.R.id.iv_alarm, 15);
        sViewsWithIds.put(com.fw.ssoldot.R.id.ll_new_alarm, 16);
        sViewsWithIds.put(com.fw.ssoldot.R.id.view_divider_1, 17);
        sViewsWithIds.put(com.fw.ssoldot.R.id.view_divider_2, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    @NonNull
    private final android.widget.LinearLayout mGuestLayout;
    @NonNull
    private final android.widget.LinearLayout mMemberLayout;
    @Nullable
    private final android.widget.LinearLayout mSignInLayout;
    /**
     * Starts with every bit set, but invalidateAll in the constructor replaces it with 0x1000
     * before the first pass.
     */
    private long mDirtyFlags = -1L;

    public UiNewMypageBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    /**
     * Slots 2 and 4 are tagged text views. Slot 4 becomes nameView, and slot 2 becomes statView,
     * which later receives the bio text.
     */
    private UiNewMypageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The included bindings at slots 6 to 9 are passed first, in the order the superclass
        // expects.
        super(bindingComponent, root, 4
                , (SimpleItemBinding) bindings[6]
                , (SimpleItemBinding) bindings[7]
                , (SimpleItemBinding) bindings[8]
                , (SimpleItemBinding) bindings[9]
                , (ImageView) bindings[15]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[10]
                , (RoundedImageView) bindings[11]
                , (TextView) bindings[4]
                , (TextView) bindings[12]
                , (TextView) bindings[2]
                , (TextView) bindings[13]
                , (View) bindings[17]
                , (View) bindings[18]
        );

        // Registering the included bindings lets executeBindingsOn, hasPendingBindings and
        // invalidateAll reach them.
        setContainedBinding(this.itemOne);
        setContainedBinding(this.itemTwo);
        setContainedBinding(this.itemThree);
        setContainedBinding(this.itemFour);

        // The root and the three section layouts are kept here because the superclass constructor
        // has no parameter for them.
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mGuestLayout = (android.widget.LinearLayout) bindings[1];
        this.mGuestLayout.setTag(null);
        this.mMemberLayout = (android.widget.LinearLayout) bindings[3];
        this.mMemberLayout.setTag(null);
        this.mSignInLayout = (android.widget.LinearLayout) bindings[5];
        this.mSignInLayout.setTag(null);

        // bioView and statView are the text views that receive values, so their tags are cleared
        // as well.
        this.bioView.setTag(null);
        this.statView.setTag(null);
        setRootTag(root);
        // Runs last, so the first pass sees every field and child binding in place.
        invalidateAll();
    }

    @Override
    public void setLoading(boolean Loading) {
        this.loading = Loading;
        synchronized (this) {
            // Bits: editable 0x10, loading 0x20, bio 0x40, full refresh 0x1000.
            mDirtyFlags |= 0x20L;
        }
        // Observers hear about the change at once, while the views update only on the later pass
        // requested next.
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public void setEditable(boolean Editable) {
        this.editable = Editable;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    public void setItems(@Nullable ResultCallback<ListEvent> Items) {
        // items and nickname are stored without a dirty bit, so changing them alone never redraws.
        this.items = Items;
    }

    @Override
    public void setNickname(@Nullable String Nickname) {
        this.nickname = Nickname;
    }

    @Override
    public void setBio(@Nullable String Bio) {
        this.bio = Bio;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    /**
     * Like items and nickname, the session is stored without a dirty bit or notification.
     */
    @Override
    public void setSession(@Nullable FwViewModel Session) {
        this.session = Session;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then zeroing under one lock means a setter running during this pass sets
            // a fresh bit and gets another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so every branch below sees the same values.
        final boolean editable = this.editable;
        final boolean loading = this.loading;
        final String bio = this.bio;
        // 0x1030 is full refresh 0x1000, editable 0x10 and loading 0x20.
        long editableLayoutFlags = dirtyFlags & 0x1030L;
        // Kept in a local so the guest layout falls back to GONE when editable is false.
        int goneVisibility = View.GONE;
        int signInLayoutVisibility;
        // Example: a pass after setEditable(false) alone has dirty bits 0x10, and 0x10 & 0x1030 is
        // nonzero. The else branch adds 0x8000 and 0x80000, editableFlags is 0x10, notEditable is
        // true, and the sign-in layout becomes VISIBLE.
        if (editableLayoutFlags != 0) {
            if (editableLayoutFlags != 0) {
                if (editable) {
                    // The extra high bits record which branch was taken. Later blocks test these
                    // bits instead of reading editable again.
                    dirtyFlags = dirtyFlags | 0x10000L | 0x100000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x8000L | 0x80000L;
                }
            }
            long editableFlags = dirtyFlags & 0x1010L;
            if (editableFlags != 0) {
                boolean notEditable = !editable;
                if (editableFlags != 0) {
                    dirtyFlags |= notEditable ? 0x400000L : 0x200000L;
                }
                // The sign-in layout is visible only when editable is false.
                signInLayoutVisibility = notEditable ? View.VISIBLE : View.GONE;
            } else {
                // Zero placeholders here and below are never applied, because each setVisibility
                // call is gated by the same bits that would have produced a real value.
                signInLayoutVisibility = 0;
            }
        } else {
            signInLayoutVisibility = 0;
        }
        int guestLoadingVisibility;
        int memberLoadingVisibility;
        // 0x10000 and 0x100000 are set only on the editable branch, so the loading work is skipped
        // when editable is false.
        if ((dirtyFlags & 0x110000L) != 0) {
            if ((dirtyFlags & 0x10000L) != 0) {
                dirtyFlags |= loading ? 0x40000L : 0x20000L;
            }
            long loadingFlags = dirtyFlags & 0x100000L;
            if (loadingFlags != 0) {
                boolean notLoading = !loading;
                if (loadingFlags != 0) {
                    dirtyFlags |= notLoading ? 0x4000L : 0x2000L;
                }
                guestLoadingVisibility = notLoading ? View.VISIBLE : View.GONE;
            } else {
                guestLoadingVisibility = 0;
            }
            // With editable true and loading false, member is GONE and guest VISIBLE. With loading
            // true, member is VISIBLE and guest GONE.
            memberLoadingVisibility = (dirtyFlags & 0x10000L) != 0 && !loading ? View.GONE : View.VISIBLE;
        } else {
            memberLoadingVisibility = 0;
            guestLoadingVisibility = 0;
        }
        // This is the same mask as editableLayoutFlags. The high bits added above do not overlap
        // it, so both tests agree.
        long layoutFlags = dirtyFlags & 0x1030L;
        int guestLayoutVisibility;
        int memberLayoutVisibility;
        if (layoutFlags != 0) {
            // both layouts stay hidden unless editable; then loading decides which one shows
            guestLayoutVisibility = editable ? guestLoadingVisibility : goneVisibility;
            memberLayoutVisibility = editable ? memberLoadingVisibility : View.GONE;
        } else {
            guestLayoutVisibility = 0;
            memberLayoutVisibility = 0;
        }
        if (layoutFlags != 0) {
            this.mGuestLayout.setVisibility(guestLayoutVisibility);
            this.mMemberLayout.setVisibility(memberLayoutVisibility);
        }
        // 0x1010 leaves out the loading bit, so a loading change never touches the sign-in layout.
        if ((dirtyFlags & 0x1010L) != 0) {
            this.mSignInLayout.setVisibility(signInLayoutVisibility);
        }
        // The same bio text is set on both bio views.
        if ((dirtyFlags & 0x1040L) != 0) {
            TextViewBindingAdapter.setText(this.bioView, bio);
            TextViewBindingAdapter.setText(this.statView, bio);
        }
        // The included rows run after this binding's own views, on every pass, even when no local
        // bit is dirty.
        executeBindingsOn(itemOne);
        executeBindingsOn(itemTwo);
        executeBindingsOn(itemThree);
        executeBindingsOn(itemFour);
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own bits are checked first under the lock. The children are asked only
        // after the lock is released.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child counts as pending for the whole page.
        if (itemOne.hasPendingBindings()) {
            return true;
        }
        if (itemTwo.hasPendingBindings()) {
            return true;
        }
        if (itemThree.hasPendingBindings()) {
            return true;
        }
        if (itemFour.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full refresh also invalidates the four rows, so they redraw on the same pass.
            mDirtyFlags = 0x1000L;
        }
        // The children are marked dirty before requestRebind, so they already have work when the
        // scheduled pass reaches executeBindingsOn.
        itemOne.invalidateAll();
        itemTwo.invalidateAll();
        itemThree.invalidateAll();
        itemFour.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; variables are set only through the typed setters above.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is ever reported here.
        return false;
    }
}
