/*
 * Shows the onboarding flow inside activity_onboard, and closes with a stay animation when back is
 * pressed.
 */
package com.fw.ssoldot.activity;

import android.os.Bundle;

import ui.base.BaseActivity;

import com.fw.ssoldot.R;

import app.navigation.OnBoardNavigator;

public class OnBoardActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboard);

        // Only on first creation; after a recreation the restored fragments are kept.
        if (savedInstanceState == null)
            OnBoardNavigator.getInstance().showOnBoard(this, null);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        overridePendingTransition(R.anim.stay_anim, R.anim.stay_anim);
    }
}
