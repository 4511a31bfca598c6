/*
 * Shows one of three text documents chosen by the type argument: privacy, terms or library.
 * bindContent maps the type to a storage key and asks StorageHelper for its download URL. The text
 * is then fetched on a background thread and rendered as HTML on the UI thread, with the loading
 * indicator on until it appears. A missing or unknown type shows a dialog whose callback closes
 * the screen instead. The stored type also picks the analytics screen code.
 */
package com.fw.ssoldot.view.settings;

import android.content.Context;
import android.net.Uri;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view._parent.UIController;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Pattern;

import app.analytics.FirebaseTracker;
import app.analytics.StorageHelper;
import app.databinding.UiDocumentBinding;
import app.model.TabBarConfig;
import app.navigation.MainNavigator;

/** 개인정보처리방침, 이용약관, 오픈소스 라이브러리 */
public class UIDocument extends UIController<UiDocumentBinding> {
    private Context context;
    /**
     * Set in bindContent from pendingArgs and read again by getScreenCode.
     */
    private String type;
    private StorageHelper.StorageKey policy;
    private UiDocumentBinding viewBinding;

    @Override
    protected int getLayoutId(FwViewModel viewModel) {
        return R.layout.ui_document;
    }

    @Override
    protected void bindContent(FwViewModel viewModel, UiDocumentBinding binding) {
        // A missing key and a null value both end here, and the return skips the rest of the
        // binding.
        if (pendingArgs.containsKey("type") == false || pendingArgs.get("type") == null) {
            showPermissionRationale(result -> {
                closeOnMissingType(result);
            });
            return;
        }

        type = (String) pendingArgs.get("type");

        switch (type) {
            case "privacy":
                policy = StorageHelper.StorageKey.privacy_policy;
                break;
            case "terms":
                policy = StorageHelper.StorageKey.terms;
                break;
            case "library":
                policy = StorageHelper.StorageKey.library;
                break;
            default:
                policy = null;
                break;
        }

        // Any type other than the three known names, for example faq, closes the screen the same
        // way.
        if (policy == null) {
            showPermissionRationale(result -> {
                closeOnNullPolicy(result);
            });
            return;
        }

        // The back label is the previous screen's title from the navigator, looked up as a string
        // resource by name.
        binding.setBrand(TabBarConfig.create(TabBarConfig.Style.RED, Utils.getStringByName(context, MainNavigator.getInstance().getPreviousTitle(viewModel)), text -> {
            onCloseClick(text);
        }));
        // The type doubles as the string resource name for the title, so a new type needs a string
        // of the same name.
        binding.setTitle(Utils.getStringByName(context, type));
        StorageHelper.getInstance().getDownloadUrl(policy, uri -> {
            loadFromUri(binding, uri);
        });
        binding.setSession(viewModel);
        viewBinding = binding;
        binding.executePendingBindings();
    }

    @Override
    protected void onViewDestroyed(FwViewModel viewModel, UiDocumentBinding binding) {
    }

    @Override
    protected void onResumeContent(FwViewModel viewModel, UiDocumentBinding binding) {
    }

    @Override
    protected void onPauseContent(FwViewModel viewModel, UiDocumentBinding binding) {
    }

    @Override
    protected void onActivityCreatedContent(FwViewModel viewModel, UiDocumentBinding binding) {
    }

    private void loadFromUri(UiDocumentBinding binding, Uri uri) {
        showLoading(true);
        // The network read blocks, so it runs on a plain thread; only the result is posted back to
        // the UI thread.
        new Thread(() -> loadDocument(uri, binding)).start();
    }

    private void loadDocument(Uri uri, UiDocumentBinding binding) {
        String text = fetchText(uri.toString());
        runOnUiThread(() -> showText(binding, text));
    }

    private void showText(UiDocumentBinding binding, String text) {
        // The fetched text is parsed as HTML. The empty string returned by a failed fetch leaves
        // the view blank, and loading is still turned off.
        binding.titleView.setText(Utils.fromHtmlText(text));
        binding.executePendingBindings();
        showLoading(false);
    }

    private void onCloseClick(String key) {
        execute();
    }

    private void closeOnMissingType(Boolean result) {
        execute();
    }

    private void closeOnNullPolicy(Boolean result) {
        execute();
    }

    private String fetchText(String urlString) {
        HttpURLConnection urlConnection = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;

        try {
            urlConnection = (HttpURLConnection) new URL(urlString).openConnection();
            // Connecting and reading each time out after 3000 ms. A timeout lands in the catch,
            // and the method then returns an empty string.
            urlConnection.setConnectTimeout(3000);
            urlConnection.setReadTimeout(3000);
            inputStreamReader = new InputStreamReader(urlConnection.getInputStream());
            bufferedReader = new BufferedReader(inputStreamReader);

            StringBuilder stringBuilder = new StringBuilder();
            String textLine;

            try {
                while ((textLine = bufferedReader.readLine()) != null) {
                    // lines matching the title tag pattern are left out
                    if (Pattern.matches(Utils.getStringById(context, R.string.title_tag), textLine.trim())) {
                        continue;
                    }

                    // Lines are appended without separators, so line breaks come only from the
                    // HTML's own tags.
                    stringBuilder.append(textLine);
                }
            } finally {
                bufferedReader.close();
            }

            return stringBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (urlConnection != null) {
                try {
                    urlConnection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return "";
    }

    @Override
    protected void initContent(FwViewModel viewModel) {
        context = getContext();
    }

    @Override
    protected FirebaseTracker.Screen getScreenCode() {
        // Maps the type stored in bindContent to a screen code and returns null for any other
        // value.
        switch (type) {
            case "terms":
                return FirebaseTracker.Screen.Terms;
            case "privacy":
                return FirebaseTracker.Screen.Privacy;
            case "library":
                return FirebaseTracker.Screen.Library;
        }
        return null;
    }
}
