/*
 * Drives a RecyclerView of offline shops laid out as a title row at position 0, a map row at
 * position 1 and one item row per shop from position 2 on. When the list is empty, a single
 * placeholder item row is shown instead. setOfflineShops fills zenmeLixList and a parallel
 * locations list, and selectPosition, set when an item is clicked, picks which location the map
 * marker and camera use. MapViewHolder gets the GoogleMap asynchronously and stores it in the
 * adapter, so updateMarker can reuse it when onOfflineItemChanged arrives. Clicks and apply taps
 * go out through the two listener interfaces, which must be set before rows are tapped because
 * they are called without null checks.
 */
package app.zenmelix;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.common.shop.UIZenmeLix;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;

import app.databinding.ShopOfflineMapBinding;
import app.databinding.ShopOfflineTitleBinding;
import app.databinding.ShopOfflineItemBinding;

import app.model2.ZenmeLix;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;

import shoplist.ShopAdapterListener;
import shoplist.ShopListChangeCallback;

public final class ZenmeLixAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ShopAdapterListener, ShopListChangeCallback {

    public static final Companion Companion = new Companion();

    /**
     * getItemViewType returns the ordinal, and onCreateViewHolder looks it up in viewTypes; the
     * constructor argument is not stored.
     */
    public enum ViewType{
        OFFLINE_TITLE_VIEW(0),
        OFFLINE_MAP_VIEW(1),
        OFFLINE_ITEM_VIEW(2);

        ViewType(int type) {
        }
    }

    private Context context;
    /**
     * setOfflineShops refills this list in place. While it is empty, bindHolder inserts one blank
     * ZenmeLix as a placeholder, and ItemViewHolder.bind removes it again.
     */
    private ArrayList<ZenmeLix> zenmeLixList = new ArrayList<>();
    /**
     * Entry i holds the coordinates of shop i. Only setOfflineShops rebuilds it, and
     * clearOfflineShops leaves it as it is.
     */
    private ArrayList<LatLng> locations = new ArrayList<>();
    /**
     * Its order must match the ViewType ordinals 0, 1 and 2, because onCreateViewHolder indexes it
     * with the int view type.
     */
    private final ArrayList<ZenmeLixAdapter.ViewType> viewTypes = CollectionsKt.arrayListOf(ZenmeLixAdapter.ViewType.OFFLINE_TITLE_VIEW, ZenmeLixAdapter.ViewType.OFFLINE_MAP_VIEW, ZenmeLixAdapter.ViewType.OFFLINE_ITEM_VIEW);
    private ZenmeLixAdapter.OnItemClickListener offlineItemClickListener;
    private ZenmeLixAdapter.OnApplyCheckListener onOfflineApplyCheckListener;
    private RecyclerView recyclerView;
    /**
     * Index of the last clicked shop in zenmeLixList, not an adapter position; clicking adapter
     * row 4 stores 2.
     */
    private int selectPosition;
    /**
     * True while the list is empty or holds only the blank placeholder. bind reads it to show the
     * info layout instead of shop details, then clears it.
     */
    private boolean hasEmptyPlaceholder;
    /**
     * A weak reference does not keep the screen alive. Its referent is used as the Activity whose
     * UI thread places the map marker.
     */
    public WeakReference<UIZenmeLix> uiZenmeLix;
    /**
     * Null until the first onMapReady; updateMarker does nothing while it is null.
     */
    public GoogleMap googleMap;


    public ZenmeLixAdapter() {
        // With stable ids, RecyclerView can match rows across notifyDataSetChanged by getItemId
        // rather than by position.
        setHasStableIds(true);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, Long shopId);
    }

    public interface OnApplyCheckListener{
        void onApplyCheck(ZenmeLix zenmeLix, boolean isApplied);
    }

    public GoogleMap getGoogleMap() {
        return this.googleMap;
    }

    public WeakReference<UIZenmeLix> getUiZenmeLix() {
       return this.uiZenmeLix;
    }

    public void setGoogleMap(GoogleMap googleMap) {
        this.googleMap = googleMap;
    }

    public void setItemClickListener(ZenmeLixAdapter.OnItemClickListener offlineItemClickListener) {
        this.offlineItemClickListener = offlineItemClickListener;
    }

    public void setApplyCheckListener(ZenmeLixAdapter.OnApplyCheckListener onOfflineApplyCheckListener) {
        this.onOfflineApplyCheckListener = onOfflineApplyCheckListener;
    }

    public void setUiZenmeLix(WeakReference<UIZenmeLix> weakReference) {
        this.uiZenmeLix = weakReference;
    }

    @Override
    public void onDataChanged() {
        // setOfflineShops and clearOfflineShops post no change notifications themselves, so new
        // data reaches the screen only through this full refresh.
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        // The empty case counts one row for the placeholder: 0 shops give 3 rows, 5 shops give 7.
        int count = 1;
        if (zenmeLixList.size() > 0) {
            count = zenmeLixList.size();
        }
        // title and map rows come before the shop items
        return count + 2;
    }

    @Override
    public long getItemId(int position) {
        // Title and map rows get the fixed ids -1 and -2. An item row uses the id of the shop at
        // position minus 2, or -3 when the list is empty or the id is null; position 3, for
        // example, reads zenmeLixList[1]. The assignment inside the expression rewrites position,
        // so the second get uses the same index.
        return position == 0 ? -1L : (position == 1 ? -2L : (zenmeLixList.size() > 0 ? (zenmeLixList.get(position = (position - 2 < 0 ? 0 : position - 2)).getId() != null ? zenmeLixList.get(position).getId().intValue() : -3L) : -3L));
    }

    @Override
    public int getItemViewType(int position) {
        // Only positions 0 and 1 are special; every later position is an item row.
        ZenmeLixAdapter.ViewType viewType = position == 0 ? ZenmeLixAdapter.ViewType.OFFLINE_TITLE_VIEW : (position == 1 ? ZenmeLixAdapter.ViewType.OFFLINE_MAP_VIEW : ZenmeLixAdapter.ViewType.OFFLINE_ITEM_VIEW);
        return viewType.ordinal();
    }

    @Override
    public void setOfflineShops(ArrayList<ZenmeLix> offlineShops) {
        if (!this.zenmeLixList.isEmpty()) {
            this.zenmeLixList.clear();
        }
        // The entries are copied into the adapter's own list, so later structural changes to the
        // caller's list do not show here.
        this.zenmeLixList.addAll(offlineShops);
        this.locations.clear();
        if (offlineShops.size() <= 0) {
            hasEmptyPlaceholder = true;
        } else {
            hasEmptyPlaceholder = false;
            for (ZenmeLix zenmeLix : offlineShops) {
                // Every shop needs a non-null getGps(). Coordinates are added in list order, so
                // locations[i] matches zenmeLixList[i].
                this.locations.add(new LatLng(zenmeLix.getGps().getLatitude(), zenmeLix.getGps().getLongitude()));
            }
        }
        // A shorter new list would leave selectPosition past the end of locations.
        if (selectPosition >= offlineShops.size()) selectPosition = 0;
    }

    @Override
    public void clearOfflineShops() {
        // Only zenmeLixList is emptied; locations, selectPosition and hasEmptyPlaceholder keep
        // their values.
        if (!zenmeLixList.isEmpty()) {
            zenmeLixList.clear();
        }
    }

    @Override
    public void onOfflineItemChanged(int prevPosition, Long id) {
        // Both arguments are ignored, and the marker goes to the current selectPosition.
        updateMarker();
    }

    @Override
    public void updateApplyState(int position, String shopType, boolean isApplied) {
        // recyclerView is non-null only between attach and detach. position is a layout position,
        // so item rows start at 2. A row that is off screen has no holder and is skipped.
        if (recyclerView != null) {
            RecyclerView recyclerView =this.recyclerView;
            RecyclerView.ViewHolder view = recyclerView.findViewHolderForLayoutPosition(position);
            if (view instanceof ZenmeLixAdapter.ItemViewHolder) {
                ((ZenmeLixAdapter.ItemViewHolder)view).setCheckedState(isApplied);
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        Context context = viewGroup.getContext();
        // The holders use this stored context for image loading, string lookup, dp conversion and
        // map style loading, so those calls depend on a holder having been created.
        this.context =context;
        // viewType is an ordinal from getItemViewType, mapped back to the enum through viewTypes.
        switch (viewTypes.get(viewType)){
            case OFFLINE_TITLE_VIEW:
                ShopOfflineTitleBinding titleBinding = ShopOfflineTitleBinding.inflate(LayoutInflater.from(viewGroup.getContext()),viewGroup,false);
                holder = new ZenmeLixAdapter.TitleViewHolder(titleBinding);
                break;
            case OFFLINE_MAP_VIEW:
                ShopOfflineMapBinding mapViewBinding = ShopOfflineMapBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                holder = new ZenmeLixAdapter.MapViewHolder(mapViewBinding);
                break;
            case OFFLINE_ITEM_VIEW:
                ShopOfflineItemBinding itemBinding = ShopOfflineItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()),viewGroup, false);
                holder = new ZenmeLixAdapter.ItemViewHolder(itemBinding);
                break;
            default:
                // None of the three ViewType values reaches this branch; it keeps holder
                // definitely assigned.
                throw new NoWhenBranchMatchedException();
        }
        return holder;

    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Once this is cleared, updateApplyState stops looking up holders after the adapter is
        // detached.
        this.recyclerView = null;
    }

    private void bindHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ZenmeLixAdapter.TitleViewHolder) {
            ((ZenmeLixAdapter.TitleViewHolder)holder).configureTitle();
        } else if (holder instanceof ZenmeLixAdapter.MapViewHolder) {
            ((ZenmeLixAdapter.MapViewHolder)holder).showMap();
        } else if (holder instanceof ZenmeLixAdapter.ItemViewHolder) {
            // Turns the adapter position into a list index: position 2 becomes index 0.
            position -= 2;
            if (position < 0) {
                position = 0;
            }
            // an empty list still binds one placeholder item that shows the empty view
            if (zenmeLixList.size() == 0) {
                zenmeLixList.add(new ZenmeLix());
                hasEmptyPlaceholder = true;
            }

            ZenmeLixAdapter.ItemViewHolder itemViewHolder = (ZenmeLixAdapter.ItemViewHolder)holder;
            // When the placeholder was just added, this reads the blank entry at index 0.
            ZenmeLix zenmeLix = zenmeLixList.get(position);
            itemViewHolder.bind(zenmeLix, position);
        }
    }

    private void updateMarker() {
        // Before any map is ready there is no marker to move; onMapReady places it at
        // selectPosition.
        if (getGoogleMap() == null) return;
        // clear removes every existing marker, so only the marker added below remains.
        getGoogleMap().clear();
        MarkerOptions markerOptions = new MarkerOptions();
        // selectPosition indexes locations, which is rebuilt on every setOfflineShops call to
        // match the current list. Without locations a
        // fixed default point is used.
        LatLng latLng = (locations.size() > 0 ? locations.get(selectPosition) : new LatLng(37.520806, 127.027567));
        if (locations.size() <= 0) {
            markerOptions.title("Example Shop");
        }
        markerOptions.position(latLng);
        getGoogleMap().addMarker(markerOptions);
        // Zoom level 15 centres the camera on the marker.
        getGoogleMap().moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0f));
    }

    /**
     * An inner class, so binding can read and change the adapter's list, flags, context, listeners
     * and selectPosition directly.
     */
    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        private final ShopOfflineItemBinding binding;

        public ItemViewHolder(ShopOfflineItemBinding shopOfflineItemBinding) {
            super(shopOfflineItemBinding.getRoot());
            this.binding = shopOfflineItemBinding;
        }

        public void bind(ZenmeLix zenmeLix,int position) {
            if (!zenmeLixList.isEmpty() && zenmeLixList.size() > 0) {
                this.binding.infoLayout.setVisibility(View.GONE);
                this.binding.actionLayout.setVisibility(View.VISIBLE);
                // Placeholder case: the blank entry is removed from zenmeLixList during binding,
                // and the info layout replaces shop details and the divider.
                if (hasEmptyPlaceholder) {
                    zenmeLixList.remove(0);
                    this.binding.actionLayout.setVisibility(View.GONE);
                    this.binding.infoLayout.setVisibility(View.VISIBLE);
                    this.binding.footerDivider.setVisibility(View.GONE);
                    hasEmptyPlaceholder = false;
                    return ;
                }
                // An oval background plus clipping to the outline gives the shop image a round
                // shape.
                this.binding.shopImage.setBackground(new ShapeDrawable(new OvalShape()));
                this.binding.shopImage.setClipToOutline(true);
                String imageUrl = zenmeLix.getImageUrl();
                boolean noImage = true;
                // Null and empty URLs both count as no image; the arrow icon then shows instead of
                // the overlay, and nothing is loaded.
                if (imageUrl != null && imageUrl.length() != 0) {
                    noImage = false;
                }

                if (!noImage) {
                    this.binding.overlayLayout.setVisibility(View.VISIBLE);
                    this.binding.arrowIcon.setVisibility(View.GONE);
                    FwGlide.loadImage(context, zenmeLix.getImageUrl(), this.binding.shopImage, FwGlide.ImageType.imageItemCenterCrop);
                } else {
                    this.binding.overlayLayout.setVisibility(View.GONE);
                    this.binding.arrowIcon.setVisibility(View.VISIBLE);
                }
                // The shop name goes into phoneText and the address into hoursText.
                this.binding.phoneText.setText(zenmeLix.getName());
                this.binding.hoursText.setText(zenmeLix.getAddress());
                setCheckedState(zenmeLix.isApply());
                // The apply area shows only when the link type string equals that fixed value and
                // the shop has an id; otherwise it is hidden and has no new click handler.
                if (Objects.equals(zenmeLix.getLinkTypeString(), "응모") && zenmeLix.getId() != null) {
                    this.binding.bottomLayout.setVisibility(View.VISIBLE);
                    this.binding.bottomLayout.setOnClickListener(view -> onApplyClick(zenmeLix, view));
                } else {
                    this.binding.bottomLayout.setVisibility(View.GONE);
                }
                // The captured position is the list index, so the click reports the index, not the
                // adapter position.
                this.binding.rootLayout.setOnClickListener(view -> onShopClick(position, zenmeLix, view));
                // Only the last shop shows the divider: with 3 shops that is index 2, and with one
                // shop index 0 counts as last. The return skips the hide at the end.
                if (position == (zenmeLixList.size() - 1 > 0 ? zenmeLixList.size() - 1 : 0)) {
                    this.binding.footerDivider.setVisibility(View.VISIBLE);
                    return ;
                }
            } else {
                this.binding.infoLayout.setVisibility(View.VISIBLE);
                this.binding.actionLayout.setVisibility(View.GONE);
            }

            // Recycled holders can still show a divider from an earlier bind, so every non-last
            // row and the empty branch reset it here.
            this.binding.footerDivider.setVisibility(View.GONE);
        }

        /**
         * bind uses this for the initial state, and updateApplyState uses it to refresh a visible
         * row without a rebind.
         */
        public void setCheckedState(boolean isApplied) {
            if (isApplied) {
                this.binding.topLayout.setVisibility(View.VISIBLE);
                this.binding.middleLayout.setVisibility(View.GONE);
            } else {
                this.binding.topLayout.setVisibility(View.GONE);
                this.binding.middleLayout.setVisibility(View.VISIBLE);
            }
        }

        private void onApplyClick(ZenmeLix zenmeLix, View view) {
            // Passes the shop's current isApply value; the adapter itself does not change it.
            onOfflineApplyCheckListener.onApplyCheck(zenmeLix, zenmeLix.isApply());
        }

        private void onShopClick(int position, ZenmeLix zenmeLix, View view) {
            // Storing the list index here makes the next updateMarker or updateMap centre on this
            // shop's location.
            selectPosition = position;
            ZenmeLixAdapter.OnItemClickListener onItemClickListener = offlineItemClickListener;
            int clickedPosition = selectPosition;
            Integer shopId = zenmeLix.getId();
            // The Integer id widens to Long, and a missing id is passed as null.
            onItemClickListener.onItemClick(clickedPosition, (shopId != null ? Long.valueOf(shopId.intValue()) : null));
        }
    }

    /**
     * created makes sure MapView's onCreate and onResume run only once per holder, even though
     * showMap runs on every bind.
     */
    public final class MapViewHolder extends RecyclerView.ViewHolder implements OnMapReadyCallback {
        private final ShopOfflineMapBinding binding;
        private boolean created;

        public MapViewHolder(ShopOfflineMapBinding shopOfflineMapBinding) {
            super(shopOfflineMapBinding.getRoot());
            this.binding = shopOfflineMapBinding;
        }

        @Override
        public void onMapReady(GoogleMap googleMap) {
            // Storing the map in the adapter lets updateMarker move the marker later without going
            // through this holder.
            setGoogleMap(googleMap);
            getGoogleMap().setIndoorEnabled(false);
            try {
                // setMapStyle returns false when the style can't be parsed, and a missing raw
                // resource throws instead. Both cases are only logged, and updateMap still runs.
                if (!getGoogleMap().setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.map_style))) {
                    String message = "[" + ZenmeLixAdapter.MapViewHolder.class.getName() + "] Style parsing failed.";
                    Log.e("ERROR", message);
                }
            } catch (Resources.NotFoundException notFoundException) {
                String message = "Can't find map style. : " + notFoundException;
                Log.e("ERROR", message);
            }

            updateMap();
        }

        public void updateMap() {
            getGoogleMap().clear();
            MarkerOptions markerOptions = new MarkerOptions();
            // This uses the same choice as updateMarker: the clicked shop's location, or the fixed
            // default point when there are no locations.
            LatLng latLng = (locations.size() > 0 ? locations.get(selectPosition) : new LatLng(37.520806, 127.027567));

            if (locations.size() <= 0) {
                markerOptions.title("Example Shop");
            }

            // uiZenmeLix must have been set, or this call throws. If its Activity has been
            // collected, no marker is placed. Otherwise the marker is added on the UI thread.
            if (getUiZenmeLix().get() != null) {
                Activity activity = getUiZenmeLix().get();
                activity.runOnUiThread(() -> placeMarker(markerOptions, latLng));
            }
        }

        public void showMap() {
            // With no shops, the map view is hidden and no map is requested.
            if (zenmeLixList.size() > 0) {
                this.binding.mvMap.setVisibility(View.VISIBLE);
                MapView mapView = this.binding.mvMap;
                if (!created) {
                    // MapView needs onCreate and onResume before it draws; null means there is no
                    // saved state to restore.
                    mapView.onCreate(null);
                    mapView.onResume();
                    created = true;
                }
                // Every bind requests the map again, so onMapReady runs again and redraws the
                // marker for the current selectPosition.
                mapView.getMapAsync(this);
            } else {
                this.binding.mvMap.setVisibility(View.GONE);
            }
        }

        private void placeMarker(MarkerOptions markerOptions, LatLng location) {
            markerOptions.position(location);
            getGoogleMap().addMarker(markerOptions);
            getGoogleMap().moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15.0f));
        }
    }

    public final class TitleViewHolder extends RecyclerView.ViewHolder {
        private final ShopOfflineTitleBinding binding;

        public TitleViewHolder(ShopOfflineTitleBinding shopOfflineTitleBinding) {
            super(shopOfflineTitleBinding.getRoot());
            this.binding = shopOfflineTitleBinding;
        }

        public void configureTitle() {
            this.binding.tvTitle.setText(Utils.getStringById(context, R.string.shop_offline));

            // Pins the title to the parent's top, start and bottom with a 16 dp bottom margin. 0
            // is ConstraintLayout's PARENT_ID.
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = Utils.dpToPx(context, 16);
            layoutParams.topToTop = 0;
            layoutParams.startToStart = 0;
            layoutParams.bottomToBottom = 0;
            this.binding.tvTitle.setLayoutParams(layoutParams);

        }
    }

    /**
     * Holds no members; because the constructor is private, the static Companion field is the only
     * instance.
     */
    public static final class Companion {
        private Companion() {
        }

    }
}
