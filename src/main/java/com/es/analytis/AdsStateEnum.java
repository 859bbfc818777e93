/*
 * Integer codes for ad states; no constant uses 4 or 5.
 */
package com.es.analytis;

public class AdsStateEnum {
    public static final int CLOSED = 2;
    public static final int DISPLAYED = 1;
    public static final int HAS_REWARD = 3;
    public static final int NO_REWARD = 6;
}
