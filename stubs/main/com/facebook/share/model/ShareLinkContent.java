package com.facebook.share.model;

/**
 * Stand-in for a shared link.
 */
public class ShareLinkContent extends ShareContent {
    public static class Builder {
        /**
         * The URL is dropped here; Facebook's builder keeps it.
         */
        public Builder setContentUrl(android.net.Uri contentUrl) {
            return this;
        }

        public ShareLinkContent build() {
            return new ShareLinkContent();
        }
    }
}
