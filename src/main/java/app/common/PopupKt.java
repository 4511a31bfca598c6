/*
 * Builds and shows a focusable PopupWindow anchored below a view. showQuickPopup gives the
 * caller's setup function a dismiss closure, and the setup returns a PopupInfo whose values set
 * the window's size and offset. The shown window is then stored in a reference cell shared with
 * that dismiss closure.
 */
package app.common;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class PopupKt {
    public static final void showQuickPopup(Context context, View toView, Function1<? super Function0<Unit>, PopupInfo> fnSetup) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(toView, "toView");
        Intrinsics.checkNotNullParameter(fnSetup, "fnSetup");
        // The closure is built and invoked at once, so the popup appears during this call.
        makePopupClosure(context, toView, dismiss -> {
            Intrinsics.checkNotNullParameter(dismiss, "dismiss");
            return fnSetup.invoke(dismiss);
        }).invoke();
    }

    private static final Function0<Unit> makePopupClosure(Context context, View toView, Function1<? super Function0<Unit>, PopupInfo> fnSetup) {
        // Empty until the window is shown, so calling the dismiss closure from inside fnSetup
        // closes nothing. Each invocation of the returned closure makes a new window and
        // overwrites this reference.
        final Ref.ObjectRef<PopupWindow> popupRef = new Ref.ObjectRef<>();
        return () -> {
            PopupInfo info = fnSetup.invoke(new DismissClosure(popupRef));
            // a size of 0 means wrap content
            int width = info.getWidth() == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : dpToPx(context, info.getWidth());
            // For example, a height of 100 at density 2 gives 200 px. The x and y passed below are
            // not converted.
            int height = info.getHeight() != 0 ? dpToPx(context, info.getHeight()) : ViewGroup.LayoutParams.WRAP_CONTENT;
            PopupWindow window = new PopupWindow(info.getView(), width, height, true);
            window.showAsDropDown(toView, info.getX(), info.getY());
            popupRef.element = window;
            return Unit.INSTANCE;
        };
    }

    public static final Unit dismissPopup(Ref.ObjectRef<PopupWindow> popupRef) {
        return dismissWindow(popupRef);
    }

    private static final Unit dismissWindow(Ref.ObjectRef<PopupWindow> popupRef) {
        // Returns null when no window has been stored yet, and Unit after dismissing one.
        Unit result = null;
        PopupWindow window = popupRef.element;
        if (window != null) {
            window.dismiss();
            result = Unit.INSTANCE;
        }
        return result;
    }

    public static final int dpToPx(Context context, float value) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // The cast truncates, so 10dp at density 1.5 gives
        // 15, and 10.5dp at density 1 gives 10.
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }


}
