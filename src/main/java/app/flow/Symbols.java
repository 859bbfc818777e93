/*
 * Three shared F_2 instances, each created once with its own name string.
 */
package app.flow;

import h6.F_2;

public abstract class Symbols {

    public static final F_2 NULL = new F_2("NULL");
    public static final F_2 UNINITIALIZED = new F_2("UNINITIALIZED");
    public static final F_2 DONE = new F_2("DONE");
}
