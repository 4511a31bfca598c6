/*
 * Shows a static description screen with a back button; while open it is registered in
 * SearchHistory's activity list, and it closes with a non-moving transition.
 */
package com.fw.ssoldot.view.common;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import ui.base.BaseKeyboardActivity;

import com.fw.ssoldot.R;

import app.common.SearchHistory;

import app.databinding.SocietyDescriptionBinding;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

public final class UISocietyDescription extends BaseKeyboardActivity {
   private SocietyDescriptionBinding binding;

   private SocietyDescriptionBinding getBinding() {
      SocietyDescriptionBinding current = this.binding;
      // Throws if called before onCreate sets the binding.
      Intrinsics.checkNotNull(current);
      return current;
   }

    @Override
    public void finish() {
        super.finish();
        Collection activities = SearchHistory.INSTANCE.getActivities();
        // Removes the last history entry only when that entry is this activity, so closing a
        // screen that is not on top leaves the list unchanged.
        if (activities != null && !activities.isEmpty() && Intrinsics.areEqual(SearchHistory.INSTANCE.getActivities().get(SearchHistory.INSTANCE.getActivities().size() - 1), this)) {
            SearchHistory.INSTANCE.getActivities().remove(SearchHistory.INSTANCE.getActivities().size() - 1);
        }

        // Uses the same stay animation for enter and exit, so the screens do not visibly slide.
        this.overridePendingTransition(R.anim.stay_anim, R.anim.stay_anim);
    }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.getWindow().setStatusBarColor(Color.TRANSPARENT);
      // Content draws under the transparent status bar, and the light-status-bar flag asks for
      // dark status icons.
      this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      this.binding = SocietyDescriptionBinding.inflate(this.getLayoutInflater());
      this.setContentView(this.getBinding().getRoot());
      // Added on create and removed in finish (or when destroyed without finish, as on a rotation),
      // so the history follows the order of open screens.
      SearchHistory.INSTANCE.addActivity(this);
      this.getBinding().backButton.setOnClickListener((event) -> onBackClick(this, event));
   }

    private static void onBackClick(UISocietyDescription activity, View e) {
        activity.finish();
    }
}
