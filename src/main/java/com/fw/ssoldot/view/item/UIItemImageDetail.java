/*
 * Shows a list of images as a horizontal, snapping pager that starts at the index passed in the
 * "position" extra and reads its images from the "imageList" extra. A counter such as "3 / 10"
 * with its leading digits in bold tracks the snapped page as the list scrolls. Tapping the count
 * view opens the image editor on the current image. An edited result replaces that list entry
 * through the launcher registered in onCreate. Tapping the title returns the possibly edited list
 * to the caller, while tapping the image view finishes with no result.
 */
package com.fw.ssoldot.view.item;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.graphics.drawable.DrawableKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import app.adapter.ImageListAdapter;
import ui.base.BaseKeyboardActivity;
import com.fw.ssoldot.comp.controller.HorizontalSpacingDecoration;
import app.common.ImageFileUtils;
import app.common.ThrottledClickListener;
import androidx.activity.result.contract.ActivityResultContracts;
import app.analytics.FirebaseTracker;
import com.fw.ssoldot.R;
import app.databinding.UiItemImageDetailBinding;
import iamutkarshtiwari.github.io.ananas.editimage.ImageEditorIntentBuilder;
import app.model2.ImageFile;

import com.fw.ssoldot.utils.Utils;

import iamutkarshtiwari.github.io.ananas.editimage.EditImageActivity;

import java.io.File;
import java.util.ArrayList;

public final class UIItemImageDetail extends BaseKeyboardActivity {
    /**
     * Created with the activity, so the scroll listener can ask it for the page that is currently
     * snapped.
     */
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private UiItemImageDetailBinding binding;
    private ArrayList<ImageFile> imageList;
    private ActivityResultLauncher<Intent> editImageLauncher;
    /**
     * Zero-based index of the page in view, first taken from the "position" extra, then kept up to
     * date by the scroll listener.
     */
    private int imagePosition;
    /**
     * Records which index the editor was opened for, so the edited result replaces that entry.
     */
    private int editPosition;
    private ImageListAdapter imageAdapter;

    /**
     * Uses the editor's result extras; if "is_image_edited" is false, the list is left as it was.
     */
    private final void onImageEdited(Intent data) {
        String outputPath = data.getStringExtra("output_path");
        boolean isImageEdited = data.getBooleanExtra("is_image_edited", false);
        if (isImageEdited) {
            ImageFile imageFile = new ImageFile();
            imageFile.setPath(outputPath);
            if (imageList != null) {
                // Replaces the entry with a new ImageFile that holds only the output path, then
                // hands the whole list back to the adapter so the page redraws.
                imageList.set(editPosition, imageFile);
                imageAdapter.setImages(imageList);
            }
        }
    }
    private static final void onBackClicked(UIItemImageDetail activity, View view)
    {
        activity.finish();
    }

    private static final void onEditResult(UIItemImageDetail activity, ActivityResult result)
    {
        // Only RESULT_OK is passed on, so a cancelled editor leaves the list untouched.
        if (result.getResultCode() == RESULT_OK) {
            Intent intent = result.getData();
            activity.onImageEdited(intent);
        }
    }

    private final void setupRecyclerView()
    {
        imageAdapter = new ImageListAdapter();
        RecyclerView recyclerView = getBinding().list;
        // A horizontal, non-reversed LinearLayoutManager is needed because the snap helper and the
        // smooth scroller in onCreate both work through this layout manager.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(imageAdapter);
        // PagerSnapHelper makes each fling settle on exactly one image, which is what lets the
        // scroll listener read a single snapped position.
        snapHelper.attachToRecyclerView(getBinding().list);
        recyclerView.addItemDecoration(new HorizontalSpacingDecoration(Utils.dpToPx(this, 4), true));
        // The adapter only gets images when the intent carried a list; with no list the pager
        // stays empty.
        ArrayList<ImageFile> images = imageList;
        if (images != null) {
            imageAdapter.setImages(images);
        }
    }

    private final void setCounterText(String text)
    {
        // Number of leading characters (the position digits) shown in bold
        int visibleDigit;
        // Sets the bold length from imagePosition: one character below 10, two for 10 to 99, and
        // three otherwise. For example, position 42 bolds "42" in "42 / 60".
        if (imagePosition < 10) {
            visibleDigit = 1;
        } else {
            int twoDigits;
            if (10 <= imagePosition && imagePosition < 100) {
                twoDigits = 1;
            } else {
                twoDigits = 0;
            }

            if (twoDigits != 0) {
                visibleDigit = 2;
            } else {
                visibleDigit = 3;
            }
        }

        String counterText = text;
        SpannableString mSpannableString = new SpannableString(counterText);
        // Only the leading position digits are bolded: for "12 / 30" the span covers "12".
        mSpannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, visibleDigit, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        getBinding().subtitle.setText(mSpannableString);
    }

    /**
     * Binding is assigned in onCreate before any other method reads it.
     */
    private final UiItemImageDetailBinding getBinding()
    {
        return binding;
    }

    public final PagerSnapHelper getSnapHelper()
    {
        return snapHelper;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The binding must be inflated and set as content before setupRecyclerView and the
        // listeners below use its views.
        binding = UiItemImageDetailBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.getBinding().getRoot());
        getBinding().image.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it)
            {
                UIItemImageDetail.onBackClicked(UIItemImageDetail.this, it);
            }
        });
        Intent intent = getIntent();
        imagePosition = intent.getIntExtra("position", 0);
        // The list arrives as a Serializable extra. If the extra is absent it stays null, and the
        // counter's total then shows 0.
        imageList = (ArrayList) getIntent().getSerializableExtra("imageList");
        setupRecyclerView();
        int textPosition;
        // Negative positions are shown as 0 in the first counter text.
        if (imagePosition <= 0) {
            textPosition = 0;
        } else {
            textPosition = imagePosition;
        }

        StringBuilder builder = (new StringBuilder()).append(textPosition).append(" / ");
        ArrayList<ImageFile> images = imageList;
        String total;
        if (images == null) {
            total = String.valueOf(0);
        } else {
            total = String.valueOf(images.size());
        }

        String text = builder.append(total).toString();
        setCounterText(text);

        // A custom scroller is used so the pager animates to the starting page. Returning 1 is
        // LinearSmoothScroller.SNAP_TO_END, which aligns the target's end with the list's end.
        final LinearSmoothScroller smoothScroller = new LinearSmoothScroller(this) {
            @Override
            protected int getHorizontalSnapPreference() {
                return 1;
            }
        };
        smoothScroller.setTargetPosition(imagePosition);
        RecyclerView.LayoutManager layoutManager = getBinding().list.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.startSmoothScroll(smoothScroller);
        }

        getBinding().list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getLayoutManager() != null) {
                    // Runs on every scroll step. findSnapView returns the child nearest the snap
                    // point, so the counter changes as soon as another page becomes the closest
                    // one.
                    View currentSnapView = UIItemImageDetail.this.getSnapHelper().findSnapView(recyclerView.getLayoutManager());
                    RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                    int snappedPosition = currentSnapView == null ? -1 : manager.getPosition(currentSnapView);
                    if (-1 != snappedPosition) {
                        UIItemImageDetail.this.imagePosition = snappedPosition;
                        // The counter shown while scrolling is one-based: snapped index 0 of a
                        // 5-item list reads "1 / 5".
                        int displayPosition = UIItemImageDetail.this.imagePosition + 1;
                        ArrayList<ImageFile> images = UIItemImageDetail.this.imageList;
                        String text = displayPosition + " / " + images.size();
                        UIItemImageDetail.this.setCounterText(text);
                    }

                }
            }
        });
        // The launcher is registered during onCreate because the Activity Result API needs
        // registration before the activity is started.
        this.editImageLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> UIItemImageDetail.onEditResult(this, result));
        getBinding().count.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_IMAGE_EDITER, "");
                // The index is captured here so onImageEdited writes back to the page that was
                // opened, even if imagePosition changes later.
                UIItemImageDetail.this.editPosition = UIItemImageDetail.this.imagePosition;
                // New file whose absolute path is given to the editor as its output location.
                File file = ImageFileUtils.newImageFile();

                try {
                    String edit_image_item_path;
                    resolvePath: {
                        if (UIItemImageDetail.this.imageList != null) {
                            ArrayList<ImageFile> images = UIItemImageDetail.this.imageList;
                            String currentPath = images.get(UIItemImageDetail.this.imagePosition).getPath();
                            boolean hasPath;
                            // A blank stored path is treated as "no file" and falls through to the
                            // on-screen bitmap route below.
                            if (currentPath.length() > 0) {
                                hasPath = true;
                            } else {
                                hasPath = false;
                            }

                            if (hasPath) {
                                images = UIItemImageDetail.this.imageList;
                                edit_image_item_path = images.get(UIItemImageDetail.this.imagePosition).getPath();
                                break resolvePath;
                            }
                        }

                        // No stored path: use the bitmap currently shown for this position
                        RecyclerView.LayoutManager layoutManager = UIItemImageDetail.this.getBinding().list.getLayoutManager();
                        Bitmap bitmap = null;
                        if (layoutManager != null) {
                            // findViewByPosition returns null when that page is not laid out. In
                            // that case no bitmap is found and the source path ends up empty.
                            View layoutManagerFindView = layoutManager.findViewByPosition(UIItemImageDetail.this.imagePosition);
                            if (layoutManagerFindView != null) {
                                ImageView imageView = (ImageView) layoutManagerFindView.findViewById(R.id.itemImage);
                                if (imageView != null) {
                                    Drawable drawable = imageView.getDrawable();
                                    if (drawable != null) {
                                        // The drawable is rendered at its intrinsic width and
                                        // height, so the saved file keeps the size of the
                                        // displayed image.
                                        bitmap = DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
                                    }
                                }
                            }
                        }

                        if (bitmap != null) {
                            // The bitmap is written through Utils.saveProfileImage, and
                            // "/profile.jpg" is appended to the path it returns to give the editor
                            // a source file.
                            String path = Utils.saveProfileImage(bitmap);
                            edit_image_item_path = path + "/profile.jpg";
                        } else {
                            edit_image_item_path = "";
                        }
                    }

                    // The editor gets the resolved source path and the new file's path as output.
                    // Filters, stickers, text, drawing, emoji and crop are enabled, and rotate is
                    // disabled.
                    Intent intent = (new ImageEditorIntentBuilder(UIItemImageDetail.this, edit_image_item_path, file.getAbsolutePath())).withFilters().withStickers().withText().withDraw().withEmoji().withSaveDir("").withCrop(true).withRotate(false).build();
                    EditImageActivity.start(UIItemImageDetail.this.getEditImageLauncher(), intent, UIItemImageDetail.this);
                } catch (Exception exc) {
                    Toast.makeText(UIItemImageDetail.this, com.fw.ssoldot.R.string.iamutkarshtiwari_github_io_ananas_not_selected, Toast.LENGTH_SHORT).show();
                    String message = exc.getMessage();
                    if (message != null) Log.e("ImageEditor Library", message);
                }
            }
        });
        getBinding().title.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                // The caller gets the current list back, including any entries replaced by edits,
                // under the same "imageList" key it sent.
                Intent intent = new Intent();
                intent.putExtra("imageList", UIItemImageDetail.this.imageList);
                UIItemImageDetail.this.setResult(RESULT_OK, intent);
                UIItemImageDetail.this.finish();
            }
        });
    }

    public final ActivityResultLauncher<Intent> getEditImageLauncher() {
        return editImageLauncher;
    }
}
