// Stands in for com.google.firebase.storage.StorageReference (firebase-storage): the members the app calls.
// getDownloadUrl() resolves the object path on the app's backend: app.core.ApiConfig.getMediaUrl() + path.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.core.ApiConfig;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String child = pathString.startsWith("/") ? pathString.substring(1) : pathString;
        return new StorageReference(path.isEmpty() ? child : path + "/" + child);
    }

    public Task<Uri> getDownloadUrl() {
        return Tasks.forResult(Uri.parse(ApiConfig.getMediaUrl() + path));
    }
}
