/*
 * Sends contact-us questions from settings to the stub backend and checks the inquiry it stores.
 * The first test follows the send item's selected state as the e-mail and question change, and
 * sends once both are valid. The second test registers Photos as the media store provider so the
 * image picker lists six pictures, then tries to pick past the limit of five. It then sends the
 * question, and the backend must hold five uploaded photos. sendButton finds the send item by its
 * text in whatever view it is given.
 */
package com.fw.ssoldot.view.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.fasterxml.jackson.databind.JsonNode;
import com.fw.ssoldot.AccountHost;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;
import com.fw.ssoldot.Screens;
import com.fw.ssoldot.activity.MainActivity;
import com.fw.ssoldot.comp.GridImage;
import com.fw.ssoldot.view.common.UISelectImages;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.databinding.ContactUsBinding;
import app.databinding.SpinnerFormBinding;
import stub.backend.BackendServer;

/** Contact us: settings, "contact us"; the e-mail (the user's own to start with) and the question, then "send", lit only for a valid form. */
@RunWith(RobolectricTestRunner.class)
public class ContactUsTest {

    /**
     * The send item is matched by this label, so if the header text changes, sendButton and the
     * clicks on SEND no longer find it.
     */
    private static final String SEND = "보내기";

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void stopBackend() {
        AppHost.stop(backend);
    }

    /** The header's "send" item: selected (lit) once the form may be sent. */
    private static TextView sendButton(View view) {
        // String.valueOf turns a null text into the string null, so a view with no text simply
        // doesn't match instead of throwing.
        return Screens.find(view, TextView.class, text -> SEND.equals(String.valueOf(text.getText())));
    }

    @Test
    public void aQuestionIsSentOnlyWithAValidEmailAndSomeText() throws Exception {
        MainActivity main = AccountHost.openMyPage(backend, "mina@example.com");
        AccountHost.openSettings(main);
        AccountHost.clickText(main.findViewById(R.id.cover_container), main.getString(R.string.contact_us));
        UIContactUs screen = Screens.fragment(main, UIContactUs.class);
        assertNotNull(screen);
        ContactUsBinding form = screen.getBinding();
        // The e-mail field starts filled with the signed-in account's own address.
        assertEquals("mina@example.com", form.firstInput.getText().toString());
        // The question is still empty, so send is not lit.
        assertFalse(sendButton(main.getWindow().getDecorView()).isSelected());

        AccountHost.type(main, R.id.et_text, "My bid was not shown.");
        // With a question typed and the prefilled address, send lights up.
        assertTrue(sendButton(main.getWindow().getDecorView()).isSelected());
        // An address with no domain suffix makes the form invalid again.
        Screens.type(form.firstInput, "mina@example");
        assertFalse(sendButton(main.getWindow().getDecorView()).isSelected());
        // Send is clicked while unlit; after the wait, the empty inquiries table shows that
        // nothing was sent.
        AccountHost.clickText(main, SEND);
        // A fixed wait, since a send that never happens gives nothing to wait for.
        AppHost.idleFor(300);
        assertTrue(backend.store().table("inquiries").isEmpty());

        Screens.type(form.firstInput, "mina.k@example.com");
        AccountHost.clickText(main, SEND);
        assertTrue(AppHost.idleUntil(() -> main.getString(R.string.contact_us_complete).equals(ShadowToast.getTextOfLatestToast())));
        JsonNode inquiry = backend.store().table("inquiries").get(0);
        assertEquals("mina.k@example.com", inquiry.path("email").asText());
        assertEquals("My bid was not shown.", inquiry.path("text").asText());
        // The inquiry also carries the app's version and a non-empty OS value that the user never
        // typed.
        assertEquals("1.11.13", inquiry.path("version").asText());
        assertFalse(inquiry.path("os").asText().isEmpty());
    }

    /** The device's photos as the media store gives them: six small pictures in one album. */
    public static class Photos extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Every query gets the same six rows, whatever its Uri, projection, selection or order.
         * Each row holds a file path, bucket id 11 and the bucket name Camera, under the media
         * store's column names.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor rows = new MatrixCursor(new String[]{"_data", "bucket_id", "bucket_display_name"});
            // photo(i) creates each file when it is missing, so every path in the rows points at a
            // real image.
            for (int i = 1; i <= 6; i++) rows.addRow(new Object[]{photo(i).getPath(), 11, "Camera"});
            return rows;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }

        private static File photo(int i) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot" + i + ".png");
            // A file is written only when missing, so repeated queries reuse it. A write failure
            // is rethrown unchecked because query declares no checked exceptions.
            if (!file.exists()) {
                Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
            return file;
        }
    }

    @Test
    public void atMostFivePhotosArePickedUploadedAndSentWithTheQuestion() throws Exception {
        // Registered under the media store authority before my page opens, so the picker's queries
        // reach Photos.
        Robolectric.setupContentProvider(Photos.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_MEDIA_LOCATION, Manifest.permission.CAMERA);
        MainActivity main = AccountHost.openMyPage(backend, "mina@example.com");
        AccountHost.openSettings(main);
        AccountHost.clickText(main.findViewById(R.id.cover_container), main.getString(R.string.contact_us));
        ContactUsBinding form = Screens.fragment(main, UIContactUs.class).getBinding();
        Screens.tap(form.rightIconView);

        UISelectImages picker = Screens.fragment(main, UISelectImages.class);
        assertNotNull(picker);
        GridImage grid = picker.getBinding().imageGrid;
        // The grid must hold all six cells before they are tapped; the wait's result is asserted.
        assertTrue(AppHost.idleUntil(() -> grid.getChildCount() >= 6));
        // Six taps against a limit of five: the sixth is refused, and a toast names the limit of
        // 5.
        for (int i = 0; i < 6; i++) Screens.tap(grid.getChildAt(i));
        assertEquals(main.getString(R.string.select_image_max, "5"), ShadowToast.getTextOfLatestToast());
        SpinnerFormBinding bar = DataBindingUtil.getBinding(picker.getBinding().actionbar.getChildAt(0));
        // The subtitle of the picker's bar confirms the choice and takes it back to the form.
        Screens.tap(bar.subtitle);

        // Each picked photo is uploaded as soon as the form shows it again; until all are, "send" only says so.
        AccountHost.type(main, R.id.et_text, "Photos of the box.");
        // Each round dismisses any dialog and taps send whenever it shows, ending once the backend
        // holds an inquiry. The number of taps is not fixed, because send only reports progress
        // until every photo is uploaded.
        assertTrue(AppHost.idleUntil(() -> {
            if (ShadowDialog.getLatestDialog() != null) ShadowDialog.getLatestDialog().dismiss();
            if (AppHost.visibleTexts(main).contains(SEND)) AccountHost.clickText(main, SEND); // tapped whenever it shows
            return !backend.store().table("inquiries").isEmpty();
        }));
        JsonNode images = backend.store().table("inquiries").get(0).path("img");
        // Five names, because the sixth pick was refused; each name must match media stored on the
        // backend.
        assertEquals(5, images.size());
        for (JsonNode name : images) assertNotNull(backend.store().media(name.asText()));
    }
}
