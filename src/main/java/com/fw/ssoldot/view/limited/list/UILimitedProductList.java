/*
 * Displays one brand's limited items in a two-column grid and lets signed-in users switch a
 * per-item alarm on or off. onCreate reads the brand id, builds the dialogs and wires the buttons
 * and the adapter's listeners. onResume re-reads the login state and reloads the list through
 * loadBrandItems, so the list is fetched again on every return to the screen. Server replies come
 * back through ApiCallback listeners, and view changes are posted with runOnUiThread.
 */
package com.fw.ssoldot.view.limited.list;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.BrandListAdapter;
import app.analytics.FirebaseTracker;
import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.common.ConfirmDialog;
import app.common.JsonHelper;
import app.core.UserSession;
import com.fasterxml.jackson.databind.node.ArrayNode;
import app.model2.LimitedBrandItem;
import com.fasterxml.jackson.core.type.TypeReference;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.limited.UILimitedDetail;
import com.fw.ssoldot.view.sign.UINewSignInPopup;

import dialogs.ProgressDialog;

import java.util.List;

/**
 * The type limited product list.
 */
public final class UILimitedProductList extends AppCompatActivity {
	public static final class Companion {
		private Companion() {
		}

	}

	public static final Companion Companion = new Companion();

	/**
	 * Created in onCreate; onResume and loadBrandItems dereference it without a null check, so
	 * they rely on onCreate having run first, as the activity lifecycle guarantees.
	 */
	private BrandListAdapter productAdapter;

	/**
	 * Refreshed in onCreate and onResume; decides whether alarm toggles send a request or open the
	 * sign-in popup, and whether the adapter is selectable.
	 */
	private boolean loggedIn;
	private int brandId;
	/**
	 * Time of the most recent item click in elapsedRealtime milliseconds, used to drop repeated
	 * clicks.
	 */
	private long lastClickTime;
	private boolean refreshNeeded;
	private ProgressDialog progressDialog;
	public ConfirmDialog alertDialog;

	public final ConfirmDialog getAlertDialog() {
		return this.alertDialog;
	}

	public final void setAlertDialog(ConfirmDialog dialog) {
		this.alertDialog = dialog;
	}

	/**
	 * Shows the progress dialog, then requests the items for brandId. A reply that is not an error
	 * and has an items array fills the title and adapter. An error reply, a reply with no items
	 * array, or a call to the result listener dismisses the progress dialog and shows the retry
	 * dialog.
	 */
	private final void loadBrandItems() {
		ProgressDialog loadingDialog = this.progressDialog;
		loadingDialog.show();
		UILimitedProductList activity = this;
		NetworkManager.getInstance()
				.enqueueFull(this, ApiEndpoint.LIMITED_BRAND_ITEM_LIST,
						Utils.mapOfStrings("brandId", this.brandId),
						null, (new ApiCallback()).setResponseListener((responseModel) -> {
							if (!responseModel.isError()) {
								if (responseModel.getData() != null) {
									JsonNode data = responseModel.getData();
									ObjectMapper mapper = new ObjectMapper();
									// The items array decides the path. When it is present, both
									// the title and the list are parsed; when it is absent, the
									// retry dialog is shown.
									if (JsonHelper.toList(data.get("items")) != null) {
										ArrayNode items = JsonHelper.toList(data.get("items"));
										// The title model is converted from the whole data object,
										// so the brand name comes from its top-level fields rather
										// than from any single item.
										LimitedBrandItem limitedBrandItemTitle = (LimitedBrandItem) mapper.convertValue(data, new TypeReference<LimitedBrandItem>() {
										});
										List<LimitedBrandItem> limitedBrandItems = (List) mapper.convertValue(items, (new TypeReference<List<? extends LimitedBrandItem>>() {

										}));

										// Views and the adapter are only touched inside
										// runOnUiThread. When the brand name is null, the title
										// falls back to an empty string.
										activity.runOnUiThread(new Runnable() {

											public final void run() {
												((TextView) activity.findViewById(R.id.titleText)).setText(limitedBrandItemTitle != null && limitedBrandItemTitle.getBrandName() != null ? limitedBrandItemTitle.getBrandName() : "");
												activity.productAdapter.setContext(activity);
												activity.productAdapter.replaceItems(limitedBrandItems);
											}

										});

										ProgressDialog shownDialog = UILimitedProductList.this
												.progressDialog;

										shownDialog.dismiss();
									} else {
										ProgressDialog shownDialog = UILimitedProductList.this
												.progressDialog;

										shownDialog.dismiss();
										activity.runOnUiThread(new Runnable() {
											public final void run() {
												ConfirmDialog dialog = activity
														.getAlertDialog();
												String title = activity
														.getResources()
														.getString(R.string.error_retry_title);
												String message = activity
														.getResources()
														.getString(R.string.error_retry_message);
												dialog.showMessage(title, message, false);
											}
										});
									}
								}
							} else {
								ProgressDialog shownDialog = UILimitedProductList.this
										.progressDialog;

								shownDialog.dismiss();
								activity.runOnUiThread(new Runnable() {
									public final void run() {
										ConfirmDialog dialog = activity
												.getAlertDialog();
										String title = activity
												.getResources()
												.getString(R.string.error_retry_title);
										String message = activity
												.getResources()
												.getString(R.string.error_retry_message);
										dialog.showMessage(title, message, false);
									}

								});
								System.out.println("error ");
							}
						}).setResultListener((resultModel) -> {
							ProgressDialog shownDialog = activity.progressDialog;

							shownDialog.dismiss();

							activity.runOnUiThread(new Runnable() {

								public final void run() {
									ConfirmDialog dialog = activity.getAlertDialog();
									String title = activity.getResources()
											.getString(R.string.error_retry_title);
									String message = activity.getResources()
											.getString(R.string.error_retry_message);
									dialog.showMessage(title, message, false);
								}

							});

							Log.e("ERROR", "[" + UILimitedProductList.class.getName() + "] loadLimited : " + resultModel.getStatusCode());
						}));
	}

	/**
	 * mode is the item's alarm state before the toggle. True sends LIMITED_ALARM_REMOVE and false
	 * sends LIMITED_ALARM, so an item whose alarm was on asks the server to remove it.
	 */
	@SuppressLint("InflateParams")
	private final void requestAlarmUpdate(LimitedBrandItem limitedBrandItem, int itemId, boolean mode) {
		(NetworkManager.getInstance())
				.enqueueFull(this, (mode) ? ApiEndpoint.LIMITED_ALARM_REMOVE : ApiEndpoint.LIMITED_ALARM, Utils.mapOfStrings("itemId", itemId), null, (new ApiCallback()).setResponseListener((responseModel) -> {
					UILimitedProductList activity = this;
					// XOR with true flips the flag once per reply. Two replies bring it back to
					// its earlier value.
					activity.refreshNeeded ^= true;
					responseModel.isError();

				}));
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.ui_limited_product_list);
		this.loggedIn = UserSession.getInstance()
				.hasCurrentUser();
		// Without a "brandId" extra this is 0, and 0 is then sent to the server and passed on to
		// the screens opened from here.
		this.brandId = this.getIntent()
				.getIntExtra("brandId", 0);
		this.setAlertDialog(new ConfirmDialog(this));
		this.progressDialog = new ProgressDialog(this);

		// Clearing the window background leaves only the dialog's own content visible.
		Window dialogWindow = this.progressDialog.getWindow();
		if (dialogWindow != null) {
			dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}

		ImageButton backButton = this.findViewById(R.id.backButton);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View it) {
				UILimitedProductList.this.finish();
			}

		});
		ImageButton listButton = this.findViewById(R.id.listButton);
		// Opens UILimitedList for the same brand and finishes this screen, so back does not return
		// here. It then logs an analytics event with the brand id as text.
		listButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View it) {
				Intent intent = new Intent(UILimitedProductList.this, UILimitedList.class);
				intent.putExtra("brandId", UILimitedProductList.this.brandId);
				UILimitedProductList.this.startActivity(intent);
				UILimitedProductList.this.finish();
				FirebaseTracker.getInstance()
						.logContentEvent(FirebaseTracker.Event.CLK_LIMITED_LIST, String.valueOf(UILimitedProductList.this.brandId));
			}

		});
		this.productAdapter = new BrandListAdapter();
		RecyclerView rvProducts = this.findViewById(R.id.productList);
		// The span count of 2 lays the products out two per row.
		RecyclerView.LayoutManager layoutManager = new GridLayoutManager(rvProducts.getContext(), 2);
		rvProducts.setLayoutManager(layoutManager);
		if (this.productAdapter != null) {
			RecyclerView.Adapter recyclerAdapter = this.productAdapter;
			rvProducts.setAdapter(recyclerAdapter);
		}

		BrandListAdapter listAdapter = this.productAdapter;

		Resources resources = this.getResources();
		listAdapter.setResources(resources);
		listAdapter = this.productAdapter;

		listAdapter.setSelectable(this.loggedIn);
		listAdapter = this.productAdapter;

		listAdapter.setClickListener(new BrandListAdapter.BrandClickListener() {
			@Override
			public final void onItemClick(View view, int position, LimitedBrandItem brandItem) {
				// Ignore clicks that follow the previous one within a second
				if (SystemClock.elapsedRealtime() - UILimitedProductList.this.lastClickTime > 1000L) {
					Intent intent = new Intent(UILimitedProductList.this, UILimitedDetail.class);
					intent.putExtra("brandId", UILimitedProductList.this.brandId);
					intent.putExtra("itemId", brandItem.getItemId());
					UILimitedProductList.this.startActivity(intent);
				}

				// Updated on every click, including ignored ones. For example, clicks at 5000,
				// 5600 and 6400 ms open the detail screen only for the first, because each later
				// gap (600 and 800 ms) is under 1000.
				UILimitedProductList.this.lastClickTime = SystemClock.elapsedRealtime();
			}

		});
		BrandListAdapter alarmAdapter = this.productAdapter;

		alarmAdapter.setAlarmListener(new BrandListAdapter.AlarmListener() {
			@Override
			public final void onAlarmToggle(int position, LimitedBrandItem brandItem, boolean isChecked) {
				UILimitedProductList activity = UILimitedProductList.this;
				activity.handleAlarmToggle(isChecked, brandItem);
			}

		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.loggedIn = UserSession.getInstance()
				.hasCurrentUser();
		BrandListAdapter listAdapter = this.productAdapter;

		listAdapter.setSelectable(this.loggedIn);
		this.loadBrandItems();
	}

	/**
	 * The request is chosen from the item's stored alarm before it changes, and only then is the
	 * stored value set to isChecked. The toast and the local update happen right away and do not
	 * wait for the server reply.
	 */
	private final void handleAlarmToggle(boolean isChecked, LimitedBrandItem item) {
		if (this.loggedIn) {
			int itemId = item.getItemId();

			Boolean alarm = item.getItemAlarm();
			this.requestAlarmUpdate(item, itemId, alarm);


			if (!isChecked) {
				String message = Utils.getStringById(this, R.string.limited_alarm_off);
				this.showToast(message);
				item.setItemAlarm(false);
			} else {
				String message = Utils.getStringById(this, R.string.limited_alarm_on);
				this.showToast(message);
				item.setItemAlarm(true);
			}
		} else {
			// Signed-out users are sent to the sign-in popup. The first view with id alarmCheck in
			// the activity's hierarchy is unchecked, which is not necessarily the row that was
			// tapped.
			CheckBox alarmCheck = this.findViewById(R.id.alarmCheck);
			alarmCheck.setChecked(false);
			this.startActivity(new Intent(this, UINewSignInPopup.class));
		}
	}

	/**
	 * Builds a Toast around the inflated custom_toast layout with a rounded background and the
	 * given text, using the Toast's default duration. It runs on the UI thread, so callers on any
	 * thread may use it.
	 */
	private final void showToast(String msg) {
		UILimitedProductList activity = this;
		this.runOnUiThread(new Runnable() {
			public final void run() {
				View customToast = activity.getLayoutInflater()
						.inflate(R.layout.custom_toast, null);
				customToast.setBackgroundResource(R.drawable.bg_round_toast);
				TextView alarmStatus = customToast.findViewById(R.id.tv_alarm_status);
				alarmStatus.setText(msg);
				Toast toast = new Toast(activity);
				toast.setView(customToast);
				toast.show();

			}

		});
	}


}
