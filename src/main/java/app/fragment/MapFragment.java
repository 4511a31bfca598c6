/*
 * Shows a list of shops beside a Google map that marks the selected shop's location. newInstance
 * puts the id and the empty flag in the arguments and hands over the shops, node type and
 * coordinates through setters; a location is matched to a row by the same index. onCreate inflates
 * the binding and posts updateList, which fills the list and, once onMapReady has stored the map,
 * draws the marker. Clicking a row changes selectedIndex, logs an analytics event for event nodes
 * and redraws the marker. When empty is false a MapView is created and receives the fragment's
 * lifecycle calls.
 */
package app.fragment;

import android.content.res.Resources;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.fw.ssoldot.R;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.analytics.FirebaseTracker;
import app.constants.NodeType;
import app.data.ListEvent;
import app.databinding.OfflineBinding;
import model.ShopNode;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

public class MapFragment extends Fragment implements OnMapReadyCallback {
    private ArrayList           items;
    private Context                context;
    private OfflineBinding      binding;
    private boolean ready = false;
    /**
     * Read from the arguments, where a missing key counts as true; with no arguments at all it
     * keeps its default false.
     */
    private boolean empty;
    private MapView mapView         = null;
    private GoogleMap googleMap      = null;
    /**
     * Index into both items and locations; it starts at 0, so the first shop is marked before any
     * click.
     */
    private int selectedIndex = 0;
    private String itemId;
    private NodeType type;

    /**
     * One entry per row, read by showMarker at selectedIndex; an entry may be null for a shop
     * without coordinates.
     */
    private List<LatLng> locations = new LinkedList<>();

    public MapFragment() {
        items = new ArrayList();
    }

    /**
     * Only id and empty go into the arguments; the shops, type and coordinates are set on the
     * instance, so a recreated fragment starts with empty lists and no type.
     */
    public static MapFragment newInstance(
            String id,
            NodeType type,
            boolean empty,
            ArrayList<ShopNode> items,
            ArrayList<LatLng> locations
    )
    {

        MapFragment fragment = new MapFragment();


        Bundle args = new Bundle();
        args.putString("id", id);
        args.putBoolean("empty", empty);
        fragment.setArguments(args);
        fragment.setType(type);
        fragment.setItems(items);
        fragment.setLocations(locations);

        return fragment;
    }

    private void onEvent(ListEvent e) {
        int position;
        Map<String, Object> data = e.getExtras();
        switch (e.getPayload()) {
            case CLICK:
                // A click needs both position and address; clicking the row already selected does
                // nothing.
                if (!data.containsKey("position") ||
                        !data.containsKey("address")) return;
                position = (int) data.get("position");
                if (selectedIndex == position) return;
                String address = (String) data.get("address");

                selectedIndex = position;
                // The analytics label, e.g. id "7" and address "Main St" gives "off_7_Main St".
                String label = "off_" + itemId + "_" + address;

                // Only event nodes are tracked; any other type logs an error, and the marker still
                // moves.
                if (type == NodeType.event)
                    FirebaseTracker.getInstance()
                            .logContentEvent(FirebaseTracker.Event.News_Location, label);
                else
                    Log.e("ERROR", "[" + getClass().getName() + "] type is badness");

                // Before the map is ready only the selection changes; onMapReady later draws the
                // marker for it.
                if (googleMap != null) showMarker();
                break;

            case SCROLL_STATE:
                if (!data.containsKey("count") || !data.containsKey("firstPosition")) return;
                int count         = (int) data.get("count");
                int firstPosition = (int) data.get("firstPosition");
                break;

            case SCROLL:
                if (!data.containsKey("count") || !data.containsKey("lastPosition")) return;
                count = (int) data.get("count");
                int lastPosition = (int) data.get("lastPosition");

                // Rebuilds the list once the last visible position reaches count - 2, e.g. count
                // 10 and lastPosition 8 gives 10 < 11.
                if (count < lastPosition + 3) {
                    scheduleUpdate(false);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Must run on the UI thread, which scheduleUpdate ensures; each call passes the whole items
     * list to addShops again.
     */
    private void updateList() {
        if (!items.isEmpty()) {
            binding.listView.addShops(items, true, false);
        }
        binding.setLoading(items.size() > 0);
        if (googleMap != null) showMarker();
        binding.executePendingBindings();
    }

    private void showMarker() {
        // Clears earlier markers first, so at most one marker is on the map.
        googleMap.clear();

        LatLng marker;
        MarkerOptions markerOptions = new MarkerOptions();
        if (locations.size() > 0) {
            marker = locations.get(selectedIndex);
            // With coordinates, the list highlights the same row that the marker shows.
            binding.listView.selectItem(selectedIndex);
            // a shop without coordinates gets no marker
            if (marker == null) return;
        } else {
            // no locations: fall back to a fixed default marker
            marker = new LatLng(37.520806, 127.027567);
            markerOptions.title("Example Office");
        }
        markerOptions.position(marker);
        googleMap.addMarker(markerOptions);
        // The camera moves to the marker first, then zoom level 15 is animated.
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(marker));
        googleMap.animateCamera(CameraUpdateFactory.zoomTo(15));
    }

    private void scheduleUpdate(boolean after) {
        // Returns when the fragment is detached; otherwise updateList is posted to the UI thread.
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> updateList());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        // Inflated here, before onCreateView, so the updateList posted below can use the binding,
        // and onCreateView returns its root.
        binding = OfflineBinding.inflate(getLayoutInflater());

        if (getArguments() != null) {
            itemId = getArguments().getString("id");
            empty = getArguments().getBoolean("empty", true);
        }


        // At this point the map has not been requested yet, so only the list fills and onMapReady
        // draws the first marker.
        scheduleUpdate(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (!empty) {
            (mapView = binding.map).getMapAsync(this);
        }

        binding.setItems(e -> onEvent(e));
        binding.executePendingBindings();

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lifecycle calls reach the MapView only when it exists and a map is wanted.
        if (mapView != null && !empty) mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null && !empty) mapView.onLowMemory();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null && !empty) mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null && !empty) mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mapView != null && !empty) mapView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mapView != null && !empty) mapView.onStop();
    }

    public void setItems(ArrayList<ShopNode> items) {
        this.items = items;
    }

    public void setType(NodeType type) {
        this.type = type;
    }

    public void setLocations(List<LatLng> locations) {
        this.locations = locations;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView has assigned mapView and hands the saved state to the MapView's
        // onCreate.
        if (mapView != null && !empty) mapView.onCreate(savedInstanceState);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        googleMap.setIndoorEnabled(false);
        try {
            // Applies the raw map_style resource; a false result or a missing resource only logs,
            // and the map keeps its default style.
            boolean success = googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.map_style));
            if (!success) {
                Log.e("ERROR", "[" + getClass().getName() + "] Style parsing failed.");
            }
        } catch (Resources.NotFoundException e) {
            Log.e("ERROR", "Can't find map style. : " + e);
        }

        // Marks the current selection, including a row picked before the map was ready.
        showMarker();
    }

}
