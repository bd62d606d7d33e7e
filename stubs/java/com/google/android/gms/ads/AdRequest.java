// Stand-in for the ads service's AdRequest (Google Mobile Ads): a request that nothing ever serves.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
