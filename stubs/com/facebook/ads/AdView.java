// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): there is no
// ad network, so every load ends in its "no fill" callback.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad, NoFill.AdListenerSource {
    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        NoFill.answer(this, this);
    }

    @Override
    public AdListener listener() {
        return adListener;
    }
}
