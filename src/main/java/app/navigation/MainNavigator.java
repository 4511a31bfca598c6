/*
 * Routes the screens hosted by MainActivity. init binds each string key to a screen factory in the
 * shared FwRouter, and the show and open methods then navigate to those keys. The show methods
 * take an activity and place a screen in main_container; showPopup is the exception and uses
 * cover_container. The open methods take a FwViewModel, cover the current screen in
 * cover_container with a slide animation, and pass the caller's parameter map along. openUrl,
 * openLogin and rateApp do not use the router; they start other activities with intents.
 */
package app.navigation;

import app.home.HomeFragment;
import app.navigation2.FragmentBackNavigator;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.fw.fw_module.FwRouter;
import com.fw.fw_module.FwViewModel;
import com.fw.fw_module.RouteAction;
import com.fw.ssoldot.R;
import com.fw.ssoldot.activity.MainActivity;
import com.fw.ssoldot.activity.WebActivity;
import com.fw.ssoldot.view.UICalendar;
import com.fw.ssoldot.view.UIRenewalMypage;
import com.fw.ssoldot.view.common.UILocation;
import com.fw.ssoldot.view.common.UIPopupNotice;
import com.fw.ssoldot.view.common.UISelectImages;
import com.fw.ssoldot.view.common.UIUpdatePhone;
import com.fw.ssoldot.view.detail.UIBoardDetail;
import com.fw.ssoldot.view.detail.UIBrandDetail;
import com.fw.ssoldot.view.detail.UICalendarDetail;
import com.fw.ssoldot.view.detail.UICommentDetail;
import com.fw.ssoldot.view.detail.UIImageDetail;
import com.fw.ssoldot.view.detail.UINewsDetail;
import com.fw.ssoldot.view.detail.UINoticeDetail;
import com.fw.ssoldot.view.detail.UISyvevioDetail;
import com.fw.ssoldot.view.filter.UIFilter;
import com.fw.ssoldot.view.filter.UIFilterBrand;
import com.fw.ssoldot.view.post.UIEditPost;
import com.fw.ssoldot.view.post.UIEditPostBrand;
import com.fw.ssoldot.view.post.UIEditPostSellImage;
import com.fw.ssoldot.view.post.UIEditPostStatus;
import com.fw.ssoldot.view.search.UISearchBrand;
import com.fw.ssoldot.view.search.UISearchEditor;
import com.fw.ssoldot.view.search.UISearchFollow;
import com.fw.ssoldot.view.settings.UIContactUs;
import com.fw.ssoldot.view.settings.UIDocument;
import com.fw.ssoldot.view.settings.UINotice;
import com.fw.ssoldot.view.settings.UINotification;
import com.fw.ssoldot.view.settings.UIProfile;
import com.fw.ssoldot.view.settings.UIProfileImage;
import com.fw.ssoldot.view.settings.UISetting;
import com.fw.ssoldot.view.settings.UIUpdatePassword;
import com.fw.ssoldot.view.settings.UIUsing;
import com.fw.ssoldot.view.settings.UIVersion;
import com.fw.ssoldot.view.settings.UIWithdraw;
import com.fw.ssoldot.view.settings.UIWithdrawSuccess;
import com.fw.ssoldot.view.sign.UINewSignInPopup;

import java.util.Map;

import community.CommunityFragment;

import app.news.home.NewsHomeFragment;

import app.ui.limited.LimitedMainFragment;
import app.ui.limited.SyvevioFragment;

/*
 * Navigator for the screens hosted by MainActivity.
 */

public class MainNavigator extends FragmentBackNavigator {

    /**
     * Holds the one navigator that getInstance hands out, so every caller shares the same object
     * and the same router field.
     */
    private static MainNavigator instance;
    /**
     * Assigned only in init and null before then. registerScreens dereferences it, so calling
     * registerScreens before init throws NullPointerException.
     */
    private FwRouter router;

    /**
     * Builds the navigator on the first call and returns that same object on every later call. The
     * screen keys are registered by init, not here.
     */
    public static MainNavigator getInstance() {

        if (instance == null) {
            instance = new MainNavigator();
        }

        return instance;
    }

    /**
     * Runs the base set-up first, then sets the fallback title, then fetches the router and
     * registers the screens. The last two steps must stay in that order because registerScreens
     * reads the router field.
     */
    @Override
    public synchronized void init(Application context) {

        super.init(context);

        // "news" is also a registered key; showNews displays it in main_container.
        setFallbackTitle("news");

        // Fetches the app-wide router for this context and stores it in the field that
        // registerScreens reads.
        router = FwRouter.getInstance(context);
        // Registers every screen under MainActivity. registerScreens is public and takes the owner
        // class, so it can register the same keys for another activity.
        registerScreens(MainActivity.class);
    }


    /**
     * Binds each key to a constructor reference for owner. Each key must be the exact string that
     * its navigation method passes to go. Several keys name a different class than the key
     * suggests: "alarm" builds UICalendar, "board" builds CommunityFragment and "mypage" builds
     * UIRenewalMypage.
     */
    public void registerScreens(Class<? extends AppCompatActivity> owner) {

        // "popup" is the only key whose show method targets cover_container instead of
        // main_container.
        router.registerFactory(owner, "popup", UIPopupNotice::new);
        // HomeFragment is shown by showHome into main_container.
        router.registerFactory(owner, "home", HomeFragment::new );
        router.registerFactory(owner, "news", NewsHomeFragment::new);
        router.registerFactory(owner, "filter", UIFilter::new);
        router.registerFactory(owner, "filterBrand", UIFilterBrand::new);
        router.registerFactory(owner, "searchBrand", UISearchBrand::new);
        router.registerFactory(owner, "alarm", UICalendar::new);
        router.registerFactory(owner, "calendarDetail", UICalendarDetail::new);
        // "syvevio" and "syvevioDetail" are separate keys; the first is a main_container
        // screen, the second a cover screen.
        router.registerFactory(owner, "syvevio", SyvevioFragment::new);
        // "searchEditor" and "searchBrand" are separate keys, each opened by its own method.
        router.registerFactory(owner, "searchEditor", UISearchEditor::new);
        router.registerFactory(owner, "limited", LimitedMainFragment::new);
        router.registerFactory(owner, "board", CommunityFragment::new);
        router.registerFactory(owner, "searchFollow", UISearchFollow::new);
        router.registerFactory(owner, "brandDetail", UIBrandDetail::new);
        router.registerFactory(owner, "boardDetail", UIBoardDetail::new);
        router.registerFactory(owner, "editPost", UIEditPost::new);
        router.registerFactory(owner, "editPostBrand", UIEditPostBrand::new);
        router.registerFactory(owner, "editPostStatus", UIEditPostStatus::new);
        router.registerFactory(owner, "editPostSellImage", UIEditPostSellImage::new);
        router.registerFactory(owner, "mypage", UIRenewalMypage::new);
        router.registerFactory(owner, "setting", UISetting::new);
        router.registerFactory(owner, "profile", UIProfile::new);
        router.registerFactory(owner, "profileImage", UIProfileImage::new);
        router.registerFactory(owner, "withdraw", UIWithdraw::new);
        router.registerFactory(owner, "withdrawSuccess", UIWithdrawSuccess::new);
        router.registerFactory(owner, "updatePassword", UIUpdatePassword::new);
        router.registerFactory(owner, "updatePhone", UIUpdatePhone::new);
        router.registerFactory(owner, "notification", UINotification::new);
        router.registerFactory(owner, "notices", UINotice::new);
        router.registerFactory(owner, "noticeDetail", UINoticeDetail::new);
        router.registerFactory(owner, "using", UIUsing::new);
        router.registerFactory(owner, "contactUs", UIContactUs::new);
        router.registerFactory(owner, "version", UIVersion::new);
        router.registerFactory(owner, "document", UIDocument::new);
        router.registerFactory(owner, "newsDetail", UINewsDetail::new);
        router.registerFactory(owner, "syvevioDetail", UISyvevioDetail::new);
        router.registerFactory(owner, "location", UILocation::new);
        router.registerFactory(owner, "imageDetail", UIImageDetail::new);
        router.registerFactory(owner, "commentDetail", UICommentDetail::new);
        // "selectImages" opens with the bottom-slide animation set, like the settings and
        // post-editing screens.
        router.registerFactory(owner, "selectImages", UISelectImages::new);

    }



    /**
     * Uses the static FwRouter.route with an activity rather than a view model, so the activity
     * itself can call it. The popup goes into cover_container, not main_container.
     */
    public void showPopup(AppCompatActivity from, Map<String, Object> p) {

        FwRouter.route(from, RouteAction.show, R.id.cover_container,"popup")
                .withParams(p)
                .go("popup");
    }

    /**
     * Shows NewsHomeFragment in main_container without withAnimations. p carries the caller's
     * parameters to that screen.
     */
    public void showNews(AppCompatActivity from, Map<String, Object> p) {

        FwRouter.route(from, RouteAction.show, R.id.main_container,"news")
                .withParams(p)
                .go("news");
    }

    /**
     * Called from a screen's view model. from.route covers the current screen with UINewsDetail in
     * cover_container, using slide_in_right first and slide_out_right last, with stay_anim in
     * between. Most open methods in this class use this same set.
     */
    public void openNewsDetail(FwViewModel from, Map<String, Object> p) {

        from.route(RouteAction.cover, R.id.cover_container,"newsDetail")
                .withAnimations(R.anim.slide_in_right, R.anim.stay_anim, R.anim.stay_anim, R.anim.slide_out_right)
                .withParams(p)
                .go("newsDetail");
    }

    /**
     * Covers with UINoticeDetail. The list screen behind it is a separate key, opened by
     * openNotices.
     */
    public void openNoticeDetail(FwViewModel from, Map<String, Object> p) {

        from.route(RouteAction.cover, R.id.cover_container,"noticeDetail")
                .withAnimations(R.anim.slide_in_right, R.anim.stay_anim, R.anim.stay_anim, R.anim.slide_out_right)
                .withParams(p)
                .go("noticeDetail");
    }

    /**
     * Opens UINotice, the list whose entries lead to openNoticeDetail's screen.
     */
    public void openNotices(FwViewModel from, Map<String, Object> p) {

        from.route(RouteAction.cover, R.id.cover_container,"notices")
                .withAnimations(R.anim.slide_in_right, R.anim.stay_anim, R.anim.stay_anim, R.anim.slide_out_right)
                .withParams(p)
                .go("notices");
    }

    /**
     * Opens UINotification with the right-slide animation set.
     */
    public void openNotification(FwViewModel from, Map<String, Object> p) {

        from.route(RouteAction.cover, R.id.cover_container,"notification")
                .withAnimations(R.anim.slide_in_right, R.anim.stay_anim, R.anim.stay_anim, R.anim.slide_out_right)
                .withParams(p)
                .go("notification");
    }


    /**
     * Shows SyvevioFragment in main_container. Its detail screen uses a different key and is
     * opened by openSyvevioDetail.
     */
    public void showSyvevio(AppCompatActivity from, Map<String, Object> p) {

        FwRouter.route(from, RouteAction.show, R.id.main_container,"syvevio")
                .withParams(p)
                .go("syvevio");
    }

    /**
     * Covers with UISyvevioDetail in cover_container, separate from the main_container screen that
     * showSyvevio shows.
     */
    public void openSyvevioDetail(FwViewModel from, Map<String, Object> p) {

        from.route(RouteAction.cover, R.id.cover_container,"syvevioDetail")
                .withAnimations(R.anim.slide_in_right, R.anim.stay_anim, R.anim.stay_anim, R.anim.slide_out_right)
                .withParams(p)
                .go("syvevioDetail");
    }

    /**
     * Opens UISearchBrand as a cover in cover_container.
     */
    public void openSearchBrand(FwViewModel from, Map<String, Object> p) {

        from.route(RouteAction.cover, R.id.cover_container,"searchBrand")
                .withAnimations(R.anim.slide_in_right, R.anim.stay_anim, R.anim.stay_anim, R.anim.slide_out_right)
                .withParams(p)
                .go("searchBrand");
    }

    /**
     * Opens UISearchEditor as a cover with the right-slide animation set.
     */
    public void openSearchEditor(FwViewModel from, Map<String, Object> p) {

        from.route(RouteAction.cover, R.id.cover_container,"searchEditor")
                .withAnimations(R.anim.slide_in_right, R.anim.stay_anim, R.anim.stay_anim, R.anim.slide_out_right)
                .withParams(p)
                .go("searchEditor");
    }

    /**
     * Opens UISearchFollow as a cover in cover_container.
     */
    public void openSearchFollow(FwViewModel from, Map<String, Object> p) {

        from.route(RouteAction.cover, R.id.cover_container,"searchFollow")
                .withAnimations(R.anim.slide_in_right, R.anim.stay_anim, R.anim.stay_anim, R.anim.slide_out_right)
                .withParams(p)
                .go("searchFollow");
    }

    /**
     * Opens UIWithdraw. The success screen is a separate key, opened by its own call to
     * openWithdrawSuccess.
     */
    public void openWithdraw(FwViewModel from, Map<String, Object> p) {

        from.route(RouteAction.cover, R.id.cover_container,"withdraw")
                .withAnimations(R.anim.slide_in_right, R.anim.stay_anim, R.anim.stay_anim, R.anim.slide_out_right)
                .withParams(p)
                .go("withdraw");
    }

    /**
     * Opens UIWithdrawSuccess as another cover in cover_container.
     */
    public void openWithdrawSuccess(FwViewModel from, Map<String, Object> p) {

        from.route(RouteAction.cover, R.id.cover_container,"withdrawSuccess")
                .withAnimations(R.anim.slide_in_right, R.anim.stay_anim, R.anim.stay_anim, R.anim.slide_out_right)
                .withParams(p)
                .go("withdrawSuccess");
    }

    /**
     * Opens UIUpdatePassword with the right-slide animation set.
     */
    public void openUpdatePassword(FwViewModel from, Map<String, Object> p) {

        from.route(RouteAction.cover, R.id.cover_container,"updatePassword")
                .withAnimations(R.anim.slide_in_right, R.anim.stay_anim, R.anim.stay_anim, R.anim.slide_out_right)
                .withParams(p)
                .go("updatePassword");
    }

    /**
     * Opens UIVersion as a cover in cover_container.
     */
    public void openVersion(FwViewModel from, Map<String, Object> p) {

        from.route(RouteAction.cover, R.id.cover_container,"version")
                .withAnimations(R.anim.slide_in_right, R.anim.stay_anim, R.anim.stay_anim, R.anim.slide_out_right)
                .withParams(p)
                .go("version");
    }

    /**
     * Part of the bottom-slide group, along with profileImage, selectImages and the four editPost
     * keys. Every other open method here slides in from the right.
     */
    public void openSetting(FwViewModel from, Map<String, Object> p) {

        from.route(RouteAction.cover, R.id.cover_container,"setting")
                .withAnimations(R.anim.slide_in_bottom,R.anim.stay_anim , R.anim.stay_anim , R.anim.slide_out_bottom)
                .withParams(p)
                .go("setting");
    }


    /**
     * Opens UIProfile with a right slide. Its image screen, opened by openProfileImage, slides
     * from the bottom instead.
     */
    public void openProfile(FwViewModel from, Map<String, Object> p) {

        from.route(RouteAction.cover, R.id.cover_container,"profile")
                .withAnimations(R.anim.slide_in_right, R.anim.stay_anim, R.anim.stay_anim, R.anim.slide_out_right)
                .withParams(p)
                .go("profile");
    }

    /**
     * Opens UIProfileImage with slide_in_bottom and slide_out_bottom.
     */
    public void openProfileImage(FwViewModel from, Map<String, Object> p) {

        from.route(RouteAction.cover, R.id.cover_container,"profileImage")
                .withAnimations(R.anim.slide_in_bottom, R.anim.stay_anim, R.anim.stay_anim, R.anim.slide_out_bottom)
                .withParams(p)
                .go("profileImage");
    }

    /**
     * Opens UISelectImages with the bottom-slide set.
     */
    public void openSelectImages(FwViewModel from, Map<String, Object> p) {

        from.route(RouteAction.cover, R.id.cover_container,"selectImages")
                .withAnimations(R.anim.slide_in_bottom,R.anim.stay_anim , R.anim.stay_anim , R.anim.slide_out_bottom)
                .withParams(p)
                .go("selectImages");
    }



    /**
     * Shows UIRenewalMypage in main_container from the activity, without animations.
     */
    public void showMypage(AppCompatActivity from, Map<String, Object> p) {

        FwRouter.route(from, RouteAction.show, R.id.main_container,"mypage")
                .withParams(p)
                .go("mypage");
    }

    /**
     * Shows CommunityFragment, registered under "board", in main_container. Its detail screen is
     * opened by openBoardDetail as a cover.
     */
    public void showBoard(AppCompatActivity from, Map<String, Object> p) {

        FwRouter.route(from, RouteAction.show, R.id.main_container,"board")
                .withParams(p)
                .go("board");
    }

    /**
     * Opens UIEditPost from the bottom. The brand, status and sell-image screens below each open
     * as their own cover with the same animations.
     */
    public void openEditPost(FwViewModel from, Map<String, Object> p) {

        from.route(RouteAction.cover, R.id.cover_container,"editPost")
                .withAnimations(R.anim.slide_in_bottom, R.anim.stay_anim, R.anim.stay_anim, R.anim.slide_out_bottom)
                .withParams(p)
                .go("editPost");
    }

    /**
     * Opens UIEditPostBrand with the bottom-slide set used by openEditPost.
     */
    public void openEditPostBrand(FwViewModel from, Map<String, Object> p) {

        from.route(RouteAction.cover, R.id.cover_container,"editPostBrand")
                .withAnimations(R.anim.slide_in_bottom, R.anim.stay_anim, R.anim.stay_anim, R.anim.slide_out_bottom)
                .withParams(p)
                .go("editPostBrand");
    }

    /**
     * Opens UIEditPostStatus with the bottom-slide set.
     */
    public void openEditPostStatus(FwViewModel from, Map<String, Object> p) {

        from.route(RouteAction.cover, R.id.cover_container,"editPostStatus")
                .withAnimations(R.anim.slide_in_bottom, R.anim.stay_anim, R.anim.stay_anim, R.anim.slide_out_bottom)
                .withParams(p)
                .go("editPostStatus");
    }

    /**
     * Opens UIEditPostSellImage with the bottom-slide set.
     */
    public void openEditPostSellImage(FwViewModel from, Map<String, Object> p) {

        from.route(RouteAction.cover, R.id.cover_container,"editPostSellImage")
                .withAnimations(R.anim.slide_in_bottom, R.anim.stay_anim, R.anim.stay_anim, R.anim.slide_out_bottom)
                .withParams(p)
                .go("editPostSellImage");
    }

    /**
     * Covers with UIBoardDetail, sliding in from the right.
     */
    public void openBoardDetail(FwViewModel from, Map<String, Object> p) {

        from.route(RouteAction.cover, R.id.cover_container,"boardDetail")
                .withAnimations(R.anim.slide_in_right, R.anim.stay_anim, R.anim.stay_anim, R.anim.slide_out_right)
                .withParams(p)
                .go("boardDetail");
    }

    /**
     * Opens UIFilterBrand with a right slide, unlike the bottom-slide post-editing screens.
     */
    public void openFilterBrand(FwViewModel from, Map<String, Object> p) {

        from.route(RouteAction.cover, R.id.cover_container,"filterBrand")
                .withAnimations(R.anim.slide_in_right, R.anim.stay_anim, R.anim.stay_anim, R.anim.slide_out_right)
                .withParams(p)
                .go("filterBrand");
    }


    /**
     * Shows HomeFragment in main_container. Its key matches neither the fallback title "news" nor
     * any open method.
     */
    public void showHome(AppCompatActivity from, Map<String, Object> p) {

        FwRouter.route(from, RouteAction.show, R.id.main_container,"home")
                .withParams(p)
                .go("home");
    }


    /**
     * Covers with UIBrandDetail in cover_container.
     */
    public void openBrandDetail(FwViewModel from, Map<String, Object> p) {

        from.route(RouteAction.cover, R.id.cover_container,"brandDetail")
                .withAnimations(R.anim.slide_in_right, R.anim.stay_anim, R.anim.stay_anim, R.anim.slide_out_right)
                .withParams(p)
                .go("brandDetail");
    }

    /**
     * Opens the "alarm" key, which registerScreens binds to UICalendar. openCalendarDetail covers
     * it with UICalendarDetail.
     */
    public void openAlarm(FwViewModel from, Map<String, Object> p) {

        from.route(RouteAction.cover, R.id.cover_container,"alarm")
                .withAnimations(R.anim.slide_in_right, R.anim.stay_anim, R.anim.stay_anim, R.anim.slide_out_right)
                .withParams(p)
                .go("alarm");
    }

    /**
     * Opens UICalendarDetail with the right-slide animation set.
     */
    public void openCalendarDetail(FwViewModel from, Map<String, Object> p) {

        from.route(RouteAction.cover, R.id.cover_container,"calendarDetail")
                .withAnimations(R.anim.slide_in_right, R.anim.stay_anim, R.anim.stay_anim, R.anim.slide_out_right)
                .withParams(p)
                .go("calendarDetail");
    }

    /**
     * Opens UIContactUs as a cover in cover_container.
     */
    public void openContactUs(FwViewModel from, Map<String, Object> p) {

        from.route(RouteAction.cover, R.id.cover_container,"contactUs")
                .withAnimations(R.anim.slide_in_right, R.anim.stay_anim, R.anim.stay_anim, R.anim.slide_out_right)
                .withParams(p)
                .go("contactUs");
    }

    /**
     * Opens UIImageDetail as a cover. p carries the caller's parameters.
     */
    public void openImageDetail(FwViewModel from, Map<String, Object> p) {

        from.route(RouteAction.cover, R.id.cover_container,"imageDetail")
                .withAnimations(R.anim.slide_in_right, R.anim.stay_anim, R.anim.stay_anim, R.anim.slide_out_right)
                .withParams(p)
                .go("imageDetail");
    }

    /**
     * Opens UICommentDetail with the right-slide animation set.
     */
    public void openCommentDetail(FwViewModel from, Map<String, Object> p) {

        from.route(RouteAction.cover, R.id.cover_container,"commentDetail")
                .withAnimations(R.anim.slide_in_right, R.anim.stay_anim, R.anim.stay_anim, R.anim.slide_out_right)
                .withParams(p)
                .go("commentDetail");
    }

    /**
     * Opens UILocation as a cover in cover_container.
     */
    public void openLocation(FwViewModel from, Map<String, Object> p) {

        from.route(RouteAction.cover, R.id.cover_container,"location")
                .withAnimations(R.anim.slide_in_right, R.anim.stay_anim, R.anim.stay_anim, R.anim.slide_out_right)
                .withParams(p)
                .go("location");
    }
    /**
     * Sign-in is its own popup activity, not a route of this navigator.
     */
    public void openLogin(FwViewModel from) {
        // The intent carries no extras, so nothing from the view model reaches the sign-in screen.
        // The activity from getActivity is both the intent's context and the one that starts it.
        from.getActivity().startActivity(new Intent(from.getActivity(), UINewSignInPopup.class));
    }

    //url (웹)으로 전환
    public void openUrl(FragmentActivity context, String url) {
        // Calls made with any activity other than MainActivity do nothing. url must be non-null
        // here, because contains is called on it.
        if (context instanceof MainActivity) {
            Intent intent = null;
            Uri uri;
            // The checks are case-sensitive substring matches tried in this order. A url
            // containing both ".mp3" and ".mp4" plays as audio. One with ".MP3" fails every media
            // check and, unless it matches the host check, opens in WebActivity.
            if (url.contains(".mp3")) {
                intent = new Intent(Intent.ACTION_VIEW);
                uri = Uri.parse(url);
                // Setting the MIME type alongside the URI lets the system choose an app that
                // handles audio.
                intent.setDataAndType(uri, "audio/*");
                context.startActivity(intent);
            } else if (url.contains(".mp4") || url.contains(".3gp")) {
                intent = new Intent(Intent.ACTION_VIEW);
                uri = Uri.parse(url);
                // Both ".mp4" and ".3gp" urls are sent with the video MIME type.
                intent.setDataAndType(uri, "video/*");
                context.startActivity(intent);

            } else if (url.contains("instagram.com")) {
                uri = Uri.parse(url);
                intent = new Intent(Intent.ACTION_VIEW, uri);
                // Restricting the intent to one package makes startActivity throw
                // ActivityNotFoundException when that app is not installed. The catch below turns
                // that into the WebActivity fallback.
                intent.setPackage("com.instagram.android");

                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.i("instagram", "does not instagram");
                    // Same launch as the final branch: the url goes in the "url" extra, and
                    // overridePendingTransition applies slide_in_bottom and stay_anim.
                    intent = new Intent(context, WebActivity.class);
                    intent.putExtra("url", url);
                    context.startActivity(intent);
                    context.overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay_anim);
                }
            } else {
                // Any url not matched above, such as one ending in ".pdf", opens inside
                // WebActivity.
                intent = new Intent(context, WebActivity.class);
                intent.putExtra("url", url);
                context.startActivity(intent);
                context.overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay_anim);

            }
        }
    }


    /**
     * 앱 평가하기 (구글 플레이로)
     */
    public void rateApp(FragmentActivity context) {
        // The package name becomes the id value in both store URIs.
        String appName = context.getApplicationContext().getPackageName();

        try {
            // The market: URI is tried first. If no installed app handles it,
            // ActivityNotFoundException sends the same id to the https store page instead.
            context.startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id="
                            + appName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id="
                            + appName)));
        }

    }


}
