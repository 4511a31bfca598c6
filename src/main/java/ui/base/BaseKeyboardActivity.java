package ui.base;

import com.fw.ssoldot.utils.Utils;

/**
 * Base of the activities with text input: the soft keyboard is closed when the screen finishes.
 */
public class BaseKeyboardActivity extends BaseActivity {

    @Override
    public void finish() {
        // The keyboard is hidden before super.finish(), while this activity still has its window.
        Utils.hideActivityKeyboard(this);
        super.finish();
    }
}
