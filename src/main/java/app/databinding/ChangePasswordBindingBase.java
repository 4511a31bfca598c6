/*
 * Binds a password-change form: a nested action-bar binding at the top, three EditTexts, three
 * ImageButtons, three row layouts, a constraint form layout and seven labels. Its single variable
 * is an FwViewModel, set through the abstract setViewModel. The class is abstract and offers no
 * inflate, so instances come from a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fw.fw_module.FwViewModel;

public abstract class ChangePasswordBindingBase extends ViewDataBinding {

    /**
     * Nested binding, so the shared back button and label are reached through actionbar rather
     * than duplicated here.
     */
    public final ActionbarBinding actionbar;

    public final ImageButton button1;

    public final ImageButton button2;

    public final ImageButton button3;

    public final ConstraintLayout formLayout;

    public final EditText input1;

    public final EditText input2;

    public final EditText input3;

    public final LinearLayout row1;

    public final LinearLayout row2;

    public final LinearLayout row3;

    public final TextView label1;

    public final TextView label2;

    public final TextView label3;

    public final TextView label4;

    public final TextView label5;

    public final TextView label6;

    public final TextView label7;

    /**
     * Starts as null, Java's default, and this class never assigns it.
     */
    protected FwViewModel item;

    /**
     * Views are matched by position; the three inputs, buttons and rows are each numbered in the
     * same order the subclass passes them.
     */
    protected ChangePasswordBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                        ActionbarBinding actionbar, ImageButton button1, ImageButton button2,
                                        ImageButton button3, ConstraintLayout formLayout, EditText input1,
                                        EditText input2, EditText input3, LinearLayout row1, LinearLayout row2,
                                        LinearLayout row3, TextView label1, TextView label2, TextView label3,
                                        TextView label4, TextView label5, TextView label6, TextView label7) {

        super(_bindingComponent, _root, _localFieldCount);
        this.actionbar = actionbar;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.formLayout = formLayout;
        this.input1 = input1;
        this.input2 = input2;
        this.input3 = input3;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
    }

    /**
     * No null check happens at this level; what a null model does is up to the concrete subclass.
     */
    public abstract void setViewModel(FwViewModel item);
}
