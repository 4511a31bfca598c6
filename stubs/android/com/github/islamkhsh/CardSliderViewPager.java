// Stands in for com.github.islamkhsh.CardSliderViewPager (CardSlider library, not served here): a
// horizontal pager of cards. Like the real one it takes a RecyclerView adapter (getAdapter/setAdapter,
// the Kotlin `adapter` property UILimitedList uses) and settles on one card per swipe.
package com.github.islamkhsh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class CardSliderViewPager extends RecyclerView {
    public CardSliderViewPager(Context context) {
        this(context, null);
    }

    public CardSliderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(this);
    }
}
