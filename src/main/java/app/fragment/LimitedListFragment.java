/*
 * Fragment that shows a list of ShopNode items through a data binding and routes item clicks to an
 * in-app detail screen, to the host activity, or to an outside viewer. newInstance puts id and the
 * empty flag into the arguments and sets type and items directly on the instance. onAttach
 * requires the host to implement OnLimitedMainUrlListener, onCreate inflates the binding and fills
 * the list, and onCreateView connects handleEvent as the binding's event handler.
 */
package app.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.limited.UILimitedDetail;

import java.util.ArrayList;
import java.util.Map;

import app.analytics.FirebaseTracker;
import app.constants.NodeType;
import app.data.ListEvent;
import app.databinding.OnlineFragmentBinding;
import model.ShopNode;

public class LimitedListFragment extends Fragment {

    private Context context;
    private OnLimitedMainUrlListener listener;

    private String id;
    private NodeType type;
    private boolean isEmpty;
    private boolean loaded = false;
    private OnlineFragmentBinding binding;

    /**
     * Starts as an empty raw list, so loadItems works even if setItems is never called; setItems
     * replaces it.
     */
    private ArrayList items = new ArrayList();

    public LimitedListFragment() {
        // Required empty public constructor
    }

    /**
     * Only id and isEmpty travel through the arguments Bundle; type and items are set as plain
     * fields.
     */
    public static LimitedListFragment newInstance(String id, NodeType type, boolean isEmpty, ArrayList<ShopNode> items) {
        LimitedListFragment fragment = new LimitedListFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putBoolean("empty", isEmpty);
        fragment.setArguments(args);
        fragment.setType(type);
        fragment.setItems(items);
        return fragment;
    }

    public interface OnLimitedMainUrlListener {
        void onUrlSelected(String link);
    }

    /**
     * CLICK and SCROLL both return quietly when a required extra key is absent.
     */
    private void handleEvent(ListEvent event) {
        Map<String, Object> extras = event.getExtras();
        switch (event.getPayload()) {
            case CLICK:
                if (!extras.containsKey("position") || !extras.containsKey("address")) return;

                String address = (String) extras.get("address");
                String link;
                try {
                    link = "on_" + id + "_" + address;
                    // An event type logs News_Location and an article type logs Syvevio_Location.
                    // Any other type, null included, only logs an error, and navigation still goes
                    // ahead.
                    if (type == NodeType.event) {
                        FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.News_Location, link);
                    } else if (type != NodeType.article) {
                        Log.e("ERROR", "[" + this.getClass().getName() + "] type is badness");
                    } else {
                        FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.Syvevio_Location, link);
                    }

                    Intent intent;

                    // These checks use substring matching, not prefix matching. Both limited hosts
                    // open the detail screen, mall addresses go to the host activity, and any
                    // other address opens with ACTION_VIEW.
                    if (!address.contains("https://limited-dev.store.example/limited/") && !address.contains("https://limited.store.example/limited/")) {
                        if (address.contains("https://mall.store.example/")) {
                            // Returns before startActivity, so the host activity alone decides how
                            // to open mall links.
                            listener.onUrlSelected(address);
                            return;
                        }
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(address));
                    } else {
                        // The item id is the last path segment; a trailing slash or a query
                        // string is left out. A non-numeric segment makes parseInt throw
                        // NumberFormatException, which the catch below does not handle.
                        String[] parse = Uri.parse(address).getPath().split("/");
                        int itemId = Integer.parseInt(parse[parse.length - 1]);
                        intent = new Intent(this.context, UILimitedDetail.class);
                        intent.putExtra("itemId", itemId);
                    }
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // Reached when no installed activity can handle the intent, most likely a VIEW
                    // intent for an address no app accepts; the user sees the error_url string
                    // instead.
                    Toast.makeText(this.context, Utils.getStringById(this.context, R.string.error_url), Toast.LENGTH_SHORT).show();
                }
                break;
            case SCROLL:
                if (!extras.containsKey("count") || !extras.containsKey("lastPosition")) return;

                // Reloads when count is below lastPosition plus 3. For example, count 20 with
                // lastPosition 18 gives 20 < 21 and reloads, while lastPosition 10 gives 20 < 13
                // and does not.
                if ((int) extras.get("count") < (int) extras.get("lastPosition") + 3) {
                    // Adds the current items list to the view again; nothing new is fetched here.
                    loadItemsAsync(false);
                }
                break;
            default:
                break;
        }
    }

    private void loadItems() {
        binding.recyclerView.addShops(this.items, true, Boolean.TRUE);
        // Loading is set to true only when the list has at least one item; an empty list sets it
        // to false.
        binding.setLoading(this.items.size() > 0);
        binding.executePendingBindings();
    }

    private void loadItemsAsync(boolean reload) {
        // getActivity is null while the fragment is not attached, and in that case no view update
        // is made.
        if (this.getActivity() == null) return;

        // Activity.runOnUiThread runs loadItems immediately when already on the main thread, which
        // is the case when called from onCreate.
        this.getActivity().runOnUiThread(this::loadItems);
    }

    public void setItems(ArrayList<ShopNode> items) {
        this.items = items;
    }

    public void setType(NodeType type) {
        this.type = type;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with a RuntimeException, so the click handler can count on listener being set
        // while the fragment is attached.
        if (context instanceof OnLimitedMainUrlListener) {
            this.listener = (OnLimitedMainUrlListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnLimitedMainUrlListener ");
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this.getContext();
        // The binding is inflated here, before onCreateView, because the loadItemsAsync call below
        // already uses it.
        this.binding = OnlineFragmentBinding.inflate(this.getLayoutInflater());

        if (getArguments() != null) {
            this.id = this.getArguments().getString("id");
            // A missing "empty" key defaults to true.
            this.isEmpty = this.getArguments().getBoolean("empty", true);
        }
        this.loadItemsAsync(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Every list event from the binding goes through handleEvent.
        this.binding.setItems(yeezy -> handleEvent(yeezy));
        // This runs after onCreate, so it sets loading back to true whatever loadItems set before.
        this.binding.setLoading(true);
        this.binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the host activity after it is detached.
        this.listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
