/*
 * Adds popup behaviour to a Fragment. FragmentRouteBuilder calls attach before commit, which
 * records the fragment manager and route arguments in shared maps keyed by the popup instance. On
 * ON_CREATE the popup gets its FwViewModel, runs onInitialize once, subscribes to router events,
 * copies the manager and arguments into the view model and registers it as a back-stack listener.
 * ON_DESTROY removes the listener and the map entries. observeLifecycle must be called for these
 * hooks to fire.
 */
package com.fw.fw_module;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModelProviders;

import java.util.HashMap;
import java.util.Map;

public interface PopupFragment extends LifecycleObserver {
    /**
     * Interface fields are static, so these maps are shared by all popups, with each popup
     * instance as its own key.
     */
    Map<PopupFragment, RouteAction> actions = new HashMap<>();
    Map<PopupFragment, FragmentManager> fragmentManagers = new HashMap<>();
    Map<PopupFragment, Object[]> arguments = new HashMap<>();

    /**
     * FragmentRouteBuilder stores here the action about to cover this popup.
     */
    default void setPendingAction(RouteAction action) {
        actions.put(this,action);
    }

    default void onInitialize(FwViewModel viewModel) {
    }

    /**
     * Each call binds the view model to this fragment again; the cast requires implementers to be
     * Fragments.
     */
    default FwViewModel getViewModel() {
        Fragment fragment = (Fragment) this;
        return ViewModelProviders.of(fragment).get(FwViewModel.class).setFragment(fragment);
    }
    @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_CREATE)
    default void _on_create() {
        final FwViewModel viewModel = getViewModel();
        // The view model outlives fragment re-creation, so onInitialize runs only once per view model.
        if(!viewModel.initialized)
            onInitialize(viewModel);
        FwRouter.observeEvents((Fragment) this,viewModel::dispatch);
        // A re-created popup takes the manager that now hosts it.
        if(viewModel.initialized && viewModel.fragmentManager != null && !fragmentManagers.containsKey(this))
            fragmentManagers.put(this, ((Fragment) this).getFragmentManager());
        // Present when the router attached this popup before it was created, or after re-creation.
        if(fragmentManagers.containsKey(this)) {
            FragmentManager fm = fragmentManagers.get(this);
            fm.addOnBackStackChangedListener(viewModel);
            viewModel.fragmentManager = fm;
        }
        // Arguments are present only when attach received a non-null array.
        if(arguments.containsKey(this)) {
            viewModel.arguments = arguments.get(this);
        }
        viewModel.initialized = true;
    }

    @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_DESTROY)
    default void _on_destroy() {
        if(fragmentManagers.containsKey(this)) {
            FragmentManager fragmentManager = fragmentManagers.get(this);
            // getViewModel returns the same scoped instance that was registered on create, so this
            // removes the right listener.
            fragmentManager.removeOnBackStackChangedListener(getViewModel());
            fragmentManagers.remove(this);
        }
        // These entries are cleared even when no manager was attached.
        arguments.remove(this);
        actions.remove(this);
    }

    /**
     * Without this registration neither lifecycle hook runs.
     */
    default void observeLifecycle() {
        ((Fragment) this).getLifecycle().addObserver(this);
    }

    /**
     * A null args leaves any arguments already stored for this instance in place.
     */
    default void attach(FragmentManager fragmentManager,Object[] args) {
        fragmentManagers.put(this, fragmentManager);
        if(args != null)
            arguments.put(this, args);
    }

}
