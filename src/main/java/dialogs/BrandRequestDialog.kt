/*
 * Shows a dialog where the user edits a brand name and posts it to the brand-request endpoint. The
 * name arrives through the arguments bundle built by newInstance and is prefilled in
 * onViewCreated. A text watcher then switches the errorText view between an active send action and
 * an inert gray state as the field fills or empties. A send goes through NetworkManager with an
 * ApiCallback. A response without an error flag reports true to the host activity and dismisses
 * the dialog, while a failure reports false and logs the status. The host activity must implement
 * BrandRequestListener, which onAttach enforces.
 */
package dialogs

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.api.ApiCallback
import app.api.ApiEndpoint
import app.api.NetworkManager
import app.api.NetworkResult
import app.common.ConfirmDialog
import app.common.ThrottledClickListener
import app.databinding.FormBinding
import com.fw.ssoldot.R
import com.fw.ssoldot.network.ResponseModel
import com.fw.ssoldot.utils.Utils

class BrandRequestDialog : DialogFragment() {
	/**
	 * Callback to the host activity: succeeded is true after a non-error response and false after
	 * a failed request.
	 */
	interface BrandRequestListener {
		fun onRequestResult(succeeded : Boolean)
	}

	private lateinit var bind : FormBinding
	private var listener : BrandRequestListener? = null
	private var loadingDialog : ConfirmDialog? = null
	/**
	 * Holds only the argument value; sendBrandRequest reads the field's current text, so edits
	 * made after opening are what gets sent.
	 */
	private var brandName = ""

	companion object {
		/**
		 * Stores the name in the arguments bundle under "brandName", which onViewCreated reads
		 * back, so the value survives fragment recreation.
		 */
		fun newInstance(brandName : String) : BrandRequestDialog {
			val dialog = BrandRequestDialog()
			val arguments = Bundle()
			arguments.putString("brandName", brandName)

			dialog.arguments = arguments
			return dialog
		}
	}

	override fun onAttach(context : Context) {
		super.onAttach(context)
		// Throws when the hosting context does not implement the listener, so a host is present
		// from attach until onDetach clears it.
		this.listener = if (context is BrandRequestListener) {
			context
		} else {
			throw RuntimeException("$context must implement OnResultBrandRequestListener ")
		}
	}

	override fun onCreateView(inflater : LayoutInflater,
							  container : ViewGroup?,
							  savedInstanceState : Bundle?) : View? {
		this.bind = DataBindingUtil.inflate(inflater,
											R.layout.dialog_fragment_brand_request,
											container,
											false)

		// Clears the default window background and title bar so only the inflated layout is
		// visible.
		dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
		return bind.root
	}

	override fun onDetach() {
		super.onDetach()
		// Cleared so that result callbacks arriving after detach reach no activity.
		this.listener = null
	}

	override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// A missing argument falls back to an empty string, which leaves the clear button hidden
		// and the keyboard state unchanged.
		this.brandName = arguments?.get("brandName") as String? ?: ""
		this.bind.inputField.setText(this.brandName)
		this.bind.inputField.requestFocus()
		if(this.brandName.isNotEmpty()) {
			dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
			this.showClearButton()
		}

		this.loadingDialog = ConfirmDialog(requireContext())
		// errorText acts as the send control and titleText as the close control, both wrapped in
		// ThrottledClickListener.
		this.bind.errorText.setOnClickListener(object : ThrottledClickListener() {
			override fun onThrottledClick(v : View) {
				sendBrandRequest()
			}
		})
		this.bind.titleText.setOnClickListener(object : ThrottledClickListener() {
			override fun onThrottledClick(v : View) {
				dismiss()
			}
		})

		this.bind.inputField.addTextChangedListener(object : TextWatcher {
			override fun afterTextChanged(s : Editable?) {
			}

			override fun beforeTextChanged(s : CharSequence?,
										   start : Int,
										   count : Int,
										   after : Int) {
			}

			override fun onTextChanged(text : CharSequence?,
									   start : Int,
									   lengthBefore : Int,
									   lengthAfter : Int) {
				// Non-empty text shows the clear button, colors errorText limited_dark and rebinds
				// sending. Empty or null text colors it limited_gray and installs an empty click
				// listener, so taps do nothing. For example, clearing "Nike" gives empty text,
				// which also hides the clear button.
				text?.let {
					if(it.isNotEmpty()) {
						this@BrandRequestDialog.showClearButton()
						val errorText = this@BrandRequestDialog.bind.errorText
						errorText.setTextColor(  Utils.getColorResId(this@BrandRequestDialog.requireContext(), "limited_dark"))
						errorText.setOnClickListener(object : ThrottledClickListener() {
							override fun onThrottledClick(v : View) {
								sendBrandRequest()
							}
						}) }
					else{
						this@BrandRequestDialog.bind.button.visibility =View. GONE
						val errorText=  this@BrandRequestDialog.bind.errorText
						errorText.setTextColor(  Utils.getColorResId(this@BrandRequestDialog.requireContext(), "limited_gray"))
						errorText.setOnClickListener {  }
					}
				} ?: run {
					val errorText =   this@BrandRequestDialog.bind.errorText
					errorText.setTextColor(  Utils.getColorResId(this@BrandRequestDialog.requireContext(), "limited_gray"))
					errorText.setOnClickListener {  }
				}
			}
		})
		this.bind.inputField.setOnFocusChangeListener { focusedView, hasFocus ->
			this@BrandRequestDialog.onFocusChange(focusedView, hasFocus)
		}
	}

	private fun onFocusChange(view : View?,
							  hasFocus : Boolean) {
		// The editor action listener is reattached on each focus gain; losing focus hides the
		// clear button.
		if(hasFocus) {
			this.showClearButton()
			this.bind.inputField.setOnEditorActionListener { view, actionId, event ->
				this@BrandRequestDialog.onEditorAction(view, actionId, event)
			}
		}
		else {
			this.bind.button.visibility =View. GONE
		}
	}

	private fun onEditorAction(view : TextView?,
							   actionId : Int,
							   event : KeyEvent?) : Boolean {
		// Done hides the keyboard and drops focus, which hides the clear button through
		// onFocusChange. Returning true consumes the action, and other actions return false so
		// default handling runs.
		if(actionId == EditorInfo.IME_ACTION_DONE) {
			Utils.hideActivityKeyboard(this.activity)
			view?.clearFocus()
			return true
		}
		return false
	}

	private fun showClearButton() {
		val buttonView = this.bind.button
		buttonView.visibility = View.VISIBLE
		buttonView.setOnClickListener(this::clearText)
	}

	private fun clearText(view : View?) {
		// Setting null fires onTextChanged with empty text, which hides this button and disables
		// sending.
		this.bind.inputField.setText(null)
	}

	override fun dismiss() {
		// requireActivity throws if the fragment is no longer attached when dismiss runs.
		val activity = this@BrandRequestDialog.requireActivity()
		Utils.hideActivityKeyboard(activity)
		super.dismiss()
	}

	private fun sendBrandRequest() {
		val inputField = this.bind.inputField
		// An empty field is sent as an empty name.
		val brandName = if(inputField.text.isNullOrEmpty()) {
			""
		} else {
			inputField.text.toString()
		}

		val postParamMap = Utils.mapOfValues(
				"name", brandName
		)

		val apiCallback = ApiCallback()
				.setResponseListener(this::onBrandRequestResponse)
				.setResultListener(this::onRequestFailed)
		NetworkManager.getInstance().enqueueWithParams(
				this.requireContext(), ApiEndpoint.USER_BRAND_REQUEST, postParamMap, apiCallback
		)
	}

	private fun onBrandRequestResponse(responseModel : ResponseModel) {
		// Comparing against true lets a null isError fall through to the success path.
		if(true == responseModel.isError) {
			return
		}

		val activity = this.activity
		// The result is moved onto the UI thread; with no activity attached, nothing runs.
		activity?.runOnUiThread {
			this.onRequestSucceeded()
		}
	}

	private fun onRequestSucceeded() {
		this.listener?.onRequestResult(true)
		val context = this.requireContext()
		Toast.makeText(context, R.string.brand_request_complete, Toast.LENGTH_LONG).show()
		val activity = this.activity
		Utils.hideActivityKeyboard(activity)
		this.dismiss()
	}

	private fun onRequestFailed(result: NetworkResult) {
		// Only the false report is posted to the UI thread; the log line runs immediately on the
		// calling thread, printing the literal "null" when no message exists.
		this.activity?.runOnUiThread { this.onRequestFinished() }
		val message = result.responseModel?.message ?: "null"
		Log.e(
			"ERROR",
			"[${BrandRequestDialog::class.java.name}] user_brand_request : ${result.statusCode}, errorCode: ${result.responseModel?.data?.get("errorCode")?.asText()}, message: $message",
		)
	}

	private fun onRequestFinished() {
		this.listener?.onRequestResult(false)
	}
}
