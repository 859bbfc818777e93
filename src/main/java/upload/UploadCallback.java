package upload;

public interface UploadCallback {
    /**
     * delete: the server accepted the batch, so its rows can go.
     */
    void onUploadResult(UploadRequest request, boolean delete);

    /**
     * True when a network is there to upload over.
     */
    boolean isNetworkAvailable();
}
