/*
 * Adds side gaps to items in span 0 and span 1 of a GridLayoutManager so that span 0 gets 20 dp on
 * the left and span 1 gets 20 dp on the right, with 8 dp on the other side of each. The dp sizes
 * are converted to pixels once in the constructor, and getItemOffsets applies them per item from
 * its span index, skipping the first two adapter positions.
 */
package ui.decoration

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val smallGap: Int
    private val mediumGap: Int
    private val largeGap: Int
    private val extraLargeGap: Int

    init {
        smallGap = dpToPx(context, 8)
        mediumGap = dpToPx(context, 17)
        largeGap = dpToPx(context, 20)
        extraLargeGap = dpToPx(context, 48)
    }

    /**
     * applyDimension returns a float that toInt truncates, for example 8 dp at density 2.625 gives
     * 21 px.
     */
    private fun dpToPx(context: Context, dp: Int): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)
            .toInt()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Positions 0 and 1 and NO_POSITION (-1) fail the check below and keep zero offsets.
        val position = parent.getChildAdapterPosition(view)
        val itemCount = state.itemCount

        if (position > 1) {
            // The cast requires a GridLayoutManager; any other layout manager throws a
            // ClassCastException here.
            val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams

            val spanIndex = layoutParams.spanIndex
            // 아이템의 왼쪽과 오른쪽 간격 설정
            when (spanIndex) {
                0 -> {
                    outRect.left = largeGap
                    outRect.right = smallGap
                }

                1 -> {
                    outRect.left = smallGap
                    outRect.right = largeGap
                }
            }
        }
    }
}
