package app.editor;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * Makes the banner visible when onAdLoaded() is called. The fragment argument is not kept.
 */
public class AdLoadedListener extends AdListener {
    public final AdView adView;

    public AdLoadedListener(SettingsDialogFragment fragment, AdView adView) {
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        adView.setVisibility(View.VISIBLE);
    }
}
