/*
 * Walks the user through onboarding pages in a vertical RecyclerView that a PagerSnapHelper snaps
 * one page at a time. After each snap, SnapScrollListener reports the page position and the
 * handler swaps the bottom control. On inner pages the iv_next arrow scrolls one page on; on the
 * last page tv_done closes the screen. The page count comes from the adapter's bold text list, and
 * the close icon finishes the activity from any page.
 */
package com.fw.ssoldot.view.limited;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import app.limited.detail.OnBoardingAdapter;

import com.fw.ssoldot.R;

import kotlin.jvm.internal.Intrinsics;

import app.common.SnapScrollListener;


public final class UILimitedOnboarding extends AppCompatActivity {
    private OnBoardingAdapter onBoardingAdapter;

    /**
     * Static accessor that lets the anonymous snap listener read the private adapter field.
     */
    public static final OnBoardingAdapter getOnBoardingAdapter(UILimitedOnboarding onboarding) {
        return onboarding.onBoardingAdapter;
    }

    private static final void onCloseClick(UILimitedOnboarding activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    /**
     * Requires onBoardingAdapter to be set, which onCreate does first.
     */
    private final void setupRecyclerView() {
        RecyclerView recyclerView = this.findViewById(R.id.rv_onboarding);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        OnBoardingAdapter adapter = this.onBoardingAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onBoardingRvAdapter");
            adapter = null;
        }

        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.ui_limited_on_boarding);
        this.onBoardingAdapter = new OnBoardingAdapter(this);
        this.setupRecyclerView();
        final UILimitedOnboarding onboarding = this;
        // PagerSnapHelper makes scrolling stop on one item at a time, so there is a single snap
        // position to report.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(this.findViewById(R.id.rv_onboarding));
        this.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onCloseClick(onboarding, view);
            }
        });
        ((RecyclerView)this.findViewById(R.id.rv_onboarding)).addOnScrollListener(new SnapScrollListener(snapHelper, 0, true, new SnapScrollListener.SnapPositionListener() {
            @Override
            public void onSnapPositionChanged(final int position) {
                // Example with three bold texts: positions 0 and 1 give nextPosition 1 and 2, so
                // the arrow shows; position 2 gives 3, equal to the size, so tv_done shows.
                int nextPosition = position + 1;
                OnBoardingAdapter adapter = UILimitedOnboarding.getOnBoardingAdapter(UILimitedOnboarding.this);
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onBoardingRvAdapter");
                    adapter = null;
                }
                // On the last page the next arrow gives way to the finishing text
                if (nextPosition == adapter.getBoldTexts().size()) {
                    findViewById(R.id.iv_next).setVisibility(View.GONE);
                    final TextView doneView = onboarding.findViewById(R.id.tv_done);
                    doneView.setVisibility(View.VISIBLE);
                    doneView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            finishOnboarding(onboarding, view);
                        }
                    });
                } else {
                    // Hides tv_done again when the user scrolls back from the last page.
                    findViewById(R.id.tv_done).setVisibility(View.GONE);
                    final ImageView nextView = findViewById(R.id.iv_next);
                    nextView.setVisibility(View.VISIBLE);
                    // A new listener on each snap captures the current position; from page 1 a tap
                    // smooth-scrolls to page 2, and the next snap report then updates the controls
                    // again.
                    nextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            goToNextPage(onboarding, position, view);
                        }
                    });
                }

            }

            private static final void finishOnboarding(UILimitedOnboarding activity, View view) {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
            }

            // smoothScrollToPosition animates the move, and PagerSnapHelper settles it on the
            // target page.
            private static final void goToNextPage(UILimitedOnboarding activity, int position, View view) {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((RecyclerView)activity.findViewById(R.id.rv_onboarding)).smoothScrollToPosition(position + 1);
            }
        }));
    }
}
