/*
 * Keeps one router per Application and holds the fragment factories, keyed by host class and then
 * by tag, that FragmentRouteBuilder instantiates. Callers register factories first, then call
 * route with an activity to get a builder bound to that activity's class and support fragment
 * manager. Each committed route is posted to the events LiveData, and observeEvents lets a
 * fragment watch it within its own lifecycle. runOnMain runs work inline on the main thread and
 * otherwise posts it to a Handler on the main looper.
 */
package com.fw.fw_module;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FwRouter {
    private final Application application;
    private final Map<String, Object> cache = new ConcurrentHashMap<>();
    private final static Map<Application, FwRouter> instances = new HashMap<>();
    private final static Executor singleExecutor = Executors.newSingleThreadExecutor();
    private final static Executor poolExecutor = Executors.newFixedThreadPool(3);
    /**
     * Handler.post used as an Executor.
     */
    private final static Executor mainExecutor = new Handler(Looper.getMainLooper())::post;
    final MutableLiveData<RouteEvent> events = new MutableLiveData<>();

    public static void runOnMain(Runnable action) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            action.run();
        } else {
            mainExecutor.execute(action);
        }
    }

    /**
     * Creates a router the first time an Application is seen and returns that same instance
     * afterwards.
     */
    public static FwRouter getInstance(Application app) {
        if(!instances.containsKey(app))
            instances.put(app, new FwRouter(app));
        return instances.get(app);
    }

    static public FwRouter fromActivity(AppCompatActivity activity) {
        return getInstance((Application)activity.getApplicationContext());
    }

    static public FwRouter fromFragment(Fragment fragment) {
        // Casts the hosting activity, so that activity must be an AppCompatActivity.
        return fromActivity((AppCompatActivity)fragment.getActivity());
    }

    static void observeEvents(Fragment fragment, Observer<RouteEvent> consumer) {
        // The fragment is the LifecycleOwner, so delivery stops when the fragment is destroyed.
        fromFragment(fragment).events.observe(fragment, consumer);
    }

    /**
     * Host class, then tag, then factory; createFragment reads it with the same keys.
     */
    final Map<Class<?>, Map<String, Callable<Fragment>>> fragmentFactories = new HashMap<>();
    public static FragmentRouteBuilder route(AppCompatActivity activity, RouteAction action,int container,String backTag) {
        // The host key is the activity's runtime class, so factories must be registered under that
        // exact class.
        return FragmentRouteBuilder.create(fromActivity(activity), action, activity.getClass(), activity.getSupportFragmentManager(),container,backTag);
    }
    public FwRouter(Application application) {
        this.application = application;
    }
    /**
     * Registering the same host class and tag again replaces the earlier factory.
     */
    public FwRouter registerFactory(Class<?> hostClass,String tag, Callable<Fragment> factory) {
        if(!fragmentFactories.containsKey(hostClass)) {
            fragmentFactories.put(hostClass,new HashMap<>());
        }
        fragmentFactories.get(hostClass).put(tag,factory);
        return this;
    }
}
