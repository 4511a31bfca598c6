/*
 * Runs an email and password sign-in screen. Fields are checked in a fixed order before anything
 * is sent. The form values go to the SIGN_IN endpoint. A successful reply whose user has agreed to
 * the terms is written into UserSession and PrefStore, a SIGN_IN broadcast goes out, and the
 * screen closes, returning a result only when it was opened from a notification flow. A user who
 * has not agreed first sees a dialog. Choosing "agreed" there stores the same session and sends
 * isAgreed=true, while the other button only closes the screen.
 */
package com.fw.ssoldot.view.sign

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.ResultCallback
import app.api.ApiCallback
import app.api.ApiEndpoint
import app.api.NetworkManager
import app.api.NetworkResult
import ui.base.BaseKeyboardActivity
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fw.ssoldot.R
import com.fw.ssoldot.network.ResponseModel
import com.fw.ssoldot.utils.Utils
import com.fw.ssoldot.view.common.UIWebView
import app.common.AppDialogBuilder
import app.common.SearchHistory
import app.common.ThrottledClickListener
import app.constants.PreferenceKey as PreferenceType
import app.constants.ItemAction as TrackingEvent
import app.core.PrefStore
import app.core.UserSession
import app.databinding.SignInBinding
import java.io.IOException
import java.util.regex.Pattern
import app.model2.UserProfile

class UINewSignIn : BaseKeyboardActivity() {
    /**
     * Set in onCreate before any listener is attached, so every later binding!! access runs after
     * inflation.
     */
    private var binding: SignInBinding? = null

    private var isSignIn = false
    /**
     * Result of the last format check. It starts true when a saved address is prefilled, so
     * validateInputs skips the regex for that address.
     */
    private var isEmailValid = false
    /**
     * isEmailChecked and isPasswordChecked persist across taps, and requestSignIn runs only once
     * both are true.
     */
    private var isEmailChecked = false
    private var isPasswordChecked = false
    /**
     * isMyNotification, isBoard and isMyNotifyPush come from the launching intent. They decide
     * whether back opens UINewSignInPopup and which result handleLoginSuccess returns.
     */
    private var isMyNotification = false
    private var isBoard = false
    private var isMyNotifyPush = false
    private var isNoticePush = false
    private var isSocietyPush = false
    /**
     * Passed back unchanged as the "id" extra when the screen was opened from a push notification.
     */
    private var notificationId = 0
    /**
     * Shared by both links in the agreement dialog, so a tap on either one throttles the other.
     */
    private var lastClickTime = 0L
    private var agreedDialog: AlertDialog? = null
    private var savedEmail: String = ""
    /**
     * Filled from the input in requestSignIn and later saved as AUTH_EMAIL on success.
     */
    private var email: String = ""
    private var password: String = ""
    private var viewType: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SignInBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        val viewTypeExtra = intent.getStringExtra("viewType")
        viewType = if (viewTypeExtra == null || viewTypeExtra.isEmpty()) "" else intent.getStringExtra("viewType")!!
        isSignIn = intent.getBooleanExtra("isSignIn", false)
        // Reads the last address that signed in successfully, or "" when there is none.
        savedEmail = PrefStore.getInstance().getStringOr(PreferenceType.AUTH_EMAIL, "")
        isMyNotification = intent.getBooleanExtra("isMyNotification", false)
        isBoard = intent.getBooleanExtra("isBoard", false)
        isMyNotifyPush = intent.getBooleanExtra("isMyNotifyPush", false)
        notificationId = intent.getIntExtra("id", 0)
        isSocietyPush = intent.getBooleanExtra("isSocietyPush", false)
        isNoticePush = intent.getBooleanExtra("isNoticePush", false)

        // A stored address is trusted as valid without a regex check. An empty one leaves both
        // email flags false.
        if (savedEmail != "") {
            email = savedEmail
            isEmailValid = true
            isEmailChecked = true
            // This runs before bindInputField attaches the TextWatcher, so prefilling does not
            // show the clear button.
            binding!!.phoneInput.setText(email)
        } else {
            email = ""
            isEmailValid = false
            isEmailChecked = false
        }

        binding!!.logoView.setOnClickListener { view -> onCloseClicked(this@UINewSignIn, view) }
        binding!!.titleView.setOnClickListener { view -> openFindPassword(this@UINewSignIn, view) }
        bindInputField(binding!!.phoneInput, "email")
        bindInputField(binding!!.passwordInput, "password")
    }

    override fun onResume() {
        super.onResume()
        // Attached on every resume, and each call replaces the previous listener.
        binding!!.submitButton.setOnClickListener { view -> onNextClicked(this@UINewSignIn, view) }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Outside the notification and board flows, back leads to UINewSignInPopup before this
        // screen closes.
        if (!isMyNotification && !isBoard && !isMyNotifyPush) {
            startActivity(Intent(this, UINewSignInPopup::class.java))
        }
        finish()
    }

    override fun finish() {
        // Every close path, including back, the logo tap and a successful login, goes through
        // here, so the keyboard is always hidden first.
        Utils.hideActivityKeyboard(this)
        super.finish()
    }

    companion object {
        private fun onCloseClicked(signIn: UINewSignIn, view: View) {
            signIn.finish()
        }

        private fun openFindPassword(signIn: UINewSignIn, view: View) {
            val findPasswordIntent = Intent(signIn, UIFindPassword::class.java)
            signIn.startActivity(findPasswordIntent)
        }

        /**
         * Only the email text and validity flag are reset here. isEmailChecked keeps its value
         * until validateInputs runs again.
         */
        private fun onEmailClearClicked(signIn: UINewSignIn, view: View) {
            signIn.binding!!.phoneInput.setText(null)
            signIn.isEmailValid = false
            signIn.email = ""
        }

        private fun onPasswordClearClicked(signIn: UINewSignIn, view: View) {
            signIn.binding!!.passwordInput.setText(null)
            signIn.password = ""
        }

        private fun onSignInFailure(signIn: UINewSignIn, resultModel: NetworkResult) {
            // The message is posted with runOnUiThread because it changes views. The log below
            // runs on the calling thread.
            signIn.runOnUiThread { showSignInFailure(signIn) }
            // Logs the literal "null" when the result carries no response model.
            val message = if (resultModel.responseModel != null) resultModel.responseModel.message else "null"
            Log.e("ERROR", "api_post_auth_login: " + resultModel.statusCode + ", message: " + message)
        }

        private fun showSignInFailure(signIn: UINewSignIn) {
            val binding = signIn.binding
            val subtitle = binding!!.subtitleView
            subtitle.visibility = View.VISIBLE
            subtitle.text = Utils.getStringByName(subtitle.context, "sign_in_fail")
        }

        /**
         * Hides the keyboard for both fields before validating, so error text in the subtitle is
         * not covered.
         */
        private fun onNextClicked(signIn: UINewSignIn, view: View) {
            val binding = signIn.binding
            val editText = binding!!.phoneInput
            signIn.hideKeyboard(editText)
            val passwordInput = signIn.binding!!.passwordInput
            signIn.hideKeyboard(passwordInput)
            signIn.validateInputs()
        }

        /**
         * UI work is posted with runOnUiThread. The parse happens first, on the thread that
         * delivered the reply.
         */
        private fun onSignInResponse(signIn: UINewSignIn, responseModel: ResponseModel) {
            if (!responseModel.isError) {
                val responseData = responseModel.data
                // A reply that is not an error but lacks either "user" or "token" is ignored, and
                // no message is shown.
                if (responseData.has("user") && responseData.has("token")) {
                    val objectMapper = ObjectMapper()
                    val userProfileData = responseData["user"]
                    // If the user object cannot be mapped to UserProfile, only the stack trace is
                    // printed and the screen stays as it is.
                    try {
                        val userProfile = objectMapper.readValue(userProfileData.toString(), UserProfile::class.java)
                        signIn.runOnUiThread {
                            handleLoginSuccess(
                                userProfile,
                                signIn,
                                objectMapper,
                                userProfileData,
                                responseData
                            )
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            } else {
                // An error reply shows the same "sign_in_fail" text as a transport failure.
                signIn.runOnUiThread { showLoginError(signIn) }
            }
        }

        // Users who have not yet agreed to the terms must confirm them before the session is stored
        private fun handleLoginSuccess(
            userProfile: UserProfile,
            signIn: UINewSignIn,
            objectMapper: ObjectMapper,
            userProfileData: JsonNode,
            responseData: JsonNode
        ) {
            if (!userProfile.isAgreed) {
                val dialog = signIn.createAgreedDialog(objectMapper, userProfileData, responseData)
                UserSession.getInstance().showDialog(signIn, dialog)
            } else {
                // The user, token and email are stored first, then the SIGN_IN broadcast is sent,
                // so receivers can read the new session.
                UserSession.getInstance().currentUser = userProfile
                UserSession.getInstance().authToken = responseData["token"].asText()
                PrefStore.getInstance().setString(PreferenceType.AUTH_EMAIL, signIn.email)
                UserSession.getInstance().resetNoticeFlags()
                SearchHistory.INSTANCE.setHasNotified(true)
                val intent = Intent(TrackingEvent.SIGN_IN.name)
                LocalBroadcastManager.getInstance(signIn).sendBroadcast(intent)
                // After an earlier logout, the SearchHistory flags are set to waiting, searching
                // and pending, and the logged-out flag is cleared.
                if (SearchHistory.INSTANCE.isLoggedOut) {
                    SearchHistory.INSTANCE.isWaiting = true
                    SearchHistory.INSTANCE.setSearching(true)
                    SearchHistory.INSTANCE.setPending(true)
                    SearchHistory.INSTANCE.setLoggedOut(false)
                }
                // isMyNotification is checked first. When both flags are set, only isSignIn is
                // returned. When neither is set, no result is set at all.
                if (signIn.isMyNotification) {
                    val wallNoticeIntent = Intent()
                    wallNoticeIntent.putExtra("isSignIn", true)
                    signIn.setResult(Activity.RESULT_OK, wallNoticeIntent)
                } else if (signIn.isMyNotifyPush) {
                    val notifyIntent = Intent()
                    notifyIntent.putExtra("isSignIn", true)
                    notifyIntent.putExtra("id", signIn.notificationId)
                    notifyIntent.putExtra("isSocietyPush", signIn.isSocietyPush)
                    notifyIntent.putExtra("isNoticePush", signIn.isNoticePush)
                    signIn.setResult(Activity.RESULT_OK, notifyIntent)
                }
                signIn.finish()
            }
        }

        private fun showLoginError(signIn: UINewSignIn) {
            val binding = signIn.binding
            val subtitle = binding!!.subtitleView
            subtitle.visibility = View.VISIBLE
            subtitle.text = Utils.getStringByName(subtitle.context, "sign_in_fail")
        }

        /**
         * Only touches UserSession, so it needs no activity and can run after the screen has
         * finished.
         */
        private fun onUpdateProfileResponse(responseModel: ResponseModel) {
            if (!responseModel.isError) {
                val userSession = UserSession.getInstance()
                userSession.setAgreed(true)
            }
        }

        private fun onUpdateProfileFailure(result: NetworkResult) {
        }

        /**
         * Returning false leaves the touch unconsumed, so the form still handles it after focus
         * moves to formLayout.
         */
        private fun onInputTouch(editText: EditText, signIn: UINewSignIn, view: View, motionEvent: MotionEvent): Boolean {
            editText.clearFocus()
            val binding = signIn.binding
            binding!!.formLayout.requestFocus()
            signIn.hideKeyboard(editText)
            return false
        }

        /**
         * An empty field hides its clear button on focus. Leaving a non-empty field removes the
         * red error border and the subtitle.
         */
        private fun onInputFocusChanged(editText: EditText, signIn: UINewSignIn, key: String, view: View, hasFocus: Boolean) {
            val editable = editText.text
            val stringEditText = editable.toString()
            val value = stringEditText.length
            if (hasFocus) {
                if (value > 0) {
                    signIn.showClearButton(key)
                } else {
                    signIn.hideClearButton(key)
                }
                // Installed again on each focus gain, replacing the previous editor listener on
                // this field.
                editText.setOnEditorActionListener { textView, actionId, keyEvent ->
                    onEditorAction(
                        signIn,
                        editText,
                        textView,
                        actionId,
                        keyEvent
                    )
                }
            } else {
                signIn.hideClearButton(key)
                if (value > 0) {
                    signIn.clearFieldError(key)
                }
            }
        }

        /**
         * Consumes only IME_ACTION_DONE. Any other action returns false and gets the keyboard's
         * default handling.
         */
        private fun onEditorAction(signIn: UINewSignIn, editText: EditText, textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                signIn.hideKeyboard(editText)
                editText.clearFocus()
                return true
            }
            return false
        }

        /**
         * Unlike handleLoginSuccess, this path leaves SearchHistory alone and sets no result before
         * finishing.
         */
        private fun onAgreedConfirmed(
            objectMapper: ObjectMapper,
            userProfileData: JsonNode,
            data: JsonNode,
            signIn: UINewSignIn,
            firebaseUser: Boolean
        ) {
            // Parses the user JSON again from the same node that was captured when the dialog was
            // created.
            val agreedUser = objectMapper.readValue(userProfileData.toString(), UserProfile::class.java)
            UserSession.getInstance().currentUser = agreedUser
            UserSession.getInstance().authToken = data["token"].asText()
            PrefStore.getInstance().setString(PreferenceType.AUTH_EMAIL, signIn.email)
            // Sends isAgreed=true to the server. Only success changes state, by setting agreed
            // in onUpdateProfileResponse.
            signIn.updateAgreement()
            // The agreement request is only enqueued, so the session is stored and the screen
            // finishes without waiting for its reply.
            UserSession.getInstance().resetNoticeFlags()
            LocalBroadcastManager.getInstance(signIn).sendBroadcast(Intent(TrackingEvent.SIGN_IN.name))
            signIn.finish()
        }

        private fun onSignOutConfirmed(signIn: UINewSignIn, firebaseUser: Boolean) {
            signIn.finish()
    }
    }

    /**
     * Both values are read from the views at send time, so edits made after validation are what
     * get sent.
     */
    private fun requestSignIn() {
        email = binding!!.phoneInput.text.toString()
        password = binding!!.passwordInput.text.toString()
        // Besides the credentials, it sends the device id and the stored push token. A
        // ResponseModel goes to onSignInResponse and a NetworkResult goes to onSignInFailure.
        NetworkManager.getInstance().enqueueWithParams(this,
            ApiEndpoint.SIGN_IN,
            Utils.mapOfValues(
                "email", email,
                "password", password,
                "deviceToken", Utils.getDeviceId(this),
                "pushToken", PrefStore.getInstance().getString(PreferenceType.PUSH_TOKEN)
            ),
            ApiCallback()
                .setResponseListener(object : ResultCallback<ResponseModel> {
                    override fun onResult(responseModel: ResponseModel) {
                        onSignInResponse(this@UINewSignIn, responseModel)
                    }
                })
                .setResultListener { resultModel -> onSignInFailure(this@UINewSignIn, resultModel) })
    }

    private fun validateEmailFormat(email: String) {
        val emailPattern = Pattern.compile("^[\\w-.]+@[\\w-]+[.][a-z]{2,8}([.][a-z]{2,3})?$")
        val matcher = emailPattern.matcher(email)
        isEmailValid = matcher.matches()
    }

    // Checks the email first, then the password, and signs in once both have passed
    private fun validateInputs() {
        // Only one branch runs per call. Typing a new, unchecked address, for example, means the
        // first call only checks the email and returns without a request, and the password branch
        // is reached on a later call.
        if (binding!!.phoneInput.text.isEmpty()) {
            val subtitle = binding!!.subtitleView
            showFieldError(subtitle, "sign_in_email_error_empty", "email", true)
            isEmailChecked = false
        } else if (binding!!.phoneInput.text.isNotEmpty() && !isEmailValid) {
            validateEmailFormat(binding!!.phoneInput.text.toString())
            if (!isEmailValid) {
                val subtitle = binding!!.subtitleView
                showFieldError(subtitle, "email_type_error_detail", "email", true)
                isEmailChecked = false
            } else {
                binding!!.subtitleView.visibility = View.INVISIBLE
                binding!!.socialLayout.setBackgroundResource(R.drawable.border_limited_gray)
                isEmailChecked = true
            }
        } else if (binding!!.passwordInput.text.isEmpty()) {
            val subtitle = binding!!.subtitleView
            showFieldError(subtitle, "sign_in_password_error_empty", "password", true)
            isPasswordChecked = false
        } else {
            binding!!.subtitleView.visibility = View.INVISIBLE
            binding!!.buttonLayout.setBackgroundResource(R.drawable.border_limited_gray)
            isPasswordChecked = true
        }

        // Both flags keep their values from earlier calls, so a sign-in is sent as soon as the two
        // are true at the same time.
        if (isEmailChecked && isPasswordChecked) {
            requestSignIn()
        }
    }

    /**
     * The 0 flag requests an unconditional hide from the window that holds the given field.
     */
    private fun hideKeyboard(editText: EditText) {
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    /**
     * Enqueues the update without waiting. A failure goes to onUpdateProfileFailure, which does
     * nothing.
     */
    private fun updateAgreement() {
        NetworkManager.getInstance().enqueueWithParams(this,
            ApiEndpoint.UPDATE_PROFILE,
            Utils.mapOfValues("isAgreed", true),
            ApiCallback()
                .setResponseListener(object : ResultCallback<ResponseModel> {
                    override fun onResult(responseModel: ResponseModel) {
                        onUpdateProfileResponse(responseModel)
                    }
                })
                .setResultListener { result -> onUpdateProfileFailure(result) })
    }

    // Dialog asking the user to accept the terms and the privacy policy
    private fun createAgreedDialog(objectMapper: ObjectMapper, userProfileData: JsonNode, data: JsonNode): AlertDialog {
        // The two links are stacked vertically below the dialog message.
        val customView = LinearLayout(this)
        customView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        customView.orientation = LinearLayout.VERTICAL

        val openTermsPage = TextView(this)
        // setPadding takes pixels, so the link inset does not scale with screen density.
        openTermsPage.setPadding(63, 20, 63, 0)
        openTermsPage.setTextColor(Utils.getColorResId(this, "neon_red"))
        openTermsPage.text = Utils.underlineText(Utils.getStringById(this, R.string.agreed_confirm_term_link))
        openTermsPage.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                // A tap opens the document only if more than 1000 ms have passed since the
                // previous tap. The time is updated even when the tap is skipped. With taps at
                // 5000, 5600 and 6400 ms, only the first opens a page, because the gaps are 600
                // and 800 ms.
                if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                    val webViewIntent = Intent(this@UINewSignIn, UIWebView::class.java)
                    webViewIntent.putExtra("isDocument", true)
                    webViewIntent.putExtra("documentType", "terms")
                    startActivity(webViewIntent)
                }
                lastClickTime = SystemClock.elapsedRealtime()
            }
        })

        val openPrivacyPage = TextView(this)
        openPrivacyPage.setPadding(63, 20, 63, 0)
        openPrivacyPage.setTextColor(Utils.getColorResId(this, "neon_red"))
        openPrivacyPage.text = Utils.underlineText(Utils.getStringById(this, R.string.agreed_confirm_privacy_link))
        openPrivacyPage.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                    val webViewIntent = Intent(this@UINewSignIn, UIWebView::class.java)
                    webViewIntent.putExtra("isDocument", true)
                    webViewIntent.putExtra("documentType", "privacy")
                    startActivity(webViewIntent)
                }
                lastClickTime = SystemClock.elapsedRealtime()
            }
        })

        customView.addView(openTermsPage)
        customView.addView(openPrivacyPage)

        // The positive button, labeled with sign_out, only closes the screen. The cancel button,
        // labeled with agreed, stores the session through onAgreedConfirmed.
        agreedDialog = AppDialogBuilder.createDialogWithMessage(this, Utils.getStringById(this, R.string.agreed_confirm_title), Utils.getStringById(this, R.string.agreed_confirm_text))
            .setCustomView(customView)
            .addPositive(Utils.getStringById(this, R.string.sign_out)) { firebaseUser: Boolean ->
                onSignOutConfirmed(this, firebaseUser)
            }
            .addCancelWithListener(Utils.getStringById(this, R.string.agreed)) { firebaseUser: Boolean ->
                onAgreedConfirmed(objectMapper, userProfileData, data, this, firebaseUser)
            }
            .create()
        // The dialog is kept in agreedDialog and also returned for UserSession.showDialog.
        return agreedDialog!!
    }

    private fun hideClearButton(key: String) {
        // "email" maps to backButton. Any other key maps to closeButton, which serves the password
        // field.
        val clearButton = if ("email" == key) binding!!.backButton else binding!!.closeButton
        clearButton.visibility = View.GONE
    }

    private fun showClearButton(key: String) {
       if ("email" == key) {
            binding!!.backButton.visibility = View.VISIBLE
            // The clear handler is attached again each time the button is shown.
            binding!!.backButton.setOnClickListener { view -> onEmailClearClicked(this@UINewSignIn, view) }
        } else {
            binding!!.closeButton.visibility = View.VISIBLE
            binding!!.closeButton.setOnClickListener { view -> onPasswordClearClicked(this@UINewSignIn, view) }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindInputField(editText: EditText, key: String) {
        val stringEditText = editText.text.toString()
        // A view keeps one touch listener, so after both calls in onCreate the form's listener
        // holds the password field.
        binding!!.formLayout.setOnTouchListener { view, motionEvent -> onInputTouch(editText, this@UINewSignIn, view, motionEvent) }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Shows or hides the clear button on each edit. A null sequence changes nothing.
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                if (charSequence != null) {
                    if (charSequence.isNotEmpty()) {
                        showClearButton(key)
                    } else {
                        hideClearButton(key)
                    }
                }
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })
        // Focus handling installs the Done-key handler and clears error styling when the field is
        // left.
        editText.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus -> onInputFocusChanged(editText, this@UINewSignIn, key, view, hasFocus) }
    }

    private fun showFieldError(view: TextView, messageKey: String, field: String, withText: Boolean) {
        view.visibility = View.VISIBLE
        // With withText false, the subtitle is made visible with whatever text it already had.
        if (withText) {
            view.text = Utils.getStringByName(view.context, messageKey)
        }

        // "email" styles socialLayout. Anything else styles buttonLayout, the same pairing that
        // clearFieldError and validateInputs use.
        val layout = if ("email" == field) binding!!.socialLayout else binding!!.buttonLayout
        layout.setBackgroundResource(R.drawable.border_limited_select_red)
    }

    private fun clearFieldError(key: String) {
        // Hides the shared subtitle for either field, including an error that belongs to the other
        // field.
        binding!!.subtitleView.visibility = View.INVISIBLE
        val layout = if ("email" == key) binding!!.socialLayout else binding!!.buttonLayout
        layout.setBackgroundResource(R.drawable.border_limited_gray)
    }
}
