// Stand-in for the ads service's AdListener (Google Mobile Ads): the callbacks the project's ad code overrides.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
