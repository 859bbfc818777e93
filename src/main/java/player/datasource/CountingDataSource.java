/*
 * Passes every call to an upstream data source while counting the bytes read and recording the URI
 * and response headers of the latest open. The counter adds up across opens until resetBytesRead
 * sets it back to zero.
 */
package player.datasource;

import android.net.Uri;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import player.util.Checks;

public final class CountingDataSource implements com.google.android.exoplayer2.upstream.DataSource {
    private final com.google.android.exoplayer2.upstream.DataSource upstream;

    /**
     * Running total of bytes returned by read; end of input (-1) adds nothing.
     */
    private long bytesRead;
    private Uri lastOpenedUri;
    private Map lastResponseHeaders;

    public CountingDataSource(com.google.android.exoplayer2.upstream.DataSource upstream) {
        this.upstream = (com.google.android.exoplayer2.upstream.DataSource) Checks.checkNotNull(upstream);
        // The URI and headers start as Uri.EMPTY and an empty map, so their getters do not return
        // null before the first open.
        this.lastOpenedUri = Uri.EMPTY;
        this.lastResponseHeaders = Collections.emptyMap();
    }

    @Override
    public long a(DataRequest dataRequest) throws IOException {
        // Set before the upstream call so that, if the upstream throws, the fields describe the
        // attempted request with no headers.
        this.lastOpenedUri = dataRequest.uri;
        this.lastResponseHeaders = Collections.emptyMap();
        long length = this.upstream.a(dataRequest);
        // After the open, the URI is replaced by the one the upstream reports, which must not be
        // null or checkNotNull throws, and its headers are recorded.
        this.lastOpenedUri = (Uri) Checks.checkNotNull(getUri());
        this.lastResponseHeaders = getResponseHeaders();
        return length;
    }

    @Override
    public void b(TransferObserver transferObserver) {
        Checks.checkNotNull(transferObserver);
        this.upstream.b(transferObserver);
    }

    public long getBytesRead() {
        return this.bytesRead;
    }

    @Override
    public void close() throws IOException {
        this.upstream.close();
    }

    public Uri getLastOpenedUri() {
        return this.lastOpenedUri;
    }

    public Map getLastResponseHeaders() {
        return this.lastResponseHeaders;
    }

    public void resetBytesRead() {
        // Only the counter is reset; the last URI and headers are kept.
        this.bytesRead = 0L;
    }

    @Override
    public Map getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }

    @Override
    public Uri getUri() {
        return this.upstream.getUri();
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        // Example: reads of 100 and then 50 bytes followed by -1 leave bytesRead at 150.
        int read = this.upstream.read(buffer, offset, length);
        if (read != -1) {
            this.bytesRead += read;
        }
        return read;
    }
}
