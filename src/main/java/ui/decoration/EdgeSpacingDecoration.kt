/*
 * Sets per-item offsets for a RecyclerView in one of two modes chosen by setAlternating: a zigzag
 * that gives items a 15 dp gap on one side by parity, or a three-column grid whose side and bottom
 * gaps are fractions of spacing. In grid mode, adapter positions are shifted by headerCount before
 * the column is worked out. setIncludeEdge moves the first item that gets offsets from position 1
 * to position 2. The setters change fields read on each layout pass, so they affect the next
 * getItemOffsets call.
 */
package ui.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fw.ssoldot.utils.Utils

// 그리드 아이템 여백 데이터
class EdgeSpacingDecoration(
    private val context: Context,
    private val spacing: Int,
    private val headerCount: Int
) : RecyclerView.ItemDecoration() {
    private var alternating: Boolean = true
    private var edgeOffset: Int = 0
    /**
     * Fixed at 3 with no setter, so the column math always assumes three columns.
     */
    private var spanCount: Int = 3
    private var includeEdge: Boolean = true

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State) {
        // A NO_POSITION value of -1 fails the position checks, so such views get no offsets;
        // RecyclerView zeroes outRect before this call, so sides not set below stay 0.
        val position = (view.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition

        // 엣지 생성 지그재그
        if (!alternating) {
            if (position > if (!includeEdge) 1 else 0) {
                // With edgeOffset 0, even positions get a right gap and odd ones a left gap;
                // edgeOffset 1 swaps them.
                when ((position + edgeOffset) % 2) {
                    0 -> {
                        outRect.right = Utils.dpToPx(context,15)
                    }
                    else -> {
                        outRect.left = Utils.dpToPx(context,15)
                    }
                }
            }
        } else {
            if (position > if (!includeEdge) 1 else 0) {
                // Clamped to 0 when a negative headerCount would push the index below zero.
                val shiftedIndex = if (position + headerCount < 0) 0 else position + headerCount
                val itemIndex = shiftedIndex - headerCount
                // With spacing 30 and headerCount 0, position 3 is column 0 (left 20), position 4
                // is column 1 (right 20) and position 5 is column 2 (10 on both sides); integer
                // division makes spacing 10 give 6 and 3.
                when (shiftedIndex % spanCount) {
                    0 -> {
                        outRect.left = spacing / 3 * 2
                        outRect.right = 0
                    }
                    else -> {
                        when ((shiftedIndex + 1) % spanCount) {
                            0 -> {
                                outRect.right = spacing / 3
                                outRect.left = spacing / 3
                            }
                            else -> {
                                outRect.right = spacing / 3 * 2
                                outRect.left = 0
                            }
                        }
                    }
                }
                // itemIndex equals position unless the clamp applied. Items with itemIndex below 3 get no
                // bottom gap, and all later items get two thirds of spacing.
                if (itemIndex < 3) {
                    outRect.bottom = 0
                } else {
                    outRect.bottom = spacing / 3 * 2
                }
            }
        }
    }

    fun setIncludeEdge(includeEdge: Boolean) {
        this.includeEdge = includeEdge
    }

    fun setAlternating(alternating: Boolean, edge: Int) {
        this.alternating = alternating
        this.edgeOffset = edge
    }
}
