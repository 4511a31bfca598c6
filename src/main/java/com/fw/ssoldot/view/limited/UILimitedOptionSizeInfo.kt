/*
 * Shows a limited item's size guide as a table inside its own activity. onCreate inflates the
 * layout, makes the close button finish the screen, reads the LimitedBrandItem passed in the
 * intent and hands it to bindSizeInfo. bindSizeInfo looks up a fixed grid of views: six rows, each
 * with a title and five cells, plus five dividers. For each entry of sizeInfo it reveals one row,
 * puts the first string in the title and the rest in the cells. Cell widths come from layout
 * weights, and each title's height is set from the measured cell height.
 */
package com.fw.ssoldot.view.limited

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.fw.ssoldot.R
import app.model2.LimitedBrandItem
import com.fw.ssoldot.utils.Utils

/**
 * 리미티드 옵션 사이즈 가이드
 */
class UILimitedOptionSizeInfo : AppCompatActivity() {

    companion object

    /**
     * Assigned once in onCreate from the intent extra; as a lateinit field, reading it before that
     * assignment throws.
     */
    private lateinit var brandItem: LimitedBrandItem

    //region Life Cycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ui_limited_option_size_info)

        findViewById<ImageButton>(R.id.btn_close).setOnClickListener { finishOnClick(it) }

        // The caller must put a LimitedBrandItem under "itemData"; if the extra is absent, the
        // cast to a non-null type throws.
        brandItem = intent.getSerializableExtra("itemData") as LimitedBrandItem
        bindSizeInfo(brandItem)
    }
    //endregion

    //region Private Method
    private fun finishOnClick(view: View) {
        finish()
    }

    private fun bindSizeInfo(brandItem: LimitedBrandItem) {
        // Divider views; divider i is made visible only when row i is not the last row shown.
        val idViews = arrayOf(
            findViewById<View>(R.id.size_line_middle_1),
            findViewById<View>(R.id.size_line_middle_2),
            findViewById<View>(R.id.size_line_middle_3),
            findViewById<View>(R.id.size_line_middle_4),
            findViewById<View>(R.id.size_line_middle_5)
        )
        val idSizeRows = arrayOf<LinearLayout>(
            findViewById<LinearLayout>(R.id.size_line_1),
            findViewById<LinearLayout>(R.id.size_line_2),
            findViewById<LinearLayout>(R.id.size_line_3),
            findViewById<LinearLayout>(R.id.size_line_4),
            findViewById<LinearLayout>(R.id.size_line_5),
            findViewById<LinearLayout>(R.id.size_line_6)
        )
        val idSizeTitles = arrayOf(
            findViewById<TextView>(R.id.tv_size_0_1),
            findViewById<TextView>(R.id.tv_size_0_2),
            findViewById<TextView>(R.id.tv_size_0_3),
            findViewById<TextView>(R.id.tv_size_0_4),
            findViewById<TextView>(R.id.tv_size_0_5),
            findViewById<TextView>(R.id.tv_size_0_6)
        )
        // idSizeInfos[i][j] is cell j of row i. It shares the row index i with idSizeRows and
        // idSizeTitles.
        val idSizeInfos = arrayListOf(
            arrayOf(
                findViewById<TextView>(R.id.tv_size_1_1),
                findViewById<TextView>(R.id.tv_size_1_2),
                findViewById<TextView>(R.id.tv_size_1_3),
                findViewById<TextView>(R.id.tv_size_1_4),
                findViewById<TextView>(R.id.tv_size_1_5)
            ),
            arrayOf(
                findViewById<TextView>(R.id.tv_size_2_1),
                findViewById<TextView>(R.id.tv_size_2_2),
                findViewById<TextView>(R.id.tv_size_2_3),
                findViewById<TextView>(R.id.tv_size_2_4),
                findViewById<TextView>(R.id.tv_size_2_5)
            ),
            arrayOf(
                findViewById<TextView>(R.id.tv_size_3_1),
                findViewById<TextView>(R.id.tv_size_3_2),
                findViewById<TextView>(R.id.tv_size_3_3),
                findViewById<TextView>(R.id.tv_size_3_4),
                findViewById<TextView>(R.id.tv_size_3_5)
            ),
            arrayOf(
                findViewById<TextView>(R.id.tv_size_4_1),
                findViewById<TextView>(R.id.tv_size_4_2),
                findViewById<TextView>(R.id.tv_size_4_3),
                findViewById<TextView>(R.id.tv_size_4_4),
                findViewById<TextView>(R.id.tv_size_4_5)
            ),
            arrayOf(
                findViewById<TextView>(R.id.tv_size_5_1),
                findViewById<TextView>(R.id.tv_size_5_2),
                findViewById<TextView>(R.id.tv_size_5_3),
                findViewById<TextView>(R.id.tv_size_5_4),
                findViewById<TextView>(R.id.tv_size_5_5)
            ),
            arrayOf(
                findViewById<TextView>(R.id.tv_size_6_1),
                findViewById<TextView>(R.id.tv_size_6_2),
                findViewById<TextView>(R.id.tv_size_6_3),
                findViewById<TextView>(R.id.tv_size_6_4),
                findViewById<TextView>(R.id.tv_size_6_5)
            )
        )

        // Counter kept alongside forEach so that entry i of sizeInfo maps to row view i, title i
        // and cell array i.
        var i = 0
        brandItem.sizeInfo.forEach { sizeRow ->
            idSizeRows[i].visibility = View.VISIBLE
            // With three rows, dividers 0 and 1 are shown and nothing is made visible below the
            // last row.
            if (i < brandItem.sizeInfo.size - 1) {
                idViews[i].visibility = View.VISIBLE
            }

            idSizeTitles[i].text = sizeRow[0]
            idSizeTitles[i].setBackgroundColor(Utils.getColorResId(this, "limited_option_gray"))

            // The first entry is the row title, the rest fill the row's cells
            brandItem.sizeInfo[i].forEachIndexed { j: Int, _: String ->
                if (j < brandItem.sizeInfo[i].size - 1) {
                    // The offset j + 1 skips the title. Because the loop stops one short of the
                    // row size, ["S", "90", "95"] sets cells 0 and 1 to "90" and "95".
                    idSizeInfos[i][j].text = sizeRow[j + 1]
                }
            }

            // All five cells of the row are made visible and sized, including cells that received
            // no text.
            idSizeInfos[i].forEach { textView ->
                textView.visibility = View.VISIBLE
                // Passing measure(0, 0) is MeasureSpec UNSPECIFIED in both directions, so
                // measuredHeight is the text's natural height, independent of the row width.
                textView.measure(0, 0)
                val height = textView.measuredHeight
                idSizeTitles[i].layoutParams.height = height

                // A row holding only a title skips the weight and padding step, so its title keeps
                // the unpadded height set above.
                if (brandItem.sizeInfo[i].size > 1) {
                    // A width of 0 plus a weight makes the LinearLayout share the row width. The
                    // weight is 12 divided by the cell count in integer math: 4 cells give 3f
                    // each, and 5 cells give 2f.
                    textView.layoutParams = LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        (12 / (brandItem.sizeInfo[i].size - 1)).toFloat()
                    )

                    textView.setPadding(
                        Utils.dpToPx(this, 12),
                        Utils.dpToPx(this, 16),
                        Utils.dpToPx(this, 12),
                        Utils.dpToPx(this, 16)
                    )
                    // Measuring again after padding makes the title match the padded cell. This
                    // setHeight call replaces the height stored in layoutParams above.
                    textView.measure(0, 0)
                    idSizeTitles[i].height = textView.measuredHeight
                }
            }
            idSizeRows[i].setBackgroundColor(Utils.getColorResId(this, "limited_option_gray"))
            i += 1
        }
    }
    //endregion
}
