/*
 * Reads every row of the data_cache table on one background thread and sends each row as its own
 * request. Each request carries the encoded data and a hash of the raw text. pendingIds holds the
 * ids whose request is still out: send adds them, and UploadCallback removes them on success or
 * failure. A flush that starts while requests are still out therefore skips those rows.
 */
package app.telemetry

import R.Crypto
import app.analytics.ApiUrls
import com.calmenex.components.ObjectDeserializer
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Collections
import java.util.concurrent.Executors

/**
 * Uploads the cached events to the client_logging endpoint, one request per row, and keeps which
 * rows are in flight.
 */
class UploadQueue {
    var uid: String? = null

    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(object : TypeToken<HashMap<String, Any>>() {}.type, ObjectDeserializer())
        .create()

    /**
     * Synchronized because send adds ids on the sender thread while the upload callbacks remove
     * them on another thread.
     */
    val pendingIds: MutableSet<Long> = Collections.synchronizedSet(HashSet())

    @Volatile
    var sentCount = 0

    val logApi: LogApi = Retrofit.Builder()
        .baseUrl(ApiUrls.resolve("https://log.calmenex.example/"))
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(LogApi::class.java)

    /**
     * A single thread, so overlapping start calls queue up and scan the table one after another.
     */
    private val sender = Executors.newSingleThreadExecutor()

    /**
     * Sends, off the caller's thread, every cached row that is not already in flight.
     */
    fun start() {
        sender.execute {
            try {
                ContextHolder.database.readableDatabase
                    .rawQuery("SELECT id, data, try_times FROM data_cache", null).use { rows ->
                        while (rows.moveToNext()) {
                            send(rows.getLong(0), rows.getString(1), rows.getInt(2))
                        }
                    }
            } catch (ex: Exception) {
                Logger.warn(ex, "fail to flush logs")
            }
        }
    }

    private fun send(id: Long, rawData: String, tries: Int) {
        // A row whose data cannot be encoded is skipped: it stays in the table and no try is
        // counted.
        val data = Crypto.encode(rawData) ?: return
        // add returns false when the id is already in flight, for example when a second flush
        // reaches a row before the first request for it has answered.
        if (!pendingIds.add(id)) {
            return
        }
        sentCount++
        logApi.uploadLog(data, Crypto.hashHex(rawData)).enqueue(UploadCallback(this, id, tries, rawData))
    }
}
