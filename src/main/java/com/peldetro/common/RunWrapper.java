/*
 * A Runnable that carries a name and a status byte: -1 idle, 1 running, 0 done. run() marks the
 * task running, calls the wrapped runnable, prints and swallows any Exception, and marks it done
 * in finally. Subclasses can override run() instead.
 */
package com.peldetro.common;

public class RunWrapper implements Runnable {
    final byte statusIdle = -1;
    final byte statusRunning = 1;
    final byte statusDone = 0;
    byte status = -1;
    String name;
    Runnable runnable;

    public RunWrapper(String className) {
        this.name = className;
    }

    public RunWrapper(String className, Runnable myRunnable) {
        this.runnable = myRunnable;
        this.name = className;
    }

    public boolean isDone() {
        return this.status == 0;
    }

    public boolean isIDEL() {
        return this.status == -1;
    }

    public boolean isRunnig() {
        return this.status == 1;
    }

    /**
     * Returns the status to idle so the wrapper can be reused.
     */
    public void resetStatus() {
        this.status = -1;
    }

    @Override
    public void run() {
        this.status = 1;
        try {
            showLog();
            // If no runnable was supplied, the resulting NullPointerException is caught here and
            // the status still ends as done.
            this.runnable.run();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            this.status = 0;
        }
    }

    public void setExeRun(Runnable runable) {
        this.runnable = runable;
    }

    public void showLog() {
    }
}
