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
import d0.e_2;

// Binding class for the article detail screen.
public class ArticleDetailBinding4 extends CommentPageBinding2 implements PositionClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl, 19);
        sViewsWithIds.put(R.id.scroll, 20);
        sViewsWithIds.put(R.id.summary, 21);
        sViewsWithIds.put(R.id.background_image, 22);
        sViewsWithIds.put(R.id.follow_layout, 23);
        sViewsWithIds.put(R.id.wv_text, 24);
        sViewsWithIds.put(R.id.editor_image, 25);
    }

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
    private long dirtyFlags = -1;
    private final CoordinatorLayout rootLayout;

    private final TextView subtitleText;
    private final TextView titleText;

    public ArticleDetailBinding4(DataBindingComponent bindingComponent, View view) {
        // 26 slots: tagged views 0 to 18 plus id-mapped views 19 to 25.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 26, sIncludes, sViewsWithIds));
    }

    private ArticleDetailBinding4(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot indices here must stay in step with the layout tags and with sViewsWithIds; a
        // mismatch causes a ClassCastException at construction.
        super(bindingComponent, view, 0, (Actionbar) bindings[18], (ImageView) bindings[22], (CommentEditor) bindings[17], (ImageView) bindings[25], (LinearLayout) bindings[23], (ImageView) bindings[6], (ImageView) bindings[5], (ImageView) bindings[7], (ListComment) bindings[16], (ListMore) bindings[13], (RelativeLayout) bindings[19], (NestedScrollView) bindings[20], (RelativeLayout) bindings[21], (TextView) bindings[9], (TextView) bindings[12], (WebView) bindings[24]);

        this.actionbar.setTag(null);
        this.addComment.setTag(null);
        this.followButton.setTag(null);
        this.likeButton.setTag(null);
        this.locationButton.setTag(null);

        this.commentList.setTag(null);
        this.moreList.setTag(null);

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
        this.editorName.setTag(null);
        this.moreByText.setTag(null);

        setRootTag(view);

        // The integer ids passed here are the sourceId values switched on in onItemClick.
        this.linkClickListener = new PositionClickListener(this, 4);
        this.shareClickListener = new PositionClickListener(this, 5);
        this.followClickListener = new PositionClickListener(this, 2);
        this.likeClickListener = new PositionClickListener(this, 1);
        this.locationClickListener = new PositionClickListener(this, 3);
        // Listeners are created before invalidateAll so the first binding pass can attach them.
        invalidateAll();
    }

    @Override
    public void setArticle(TabBarConfig article) {
        this.article = article;

        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setAuthor(String author) {
        this.author = author;

        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setComments(ResultCallback<WriteEvent> comments) {
        this.comments = comments;

        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setOnLikeClick(ResultCallback<ListEvent> onLikeClick) {
        this.onLikeClick = onLikeClick;

        synchronized (this) {
            dirtyFlags |= 0x08L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;

        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setBody(String body) {
        this.body = body;

        synchronized (this) {
            dirtyFlags |= 0x01L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setReply(String reply) {
        this.reply = reply;

        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public void setOnMoreClick(ResultCallback<ListEvent> onMoreClick) {
        this.onMoreClick = onMoreClick;

        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setDate(String date) {
        this.date = date;

        synchronized (this) {
            dirtyFlags |= 0x02L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    public void setTime(String time) {
        this.time = time;

        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }

    @Override
    public void setUser(FwViewModel user) {
        this.user = user;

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
                FwViewModel userViewModel = this.user;
                boolean isUserNoOp = (userViewModel != null) ? true : false;
                if (isUserNoOp) {
                    userViewModel.invoke("like");
                }
                break;
            }
            case 2: {
                FwViewModel userViewModel = this.user;
                boolean isUserNoOp = (userViewModel != null) ? true : false;
                if (isUserNoOp) {
                    userViewModel.invoke("follow", view);
                }
                break;
            }
            case 3: {
                FwViewModel userViewModel = this.user;
                boolean isUserNoOp = (userViewModel != null) ? true : false;
                if (isUserNoOp) {
                    userViewModel.invoke("location", view);
                }
                break;
            }
            case 4: {
                FwViewModel userViewModel = this.user;
                boolean isUserNoOp = (userViewModel != null) ? true : false;
                if (isUserNoOp) {
                    userViewModel.invoke("link");
                }
                break;
            }
            case 5: {
                FwViewModel userViewModel = this.user;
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

        String body = this.body;
        String date = this.date;
        ResultCallback<ListEvent> onLikeClick = this.onLikeClick;
        ResultCallback<ListEvent> onMoreClick = this.onMoreClick;
        ResultCallback<WriteEvent> comments = this.comments;
        String title = this.title;
        String reply = this.reply;
        String time = this.time;
        String author = this.author;
        TabBarConfig article = this.article;

        String editorLabelText = null;
        String moreByTextText = null;
        boolean dateLengthIsZero = false;
        boolean replyLengthIsZero = false;
        int subtitleTargetVisibility = 0;
        int authorVisibility = 0;
        int dateLengthIsZeroDynamic = 0;
        int replyLengthIsZeroDynamic = 0;

        if ((dirtyFlags & 0x801L) != 0) {
            // Both strings use body as their format argument, so a change of body refreshes the
            // editor label and the more-by text together.
            editorLabelText = this.editorLabel.getResources().getString(R.string.syvevioDetail_editor, body);
            moreByTextText = this.moreByText.getResources().getString(R.string.syvevioDetail_moreBy, body);
        }

        if ((dirtyFlags & 0x802L) != 0) {
            // Despite its name this only tests for null; an empty string is caught later by the
            // length check under bit 0x4000.
            dateLengthIsZero = (date == null);
            if ((dirtyFlags & 0x802L) != 0) {
                if (dateLengthIsZero) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        }

        if ((dirtyFlags & 0x880L) != 0) {
            replyLengthIsZero = (reply == null);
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
            if (date != null) {
                dateLength = date.length();
            }
            if (dateLength == 0) {
                dateLengthIsZeroDynamic = 1;
            }
        }

        if ((dirtyFlags & 0x1000L) != 0) {
            int replyLength = 0;
            if (reply != null) {
                replyLength = reply.length();
            }
            if (replyLength == 0) {
                replyLengthIsZeroDynamic = 1;
            }
        }

        // A null reply and an empty reply both hide the subtitle label and text.
        if ((dirtyFlags & 0x880L) != 0) {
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
            Actionbar.attachController(actionbar, article);
        }

        if ((dirtyFlags & 0x820L) != 0) {
            CommentEditor.setOnSendListener(addComment, comments);
        }

        // Click listeners and the editor hint are fixed, so they are set only on a full
        // invalidate.
        if ((dirtyFlags & 0x800L) != 0) {
            this.followButton.setOnClickListener(followClickListener);
            this.likeButton.setOnClickListener(likeClickListener);
            this.locationButton.setOnClickListener(locationClickListener);

            this.shareButton.setOnClickListener(shareClickListener);
            this.subtitleText.setOnClickListener(linkClickListener);
            // Formats the editor string with an empty argument to give a hint with no name in it.
            e_2.e(editorHintText, editorHintText.getResources().getString(R.string.syvevioDetail_editor, ""));
        }

        if ((dirtyFlags & 0x808L) != 0) {
            ListComment.bindListener(commentList, onLikeClick);
        }

        if ((dirtyFlags & 0x810L) != 0) {
            ListMore.bindListener(moreList, onMoreClick);
        }

        if ((dirtyFlags & 0x900L) != 0) {
            // titleText shows time, not title; title goes to metaText below.
            e_2.e(titleText, time);
        }

        if ((dirtyFlags & 0x880L) != 0) {
            this.subtitleLabel.setVisibility(subtitleTargetVisibility);
            this.subtitleText.setVisibility(subtitleTargetVisibility);
            e_2.e(subtitleText, reply);
        }

        if ((dirtyFlags & 0xa00L) != 0) {
            e_2.e(summaryText, author);
        }

        if ((dirtyFlags & 0x802L) != 0) {
            this.authorText.setVisibility(authorVisibility);
            e_2.e(authorText, date);
        }

        if ((dirtyFlags & 0x801L) != 0) {
            e_2.e(editorLabel, editorLabelText);
            e_2.e(editorName, body);
            e_2.e(moreByText, moreByTextText);
        }

        if ((dirtyFlags & 0x840L) != 0) {
            e_2.e(metaText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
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
            // 0x800 is part of every mask in executeBindings, so this rebinds everything.
            dirtyFlags = 0x800L;
        }
        requestRebind();
    }
}
