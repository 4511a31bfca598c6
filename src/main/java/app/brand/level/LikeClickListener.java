package app.brand.level;

import android.view.View;

import app.common.LinkRouter;
import app.common.ThrottledClickListener;
import app.core.UserSession;
import app.model2.TalkItem;

import com.fw.ssoldot.view.sign.UINewSignInPopup;

import kotlin.jvm.internal.Intrinsics;

/**
 * A like needs a signed-in user; otherwise the tap opens the sign-in popup instead. position is
 * the row's adapter position captured at bind time, so it can be stale after the list changes.
 */
public final class LikeClickListener extends ThrottledClickListener {

    final TalkAdapter adapter;
    final TalkItem item;
    final int position;

    LikeClickListener(
            TalkAdapter adapter,
            TalkItem item,
            int position

    ) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }


    @Override
    public void onThrottledClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        if (UserSession.getInstance().hasCurrentUser()) {
            adapter.getLikeClickListener().onLikeClick(item, position);
        } else {
            LinkRouter.getInstance().startActivityOf(adapter.getContext(), new UINewSignInPopup());

        }

    }
}
