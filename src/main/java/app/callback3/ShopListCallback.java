/*
 * Reports a size choice by product index and position, then completion.
 */
package app.callback3;

public interface ShopListCallback {
    void onSizeChanged(int productIndex, int position);
    
    void onDone();
}
