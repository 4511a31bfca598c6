/*
 * Implements the article detail binding. Each setter stores its variable, ORs one bit into
 * dirtyFlags and requests a rebind, and executeBindings takes and clears the bits under the lock
 * before updating only the views whose masks match. Null and empty checks on date and reply are
 * staged through extra bits added to the local copy of the flags, and these decide text
 * visibility. Five PositionClickListener instances call back into onItemClick by id, which
 * forwards the click as a named action to the user view model. invalidateAll sets 0x800, present
 * in every mask, and the constructor calls it after creating the listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.analytics.ResultCallback;
import app.callback2.PositionClickListener;
import app.data.ListEvent;
import app.data.WriteEvent;
import app.model.TabBarConfig;
import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.Actionbar;
import com.fw.ssoldot.comp.CommentEditor;
import com.fw.ssoldot.comp.ListComment;
import com.fw.ssoldot.comp.ListMore;
import androidx.databinding.adapters.TextViewBindingAdapter;

// Binding class for the article detail screen.
public class UiSyvevioDetailBindingImpl extends UiSyvevioDetailBinding implements PositionClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These untagged views are found by id: rl becomes bottomBar, scroll scrollView, summary
        // emptyLayout, background_image brandLogo, follow_layout brandContainer, wv_text webView
        // and editor_image detailImage.
        sViewsWithIds.put(R.id.rl, 19);
        sViewsWithIds.put(R.id.scroll, 20);
        sViewsWithIds.put(R.id.summary, 21);
        sViewsWithIds.put(R.id.background_image, 22);
        sViewsWithIds.put(R.id.follow_layout, 23);
        sViewsWithIds.put(R.id.wv_text, 24);
        sViewsWithIds.put(R.id.editor_image, 25);
    }

    /**
     * The five click listeners are final and created once in the constructor; executeBindings sets
     * them only under 0x800.
     */
    private final View.OnClickListener shareClickListener;
    private final ImageView shareButton;
    private final View.OnClickListener likeClickListener;
    private final View.OnClickListener linkClickListener;
    private final View.OnClickListener followClickListener;
    private final View.OnClickListener locationClickListener;
    private final TextView editorHintText;
    private final TextView authorText;
    private final TextView subtitleLabel;
    private final TextView summaryText;
    private final TextView editorLabel;
    private final TextView metaText;
    /**
     * Bits are 0x1 body, 0x2 date, 0x4 user, 0x8 like callback, 0x10 article action, 0x20
     * comments, 0x40 title, 0x80 reply, 0x100 time, 0x200 author, 0x400 article and 0x800 all.
     * Starting at -1 sets every bit until the constructor's invalidateAll replaces it with 0x800.
     */
    private long dirtyFlags = -1;
    private final CoordinatorLayout rootLayout;

    private final TextView subtitleText;
    private final TextView titleText;

    public UiSyvevioDetailBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 26 slots: tagged views 0 to 18 plus id-mapped views 19 to 25.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 26, sIncludes, sViewsWithIds));
    }

    private UiSyvevioDetailBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot indices here must stay in step with the layout tags and with sViewsWithIds; a
        // mismatch causes a ClassCastException at construction.
        super(bindingComponent, view, 0, (Actionbar) bindings[18], (ImageView) bindings[22], (CommentEditor) bindings[17], (ImageView) bindings[25], (LinearLayout) bindings[23], (ImageView) bindings[6], (ImageView) bindings[5], (ImageView) bindings[7], (ListComment) bindings[16], (ListMore) bindings[13], (RelativeLayout) bindings[19], (NestedScrollView) bindings[20], (RelativeLayout) bindings[21], (TextView) bindings[9], (TextView) bindings[12], (WebView) bindings[24]);

        // Binding tags are cleared on each tagged view once mapBindings has used them.
        this.tabBar.setTag(null);
        this.commentInput.setTag(null);
        this.followView.setTag(null);
        this.likeView.setTag(null);
        this.statsView.setTag(null);

        this.commentList.setTag(null);
        this.moreList.setTag(null);

        // Views with no public field in the parent are kept here, taken from slots 0 to 4, 8, 10,
        // 11, 14 and 15.
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);

        this.subtitleLabel = (TextView) bindings[10];
        this.subtitleLabel.setTag(null);
        this.subtitleText = (TextView) bindings[11];
        this.subtitleText.setTag(null);

        this.shareButton = (ImageView) bindings[14];
        this.shareButton.setTag(null);
        this.summaryText = (TextView) bindings[15];
        this.summaryText.setTag(null);

        this.authorText = (TextView) bindings[2];
        this.authorText.setTag(null);
        this.editorLabel = (TextView) bindings[3];
        this.editorLabel.setTag(null);
        this.metaText = (TextView) bindings[4];
        this.metaText.setTag(null);

        this.editorHintText = (TextView) bindings[8];
        this.editorHintText.setTag(null);
        this.countText.setTag(null);
        this.replyCount.setTag(null);

        setRootTag(view);

        // The integer ids passed here are the sourceId values switched on in onItemClick.
        this.linkClickListener = new PositionClickListener(this, 4);
        // Listener 1 is later set on likeView, 2 on followView, 3 on statsView, 4 on subtitleText
        // and 5 on shareButton.
        this.shareClickListener = new PositionClickListener(this, 5);
        this.followClickListener = new PositionClickListener(this, 2);
        this.likeClickListener = new PositionClickListener(this, 1);
        this.locationClickListener = new PositionClickListener(this, 3);
        // Listeners are created before invalidateAll so the first binding pass can attach them.
        invalidateAll();
    }

    /**
     * Every setter follows this pattern: store the field, OR its own bit, notify the property id,
     * then request a rebind. For example, setArticle gives 0x400, which matches mask 0xc00 and
     * reattaches the action bar controller.
     */
    @Override
    public void setArticle(TabBarConfig article) {
        this.mArticle = article;

        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setAuthor(String author) {
        this.mAuthor = author;

        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setComments(ResultCallback<WriteEvent> comments) {
        this.mComments = comments;

        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setOnLikeClick(ResultCallback<ListEvent> onLikeClick) {
        this.mOnLikeClick = onLikeClick;

        synchronized (this) {
            dirtyFlags |= 0x08L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;

        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setBody(String body) {
        this.mBody = body;

        synchronized (this) {
            dirtyFlags |= 0x01L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setReply(String reply) {
        this.mReply = reply;

        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public void setOnArticleAction(ResultCallback<ListEvent> onMoreClick) {
        // This value is kept in mOnReplyClick and reaches moreList through mask 0x810.
        this.mOnReplyClick = onMoreClick;

        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setDate(String date) {
        this.mDate = date;

        synchronized (this) {
            dirtyFlags |= 0x02L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    public void setTime(String time) {
        this.mTime = time;

        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }

    /**
     * Bit 0x4 appears in no mask of executeBindings. The user is read only when a click arrives,
     * so the pass this requests rebinds nothing for it.
     */
    @Override
    public void setUser(FwViewModel user) {
        this.mUser = user;

        synchronized (this) {
            dirtyFlags |= 0x04L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Every action is dropped while user is null; a click before setUser does nothing.
        switch (sourceId) {
            case 1: {
                FwViewModel userViewModel = this.mUser;
                // isUserNoOp is true when a user is present, and only then is the action invoked.
                boolean isUserNoOp = (userViewModel != null) ? true : false;
                if (isUserNoOp) {
                    userViewModel.invoke("like");
                }
                break;
            }
            case 2: {
                FwViewModel userViewModel = this.mUser;
                boolean isUserNoOp = (userViewModel != null) ? true : false;
                if (isUserNoOp) {
                    // Follow and location pass the clicked view along with the action name; like,
                    // link and share pass the name only.
                    userViewModel.invoke("follow", view);
                }
                break;
            }
            case 3: {
                FwViewModel userViewModel = this.mUser;
                boolean isUserNoOp = (userViewModel != null) ? true : false;
                if (isUserNoOp) {
                    userViewModel.invoke("location", view);
                }
                break;
            }
            case 4: {
                FwViewModel userViewModel = this.mUser;
                boolean isUserNoOp = (userViewModel != null) ? true : false;
                if (isUserNoOp) {
                    userViewModel.invoke("link");
                }
                break;
            }
            case 5: {
                FwViewModel userViewModel = this.mUser;
                boolean isUserNoOp = (userViewModel != null) ? true : false;
                if (isUserNoOp) {
                    userViewModel.invoke("share");
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // The fields are copied to locals after the lock is released, so the whole pass works from
        // one read of each.
        String mBody = this.mBody;
        String mDate = this.mDate;
        ResultCallback<ListEvent> mOnLikeClick = this.mOnLikeClick;
        ResultCallback<ListEvent> mOnReplyClick = this.mOnReplyClick;
        ResultCallback<WriteEvent> mComments = this.mComments;
        String mTitle = this.mTitle;
        String mReply = this.mReply;
        String mTime = this.mTime;
        String mAuthor = this.mAuthor;
        TabBarConfig mArticle = this.mArticle;

        // These defaults stand for a skipped group, since each local is used only under the same
        // mask that computes it.
        String editorLabelText = null;
        String moreByTextText = null;
        boolean dateLengthIsZero = false;
        boolean replyLengthIsZero = false;
        int subtitleTargetVisibility = 0;
        int authorVisibility = 0;
        int dateLengthIsZeroDynamic = 0;
        int replyLengthIsZeroDynamic = 0;

        // 0x801 is the body bit or invalidate-all. For example, after setBody alone the snapshot
        // is 0x1, which matches this block and the body text block at the end.
        if ((dirtyFlags & 0x801L) != 0) {
            // Both strings use body as their format argument, so a change of body refreshes the
            // editor label and the more-by text together.
            editorLabelText = this.editorLabel.getResources().getString(R.string.syvevioDetail_editor, mBody);
            moreByTextText = this.replyCount.getResources().getString(R.string.syvevioDetail_moreBy, mBody);
        }

        if ((dirtyFlags & 0x802L) != 0) {
            // Despite its name this only tests for null; an empty string is caught later by the
            // length check under bit 0x4000.
            dateLengthIsZero = (mDate == null);
            if ((dirtyFlags & 0x802L) != 0) {
                if (dateLengthIsZero) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        }

        // Reply goes through the same staging as date: null adds 0x2000 and non-null adds 0x1000,
        // which enables the length check below.
        if ((dirtyFlags & 0x880L) != 0) {
            replyLengthIsZero = (mReply == null);
            if ((dirtyFlags & 0x880L) != 0) {
                if (replyLengthIsZero) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        }

        // 0x4000 is set above only for a non-null date, so the length is measured only then; e.g.
        // "" gives length 0 and hides the author text.
        if ((dirtyFlags & 0x4000L) != 0) {
            int dateLength = 0;
            if (mDate != null) {
                dateLength = mDate.length();
            }
            if (dateLength == 0) {
                dateLengthIsZeroDynamic = 1;
            }
        }

        // For example, reply "" is non-null, so 0x1000 is set, the length is 0 and
        // replyLengthIsZeroDynamic becomes 1.
        if ((dirtyFlags & 0x1000L) != 0) {
            int replyLength = 0;
            if (mReply != null) {
                replyLength = mReply.length();
            }
            if (replyLength == 0) {
                replyLengthIsZeroDynamic = 1;
            }
        }

        // A null reply and an empty reply both hide the subtitle label and text.
        if ((dirtyFlags & 0x880L) != 0) {
            // A null reply never reached the length check, so its null flag is folded in here.
            if (replyLengthIsZero) {
                replyLengthIsZeroDynamic = 1;
            }
            if ((dirtyFlags & 0x880L) != 0) {
                if (replyLengthIsZeroDynamic != 0) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }

            // e.g. reply "abc" gives VISIBLE; reply null or "" gives GONE.
            subtitleTargetVisibility = (replyLengthIsZeroDynamic != 0) ? View.GONE : View.VISIBLE;
        }

        // Tracing date: null gives dateLengthIsZero true and 0x8000, skips the length check, and
        // is folded in here to give GONE. "x" gives 0x4000, length 1 and VISIBLE.
        if ((dirtyFlags & 0x802L) != 0) {
            if (dateLengthIsZero) {
                dateLengthIsZeroDynamic = 1;
            }
            if ((dirtyFlags & 0x802L) != 0) {
                if (dateLengthIsZeroDynamic != 0) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            // authorText is hidden for a null or empty date; the date also becomes its text.
            authorVisibility = (dateLengthIsZeroDynamic != 0) ? View.GONE : View.VISIBLE;
        }

        // 0xc00 is the article bit 0x400 plus invalidate-all 0x800.
        if ((dirtyFlags & 0xc00L) != 0) {
            Actionbar.attachController(tabBar, mArticle);
        }

        // 0x820 is the comments bit or invalidate-all.
        if ((dirtyFlags & 0x820L) != 0) {
            CommentEditor.setOnSendListener(commentInput, mComments);
        }

        // Click listeners and the editor hint are fixed, so they are set only on a full
        // invalidate.
        if ((dirtyFlags & 0x800L) != 0) {
            // The follow, like and location listeners go to the three image views; share and link
            // go to shareButton and subtitleText.
            this.followView.setOnClickListener(followClickListener);
            this.likeView.setOnClickListener(likeClickListener);
            this.statsView.setOnClickListener(locationClickListener);

            this.shareButton.setOnClickListener(shareClickListener);
            this.subtitleText.setOnClickListener(linkClickListener);
            // Formats the editor string with an empty argument to give a hint with no name in it.
            TextViewBindingAdapter.setText(editorHintText, editorHintText.getResources().getString(R.string.syvevioDetail_editor, ""));
        }

        // 0x808 is the like callback bit or invalidate-all; that callback goes to the comment
        // list.
        if ((dirtyFlags & 0x808L) != 0) {
            ListComment.bindListener(commentList, mOnLikeClick);
        }

        // 0x810 is the article action bit or invalidate-all.
        if ((dirtyFlags & 0x810L) != 0) {
            ListMore.bindListener(moreList, mOnReplyClick);
        }

        // 0x900 is the time bit or invalidate-all.
        if ((dirtyFlags & 0x900L) != 0) {
            // titleText shows time, not title; title goes to metaText below.
            TextViewBindingAdapter.setText(titleText, mTime);
        }

        if ((dirtyFlags & 0x880L) != 0) {
            // Label and text share one visibility, computed in the 0x880 block above.
            this.subtitleLabel.setVisibility(subtitleTargetVisibility);
            this.subtitleText.setVisibility(subtitleTargetVisibility);
            // subtitleText gets the reply itself even when the visibility above hides it.
            TextViewBindingAdapter.setText(subtitleText, mReply);
        }

        // 0xa00 is the author bit or invalidate-all; author is shown in summaryText.
        if ((dirtyFlags & 0xa00L) != 0) {
            TextViewBindingAdapter.setText(summaryText, mAuthor);
        }

        if ((dirtyFlags & 0x802L) != 0) {
            this.authorText.setVisibility(authorVisibility);
            // authorText gets the raw date after its visibility is set.
            TextViewBindingAdapter.setText(authorText, mDate);
        }

        // 0x801 is the body bit or invalidate-all; body appears raw in countText and formatted in
        // the two strings built earlier.
        if ((dirtyFlags & 0x801L) != 0) {
            TextViewBindingAdapter.setText(editorLabel, editorLabelText);
            TextViewBindingAdapter.setText(countText, mBody);
            TextViewBindingAdapter.setText(replyCount, moreByTextText);
        }

        // 0x840 is the title bit or invalidate-all.
        if ((dirtyFlags & 0x840L) != 0) {
            TextViewBindingAdapter.setText(metaText, mTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the local bits are checked; no child binding is contained.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Replacing the flags rather than ORing drops pending setter bits, which 0x800 already
        // covers.
        synchronized (this) {
            // 0x800 is part of every mask in executeBindings, so this rebinds everything.
            dirtyFlags = 0x800L;
        }
        // requestRebind schedules the pass in which executeBindings reads the 0x800 bit.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so variables are set only through the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked; the parent was given a local field count of 0.
        return false;
    }
}
