/*
 * Registers the single "web" screen, UIWeb, for WebActivity and shows it in main_container. init
 * also makes "web" the fallback title.
 */
package app.navigation;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import com.fw.fw_module.FwRouter;
import com.fw.fw_module.RouteAction;
import com.fw.ssoldot.R;
import com.fw.ssoldot.activity.WebActivity;
import com.fw.ssoldot.view.common.UIWeb;

import java.util.Map;

import app.navigation2.FragmentBackNavigator;

public class WebNavigator extends FragmentBackNavigator {

    private static WebNavigator instance;

    public static WebNavigator getInstance() {
        if (instance == null) {
            instance = new WebNavigator();
        }
        return instance;
    }

    @Override
    public synchronized void init(Application context) {
        super.init(context);

        setFallbackTitle("web");

        FwRouter router = FwRouter.getInstance(context);
        router.registerFactory(WebActivity.class, "web", UIWeb::new);

    }

    public void showWeb(AppCompatActivity from, Map<String, Object> p) {
        // The fourth route argument is null while go names "web". p passes the caller's parameters
        // to the screen.
        FwRouter.route(from,RouteAction.show, R.id.main_container,null)
                .withParams(p)
                .go("web");
    }


}
