/*
 * Full-screen guide activity that pages through onboarding slides with a tab indicator and a close
 * button. The status bar is made transparent with dark icons, so the header and the top bar are
 * pushed down by the status bar's height. While the pager scrolls, the title image, the
 * description text and the background are swapped to match the page position. The images and
 * background are drawables looked up by name, and the texts come from the adapter.
 */
package com.fw.ssoldot.view.settings;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;


import ui.base.BaseKeyboardActivity;

import com.fw.ssoldot.R;
import com.google.android.material.tabs.TabLayout;

import app.ui.adapters.OnboardingPagerAdapter;

/**
 * App 사용 가이드
 */
public final class UIGuide extends BaseKeyboardActivity {
    private OnboardingPagerAdapter uiNewOnBoardingVpAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setStatusBarColor(Color.TRANSPARENT); // StatusBar 투명하게
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR); // 아이콘 색상 어두운색으로
        setContentView(R.layout.ui_guide);

        // Content is laid out under the status bar, so padding by its height keeps the header
        // clear of it.
        findViewById(R.id.guideHeader).setPadding(0, getStatusBarHeight(), 0, 0);

        // The new params replace the top bar's existing ones, so any other layout rules on it are
        // replaced as well and only the top margin applies.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, getStatusBarHeight(), 0, 0);
        findViewById(R.id.topBar).setLayoutParams(params);

        findViewById(R.id.closeButton).setOnClickListener(v -> {
            finish();
        }); // 닫기 버튼 클릭 리스너

        uiNewOnBoardingVpAdapter = new OnboardingPagerAdapter(this);
        ((ViewPager) findViewById(R.id.guidePager)).setAdapter(uiNewOnBoardingVpAdapter);

        ((TabLayout) findViewById(R.id.guideIndicator)).setupWithViewPager((ViewPager) findViewById(R.id.guidePager), true);

        ((ViewPager) findViewById(R.id.guidePager)).addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // 다음 뷰가 나타나는 중
                int imageResourceId = getResources().getIdentifier("img_onboarding_0" + (position + 1) + "_title", "drawable", getPackageName());

                ((ImageView) findViewById(R.id.titleImage)).setImageResource(imageResourceId);
                ((TextView) findViewById(R.id.descriptionText)).setText(uiNewOnBoardingVpAdapter.getTexts().get(position));

                int backgroundId = getResources().getIdentifier("bg_onboarding_" + (position + 1), "drawable", getPackageName());

                findViewById(R.id.guideBackground).setBackgroundResource(backgroundId);
            }

            @Override
            public void onPageSelected(int position) {
                // 현재 보이는 뷰가 변경된 후(선택 뷰가 변경된 후). 스크롤 액션이 완전히 완료되고 난 뒤에 콜백
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 상태바 높이 구하기
     */
    private int getStatusBarHeight() {
        int result = 0;
        // Reads the platform dimension by name. When it is absent the method returns 0 and no
        // offset is applied.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");

        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }

        return result;
    }
}
