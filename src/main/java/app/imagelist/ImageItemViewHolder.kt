/*
 * Holds the image and text views of one list row, looked up once from the row's view when the
 * holder is built.
 */
package app.imagelist

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fw.ssoldot.R

class ImageItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var imageView: ImageView = itemView.findViewById(R.id.image)
    var textView: TextView = itemView.findViewById(R.id.text)

}
