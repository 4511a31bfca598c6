/*
 * An onboarding pager with a tab-dot indicator. As each page scrolls, the screen swaps the title
 * image, description text and background to match the page position. The close button, which
 * finishes the activity, is shown only on the last page. The number of pages is the number of
 * texts the adapter returns.
 */
package com.fw.ssoldot.view.common;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.fw.ssoldot.R;
import com.google.android.material.tabs.TabLayout;

import app.analytics.ViewIds;

import app.ui.adapters.OnboardingPagerAdapter;

public final class UINewOnBoarding extends AppCompatActivity {

    private OnboardingPagerAdapter pagerAdapter;

    private final OnboardingPagerAdapter getPagerAdapter() {

        return pagerAdapter;
    }

    @Override
    protected void onCreate(@org.jetbrains.annotations.Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_new_on_boarding);
        // LIGHT_STATUS_BAR gives dark status bar icons on the light status bar color set next.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(Color.parseColor("#F8F8F8"));

        pagerAdapter = new OnboardingPagerAdapter(this);

        ((ViewPager) findViewById(ViewIds.onboardingPager)).setAdapter(pagerAdapter);
        ((TabLayout) findViewById(ViewIds.onboardingIndicator)).setupWithViewPager((ViewPager) findViewById(ViewIds.onboardingPager), true);

        ((ViewPager) findViewById(ViewIds.onboardingPager)).addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // This fires repeatedly during a drag, with position set to the page at the left edge,
            // so the views keep updating to that page while scrolling.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Resources resources = UINewOnBoarding.this.getResources();
                // Drawables are looked up by name at runtime: position 0 gives
                // "img_onboarding_01_title" and "bg_onboarding_1", and position 2 gives
                // "img_onboarding_03_title" and "bg_onboarding_3".
                int resId = resources.getIdentifier("img_onboarding_0" + (position + 1) + "_title","drawable",
                    UINewOnBoarding.this.getPackageName());
                int bgResId = resources.getIdentifier("bg_onboarding_" + (position + 1) + "","drawable",
                    UINewOnBoarding.this.getPackageName());

                ImageView imageView = findViewById(ViewIds.onboardingTitleImage);

                imageView.setImageResource(resId);

                TextView description = findViewById(ViewIds.onboardingDescription);

                // The text index matches the page position, so the adapter's text list must have
                // one entry per page.
                description.setText(getPagerAdapter().getTexts().get(position));

                LinearLayout background = findViewById(ViewIds.onboardingBackground);

                background.setBackgroundResource(bgResId);

                // The last page is the one whose position plus one equals the text count. For
                // example, with 4 texts, only position 3 shows the close button.
                if( (position + 1) == getPagerAdapter().getTexts().size() ) {

                    TextView closeButton = findViewById(ViewIds.onboardingClose);

                    closeButton.setVisibility(View.VISIBLE);
                    // The listener is set again on every scroll callback; each one just finishes
                    // the activity.
                    closeButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            finish();
                        }
                    });
                } else {

                    TextView closeButton = findViewById(ViewIds.onboardingClose);

                    closeButton.setVisibility(View.GONE);
                }

            }
            @Override
            public void onPageSelected(int position) {

            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
