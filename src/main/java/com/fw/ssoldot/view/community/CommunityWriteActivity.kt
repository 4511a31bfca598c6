package com.fw.ssoldot.view.community

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.board.PostWritePresenter
import app.board.PostWritePresenterImpl
import app.board.PostWriteView
import app.common.ConfirmDialog
import app.common.SearchHistory
import app.common.ThrottledClickListener
import app.constants.ItemAction
import app.databinding.CommunityWriteBinding
import app.model2.BoardItem
import app.model2.Brand
import app.model2.ImageFile
import app.model2.WriteData
import app.ui.adapter.BrandListAdapter
import app.ui.adapter.ImageListAdapter
import com.fw.ssoldot.R
import com.fw.ssoldot.utils.Utils
import com.fw.ssoldot.view.common.UINewSelectImages
import com.fw.ssoldot.view.post.UINewEditPostBrand
import ui.base.BaseKeyboardActivity

/**
 * Community post form: title, text, images and brands. "type" is "create" for a new post
 * (BOARD_POST_V3, in the brand's talk menu "brandTalkMenuId" when one is given) or "modify" for the
 * post passed as "boardData" with its "id" (BOARD_UPDATE). Images picked from the device are
 * uploaded first; the post is sent once every image has its uploaded name.
 */
class CommunityWriteActivity : BaseKeyboardActivity(), PostWriteView {
    private lateinit var binding: CommunityWriteBinding
    private lateinit var presenter: PostWritePresenter
    private lateinit var imageAdapter: ImageListAdapter
    private lateinit var brandAdapter: BrandListAdapter
    private lateinit var dialog: ConfirmDialog

    /**
     * "create" unless the extra says otherwise; send() only checks for "modify".
     */
    private var type = "create"
    /**
     * -1 for a new post; sent in WriteData either way.
     */
    private var postId = -1
    /**
     * 0 means no talk menu; showApplies enables posting with no brand only when this is above 0.
     */
    private var brandTalkMenuId = 0
    // The brand whose page the post is written from; the picker keeps it chosen.
    private var defaultBrandId = -1

    /**
     * Holds both picked and already uploaded images; an image with an empty url is still to be
     * uploaded.
     */
    private val images = ArrayList<ImageFile>()
    private val brands = ArrayList<Brand>()
    // The brand picker's last selection is kept to reopen it.
    private var pickedBrands = ArrayList<Brand>()

    // Set while a post is on its way, so a second tap does not send it twice.
    private var isPosting = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommunityWriteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The first binding pass writes the bound (empty) title and text into the inputs, so it runs
        // before a post being edited fills them.
        binding.executePendingBindings()
        SearchHistory.addActivity(this)
        dialog = ConfirmDialog(this)

        type = intent.getStringExtra("type") ?: "create"
        postId = intent.getIntExtra("id", -1)
        brandTalkMenuId = intent.getIntExtra("brandTalkMenuId", 0)

        imageAdapter = ImageListAdapter()
        binding.imageList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.imageList.adapter = imageAdapter
        imageAdapter.setOnImageDeleteListener(object : ImageListAdapter.OnImageDeleteListener {
            override fun onImageDeleted(image: ArrayList<ImageFile>, position: Int) {
                // Deleting goes through the presenter, which holds the image list behind the
                // adapter.
                presenter.removeItemAt(position)
            }
        })

        brandAdapter = BrandListAdapter(ArrayList())
        // The first cell of the brand row is the plus button that opens the brand picker.
        brandAdapter.setShowPlusButton(true)
        binding.tagList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.tagList.adapter = brandAdapter
        brandAdapter.setPlusClickListener(object : BrandListAdapter.OnPlusClickListener {
            override fun onPlusClick() {
                openBrandPicker()
            }
        })
        brandAdapter.setItemClickListener(object : BrandListAdapter.OnItemClickListener {
            override fun onItemClick() {
                openBrandPicker()
            }
        })

        presenter = PostWritePresenterImpl(this, imageAdapter, imageAdapter, brandAdapter, brandAdapter)

        // The brand passed in comes first, ahead of the brands of a post being edited.
        val brand = intent.getSerializableExtra("brand") as Brand?
        if (brand != null) {
            brands.add(brand)
            defaultBrandId = brand.id
        }
        val board = intent.getSerializableExtra("boardData") as BoardItem?
        if (board != null) {
            binding.titleInput.setText(board.title)
            binding.contentInput.setText(board.content)
            board.images?.let { images.addAll(it) }
            board.brands?.let { brands.addAll(it) }
        }
        // The picker opens with the form's current brands chosen.
        pickedBrands.addAll(brands)
        // The list itself is passed, not a copy.
        presenter.setAdapterItems(images)
        // A copy is passed, so later changes to brands reach the adapter only through another
        // addAdapterItems call.
        presenter.addAdapterItems(ArrayList(brands))

        binding.closeButton.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                finish()
            }
        })
        binding.cameraButton.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                val intent = Intent(this@CommunityWriteActivity, UINewSelectImages::class.java)
                // Limits the picker to what is left of 10, e.g. 3 images in the form allow 7 more;
                // at 10 it asks for 0.
                intent.putExtra("maxCount", MAX_IMAGES - images.size)
                startActivityForResult(intent, REQUEST_IMAGES)
            }
        })
        binding.completeButton.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                submit()
            }
        })
    }

    private fun openBrandPicker() {
        val intent = Intent(this, UINewEditPostBrand::class.java)
        intent.putExtra("brands", pickedBrands)
        intent.putExtra("defaultBrandId", defaultBrandId)
        startActivityForResult(intent, REQUEST_BRANDS)
    }

    /**
     * Checks the form, then uploads the images not yet uploaded; send() runs when none are left.
     */
    private fun submit() {
        // A tap while posting is dropped; showMessageRes clears the flag, and success closes the
        // form.
        if (isPosting) return
        if (binding.titleInput.text.isNullOrBlank() || binding.contentInput.text.isNullOrBlank()) {
            Toast.makeText(this, Utils.getStringById(this, R.string.required_input), Toast.LENGTH_SHORT).show()
            return
        }
        isPosting = true
        binding.setUploading(true)
        // Only images with no url are uploaded; images of an edited post keep their urls.
        val newImages = ArrayList(images.filter { it.url.isNullOrEmpty() })
        if (newImages.isEmpty()) {
            send()
        } else {
            // The upload's result comes back through showItems, which calls send().
            presenter.showAdapterItems(this, newImages)
        }
    }

    private fun send() {
        // Built after every upload, so each image has its url. Brand ids and brands keep the same
        // order.
        val data = WriteData(
            postId,
            binding.titleInput.text.toString(),
            binding.contentInput.text.toString(),
            images,
            ArrayList(images.map { it.url }),
            ArrayList(brands.map { it.id }),
            ArrayList(brands),
            brandTalkMenuId
        )
        if (type == "modify") {
            presenter.openEditor(this, data)
        } else {
            presenter.openDetail(this, data)
        }
    }

    /**
     * All uploads are done; send() runs on the UI thread.
     */
    override fun showItems(items: ArrayList<ImageFile>?) {
        runOnUiThread { send() }
    }

    override fun showApplies(items: ArrayList<Brand>) {
        // Posting is enabled with at least one brand or with a talk menu above 0.
        binding.setEnabled(items.isNotEmpty() || brandTalkMenuId > 0)
    }

    /**
     * Called after the image list changed; the scroll follows the last image.
     */
    override fun showProgress() {
        if (images.isNotEmpty()) {
            binding.imageList.scrollToPosition(images.size - 1)
        }
    }

    /**
     * The new post's id came back: the talk lists reload and the form closes.
     */
    override fun showCount(total: Int) {
        runOnUiThread {
            Utils.sendBroadcastAction(this, ItemAction.COMMUNITY_TALK_WRITE_POST.name)
            // The new post's id is returned as "id".
            setResult(RESULT_OK, Intent().putExtra("id", total))
            finish()
        }
    }

    override fun showMessageRes(msg: Int) {
        runOnUiThread {
            // Any message ends the post attempt, so the user can tap again; the message is not
            // shown here.
            isPosting = false
            binding.setUploading(false)
        }
    }

    /**
     * A blocked writer gets the block notice; doFinish closes the form after it.
     */
    override fun showStatus(postStatus: String, doFinish: Boolean) {
        // Shown with an empty title.
        dialog.showMessage("", postStatus, doFinish)
        if (doFinish) {
            dialog.setOkClickListener(object : ConfirmDialog.OkClickListener {
                override fun onClick() {
                    finish()
                }
            })
        }
    }

    /**
     * The post was changed: the post and the lists reload and the form closes.
     */
    override fun hideProgress() {
        runOnUiThread {
            Utils.sendBroadcastAction(this, ItemAction.COMMUNITY_TALK_WRITE_MODIFY.name)
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or one with no data leaves the form as it is.
        if (resultCode != RESULT_OK || data == null) return
        if (requestCode == REQUEST_IMAGES) {
            val picked = data.getSerializableExtra("imageList") as ArrayList<ImageFile>?
            if (picked != null) {
                // Picked images are added after the ones already in the form.
                images.addAll(picked)
                presenter.setAdapterItems(images)
            }
        } else if (requestCode == REQUEST_BRANDS) {
            val picked = data.getSerializableExtra("selectBrands") as ArrayList<Brand>?
            if (picked != null) {
                // The picker's selection replaces the brand list as a whole.
                pickedBrands = picked
                brands.clear()
                brands.addAll(picked)
                presenter.addAdapterItems(ArrayList(brands))
            }
        }
    }

    override fun finish() {
        // onCreate added this activity to SearchHistory; it is removed only when it is still the
        // last entry.
        super.finish()
        val activities = SearchHistory.getActivities()
        if (!activities.isNullOrEmpty() && activities[activities.size - 1] == this) {
            activities.removeAt(activities.size - 1)
        }
    }

    companion object {
        /**
         * Request codes telling the two picker results apart in onActivityResult.
         */
        private const val REQUEST_IMAGES = 300
        private const val REQUEST_BRANDS = 301
        private const val MAX_IMAGES = 10
    }
}
