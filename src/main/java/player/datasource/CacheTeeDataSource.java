/*
 * Wraps an upstream data source and copies every byte read from it into a StreamSink, for example
 * to cache a stream while it plays. Opening opens the upstream first and then the sink with the
 * same request. Each read is written to the sink before it is returned, and closing closes the
 * upstream and then the sink. bytesRemaining, set at open and counted down by read, decides when
 * read reports end of input.
 */
package player.datasource;

import android.net.Uri;

import java.io.IOException;
import java.util.Map;

import player.util.Checks;

public final class CacheTeeDataSource implements com.google.android.exoplayer2.upstream.DataSource {
    private final com.google.android.exoplayer2.upstream.DataSource upstream;
    private final StreamSink sink;

    /**
     * True only between an open that opened the sink and the next close, so the sink is closed at
     * most once per open.
     */
    private boolean opened;
    /**
     * Length still to read; -1, the unknown length, is never decremented.
     */
    private long bytesRemaining;

    public CacheTeeDataSource(com.google.android.exoplayer2.upstream.DataSource upstream, StreamSink sink) {
        this.upstream = (com.google.android.exoplayer2.upstream.DataSource) Checks.checkNotNull(upstream);
        this.sink = (StreamSink) Checks.checkNotNull(sink);
    }

    @Override
    public long a(DataRequest dataSpec) throws IOException {
        // The upstream's return value becomes bytesRemaining. When it is 0, the sink is never
        // opened and opened stays false, so close leaves the sink alone.
        long upstreamLength = this.upstream.a(dataSpec);
        this.bytesRemaining = upstreamLength;
        if (upstreamLength == 0) {
            return 0L;
        }
        // An unbounded request is narrowed to the length reported by the upstream source.
        if (dataSpec.length == -1 && upstreamLength != -1) {
            // Example: a request with length -1 whose upstream reports 4096 opens the sink with
            // subrange(0, 4096).
            dataSpec = dataSpec.subrange(0L, upstreamLength);
        }

        this.opened = true;
        this.sink.open(dataSpec);
        return this.bytesRemaining;
    }

    @Override
    public void b(TransferObserver transferObserver) {
        // Throws on null; the observer is registered only with the upstream, not the sink.
        Checks.checkNotNull(transferObserver);
        this.upstream.b(transferObserver);
    }

    @Override
    public void close() throws IOException {
        try {
            // The sink is closed in finally, so it still closes when the upstream close throws.
            this.upstream.close();
        } finally {
            if (this.opened) {
                this.opened = false;
                this.sink.close();
            }
        }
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
        // End of input is reported from the counter alone, without calling the upstream.
        if (this.bytesRemaining == 0) {
            return -1;
        }
        int read = this.upstream.read(buffer, offset, length);
        if (read > 0) {
            // Only the bytes actually read, at the same offset, go to the sink. Example: 4096
            // remaining and 1000 read leaves 3096.
            this.sink.write(buffer, offset, read);
            long remaining = this.bytesRemaining;
            if (remaining != -1) {
                this.bytesRemaining = remaining - read;
            }
        }
        return read;
    }
}
