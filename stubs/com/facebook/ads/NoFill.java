// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): there is no
// ad network, so every load ends in its "no fill" callback.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** Posts the "no fill" answer to the main looper, so it arrives after the load call returns. */
class NoFill {
    static void answer(final Ad ad, final AdListenerSource source) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = source.listener();
                if (listener != null) {
                    listener.onError(ad, AdError.NO_FILL);
                }
            }
        });
    }

    interface AdListenerSource {
        AdListener listener();
    }
}
