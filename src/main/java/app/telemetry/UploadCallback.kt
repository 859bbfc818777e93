package app.telemetry

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The result of one row's upload: an accepted row is deleted, a failed one counts a try and stays
 * for the next flush.
 */
class UploadCallback(
    private val queue: UploadQueue,
    private val id: Long,
    private val tries: Int,
    private val rawData: String
) : Callback<HashMap<String, Any>> {

    override fun onResponse(call: Call<HashMap<String, Any>>, response: Response<HashMap<String, Any>>) {
        // A reply outside 2xx takes the failure path: the row stays and its try count rises.
        if (!response.isSuccessful) {
            onFailure(call, IllegalStateException("HTTP " + response.code()))
            return
        }
        // The row is deleted before its id leaves pendingIds, so a flush in between cannot send it
        // again.
        ContextHolder.database.writableDatabase.delete("data_cache", "id = ?", arrayOf(id.toString()))
        queue.pendingIds.remove(id)
    }

    override fun onFailure(call: Call<HashMap<String, Any>>, t: Throwable) {
        Logger.warn(t, "fail to upload log: %s", rawData)
        // try_times is set from the count read at send time, e.g. read 2, stored 3.
        ContextHolder.database.writableDatabase.execSQL(
            "UPDATE data_cache SET try_times = ? WHERE id = ?", arrayOf<Any>(tries + 1, id)
        )
        queue.pendingIds.remove(id)
    }
}
