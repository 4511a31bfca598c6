/*
 * A full-screen activity with a transparent status bar that asks whether an item should be
 * private. It returns the answer in a boolean "isPrivate" extra. The private button returns true
 * and the divider returns false. Both paths go through finishWithResult, and finish() is
 * overridden to replace the closing transition.
 */
package com.fw.ssoldot.view.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.fw.ssoldot.R;

import ui.base.BaseActivity;
import app.common.ThrottledClickListener;
import app.databinding.PricePrivateItemBinding;

import java.util.Objects;

public final class UIItemOpenPrivate extends BaseActivity {
    public static final Companion Companion = new Companion();

    private PricePrivateItemBinding binding;

    private final PricePrivateItemBinding getBinding() {

        return Objects.requireNonNull(binding);
    }

    /**
     * The static helpers take the activity explicitly and only forward to finishWithResult.
     */
    private static final void setResultPrivate(UIItemOpenPrivate activity, boolean isPrivate) {

        activity.finishWithResult(isPrivate);
    }

    private static final void onCloseClicked(UIItemOpenPrivate activity, View v) {

        activity.finishWithResult(false);
    }

    /**
     * The result code is RESULT_OK for both answers, so callers must read the "isPrivate" extra
     * rather than the result code to tell them apart.
     */
    private final void finishWithResult(boolean isPrivate) {

        Intent intent = new Intent();
        intent.putExtra("isPrivate", isPrivate);

        setResult(Activity.RESULT_OK, intent);

        finish();
    }

    @Override public void finish() {

        super.finish();

        // Called right after super.finish() so the stay animation replaces the default exit
        // transition.
        overridePendingTransition(R.anim.stay_anim, R.anim.stay_anim);
    }

    @Override
    protected void onCreate(@org.jetbrains.annotations.Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN draws the content under the transparent status bar, and
        // LIGHT_STATUS_BAR switches the status bar icons to dark.
        getWindow().getDecorView().setSystemUiVisibility(View
            .SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View
            .SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        binding = PricePrivateItemBinding.inflate(getLayoutInflater());

        setContentView(getBinding().getRoot());

        // The divider acts as the close area. It uses a plain listener, while the private button
        // below goes through ThrottledClickListener.
        getBinding().divider.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onCloseClicked(UIItemOpenPrivate.this, view);
            }
        });


        getBinding().privateButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                setResultPrivate(UIItemOpenPrivate.this, true);
            }
        });
    }

    public static final class Companion {
        private Companion() {

        }
    }
}
