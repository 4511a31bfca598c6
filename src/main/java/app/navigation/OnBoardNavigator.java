/*
 * Registers and shows the onboarding screen of OnBoardActivity. init binds the "onBoard" key to
 * UIOnBoarding in the shared FwRouter, and showOnBoard puts that screen into main_container with
 * the caller's parameters.
 */
package app.navigation;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import com.fw.fw_module.FwRouter;
import com.fw.fw_module.RouteAction;
import com.fw.ssoldot.R;
import com.fw.ssoldot.activity.OnBoardActivity;
import com.fw.ssoldot.view.common.UIOnBoarding;

import java.util.Map;

import app.navigation2.FragmentBackNavigator;

public class OnBoardNavigator extends FragmentBackNavigator {

    private static OnBoardNavigator instance;

    public static OnBoardNavigator getInstance() {
        if (instance == null) {
            instance = new OnBoardNavigator();
        }
        return instance;
    }

    @Override
    public synchronized void init(Application context) {
        super.init(context);
        FwRouter router = FwRouter.getInstance(context);
        router.registerFactory(OnBoardActivity.class, "onBoard", UIOnBoarding::new);
    }

    public void showOnBoard(AppCompatActivity from, Map<String, Object> p) {
        // Passes null as the fourth route argument, where MainNavigator passes the key. go still
        // names "onBoard", the key init registered.
        FwRouter.route(from, RouteAction.show, R.id.main_container, null)
                .withParams(p)
                .go("onBoard");
    }

}
