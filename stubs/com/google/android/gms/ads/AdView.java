// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): there is no ad network, so
// every load ends in onAdFailedToLoad with the "no fill" code.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements AdRequest.AdListenerSource {
    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        AdRequest.answerNoFill(this);
    }

    @Override
    public AdListener listener() {
        return adListener;
    }
}
