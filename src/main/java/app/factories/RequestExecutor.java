/*
 * Runs a request described by a map and reports through a success or an error callback.
 */
package app.factories;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface RequestExecutor {
    /**
     * The trailing Continuation and Object return are the Java form of a Kotlin suspend function.
     */
    Object execute(Map value, Function2 success, Function2 error, Continuation continuation);

}
