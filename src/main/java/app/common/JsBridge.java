/*
 * Receives calls from page scripts in a WebView and forwards them to callbacks set by the app. A
 * bridge is made with create and configured through the chained setters, each of which returns the
 * same bridge. If a callback is left unset, the matching call returns without doing anything.
 * Android runs @JavascriptInterface methods on a WebView background thread, so the callbacks run
 * there, not on the main thread.
 */
package app.common;

import android.util.Log;
import android.webkit.JavascriptInterface;

import java.net.URL;

import app.constants.ScreenType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.UserSession;
import app.analytics.ResultCallback;
import app.model.Carousel;

/**
 *
 * 웹페이지에서 사용되는 Android Native 콜백 메시지
 */
public class JsBridge {
    private ResultCallback<Carousel> imageCallback;
    private ResultCallback<String> linkCallback;
    private ResultCallback<String> noticeCallback;
    private ResultCallback<ScreenType> tabCallback;

    private JsBridge() {}

    public static JsBridge create() {
        return new JsBridge();
    }

    public JsBridge setImageCallback(ResultCallback<Carousel> callback) {
        this.imageCallback = callback;
        return this;
    }

    public JsBridge setLinkCallback(ResultCallback<String> callback) {
        this.linkCallback = callback;
        return this;
    }

    public JsBridge setTabCallback(ResultCallback<ScreenType> callback) {
        this.tabCallback = callback;
        return this;
    }

    public JsBridge setNoticeCallback(ResultCallback<String> callback) {
        this.noticeCallback = callback;
        return this;
    }

    // 이미지 목록 전달, args: { list: [], selectedIndex: index }
    @JavascriptInterface
    public void image(String args) {
        // Returns before parsing when no callback is set, so malformed input is not even logged in
        // that case.
        if (this.imageCallback == null) {
            return;
        }

        Carousel carousel = Carousel.create();
        try {
            JSONObject jsonObject = new JSONObject(args);
            // Both keys are required; if either is missing, the call ends with no callback and no
            // log. For {"list":["a.jpg","b.jpg"],"selectedIndex":1}, the carousel gets index 1,
            // total 2 and two text items.
            if (jsonObject.has("selectedIndex") && jsonObject.has("list")) {
                // getInt coerces a numeric selectedIndex to int and throws JSONException, handled
                // below, if selectedIndex isn't a number.
                int index = jsonObject.getInt("selectedIndex");
                carousel.setIndex(index);

                JSONArray jsonArray = (JSONArray)jsonObject.get("list");
                int length = jsonArray.length();

                // An empty list ends the call with no callback, even though the index has already
                // been set on the carousel.
                if (length == 0) {
                    return;
                }

                carousel.setTotal(length);
                for (int i=0; i<length; i++) {
                    // toString turns each entry into text, so a non-string entry such as a number
                    // is passed on as its JSON text.
                    String imageUrl = jsonArray.get(i).toString();
                    carousel.addItem(Carousel.Item.ofText(imageUrl));
                }
                this.imageCallback.onResult(carousel);
            }
        } catch (JSONException e) {
            Log.e("ERROR", "JavascriptInterface image : " + e);
        }
    }

    // URL 형식 확인 후 링크 콜백으로 전달
    @JavascriptInterface
    public void link(String args) {
        if (this.linkCallback == null) {
            return;
        }

        try {
            // Input the URL constructor rejects, such as a string with an unknown protocol, is
            // logged and dropped. Otherwise the URL's own string form is passed on.
            URL url = new URL(args);
            this.linkCallback.onResult(url.toString());
        } catch (Exception e) {
            Log.e("ERROR", "JavascriptInterface link : " + e);
        }
    }

    // 탭 이동 요청 전달
    @JavascriptInterface
    public void moveTab(String args) {
        if (this.tabCallback == null) {
            return;
        }

        // ScreenType.fromPath maps the raw path, and whatever it returns is passed on unchecked.
        this.tabCallback.onResult(ScreenType.fromPath(args));
    }

    // 조건을 만족하는 공지번호만 콜백으로 전달, noticeNo: 공지번호
    @JavascriptInterface
    public void noticeDetail(String noticeNo) {
        if (this.noticeCallback == null) {
            return;
        }

        // Notice numbers that UserSession does not recognise are dropped without a log.
        if (UserSession.getInstance().isKnownNotice(noticeNo)) {
            this.noticeCallback.onResult(noticeNo);
        }
    }
}
