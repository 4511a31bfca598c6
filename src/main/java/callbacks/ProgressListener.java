package callbacks;

public interface ProgressListener {
    void onStart();
    void onProgress(int progress);
}
