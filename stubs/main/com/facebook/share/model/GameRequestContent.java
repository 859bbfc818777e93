package com.facebook.share.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a Facebook game request: a message to chosen friends, or to friends who do not
 * play yet.
 */
public class GameRequestContent {
    private final String message;
    private final List<String> recipients;
    private final Filters filters;

    public enum Filters {
        APP_NON_USERS
    }

    private GameRequestContent(String message, List<String> recipients, Filters filters) {
        this.message = message;
        this.recipients = recipients;
        this.filters = filters;
    }

    public List<String> getRecipients() {
        return recipients;
    }

    public static class Builder {
        private String message;
        private List<String> recipients = new ArrayList<>();
        private Filters filters;

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setRecipients(List<String> recipients) {
            this.recipients = recipients;
            return this;
        }

        public Builder setFilters(Filters filters) {
            this.filters = filters;
            return this;
        }

        public GameRequestContent build() {
            return new GameRequestContent(message, recipients, filters);
        }
    }
}
