/*
 * Turns links into in-app navigation and holds helpers for opening screens and fragments. openLink
 * parses the query, then posts routeUrl to the UI thread. routeUrl tests the link against known
 * address prefixes in a fixed order and starts the detail activity for the id it extracts, falling
 * back to an in-app web view. The router is a lazily created singleton reached through
 * Companion.getInstance. The remaining helpers add fragments with back-stack entries, start
 * activities by the class of a given instance, or bind finish() to clicks.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.constants.ItemAction;
import app.navigation.MainNavigator;

import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.UICalendar;
import com.fw.ssoldot.view.brand.BrandDetailActivity;
import com.fw.ssoldot.view.common.UIWebView;
import com.fw.ssoldot.view.common.image.UIImageSlider;
import com.fw.ssoldot.view.detail.UIBoardDetail;
import com.fw.ssoldot.view.detail.UINewSyvevioDetail;
import com.fw.ssoldot.view.item.ItemAuctionDetailActivity;
import com.fw.ssoldot.view.item.ItemSaleDetailActivity;
import com.fw.ssoldot.view.item.UIItemDetail;
import com.fw.ssoldot.view.limited.UILimitedDetail;
import com.fw.ssoldot.view.news.NewsDetailActivity;
import com.fw.ssoldot.view.search.UISearchFollow;
import com.fw.ssoldot.view.settings.UINewNoticeDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class LinkRouter {
    /**
     * getInstance is kept in a nested Companion class, and the static getInstance method delegates
     * to it.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * volatile lets a thread that reads this field without the lock see a fully constructed
     * router.
     */
    private static volatile LinkRouter cachedInstance;

    private LinkRouter() {
    }

    /**
     * The marker is ignored; this constructor only delegates to the private one so that Companion
     * can create the instance.
     */
    public LinkRouter(DefaultConstructorMarker marker) {
        this();
    }

    public static final LinkRouter getInstance() {
        return Companion.getInstance();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Double-checked locking: the field is read first without the lock, then read again inside
         * synchronized(this), so two racing threads still end up with one router.
         */
        public final LinkRouter getInstance() {
            LinkRouter instance = LinkRouter.cachedInstance;
            if (instance == null) {
                synchronized (this) {
                    instance = LinkRouter.cachedInstance;
                    if (instance == null) {
                        instance = new LinkRouter(null);
                        LinkRouter.cachedInstance = instance;
                    }
                }
            }
            return instance;
        }
    }

    public final void openLink(Activity activity, String url) {
        // The text after the first "?" becomes the parameter map. A link without "?" gives an
        // empty query, and ".../brands/12?menu=shop" gives menu=shop.
        Map params = Utils.parseQueryString(StringsKt.substringAfter(url, "?", ""));
        LinkRouter router = this;
        // Starting activities happens on the UI thread; the router is captured so the static
        // routeUrl can call the instance helpers.
        activity.runOnUiThread(() -> routeUrl(url, activity, router, params));
    }

    // Opens the screen that matches the given link, falling back to the in-app web view
    private static final void routeUrl(String url, Activity activity, LinkRouter router, Map params) {
        // The first branch whose prefix is contained anywhere in the link wins, so the order of
        // the checks decides the route when a link contains more than one prefix.
        int id;
        Activity detail;
        int noticeId = 0;
        // The link without its query string, from which an id is read.
        String path = StringsKt.substringBefore(url, "?", url);
        // The item id is whatever is left after removing the query string and the prefix, so it
        // must be digits only.
        if (StringsKt.contains(url, "https://limited.shopapp.example/limited/", false) || StringsKt.contains(url, "https://limited-dev.shopapp.example/limited/", false)) {
            Intent intent = new Intent(activity, UILimitedDetail.class);
            // The query is dropped before the prefix is removed, so ".../limited/42?ref=a" yields
            // 42.
            intent.putExtra("itemId", Integer.parseInt(StringsKt.replace(path, StringsKt.contains(url, "https://limited.shopapp.example/limited/", false) ? "https://limited.shopapp.example/limited/" : "https://limited-dev.shopapp.example/limited/", "", false)));
            activity.startActivity(intent);
        } else if (StringsKt.contains(url, "https://store.shopapp.example/", false) || StringsKt.contains(url, "https://store.shopapp.example", false)) {
            // The size is read once. finish() does not shrink the list, because addActivity's
            // observer removes only activities destroyed without finishing, so each index stays
            // valid until clear().
            int size = SearchHistory.INSTANCE.getActivities().size();
            if (size > 0) {
                int index = 0;
                do {
                    SearchHistory.INSTANCE.getActivities().get(index).finish();
                    index++;
                } while (index < size);
            }
            SearchHistory.INSTANCE.getActivities().clear();
            activity.finish();
            Utils.sendBroadcastAction(activity, ItemAction.MOVE_MY.name());
        } else if (StringsKt.contains(url, "https://www.partnerstore.example/", false)) {
            // Partner-store links go to a system VIEW intent, so whichever app handles the address
            // opens them outside this app.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            activity.startActivity(intent);
        } else if (StringsKt.contains(url, "https://shopapp.example/event/", false) || StringsKt.contains(url, "https://dev.shopapp.example/event/", false)) {
            // The dev prefix is chosen only when the production prefix is absent. Everything after
            // the prefix, query included, is Base64-decoded and must read "EventNode:<id>" or
            // "eventnode:<id>".
            String replaceAddress = !StringsKt.contains(url, "https://shopapp.example/event/", false) ? "https://dev.shopapp.example/event/" : "https://shopapp.example/event/";
            String resultString = url;
            String result = Utils.decodeBase64(StringsKt.replace(resultString, replaceAddress, "", false));
            String replaceWord = StringsKt.contains(result, "EventNode:", false) ? "EventNode:" : "eventnode:";
            // The activity instance is built only so startActivityWithId can take its class; the
            // instance itself is never shown.
            NewsDetailActivity newsDetailActivity = new NewsDetailActivity();
            int eventId = Integer.parseInt(StringsKt.replace(result, replaceWord, "", false));
            router.startActivityWithId(activity, newsDetailActivity, eventId);
        } else if (StringsKt.contains(url, "https://shopapp.example/news/", false) || StringsKt.contains(url, "https://dev.shopapp.example/news/", false)) {
            String replaceAddress = !StringsKt.contains(url, "https://shopapp.example/news/", false) ? "https://dev.shopapp.example/news/" : "https://shopapp.example/news/";
            NewsDetailActivity newsDetailActivity = new NewsDetailActivity();
            // News links carry the id as plain digits after the prefix, with the query already
            // removed.
            int newsId = Integer.parseInt(StringsKt.replace(path, replaceAddress, "", false));
            router.startActivityWithId(activity, newsDetailActivity, newsId);
        } else if (StringsKt.contains(url, "https://shopapp.example/article/", false) || StringsKt.contains(url, "https://dev.shopapp.example/article/", false)) {
            String replaceAddress = !StringsKt.contains(url, "https://shopapp.example/article/", false) ? "https://dev.shopapp.example/article/" : "https://shopapp.example/article/";
            // Article links are decoded like events, but only the lowercase "articlenode:" label
            // is removed before parsing.
            String decoded = Utils.decodeBase64(StringsKt.replace(url, replaceAddress, "", false));
            UINewSyvevioDetail syvevioDetail = new UINewSyvevioDetail();
            int articleId = Integer.parseInt(StringsKt.replace(decoded, "articlenode:", "", false));
            router.startActivityWithId(activity, syvevioDetail, articleId);
        } else if (StringsKt.contains(url, "https://shopapp.example/ssolticles/", false) || StringsKt.contains(url, "https://dev.shopapp.example/ssolticles/", false)) {
            String replaceAddress = !StringsKt.contains(url, "https://shopapp.example/ssolticles/", false) ? "https://dev.shopapp.example/ssolticles/" : "https://shopapp.example/ssolticles/";
            UINewSyvevioDetail syvevioDetail = new UINewSyvevioDetail();
            // These links open the same article screen as the encoded article links, but with a
            // plain numeric id.
            int articleId = Integer.parseInt(StringsKt.replace(path, replaceAddress, "", false));
            router.startActivityWithId(activity, syvevioDetail, articleId);
        } else if (StringsKt.contains(url, "https://shopapp.example/items/", false) || StringsKt.contains(url, "https://dev.shopapp.example/items/", false)) {
            String replaceAddress = !StringsKt.contains(url, "https://shopapp.example/items/", false) ? "https://dev.shopapp.example/items/" : "https://shopapp.example/items/";
            String replaceString = StringsKt.replace(path, replaceAddress, "", false);
            // "sell" is tested before "auction": "15/sell" opens the sale screen with 15,
            // "15/auction" opens the auction screen, and "15" opens the general item screen.
            if (StringsKt.contains(replaceString, "sell", false)) {
                id = Integer.parseInt(StringsKt.replace(replaceString, "/sell", "", false));
                detail = new ItemSaleDetailActivity();
            } else if (StringsKt.contains(replaceString, "auction", false)) {
                id = Integer.parseInt(StringsKt.replace(replaceString, "/auction", "", false));
                detail = new ItemAuctionDetailActivity();
            } else {
                id = Integer.parseInt(replaceString);
                detail = new UIItemDetail();
            }
            router.startActivityWithId(activity, detail, id);
        } else if (StringsKt.contains(url, "https://shopapp.example/brands/", false) || StringsKt.contains(url, "https://dev.shopapp.example/brands/", false)) {
            String replaceAddress = StringsKt.contains(url, "https://shopapp.example/brands/", false) ? "https://shopapp.example/brands/" : "https://dev.shopapp.example/brands/";
            // Splitting on "?" and taking part 0 leaves the link without its query, the same as
            // path.
            String replaceString = StringsKt.replace((String) StringsKt.split(url, new String[]{ "?" }, false, 0).get(0), replaceAddress, "", false);
            if (StringsKt.contains(replaceString, "notice", false)) {
                // "12/notice/7" splits into three parts and gives notice 7. With fewer than three
                // parts, noticeId stays 0 and is still sent along with isBrand set to true.
                List split = StringsKt.split(replaceString, new String[]{ "/" }, false, 0);
                if (split.size() > 2) {
                    noticeId = Integer.parseInt((String) split.get(2));
                }
                Intent intent = new Intent(activity, UINewNoticeDetail.class);
                intent.putExtra("id", noticeId);
                intent.putExtra("isBrand", true);
                activity.startActivity(intent);
            } else {
                int brandId = Integer.parseInt(replaceString);
                // The menu parameter chooses the brand tab: "?menu=shop" passes "shop", and with
                // no menu parameter the tab is "news".
                String tag = (String) params.get("menu");
                if (tag == null) {
                    tag = "news";
                }
                Intent intent = new Intent(activity, BrandDetailActivity.class);
                intent.putExtra("id", brandId);
                intent.putExtra("tabType", tag);
                activity.startActivity(intent);
            }
        } else {
            // Any other link, query included, opens in the in-app web view with isDefaultWeb set.
            Intent intent = new Intent(activity, UIWebView.class);
            intent.putExtra("addressWebUrl", url);
            intent.putExtra("isDefaultWeb", true);
            activity.startActivity(intent);
        }
    }

    public static final LinkRouter getCachedInstance() {
        return cachedInstance;
    }

    /**
     * Replacing the field changes what getInstance returns; setting null makes the next
     * getInstance create a new router.
     */
    public static final void setCachedInstance(LinkRouter linkRouter) {
        cachedInstance = linkRouter;
    }

    /**
     * Replaces the dialog's OK listener with one that finishes act when OK is clicked.
     */
    public final void bindDialogFinish(Activity act, ConfirmDialog dialog) {
        dialog.setOkClickListener(new ConfirmDialog.OkClickListener() {
            @Override
            public void onClick() {
                act.finish();
            }
        });
    }

    /**
     * Adds UIBoardDetail over the container resId with the map as its "map" argument, tag and
     * back-stack name "boardDetail", so Back pops it. Before commit, onPause is called directly on
     * each fragment the manager currently holds, including ones in other containers.
     */
    public final void openBoardDetail(int resId, FragmentActivity activity, HashMap<String, Object> hashMap) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment fragment = new UIBoardDetail();
        Bundle bundle = new Bundle();
        bundle.putSerializable("map", hashMap);
        fragment.setArguments(bundle);
        ft.add(resId, fragment, "boardDetail");
        List<Fragment> fragments = fragmentManager.getFragments();
        for (Fragment item : fragments) {
            item.onPause();
        }
        ft.addToBackStack("boardDetail");
        ft.commit();
    }

    /**
     * Same sequence as openBoardDetail for UICalendar, with tag and back-stack name "alarm".
     */
    public final void openCalendar(int resId, FragmentActivity activity, HashMap<String, Object> hashMap) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment fragment = new UICalendar();
        Bundle bundle = new Bundle();
        bundle.putSerializable("map", hashMap);
        fragment.setArguments(bundle);
        ft.add(resId, fragment, "alarm");
        List<Fragment> fragments = fragmentManager.getFragments();
        for (Fragment item : fragments) {
            item.onPause();
        }
        ft.addToBackStack("alarm");
        ft.commit();
    }

    /**
     * Same sequence for UISearchFollow under "searchFollow".
     */
    public final void openSearchFollow(int resId, FragmentActivity activity, HashMap<String, Object> hashMap) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment fragment = new UISearchFollow();
        Bundle bundle = new Bundle();
        bundle.putSerializable("map", hashMap);
        fragment.setArguments(bundle);
        ft.add(resId, fragment, "searchFollow");
        List<Fragment> fragments = fragmentManager.getFragments();
        for (Fragment item : fragments) {
            item.onPause();
        }
        ft.addToBackStack("searchFollow");
        ft.commit();
    }

    /**
     * The slider opens at imagePosition, an index into imageList.
     */
    public final void openImageSlider(Context context, int position, ArrayList<String> imageList) {
        Intent intent = new Intent(context, UIImageSlider.class);
        intent.putExtra("imagePosition", position);
        intent.putExtra("imageList", imageList);
        context.startActivity(intent);
    }

    /**
     * Only act's class is used, so any instance of the target activity works as a class token.
     */
    public final void startActivityWithExtra(Context context, Activity act, String key, int value) {
        Intent intent = new Intent(context, act.getClass());
        intent.putExtra(key, value);
        context.startActivity(intent);
    }

    /**
     * The id always goes under the key "id", which the routes in routeUrl rely on.
     */
    public final void startActivityWithId(Context context, Activity act, int id) {
        Intent intent = new Intent(context, act.getClass());
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public final void startActivityOf(Context context, Activity act) {
        context.startActivity(new Intent(context, act.getClass()));
    }

    /**
     * Finishes the activity through the throttled listener's onThrottledClick.
     */
    public final void bindFinishOnClick(Activity activity, View view) {
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                activity.finish();
            }
        });
    }

    /**
     * The activity's class is passed to MainNavigator.registerScreens; this method itself removes
     * nothing.
     */
    public final void removeFromStack(AppCompatActivity activity) {
        MainNavigator.getInstance().registerScreens(activity.getClass());
    }
}
