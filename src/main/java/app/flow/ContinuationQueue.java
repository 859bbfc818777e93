/*
 * Abstract queue contract: offer adds an item, and takeAll returns continuations as an array.
 */
package app.flow;

import kotlin.coroutines.Continuation;

public abstract class ContinuationQueue {

    public abstract boolean offer(Object o);

    public abstract Continuation[] takeAll(Object arg);
}
