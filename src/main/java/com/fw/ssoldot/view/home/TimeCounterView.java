/*
 * Text view that counts down to a deadline and shows the time left, updating once a second.
 * startCountdown replaces any running timer with a new CountDownTimer. Each tick splits the
 * remaining time into days, hours, minutes and seconds, pads them to two digits and formats them
 * with one of two string resources. The finish callback shows the closed text in dark gray.
 */
package com.fw.ssoldot.view.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.Utils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TimeCounterView extends AppCompatTextView {
    /**
     * Only one timer is kept, and starting a new one cancels the previous, so two timers never
     * write to the text at once.
     */
    private CountDownTimer countDownTimer;
    public static final Companion Companion = new Companion(null);

    public TimeCounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final void startCountdown(long millisLeft) {
        cancelCountdown();

        countDownTimer = new CountDownTimer(millisLeft, 1000) {
            public void onFinish() {
                Log.d(getClass().getName(), "timer finish ");
                TimeCounterView.this.setText((CharSequence) Utils.getStringById(getContext(), R.string.today_raffle_close));
                TimeCounterView.this.setTextColor(Utils.getColorResId(getContext(),"dark_gray"));
            }

            @SuppressLint("StringFormatInvalid")
            public void onTick(long millisUntilFinished) {

                // Example: 93,784,000 ms left is 93,784 s, giving 1 day, 2 hours, 3 minutes and 4
                // seconds, shown as "01", "02", "03", "04".
                long totalSeconds = millisUntilFinished / 1000;
                int days = (int) (totalSeconds / (24 * 3600));
                int hours = (int) ((totalSeconds - days * 24 * 3600) / 3600);
                int minutes = (int) ((totalSeconds - days * 24 * 3600 - hours * 3600) / 60);
                int seconds = (int) (totalSeconds % 60);

                String dd = String.valueOf(days);
                String dh = String.valueOf(hours);
                String dm = String.valueOf(minutes);
                String ds = String.valueOf(seconds);
                // Values under 10 get a leading zero; values of 100 or more keep all their digits.
                if(days < 10) dd = "0" + dd;
                if(hours < 10) dh = "0" + dh;
                if(minutes < 10) dm = "0" + dm;
                if(seconds < 10) ds = "0" + ds;

                // With at least one day left, the day format gets days, hours and minutes;
                // otherwise the shorter format gets hours, minutes and seconds.
                if (days > 0) {
                    String format = Utils.getStringById(getContext(), R.string.today_raffle_day_count_down);

                    String args = String.format(format,dd, dh, dm);
                    TimeCounterView.this.setText((CharSequence) args);
                    TimeCounterView.this.setTextColor(Utils.getColorResId(getContext(), "white"));
                }
                else if(days <=0 && hours <= 24) {
                    String format = Utils.getStringById(getContext(), R.string.today_raffle_count_down);

                    String args = String.format(format, dh, dm, ds);
                    TimeCounterView.this.setText((CharSequence) args);
                    TimeCounterView.this.setTextColor(Utils.getColorResId(getContext(), "white"));
                }
                else if(days <=0 && hours <=0 && seconds <=0){
                    TimeCounterView.this.setText((CharSequence) Utils.getStringById(getContext(), R.string.today_raffle_close));
                    TimeCounterView.this.setTextColor(Utils.getColorResId(getContext(), "dark_gray"));
                }
                else{
                    TimeCounterView.this.setText((CharSequence) "");
                }


            }
        }.start();
    }

    public final void cancelCountdown() {
        // The field is not cleared after cancel, so getCountDownTimer still returns the stopped
        // timer.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
    }

    public final CountDownTimer getCountDownTimer() {
        return this.countDownTimer;
    }

    public final void setCountDownTimer(CountDownTimer countDownTimer) {
        this.countDownTimer = countDownTimer;
    }

    public final void setText(String text) {
        // Null text is rejected with an exception before it reaches the base class.
        Intrinsics.checkNotNullParameter(text, "text");
        super.setText(text);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
