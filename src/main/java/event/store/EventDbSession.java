/*
 * Drives a polling loop that moves stored event rows from a SQLite table to an uploader, then runs
 * the deleteRows or updateFailTime statement on those rows depending on the upload result.
 * Triggers arrive through onFailed, which queues a timestamped entry and posts the drain task on
 * the session's handler thread unless a drain is already running or posted. The drain waits until
 * the bound handler's isLoading has reported true, drops triggers that fall within 20 ms of the
 * last dispatch, and asks the handler for a database. On that database, flushEvents selects a
 * batch and passes it to upload. Results return through onUploadResult, which queues the next
 * trigger while rows remain.
 */
package event.store;

import upload.EventUploader;
import upload.UploadCallback;
import upload.UploadRequest;

import app.util.Logger;

import android.database.sqlite.SQLiteDatabase;

import app.mediation.MediationHandler;
import app.mediation.MediationListener;
import app.settings.SettingsCache;
import cursor.CursorWrapper;
import db.DbCallback;
import db.DbCommand;
import session.QueuedSession;

import com.zaltavik.analysis.sdk.api.ALYSDKConstant;

import java.util.ArrayList;
import java.util.HashMap;

public class EventDbSession extends QueuedSession implements MediationListener, UploadCallback {
    /**
     * Wall-clock time of the last database dispatch. It stays 0 until the first dispatch, and
     * while it is 0 the 20 ms skip check is off.
     */
    private long lastSendTime;
    /**
     * Latest isLoading result. Once it is true it stays true, so later drains skip the poll.
     */
    private boolean userReady;
    /**
     * Set when a drain parks for the user id. Only onLoaded acts on it, by clearing it and queuing
     * a new trigger.
     */
    private boolean waitingForUser;
    /**
     * True when the last flush left eligible rows it did not take. onUploadResult reads it to
     * decide whether to trigger again.
     */
    private boolean pendingRetry;
    /**
     * Receives batches from flushEvents and reports back through this object's UploadCallback
     * methods.
     */
    private EventUploader eventTable;
    /**
     * Supplies databases for dispatched commands and answers isReady and isLoading. It is null
     * until bind is called.
     */
    private MediationHandler dbCallback;
    /**
     * Number of flushEvents calls that received a non-null database. It drives the every-5th prune
     * and the every-10th size check.
     */
    private int failCount;

    /**
     * Runs on the handler thread after onFailed posts it. One run drains every queued trigger, and
     * busy is cleared on both the parked path and the empty-queue path, so a later onFailed can
     * post again.
     */
    private Runnable drainTask = new Runnable() {

        @Override
        public void run() {
            EventDbSession.this.lockRead();
            EventDbSession.this.scheduled = false;
            EventDbSession.this.busy = true;
            EventDbSession.this.unlockRead();
            // With no handler bound there is nothing to wait for. The loop then just consumes
            // entries, logging instead of dispatching.
            boolean ready = false;
            if (EventDbSession.this.dbCallback != null) {
                ready = EventDbSession.this.userReady;
            } else {
                ready = true;
            }
            if (!ready) {
                // isLoading is polled once. After that, onLoaded clears waitingForUser and
                // enqueues a new trigger so the next run polls again; a parked run is no longer
                // busy, so that trigger posts one.
                EventDbSession.this.lockRead();
                if (!EventDbSession.this.waitingForUser)
                    EventDbSession.this.userReady = EventDbSession.this.dbCallback.isLoading();
                if (!EventDbSession.this.userReady) {
                    //队列数据等待到监听，数据库读写标志userid确定后实现查询及发送
                    EventDbSession.this.waitingForUser = true;
                    EventDbSession.this.busy = false;
                    if (ALYSDKConstant.devMode)
                        Logger.debug("tryExeQueryRequest, userid，未获取");
                    ready = false;
                } else ready = true;
                EventDbSession.this.unlockRead();
            }
            while (ready) {
                TimedEntry entry = null;
                EventDbSession.this.lockRead();
                if (EventDbSession.this.queue.size() > 0)
                    entry = (TimedEntry) EventDbSession.this.queue.remove(0);
                else {
                    // Cleared under the same lock that saw the queue empty, so an onFailed after
                    // this point posts a new run.
                    ready = false;
                    EventDbSession.this.busy = false;
                }
                EventDbSession.this.unlockRead();
                if (entry != null) {
                    long now = 0;
                    boolean dontSend = false;
                    // With lastSendTime 1000, an entry stamped 1015 gives |1015-1000| = 15, which
                    // is below 20, so the entry is dropped. An entry stamped 1030 gives 30 and is
                    // dispatched. Because lastSendTime is the dispatch time, a burst of triggers
                    // collapses into one flush.
                    if (EventDbSession.this.lastSendTime > 0) {
                        now = entry.time;
                        if (now > 0) {
                            now = Math.abs(now - EventDbSession.this.lastSendTime);
                            dontSend = now < 20;
                        }
                    }
                    if (dontSend) {

                    } else {
                        if (EventDbSession.this.dbCallback != null) {
                            // Stamped before dispatch, so entries from the same burst that are
                            // still queued get skipped.
                            EventDbSession.this.lastSendTime = System.currentTimeMillis();
                            EventDbSession.this.dbCallback.dispatch(new DbCallback() {

                                @Override
                                public void onQueryResult(DbCommand dbCmd, CursorWrapper cursor) {

                                }

                                @Override
                                public void onExecuteResult(DbCommand dbCmd, boolean result) {

                                }

                                @Override
                                public void onDatabaseReady(DbCommand dbCmd, SQLiteDatabase dbSession) {
                                    // A failure inside flushEvents is printed and not rethrown to
                                    // the dispatcher.
                                    try {
                                        EventDbSession.this.flushEvents(dbSession);
                                    } catch (Throwable t) {
                                        t.printStackTrace();
                                    }
                                }
                            }, null);
                        } else {
                            if (ALYSDKConstant.devMode)
                                Logger.debug("tryExeQueryRequest, 未设置_dbSessionCallback，无法查询发送数据");
                        }
                    }
                }
            }
            EventDbSession.this.lockRead();
            EventDbSession.this.busy = false;
            EventDbSession.this.unlockRead();
        }
    };


    /**
     * Registers this session as the uploader's callback, so upload results come back to
     * onUploadResult.
     */
    public EventDbSession() {
        if (eventTable == null)
            eventTable = new EventUploader();
        eventTable.setCallback(this);
    }

    /**
     * A null condition, or one shorter than 3 characters, does nothing. Otherwise the current time
     * is placed between the settings text and a condition such as " WHERE ID IN (7,8)".
     */
    private void updateFailTime(final SQLiteDatabase dbSession, String condition) {
        if (condition != null && condition.length() >= 3) {
            long failTime = System.currentTimeMillis();
            String resultSql = "UPDATE  " + SettingsCache.group10Setting3 + SettingsCache.group11Setting2 + failTime + condition;
            dbSession.execSQL(resultSql);
        }
    }

    /**
     * Runs group10Setting7, then the table name held in group10Setting3, then the given WHERE
     * condition.
     */
    private void deleteRows(final SQLiteDatabase dbSession, String condition) {
        dbSession.execSQL(SettingsCache.group10Setting7 + SettingsCache.group10Setting3 + condition);
    }

    /**
     * dbCallback is dereferenced without a check, so bind must have been called first.
     */
    @Override
    public boolean isNetworkAvailable() {
        return dbCallback.isReady();
    }

    @Override
    public void onLoaded() {
        // Acts only if a drain was parked waiting for the user id. The lock keeps this out of a
        // run's poll and park, so the run either sees the user id or is parked before this.
        lockWrite();
        if (waitingForUser) {
            waitingForUser = false;
            // onFailed takes the write lock again. The reentrant write lock lets the thread that
            // already holds it do so.
            onFailed();
        }
        unlockWrite();
    }

    @Override
    public void onUploadResult(UploadRequest record, boolean delete) {
        if (dbCallback != null)
            dbCallback.dispatch(new DbCallback() {

                @Override
                public void onQueryResult(DbCommand dbCmd, CursorWrapper cursor) {

                }

                @Override
                public void onExecuteResult(DbCommand dbCmd, boolean result) {

                }

                @Override
                public void onDatabaseReady(DbCommand dbCmd, SQLiteDatabase dbSession) {
                    String condition = null;
                    UploadRequest eventInfo = record;
                    // The command data is read back as a comma-separated id string.
                    String ids = (String) dbCmd.data;

                    if (eventInfo != null && ids != null) {
                        // On a failed upload, the ids come from the record instead of from the
                        // command data.
                        if (!delete)
                            ids = eventInfo.getIds();
                        // Strips one trailing comma, so "7,8,9," becomes the condition " WHERE ID
                        // IN (7,8,9)".
                        if (ids.endsWith(","))
                            ids = ids.substring(0, ids.length() - 1);

                        condition = " WHERE ID IN (" + ids + ")";

                        if (!delete)
                            updateFailTime(dbSession, condition);
                        else
                            deleteRows(dbSession, condition);
                    }
                    // A new trigger is queued when the uploader has nothing pending, or when
                    // pendingRetry is set and the uploader is idle. Otherwise the call waits for
                    // the pending upload to report back.
                    if ((!pendingRetry || eventTable.isUploading()) && eventTable.getPendingCount() != 0) {
                        // 有数据，但未发送
                    } else
                        onFailed();
                }
            }, record.getPayload());
    }

    @Override
    public void onFailed() {
        // New triggers are refused while more than 16 uploads are running. With 17 running, the
        // call returns without queuing anything.
        if ((eventTable != null && eventTable.getRunningCount() > 16))
            return;
        lockWrite();
        // The entry is queued even when no run gets posted, so a drain that is running or already
        // posted picks it up.
        queue.add(TimedEntry.now());
        boolean busyFlag = this.busy;
        boolean scheduledFlag = this.scheduled;
        unlockWrite();
        if (busyFlag || scheduledFlag)
            return;
        // Set before posting. A later onFailed that reads it returns after queuing its entry.
        scheduled = true;
        // The 10 ms delay lets triggers that arrive close together queue up for the same run.
        handler.postDelayed(drainTask, 10);
    }

    @Override
    public void bind(MediationHandler dbCallback) {
        this.dbCallback = dbCallback;
    }

    /**
     * Runs on the database handed to the drain's callback. It prunes rows, caps the table size,
     * selects up to 200 retry-eligible rows, marks them and passes them to the uploader, then
     * schedules another poll if rows remain.
     */
    void flushEvents(final SQLiteDatabase dbSession) {

        int retryLimit = 10;
        if (dbSession == null) {
            return;
        }
        // Both schedules use the counter before it is incremented, so the first call both prunes
        // and checks size. Counter values 0, 5 and 10 prune; 0, 10 and 20 check size.
        boolean shouldCheckSize = failCount % retryLimit == 0;
        // 每5次轮询删除 extra_int 大于16的数据
        int rows = failCount % 5;
        if (rows == 0) {
            String tmpSql = SettingsCache.group10Setting7 + SettingsCache.group10Setting3 + " WHERE extra_int > " + 16;
            dbSession.execSQL(tmpSql);
        }


        //查询数据库最大数量，删除超过记录的数据
        long sendTime = System.currentTimeMillis();
        String retrySql = SettingsCache.group11Setting4 +
                sendTime +
                "-failtime>20*1000)"; // 错误时间距离当前时间超过限制

        // Holds the count of rows that pass the retry filter, and stays 0 if the query returns no
        // row.
        int wholeCount = 0;
        String sql = SettingsCache.group10Setting9 + SettingsCache.group10Setting3 + retrySql;
        CursorWrapper tmp = new CursorWrapper();
        tmp.setCursor(dbSession.rawQuery(sql, null));
        if (tmp.hasRow()) {
            tmp.moveToFirst();
            wholeCount = tmp.getInt(0, 0);
        }
        tmp.close();
        // A null database returns before this point, so it does not advance the schedules.
        failCount += 1;
        // 每10次轮询检查一次数量，超过6000条时删除多余的数据
        if (shouldCheckSize && wholeCount > 6000) {
            // 6250 eligible rows give delCount 250. The subquery picks those 250 ids in level,
            // then date order, and they are deleted.
            int delCount = wholeCount - 6000;
            // 按等级和时间升序，删除等级低、时间早的多余数据
            String deleteCondition = retrySql + " ORDER  BY level ASC, date ASC LIMIT " + delCount + " OFFSET 0 ";
            sql = "SELECT id FROM " + SettingsCache.group10Setting3 + deleteCondition;
            String delSql = SettingsCache.group10Setting7 + SettingsCache.group10Setting3 + " WHERE ID in (" + sql + ")";
            dbSession.execSQL(delSql);

            // The recount has no retry filter, so from here on wholeCount counts every row in the
            // table.
            sql = SettingsCache.group10Setting9 + SettingsCache.group10Setting3;
            tmp = new CursorWrapper();
            tmp.setCursor(dbSession.rawQuery(sql, null));
            if (tmp.hasRow()) {
                tmp.moveToFirst();
                wholeCount = tmp.getInt(0, 0);
                tmp.close();
            }
        }
        // retCount starts as the full count, for the case where no batch is taken.
        int retCount = wholeCount;
        if (wholeCount > 0) {
            // 查询符合条件的数据，每次最多200条
            String queryCondition = retrySql + SettingsCache.group11Setting0 + "200  OFFSET 0 ";
            sql = "SELECT ID,key,value FROM " + SettingsCache.group10Setting3 + queryCondition;

            CursorWrapper resultset = null;
            tmp = new CursorWrapper();
            tmp.setCursor(dbSession.rawQuery(sql, null));
            // With no matching row nothing is sent, and pendingRetry keeps its previous value.
            if (tmp.hasRow()) {
                tmp.moveToFirst();
                resultset = tmp;

                // Each row becomes a map of its id, key and value under the setting names. Its id
                // is also appended to a list such as " ( 4,5,6," that is closed after the loop.
                ArrayList eventList = new ArrayList<>();
                resultset.moveToFirst();
                StringBuilder idList = new StringBuilder();
                idList.append(" ( ");
                for (; resultset.hasRow(); resultset.moveToNext()) {
                    HashMap eventInfo = new HashMap<>();
                    eventInfo.put(SettingsCache.group16Setting8, resultset.getValue(SettingsCache.group16Setting8));
                    eventInfo.put(SettingsCache.group16Setting9, resultset.getString(SettingsCache.group16Setting9));
                    eventInfo.put(SettingsCache.group17Setting0, resultset.getString(SettingsCache.group17Setting0));
                    eventList.add(eventInfo);

                    idList.append(resultset.getValue(SettingsCache.group16Setting8));
                    idList.append(",");
                }
                resultset.close();
                int listSize = eventList.size();
                if (listSize > 0) { // 有符合条件的数据，则直接进行数据的处理
                    // Replaces the trailing comma and closes the list, giving " ( 4,5,6 ) ". The
                    // loop always ran at least once, because hasRow was true on entry.
                    idList.deleteCharAt(idList.length() - 1);
                    idList.append(" ) ");

                    final String tmpIdList = idList.toString();
                    // Marks the batch with sendState '2' before it goes to the uploader.
                    String condition = "UPDATE " + SettingsCache.group10Setting3 + " set sendState='2' WHERE ID IN " + tmpIdList;
                    dbSession.execSQL(condition);

                    // 450 counted rows and a batch of 200 leave a retCount of 250.
                    retCount = wholeCount - listSize;

                    eventTable.upload(eventList);
                } else {
                    if (ALYSDKConstant.devMode)
                        Logger.debug("doQueryEventInDBGcd, 当前表中没有符合条件的数据: ");
                }

                //retCount>0 可能满足条件的数据本次并没有查询处理，因此需要再次进行判断
                if (retCount > 0) {
                    // If the uploader is busy, no poll is posted here. onUploadResult triggers
                    // again later, because pendingRetry is now set.
                    pendingRetry = true;
                    // 未在上传时，进行下次查询
                    if (!eventTable.isUploading()) {
                        // Another trigger is posted 10 ms later only while the handler reports
                        // ready. Otherwise the chain stops until some other trigger arrives.
                        if (dbCallback.isReady()) {
                            // 间隔发送数据库轮训请求
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    EventDbSession.this.onFailed();
                                }
                            }, 10);
                        } else {
                            if (ALYSDKConstant.devMode)
                                Logger.debug("网络未连接，放弃本次数据库轮循");
                        }
                    }
                } else
                    pendingRetry = false;
            }
        }
    }
}
