// Stand-in for the ad service's listener, which can't be reached here.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
