package com.facebook.share.model;

/**
 * Stand-in for the content of a Facebook share.
 */
public abstract class ShareContent {
}
