/*
 * A singleton function that inflates ActivityDirectMessageBinding from a LayoutInflater; the
 * activity's constructor hands it to the base class.
 */
package com.fw.ssoldot.view.myNotification;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.databinding.ActivityDirectMessageBinding;

final class DirectMessageActivityBindingInflater extends Lambda<ActivityDirectMessageBinding> implements Function1<LayoutInflater,
    ActivityDirectMessageBinding> {
  public static final DirectMessageActivityBindingInflater INSTANCE = new DirectMessageActivityBindingInflater();

  DirectMessageActivityBindingInflater() {
    // 1 is the function's arity: invoke takes one LayoutInflater.
    super(1);
  }

  @Override
  public final ActivityDirectMessageBinding invoke(LayoutInflater it) {
    return ActivityDirectMessageBinding.inflate(it);
  }
}
