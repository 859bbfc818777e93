package com.adjust.sdk;

/**
 * Stand-in for an Adjust event: for a purchase, its revenue.
 */
public class AdjustEvent {
    private Double revenue;
    private String currency;

    /**
     * Token dropped, unlike Adjust.
     */
    public AdjustEvent(String eventToken) {
    }

    public void setRevenue(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    public Double getRevenue() {
        return revenue;
    }

    public String getCurrency() {
        return currency;
    }
}
