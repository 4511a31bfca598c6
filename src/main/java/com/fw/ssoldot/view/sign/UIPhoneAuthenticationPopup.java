/*
 * Offers phone authentication in a popup that adds itself to the shared SearchHistory activity
 * list on creation and removes itself on finish. The underlined "read more" text opens the
 * explanation screen on top. The auth button opens the authentication screen with "isAuth" true
 * and closes the popup.
 */
package com.fw.ssoldot.view.sign;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import ui.base.BaseKeyboardActivity;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.Utils;

import java.util.Collection;
import java.util.Objects;

import app.common.SearchHistory;


public final class UIPhoneAuthenticationPopup extends BaseKeyboardActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_phone_authentication_popup);

        SearchHistory.INSTANCE.addActivity(this);
        SpannableString text = new SpannableString(Utils.getStringByName(this, "read_more"));
        // The span runs from index 0 to the string's length, so the whole label is underlined.
        text.setSpan(new UnderlineSpan(), 0, text.length(), 0);

        ((TextView) findViewById(R.id.readMoreText)).setText(text);

        findViewById(R.id.closeArea).setOnClickListener(view -> onCloseClick());
        findViewById(R.id.readMoreText).setOnClickListener(view -> onReasonClick());
        findViewById(R.id.authButton).setOnClickListener(view -> onAuthClick());
    }

    @Override
    public void finish() {
        Utils.hideActivityKeyboard(this);
        super.finish();

        SearchHistory history = SearchHistory.INSTANCE;
        Collection<?> activities = history.getActivities();
        // Only the last entry is checked: the popup is removed when it is on top of the list, and
        // nothing is removed if another activity was added after it or the list is null or empty.
        if (!(activities == null || activities.isEmpty())) {
            if (Objects.equals(history.getActivities().get(history
                    .getActivities().size() - 1), this)
            ) {
                history.getActivities()
                    .remove(history.getActivities().size() - 1);
            }
        }
        overridePendingTransition(R.anim.stay_anim, R.anim.stay_anim);
    }

    private void onCloseClick() {
        finish();
    }

    private void onReasonClick() {
        startActivity(new Intent(this, UIPhoneAuthenticationReason.class));
    }

    private void onAuthClick() {
        Intent intent = new Intent(this, UIPhoneAuthentication.class);
        intent.putExtra("isAuth", true);
        startActivity(intent);

        finish();
    }
}
