/*
 * Forwards a PopupFragment's lifecycle events to its ON_CREATE and ON_DESTROY hooks, in the way
 * the lifecycle library's generated adapters do.
 */
package com.fw.fw_module;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class FwViewModelOwner_LifecycleAdapter implements GeneratedAdapter {
    final PopupFragment target;

    FwViewModelOwner_LifecycleAdapter(PopupFragment target) {
        this.target = target;
    }

    @Override
    public void callMethods(LifecycleOwner source, androidx.lifecycle.Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The any-event pass is ignored; only the specific events are handled.
        if(onAny) return;
        if (event == androidx.lifecycle.Lifecycle.Event.ON_CREATE) {
            // When a logger is given, approveCall can refuse a repeat call of the same method.
            if(!hasLogger || logger.approveCall("_on_create", 1)) {
                target._on_create();
            }
        } else if(event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
            if(!hasLogger || logger.approveCall("_on_destroy", 1)) {
                target._on_destroy();
            }
        }
    }
}
