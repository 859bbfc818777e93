package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's SDK version.
 */
public class VersionInfo {
    private final int major;
    private final int minor;
    private final int micro;

    VersionInfo(int major, int minor, int micro) {
        this.major = major;
        this.minor = minor;
        this.micro = micro;
    }

    @Override
    public String toString() {
        return major + "." + minor + "." + micro;
    }
}
