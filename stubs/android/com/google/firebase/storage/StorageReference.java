// Stands in for com.google.firebase.storage.StorageReference (firebase-storage): the members the app calls.
// getDownloadUrl() resolves the object path on the app's backend: app.core.ApiConfig.getMediaUrl() + path,
// and fails, as Firebase does for a missing object, when the backend does not serve a file there.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileNotFoundException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.core.ApiConfig;

public class StorageReference {
    /** One background thread for every lookup; a daemon, so it never keeps the process alive. */
    private static final Executor LOOKUPS = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "storage-lookup");
        thread.setDaemon(true);
        return thread;
    });

    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String child = pathString.startsWith("/") ? pathString.substring(1) : pathString;
        return new StorageReference(path.isEmpty() ? child : path + "/" + child);
    }

    public Task<Uri> getDownloadUrl() {
        String url = ApiConfig.getMediaUrl() + path;
        return Tasks.call(LOOKUPS, () -> {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    // Firebase fails with a StorageException; this stub fails with
                    // FileNotFoundException on any status but 200.
                    throw new FileNotFoundException("Object does not exist at location: " + path);
                }
            } finally {
                connection.disconnect();
            }
            return Uri.parse(url);
        });
    }
}
