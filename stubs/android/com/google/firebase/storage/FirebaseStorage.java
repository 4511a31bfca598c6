// Stands in for com.google.firebase.storage.FirebaseStorage (firebase-storage): the members the app calls. The
// bucket is not on Google's servers: references resolve to files under the app backend's media URL
// (see StorageReference).
package com.google.firebase.storage;

public class FirebaseStorage {
    private final String bucketUrl;

    private FirebaseStorage(String bucketUrl) {
        this.bucketUrl = bucketUrl;
    }

    public static FirebaseStorage getInstance(String url) {
        // A new instance on each call; the real one is cached per URL.
        return new FirebaseStorage(url);
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }
}
