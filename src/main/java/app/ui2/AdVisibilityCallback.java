package app.ui2;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

public final class AdVisibilityCallback extends AdListener {

    public final AdView adView;

    public AdVisibilityCallback(AdView adView) {
        this.adView = adView;
    }

    /**
     * The ad view becomes visible only when onAdLoaded is called; until then its visibility is unchanged.
     */
    @Override
    public void onAdLoaded() {
        adView.setVisibility(View.VISIBLE);
    }
}
