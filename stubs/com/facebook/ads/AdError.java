// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): there is no
// ad network, so every load ends in its "no fill" callback.
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError("No fill");

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
