/*
 * Builds a settings screen from six menu panels whose rows open other screens, web documents,
 * sign-in, phone authentication or a sign-out dialog. bindContent reads an optional
 * price-disclosure flag from pending arguments and builds each section, which also stores the
 * notices and version rows in fields. It then keeps the binding, so onResumeContent can refresh
 * those rows' badges and show or hide account-only rows depending on whether a user is signed in.
 * The price switch either sends its value to the server at once or, on the first change to hidden,
 * goes through a popup with request code 100 whose result sends it. Sign-out passes through a
 * confirmation dialog and a guarded session call, then broadcasts a sign-out intent.
 */
package com.fw.ssoldot.view.settings;

import app.constants.ItemAction;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;
import com.fw.ssoldot.activity.MainActivity;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view._parent.UIController;
import com.fw.ssoldot.view.common.UIItemOpenPrivate;
import com.fw.ssoldot.view.common.UIWebView;
import com.fw.ssoldot.view.sign.UINewSignInPopup;
import com.fw.ssoldot.view.sign.UIPhoneAuthentication;

import app.model.OptionGroup;

import java.util.Objects;

import app.constants.MenuItemType;
import app.constants.ScreenType;
import app.constants.PreferenceKey;

import static app.constants.MenuItemType.BASIC;
import static app.constants.MenuItemType.SWITCH_EXP;

import app.databinding.MainMenuBinding;

import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.api.NetworkResult;

import app.navigation.MainNavigator;

import app.common.AppDialogBuilder;
import app.common.GlobalState;

import app.analytics.FirebaseTracker;

import app.core.UserSession;

/**
 * UISetting — 설정 화면(ui_setting.xml) 컨트롤러.
 */
public class UISetting extends UIController<MainMenuBinding> {

    // ── View / Context ───────────────────────────────────────────────────────────

    private MainMenuBinding binding = null;
    /**
     * Assigned only in initContent, yet every section builder, dialog, intent and the network call
     * reads it, so it must be set before bindContent runs.
     */
    private Context          context;
    /**
     * Opened in bindContent on the "Pref" file and read only by onPriceOpenChanged for the
     * one-time isFirstSetting flag.
     */
    SharedPreferences        prefs;

    // ── State ────────────────────────────────────────────────────────────────────

    /** 세션 체크 API 요청 진행 중 (중복 클릭 방지) */
    private boolean isRequesting = false;

    /** MY 상품 가격 공개 설정 */
    private boolean isMyPriceOpen = true;

    // ── UIController hooks ───────────────────────────────────────────────────────

    @Override
    protected void initContent(FwViewModel vm) {
        context = getContext();
    }

    @Override
    protected int getLayoutId(FwViewModel vm) { return R.layout.ui_setting; }

    @Override
    protected void onViewDestroyed(FwViewModel vm, MainMenuBinding b) {}

    @Override
    protected void onPauseContent(FwViewModel vm, MainMenuBinding b) {}

    @Override
    protected void onResumeContent(FwViewModel vm, MainMenuBinding b) {
        // Runs on every resume, so changes made on screens opened from here, such as a sign-in,
        // show up on return. The outdated check becomes the row's selected state.
        updateNoticeToggleOnUi(UserSession.getInstance().versionRegistry.isOutdated(PreferenceKey.LAST_NOTICE));
        updateVersionToggleOnUi(UserSession.getInstance().versionRegistry.isOutdated(PreferenceKey.LAST_VERSION));
        // Redraws row 0 of the panel holding the single price switch, which is the only row built
        // into that panel.
        b.logoutPanel.refreshItemView(0);
        // Account-only rows follow whether a user exists; with no user, only the sign-in row and
        // the notice, version and info rows remain.
        updateMenuVisibilityOnUi(UserSession.getInstance().hasCurrentUser());
    }

    @Override
    protected void onActivityCreatedContent(FwViewModel vm, MainMenuBinding b) {}

    /**
     * 가격공개 설정후 onActivityResult
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the code onPriceOpenChanged uses when it launches UIItemOpenPrivate; results for
        // any other code are ignored here.
        if(requestCode == 100){
            if(resultCode == Activity.RESULT_OK){
                // A missing extra reads as false, so the switch is updated but no request is sent.
                boolean isPrivate = data.getBooleanExtra("isPrivate", false);
                binding.logoutPanel.setSwitchFlags(true, isPrivate);
                // Only a confirmed private choice sends isOpen=false. A non-OK result or
                // isPrivate=false leaves the server setting unchanged.
                if(isPrivate)
                    requestPriceOpen(false);
            }
        }
    }

    // ── Binding ──────────────────────────────────────────────────────────────────

    @Override
    protected void bindContent(FwViewModel vm, MainMenuBinding binding) {

        // 루트 탭 → 닫기
        binding.actionbar.getRoot().setOnClickListener(v -> MainNavigator.getInstance().goBack(vm));

        // Same file name and mode for every read and write of isFirstSetting.
        prefs = getActivity().getSharedPreferences("Pref", Context.MODE_PRIVATE);

        // Without this argument the field keeps its default of true.
        if (pendingArgs.containsKey("isMyPriceOpen"))
            isMyPriceOpen = (Boolean) pendingArgs.get("isMyPriceOpen");

        // Only a signed-in user gets the switch checked here; updateMenuVisibility sets it again
        // on resume.
        if(UserSession.getInstance().getCurrentUser() != null)
            binding.logoutPanel.setItemCheckedValue(isMyPriceOpen);

        // ── MenuPanel 별 데이터 주입 ───────────────────────
        binding.setAccountMenu(buildAccountSection());
        // The panel names do not match the sections: logoutPanel gets the price section,
        // settingsPanel the notification row, feedbackPanel support and helpPanel info. Each
        // builder's argument order becomes the row index used by setItemVisibility, updateItem and
        // refreshItemView.
        binding.setLogoutMenu(buildPublicSection());
        binding.setSettingsMenu(buildNotificationSection());
        binding.setFeedbackMenu(buildSupportSection());
        binding.setHelpMenu(buildInfoSection());
        // The about panel holds one row, sign-out, whose tap only opens the confirmation dialog.
        binding.setAboutMenu(OptionGroup.create("",
                OptionGroup.Option.createSimple(MenuItemType.BASIC,
                    Objects.requireNonNull(Utils.getDrawableById(context, R.drawable.ic_sign_out)),
                    Utils.getStringById(context, R.string.sign_out),
                    v -> showSignOutDialog(v))
        ));

        // binding is set after the menus are built but before setViewState(). The resume-time updaters rely
        // on it, along with noticesItem and versionItem, which are assigned inside the section
        // builders.
        this.binding = binding;
        binding.setViewState(vm);
        // Forces the pending menu bindings to apply immediately, so the panels already hold their
        // rows when the resume-time updaters address them by index.
        binding.executePendingBindings();
    }

    /**
     * Each OnUi wrapper posts the real update through runOnUiThread, so the view changes run on
     * the main thread whichever thread calls the wrapper.
     */
    private void updateMenuVisibilityOnUi(boolean visible){
        runOnUiThread(()->updateMenuVisibility(visible));
    }

    /**
     * Row indices follow buildAccountSection: rows 0 to 2 (profile, password, phone) show for a
     * signed-in user, row 3 (sign-in) only when signed out.
     */
    private void updateMenuVisibility(boolean visible) {
        binding.accountPanel.setItemVisibility(0, visible ? View.VISIBLE : View.GONE);
        binding.accountPanel.setItemVisibility(1, visible ? View.VISIBLE : View.GONE);
        binding.accountPanel.setItemVisibility(2, visible ? View.VISIBLE : View.GONE);

        binding.logoutPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            binding.logoutPanel.setItemCheckedValue(isMyPriceOpen);
            // Reached only when visible is true; on the resume path that means hasCurrentUser
            // returned true.
            String phoneNo = UserSession.getInstance().getCurrentUser().getPhone();
            // A null phone shows the "none" string; otherwise the number goes through
            // Utils.formatPhoneNumber and becomes the subtitle of row 2.
            binding.accountPanel.updateItem(2, phoneNo == null ? Utils.getStringById(context, R.string.updatePhone_certify_none) : Utils.formatPhoneNumber(phoneNo));
        }

        // The test is inverted: row 3 is VISIBLE when visible is false, the opposite of the rows
        // above.
        binding.accountPanel.setItemVisibility(3, !visible ? View.VISIBLE : View.GONE);
        binding.settingsPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.aboutPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void updateNoticeToggleOnUi(boolean isLastNotice){
        runOnUiThread(()->updateNoticeToggle(isLastNotice));
    }

    private void updateNoticeToggle(boolean isLastNotice){
        // noticesItem is assigned inside buildSupportSection, so this needs bindContent to have
        // run. Changing the selected flag alone does not redraw, hence refreshItemView(0) on its
        // panel.
        noticesItem.setSelected(isLastNotice);
        binding.feedbackPanel.refreshItemView(0);
    }

    private void updateVersionToggleOnUi(boolean isLastVersion){
        runOnUiThread(()->updateVersionToggle(isLastVersion));
    }

    private void updateVersionToggle(boolean isLastVersion){
        // Same pattern for versionItem, which must stay row 0 of helpPanel for refreshItemView(0)
        // to redraw it.
        versionItem.setSelected(isLastVersion);
        binding.helpPanel.refreshItemView(0);
    }

    // ── 섹션별 빌더 메서드 ─────────────────────────────

    /**
     * 계정관리 섹션 — accountPanel (4개 BASIC 아이템)
     * [0] 프로필 수정  → openProfile
     * [1] 비밀번호 변경 → openUpdatePassword
     * [2] 휴대폰 인증   → openPhoneAuth
     * [3] 로그인       → UINewSignInPopup
     */
    private OptionGroup buildAccountSection() {
        String groupTitle = Utils.getStringById(context, R.string.setting_account);
        // Reordering or inserting options shifts the indices that updateMenuVisibility hard-codes.
        return OptionGroup.create(groupTitle,
                OptionGroup.Option.createSimple(BASIC,
                        Objects.requireNonNull(Utils.getDrawableById(context, R.drawable.ic_profile)),
                        Utils.getStringById(context, R.string.profile_modify),
                        v -> onProfileModify(v)),
                OptionGroup.Option.createSimple(BASIC,
                        Objects.requireNonNull(Utils.getDrawableById(context, R.drawable.ic_password)),
                        Utils.getStringById(context, R.string.update_password),
                        v -> onUpdatePassword(v)),
                OptionGroup.Option.createWithSubtitle(BASIC,
                        Objects.requireNonNull(Utils.getDrawableById(context, R.drawable.ic_certify)),
                        Utils.getStringById(context, R.string.updatePhone),
                        v -> onUpdatePhone(v), "")
                    ,
                OptionGroup.Option.createSimple(BASIC,
                                Objects.requireNonNull(Utils.getDrawableById(context, R.drawable.ic_profile)),
                                Utils.getStringById(context, R.string.sign_in),
                                v -> onSignIn(v)) // [3] Sign_in → UserSession.hasCurrentUser() == false
        );
    }

    /**
     * 공개 설정 섹션 — logoutPanel (1개 SWITCH_EXP 아이템)
     * [0] 가격 공개 → onPriceOpenChanged
     */
    private OptionGroup buildPublicSection() {
        String groupTitle = Utils.getStringById(context, R.string.setting_public);
        // Built with create, which takes a title and an explanation string. The Boolean the row
        // passes on is treated by onPriceOpenChanged as the requested open state.
        return OptionGroup.create(groupTitle,
                OptionGroup.Option.create(SWITCH_EXP,                             //[0] 가격공개
                        Objects.requireNonNull(Utils.getDrawableById(context, R.drawable.ic_setting_open_price)),
                        Utils.getStringById(context, R.string.item_setting_price_public),
                        Utils.getStringById(context, R.string.item_setting_price_public_exp),
                        v -> onPriceOpenChanged(v))
        );
    }

    /**
     * 알림 섹션 — settingsPanel (1개 BASIC 아이템)
     * [0] 알림 → openNotification
     */
    private OptionGroup buildNotificationSection() {
        String groupTitle = Utils.getStringById(context, R.string.setting_activity);
        return OptionGroup.create(groupTitle,
                OptionGroup.Option.createSimple(BASIC,
                        Objects.requireNonNull(Utils.getDrawableById(context, R.drawable.ic_notification)),
                        Utils.getStringById(context, R.string.notification),
                        v -> onNotificationToggle(v))
        );
    }

    /**
     * 고객지원 섹션 — feedbackPanel (3개 BASIC 아이템)
     * [0] 공지사항 → openNotices
     * [1] 고객센터 → openContactUs
     * [2] 거래규정 → openSellPolicy
     */
    private OptionGroup.Option noticesItem;
    private OptionGroup buildSupportSection() {
        String groupTitle = Utils.getStringById(context, R.string.setting_support);
        // The assignment inside the argument list keeps a reference to row 0 for
        // updateNoticeToggle; moving this option away from index 0 would make refreshItemView(0)
        // redraw a different row.
        return OptionGroup.create(groupTitle,
                noticesItem = OptionGroup.Option.createSimple(BASIC,
                        Objects.requireNonNull(Utils.getDrawableById(context, R.drawable.ic_notices)),
                        Utils.getStringById(context, R.string.notices),
                        v -> onNoticesClick(v)),                   // [0] Notices → openNotices()
                OptionGroup.Option.createSimple(BASIC,
                        Objects.requireNonNull(Utils.getDrawableById(context, R.drawable.ic_contact_us)),
                        Utils.getStringById(context, R.string.contact_us),
                        v -> onContactUs(v)),
                OptionGroup.Option.createSimple(BASIC,
                        Objects.requireNonNull(Utils.getDrawableById(context, R.drawable.ic_setting_support_policy)),
                        Utils.getStringById(context, R.string.setting_support_policy),
                        v -> openSellPolicy(v))
        );
    }

    /**
     * 기타 섹션 — helpPanel (4개 아이템)
     * [0] 버전정보 → openVersion
     * [1] 약관     → openTerms
     * [2] 개인정보  → openPrivacy
     * [3] 라이선스 → openLibrary
     */
    private OptionGroup.Option versionItem;
    private OptionGroup buildInfoSection() {
        String groupTitle = Utils.getStringById(context, R.string.setting_info);
        // versionItem is captured the same way and must remain row 0 of this section.
        return OptionGroup.create(groupTitle,
                versionItem = OptionGroup.Option.createWithSubtitle(BASIC,
                        Objects.requireNonNull(Utils.getDrawableById(context, R.drawable.ic_info)),
                        Utils.getStringById(context, R.string.version),
                        v -> onVersionClick(v), "1.11.13"),
                OptionGroup.Option.createSimple(BASIC,
                        Objects.requireNonNull(Utils.getDrawableById(context, R.drawable.ic_terms)),
                        Utils.getStringById(context, R.string.terms),
                        v -> openTerms(v)),
                OptionGroup.Option.createSimple(BASIC,
                        Objects.requireNonNull(Utils.getDrawableById(context, R.drawable.ic_privacy)),
                        Utils.getStringById(context, R.string.privacy),
                        v -> openPrivacy(v)),
                OptionGroup.Option.createSimple(BASIC,
                        Objects.requireNonNull(Utils.getDrawableById(context, R.drawable.ic_library)),
                        Utils.getStringById(context, R.string.library),
                        v -> openLibrary(v))
        );
    }

    // 세션 확인 및 로그아웃 처리

    private void showSignOutDialog(Boolean aBoolean) {
        // Only the positive button is wired onward, to onSignOutConfirmed.
        AppDialogBuilder.createDialogWithMessage(context,
                Utils.getStringById(context, R.string.sign_out_title),
                Utils.getStringById(context, R.string.sign_out_message))
                .addDefaultCancel()
                .addPositive(Utils.getStringById(context, R.string.sign_out), this::onSignOutConfirmed)
                .showDialog();
    }

    private void onSignOutConfirmed(Boolean aBoolean) {
        checkSession();
    }

    private void onSessionChecked(Boolean success) {
        // withActivity supplies the hosting activity, which handleSignOutResult needs for the tab
        // switch.
        withActivity(activity -> handleSignOutResult(success, activity));
    }

    /**
     * 세션 체크 결과 처리
     */
    private void handleSignOutResult(Boolean success, FragmentActivity activity){
        // The guard and spinner are cleared before the outcome is checked, so a failed sign-out
        // still lets the user try again.
        isRequesting = false;
        showLoading(false);

        if (success) {
            // The action string is the enum constant's name; receivers registered on
            // LocalBroadcastManager for that action react to the sign-out.
            Intent logoutIntent = new Intent(ItemAction.SIGN_OUT.name());
            LocalBroadcastManager.getInstance(context).sendBroadcast(logoutIntent);
        }

        // The tab switch needs both a successful sign-out and a MainActivity host; any other host
        // stays where it is.
        if (success && activity instanceof MainActivity) {
            ((MainActivity) activity).showTab(ScreenType.HOME);
        }
    }

    private void onProfileModify(Boolean aBoolean) {
        MainNavigator.getInstance().openProfile(getViewModel(), null);
    }

    private void onUpdatePassword(Boolean aBoolean) {
        MainNavigator.getInstance().openUpdatePassword(getViewModel(), null);
    }

    private void onUpdatePhone(Boolean aBoolean) {
        openPhoneAuth();
    }

    private void onSignIn(Boolean aBoolean) {
        // Sign-in opens as a separate activity, and the next onResumeContent call updates the
        // account rows.
        startActivity(new Intent(context, UINewSignInPopup.class));
    }

    private void onNotificationToggle(Boolean aBoolean) {
        MainNavigator.getInstance().openNotification(getViewModel(), null);
    }

    private void onVersionClick(Boolean aBoolean) {
        MainNavigator.getInstance().openVersion(getViewModel(), null);
    }

    /**
     * The document openers differ only in documentType: terms, privacy, library or sellPolicy,
     * each sent with isDocument=true.
     */
    private void openTerms(Boolean aBoolean) {
        Intent intent = new Intent(context, UIWebView.class);
        intent.putExtra("isDocument", true);
        intent.putExtra("documentType", "terms");
        startActivity(intent);
    }

    private void openPrivacy(Boolean aBoolean) {
        Intent intent = new Intent(context, UIWebView.class);
        intent.putExtra("isDocument", true);
        intent.putExtra("documentType", "privacy");
        startActivity(intent);
    }

    private void openLibrary(Boolean aBoolean) {
        Intent intent = new Intent(context, UIWebView.class);
        intent.putExtra("isDocument", true);
        intent.putExtra("documentType", "library");
        startActivity(intent);
    }

    /**
     * UIItemOpenPrivate 를 거쳐 가격공개 설정 처리.
     */
    private void onPriceOpenChanged(Boolean v) {
        // Logs the disclosure event when v is true and the undisclosed event when false, before
        // any request is made.
        FirebaseTracker.getInstance().logContentEvent(
                v ? FirebaseTracker.Event.CLK_MYITEM_PRICE_DISCLOSURE : FirebaseTracker.Event.CLK_MYITEM_PRICE_UNDISCLOSED, "");
        // Set on every toggle, including when the request is deferred to the popup.
        GlobalState.INSTANCE.setPriceOpenChanged(true);

        // 최초설정시 추가 팝업
        if (prefs.getBoolean("isFirstSetting",true) && !v) {
            // Example: on the first change ever with v false, the popup opens with code 100 and no
            // request is sent; onActivityResult finishes the job. Any later change, or a first
            // change to true, goes straight to requestPriceOpen(v).
            startActivityForResult(new Intent(context, UIItemOpenPrivate.class), 100);
            // Written right after the launch, so a cancelled popup still uses up the first-setting
            // step.
            prefs.edit().putBoolean("isFirstSetting", false).apply();
        }else {
            requestPriceOpen(v);
        }
    }

    private void onContactUs(Boolean aBoolean) {
        MainNavigator.getInstance().openContactUs(getViewModel(), null);
    }

    /**
     * Unlike the other document openers, this one builds its intent from requireContext instead of
     * the cached context.
     */
    private void openSellPolicy(Boolean aBoolean) {
        // 고객센터 - 거래규정
        Intent intent = new Intent(requireContext(), UIWebView.class);
        intent.putExtra("isDocument", true);
        intent.putExtra("documentType", "sellPolicy");
        startActivity(intent);
    }

    private void onNoticesClick(Boolean aBoolean) {
        MainNavigator.getInstance().openNotices(getViewModel(), null);
    }

    // 기타 헬퍼 메서드

    private void checkSession() {
        // A tap while a sign-out is pending returns here; handleSignOutResult resets the flag.
        if (isRequesting) return;
        isRequesting = true;
        showLoading(true);

        UserSession.getInstance().signOut(
            context,
            this::onSessionChecked
        );
    }

    /**
     * 휴대폰 인증 화면 열기.
     */
    private void openPhoneAuth() {
        Intent intent = new Intent(context, UIPhoneAuthentication.class);
        // isRegister=false is the only extra passed to the authentication screen.
        intent.putExtra("isRegister", false);
        startActivity(intent);
    }

    /**
     * setting_price_open API 호출.
     */
    private void requestPriceOpen(boolean isOpen) {
        // Sends isPriceOpen with the requested value. Success and failure go to separate
        // listeners, and only onPriceOpenSuccess changes local state.
        NetworkManager.getInstance().enqueueWithParams(
            context,
            ApiEndpoint.ITEM_PRICE_OPEN,
            Utils.mapOfValues("isPriceOpen", isOpen),
            new ApiCallback()
                .setResponseListener(response -> onPriceOpenSuccess(isOpen, response))
                .setResultListener(this::onPriceOpenError)
        );
    }

    private void onPriceOpenSuccess(boolean isOpen, ResponseModel response) {
        // A response flagged as an error changes nothing locally.
        if (!response.isError()) {
            GlobalState.INSTANCE.setPriceOpen(isOpen);
            isMyPriceOpen = isOpen;
            // The switch gets the negation of isOpen, matching the isPrivate value passed from
            // onActivityResult, where true means hidden.
            binding.logoutPanel.setSwitchFlags(true, !isOpen);
            Log.i("MY_PAGE", " ["
                + getClass().getName() + "] item price open api success");
        }
    }

    private void onPriceOpenError(NetworkResult r) {
        ResponseModel rm = r.getResponseModel();
        // Uses the literal text "null" when there is no response model, so the log line can still
        // be built.
        final String message = rm != null ? rm.getMessage() : "null";
        Log.e("ERROR", "["
            + getClass().getName() + "] setting_price_open : "
            + r.getStatusCode() + " message: " + message);
    }

    // ── Analytics ────────────────────────────────────────────────────────────────

    @Override
    protected FirebaseTracker.Screen getScreenCode() {
        // The screen code this controller reports to FirebaseTracker.
        return FirebaseTracker.Screen.Setting;
    }

}
