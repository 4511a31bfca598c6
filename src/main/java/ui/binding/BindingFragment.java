/*
 * Keeps a fragment's view binding only while its view exists: subclasses build it in
 * createBinding, onCreateView returns its root, and onDestroyView drops it.
 */
package ui.binding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public abstract class BindingFragment<B extends ViewBinding> extends Fragment {

    private B binding;

    public abstract B createBinding(LayoutInflater inflater, ViewGroup container);

    /**
     * Throws NullPointerException if called before onCreateView or after onDestroyView.
     */
    public final B getBinding() {
        return Objects.requireNonNull(binding);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

}
