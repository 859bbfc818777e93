/*
 * Holds one ad's price and text attributes behind getters and setters, and converts a type string
 * into a short code. Each field starts non-null (price 0, strings empty) until a setter replaces
 * it.
 */
package com.ads.sdk;

public class AdInfo {
    private Double price = 0d;
    private String adId = "";
    private String adType = "";
    private String adName = "";
    private String adSlot = "";
    private String adSource = "";
    private String adUnit = "";
    private String adTag = "";
    private String adExtra = "";

    public String getAdName() {
        return adName;
    }

    public String getAdSlot() {
        return adSlot;
    }

    public String mapAdType(String adType) {
        if (adType == null || adType.length() <= 0) {
            return adType;
        }
        char first = adType.charAt(0);

        if (Character.isUpperCase(first)) {
            if (adType.startsWith("I")) {
                return "1";
            }
            if (adType.startsWith("R")) {
                return "2";
            }
        } else if (Character.isLowerCase(first)) {
            if (adType.startsWith("i")) {
                return "1";
            }
            if (adType.startsWith("r")) {
                return "2";
            }
        }
        return adType;
    }

    public String getAdType() {
        return adType;
    }

    public String getAdUnit() {
        return adUnit;
    }

    public String getAdExtra() {
        return adExtra;
    }

    public String getAdSource() {
        return adSource;
    }

    public Double getPrice() {
        return price;
    }

    public String getAdId() {
        return adId;
    }

    public String getAdTag() {
        return adTag;
    }


    public void setAdName(String str) {
        // Stores the name lower-cased, so getAdName returns lower case for any name set here; a
        // null argument throws NullPointerException.
        adName = str.toLowerCase();
    }

    public void setAdSlot(String str) {
        this.adSlot = str;
    }

    public void setAdType(String str) {
        this.adType = str;
    }

    public void setAdUnit(String str) {
        this.adUnit = str;
    }

    public void setAdExtra(String str) {
        this.adExtra = str;
    }

    public void setAdSource(String str) {
        this.adSource = str;
    }

    public void setPrice(Double price) {
        // Price is a boxed Double, so a null passed here is stored and later returned by getPrice.
        this.price = price;
    }

    public void setAdId(String str) {
        this.adId = str;
    }

    public void setAdTag(String str) {
        this.adTag = str;
    }

}
