/*
 * Shows a web page for the "url" extra through WebNavigator, only on first creation so a recreated
 * activity doesn't request it again, and closes with a slide-out-to-bottom animation on back.
 */
package com.fw.ssoldot.activity;

import android.content.Intent;
import android.os.Bundle;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.Utils;

import app.navigation.WebNavigator;
import ui.base.BaseActivity;

public class WebActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        if(savedInstanceState == null) {
            WebNavigator.getInstance().showWeb(this, Utils.mapOfValues("url", getIntent().getStringExtra("url")));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.stay_anim, R.anim.slide_out_bottom);
    }
}
