/*
 * Drives a phone-number verification screen: the user types a number, requests an SMS code, enters
 * the 5-digit code within a countdown, and the result is checked by the server. Text watchers and
 * focus listeners update activity fields and AuthenticationData, then hand it to the presenter,
 * which was built with this activity as its PhoneAuthView. render reads the activity's phoneNumber
 * field to enable or disable the send button. requestCertifyNumber stores the normalized number
 * and starts the countdown, and requestVerifyCode later sends that same number with the code. Both
 * network callbacks read an errorCode from the response data and answer with a ConfirmDialog,
 * whose OK action showDialogThen picks.
 */
package com.fw.ssoldot.view.sign

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.fw.ssoldot.R
import com.fw.ssoldot.utils.Utils

import app.api.ApiCallback
import app.api.ApiEndpoint
import app.api.NetworkManager
import app.common.ConfirmDialog
import app.constants.DateDisplayFormat
import app.core.UserSession
import model.AuthenticationData

import presenter.PhoneAuthPresenter
import presenter.PhoneAuthPresenterImpl
import presenter.PhoneAuthView

/**
 * Both the screen and its PhoneAuthView, so every presenter.bind call lands back on this activity.
 */
class UIPhoneAuthentication : AppCompatActivity() ,PhoneAuthView {
    /**
     * Created in onCreate, so every watcher and listener that updates it needs onCreate to have
     * run first.
     */
    private lateinit var authenticationData: AuthenticationData
    private lateinit var dialog: ConfirmDialog
    lateinit var presenter: PhoneAuthPresenter

    /**
     * Set true on a successful send or a send-button press. Cleared on timeout, on a verify result
     * that has a response model, and when render sees no phone number.
     */
    private var certifySent = false //인증번호 요청 여부
    /**
     * True while the typed number is at least 12 characters, checked in the phone-number watcher.
     */
    private var phoneNumberValid = false
    /**
     * Set only by the excess-request error and never cleared here. Once true, pressing the send
     * button no longer moves focus to the code field.
     */
    private var authCountMax = false
    /**
     * Holds the number as typed, hyphens included. It is empty until the watcher sees at least 12
     * characters.
     */
    private var phoneNumber = ""
    /**
     * Filled only by requestCertifyNumber and then reused by requestVerifyCode, so the request
     * must come before verification.
     */
    private var normalizedPhoneNumber = ""
    /**
     * 0 means no complete code. A 5-character entry such as "12345" sets it to 12345.
     */
    private var authCode = 0
    /**
     * Both flags come from Intent extras in onCreate. Together they choose the success path in
     * requestVerifyCode and the back-button behaviour.
     */
    private var isRegister = false
    private var isAuth = false //인증 여부
    /**
     * Null whenever no countdown is running; cancelCountdown and restartCountdown keep it that
     * way.
     */
    private var countdownTimer: CountDownTimer? = null

    /**
     * Sends the SMS request. A non-error response starts a fresh 180-second countdown, and an
     * excess-request error opens the limit dialog.
     */
    private fun requestCertifyNumber() {
        // Strips hyphens added by the formatting watcher, e.g. "010-1234-5678" becomes
        // "01012345678".
        normalizedPhoneNumber = phoneNumber.replace("-","")
        NetworkManager.getInstance().enqueueWithParams(
            this@UIPhoneAuthentication,
            ApiEndpoint.SEND_CERTIFY_NUMBER,
            Utils.mapOfValues(
                    "phoneNumber", normalizedPhoneNumber,
                    "callingCode", 82
            ),
            ApiCallback()
                .setResponseListener { responseModel ->
                    if (!responseModel.isError) {
                        // Stays false if the send fails, so the countdown starts only after the
                        // server accepted the request.
                        certifySent = true
                        runOnUiThread {
                            // Restarting here replaces any older timer, so a resend gives a full
                            // new window instead of running two timers.
                            restartCountdown()
                        }
                    }
                }
                .setResultListener { resultModel ->
                    val responseModel = resultModel.responseModel
                    // The string "null" only keeps the log line readable when there is no response
                    // model.
                    val msg = responseModel?.message ?: "null"

                    if (responseModel != null && responseModel.getData() != null) {
                        // Only the errorCode field is checked; any other error body just reaches
                        // the log below.
                        if (responseModel.getData().has("errorCode")) {
                            val errorCode =
                                responseModel.getData().get("errorCode").asText("")
                            runOnUiThread {
                                // excess-request is the only code handled. Any other code is only
                                // logged.
                                if (errorCode == "excess-request") {
                                    Log.e("excess-request_", "")
                                    runOnUiThread {
                                        //인증번호 3회 초과 시 3회초과 모달
                                        authCountMax = true
                                        // The message text comes from resources. The empty tag
                                        // passed next makes the OK press move focus to cl_focus.
                                        dialog.showMessage("", Utils.getStringById(this@UIPhoneAuthentication, R.string.auth_count_max), true)
                                        showDialogThen("")
                                    }
                                } else {
                                    Log.e("error_default_ ", errorCode)
                                }
                            }

                        }
                    }
                    // Logs every result, including those already handled above.
                    Log.e(
                        "ERROR", "[" + javaClass.name + "]"
                                + " api_post_auth_sms_auth_req : " + resultModel.statusCode + ", error: " + msg
                    )
                }
        )
    }

    /**
     * Sends the normalized number and the numeric code. On success it stops the timer and picks
     * one of three exits from isRegister and isAuth; on an error code it shows a matching dialog
     * and inline error.
     */
    private fun requestVerifyCode() {
        NetworkManager.getInstance().enqueueWithParams(
            this@UIPhoneAuthentication,
            ApiEndpoint.CERTIFY,
            Utils.mapOfValues(
                 "phoneNumber", normalizedPhoneNumber, //phoneNumber
                    "smsCode", authCode //인증번호
            ),
            ApiCallback()
                .setResponseListener { responseModel ->
                    if (!responseModel.isError) {
                        // Views and startActivity are touched here, so the work is posted to the
                        // UI thread.
                        runOnUiThread {
                            // Stopping the timer first keeps its onFinish from showing a timeout
                            // error after a good code.
                            cancelCountdown()
                            // Sign-up flow: opens the sign-up success screen, then closes this one
                            // only once the profile fetch calls back.
                            if (isRegister && !isAuth) {
                                //일반회원가입: 회원가입완료페이지로 이동
                                startActivity(Intent(this@UIPhoneAuthentication, UINewSignUpSuccess::class.java))
                                // finish sits inside the callback, so this screen stays open until
                                // fetchProfile completes.
                                UserSession.getInstance().fetchProfile(this@UIPhoneAuthentication) {
                                    finish()
                                }
                            } else if (!isRegister && isAuth) {
                                //authCode 검사 후, 인증성공
                                UserSession.getInstance().fetchProfile(this@UIPhoneAuthentication) {
                                    Utils.mapOfStrings("certify", true)
                                }
                                // Auth-only flow: the toast and finish run right away; they do not
                                // wait for the profile fetch.
                                Toast.makeText(this@UIPhoneAuthentication, R.string.auth_success, Toast.LENGTH_SHORT)
                                    .show()
                                finish()
                            }
                            else{
                                //일반인증하기
                                val msg = Utils.getStringById(this@UIPhoneAuthentication, R.string.auth_success)
                                // When both flags are true or both false, the user confirms a
                                // dialog, and its authSuccess action fetches the profile and
                                // finishes.
                                dialog.showMessage("", msg, true)
                                showDialogThen("authSuccess")
                            }
                        }
                    }
                }
                .setResultListener { resultModel ->
                    val responseModel = resultModel.responseModel
                    val msg = responseModel?.message ?: "null"
                    if (responseModel != null) {
                        // Any response model clears certifySent, before the specific error codes
                        // are examined.
                        certifySent = false
                        if (responseModel.getData() != null && responseModel.getData().has("errorCode")
                        ) {
                            val errorCode =
                                responseModel.getData().get("errorCode").asText("")
                            runOnUiThread {
                                when (errorCode) {
                                    "non-param" -> {
                                        Log.e("auth_res_error", "non-param")
                                    }

                                    "timeout" -> {
                                        // On timeout the user must request a new code; the OK
                                        // press puts focus back on the code field.
                                        certifySent = false
                                        dialog.showMessage("", Utils.getStringById(this@UIPhoneAuthentication, R.string.updatePhone_error_timeout), true) //인증번호 입력 시간초과 모달 띄우기
                                        showDialogThen("authCode")
                                        val codeErrorLabel = findViewById<TextView>(R.id.tv_code_error)
                                        // The inline label reuses the dialog's text source by
                                        // resource name and turns the code row's border red.
                                        showErrorText(codeErrorLabel,"phone_auth_error_timeout")
                                    }

                                    "incorrect" -> {
                                        // A wrong code keeps the session, so the user can retype
                                        // while the countdown continues.
                                        dialog.showMessage("", Utils.getStringById(this@UIPhoneAuthentication, R.string.updatePhone_error_incorrect), true) //인증번호 오류 시 인증번호 틀렸습니다 모달 띄우기
                                        showDialogThen("authCode")
                                        val codeErrorLabel = findViewById<TextView>(R.id.tv_code_error)
                                        showErrorText(codeErrorLabel,"updatePhone_error_incorrect")
                                    }

                                    "duplicate" -> {
                                        // The empty tag sends focus to cl_focus on OK instead of
                                        // the code field, since retyping the code would not help
                                        // here.
                                        dialog.showMessage("", Utils.getStringById(this@UIPhoneAuthentication, R.string.authentication_error_duplicate), true) //중복된 전화번호입니다 모달 띄우기
                                        showDialogThen("")
                                        val codeErrorLabel = findViewById<TextView>(R.id.tv_code_error)
                                        showErrorText(codeErrorLabel,"authentication_error_duplicate")
                                    }
                                    else ->{
                                        Log.e("sms_auth_res_error_ ","")
                                    }
                                }
                            }
                        }
                    }
                    // Logs every verify result, even after handling.
                    Log.e(
                        "ERROR", "[" + javaClass.name + "]"
                                + " api_post_auth_sms_auth_res : " + resultModel.statusCode + ", error: " + msg
                    )
                }
        )
    }

    /**
     * Safe to call with no timer running. It always leaves countdownTimer null.
     */
    private fun cancelCountdown() {
        if (countdownTimer != null) {
            countdownTimer?.cancel()
            countdownTimer = null
        }
    }

    /**
     * Hides the soft keyboard using the field's window token. Both fields share one window, so
     * either field's token works.
     */
    private fun hideKeyboard(et: EditText) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(et.windowToken, 0)
    }

    /**
     * Wires one field's shared behaviour, keyed by key ("phoneNum" or anything else for the code
     * field): background tap to drop focus, delete-button visibility, focus handling and the Done
     * action.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupTextField(et: EditText, key: String) {
        //배경 클릭해서 포커스 해제 설정
        findViewById<ConstraintLayout>(R.id.cl_background).setOnTouchListener(object : View.OnTouchListener {
            // onCreate calls setupTextField twice, and the second call replaces this listener, so
            // et here ends up as the code field. Returning true consumes the touch.
            override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                // Focus moves to the cl_focus container first, so clearing both fields does not
                // hand focus back to one of them.
                findViewById<ConstraintLayout>(R.id.cl_focus).requestFocus()
                hideKeyboard(et)
                findViewById<EditText>(R.id.et_authentication_number).clearFocus()
                findViewById<EditText>(R.id.et_phone_number).clearFocus()
                return true
            }
        })
        // A new watcher per field keeps the delete button in step with the text while typing.
        et.addTextChangedListener(PhoneFieldWatcher(key, et))

        et.setOnFocusChangeListener { view, hasFocus ->
            val editTextValue: String = et.text.toString()
            // Losing focus always hides the delete button. For the code field it also re-runs the
            // 5-digit check and resets the border and error label.
            if (!hasFocus)
            { // 포커스가 사라졌을 때
                if(key=="phoneNum") {
                    val deleteBtn = findViewById<ImageButton>(R.id.btn_delete_phone_number)
                    deleteBtn.setVisibility(View.GONE) // Hide the button when not focused

                }else {
                    val codeDeleteBtn = findViewById<ImageButton>(R.id.btn_delete_authentication_number)
                    codeDeleteBtn.setVisibility(View.GONE) // Hide the button when not focused
                    //authcode가 5자리 미만이면 비활성화
                    applyAuthCode(editTextValue)

                    findViewById<LinearLayout>(R.id.ll_authentication_number).setBackgroundResource(R.drawable.border_limited_gray)
                    val codeErrorLabel = findViewById<TextView>(R.id.tv_code_error)
                    codeErrorLabel.setVisibility(View.INVISIBLE)
                }


            } else { // 포커스 갖을 때
                if(key=="phoneNum") {
                    // The delete button is shown only when the field already has text on focus; an
                    // empty field keeps it hidden until the watcher sees input.
                    if (editTextValue.isNotEmpty()){
                            val deleteBtn = findViewById<ImageButton>(R.id.btn_delete_phone_number)
                            //휴대폰번호 값이 있으면 지우기 버튼 보이게 하기
                            deleteBtn.setVisibility(View.VISIBLE)
                            //클릭 시 값 지우기
                            deleteBtn.setOnClickListener {
                                et.setText(null)
                                // Clearing phoneNumber and isRequested makes the next render take
                                // the disabled branch for the send button.
                                phoneNumber = ""
                                authenticationData.update(phoneNumber, isRequested = false)
                                presenter.bind(authenticationData)

                            }

                    }

                }else{
                    // Refocusing a code field that has text clears any earlier error display so
                    // the user starts fresh.
                    if (editTextValue.isNotEmpty()){
                        val codeErrorLabel = findViewById<TextView>(R.id.tv_code_error)
                        codeErrorLabel.setVisibility(View.INVISIBLE)
                        findViewById<LinearLayout>(R.id.ll_authentication_number).setBackgroundResource(R.drawable.border_limited_gray)


                        val codeDeleteBtn = findViewById<ImageButton>(R.id.btn_delete_authentication_number)
                        //인증번호 값이 있으면 지우기 버튼 보이게 하기 클릭 시 값 지우기
                        codeDeleteBtn.setVisibility(View.VISIBLE)

                        codeDeleteBtn.setOnClickListener {
                            et.setText(null)
                            // Runs the click after setText(null). It parses the text captured when
                            // focus was gained, not the now-empty field.
                            authCode = editTextValue.toInt()
                            authenticationData.update(authCode = authCode)
                            presenter.bind(authenticationData)
                        }
                        // toInt needs the text to be digits only; any other character throws
                        // NumberFormatException.
                        authCode = editTextValue.toInt()
                        authenticationData.update(authCode = authCode)
                        presenter.bind(authenticationData)
                        // Re-checks the 5-character rule so the confirm button matches the current
                        // text.
                        applyAuthCode(editTextValue)

                    }else{
                        //값이 없으면 지우기 버튼 숨기고 인증 버튼 비활성화
                        val codeDeleteBtn = findViewById<ImageButton>(R.id.btn_delete_authentication_number)
                        codeDeleteBtn.setVisibility(View.GONE)
                        // Passing "" takes the disable branch, so authCode becomes 0 and the
                        // confirm button does nothing.
                        applyAuthCode("")

                    }
                }

                // Set again on each focus gain. Done hides the keyboard and clears focus, which
                // fires the focus-lost branch above.
                et.setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        hideKeyboard(et)
                        et.clearFocus()
                        true
                    } else false
                }
            }

        }
    }

    /**
     * Enables the confirm button only for exactly 5 characters, e.g. "12345" gives authCode 12345.
     * "1234" or "123456" set authCode to 0 and swap in an empty click listener.
     */
    private fun applyAuthCode(code:String) {
        if (code.length==5) {
            //인증 버튼 활성화
            authCode = code.toInt()
            val sendCertifyBtn = findViewById<Button>(R.id.btn_certify)
            sendCertifyBtn.setBackgroundResource(R.color.limited_dark)
            sendCertifyBtn.setTextColor(Utils.getColorResId(this, "white"))

            // The listener replaces any earlier one. It hides the keyboard for both fields, then
            // verifies using the authCode set just above.
            sendCertifyBtn.setOnClickListener {
                val authCodeEditText = findViewById<EditText>(R.id.et_authentication_number)
                hideKeyboard(authCodeEditText)
                val phoneEditText = findViewById<EditText>(R.id.et_phone_number)
                hideKeyboard(phoneEditText)
                requestVerifyCode()
            }
            authenticationData.update(authCode = authCode)
            presenter.bind(authenticationData)
        }else{
            //인증 버튼 비활성화
            authCode = 0
            val sendCertifyBtn = findViewById<Button>(R.id.btn_certify)
            sendCertifyBtn.setBackgroundResource(R.color.limited_gray)
            sendCertifyBtn.setTextColor(Utils.getColorResId(this, "limited_dark_gray"))
            // Replacing the listener with an empty one keeps the button clickable but makes the
            // press do nothing.
            sendCertifyBtn.setOnClickListener {
            }
            authenticationData.update(authCode = authCode)
            presenter.bind(authenticationData)
        }
    }

    /**
     * Looks the message up by resource name, shows the label, and turns the code row's border red.
     */
    private fun showErrorText(textView: TextView, textName: String) {
        textView.apply {
            visibility = View.VISIBLE
            text = Utils.getStringByName(this@UIPhoneAuthentication, textName)
            (this@UIPhoneAuthentication.findViewById<LinearLayout>(R.id.ll_authentication_number)).setBackgroundResource(R.drawable.border_limited_select_red)
        }
    }

    /**
     * Sets the OK action for the dialog just shown. "authCode" refocuses the code field,
     * "authSuccess" fetches the profile and then finishes, and any other tag moves focus to
     * cl_focus.
     */
    private fun showDialogThen(onlyCallback: String) {
        dialog.setOkClickListener(object : ConfirmDialog.OkClickListener {
            override fun onClick() {
                if(onlyCallback=="authCode") {
                    //인증번호 입력창 포커스주기
                    findViewById<EditText>(R.id.et_authentication_number).requestFocus()

                }else if(onlyCallback=="authSuccess"){
                    // finish runs inside the fetchProfile callback, so the screen closes only
                    // after the fetch calls back.
                    UserSession.getInstance().fetchProfile(this@UIPhoneAuthentication) {
                        Utils.mapOfStrings("certify", true)
                        finish()
                    }
                } else {
                    findViewById<ConstraintLayout>(R.id.cl_focus).requestFocus()
                }
            }
        })
    }

    /**
     * Starts a 180000 ms timer ticking every 1000 ms, i.e. 180 updates of the label over three
     * minutes. When it ends, certifySent is cleared and the timeout error is shown.
     */
    private fun restartCountdown() {
        if (countdownTimer != null) {
            cancelCountdown()
        }
        // The only caller is already on the UI thread, so this block runs right away and
        // countdownTimer is set before start() below.
        runOnUiThread {
            countdownTimer = object : CountDownTimer(180000, 1000) {
                override fun onFinish() {
                    runOnUiThread {
                        // Clearing certifySent here matches the server's timeout branch, so the
                        // expired code is no longer treated as pending.
                        certifySent = false
                        val codeErrorLabel = findViewById<TextView>(R.id.tv_code_error)
                        showErrorText(codeErrorLabel,"updatePhone_error_timeout") //인증번호 입력 시간초과
                    }
                }

                override fun onTick(millisUntilFinished: Long) {
                    runOnUiThread {
                        // Writes the remaining time using the lessThanAnHour display format.
                        findViewById<TextView>(R.id.tv_timer).text =
                            Utils.formatDday(millisUntilFinished, DateDisplayFormat.lessThanAnHour)
                    }
                }
            }
        }
        countdownTimer?.start()
    }

    /**
     * Cancels the timer before teardown so its onTick and onFinish do not touch views of a
     * destroyed activity.
     */
    override fun onDestroy() {
        cancelCountdown()
        super.onDestroy()
    }

    /**
     * In the sign-up flow, going back still opens the sign-up success screen, whatever the
     * verification result.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        //인증실패/성공 상관없이 이전화면 버튼눌럿을 때
        if(isRegister){
            startActivity(Intent(this@UIPhoneAuthentication, UINewSignUpSuccess::class.java))
        }
        finish()
    }

    /**
     * Reads the flow flags and builds the presenter, then attaches the formatting and length
     * watchers. setupTextField comes last so its watchers join the ones added here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ui_phone_authentication)

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        dialog = ConfirmDialog(this@UIPhoneAuthentication)
        // Both flags default to false, which leads to the dialog-based success path in
        // requestVerifyCode.
        isRegister = intent.getBooleanExtra("isRegister", false)
        isAuth = intent.getBooleanExtra("isAuth", false)

        //일반회원가입이면 2/2
        if (isRegister) {
            // The sign-up flow shows the step label "2/2"; other flows hide it.
            findViewById<TextView>(R.id.tv_step).apply {
                visibility = View.VISIBLE
                text = "2/2"
            }
        } else {
            findViewById<TextView>(R.id.tv_step).visibility = View.GONE
        }

        // Starts with an empty number and code 0, and the first bind renders the disabled send
        // button.
        authenticationData = AuthenticationData("", 0, false, false)
        presenter = PhoneAuthPresenterImpl(authenticationData, this)
        presenter.bind(authenticationData)

        //phoneNumber 처리(글자수) listener
        val phoneNumberEditText = findViewById<EditText>(R.id.et_phone_number)
        // The formatter inserts hyphens before the length check below runs, so the check counts
        // them.
        phoneNumberEditText.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        phoneNumberEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    // Counts formatted characters, e.g. "010-123-4567" is 12 and enables the send
                    // button, while shorter input disables it and clears phoneNumber.
                    if (s.length >= 12) {
                        //값이 입력되었다는 의미
                        //인증번호 요청 버튼 활성화
                        phoneNumberValid = true
                        val requestNumberCertify = findViewById<Button>(R.id.btn_send_certify)
                        requestNumberCertify.setBackgroundResource(R.color.neon_red)
                        requestNumberCertify.setTextColor(Utils.getColorResId(this@UIPhoneAuthentication, "white"))
                        phoneNumber = s.toString()
                        authenticationData.update(phoneNumber)
                        presenter.bind(authenticationData)
                    } else {
                        //인증번호 요청 버튼 비활성화
                        phoneNumberValid = false
                        val requestNumberCertify = findViewById<Button>(R.id.btn_send_certify)
                        requestNumberCertify.setBackgroundResource(R.color.limited_option_gray)
                        requestNumberCertify.setTextColor(Utils.getColorResId(this@UIPhoneAuthentication, "limited_dark_gray"))
                        phoneNumber = ""
                        authenticationData.update(phoneNumber)
                        presenter.bind(authenticationData)

                    }
                }
            }
        })

        // Every change re-checks the 5-character rule; the error label is hidden only when text
        // remains.
        val authenticationCodeEditText = findViewById<EditText>(R.id.et_authentication_number)
        authenticationCodeEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                   applyAuthCode(s.toString())
                    if (s.isNotEmpty()) {
                        // 인증번호 입력 에러 텍스트 숨기기
                        val codeErrorLabel = findViewById<TextView>(R.id.tv_code_error)
                        codeErrorLabel.setVisibility(View.INVISIBLE)
                        (findViewById<LinearLayout>(R.id.ll_authentication_number)).setBackgroundResource(R.drawable.border_limited_gray)
                    }
                }
                //인증번호 1개라도 입력하지 않은 경우
                else {
                    // Only reached when the framework passes a null sequence; an emptied field
                    // goes through applyAuthCode("") instead.
                    authenticationData.update(authCode = 0)
                    presenter.bind(authenticationData)
                }
            }
        })

        setupTextField(phoneNumberEditText, key="phoneNum")
        setupTextField(authenticationCodeEditText, key="authenticationNum")
    }

    /**
     * Ignores its data argument and branches on the activity's phoneNumber field: a present number
     * installs the send action, an absent one resets the send button and hides the code row.
     */
    override fun render(data: AuthenticationData) {
        //핸드폰 번호 입력받으면 => 인증번호요청 버튼 활성화

        //핸드폰번호요청버튼 누르기 전 - 클릭시
        if (phoneNumber.isNotEmpty()) {
            // Each render replaces the click listener, so only the latest number state decides
            // what a press does.
            findViewById<Button>(R.id.btn_send_certify).setOnClickListener {
                if(!authCountMax){
                    //인증번호 업력창 포커싱
                    findViewById<EditText>(R.id.et_authentication_number).requestFocus()
                }
                // Set before the request is sent, so the label and the code row update even if the
                // network call later fails.
                certifySent = true
                // The code row becomes visible on the first press and stays visible until render
                // sees an empty number.
                findViewById<LinearLayout>(R.id.ll_authentication_number).visibility = View.VISIBLE
                var textName = "phone_send_certify"
                if (phoneNumberValid && certifySent) {
                    textName = "updatePhone_resend_certify"
                }
                findViewById<Button>(R.id.btn_send_certify).apply {
                    setText(Utils.getStringByName(this@UIPhoneAuthentication, textName))
                    setTextColor(Utils.getColorResId(this@UIPhoneAuthentication, "white"))
                }
                // Runs after the UI updates, and the send and countdown follow asynchronously
                // through the callbacks.
                requestCertifyNumber()
            }
        }
        // 핸드폰번호요청버튼 누르기 전 - 클릭불가
        else {
            // Also clears the sent state, so a deleted or shortened number drops any pending
            // request shown on screen.
            certifySent = false

            //인증번호요청버튼
            findViewById<Button>(R.id.btn_send_certify).setOnClickListener {
            }
            // Hides the whole code-entry row, which GONE also removes from the layout.
            findViewById<LinearLayout>(R.id.ll_authentication_number).visibility = View.GONE
            findViewById<Button>(R.id.btn_send_certify)
                .setText(Utils.getStringByName(this@UIPhoneAuthentication, "phone_send_certify"))
            findViewById<Button>(R.id.btn_send_certify).setTextColor(
                Utils.getColorResId(
                    this@UIPhoneAuthentication,
                    "limited_dark_gray"
                )
            )
        }
    }

    /**
     * Inner class so it can reach the activity's views and fields. key picks which delete button
     * it controls, as in setupTextField.
     */
    inner class PhoneFieldWatcher(private val key: String, private val et: EditText): TextWatcher{
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Shows the matching delete button while text exists and hides it when the field is
            // emptied, independent of focus.
            if (s != null) {
                if (s.isNotEmpty()) {//edittext에 값이 있으면
                    if(key=="phoneNum") {

                        //휴대폰번호 값이 있으면 지우기 버튼 보이게 하기
                        val deleteBtn = findViewById<ImageButton>(R.id.btn_delete_phone_number)
                        deleteBtn.setVisibility(View.VISIBLE)
                        //클릭시 값 지우기.
                        deleteBtn.setOnClickListener {
                            et.setText(null)
                            phoneNumber = ""
                            // Mirrors the focus-path delete, clearing the number and the requested
                            // flag before rebinding.
                            authenticationData.update(phoneNumber, isRequested = false)
                            presenter.bind(authenticationData)
                        }
                    }else{

                        //인증번호 값이 있으면 지우기 버튼 보이게 하기
                        val codeDeleteBtn = findViewById<ImageButton>(R.id.btn_delete_authentication_number)
                        codeDeleteBtn.setVisibility(View.VISIBLE)
                        //클릭시 값 지우기.
                        codeDeleteBtn.setOnClickListener {
                            et.setText(null)
                            // Runs after setText(null); by then s is the field's own Editable,
                            // which that call has just emptied.
                            authCode = s.toString().toInt()
                            authenticationData.update(authCode = authCode)
                            presenter.bind(authenticationData)
                        }
                    }
                }
                else{//edittext 값 없으면 비활성화
                    if(key=="phoneNum") {
                    // Hiding on empty text keeps the button from clearing an already empty field.
                    val deleteBtn = findViewById<ImageButton>(R.id.btn_delete_phone_number)
                    deleteBtn.setVisibility(View.GONE)
                    }else{
                        val codeDeleteBtn = findViewById<ImageButton>(R.id.btn_delete_authentication_number)
                        codeDeleteBtn.setVisibility(View.GONE)
                    }
                }
            }
        }
        override fun afterTextChanged(s: Editable?) {}

    }

    companion object
}
