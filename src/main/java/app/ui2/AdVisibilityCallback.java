package app.ui2;

import android.view.View;

import com.google.android.gms.ads.AdView;

public final class AdVisibilityCallback extends c.d.b.a.a.c_2 {

    public final AdView adView;

    public AdVisibilityCallback(AdView adView) {
        this.adView = adView;
    }

    /**
     * The ad view becomes visible only when z is called; until then its visibility is unchanged.
     */
    @Override
    public void z() {
        adView.setVisibility(View.VISIBLE);
    }
}
