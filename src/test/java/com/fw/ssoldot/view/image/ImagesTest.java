/*
 * Exercises the image screens against a stub backend started before each test and stopped after
 * it. The flows covered are a news image opening UIImageSlider and its UIImageGrid, the size of a
 * slider page, photo picking for a news comment and for the contact form, and the navigator's
 * image-detail route. Robolectric does not start the next activity by itself, so each test takes
 * the Intent the previous screen started, builds the next activity from it, and hands results back
 * with receiveResult. The Photos provider is registered under the media store authority, so the
 * pickers query its three fixed rows.
 */
package com.fw.ssoldot.view.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.AccountHost;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;
import com.fw.ssoldot.Screens;
import com.fw.ssoldot.activity.MainActivity;
import com.fw.ssoldot.comp.Actionbar;
import com.fw.ssoldot.comp.GridImage;
import com.fw.ssoldot.comp.ListImage;
import com.fw.ssoldot.comp.ImageSlider;
import com.fw.ssoldot.view.UICalendar;
import com.fw.ssoldot.view.detail.UIImageDetail;
import com.jsibbold.zoomage.ZoomageView;
import androidx.viewpager.widget.ViewPager;
import com.fw.ssoldot.view.common.UISelectImages;
import com.fw.ssoldot.view.settings.UIContactUs;
import com.fw.ssoldot.view.common.UINewSelectImages;
import com.fw.ssoldot.view.common.image.UIImageGrid;
import com.fw.ssoldot.view.common.image.UIImageSlider;
import com.fw.ssoldot.view.news.NewsDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.databinding.UiContactUsBinding;
import app.databinding.SpinnerFormBinding;
import app.model2.ImageFile;
import app.navigation.MainNavigator;
import stub.backend.BackendServer;

/** The images of a news item: the full-screen slider and its grid, and a picture picked from the device for a comment. */
@RunWith(RobolectricTestRunner.class)
public class ImagesTest {

    /**
     * A new server for each test; tests change its seeded news rows before any screen loads them.
     */
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void stopBackend() {
        AppHost.stop(backend);
    }

    @Test
    public void aNewsImageOpensTheSliderWhoseGridJumpsToTheTappedImage() {
        // Replaces news 1's image array with three entries, so the slider has three pages to
        // count.
        backend.store().find("news", 1).putArray("backgroundImage").add("a.png").add("b.png").add("c.png");
        MainActivity main = Screens.startMain(backend, null);
        NewsDetailActivity detail = Screens.openNews(main, 1);
        RecyclerView list = detail.findViewById(R.id.rv_news_detail);
        // The image view exists only once the detail list has bound its row; tapping before that
        // would hit a null view.
        assertTrue(AppHost.idleUntil(() -> list.findViewById(R.id.ivItemImg) != null));
        Screens.tap(list.findViewById(R.id.ivItemImg));
        Intent started = Screens.started(detail, UIImageSlider.class);
        assertNotNull(started);
        UIImageSlider slider = Robolectric.buildActivity(UIImageSlider.class, started).setup().get();
        // The counter counts from 1, so the first of three images reads "1 / 3".
        assertEquals("1 / 3", ((TextView) slider.findViewById(R.id.count_text)).getText().toString());

        Screens.tap(slider.findViewById(R.id.grid_button));
        Intent gridIntent = Screens.started(slider, UIImageGrid.class);
        UIImageGrid grid = Robolectric.buildActivity(UIImageGrid.class, gridIntent).setup().get();
        // The first argument is the failure message: it prints every visible text if the
        // image_count string for 3 is absent.
        assertTrue(AppHost.visibleTexts(grid).toString(), AppHost.visibleTexts(grid).contains(grid.getString(R.string.image_count, 3)));
        RecyclerView cells = grid.findViewById(R.id.rv_image_grid);
        assertTrue(AppHost.idleUntil(() -> cells.getChildCount() == 3));
        // Taps the third cell (index 2), which must finish the grid with a result.
        Screens.tap(cells.getChildAt(2).findViewById(R.id.iv_image));
        assertTrue(grid.isFinishing());
        // Passes the grid's result code and Intent to the slider by hand, since the two were built
        // separately; the slider then moves to the last page and the counter reads "3 / 3".
        shadowOf(slider).receiveResult(gridIntent, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        assertEquals("3 / 3", ((TextView) slider.findViewById(R.id.count_text)).getText().toString());
    }

    @Test
    public void aPhotoInTheFullScreenSliderFillsItsPage() {
        // One image is enough here; this test is about the page size, not the count.
        backend.store().find("news", 1).putArray("backgroundImage").add("a.png");
        NewsDetailActivity detail = Screens.openNews(Screens.startMain(backend, null), 1);
        RecyclerView list = detail.findViewById(R.id.rv_news_detail);
        assertTrue(AppHost.idleUntil(() -> list.findViewById(R.id.ivItemImg) != null));
        Screens.tap(list.findViewById(R.id.ivItemImg));
        UIImageSlider slider = Robolectric.buildActivity(UIImageSlider.class, Screens.started(detail, UIImageSlider.class)).setup().get();
        View pager = slider.findViewById(R.id.vp_image);
        // Waits for both the photo view and a laid-out pager, because all widths are 0 before
        // layout and the equality checks below would then pass without showing anything.
        assertTrue(AppHost.idleUntil(() -> slider.findViewById(R.id.sliderImage) != null && pager.getWidth() > 0));
        View photo = slider.findViewById(R.id.sliderImage);
        assertEquals(pager.getWidth(), photo.getWidth()); // the screen's width, not a small square
        assertEquals(pager.getHeight(), photo.getHeight());
    }

    /** The device's photos as the media store gives them. */
    public static class Photos extends ContentProvider {
        /**
         * Returning true marks the provider as started, so Robolectric can register it.
         */
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the URI, projection, selection and sort order and always returns the same three
         * rows: two in bucket 11 and one in bucket 22. A picker that lists every photo therefore
         * shows three cells.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The columns hold the file path, the bucket id and the bucket name.
            MatrixCursor rows = new MatrixCursor(new String[]{"_data", "bucket_id", "bucket_display_name"});
            rows.addRow(new Object[]{"/sdcard/DCIM/Camera/shoe.jpg", 11, "Camera"});
            rows.addRow(new Object[]{"/sdcard/DCIM/Camera/box.jpg", 11, "Camera"});
            rows.addRow(new Object[]{"/sdcard/Pictures/Screenshots/receipt.png", 22, "Screenshots"});
            return rows;
        }
        /**
         * The type and write methods return null or 0 and change nothing, so the three rows stay
         * fixed whatever a picker calls.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void aPhotoPickedFromTheDeviceGoesIntoTheCommentAndOnlyOneMayBePicked() {
        // Registers the provider under MediaStore.AUTHORITY before any screen starts, so media
        // store queries reach Photos.
        Robolectric.setupContentProvider(Photos.class, MediaStore.AUTHORITY);
        // Grants storage and camera permissions before the camera tap, since the test expects the
        // picker to start right after it.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA");
        MainActivity main = Screens.startMain(backend, "mina@example.com");
        NewsDetailActivity detail = Screens.openNews(main, 1);
        // The comment text is typed before picking, so a draft is already in place when the image
        // comes back.
        Screens.type(detail.findViewById(R.id.et_text), "이 사진 보세요");
        Screens.tap(detail.findViewById(R.id.ib_camera));
        Intent started = Screens.started(detail, UINewSelectImages.class);
        UINewSelectImages picker = Robolectric.buildActivity(UINewSelectImages.class, started).setup().get();
        GridImage grid = findGrid(picker.getWindow().getDecorView());
        assertTrue(AppHost.idleUntil(() -> grid.getChildCount() == 3));
        assertEquals(3, grid.getAdapter().getItemCount());
        // Tapping a second cell after the first must raise the select_image_max toast with "1",
        // which limits this picker to one image.
        Screens.tap(grid.getChildAt(0));
        Screens.tap(grid.getChildAt(1));
        assertEquals(picker.getString(R.string.select_image_max, "1"), ShadowToast.getTextOfLatestToast());

        Actionbar bar = findBar(picker.getWindow().getDecorView());
        // The action bar's first child is a data-bound spinner form; tapping its subtitle view
        // finishes the picker with a result.
        SpinnerFormBinding barBinding = DataBindingUtil.getBinding(bar.getChildAt(0));
        Screens.tap(barBinding.subtitle);
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        // The result carries a serializable list under imageList; its first entry is the first
        // provider row, which was the one tapped.
        List<?> images = (List<?>) result.getSerializableExtra("imageList");
        assertEquals("/sdcard/DCIM/Camera/shoe.jpg", ((ImageFile) images.get(0)).getPath());
        // Handing the result to the detail screen must make its image_layout visible.
        shadowOf(detail).receiveResult(started, Activity.RESULT_OK, result);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.image_layout).getVisibility());
    }

    @Test
    public void photosPickedOnTheSelectScreenGoBackToTheContactFormThatOpenedIt() throws Exception {
        Robolectric.setupContentProvider(Photos.class, MediaStore.AUTHORITY);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.ACCESS_MEDIA_LOCATION", "android.permission.CAMERA");
        // This flow stays inside MainActivity: the contact form and the picker are both fragments,
        // so no Intent passes between them.
        MainActivity main = AccountHost.openMyPage(backend, "mina@example.com");
        AccountHost.openSettings(main);
        AccountHost.clickText(main, main.getString(R.string.contact_us));
        UIContactUs contact = Screens.fragment(main, UIContactUs.class);
        assertNotNull(contact);
        Screens.tap(((UiContactUsBinding) DataBindingUtil.getBinding(contact.getView())).rightIconView);
        UISelectImages select = Screens.fragment(main, UISelectImages.class);
        assertNotNull(select);
        GridImage grid = findGrid(select.getView());
        assertTrue(AppHost.idleUntil(() -> grid.getChildCount() == 3));
        Screens.tap(grid.getChildAt(0));
        // Cells 0 and 2 come from different buckets. Both picks are kept here, unlike the
        // one-image limit of the comment picker.
        Screens.tap(grid.getChildAt(2));
        Screens.tap(((SpinnerFormBinding) DataBindingUtil.getBinding(findBar(select.getView()).getChildAt(0))).subtitle);
        // Confirming removes the picker fragment. The contact form's ListImage must then be
        // visible and hold both picked images.
        assertTrue(AppHost.idleUntil(() -> !select.isAdded()));
        ListImage picked = find(contact.getView(), ListImage.class);
        assertTrue(AppHost.idleUntil(() -> picked.getVisibility() == View.VISIBLE && picked.getAdapter().getItemCount() == 2));
    }

    @Test
    public void theImageDetailRouteShowsTheImagesFullScreenToZoomFromTheGivenPosition() {
        MainActivity main = Screens.startMain(backend, null);
        // Tapping new_tab and then btn_alarm reaches UICalendar, which this test uses only to get
        // a view model to pass to the navigator.
        Screens.tap(main.findViewById(R.id.new_tab));
        Screens.tap(main.findViewById(R.id.btn_alarm));
        UICalendar calendar = Screens.fragment(main, UICalendar.class);
        // what a detail screen's image tap asks of the navigator: the title, the images and the tapped one
        ArrayList<ImageFile> images = new ArrayList<>(List.of(new ImageFile("a.png"), new ImageFile("b.png"), new ImageFile("c.png")));
        Map<String, Object> args = new HashMap<>();
        args.put("title", "Air Max 1 발매");
        args.put("images", images);
        args.put("position", 1);
        // position counts from 0, so the pager must open on its second image, item 1.
        MainNavigator.getInstance().openImageDetail(calendar.getCurrentViewModel(), args);
        UIImageDetail detail = Screens.fragment(main, UIImageDetail.class);
        assertNotNull(detail);
        ViewPager pager = find(find(detail.getView(), ImageSlider.class), ViewPager.class);
        assertTrue(AppHost.idleUntil(() -> pager.getCurrentItem() == 1 && find(pager, ZoomageView.class) != null));
        assertEquals(View.VISIBLE, find(pager, ZoomageView.class).getVisibility());
        assertTrue(AppHost.texts(detail.getView()).contains("Air Max 1 발매"));

        // Clicking the title text must close the image detail fragment.
        AccountHost.clickText(detail.getView(), "Air Max 1 발매");
        assertTrue(AppHost.idleUntil(() -> !detail.isAdded()));
    }

    /**
     * Each helper hands the view and the wanted type to Screens.find and returns what it finds.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        return Screens.find(v, type);
    }

    private static GridImage findGrid(View v) {
        return Screens.find(v, GridImage.class);
    }

    private static Actionbar findBar(View v) {
        return Screens.find(v, Actionbar.class);
    }
}
