/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this app
 * calls. See README.md.
 */
package com.google.android.gms.ads;

/**
 * How video in an ad plays.
 */
public class VideoOptions {

    private VideoOptions() {
    }

    /**
     * The stand-in's ads have no video, so the options are taken and not kept.
     */
    public static class Builder {
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
