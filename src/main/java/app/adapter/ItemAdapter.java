/*
 * A RecyclerView adapter that shows items in auction bid row layouts. addItems appends to the
 * backing list, onCreateViewHolder inflates one binding per row and records the parent's context,
 * and onBindViewHolder hands the item at each position to the inner holder, which writes the
 * formatted price, the masked user name and the code prefix into the binding.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.databinding.AuctionBidItemBinding;

import app.model2.ListItem;
import app.model2.UserProfile;

import callbacks.ItemDecorator;
import callbacks.ListAdapterView;

public final class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    implements ListAdapterView, ItemDecorator {
  private Context context;

  /**
   * Backing list in display order; it only grows, through addItems.
   */
  private List<ListItem> items = new ArrayList<>();

  /**
   * New items go after the existing ones, so positions of rows already shown do not shift.
   */
  public final void addItems(ArrayList<ListItem> items) {
    Intrinsics.checkNotNullParameter(items, "items");
    this.items.addAll(items);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    // onCreateViewHolder always returns an ItemViewHolder, so this check passes for every holder
    // this adapter creates.
    if (holder instanceof ItemViewHolder) {
      ((ItemViewHolder) holder).bind(items.get(position));
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    Context context = parent.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "parent.context");
    this.context = context;
    // attachToRoot is false because RecyclerView attaches the row view itself.
    AuctionBidItemBinding binding = AuctionBidItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
    return new ItemViewHolder(binding);
  }

  /**
   * Inner class, so each holder is tied to the adapter instance that created it.
   */
  public final class ItemViewHolder extends RecyclerView.ViewHolder {
    private final AuctionBidItemBinding binding;

    public ItemViewHolder(AuctionBidItemBinding bind) {
      super(bind.getRoot());
      Intrinsics.checkNotNullParameter(ItemAdapter.this, "this$0");
      Intrinsics.checkNotNullParameter(bind, "bind");
      this.binding = bind;
    }

    public final void bind(ListItem item) {
      Intrinsics.checkNotNullParameter(item, "item");
      this.binding.priceText.setText(Utils.formatWon(item.getPrice()));
      UserProfile userProfile = item.getUser();
      // A missing user gives a null name, which is still passed to maskText; the result goes to
      // the binding through setPrice.
      this.binding.setPrice(Utils.maskText(userProfile == null ? null : userProfile.getName()));
      // Keeps only the text before the first "T".
      this.binding.setBid(StringsKt.split(item.getCode(), new String[]{"T"}, false, 0).get(0));
    }
  }
}
