/*
 * Wires a comment detail layout to its data. mapBindings collects the tagged and id'd views into a
 * slot array, which the private constructor casts and passes to the base class. The constructor
 * then creates four PositionClickListeners that report back to onItemClick, and schedules a full
 * pass. Each setter stores its value, sets one dirty bit under the lock and requests a rebind.
 * executeBindings takes and clears those bits, copies the fields, derives the id, name and
 * visibility values, and updates only the views whose bit is set, or all of them on a full rebind.
 * Clicks skip the dirty bits and call invoke on the current view model with an action name chosen
 * by position.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.BindingAdapters;
import app.analytics.ResultCallback;
import app.callback2.PositionClickListener;
import app.data.ListEvent;
import app.data.WriteEvent;
import app.model2.Comment;
import app.model2.UserProfile;
import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.CommentEditor;
import com.fw.ssoldot.comp.ListComment;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds one comment row; the four click listeners share this object as their callback and are told
 * apart by the position number passed to PositionClickListener.
 */
public class UiCommentDetailNewBindingImpl extends UiCommentDetailNewBinding implements PositionClickListener.ClickCallback {
  /**
   * No layouts are included, so mapBindings receives null here.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds;
  static {
    // Views listed here get their binding slot by id; the slot numbers 10 to 27 follow the tagged
    // slots 0 to 9, which is why mapBindings is asked for 28 slots.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(com.fw.ssoldot.R.id.scroll, 10);
    viewsWithIds.put(com.fw.ssoldot.R.id.ll_comment, 11);
    viewsWithIds.put(com.fw.ssoldot.R.id.profile_image, 12);
    viewsWithIds.put(com.fw.ssoldot.R.id.step_badge, 13);
    viewsWithIds.put(com.fw.ssoldot.R.id.ll_content, 14);
    viewsWithIds.put(com.fw.ssoldot.R.id.grade_layout, 15);
    viewsWithIds.put(com.fw.ssoldot.R.id.grade_text, 16);
    viewsWithIds.put(com.fw.ssoldot.R.id.society_text, 17);
    viewsWithIds.put(com.fw.ssoldot.R.id.ll_comment_content, 18);
    viewsWithIds.put(com.fw.ssoldot.R.id.content_text, 19);
    viewsWithIds.put(com.fw.ssoldot.R.id.image_view, 20);
    viewsWithIds.put(com.fw.ssoldot.R.id.editor_like_layout, 21);
    viewsWithIds.put(com.fw.ssoldot.R.id.editor_like_image, 22);
    viewsWithIds.put(com.fw.ssoldot.R.id.editor_like_default, 23);
    viewsWithIds.put(com.fw.ssoldot.R.id.like_button, 24);
    viewsWithIds.put(com.fw.ssoldot.R.id.iv_certification, 25);
    viewsWithIds.put(com.fw.ssoldot.R.id.back_button, 26);
    viewsWithIds.put(com.fw.ssoldot.R.id.progress_upload, 27);
    viewsWithIds.put(com.fw.ssoldot.R.id.action_layout, 28);
  }
  // one bit per bound variable; 0x100 is set by invalidateAll() and rebinds everything
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final ImageView boundImage;
  // listeners
  private final View.OnClickListener clickCallback4;
  /**
   * Each listener is built once in the constructor and attached only on a full rebind (flag
   * 0x100), so it is never re-created when a variable changes.
   */
  private final View.OnClickListener clickCallback2;
  /**
   * Attached to imageView1; position 1 makes onItemClick call invoke("clickImage").
   */
  private final View.OnClickListener clickCallback1;
  /**
   * Attached to imageView3; position 3 makes onItemClick call invoke("like").
   */
  private final View.OnClickListener clickCallback3;

  public UiCommentDetailNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 28 must cover the highest slot index used below, 27; a smaller count would leave
    // slots out of the array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, includes, viewsWithIds));
  }
  /**
   * Each slot is cast to the type the base constructor expects. If a layout change puts a
   * different view type in a slot, this throws ClassCastException at construction rather than
   * later.
   */
  private UiCommentDetailNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (CommentEditor) bindings[9]
        , (ImageView) bindings[8]
        , (RoundedImageView) bindings[20]
        , (FrameLayout) bindings[3]
        , (ImageView) bindings[26]
        , (ImageView) bindings[25]
        , (ImageView) bindings[24]
        , (ListComment) bindings[7]
        , (LinearLayout) bindings[11]
        , (LinearLayout) bindings[18]
        , (LinearLayout) bindings[27]
        , (LinearLayout) bindings[15]
        , (LinearLayout) bindings[14]
        , (RoundedImageView) bindings[22]
        , (RoundedImageView) bindings[23]
        , (RelativeLayout) bindings[21]
        , (NestedScrollView) bindings[10]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[17]
        , (TextView) bindings[16]
        , (TextView) bindings[19]
        , (RoundedImageView) bindings[12]
        , (RoundedImageView) bindings[13]
        , (TextView) bindings[1]
        , (LinearLayout) bindings[28]
        );
    // Clearing the tags marks these views as already mapped, so they are not picked up again by
    // tag later.
    this.rootLayout.setTag(null);
    this.commentEditor.setTag(null);
    this.imageView.setTag(null);
    this.imageView1.setTag(null);
    this.commentList.setTag(null);
    // Slot 2 has no field in the base class, so it is kept here for the showEditor visibility
    // switch.
    this.boundImage = (ImageView) bindings[2];
    this.boundImage.setTag(null);
    this.backButton.setTag(null);
    this.imageView3.setTag(null);
    this.scrollView.setTag(null);
    this.likeButton.setTag(null);
    // Tags the root with this binding so a later lookup on the same root returns it.
    setRootTag(root);
    // listeners
    clickCallback1 = new PositionClickListener(this, 1);
    // The number must match a case in onItemClick; a number with no case makes the click do
    // nothing.
    clickCallback2 = new PositionClickListener(this, 2);
    clickCallback3 = new PositionClickListener(this, 3);
    clickCallback4 = new PositionClickListener(this, 4);
    // Sets the full-rebind flag so the first executeBindings sets every view, including the click
    // listeners.
    invalidateAll();
  }
  @Override
  public boolean hasPendingBindings() {
    // Reads under the same lock the setters write under, so a bit set on another thread is seen
    // here.
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assignment rather than OR: 0x100 alone already makes every block in executeBindings run.
      mDirtyFlags = 0x100L;
    }
    // Only schedules executeBindings; bits set by several setter calls before it runs are handled
    // in a single pass.
    requestRebind();
  }

  @Override
  public void setComment(@Nullable Comment Comment) {
    // The field is written before its bit is set, so any pass that sees bit 0x20 also sees the new
    // comment.
    this.comment = Comment;
    synchronized (this) {
      // Each setter sets its own bit (here 0x20) so executeBindings updates only the views that
      // depend on this variable; the value passed to notifyPropertyChanged is the id of the bound
      // property.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }
  @Override
  public void setDate(@Nullable String Date) {
    // Sets bit 0x2000; executeBindings tests it together with the full-rebind bit (mask 0x2100)
    // and rewrites textView1 from the field.
    this.date = Date;
    synchronized (this) {
      mDirtyFlags |= 0x2000L;
    }
    super.requestRebind();
  }
  @Override
  public void setIsDeleted(boolean IsDeleted) {
    this.isDeleted = IsDeleted;
    synchronized (this) {
      // Bit 0x4000; on the next pass true sets likeButton to GONE and false sets it to VISIBLE.
      mDirtyFlags |= 0x4000L;
    }
    super.requestRebind();
  }
  @Override
  public void setLikeCount(int LikeCount) {
    this.likeCount = LikeCount;
    synchronized (this) {
      // Bit 0x8000; a count of 12 becomes the text "12" in textView2.
      mDirtyFlags |= 0x8000L;
    }
    super.requestRebind();
  }
  @Override
  public void setEditorListener(@Nullable ResultCallback<WriteEvent> EditorList) {
    // Bit 0x10; the next pass hands this value, null included, to CommentEditor.setOnSendListener.
    this.writeCallback = EditorList;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }
  @Override
  public void setUserName(@Nullable String UserImageUrl) {
    // Bit 0x40; the value goes to backButton through BindingAdapters.bindValue.
    this.userName = UserImageUrl;
    synchronized (this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }
  @Override
  public void setShowEditor(boolean ShowStep) {
    // Bit 0x4; both true and false trigger the three visibility updates.
    this.showEditor = ShowStep;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(77);
    super.requestRebind();
  }
  @Override
  public void setEditorImage(@Nullable String EditorImage) {
    // Bit 0x8; the string is bound into imageView3.
    this.editorImage = EditorImage;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(110);
    super.requestRebind();
  }
  @Override
  public void setCommentListener(@Nullable ResultCallback<ListEvent> CommentList) {
    // Bit 0x2; the next pass passes it to ListComment.bindListener on commentList.
    this.listCallback = CommentList;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(112);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable FwViewModel ClickHandler) {
    // Bit 0x1 has no block of its own in executeBindings; onItemClick reads this field directly
    // when a click arrives.
    this.viewModel = ClickHandler;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }

  // callback impls
  @Override
  public final void onItemClick(int position, View callbackArg_0) {
    // The clickHandler field is read at click time, so a handler set after binding is still used;
    // with no handler set the click is ignored.
    switch(position) {
      // Position 1 comes from clickCallback1, which is attached to imageView1.
      case 1: {
        // Copying the field to a local means the null check and the call use the same reference,
        // even if setViewModel runs between them.
        FwViewModel viewModel = this.viewModel;
        boolean clickHandlerJavaLangObjectNull;
        clickHandlerJavaLangObjectNull = (viewModel) != (null);

        if (clickHandlerJavaLangObjectNull) {

          viewModel.invoke("clickImage");
        }
        break;
      }
      // Position 2 comes from the listener attached to scrollView.
      case 2: {
        FwViewModel viewModel = this.viewModel;
        boolean clickHandlerJavaLangObjectNull;
        clickHandlerJavaLangObjectNull = (viewModel) != (null);

        if (clickHandlerJavaLangObjectNull) {

          viewModel.invoke("reply");
        }
        break;
      }
      // Position 3 comes from the listener attached to imageView3.
      case 3: {
        FwViewModel viewModel = this.viewModel;
        boolean clickHandlerJavaLangObjectNull;
        clickHandlerJavaLangObjectNull = (viewModel) != (null);

        if (clickHandlerJavaLangObjectNull) {

          viewModel.invoke("like");
        }
        break;
      }
      // Position 4 comes from the listener attached to imageView.
      case 4: {
        FwViewModel viewModel = this.viewModel;
        boolean clickHandlerJavaLangObjectNull;
        clickHandlerJavaLangObjectNull = (viewModel) != (null);

        if (clickHandlerJavaLangObjectNull) {

          viewModel.invoke("edit");
        }
        break;
      }
    }
  }
  /**
   * Bit map: 0x1 view model, 0x2 list callback, 0x4 showEditor, 0x8 editor image, 0x10 write
   * callback, 0x20 comment, 0x40 user name, 0x2000 date, 0x4000 isDeleted, 0x8000 like count. Each
   * view block tests its own bit ORed with 0x100, so a full rebind runs every block.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Taking and clearing the flags under the lock means a setter that runs during binding sets
      // fresh bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Most fields are copied to locals once, after the flags are taken; date, isDeleted and
    // likeCount are read from the fields where they are used below.
    ResultCallback<ListEvent> listCallback = this.listCallback;
    boolean showEditor = this.showEditor;
    java.lang.String editorImage = this.editorImage;
    ResultCallback<WriteEvent> writeCallback = this.writeCallback;
    Comment comment = this.comment;
    java.lang.String userName = this.userName;
    // Defaults used when the comment block does not run or the comment or its user is null: no
    // name and id 0.
    java.lang.String commentUserName = null;
    int commentId = 0;
    UserProfile commentUser = null;
    int showStepInt3Show1Gone8 = 0;
    boolean showStepInvShowJavaLangBooleanNull2 = false;
    int showStepInvShowJavaLangBooleanNullShow0Gone8 = 0;

    // 0x104 is the showStep bit plus the full-rebind bit; boundImage shows when showStep is true,
    // the like and reply views show when it is false, so they are never visible together.
    if ((dirtyFlags & 0x104L) != 0) {
        showStepInt3Show1Gone8 = ((showEditor)) ? (View.VISIBLE) : (View.GONE);
      if((dirtyFlags & 0x104L) != 0) {
        if(showEditor) {
            // These higher bits record which branch was taken; nothing below reads them.
            dirtyFlags |= 0x400L;
        }
        else {
            dirtyFlags |= 0x200L;
        }
      }

        showStepInvShowJavaLangBooleanNull2 = (!(showEditor));

        showStepInvShowJavaLangBooleanNullShow0Gone8 = ((showStepInvShowJavaLangBooleanNull2)) ? (View.VISIBLE) : (View.GONE);
      if((dirtyFlags & 0x104L) != 0) {
        if(showStepInvShowJavaLangBooleanNull2) {
            dirtyFlags |= 0x1000L;
        }
        else {
            dirtyFlags |= 0x800L;
        }
      }
    }
    if ((dirtyFlags & 0x120L) != 0) {
        // With a null comment the id stays 0 and the user name stays null, and both are still
        // passed on below, which clears the old row's values.
        if (comment != null) {
            commentId = comment.getId();
            commentUser = comment.getUser();
        }
        // commentUser is still null when the comment was null, so this one check covers both
        // cases.
        if (commentUser != null) {
            commentUserName = commentUser.getName();
        }
    }
    // Runs when the write callback changes or on a full rebind.
    if ((dirtyFlags & 0x110L) != 0) {
        CommentEditor.setOnSendListener(this.commentEditor, writeCallback);
    }
    // Listeners are attached only on a full rebind because they never change after construction.
    if ((dirtyFlags & 0x100L) != 0) {
        this.imageView.setOnClickListener(clickCallback4);
        this.imageView1.setOnClickListener(clickCallback1);
        this.imageView3.setOnClickListener(clickCallback3);
        this.scrollView.setOnClickListener(clickCallback2);
    }
    // Runs when the list callback changes or on a full rebind.
    if ((dirtyFlags & 0x102L) != 0) {
        ListComment.bindListener(this.commentList, listCallback);
    }
    if ((dirtyFlags & 0x120L) != 0) {
        // The child list is keyed by this comment's id, so it must be refreshed whenever the
        // comment changes.
        ListComment.setParentIdOf(this.commentList, commentId);
        // The author's name is shown in the name text (the like button is an image).
        BindingAdapters.bindValue(this.userNameText, commentUserName);
    }
    if ((dirtyFlags & 0x104L) != 0) {
        this.boundImage.setVisibility(showStepInt3Show1Gone8);
        this.imageView3.setVisibility(showStepInvShowJavaLangBooleanNullShow0Gone8);
        this.scrollView.setVisibility(showStepInvShowJavaLangBooleanNullShow0Gone8);
    }
    // Runs on a user name change (0x40) or a full rebind.
    if ((dirtyFlags & 0x140L) != 0) {
        BindingAdapters.bindValue(this.backButton, userName);
    }
    // Runs on an editor image change (0x8) or a full rebind.
    if ((dirtyFlags & 0x108L) != 0) {
        BindingAdapters.bindValue(this.imageView3, editorImage);
    }
    // Example: after setDate("x") the flags hold 0x2000; 0x2000 & 0x2100 is non-zero, so textView1
    // is set to "x".
    if ((dirtyFlags & 0x2100L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView1, this.date);
    }
    // The text is always replaced, so a count of 0 shows "0" rather than clearing the view.
    if ((dirtyFlags & 0x8100L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, String.valueOf(this.likeCount));
    }
    if ((dirtyFlags & 0x4100L) != 0) {
        // a deleted comment keeps its text as a placeholder but can no longer be liked
        this.likeButton.setVisibility(this.isDeleted ? View.GONE : View.VISIBLE);
    }
  }

    /**
     * Returns false for every id, so values can only be set through the typed setters above.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * The local field count passed to the base class is 0, so no observable fields are registered
     * and there is nothing to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
