package upload;

/**
 * One uploaded batch: the ids of its rows, as "3,4,".
 */
public class UploadRequest {
    private final String ids;

    public UploadRequest(String ids) {
        this.ids = ids;
    }

    public String getIds() {
        return ids;
    }

    /**
     * The payload is the id list, the same string that getIds returns.
     */
    public String getPayload() {
        return ids;
    }
}
