// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): there is no
// ad network, so every load ends in its "no fill" callback.
package com.facebook.ads;

public class AdSettings {
    public static void addTestDevice(String deviceIdHash) {
    }
}
