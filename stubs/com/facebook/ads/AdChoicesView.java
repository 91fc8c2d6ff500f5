// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): there is no
// ad network, so every load ends in its "no fill" callback.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdChoicesView extends FrameLayout {
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
    }
}
