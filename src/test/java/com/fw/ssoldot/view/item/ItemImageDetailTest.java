/*
 * Walks the picked-photo viewer through one edit and back. The viewer opens on the first of two
 * photos and hands that photo's path to the image editor. The editor's result is fed back into the
 * viewer, and on complete the viewer returns the whole list as its activity result. The editor is
 * built from the very intent the viewer started, so both sides of the handoff are checked.
 */
package com.fw.ssoldot.view.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fw.ssoldot.AccountHost;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;
import com.fw.ssoldot.Screens;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model2.ImageFile;
import iamutkarshtiwari.github.io.ananas.editimage.EditImageActivity;

/** The picked photos' viewer as the photo picker opens it: the editor (the Ananas stand-in) and the list handed back. */
@RunWith(RobolectricTestRunner.class)
public class ItemImageDetailTest {

    @Test
    public void aPickedPhotoGoesThroughTheEditorAndTheListReturnsOnDone() throws Exception {
        File shoe = File.createTempFile("shoe", ".jpg");
        // A few bytes so the first photo is a non-empty file; the second file stays empty.
        Files.write(shoe.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 7});
        File box = File.createTempFile("box", ".jpg");
        ArrayList<ImageFile> picked = new ArrayList<>(List.of(new ImageFile(1, 1, shoe.getPath()), new ImageFile(1, 2, box.getPath())));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UIItemImageDetail.class)
                .putExtra("imageList", picked).putExtra("position", 0);
        // position 0 makes the shoe photo the current one, which is why its path is the one sent
        // to the editor.
        UIItemImageDetail viewer = Robolectric.buildActivity(UIItemImageDetail.class, intent).setup().get();
        assertTrue(AppHost.visibleTexts(viewer).contains(viewer.getString(R.string.complete)));

        AccountHost.clickText(viewer, viewer.getString(R.string.image_edit));
        Intent toEditor = Screens.started(viewer, EditImageActivity.class);
        assertNotNull(toEditor);
        assertEquals(shoe.getPath(), toEditor.getStringExtra("source_path"));
        EditImageActivity editor = Robolectric.buildActivity(EditImageActivity.class, toEditor).setup().get();
        // The editor finishes as soon as it is set up and reports an output path whose file exists
        // on disk.
        assertTrue(editor.isFinishing());
        String output = shadowOf(editor).getResultIntent().getStringExtra("output_path");
        assertTrue(new File(output).exists());
        // Passes the editor's result to the viewer as if it had come back from the launched
        // intent.
        shadowOf(viewer).receiveResult(toEditor, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());

        AccountHost.clickText(viewer, viewer.getString(R.string.complete));
        assertTrue(viewer.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());
        List<?> back = (List<?>) shadowOf(viewer).getResultIntent().getSerializableExtra("imageList");
        assertEquals(2, back.size());
        // Both photos come back, and the first still carries the shoe's original path.
        assertEquals(shoe.getPath(), ((ImageFile) back.get(0)).getPath());
    }
}
