/*
 * A singleton function that inflates ActivitySocietyMessageBinding from a LayoutInflater;
 * SocietyMessageActivity passes INSTANCE to its base class.
 */
package com.fw.ssoldot.view.myNotification;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.databinding.ActivitySocietyMessageBinding;

final class SocietyMessageActivityBindingInflater extends Lambda<ActivitySocietyMessageBinding> implements Function1<LayoutInflater,
    ActivitySocietyMessageBinding> {
  public static final SocietyMessageActivityBindingInflater INSTANCE = new SocietyMessageActivityBindingInflater();

  SocietyMessageActivityBindingInflater() {
    // The arity is 1 because invoke takes a single LayoutInflater.
    super(1);
  }

  @Override
  public final ActivitySocietyMessageBinding invoke(LayoutInflater it) {
    return ActivitySocietyMessageBinding.inflate(it);
  }
}
