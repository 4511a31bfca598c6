package ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;

/**
 * Base of the activities whose content is one view binding: the binding is inflated with the
 * given inflater function and set as the content view in onCreate.
 */
public class BaseViewBindingActivity<B extends ViewBinding> extends BaseKeyboardActivity {
    private final Function1<LayoutInflater, B> inflater;
    private B binding;

    public BaseViewBindingActivity(Function1<LayoutInflater, B> inflater) {
        this.inflater = inflater;
    }

    public B getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // binding stays null until onCreate has run, so getBinding() returns null before that.
        super.onCreate(savedInstanceState);
        // The activity's own layout inflater is used, so the binding is inflated with this
        // activity's theme.
        binding = inflater.invoke(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
