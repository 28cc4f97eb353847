// Stand-in for the ad SDK's ad listener (the SDK is not served here); the stand-in AdView never
// loads an ad, so onAdLoaded is never called.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
