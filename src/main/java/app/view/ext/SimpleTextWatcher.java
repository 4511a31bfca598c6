/*
 * A TextWatcher whose callbacks do nothing, so subclasses override only the ones they need; the
 * first two callbacks throw through Kotlin's check on a null CharSequence.
 */
package app.view.ext;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;

public class SimpleTextWatcher implements TextWatcher {
  @Override public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    Intrinsics.checkNotNullParameter(charSequence, "charSequence");
  }

  @Override public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    Intrinsics.checkNotNullParameter(charSequence, "charSequence");
  }

  @Override public void afterTextChanged(Editable editable) {
  }
}
