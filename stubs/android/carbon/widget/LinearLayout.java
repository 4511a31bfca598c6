// Stands in for carbon.widget.LinearLayout (Carbon UI library, not served here): a LinearLayout that a
// layout can declare under Carbon's name. The app only inflates it (ItemAuctionDetailImageInfoBinding);
// Carbon's shadows, ripples and rounded-corner clipping are not reproduced.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

public class LinearLayout extends android.widget.LinearLayout {
    public LinearLayout(Context context) {
        super(context);
    }

    public LinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
