package com.facebook.share.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a Facebook game request: a message to chosen friends, or to friends who do not
 * play yet.
 */
public class GameRequestContent {
    private final List<String> recipients;

    public enum Filters {
        APP_NON_USERS
    }

    private GameRequestContent(List<String> recipients) {
        this.recipients = recipients;
    }

    public List<String> getRecipients() {
        return recipients;
    }

    public static class Builder {
        private List<String> recipients = new ArrayList<>();

        /**
         * Message dropped here; Facebook's content keeps it.
         */
        public Builder setMessage(String message) {
            return this;
        }

        public Builder setRecipients(List<String> recipients) {
            this.recipients = recipients;
            return this;
        }

        public Builder setFilters(Filters filters) {
            return this;
        }

        public GameRequestContent build() {
            return new GameRequestContent(recipients);
        }
    }
}
