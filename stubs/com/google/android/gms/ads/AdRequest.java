/*
 * Stand-in for the Google Mobile Ads request, whose SDK no registry here serves. It carries
 * nothing; Builder().build() makes one.
 */
package com.google.android.gms.ads;

public class AdRequest {

    /**
     * The SDK's Builder also takes options such as keywords.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
