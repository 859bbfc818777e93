/*
 * A single static flag that stays false until some code sets it.
 */
package com.peldetro.common.tool.http;

public abstract class HttpUrlConstants {
    public static boolean isForeign;
}
