/*
 * A paged view of Guide cards with a tab layout bound to the pager. The adapter builds each page
 * in one of two layouts: a description layout when the guide has no image, and an icon-and-text
 * card otherwise. mode is read once from the sliderMode attribute and sets the enabled or selected
 * flag of either layout. Scrolling sends SCROLL events with the current position. A page tap sends
 * a CLICK event, or moves to the next page when no listener is set. setItems appends to or
 * replaces the list, and every page is rebuilt after each change.
 */
package com.fw.ssoldot.comp;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import app.analytics.ResultCallback;

import app.data.Event;
import app.data.ListAction;
import app.data.ListEvent;

import app.databinding.DrawableToggleBinding;
import app.databinding.IconTextBinding;
import app.databinding.TabLayoutPagerBinding;

import app.model2.Guide;

public class GuideSlider extends RelativeLayout implements ViewPager.OnPageChangeListener{

    private Context context;

    private TabLayoutPagerBinding binding;
    private GuidePagerAdapter adapter;

    /**
     * Owned list: setItems copies the given guides into it instead of keeping the caller's list.
     */
    private ArrayList<Guide> items;
    private ResultCallback<ListEvent> listener;

    /**
     * Last page index seen by onPageScrolled; showNext counts from it.
     */
    private int position = 0;
    private int mode;

    public GuideSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;

        items = new ArrayList<>();

        // Without attributes, as when built in code, mode stays 0.
        if(attrs == null)
            mode = 0;
        else
            mode = context.obtainStyledAttributes(attrs, R.styleable.GuideSlider).getInt(R.styleable.GuideSlider_sliderMode, 0);

        binding = DataBindingUtil.inflate(Utils.getLayoutInflater(this), R.layout.comp_guide_slider, this, false);
        addView(binding.getRoot());

        adapter = new GuidePagerAdapter(context);

        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(this);
        // With auto-refresh on, the tabs are rebuilt whenever the adapter is notified of a change.
        binding.tabLayout.setupWithViewPager(binding.viewPager, true);
    }

    public static void setListener(GuideSlider slider, ResultCallback<ListEvent> listener){
        slider.listener = listener;
    }

    @Override
    public void onPageScrolled(int pagePosition, float positionOffset, int positionOffsetPixels) {
        // Called many times during a swipe. pagePosition is the leftmost visible page, so a drag
        // from page 2 back toward 1 already reads 1.
        if(position != pagePosition)
            position = pagePosition;

        // One SCROLL event per callback, so a single swipe sends many events even when the page
        // does not change.
        if(listener != null){
            Event<ListAction> event = new ListEvent(ListAction.SCROLL);
            event.putExtra("position", position);
            ((ResultCallback) listener).onResult(event);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int pagePosition) {


    }

    public int getPosition(){
        return position;
    }

    /**
     * A null list is ignored. When clear is false the guides are appended after the existing ones.
     */
    public void setItems(List<Guide> items, boolean clear) {
        if(items == null)
            return;

        if(clear)
            this.items.clear();

        this.items.addAll(items);
        adapter.notifyDataSetChanged();
    }

    public void showNext(){
        // Moves only if a next page exists. With 3 items, position 1 goes to 2, while position 2
        // stays put.
        if(items.size() > position + 1)
            scrollTo(position + 1, true);
    }

    public void scrollToEnd(){
        // Does nothing when the list is empty.
        if(items.size() > 0)
            binding.viewPager.setCurrentItem(items.size(), true);
    }

    public void scrollTo(int position, boolean smooth) {
        binding.viewPager.setCurrentItem(position, smooth);
    }

    private class GuidePagerAdapter extends PagerAdapter {

        Context context;

        private GuidePagerAdapter(Context context) {
            this.context = context;
        }

        /**
         * position is the page index captured when the page was built. With no listener, the tap
         * advances through showNext.
         */
        private void onDescClick(int position, View v){
            if(listener != null){
                Event<ListAction> event = new ListEvent(ListAction.CLICK);
                event.putExtra("position", position);

                ((ResultCallback) listener).onResult(event);
            }else{
                showNext();
            }
        }

        private void onNormalClick(int position, View v){
            if(listener != null){
                Event<ListAction> event = new ListEvent(ListAction.CLICK);
                event.putExtra("position", position);

                ((ResultCallback) listener).onResult(event);
            }else{
                showNext();
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Built pages are rebuilt on every data change so they show the current cards.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Guide item = items.get(position);
            Drawable image = item.getImage();

            ViewDataBinding binding;

            // A guide with no image gets the description layout.
            if(image == null){
                DrawableToggleBinding descBinding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.comp_guide_desc, container, false);
                descBinding.setDrawable(item.getTitle());
                // Mode 0 enables the description layout and selects the card layout; other modes
                // leave both off.
                descBinding.setEnabled(mode == 0);
                // The tag records the page index on the root view.
                descBinding.getRoot().setTag(position);

                binding = descBinding;
                // Inflated without attaching, so the page is added here and removed again in
                // destroyItem.
                container.addView(binding.getRoot());

                binding.getRoot().setOnClickListener(v -> this.onDescClick(position, v));
            }else{
                IconTextBinding cardBinding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.comp_guide_normal, container, false);
                cardBinding.setSelected(mode == 0);

                cardBinding.setRightIcon(item.getTitle());
                // The guide text is rendered from HTML markup.
                cardBinding.mLabel.setText(Utils.fromHtmlText(item.getText()));
                cardBinding.setLeftIcon(item.getImage());
                cardBinding.getRoot().setTag(position);

                binding = cardBinding;
                container.addView(binding.getRoot());

                binding.getRoot().setOnClickListener(v -> this.onNormalClick(position, v));
            }


            // The root view is the page key, and isViewFromObject matches it by identity.
            return binding.getRoot();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }

}
