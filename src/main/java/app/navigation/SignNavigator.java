/*
 * Handles navigation in SignActivity's sign-in and sign-up flow. init registers eight keys under
 * SignActivity and sets "signUpPopup" as the fallback title. The show methods display a popup from
 * the activity, and the open methods switch screens from a view model. Unlike MainNavigator, every
 * route here, whether show or cover, targets main_container.
 */
package app.navigation;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import com.fw.fw_module.FwRouter;
import com.fw.fw_module.FwViewModel;
import com.fw.fw_module.RouteAction;
import com.fw.ssoldot.R;
import com.fw.ssoldot.activity.SignActivity;
import com.fw.ssoldot.view.common.UIUpdatePhone;
import com.fw.ssoldot.view.settings.UIDocument;
import com.fw.ssoldot.view.sign.UIResetPasswordSuccess;
import com.fw.ssoldot.view.sign.UISignIn;
import com.fw.ssoldot.view.sign.UISignInPopup;
import com.fw.ssoldot.view.sign.UISignUp;
import com.fw.ssoldot.view.sign.UISignUpPopup;
import com.fw.ssoldot.view.sign.UISignUpSuccess;

import java.util.Map;

import app.navigation2.FragmentBackNavigator;

public class SignNavigator extends FragmentBackNavigator {

    private static SignNavigator instance;

    public static SignNavigator getInstance() {
        if (instance == null) {
            instance = new SignNavigator();
        }
        return instance;
    }

    @Override
    public synchronized void init(Application context) {

        super.init(context);

        // The fallback is the sign-up popup, which both showSignUpPopup and openSignUpPopup
        // display.
        setFallbackTitle("signUpPopup");

        FwRouter router = FwRouter.getInstance(context);
        router.registerFactory(SignActivity.class, "signInPopup", UISignInPopup::new);
        router.registerFactory(SignActivity.class, "signUpPopup", UISignUpPopup::new);
        router.registerFactory(SignActivity.class, "signIn", UISignIn::new);
        router.registerFactory(SignActivity.class, "resetPasswordSuccess", UIResetPasswordSuccess::new);
        router.registerFactory(SignActivity.class, "signUp", UISignUp::new);
        router.registerFactory(SignActivity.class, "signUpSuccess", UISignUpSuccess::new);
        // "document" and "updatePhone" reuse the screen classes MainNavigator registers, bound
        // here to SignActivity so they can open in this flow.
        router.registerFactory(SignActivity.class, "document", UIDocument::new);
        router.registerFactory(SignActivity.class, "updatePhone", UIUpdatePhone::new);


    }

    /**
     * Both popups slide up from the bottom. The show methods take the activity, and the matching
     * open methods take a screen's view model.
     */
    public void showSignInPopup(AppCompatActivity from, Map<String, Object> p) {
        FwRouter.route(from, RouteAction.show, R.id.main_container, "signInPopup")
                .withAnimations(R.anim.slide_in_bottom, R.anim.stay_anim, R.anim.stay_anim, R.anim.slide_out_bottom)
                .withParams(p)
                .go("signInPopup");
    }

    public void showSignUpPopup(AppCompatActivity from, Map<String, Object> p) {
        FwRouter.route(from, RouteAction.show, R.id.main_container, "signUpPopup")
                .withAnimations(R.anim.slide_in_bottom, R.anim.stay_anim, R.anim.stay_anim, R.anim.slide_out_bottom)
                .withParams(p)
                .go("signUpPopup");
    }

    /**
     * Covers with stay_anim first, slide_out_bottom second and slide_in_bottom third, a different
     * order from the popups. openSignUp uses the same set.
     */
    public void openSignIn(FwViewModel from, Map<String, Object> p) {
        from.route(RouteAction.cover, R.id.main_container,"signIn")
                .withAnimations(R.anim.stay_anim, R.anim.slide_out_bottom , R.anim.slide_in_bottom , R.anim.slide_out_bottom)
                .withParams(p)
                .go("signIn");
    }

    /**
     * Uses show, not cover, which is the same action showSignInPopup uses from the activity.
     */
    public void openSignInPopup(FwViewModel from, Map<String, Object> p) {
        from.route(RouteAction.show, R.id.main_container,"signInPopup")
                .withAnimations(R.anim.slide_in_bottom, R.anim.stay_anim, R.anim.stay_anim, R.anim.slide_out_bottom)
                .withParams(p)
                .go("signInPopup");
    }

    public void openSignUp(FwViewModel from, Map<String, Object> p) {
        // Same cover and animation order as openSignIn, but targets the "signUp" key.
        from.route(RouteAction.cover, R.id.main_container,"signUp")
                .withAnimations(R.anim.stay_anim, R.anim.slide_out_bottom , R.anim.slide_in_bottom , R.anim.slide_out_bottom)
                .withParams(p)
                .go("signUp");
    }

    public void openSignUpPopup(FwViewModel from, Map<String, Object> p) {
        // Uses show with the bottom-slide popup set, the same as showSignUpPopup.
        from.route(RouteAction.show, R.id.main_container,"signUpPopup")
                .withAnimations(R.anim.slide_in_bottom, R.anim.stay_anim, R.anim.stay_anim, R.anim.slide_out_bottom)
                .withParams(p)
                .go("signUpPopup");
    }

    public void openResetPassword(FwViewModel from, Map<String, Object> p) {
        // Chooses the animation from the caller's fragment class. getName returns the fully
        // qualified name, so the view.sign.UISignInPopup class contains "UISignInPopup" and takes
        // the bottom-slide set used by openSignIn. A UISignIn caller, whose name lacks "Popup",
        // takes the else branch.
        if(from.getFragment().getClass().getName().contains("UISignInPopup")){
            from.route(RouteAction.cover, R.id.main_container,"resetPassword")
                    .withAnimations(R.anim.stay_anim, R.anim.slide_out_bottom , R.anim.slide_in_bottom , R.anim.slide_out_bottom)
                    .withParams(p)
                    .go("resetPassword");
        }
        else {
            // This branch slides in from the right with stay_anim, then uses slide_in_bottom and
            // slide_out_bottom for its last two ids.
            from.route(RouteAction.cover, R.id.main_container,"resetPassword")
                    .withAnimations(R.anim.slide_in_right, R.anim.stay_anim , R.anim.slide_in_bottom , R.anim.slide_out_bottom)
                    .withParams(p)
                    .go("resetPassword");
        }

    }

    public void openSignUpSuccess(FwViewModel from, Map<String, Object> p) {
        // Uses the right-slide animation set that MainNavigator uses for most covers.
        from.route(RouteAction.cover, R.id.main_container,"signUpSuccess")
                .withAnimations(R.anim.slide_in_right, R.anim.stay_anim, R.anim.stay_anim, R.anim.slide_out_right)
                .withParams(p)
                .go("signUpSuccess");
    }

    public void openDocument(FwViewModel from, Map<String, Object> p) {
        // Opens UIDocument in main_container, since this flow has no separate cover container.
        from.route(RouteAction.cover, R.id.main_container,"document")
                .withAnimations(R.anim.slide_in_right, R.anim.stay_anim, R.anim.stay_anim, R.anim.slide_out_right)
                .withParams(p)
                .go("document");
    }

    public void openUpdatePhone(FwViewModel from, Map<String, Object> p) {
        // Opens UIUpdatePhone as a cover in main_container with the right-slide set.
        from.route(RouteAction.cover, R.id.main_container,"updatePhone")
                .withAnimations(R.anim.slide_in_right, R.anim.stay_anim, R.anim.stay_anim, R.anim.slide_out_right)
                .withParams(p)
                .go("updatePhone");
    }




}
