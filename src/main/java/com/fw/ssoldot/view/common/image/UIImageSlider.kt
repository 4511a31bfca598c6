/*
 * Pages through the image paths from the "imageList" extra, starting at "imagePosition" and
 * showing an "n / total" counter whose leading number is bold. Swiping updates the counter through
 * onPageSelected. The grid button opens UIImageGrid with request code 100. When that screen
 * returns RESULT_OK, onActivityResult reads back the list and position, rewrites the counter and
 * moves the pager to the chosen page.
 */
package com.fw.ssoldot.view.common.image

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import app.common.ThrottledClickListener
import app.databinding.UiImageSliderBinding
import gallery.SliderAdapter

class UIImageSlider : AppCompatActivity() {
    private var binding: UiImageSliderBinding? = null
    private var imagePaths: ArrayList<String> = ArrayList()
    private lateinit var imageAdapter: SliderAdapter
    /**
     * Index of the page to show, read first from the "imagePosition" extra and later from the
     * grid's result.
     */
    private var currentPosition = 0
    /**
     * Starts true and is cleared right after the first counter text is written in onCreate.
     */
    private var isFirstLoad = true
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = Color.BLACK
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        binding = UiImageSliderBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        binding!!.backButton.setOnClickListener { v ->
            finish()
        }
        imagePaths = if (intent.getStringArrayListExtra("imageList").isNullOrEmpty()) ArrayList() else intent.getStringArrayListExtra("imageList") as ArrayList<String>
        // Falls back to the first page when the extra is missing.
        currentPosition = intent.getIntExtra("imagePosition", 0)
        // Request code 100 is the only code that onActivityResult acts on.
        binding!!.gridButton.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                val intent = Intent(this@UIImageSlider, UIImageGrid::class.java)
                intent.putExtra("imageList", imagePaths)
                startActivityForResult(intent, 100)
            }
        })

        imageAdapter = SliderAdapter(imagePaths, true)
        binding!!.viewPager.apply {
            this.adapter = imageAdapter
        }
        // The page is set before the counter is built, so the counter reads the pager's actual
        // current item. For example, imagePosition 2 with five images shows "3 / 5" with "3" in
        // bold.
        binding!!.viewPager.setCurrentItem(currentPosition)
        // Update the countText with the current position and total number of images
        if (isFirstLoad) {
            setCountText("${binding!!.viewPager.currentItem + 1} / ${imagePaths.size}", "${binding!!.viewPager.currentItem + 1}")
            isFirstLoad = false
        }

        // Register a listener for when the user swipes to a different image
        binding!!.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // No action needed for this event
            }

            override fun onPageSelected(position: Int) {
                // Update the countText with the current position and total number of images
                setCountText("${position + 1} / ${imagePaths.size}", "${position + 1}")
            }

            override fun onPageScrollStateChanged(state: Int) {
                // No action needed for this event
            }
        })
    }

    /**
     * Only the first numberText.length characters are bold. For "12 / 30" with "12", just the two
     * digits are bold.
     */
    private fun setCountText(fullText: String, numberText: String) {
        val boldNumberText = SpannableString(fullText).apply {
            setSpan(StyleSpan(Typeface.BOLD), 0, numberText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding!!.countText.text = boldNumberText
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A RESULT_CANCELED return, as when the grid's back button calls finish without a result,
        // leaves the pager and counter unchanged.
        if (requestCode == 100 ){
            if (resultCode == RESULT_OK) {
                // Receive the updated data from UIImageGrid
                data?.let {
                    imagePaths = if (it.getStringArrayListExtra("imageList").isNullOrEmpty()) ArrayList() else it.getStringArrayListExtra("imageList") as ArrayList<String>
                    currentPosition = it.getIntExtra("imagePosition", 0)
                    // The counter is written before the pager moves. If the page actually changes,
                    // onPageSelected writes the same text again.
                    setCountText("${currentPosition + 1} / ${imagePaths.size}", "${currentPosition + 1}")
                    binding!!.viewPager.setCurrentItem(currentPosition)
                }
            }
        }

    }

    companion object
}
