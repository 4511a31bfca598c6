/*
 * Binds a search screen: an input bar that is itself a nested BackPressInputBinding, a close
 * image, three linear sections for recent, history and result content, two RecyclerViews and three
 * text views. The nested binding and all views arrive through the constructor and stay fixed for
 * the binding's life. inflate creates the tree from the activity_search layout without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySearchBinding extends ViewDataBinding {

    public final BackPressInputBinding backPressInput;

    public final ImageView closeImage;

    public final LinearLayout recentLayout;

    public final LinearLayout historyLayout;

    public final LinearLayout resultLayout;

    public final RecyclerView recentList;

    public final RecyclerView historyList;

    public final TextView emptyText;

    public final TextView clearText;

    public final TextView titleText;

    /**
     * _localFieldCount goes straight to ViewDataBinding; backPressInput is another binding object,
     * so its own views are reached through it rather than through fields here.
     */
    protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BackPressInputBinding backPressInput, ImageView closeImage, LinearLayout recentLayout,
            LinearLayout historyLayout, LinearLayout resultLayout, RecyclerView recentList,
            RecyclerView historyList, TextView emptyText, TextView clearText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backPressInput = backPressInput;
        this.closeImage = closeImage;
        this.recentLayout = recentLayout;
        this.historyLayout = historyLayout;
        this.resultLayout = resultLayout;
        this.recentList = recentList;
        this.historyList = historyList;
        this.emptyText = emptyText;
        this.clearText = clearText;
        this.titleText = titleText;
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySearchBinding inflate(LayoutInflater inflater,
            Object component) {
        // With a null parent and attachToRoot false, nothing is attached, so the caller must place
        // the root, for example by passing binding.getRoot() to setContentView.
        return ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.activity_search, null, false, component);
    }
}
