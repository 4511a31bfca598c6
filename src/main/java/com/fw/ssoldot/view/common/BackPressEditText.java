/*
 * An EditText that tells an optional listener when Back is pressed while the input method still
 * has first chance at the key, for example to close the keyboard. The key event is not consumed,
 * so default handling continues afterwards.
 */
package com.fw.ssoldot.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public final class BackPressEditText extends AppCompatEditText {

    public BackPressEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnBackPressListener(final OnBackPressListener onBackPressListener){
        this.onBackPressListener = onBackPressListener;
    }

    private OnBackPressListener onBackPressListener;

    @Override public boolean onKeyPreIme(int keyCode, KeyEvent event){

        // The key action is not checked, so one Back press can reach the listener for both its
        // down and up events.
        if(keyCode == KeyEvent.KEYCODE_BACK){

            if(onBackPressListener != null){
                onBackPressListener.onBackPressed();
            }
        }

        return super.onKeyPreIme(keyCode, event);
    }

    public interface OnBackPressListener{
        void onBackPressed();
    }

}
