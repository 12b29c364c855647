package com.google.android.gms.ads;

/** Plain stand-in for Google Mobile Ads' AdRequest; carries no targeting data. */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
