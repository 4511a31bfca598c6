/*
 * Shows the image paths passed in the "imageList" extra as a three-column grid with a count line
 * above it. Tapping a cell sends the whole list and the tapped index back to the caller as a
 * RESULT_OK result and closes the screen. The screen adds itself to SearchHistory when created,
 * and finish removes it again only while it is still the last entry there.
 */
package com.fw.ssoldot.view.common.image

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import ui.base.BaseKeyboardActivity
import com.fw.ssoldot.R
import com.fw.ssoldot.utils.Utils
import app.common.SearchHistory
import app.databinding.ImageGridBinding
import com.fw.ssoldot.comp.controller.GridSpacingDecoration
import gallery.ImageAdapter

class UIImageGrid : BaseKeyboardActivity() {
    private var binding: ImageGridBinding? = null
    /**
     * Empty until onCreate fills it from the "imageList" extra; the same list is sent back in the
     * click result.
     */
    private var imagePaths: ArrayList<String> = ArrayList()
    private lateinit var imageGridRvAdapter: ImageAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = Color.BLACK
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        binding = ImageGridBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        SearchHistory.addActivity(this)

        binding!!.backButton.setOnClickListener { v ->
            finish()
        }
        // A missing extra and an empty list are handled alike, so the grid stays blank and the
        // count is formatted with 0.
        imagePaths = if (intent.getStringArrayListExtra("imageList").isNullOrEmpty()) ArrayList() else intent.getStringArrayListExtra("imageList") as ArrayList<String>
        imageGridRvAdapter = ImageAdapter()
        setupRecyclerView()
        // The three columns here must match the span count of the GridLayoutManager in
        // setupRecyclerView, and the 3 dp gap is converted to pixels first.
        binding!!.grid.addItemDecoration(
            GridSpacingDecoration(
                3,
                Utils.dpToPx(this, 3),
                true
            )
        )
        setCountText(String.format(resources.getString(R.string.image_count), imagePaths.size))
        imageGridRvAdapter.addImages(imagePaths)
        // The caller receives the full list plus the tapped index, so tapping the fifth cell
        // returns imagePosition 4.
        imageGridRvAdapter.setOnImageClickListener(object : ImageAdapter.OnImageClickListener {
            override fun onImageClick(position: Int) {
                val resultIntent = Intent().apply {
                    putExtra("imageList", imagePaths)
                    putExtra("imagePosition", position)
                }
                setResult(RESULT_OK, resultIntent)
                finish()
            }
        })
    }

    private fun setupRecyclerView() {
        val layoutManager = GridLayoutManager(this, 3)
        binding!!.grid.apply {
            this.layoutManager = layoutManager
            adapter = imageGridRvAdapter
        }
    }

    private fun setCountText(fullText: String) {
        val spannable = SpannableString(fullText).apply {
            // Only the text from index 3 to the end is bold, so the first three characters stay
            // regular, and setSpan needs the formatted string to be at least 3 characters long.
            setSpan(
                StyleSpan(Typeface.BOLD),
                3,
                fullText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding!!.emptyText.text = spannable
    }

    override fun finish() {
        super.finish()
        // The last SearchHistory entry is removed only when it is this instance, so other entries
        // are left alone if this screen is no longer on top.
        if (!SearchHistory.activities.isNullOrEmpty() && SearchHistory.activities[SearchHistory.activities.size - 1] == this@UIImageGrid) {
            SearchHistory.activities.removeAt(SearchHistory.activities.size - 1)
        }

    }

    companion object
}
