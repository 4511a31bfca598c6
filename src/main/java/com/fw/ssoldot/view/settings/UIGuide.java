package com.fw.ssoldot.view.settings;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.analytics.ViewIds;

import ui.base.BaseKeyboardActivity;

import com.fw.ssoldot.R;
import com.google.android.material.tabs.TabLayout;

import onboarding.UINewOnBoardingVpAdapter;

/**
 * App 사용 가이드
 */
public final class UIGuide extends BaseKeyboardActivity {
    private UINewOnBoardingVpAdapter uiNewOnBoardingVpAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setStatusBarColor(Color.TRANSPARENT); // StatusBar 투명하게
        // LAYOUT_FULLSCREEN draws the layout under the status bar, so the header and top bar below
        // are padded down by its height.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR); // 아이콘 색상 어두운색으로
        setContentView(R.layout.ui_guide);

        ((LinearLayout) findViewById(ViewIds.guideHeader)).setPadding(0, getStatusBarHeight(), 0, 0);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, getStatusBarHeight(), 0, 0);
        ((LinearLayout) findViewById(ViewIds.topBar)).setLayoutParams(params);

        ((ImageView) findViewById(ViewIds.closeButton)).setOnClickListener(v -> {
            finish();
        }); // 닫기 버튼 클릭 리스너

        uiNewOnBoardingVpAdapter = new UINewOnBoardingVpAdapter(this);
        ((ViewPager) findViewById(ViewIds.guidePager)).setAdapter(uiNewOnBoardingVpAdapter);

        ((TabLayout) findViewById(ViewIds.guideIndicator)).setupWithViewPager((ViewPager) findViewById(ViewIds.guidePager), true);

        ((ViewPager) findViewById(ViewIds.guidePager)).addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // 다음 뷰가 나타나는 중
                int imageResourceId = getResources().getIdentifier("img_onboarding_0" + (position + 1) + "_title", "drawable", getPackageName());

                ((ImageView) findViewById(ViewIds.titleImage)).setImageResource(imageResourceId);
                ((TextView) findViewById(ViewIds.descriptionText)).setText((CharSequence) uiNewOnBoardingVpAdapter.getDescriptions().get(position));

                // The background name uses no zero padding, unlike the title image. For example,
                // position 0 maps to bg_onboarding_1.
                int backgroundId = getResources().getIdentifier("bg_onboarding_" + (position + 1), "drawable", getPackageName());

                ((RelativeLayout) findViewById(ViewIds.guideBackground)).setBackgroundResource(backgroundId);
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
        // This reads the platform's own dimension. If it is not found, the result stays 0 and no
        // padding is added.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");

        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }

        return result;
    }
}
