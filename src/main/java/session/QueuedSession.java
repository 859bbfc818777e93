/*
 * Base for sessions that queue work and drain it on one background thread. The constructor starts
 * a HandlerThread and binds the handler to its looper, so posted tasks run one after another on
 * that thread. Subclasses share the queue and the busy and scheduled flags, and guard them through
 * the lock helpers.
 */
package session;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class QueuedSession {
    protected List queue;
    public boolean busy;
    public boolean scheduled;
    protected Handler handler;
    /**
     * In fair mode, waiting threads acquire the lock roughly in arrival order.
     */
    private ReadWriteLock rwLock  = new ReentrantReadWriteLock(true);
    private Lock readLock = this.rwLock.readLock();
    private Lock writeLock = this.rwLock.writeLock();

    public QueuedSession() {
        this.queue = new ArrayList<>();
        HandlerThread loopThread = new HandlerThread("alydbsession");
        loopThread.start();
        this.handler = new Handler(loopThread.getLooper());
    }

    protected void lockRead() {
        this.readLock.lock();
    }
    protected void unlockRead() {
        this.readLock.unlock();
    }

    protected void lockWrite() {
        this.writeLock.lock();
    }
    protected void unlockWrite() {
        this.writeLock.unlock();
    }
}
