/*
 * Binds one comment-list row. The two constructors hand the inflated views to the parent class's
 * fields. Each setter stores a variable, sets its own bit in dirtyFlags and requests a rebind.
 * executeBindings then pushes only the flagged values into views. Bit 0x400 means "everything", so
 * invalidateAll, called at the end of construction, makes the first pass refresh every view.
 * dirtyFlags is touched only inside synchronized(this), so setters may run while a pass takes and
 * clears the pending bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.BindingAdapters;
import app.analytics.ResultCallback;
import app.data.ListAction;
import app.data.ListEvent;
import app.model2.Comment;
import app.model2.UserProfile;

import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.ListComment;
import com.makeramen.roundedimageview.RoundedImageView;

public class CommentBinding extends CompListCommentFixItemBinding  {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views found by resource ID rather than by binding tag, mapped to slots 9 to 27 of the bindings
   * array; slots 0 to 8 hold the tagged views whose tags the constructor later clears.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_comment_fix, 9);
    sViewsWithIds.put(R.id.view_editor_fix_line, 10);
    sViewsWithIds.put(R.id.tv_editor_fix, 11);
    sViewsWithIds.put(R.id.cl_comment, 12);
    sViewsWithIds.put(R.id.ll_comment, 13);
    sViewsWithIds.put(R.id.userImage, 14);
    sViewsWithIds.put(R.id.userImage_border_step, 15);
    sViewsWithIds.put(R.id.ll_content, 16);
    sViewsWithIds.put(R.id.ll_comment_top, 17);
    sViewsWithIds.put(R.id.tv_step, 18);
    sViewsWithIds.put(R.id.tv_society, 19);
    sViewsWithIds.put(R.id.ll_comment_content, 20);
    sViewsWithIds.put(R.id.tv_text, 21);
    sViewsWithIds.put(R.id.image, 22);
    sViewsWithIds.put(R.id.rl_editor_like, 23);
    sViewsWithIds.put(R.id.riv_editor_like, 24);
    sViewsWithIds.put(R.id.riv_editor_like_none, 25);
    sViewsWithIds.put(R.id.iv_editor_like, 26);
    sViewsWithIds.put(R.id.iv_certification, 27);
  }

  /**
   * Starts with every bit set, so hasPendingBindings already reports true before the constructor's
   * invalidateAll narrows it to 0x400.
   */
  private long dirtyFlags = -1;

  public CommentBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a 28-slot array, one slot per bound view, from the layout tags and the ID
    // table above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }
  /**
   * Each cast takes a fixed slot and passes it in the superclass's parameter order, so renumbered
   * slots or reordered parameters fail at run time with a ClassCastException.
   */
  private CommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[12]
        , (ImageView) bindings[8]
        , (RoundedImageView) bindings[22]
        , (FrameLayout) bindings[3]
        , (ImageView) bindings[27]
        , (ImageView) bindings[26]
        , (ImageView) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (LinearLayout) bindings[13]
        , (LinearLayout) bindings[20]
        , (LinearLayout) bindings[9]
        , (LinearLayout) bindings[17]
        , (LinearLayout) bindings[16]
        , (ListComment) bindings[7]
        , (RoundedImageView) bindings[24]
        , (RoundedImageView) bindings[25]
        , (RelativeLayout) bindings[23]
        , (TextView) bindings[4]
        , (TextView) bindings[11]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[19]
        , (TextView) bindings[18]
        , (TextView) bindings[21]
        , (RoundedImageView) bindings[14]
        , (RoundedImageView) bindings[15]
        , (TextView) bindings[1]
        , (TextView) bindings[10]
        );
    // Clears the tags that mapBindings used to find the tagged views; the ListAction tags are only
    // set later, on the first full rebind.
    this.profileImage.setTag(null);
    this.mediaContainer.setTag(null);
    this.moreIcon.setTag(null);
    this.contentLayout.setTag(null);
    this.commentList.setTag(null);
    this.nameText.setTag(null);
    this.likeCountText.setTag(null);
    this.replyCountText.setTag(null);
    this.timeText.setTag(null);
    setRootTag(root);

    // Queues the first pass with only the full-refresh bit set.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any nonzero bit, including the initial all-ones value, means a pass is still owed.
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces the bits rather than ORing them, since 0x400 alone already selects every branch
      // in executeBindings.
      dirtyFlags = 0x400L;
    }
    requestRebind();
  }

  @Override
  public void setLikeListener(View.OnClickListener LikeListener) {
    // Stored in moreListener under bit 0x40; executeBindings attaches it to the profile image, the
    // media container and the like count text.
    this.moreListener = LikeListener;
    synchronized(this) {
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Override
  public void setReplyListener(View.OnClickListener ReplyListener) {
    this.likeListener = ReplyListener;
  }
  @Override
  public void setLabelText(java.lang.String LabelText) {
    // Stored in contentText under bit 0x80; executeBindings writes it into nameText.
    this.contentText = LabelText;
    synchronized(this) {
      dirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }
  @Override
  public void setSelected(boolean Selected) {
    // Bit 0x4 drives the visibility swap in executeBindings between moreIcon and the two count
    // texts.
    this.selected = Selected;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(77);
    super.requestRebind();
  }
  @Override
  public void setUserInfo(Comment UserInfo) {
    // Bit 0x1 drives the user-name lookup whose result ends up in timeText.
    this.userInfo = UserInfo;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(102);
    super.requestRebind();
  }
  @Override
  public void setContentText(java.lang.String ContentText) {
    // Stored in labelText under bit 0x200; executeBindings writes it into likeCountText.
    this.labelText = ContentText;
    synchronized(this) {
      dirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(108);
    super.requestRebind();
  }
  @Override
  public void setListener(ResultCallback<ListEvent> CommentItems) {
    // Bit 0x2 rebinds this callback onto commentList through ListComment.bindListener.
    this.commentItems = CommentItems;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(112);
    super.requestRebind();
  }
  @Override
  public void setItemType(int ItemType) {
    // Bit 0x10 passes the value to ListComment.setParentIdOf for commentList.
    this.itemType = ItemType;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(124);
    super.requestRebind();
  }
  @Override
  public void setMoreListener(View.OnClickListener MoreListener) {
    // Stored in replyListener under bit 0x20; executeBindings attaches it only to replyCountText.
    this.replyListener = MoreListener;
    synchronized(this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(132);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the pending bits in one locked step, so a setter that runs while views are
    // being updated marks a fresh pass instead of having its bit wiped.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Each variable is read once into a local, so one pass works from a single consistent set of
    // values.
    Comment userInfo = this.userInfo;
    ResultCallback<ListEvent> commentItems = this.commentItems;
    boolean selected = this.selected;
    int itemType = this.itemType;
    android.view.View.OnClickListener replyListener = this.replyListener;
    android.view.View.OnClickListener moreListener = this.moreListener;
    java.lang.String contentText = this.contentText;
    java.lang.String labelText = this.labelText;
        // read userInfo.getUser().getName(), null while either is missing
        java.lang.String userInfoUserName = null;
        // read selected ? View.VISIBLE : View.GONE
        int selectedViewVISIBLEViewGONE = 0;
        // read selected ? View.GONE : View.VISIBLE
        int selectedViewGONEViewVISIBLE = 0;

    // Each test pairs a variable's bit with 0x400. For example, after only setSelected, dirtyFlags
    // is 0x4: 0x4 & 0x404 passes, but 0x4 & 0x401 is 0, so the name lookup and the timeText update
    // are skipped.
    if((dirtyFlags & 0x401L) != 0) {
          // read userInfo != null ? userInfo.getUser() : null
          UserProfile userInfoUser = null;
          // A missing comment or a missing user leaves the name null, and that null is still
          // passed to BindingAdapters.setText below.
          if (userInfo != null) {
            userInfoUser = userInfo.getUser();
          }
          if (userInfoUser != null) {
            userInfoUserName = userInfoUser.getName();
          }
    }
    // When selected is true, moreIcon is VISIBLE and likeCountText and replyCountText are GONE;
    // when false, it is the reverse, so only one of the two groups shows.
    if((dirtyFlags & 0x404L) != 0) {
      if((dirtyFlags & 0x404L) != 0) {
        if(selected) {
          dirtyFlags |= 0x1000L;
        }
        else {
          dirtyFlags |= 0x800L;
        }
      }
      if((dirtyFlags & 0x404L) != 0) {
        if(selected) {
          dirtyFlags |= 0x2000L;
        }
        else {
          dirtyFlags |= 0x4000L;
        }
      }

          // read selected ? View.VISIBLE : View.GONE
          selectedViewVISIBLEViewGONE = ((selected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
          // read selected ? View.GONE : View.VISIBLE
          selectedViewGONEViewVISIBLE = ((selected) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // One listener serves all three views; the different ListAction tags set below let a shared
    // listener read which view was clicked.
    if ((dirtyFlags & 0x440L) != 0) {
      this.profileImage.setOnClickListener(moreListener);
      this.mediaContainer.setOnClickListener(moreListener);
      this.likeCountText.setOnClickListener(moreListener);
    }
    // Runs only on a full refresh, since no setter sets 0x400; these tags stay in place until the
    // next invalidateAll.
    if ((dirtyFlags & 0x400L) != 0) {
      this.profileImage.setTag(ListAction.EDIT);
      this.mediaContainer.setTag(ListAction.IMAGE);
      this.likeCountText.setTag(ListAction.LIKE);
    }
    // Both visibility values were computed above under the same 0x404 test, so they are set
    // whenever this branch runs.
    if ((dirtyFlags & 0x404L) != 0) {
      this.moreIcon.setVisibility(selectedViewVISIBLEViewGONE);
      this.likeCountText.setVisibility(selectedViewGONEViewVISIBLE);
      this.replyCountText.setVisibility(selectedViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x402L) != 0) {
      ListComment.bindListener(this.commentList, commentItems);
    }
    if ((dirtyFlags & 0x410L) != 0) {
      ListComment.setParentIdOf(this.commentList, itemType);
    }
    if ((dirtyFlags & 0x480L) != 0) {
      BindingAdapters.setText(this.nameText, contentText);
    }
    if ((dirtyFlags & 0x600L) != 0) {
      BindingAdapters.setText(this.likeCountText, labelText);
    }
    if ((dirtyFlags & 0x420L) != 0) {
      this.replyCountText.setOnClickListener(replyListener);
    }
    // timeText receives the comment's user name, which is null when either object is absent.
    if ((dirtyFlags & 0x401L) != 0) {
      BindingAdapters.setText(this.timeText, userInfoUserName);
    }
  }

    /**
     * Returns false for every id, so variables can be set only through the typed setters above.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are tracked (a local field count of 0 is passed up), so a field change
     * never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
