/*
 * Shows a list of OptionItem entries in a RecyclerView and forwards the tapped position to a
 * listener set by the caller. The list travels as a serializable ArrayList in the arguments bundle
 * under "optionList". It is read in onActivityCreated, after the view exists, and handed to an
 * OptionAdapter whose click callback is relayed to onDialogOptionClickedListener.
 * setOptionClickListener must be called before any option is tapped, because the lateinit listener
 * is read on each click.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DialogOptionBinding
import app.model2.OptionItem
import com.fw.ssoldot.R
import app.ui.adapters.OptionAdapter

class OptionDialog : DialogFragment() {

	companion object

	/**
	 * Serializes the list into arguments so it is restored together with the fragment.
	 */
	fun newInstance(optionList: ArrayList<OptionItem>) : OptionDialog {
		val dialog = OptionDialog()
		val arguments = Bundle()
		arguments.putSerializable("optionList", optionList) // 옵션 리스트를 arguments로 전달
		dialog.arguments = arguments
		return dialog
	}

	fun interface OptionClickListener {
		fun onOptionClicked(position: Int)
	}

	private lateinit var bind : DialogOptionBinding
	private lateinit var optionRvAdapter : OptionAdapter
	private lateinit var recyclerView : RecyclerView
	private lateinit var onDialogOptionClickedListener : OptionClickListener
	private var options = arrayListOf<OptionItem>()

	override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?) : View? {
		// 데이터 바인딩을 사용하여 레이아웃 설정
		this.bind = DataBindingUtil.inflate( inflater, R.layout.dialog_fragment_option, container, false)
		this.recyclerView = this.bind.optionList
		return this.bind.root
	}

	override fun onActivityCreated(savedInstanceState : Bundle?) {
		super.onActivityCreated(savedInstanceState)
		// The cast assumes the key was set by newInstance; a missing key yields null and the cast
		// throws.
		this.options = arguments?.get("optionList") as ArrayList<OptionItem>
		this.optionRvAdapter = OptionAdapter()
		// The adapter is attached first and filled afterward through setOptions.
		this.setupRecyclerView()
		this.optionRvAdapter.setOptions(this.options)
		this.optionRvAdapter.setOptionClickListener(object : OptionAdapter.OptionClickListener {
			override fun onOptionClick(position : Int) {
				this@OptionDialog.onDialogOptionClickedListener.onOptionClicked(position)
			}
		})
	}

	fun setOptionClickListener(optionClick : OptionClickListener) {
		this.onDialogOptionClickedListener = optionClick
	}

	private fun setupRecyclerView(){
		this.recyclerView.adapter= this.optionRvAdapter
		recyclerView.layoutManager= LinearLayoutManager(activity)
	}



}
