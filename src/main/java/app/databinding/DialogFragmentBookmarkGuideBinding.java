/*
 * Declares the views of the bookmark guide dialog that callers reach directly, and inflates the
 * dialog_fragment_bookmark_guide layout into a binding of this type. The shorter inflate overload
 * uses the default component that DataBindingUtil holds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

/**
 * Base binding for the bookmark guide dialog: the guide text and the confirm button.
 */
public abstract class DialogFragmentBookmarkGuideBinding extends ViewDataBinding {

    // views
    public final TextView tvBookmarkGuide2;
    public final TextView tvConfirm;

    /**
     * Stores the views the subclass found. _localFieldCount tells the base class how many
     * observable fields the subclass tracks.
     */
    protected DialogFragmentBookmarkGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvBookmarkGuide2, TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvBookmarkGuide2 = tvBookmarkGuide2;
        this.tvConfirm = tvConfirm;
    }

    public static DialogFragmentBookmarkGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogFragmentBookmarkGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal returns the binding the library registered for this layout id as a
        // general ViewDataBinding, hence the cast. attachToRoot decides whether the inflated view
        // is added to root.
        return (DialogFragmentBookmarkGuideBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_bookmark_guide, root, attachToRoot, component);
    }
}
