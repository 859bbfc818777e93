/*
 * Holds the telemetry state and runs it on one background HandlerThread. initializeAsync stores a
 * weak application context and posts init to that thread, which opens the database, records the
 * network state, starts the flush timer and the upload queue. track and uid post to the same
 * thread, so their work runs after any init posted before them; an event tracked before
 * initializeAsync is dropped with a log line. Each recorded event is serialized to JSON, inserted
 * into data_cache, encoded and enqueued for upload together with its row id.
 */
package app.telemetry

import R.Crypto
import android.content.ContentValues
import android.content.Context
import android.content.IntentFilter
import android.database.sqlite.SQLiteDatabase
import android.net.ConnectivityManager
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import java.lang.ref.WeakReference
import java.util.Date
import java.util.TimeZone
import java.util.Timer
import java.util.UUID

object ContextHolder {
    /**
     * Weak so the singleton does not keep the application context alive; getAppContext returns
     * null before initializeAsync sets it or after it is cleared.
     */
    private var appContext: WeakReference<Context>? = null
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Set only at the end of init on the worker thread. initializeAsync and init check it to skip
     * repeat setup, and recordEvent checks it to drop events that arrive before setup.
     */
    @Volatile
    private var initialized = false

    /**
     * Assigned in init; recordEvent reads it only after seeing initialized, which init sets later.
     */
    lateinit var database: DatabaseHelper

    val queue = UploadQueue()

    private val timer = Timer()

    /**
     * Built once when the object is created, before any context exists, and rebuilt in init. Most
     * DeviceInfo getters return null or empty without a context, and the ad id is null on the main
     * thread, so the rebuild supplies the real values.
     */
    private var meta: Map<String, Any?> = DeviceInfo.getDeviceInfoMap()

    // 工作线程
    private val workerThread = HandlerThread("calmenex-components").apply {
        start()
    }
    /**
     * Everything posted here runs serially on workerThread, keeping init, uid changes and event
     * recording in post order.
     */
    private val workerHandler: Handler = Handler(workerThread.looper)

    private val flushTask = FlushTask()

    /**
     * Runs on the worker thread. database and meta are assigned before initialized becomes true,
     * so recordEvent never sees initialized without a database.
     */
    fun init(context: Context, callback: Runnable?) {
        if (initialized) {
            return
        }
        this.database = DatabaseHelper(context.applicationContext)
        this.meta = DeviceInfo.getDeviceInfoMap()
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        // Uses the context stored by initializeAsync; if the weak reference is empty, the receiver
        // is not registered.
        getAppContext()?.registerReceiver(NetworkState.receiver, filter)
        val connManager: ConnectivityManager? =
            getAppContext()?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        // Network state: 0 = no network, 1 = wifi or other, 2 = mobile
        if (connManager == null) {
            NetworkState.state = 0
        } else {
            val activeNetwork = connManager.activeNetworkInfo
            if (activeNetwork == null || !activeNetwork.isAvailable || !activeNetwork.isConnected) {
                NetworkState.state = 0
            } else {
                // Example: an active Ethernet connection falls into the else branch and is stored
                // as 1, the same as wifi.
                when (activeNetwork.type) {
                    ConnectivityManager.TYPE_WIFI -> NetworkState.state = 1
                    ConnectivityManager.TYPE_MOBILE -> NetworkState.state = 2
                    else -> NetworkState.state = 1
                }
            }
        }
        // The first flush runs at once and then every 30,000 ms. Scheduling the same TimerTask
        // twice would throw, and the initialized guard keeps init from running twice.
        timer.schedule(flushTask, 0, 30000 /* 30sec */)
        initialized = true
        queue.start()
        // Posted to the main looper, so the caller's callback runs on the UI thread after setup
        // finishes.
        callback?.let {
            mainHandler.post(it)
        }
    }

    fun uid(uid: String?) {
        // Posted rather than set directly, so the uid change stays ordered with events tracked
        // before and after it.
        workerHandler.post {
            storeUid(uid)
        }
    }

    private fun storeUid(uid: String?) {
        queue.uid = uid
    }

    fun track(key: String, value: Map<String, Any?>?) {
        workerHandler.post {
            recordEvent(key, value)
        }
    }

    private fun recordEvent(key: String, value: Map<String, Any?>?) {
        if (!synchronized(this) { initialized }) {
            Logger.info("calmenex-components has not been initialized, please initialize first")
            return
        }
        val eventId = UUID.randomUUID()
        val millis = System.currentTimeMillis()
        val tz = TimeZone.getDefault()
        // Example: track("open", null) gives k="open", v=null, the current epoch millis, the short
        // time-zone name for the current daylight state, the meta map, the SDK version and a fresh
        // random UUID.
        val content = mutableMapOf<String, Any?>(
            "k" to key,
            "v" to value,
            "ts" to millis,
            "tz" to tz.getDisplayName(tz.inDaylightTime(Date()), TimeZone.SHORT),
            "meta" to meta,
            "sdk_version" to "1.1.2",
            "uuid" to eventId,
        )
        // An empty uid counts as unset and is left out of the payload.
        queue.uid?.let {
            if ("" != it) {
                content["uid"] = it
            }
        }

        val rawData = queue.gson.toJson(content)
        // Row id later handed to UploadCallback. It stays -1 if the insert throws, and insert
        // itself returns -1 on failure.
        var id: Long = -1
        val db: SQLiteDatabase = database.writableDatabase
        // A transaction rolls back a failed insert. The failure is only logged, and the upload
        // still goes ahead using the in-memory JSON.
        db.beginTransaction()
        try {
            val cv = ContentValues()
            cv.put("data", rawData)
            id = db.insert("data_cache", null, cv)
            db.setTransactionSuccessful()
        } catch (ex: Exception) {
            Logger.warn(ex, "fail to save log: %s", rawData)
        } finally {
            db.endTransaction()
        }
        // If encoding yields null, the event stays only in the database and is not enqueued here.
        val data = Crypto.encode(rawData)
        if (data == null) {
            Logger.info("encrypt data is null")
            return
        }
        // pendingIds holds row ids already in flight, so the same row is not enqueued a second
        // time.
        if (queue.pendingIds.contains(id)) {
            return
        }
        queue.pendingIds.add(id)
        queue.sentCount++
        val md5 = Crypto.hashHex(rawData)
        // Sends the encoded payload together with Crypto.hashHex of the raw JSON.
        val request = queue.logApi.uploadLog(data, md5)
        request.enqueue(UploadCallback(queue, id, 0, rawData))
    }

    @Synchronized
    fun getAppContext(): Context? = appContext?.get()

    @Synchronized
    fun initializeAsync(context: Context, callback: Runnable?) {
        if (initialized) {
            return
        }
        // 设置全局Context对象，注意改对象为弱引用
        if (appContext == null) {
            appContext = WeakReference(context.applicationContext)
        }
        workerHandler.post {
            this@ContextHolder.init(context, callback)
        }
    }
}
