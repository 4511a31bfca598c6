/*
 * Abstract binding exposing two TextViews, an AppCompatSpinner and a Toolbar, with setters for a
 * string array of items and a SpinnerConfig that a concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.model.SpinnerConfig;

public abstract class SpinnerFormBinding extends ViewDataBinding {

    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final AppCompatSpinner spinner;
    @NonNull
    public final Toolbar toolbar;
    @Nullable
    protected SpinnerConfig mTerms;
    /**
     * Both values may be null until the subclass setters run.
     */
    @Nullable
    protected String[] mItems;

    /**
     * The four views are fixed at construction and exposed as public final fields for callers to
     * use directly.
     */
    protected SpinnerFormBinding(Object bindingComponent, View root, int localFieldCount, TextView title, TextView subtitle, AppCompatSpinner spinner, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.subtitle = subtitle;
        this.spinner = spinner;
        this.toolbar = toolbar;
    }

    public abstract void setItems(String[] items);

    public abstract void setTerms(SpinnerConfig terms);
}
