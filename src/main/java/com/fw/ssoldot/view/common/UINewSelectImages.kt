/*
 * An image picker screen that lists device photos from MediaStore grouped by bucket, lets the user
 * add a new camera photo, and returns the chosen images as the "imageList" result. onCreate reads
 * the "maxCount", "images" and "isEditNext" extras and wires the action bar and grid callbacks.
 * onResume fills the bucket map once. Grid actions either refresh the action bar's selected flag
 * or start the camera. Back either returns the selection directly or opens a detail screen whose
 * OK result is passed on. capturedPath links launchCamera to onActivityResult and is saved across
 * recreation.
 */
package com.fw.ssoldot.view.common

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import app.common.SearchHistory
import app.common.ThrottledClickListener
import app.data.ListAction
import app.databinding.SelectImagesBinding
import app.model.SpinnerConfig
import app.model2.ImageFile
import com.fw.ssoldot.R
import com.fw.ssoldot.comp.GridImage
import com.fw.ssoldot.comp.controller.ItemList
import com.fw.ssoldot.utils.Utils
import com.fw.ssoldot.view.item.UIItemImageDetail
import java.io.File
import java.io.IOException
import java.util.Locale
import ui.base.BaseKeyboardActivity

class UINewSelectImages : BaseKeyboardActivity() {

    /**
     * Separates the camera result from the detail screen, which uses request code 1000.
     */
    private companion object {
        private const val CAMERA_REQUEST_CODE = 10002
    }

    private lateinit var binding: SelectImagesBinding
    private var maxCount = 1
    /**
     * Preselected images from the "images" extra. It is never null after onCreate, and loadBuckets
     * reuses these exact instances for matching paths.
     */
    private var candidateImages: ArrayList<ImageFile>? = null
    /**
     * When true, back and taps on the empty text open the detail screen instead of returning the
     * selection at once.
     */
    private var isEditNext = false
    /**
     * Maps bucket id to display name in insertion order, with key 0 for all photos. It is filled
     * by loadBuckets and pushed to the action bar spinner.
     */
    private var bucketNames: LinkedHashMap<Int, String>? = null
    /**
     * Makes finishWithSelection set the result and finish at most once, even if back is tapped
     * repeatedly.
     */
    private var resultSent = false
    /**
     * Set in launchCamera, kept across recreation through the saved state, and read only after a
     * camera result, so it must be assigned before the capture intent starts or the result handler throws.
     */
    private lateinit var capturedPath: String

    /**
     * Pops this activity from the SearchHistory list only when it is the last entry.
     */
    override fun finish() {
        super.finish()
        // Drop this screen from the tracked activity stack
        val showActivities = SearchHistory.getActivities()
        if (showActivities != null && showActivities.isNotEmpty() && showActivities.get(showActivities.size - 1) == this) {
            showActivities.removeAt(showActivities.size - 1)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == RESULT_OK && requestCode == CAMERA_REQUEST_CODE) {
            // Relies on launchCamera, or the restore in onCreate, having set capturedPath first.
            val file = File(this.capturedPath)
            val fromFile = Uri.fromFile(file)
            // Asks the media scanner to index the new file so later MediaStore queries include it.
            val scanIntent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE")
            scanIntent.data = fromFile
            sendBroadcast(scanIntent)
            var parentFile = file.parentFile
            if (parentFile == null) {
                parentFile = File("/")
            }
            // The id is the hash of the lowercased absolute path, the same formula loadBuckets
            // uses. This lets a reloaded grid match this entry by id.
            this.binding.imageGrid.addImage(ImageFile(
                    parentFile.toString().lowercase(Locale.getDefault()).hashCode(),
                    file.absolutePath.lowercase(Locale.getDefault()).hashCode(),
                    file.absolutePath))
        }
        // A successful detail screen result is forwarded unchanged as this screen's result. Any
        // other result leaves the picker open.
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK ) {
                val imageList = intent?.getSerializableExtra("imageList")
                val resultIntent = Intent()
                resultIntent.putExtra("imageList", imageList)
                setResult(RESULT_OK, resultIntent)
                finish()
                return
            }
        }
    }

   override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = SelectImagesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        SearchHistory.addActivity(this)
        // Restores the pending camera file path if the activity was recreated while the camera was
        // open.
        bundle?.getString("capturedPath")?.let { this.capturedPath = it }
        this.maxCount = intent.getIntExtra("maxCount", 1)
        // A missing extra gives an empty list, so later code can use candidateImages!! safely.
        val it = intent.getSerializableExtra("images") as ArrayList<ImageFile>?
        if (it != null) {
            this.candidateImages = it
        } else {
            this.candidateImages = ArrayList()
        }
        this.isEditNext = intent.getBooleanExtra("isEditNext", false)
        val closeItem = ItemList.Item.ofIcon(
                Utils.getDrawableById(this, R.drawable.ic_navi_close_black)
            ) { finish() }

        val backItem = ItemList.Item.ofIcon(
            Utils.getDrawableById(this, R.drawable.ic_pop_o)
        ) {
            if (this.isEditNext) {
                this.openImageDetail()
            } else {
                this.finishWithSelection()
            }
        }
        // Left empty here so that the first onResume finds size 0 and loads the buckets.
        bucketNames = LinkedHashMap()
        this.binding.item = SpinnerConfig.createWithItems(bucketNames!!, { integer ->
            this.selectBucket(integer)
        }, closeItem, backItem)
        val actionBar = binding.actionbar
        actionBar.setController(binding.item)
        if (this.isEditNext) {
            val view = this.binding.emptyText
            view.visibility = View.VISIBLE
            view.setOnClickListener(object : ThrottledClickListener() {
                override fun onThrottledClick(view: View) {
                    this@UINewSelectImages.openImageDetail()
                }
            })
        } else {
            this.binding.emptyText.visibility = View.GONE
        }
        binding.setPosition(this.maxCount)
        // SELECT actions carrying "size" toggle the action bar's selected flag. CAMERA opens the
        // camera, and other actions are ignored.
        binding.setItemList { action ->
            val params = action.extras
            when (action.payload)
            {
                ListAction.SELECT -> if (params.containsKey("size")) {
                    this.runOnUiThread {
                        val actionBar = binding.actionbar
                        // The "selected" flag is true only when the count is above zero. For
                        // example, a size of 0 gives false.
                        actionBar.applyMapUpdate(Utils.mapOfValues(  "position", 1,"selected", params["size"] as Int > 0))
                    }
                }
                ListAction.CAMERA ->  this.launchCamera()
                else ->{

                }
            }
        }

   }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (this::capturedPath.isInitialized) {
            outState.putString("capturedPath", this.capturedPath)
        }
    }

    override fun onResume() {
        super.onResume()
        // After the first load the map holds at least the key 0 entry, so returning from the
        // camera or detail screen does not reload.
        if (bucketNames == null || bucketNames!!.size < 1) {
            this.loadBuckets()
        }
    }

    private fun loadBuckets() {
        bucketNames!!.clear()
        val imagesByBucket = LinkedHashMap<Int, List<ImageFile>>()
        bucketNames!!.put(0, Utils.getStringById(this, R.string.allPhoto))
        // Rows come newest first by date taken. A null cursor throws here because of the !!
        // operator.
        val query = contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf("_data", "bucket_id", "bucket_display_name"), null, null, "datetaken DESC"
        )!!
        val pathColumn = query.getColumnIndexOrThrow("_data")
        val bucketIdColumn = query.getColumnIndexOrThrow("bucket_id")
        val bucketNameColumn = query.getColumnIndexOrThrow("bucket_display_name")
        while (query.moveToNext()) {
            val path = query.getString(pathColumn)
            // Case is folded before hashing, so "/a/B.jpg" and "/a/b.jpg" get the same id.
            val pathHash = path.lowercase(Locale.getDefault()).hashCode()
            val bucketId = query.getInt(bucketIdColumn)
            var bucketName = query.getString(bucketNameColumn)
            if (bucketName == null) {
                bucketName = "제목 없음"
            }
            // Reuse an already selected image with the same path hash
            val foundIndex = this.candidateImages!!.indexOfFirst { file -> file.id == pathHash }
            val imageFile =  if (foundIndex == -1) {
                ImageFile(bucketId, pathHash,path)
            } else {
                this.candidateImages!![foundIndex]
            }
            // A bucket's name is recorded only when its first image is seen. Because rows are
            // newest first, spinner order follows each bucket's newest photo.
            if (imagesByBucket.keys.contains(bucketId)) {
                (imagesByBucket[bucketId] as MutableList<ImageFile>).add(imageFile)
            } else {
                bucketNames!![bucketId] = bucketName
                val bucketImages = ArrayList<ImageFile>()
                bucketImages.add(imageFile)
                imagesByBucket[bucketId] = bucketImages
            }
        }
        query.close()
        this.runOnUiThread {
            binding.actionbar.applyMapUpdate(
                Utils.mapOfValues("spinner", bucketNames)
            )
            // The selection is assigned before the images so the grid can mark matching instances
            // when it builds its content.
            binding.imageGrid.selectedImages = candidateImages
            binding.imageGrid.setImages(imagesByBucket)
            binding.actionbar.applyMapUpdate(Utils.mapOfValues("position", 1,
                "selected", candidateImages!!.size > 0))
        }
    }

    private fun openImageDetail() {
        // Nothing is opened when nothing is selected; only a toast is shown.
        if (binding.imageGrid.selectedImages == null || binding.imageGrid.selectedImages.size <= 0) {
            Toast.makeText(this, "이미지를 선택해주세요.", Toast.LENGTH_SHORT).show()
        } else {
            val intent = Intent(this, UIItemImageDetail::class.java)
            intent.putExtra("imageList", binding.imageGrid.selectedImages)
            intent.putExtra("position", 0)
            startActivityForResult(intent, 1000)
        }
    }

    private fun finishWithSelection() {
        if (this.resultSent) return
        this.resultSent = true
        // If the selection is null or empty, an empty list is sent instead, so callers always
        // receive a non-null "imageList".
        var images = binding.imageGrid.selectedImages
        if (images == null || images.isEmpty()) {
            images = ArrayList()
        } else {
            images = binding.imageGrid.selectedImages
        }
        val intent = Intent()
        intent.putExtra("imageList", images)
        this.setResult(RESULT_OK, intent)
        this.finish()
    }

    private fun selectBucket(bucketId: Int?) {
        // Bucket 0 is the all-photos entry, so it maps to a null filter that removes bucket
        // filtering.
        val filter: Int? = if (bucketId != 0) bucketId else null
        this.runOnUiThread {
            binding.imageGrid.setBucketFilter(filter)
        }
    }

    private fun launchCamera() {
        val intent = Intent("android.media.action.IMAGE_CAPTURE")
        // Does nothing when no app can handle the capture intent.
        if (intent.resolveActivity(packageManager) != null) {
            var imageFile: File? = null
            try {
                imageFile = Utils.createImageFile()
                // Assigned before the intent starts so onActivityResult can read it. If
                // createImageFile throws, imageFile stays null and the camera is not started.
                this.capturedPath = imageFile.absolutePath
            } catch (e: IOException) {
                e.printStackTrace()
            }

            if (imageFile != null) {
                // The camera writes into the created file through a content URI from this
                // FileProvider authority.
                intent.putExtra("output", FileProvider.getUriForFile(this, "com.fw.ssoldot.fileprovider", imageFile))
                startActivityForResult(intent, CAMERA_REQUEST_CODE)
            }
        }
    }
}
