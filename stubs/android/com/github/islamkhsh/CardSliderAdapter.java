// Stands in for com.github.islamkhsh.CardSliderAdapter (CardSlider library, not served here): the
// RecyclerView adapter base that a CardSliderViewPager's cards come from. Subclasses bind each card in
// bindVH, as with the library.
package com.github.islamkhsh;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CardSliderAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    @Override
    public final void onBindViewHolder(@NonNull VH holder, int position) {
        bindVH(holder, position);
    }

    public abstract void bindVH(@NonNull VH holder, int position);
}
