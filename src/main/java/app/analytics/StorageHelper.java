/*
 * Resolves download URLs for fixed document paths in one Firebase Storage bucket. A lazily created
 * shared instance holds the bucket's root reference, and getDownloadUrl appends the StorageKey
 * path to it and hands the resulting Uri to the ResultCallback on success. On failure only a
 * Crashlytics log line is written and the callback is not called.
 */
package app.analytics;

import android.net.Uri;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

public class StorageHelper {
    private static StorageHelper instance = null;
    private StorageReference storageRef;

    private StorageHelper() {
        this.storageRef = FirebaseStorage.getInstance("gs://YOUR_PROJECT_ID.appspot.com/").getReference();
    }

    public static StorageHelper getInstance() {
        if (instance == null)
            instance = new StorageHelper();
        return instance;
    }

    private static void logError(StorageKey key, Exception e) {
        // Each line carries the storage path and the exception message, for example "[3],
        // [FBStorage] /document/privacy_policy.html, " followed by the message.
        FirebaseCrashlytics.getInstance().log("[3], [FBStorage] " + key.key + ", " + e.getMessage());
    }

    public void getDownloadUrl(StorageKey key, ResultCallback<Uri> callback) {
        this.storageRef
                .child(key.key)
                .getDownloadUrl()
                .addOnSuccessListener(callback::onResult)
                .addOnFailureListener((e) -> logError(key, e));
    }

    public enum StorageKey {
        terms("/document/terms_of_service.html"),
        privacy_policy("/document/privacy_policy.html"),
        library("/document/license_android.html");

        private final String key;

        StorageKey(final String key) {
            this.key = key;
        }

        @Override
        public String toString() {
            return "StorageKey: " + this.key;
        }
    }
}
