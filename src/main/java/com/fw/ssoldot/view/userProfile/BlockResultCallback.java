/*
 * Wraps a UIOtherUserProfile as a one-argument Kotlin function: invoke casts its argument to
 * Boolean, and only true makes that profile call reloadProfileData; invoke always returns Unit.
 */
package com.fw.ssoldot.view.userProfile;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/* Reloads the profile once the user has been blocked. */
final class BlockResultCallback extends Lambda implements Function1 {
    final UIOtherUserProfile profile;

    BlockResultCallback(UIOtherUserProfile profile) {
        super(1);
        this.profile = profile;
    }

    public final void onResult(boolean blocked) {
        if (blocked) {
            this.profile.reloadProfileData();
        }
    }

    @Override
    public Object invoke(Object result) {
        onResult((Boolean) result);
        return Unit.INSTANCE;
    }
}
