/*
 * View model for a popup fragment. It holds the owning fragment, the arguments passed when
 * routing, and a table of named functions that callers register and invoke. PopupFragment's
 * ON_CREATE fills in fragmentManager and arguments, registers this object as a back-stack listener
 * and sets initialized. Back-stack changes and router events both go through dispatch to an
 * optional consumer.
 */
package com.fw.fw_module;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.AndroidViewModel;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import java.util.function.Function;

public class FwViewModel extends AndroidViewModel implements Serializable, FragmentManager.OnBackStackChangedListener {
    private Fragment fragment;
    /**
     * Set after the first ON_CREATE so that onInitialize does not run again.
     */
    boolean initialized = false;
    FragmentManager fragmentManager;
    private final Map<String, Object> values = new HashMap<>();
    private final Map<String, Function<Object[], Object>> functions = new HashMap<>();
    Object[] arguments = null;
    private Consumer<RouteEvent> consumer;

    @Override
    public void onBackStackChanged() {
        List<Fragment> fragments = fragmentManager.getFragments();
        // Nothing is reported when the manager has no fragments left; otherwise the top one is
        // reported as the current target.
        if (fragments.isEmpty()) return;
        Fragment top = fragments.get(fragments.size()-1);
        final Class<?> target = top.getClass();
        dispatch(RouteEvent.create(RouteAction.backstack,target,0,"",null));
    }
    /**
     * An unregistered name makes functions.get return null; the resulting NullPointerException is
     * caught, printed and turned into null. A NullPointerException thrown inside the function is
     * handled the same way.
     */
    public Object invoke(String name, Object... args) {
        try {
            return functions.get(name).apply(args);
        } catch (NullPointerException e) {
            e.printStackTrace();
            return null;
        }
    }
    public FwViewModel register(String name, Function<Object[], Object> function) {
        functions.put(name, function);
        return this;
    }

    public FwViewModel(Application application) {
        super(application);
    }

    /**
     * Unchecked cast to the caller's type. Only emptiness is checked, so an index past the end
     * throws ArrayIndexOutOfBoundsException.
     */
    public <T> T getArgument(int index) {
        if(arguments != null && arguments.length != 0)
            return (T)arguments[index];
        return null;
    }

    public Map<String,Object> getMap(int index,Map<String,Object> def) {
        // Bounds-checked: with one argument, index 1 returns def, and so does a null slot.
        if(arguments != null && arguments.length > index && arguments[index] != null)
            return getArgument(index);
        return def;
    }

    public Fragment getFragment() {
        return this.fragment;
    }

    FwViewModel setFragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    public AppCompatActivity getActivity() {
        // Requires setFragment to have been called, as getViewModel does.
        return (AppCompatActivity) fragment.getActivity();
    }

    public FragmentRouteBuilder route(RouteAction action,int container,String backTag) {
        return FwRouter.route((AppCompatActivity) fragment.getActivity(), action, container,backTag);
    }

    /**
     * Events are dropped while no consumer is set.
     */
    void dispatch(RouteEvent event) {
        if(consumer == null) return;
        consumer.accept(event);
    }
    public interface Consumer<T> {
        void accept(T value);
    }
}
