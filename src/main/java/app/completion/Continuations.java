/*
 * Static helpers that build JobContinuation objects, some already resumed with a value. resumeWith
 * routes a result object to resume or to resumeWithException, depending on whether ResultUtil
 * finds an exception in it.
 */
package app.completion;

import results.ResultUtil;

public abstract class Continuations {

    public static final Continuation wrapContinuation(final Job job) {
        return new JobContinuation(job);
    }

    public static final Continuation wrapValue(Object value) {
        JobContinuation cont = new JobContinuation(null);
        cont.resume(value);
        return cont;
    }

    // 掩码第 0 位为 1 时忽略传入的 job
    public static Continuation wrapContinuationDefault(Job job, int i, Object obj) {
        if ((i & 1) != 0) {
            job = null;
        }
        return wrapContinuation(job);
    }

    public static final boolean resumeWith(Continuation to, Object obj) {
        // A result that holds an exception is passed on as that Throwable, and any other result is
        // passed to resume unchanged.
        Throwable exception = ResultUtil.exceptionOrNull(obj);
        if (exception == null) {
            return to.resume(obj);
        }
        return to.resumeWithException(exception);
    }
}
