/*
 * Shows either the terms text or the privacy-policy text, chosen by the "terms" and "privacy"
 * boolean extras of the launching intent. onCreate picks a storage key and a title name, logs the
 * screen view, and asks StorageHelper for the document's download URL. It hands that Uri to
 * loadDocumentText, which runs fetchDocumentText on a worker thread and renders the result as HTML
 * into the content view. The document is requested only when exactly one of the two extras is
 * true.
 */
package com.fw.ssoldot.view.settings

import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.analytics.FirebaseTracker
import app.analytics.StorageHelper
import com.fw.ssoldot.R
import com.fw.ssoldot.utils.Utils
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.regex.Pattern

class UINewDocument : AppCompatActivity() {
    private var termsAccepted = false
    private var privacyAccepted = false
    /**
     * Non-null only when exactly one of the two flags is true. Null means there is no document to
     * request.
     */
    private var policyType : StorageHelper.StorageKey? = null
    /**
     * Doubles as the string-resource name that Utils.getStringByName turns into the title text.
     */
    private var documentName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ui_new_document)

        termsAccepted = intent.getBooleanExtra("terms",false)
        privacyAccepted = intent.getBooleanExtra("privacy",false)

        //termsAccepted와 privacyAccepted 중 하나만 true일 때만 문서를 불러옴
        if(termsAccepted && !privacyAccepted) {
            documentName = "terms"
            policyType = StorageHelper.StorageKey.terms

            FirebaseTracker.getInstance().logScreenView(this ,FirebaseTracker.Screen.Terms)
        } else if(!termsAccepted && privacyAccepted) {
            documentName = "privacy"
            policyType = StorageHelper.StorageKey.privacy_policy

            FirebaseTracker.getInstance().logScreenView(this,FirebaseTracker.Screen.Privacy)
        } else {
            documentName = ""
            policyType = null
        }

        if (policyType == null) finish()

        findViewById<TextView>(R.id.tv_document_title).text = Utils.getStringByName(this,documentName)
        // The Uri reaches this callback only after StorageHelper resolves it, so the title appears
        // before the body.
        policyType?.let { StorageHelper.getInstance().getDownloadUrl(it)  {uriString ->
            loadDocumentText(this@UINewDocument, uriString)
        }}
    }

    /**
     * The lines are appended with no separator, so the line breaks in the source are lost and only
     * the HTML markup shapes the layout. Any exception, including either 3-second timeout, yields
     * an empty string, so the content view simply shows nothing.
     */
    private fun fetchDocumentText(urlString:String):String {
        var connection: HttpURLConnection? = null
        var textReader: InputStreamReader? = null
        var bufferedTextReader: BufferedReader? = null
        return try {
            val url = URL(urlString)
            connection = url.openConnection() as HttpURLConnection

            connection.connectTimeout = 3000
            connection.readTimeout = 3000
            textReader = InputStreamReader(connection.inputStream)
            bufferedTextReader = BufferedReader(textReader)
            val strBuilder = StringBuilder()
            var line = ""
            try {
                while( true ) {
                    line = bufferedTextReader.readLine() ?: break
                    // Pattern.matches needs the whole trimmed line to match the title_tag pattern,
                    // not just part of it. A line that merely contains the tag among other text is
                    // kept.
                    if (!Pattern.matches(Utils.getStringById(this, R.string.title_tag), line.trim()))
                        strBuilder.append(line)
                }
            } finally {
                bufferedTextReader.close()
            }
            strBuilder.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        } finally {
            // Each cleanup step has its own try, so a failure in one does not skip the others. The
            // readers may already have been closed by the inner finally.
            try {
                connection?.disconnect()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                textReader?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                bufferedTextReader?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun loadDocumentText(context : UINewDocument, uriString:Uri) {
        // The download-URL callback runs on the main thread, where Android refuses network reads, so
        // the text is fetched on its own thread and shown back on the main one.
        Thread {
            val docText = context.fetchDocumentText(uriString.toString())
            context.runOnUiThread { context.findViewById<TextView>(R.id.tv_document_content).text = Utils.fromHtmlText(docText) }
        }.start()
    }

    companion object
}
