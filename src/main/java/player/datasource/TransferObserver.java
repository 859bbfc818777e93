/*
 * Callbacks for a transfer's start, its bytes transferred, its end and its errors, each receiving
 * the data source and the request concerned.
 */
package player.datasource;

public interface TransferObserver {
    void onTransferStart(com.google.android.exoplayer2.upstream.DataSource dataSource, DataRequest dataSpec, boolean isOpen);

    void onBytesTransferred(com.google.android.exoplayer2.upstream.DataSource dataSource, DataRequest dataSpec, boolean serverSide, int bytesTransferred);

    void onTransferEnd(com.google.android.exoplayer2.upstream.DataSource dataSource, DataRequest dataSpec, boolean serverSide);

    void onTransferError(com.google.android.exoplayer2.upstream.DataSource dataSource, DataRequest dataSpec, boolean error);
}
