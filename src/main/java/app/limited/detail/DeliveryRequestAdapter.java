/*
 * Shows each string of the given array as the label of a button row and reports taps by the row's
 * position. onCreateViewHolder inflates a row, onBindViewHolder hands the position to the holder,
 * and the holder reads the adapter's array and listener directly, so setItemClickListener must be
 * called before the first tap.
 */
package app.limited.detail;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;


import com.fw.ssoldot.R;

public final class DeliveryRequestAdapter extends RecyclerView.Adapter<DeliveryRequestAdapter.DeliveryViewHolder> {

    /**
     * Kept by reference, so later writes into the caller's array appear once the affected rows are
     * bound again.
     */
    private final String[] deliveryRequests;
    private DeliveryItemClickListener itemClickListener;
    private Resources resources;

    public interface DeliveryItemClickListener {
        void onItemClick(int position);
    }

    public DeliveryRequestAdapter(String[] deliveryRequests) {
        this.deliveryRequests = deliveryRequests;
    }

    @NonNull
    @Override
    public DeliveryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_delivery_request_msg, parent, false);
        return new DeliveryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DeliveryViewHolder holder, int position) {
        holder.bind(position);
    }

    public void setItemClickListener(DeliveryItemClickListener itemClick) {
        itemClickListener = itemClick;
    }

    public void setResources(Resources resources) {
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        // One row per array entry; an empty array shows no rows.
        return deliveryRequests.length;
    }

    public final class DeliveryViewHolder extends RecyclerView.ViewHolder {
        public DeliveryViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void bind(int position) {
            ((Button) itemView.findViewById(R.id.deliveryRequestButton)).setText(deliveryRequests[position]);
            // The listener field is read when the tap happens, while the reported position is the
            // one captured when the row was bound.
            itemView.findViewById(R.id.deliveryRequestButton).setOnClickListener(view -> {
                itemClickListener.onItemClick(position);
            });
        }
    }

}
