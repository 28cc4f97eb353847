// Stand-in for the ad SDK's banner view (the SDK is not served here): it never loads an ad, so it
// stays as the layout leaves it (hidden) and never tells its listener anything.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(AdRequest request) {
        // No ad is ever loaded.
    }
}
