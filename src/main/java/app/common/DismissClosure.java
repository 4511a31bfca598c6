/*
 * Lets a popup's setup code close that popup later. It holds the same reference cell that the
 * popup builder fills once the window is shown, so dismissing before then does nothing.
 */
package app.common;

import android.widget.PopupWindow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

final class DismissClosure implements Function0<Unit> {
    final Ref.ObjectRef<PopupWindow> popupRef;

    DismissClosure(Ref.ObjectRef<PopupWindow> popupRef) {
        this.popupRef = popupRef;
    }

    public final void dismiss() {
        PopupKt.dismissPopup(popupRef);
    }

    @Override
    public Unit invoke() {
        dismiss();
        return Unit.INSTANCE;
    }
}
