/*
 * Decides where WebView navigations go. URLs matching intent, market or security-app download
 * patterns are parsed as intent URIs and sent to an external activity: the intent's data URI when
 * some activity resolves it, or a market search for its package when none does. Other non-null
 * URLs load in the same WebView. It returns true, so the WebView does not load the URL itself,
 * unless an exception reaches the outer catch, which returns false.
 */
package dialogs;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URISyntaxException;

import kotlin.Unit;

final public class ExternalLinkWebViewClient extends WebViewClient {

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		try {
			// intent links, market links and security app installers are handed to an external activity
			if(url != null &&
					(url.startsWith("intent:") ||
							url.contains("market://") ||
							url.contains("vguard") ||
							url.contains("droidxantivirus") ||
							url.contains("v3mobile") ||
							url.contains(".apk") ||
							url.contains("mvaccine") ||
							url.contains("smartwall://") ||
							url.contains("http://m.ahnlab.com/kr/site/download")
					)
			) {
				Intent intent = null;

				try {
					// On a syntax error intent stays null, which yields a null ResolveInfo and no
					// package below, so nothing is launched.
					intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
				} catch (URISyntaxException ex) {
					ex.printStackTrace();
					Unit u = Unit.INSTANCE;
					System.out.println("error : "+u);
				}

				// Any null along the chain from intent to package manager counts as no handler.
				ResolveInfo resolveInfo = (intent == null || view == null || view.getContext() == null || view.getContext().getPackageManager() == null)
						? null
						: view.getContext().getPackageManager().resolveActivity(intent, 0);

				if(resolveInfo == null) {
					// no app can handle it: search the target package in the market
					String packageName = (intent == null)? null : intent.getPackage();
					if(packageName != null) {
						Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pname:" + packageName));
						if(view != null && view.getContext() != null) {
							view.getContext().startActivity(marketIntent);
						}
					}
				} else {
					// A new ACTION_VIEW intent on the parsed data string is started; a null data
					// string or a failing startActivity ends up in the outer catch.
					Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(intent.getDataString()));
					if(view != null && view.getContext() != null) {
						view.getContext().startActivity(marketIntent);
					}
				}

			} else if(url != null) {
				if (view != null) {
					view.loadUrl(url);
				}
			} else {
				Log.e("[" + ExternalLinkWebViewClient.class.getName() + "]", "loadUrl null");
			}
		}catch (Exception ex) {
			ex.printStackTrace();
			Unit u = Unit.INSTANCE;
			System.out.println("error : "+u);
			// Returning false after any failure lets the WebView load the URL as usual.
			return false;
		}

		return true;
	}
}
