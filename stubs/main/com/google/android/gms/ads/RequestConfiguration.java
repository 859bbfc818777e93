package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AdMob's request configuration: test devices and the child-directed tag.
 */
public class RequestConfiguration {
    private final List<String> testDeviceIds;
    private final int tagForChildDirectedTreatment;

    private RequestConfiguration(List<String> testDeviceIds, int tagForChildDirectedTreatment) {
        this.testDeviceIds = testDeviceIds;
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
    }

    public int getTagForChildDirectedTreatment() {
        return tagForChildDirectedTreatment;
    }

    public Builder toBuilder() {
        return new Builder().setTestDeviceIds(testDeviceIds).setTagForChildDirectedTreatment(tagForChildDirectedTreatment);
    }

    public static class Builder {
        private List<String> testDeviceIds = new ArrayList<>();
        private int tagForChildDirectedTreatment = -1;

        public Builder setTestDeviceIds(List<String> ids) {
            testDeviceIds = new ArrayList<>(ids);
            return this;
        }

        /**
         * Any int is kept here; AdMob's builder ignores values outside its tag constants.
         */
        public Builder setTagForChildDirectedTreatment(int tag) {
            tagForChildDirectedTreatment = tag;
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(testDeviceIds, tagForChildDirectedTreatment);
        }
    }
}
