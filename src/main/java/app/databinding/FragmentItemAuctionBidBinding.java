/*
 * Holds the views of a bid entry panel, namely a price input, hint and info texts, a bid button
 * and a close view, with one String variable, inputText, that a concrete subclass binds through
 * setInputText.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a search input row; only inputText is a bound variable.
 */
public abstract class FragmentItemAuctionBidBinding extends ViewDataBinding {
    public final EditText bidPriceInput;
    public final TextView inputHint;
    public final TextView bidButton;
    public final TextView priceInfoText;
    public final View closeButton;

    /**
     * Nothing in this class copies bidPriceInput's text into this field; it changes only when
     * setInputText is called.
     */
    protected String inputText;

    /**
     * bidButton comes before inputHint here, unlike the field order, and callers must match it.
     */
    protected FragmentItemAuctionBidBinding(Object bindingComponent, View view, int localFieldCount, EditText bidPriceInput, TextView bidButton, TextView inputHint, TextView priceInfoText, View closeButton) {
        super(bindingComponent, view, localFieldCount);
        this.bidPriceInput = bidPriceInput;
        this.bidButton = bidButton;
        this.inputHint = inputHint;
        this.priceInfoText = priceInfoText;
        this.closeButton = closeButton;
    }

    public abstract void setInputText(String inputText);
}
