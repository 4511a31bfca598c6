/*
 * Edits the signed-in account's profile through settings against a stub backend and checks what
 * the backend and the session hold. openProfile signs in, opens settings and the edit cover, and
 * waits for the name field. save types the name and bio and presses complete, so openProfile must
 * come first. The avatar test grants storage and camera permissions and picks the album entry from
 * the image dialog. It answers the system picker with a generated PNG, confirms the crop, saves,
 * and checks the user record, the stored media and the session. The second test checks that a
 * taken name and a badly formed name are both refused and the stored name stays as it was.
 */
package com.fw.ssoldot.view.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import com.fw.ssoldot.AccountHost;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;
import com.fw.ssoldot.Screens;
import com.fw.ssoldot.activity.MainActivity;
import com.fw.ssoldot.view.settings.UIProfileImage;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import androidx.databinding.DataBindingUtil;

import com.fasterxml.jackson.databind.JsonNode;

import app.core.UserSession;
import app.databinding.SpinnerFormBinding;
import stub.backend.BackendServer;

/** Profile edit: settings, "edit profile"; nickname and bio, and a new avatar picked from the album and cropped. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void stopBackend() {
        AppHost.stop(backend);
    }

    private MainActivity openProfile() throws Exception {
        MainActivity main = AccountHost.openMyPage(backend, "mina@example.com");
        AccountHost.openSettings(main);
        AccountHost.clickText(main.findViewById(R.id.cover_container), main.getString(R.string.profile_modify));
        // Waiting for the name field keeps save from typing into a cover that has not shown yet;
        // the wait's result is asserted, so the test fails here if the field never shows.
        assertTrue(AppHost.idleUntil(() -> AccountHost.isShown(main, R.id.et_name)));
        return main;
    }

    private void save(MainActivity main, String name, String bio) {
        AccountHost.type(main, R.id.et_name, name);
        AccountHost.type(main, R.id.et_desc, bio);
        // Nothing is awaited here, so callers wait for the resulting dialog or error text
        // themselves.
        AccountHost.click(main, R.id.tv_complete);
    }

    /** A photo in the album: a small picture file the picker hands back. */
    private Uri albumPhoto() throws Exception {
        // Written into the app cache so a file Uri can point at it. The name is fixed, so each
        // call overwrites the same file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.png");
        // A non-empty 60 by 40 bitmap filled with one opaque colour gives the crop view something
        // to decode.
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void aNewNicknameBioAndCroppedAvatarAreSaved() throws Exception {
        MainActivity main = openProfile();
        // Granted before the image is tapped, so the flow below runs with storage, media-location
        // and camera access already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_MEDIA_LOCATION, Manifest.permission.CAMERA);
        AccountHost.click(main, R.id.profile_img);
        // Index 1 of imageEdit is the text waited for here, and list child 1 is the row tapped
        // below, so both must keep the same order.
        String album = main.getResources().getStringArray(R.array.imageEdit)[1];
        assertTrue(AppHost.idleUntil(() -> AccountHost.dialogTexts().contains(album)));
        ListView choices = list(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        Screens.tap(choices.getChildAt(1));
        // A list takes the tap as its pressed state ends, a moment after the finger lifts.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));

        // The crop screen opens the system picker; the picked photo comes back to it.
        UIProfileImage crop = Screens.fragment(main, UIProfileImage.class);
        assertNotNull(crop);
        org.robolectric.shadows.ShadowActivity.IntentForResult[] picker = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
        // The one-element array lets the lambda keep the intent it finds. The wait ends once an
        // activity has been started for a result.
        assertTrue(AppHost.idleUntil(() -> (picker[0] = shadowOf(main).getNextStartedActivityForResult()) != null));
        assertEquals(Intent.ACTION_GET_CONTENT, picker[0].intent.getAction());
        // Delivering RESULT_OK with the photo's Uri as data is how the picker's answer reaches the
        // crop screen.
        shadowOf(main).receiveResult(picker[0].intent, Activity.RESULT_OK, new Intent().setData(albumPhoto()));
        // A bitmap in the crop view shows that the returned photo was loaded.
        assertTrue(AppHost.idleUntil(() -> crop.getBinding().cropView.getImageBitmap() != null));
        // The check icon of the crop bar sends the cropped square back to the profile, which uploads it.
        SpinnerFormBinding bar = DataBindingUtil.getBinding(crop.getBinding().actionbar.getChildAt(0));
        Screens.tap(bar.subtitle);

        save(main, "minami", "sneakers and coffee");
        assertTrue(AppHost.idleUntil(() -> AccountHost.dialogTexts().contains(main.getString(R.string.edit_profile_success_message))));
        JsonNode user = backend.store().userByEmail("mina@example.com");
        assertEquals("minami", user.path("name").asText());
        assertEquals("sneakers and coffee", user.path("bio").asText());
        // The stored image name must contain user_, and the media lookup below confirms that the
        // uploaded file itself exists on the backend.
        assertTrue(user.path("img").asText().contains("user_"));
        assertNotNull(backend.store().media(user.path("img").asText()));
        // The in-memory session must carry the new name too, not only the server record.
        assertEquals("minami", UserSession.getInstance().getCurrentUser().getName());
    }

    private static ListView list(View view) {
        // Finds the ListView inside the given view, here the image dialog's decor view.
        return Screens.find(view, ListView.class);
    }

    @Test
    public void aTakenOrMalformedNicknameIsRefused() throws Exception {
        MainActivity main = openProfile();
        // Another existing account's name must bring up the duplicate-name dialog, which is
        // dismissed so the next steps reach the screen.
        save(main, "jun", "hello");
        assertTrue(AppHost.idleUntil(() -> AccountHost.dialogTexts().contains(main.getString(R.string.edit_profile_name_error_duplicate))));
        ShadowDialog.getLatestDialog().dismiss();

        // The name is checked as the field is left, as for the bio that is tapped next.
        AccountHost.type(main, R.id.et_name, "mina chan!");
        AccountHost.click(main, R.id.et_desc);
        AccountHost.click(main, R.id.tv_complete);
        // The space and exclamation mark break the name format, and the error text shows in the
        // name's message view.
        assertEquals(main.getString(R.string.sign_up_name_error_format), AccountHost.text(main, R.id.tv_name_error_msg));
        // The stored name is still the original, so neither refused attempt changed it on the
        // server.
        assertEquals("mina", backend.store().userByEmail("mina@example.com").path("name").asText());
    }
}
