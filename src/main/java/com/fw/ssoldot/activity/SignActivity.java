/*
 * Hosts the sign-in and sign-up popups. onCreate picks one of them from the isSignIn extra, and a
 * click on the main container or any finish closes the activity with a stay animation. Back on a
 * popup either finishes or defers to fwModule.
 */
package com.fw.ssoldot.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import ui.base.BaseActivity;

import com.fw.fw_module.PopupFragment;
import com.fw.ssoldot.R;

import java.util.List;

import app.navigation.SignNavigator;

public class SignActivity extends BaseActivity implements View.OnClickListener {
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.stay_anim, R.anim.stay_anim);
    }

    @Override
    public void onBackPressed() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();

        try {
            // The last fragment in the list is treated as the top one. An empty list makes get(-1)
            // throw, which falls through to the default back.
            Fragment fragment = fragments.get(fragments.size() - 1);

            // A PopupFragment on top finishes when isTopFragmentAllowed holds, and otherwise
            // fwModule runs; any other fragment uses the default back.
            if (fragment instanceof PopupFragment) {
                if (this.isTopFragmentAllowed()) {
                    finish();
                } else {
                    this.fwModule.execute();
                }
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_sign);
            findViewById(R.id.main_container).setOnClickListener(this);
            // The popup tags are added to the inherited allowedFragmentTags.
            this.allowedFragmentTags.add("signInPopup");
            this.allowedFragmentTags.add("signUpPopup");
            // Runs only on first creation with extras. isSignIn is read both ways, and if either
            // is true the sign-in popup is shown, otherwise the sign-up popup; without extras no
            // popup is shown.
            if (savedInstanceState == null && getIntent().getExtras() != null) {
                boolean isSignIn = getIntent().getExtras().getBoolean("isSignIn");
                boolean isSignInExtra = getIntent().getBooleanExtra("isSignIn", false);
                if (isSignIn || isSignInExtra)
                    SignNavigator.getInstance().showSignInPopup(this, null);
                else {
                    SignNavigator.getInstance().showSignUpPopup(this, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        finish();
    }
}
