/*
 * Android dialog that shows the dialog_progress layout without a title bar and is not dismissed by
 * a touch outside it.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.fw.ssoldot.R;

public final class ProgressDialog extends Dialog {
  public ProgressDialog(Context context) {
    super(context);
    // Window features must be requested before setContentView, or Android throws an exception.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.dialog_progress);
    setCanceledOnTouchOutside(false);
  }
}
