/*
 * Lets a user ask for a password-reset mail by entering an email address. Field events (typing,
 * focus, Done key, touches outside the field, the clear button) only toggle the clear button, the
 * error text and the border colour. On submit, checkEmailInput validates the text with
 * validateEmail and, if it is valid, requestPasswordReset posts it to the FIND_PASSWORD endpoint.
 * A successful reply opens UIFindPasswordSuccess with the address. An error reply is only logged,
 * and a request failure shows a retry dialog. emailValid and enteredEmail carry state between
 * these steps.
 */
package com.fw.ssoldot.view.sign

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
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
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.api.ApiCallback
import app.api.ApiEndpoint
import app.api.NetworkManager
import app.api.NetworkResult
import app.common.ConfirmDialog
import com.fw.ssoldot.R
import com.fw.ssoldot.network.ResponseModel
import com.fw.ssoldot.utils.Utils
import java.util.regex.Pattern

class UIFindPassword:AppCompatActivity(){
    /**
     * Written only by validateEmail and read right after that call in checkEmailInput.
     */
    private var emailValid = false
    private var requestFailed = false
    /**
     * Cleared on empty input or by the clear button, and later sent to the success screen as the
     * "userEmail" extra.
     */
    private var enteredEmail = ""
    /**
     * Created in onCreate before any listener can reach showRetryDialog.
     */
    private lateinit var dialog: ConfirmDialog

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ui_find_password)
        dialog = ConfirmDialog(this@UIFindPassword)
        //뒤로가기 버튼
        findViewById<ImageView>(R.id.iv_find_pw_back).setOnClickListener { view ->
            onBackButtonClick(this@UIFindPassword,view)
        }

        //확인 버튼
        findViewById<Button>(R.id.btn_find_pw_confirm).setOnClickListener { view ->
            onSubmitClick(this@UIFindPassword,view)
        }
        //메일 Input 포커스 이벤트 핸들러
        findViewById<EditText>(R.id.et_find_pw_email).setOnFocusChangeListener { view, hasFocus ->
            onEmailFocusChanged(this@UIFindPassword,view,hasFocus)
        }

        //메일 Input 변화 감지
        findViewById<EditText>(R.id.et_find_pw_email).addTextChangedListener( object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Runs on every edit. Non-empty text clears a shown error and restores the gray
            // border. Empty text only hides the clear button and leaves any error in place.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    if (it.isNotEmpty()) {
                        showClearButton()
                        //에러 메세지 지우기
                        findViewById<TextView>(R.id.tv_find_pw_email_error).visibility = View.INVISIBLE
                        //메일 Input Border 회색으로 변경
                        findViewById<LinearLayout>(R.id.ll_find_pw_email).setBackgroundResource(R.drawable.border_limited_gray)
                    }
                    else{
                        //clear 버튼 가리기
                        findViewById<ImageButton>(R.id.ib_find_pw_email_clear).visibility = View.GONE
                    }
                }
            }
        })

        val etEmail = findViewById<EditText>(R.id.et_find_pw_email)
        //xml onClick 및 포커스 관련 이벤트
        val constEmail = findViewById<ConstraintLayout>(R.id.cl_find_pw)
        // The touch listener returns false, so the layout's touches are never consumed here.
        constEmail.setOnTouchListener { view, motionEvent ->
            onLayoutTouch(etEmail,constEmail,this@UIFindPassword,view,motionEvent)
        }
    }

    /**
     * The dialog is posted with runOnUiThread, so it is shown on the main thread whichever thread
     * calls this. The status code is logged.
     */
    private fun onRequestFailed(activity: UIFindPassword, resultModel: NetworkResult) {
        activity.requestFailed = true
        activity.runOnUiThread { activity.showRetryDialog(activity) }
        Log.e("ERROR","[${UIFindPassword::class.java.name}] findPassword : ${resultModel.statusCode}")
    }

    /**
     * Reads the retry title and message and shows them in the one dialog created in onCreate.
     */
    private fun UIFindPassword.showRetryDialog(activity: UIFindPassword) {
        val title = resources.getString(R.string.error_retry_title)
        val message = activity.resources.getString(R.string.error_retry_message)

        dialog.showMessage(title, message, false)
    }


    private fun validateEmail(email:String) {
        val emailRegex = "^[\\w-.]+@[\\w-]+[.][a-z]{2,8}([.][a-z]{2,3})?\$"
        emailValid = Pattern.matches(emailRegex,email)
    }

    /**
     * When bRequestPass is true, a valid address is sent; when false, the input is only checked.
     * Empty input maps to the empty-field message, and a bad format maps to the format message.
     * Both are resource names resolved by showEmailError.
     */
    private fun checkEmailInput(bRequestPass:Boolean) {
        val email = findViewById<EditText>(R.id.et_find_pw_email).text.toString()
        val validationText = if(email.isEmpty() && email == "") {
            enteredEmail = ""
            "sign_in_email_error_empty"
        } else {
            validateEmail(email)
            enteredEmail = email
            if (emailValid) {
                findViewById<TextView>(R.id.tv_find_pw_email_error).visibility = View.INVISIBLE
                findViewById<LinearLayout>(R.id.ll_find_pw_email).setBackgroundResource(R.drawable.border_limited_gray)

                // The return follows the semicolon, so it runs whether or not the request is sent.
                // This keeps a valid address from ever reaching showEmailError.
                if (bRequestPass) requestPasswordReset() ; return
            }
            else "email_type_error_detail"
        }
        showEmailError(validationText)
    }

    private fun hideKeyboard(inputField: EditText) {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager!!.hideSoftInputFromWindow(inputField.windowToken, 0)
    }

    private fun onBackButtonClick(context: UIFindPassword, view : View) {
        context.finish()
    }

    /**
     * The keyboard is hidden first, then the input is checked with sending enabled.
     */
    private fun onSubmitClick(activity: UIFindPassword, view:View) {
        //본 키보드를 내립니다.
        activity.hideKeyboard(activity.findViewById(R.id.et_find_pw_email))
        //확인버튼을 눌렀을 때 보내집니다.
        activity.checkEmailInput(true)
    }

    /**
     * Losing focus hides the clear button and, if there is text, clears the error. Gaining focus
     * shows the clear button only when there is text.
     */
    private fun onEmailFocusChanged(context : UIFindPassword,view:View,hasFocus:Boolean) {
        if(!hasFocus) {
            //메일 clear 버튼 가리기
            context.findViewById<ImageButton>(R.id.ib_find_pw_email_clear).visibility = View.GONE
            if (context.findViewById<EditText>(R.id.et_find_pw_email).text.toString().isNotEmpty()) {
                //에러 메세지 가리기
                context.findViewById<TextView>(R.id.tv_find_pw_email_error).visibility = View.INVISIBLE
                //메일 Input Border 회색으로 변경
                context.findViewById<LinearLayout>(R.id.ll_find_pw_email).setBackgroundResource(R.drawable.border_limited_gray)
            }
        }
        else {
            //텍스트가 있을 떄 clearButton 보여주기
            if (context.findViewById<EditText>(R.id.et_find_pw_email).text.toString().isNotEmpty()) {
                context.showClearButton()
                //에러 메세지 가리기
                context.findViewById<TextView>(R.id.tv_find_pw_email_error).visibility = View.INVISIBLE
                //메일 Input Border 회색으로 변경
                context.findViewById<LinearLayout>(R.id.ll_find_pw_email).setBackgroundResource(R.drawable.border_limited_gray)
            } else {
                //clear 버튼 가리기
                context.findViewById<ImageButton>(R.id.ib_find_pw_email_clear).visibility = View.GONE
            }
            // This is set again on every focus gain, and each call replaces the previous listener.
            context.findViewById<EditText>(R.id.et_find_pw_email).setOnEditorActionListener { textView, actionId, keyEvent ->
                onEmailEditorAction(context,textView,actionId,keyEvent)
            }
        }
    }

    private fun onEmailEditorAction(context:UIFindPassword,textView: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
        // Only the Done action is handled and consumed. Returning false for other actions leaves
        // them to the default handling.
        return when (actionId) {
            //해당 부분 키보드 내림
            EditorInfo.IME_ACTION_DONE -> {
                context.hideKeyboard(context.findViewById(R.id.et_find_pw_email))
                context.findViewById<EditText>(R.id.et_find_pw_email).clearFocus()
                true
            }
            else -> false
        }
    }

    /**
     * A touch anywhere on the layout moves focus from the email field to the layout and hides the
     * keyboard. The touch itself is still passed on.
     */
    private fun onLayoutTouch(etEmail:EditText,cl:ConstraintLayout,context:UIFindPassword,v:View, ev:MotionEvent?): Boolean {
        // 뷰에서 포커스를 제거합니다.
        etEmail.clearFocus()

        // 포커스를 넘기기 위해 일시적으로 다른 뷰에 포커스를 요청합니다.
        cl.requestFocus()

        // 키보드를 닫습니다.
        context.hideKeyboard(context.findViewById(R.id.et_find_pw_email))

        etEmail.clearFocus()

        return false
    }

    /**
     * Each call sets a new click listener on the clear button, replacing the earlier one.
     */
    private fun showClearButton() {
        val emailInputField = findViewById<EditText>(R.id.et_find_pw_email)
        val clearButton = findViewById<ImageButton>(R.id.ib_find_pw_email_clear)
        clearButton.visibility = View.VISIBLE
        clearButton.setOnClickListener { view ->
            onClearClick(this@UIFindPassword,emailInputField,view)
        }
    }

    private fun onClearClick(context : UIFindPassword, emailInputField : EditText, view : View){
        // Emptying the field fires the TextWatcher with empty text, which then hides the clear
        // button.
        context.runOnUiThread { clearEmailText(emailInputField) }
        context.enteredEmail = ""
    }
    private fun clearEmailText(emailInputField : EditText){
        emailInputField.setText(null)
    }

    private fun showEmailError(errorMsg : String) {
        val tvEmailError = findViewById<TextView>(R.id.tv_find_pw_email_error)
        //에러메세지 띄우기
        tvEmailError.visibility = View.VISIBLE
        tvEmailError.text = Utils.getStringByName(tvEmailError.context,errorMsg)
        //이메일 Input Border 빨간색으로 변경
        findViewById<LinearLayout>(R.id.ll_find_pw_email).setBackgroundResource(R.drawable.border_limited_select_red)
    }

    /**
     * Reads the field again rather than reusing the value stored by checkEmailInput, and sends it
     * as the "email" parameter. Server replies go to onFindPasswordResponse, and the result
     * listener is treated as a failure.
     */
    private fun requestPasswordReset() {
        enteredEmail = findViewById<EditText>(R.id.et_find_pw_email).text.toString()
        val context = this
        NetworkManager.getInstance().enqueueWithParams(context, ApiEndpoint.FIND_PASSWORD,
            Utils.mapOfValues("email", enteredEmail),
            ApiCallback()
                .setResponseListener { responseModel ->
                    onFindPasswordResponse(context, responseModel)
                }.setResultListener { resultModel ->
                    onRequestFailed(context, resultModel)
                }
        )
    }

    /**
     * Only a non-error reply moves on. It opens the success screen with the address, then finishes
     * this screen so Back does not return here. An error reply is only logged, and no message is
     * shown to the user.
     */
    private fun onFindPasswordResponse(context: UIFindPassword, responseModel: ResponseModel) {
        if (!responseModel.isError) {
            val intent = Intent(context, UIFindPasswordSuccess::class.java)
            intent.putExtra("userEmail", context.enteredEmail)
            context.startActivity(intent)
            context.finish()
        }
        else{
            Log.e("ERROR","[${context.javaClass.name}] responseModel error")
        }
    }

    companion object
}
