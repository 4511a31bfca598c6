/*
 * Abstract binding for a search editor layout with a search area, a result area and a header,
 * exposing eleven views as final fields. It declares nine setters (click listener, three texts,
 * model, editor, keyword, title and count), and the concrete subclass implements them to store
 * values in the protected fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model2.Content;
import com.fw.ssoldot.view.search.UINewSearchEditor;

public abstract class SearchEditorBinding extends ViewDataBinding {
    public final ConstraintLayout resultLayout;
    public final ImageView circleImage;
    public final ConstraintLayout searchLayout;
    public final TextView primaryLabel;
    public final ImageView thumbnail;
    public final TextView headerSubtitle;
    public final LinearLayout headerLayout;
    public final TextView countText;
    public final TextView alarmButton;
    public final TextView tertiaryLabel;
    public final TextView headerTitle;

    /**
     * These hold the latest variable values. This class only declares them, so every write comes
     * from subclass setters.
     */
    protected View.OnClickListener clickListener;
    protected String secondaryText;
    protected UINewSearchEditor searchEditor;
    protected String keyword;
    protected String primaryText;
    protected int count;
    protected String query;
    protected Content model;
    protected String tertiaryText;

    /**
     * The parameters arrive in a different order from the field declarations and are assigned by
     * name. Swapping two arguments of the same type would bind the wrong view.
     */
    protected SearchEditorBinding(Object bindingComponent, View view, int localFieldCount, ConstraintLayout resultLayout, ConstraintLayout searchLayout, ImageView thumbnail, ImageView circleImage, LinearLayout headerLayout, TextView primaryLabel, TextView alarmButton, TextView tertiaryLabel, TextView countText, TextView headerTitle, TextView headerSubtitle) {
        super(bindingComponent, view, localFieldCount);
        this.resultLayout = resultLayout;
        this.searchLayout = searchLayout;
        this.thumbnail = thumbnail;
        this.circleImage = circleImage;
        this.headerLayout = headerLayout;
        this.primaryLabel = primaryLabel;
        this.alarmButton = alarmButton;
        this.tertiaryLabel = tertiaryLabel;
        this.countText = countText;
        this.headerTitle = headerTitle;
        this.headerSubtitle = headerSubtitle;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setPrimaryText(String primaryText);

    public abstract void setModel(Content model);

    public abstract void setSecondaryText(String secondaryText);

    public abstract void setTertiaryText(String tertiaryText);

    public abstract void setSearchEditor(UINewSearchEditor searchEditor);

    public abstract void setKeyword(String keyword);

    /**
     * The parameter is named query, which matches the query field rather than a title field.
     */
    public abstract void setTitle(String query);

    public abstract void setCount(int count);

}
