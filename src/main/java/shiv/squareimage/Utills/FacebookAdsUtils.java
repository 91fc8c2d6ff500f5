/*
 * Loads Facebook Audience Network ads for one activity: an interstitial returned while it loads, a
 * banner added to lin_layout_fb_banner, and a native ad built from native_ad_layout inside either
 * a dialog or the activity. When the banner fails, its container is hidden and AdMobUtils loads an
 * AdMob banner in its place. The native ad shows or hides the static
 * PhotoEditActivity.layoutExitDialogAd, so that layout must be set before the ad loads or fails.
 * The banner view is created once in the constructor, and fbBanner adds that same view each time
 * it runs, so it can run only once per instance because a view can have only one parent.
 */
package shiv.squareimage.Utills;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;
import java.util.List;

import shiv.squareimage.PhotoEditActivity;
import shiv.squareimage.R;

public class FacebookAdsUtils {
    private static final String TAG = "===facebook";
    private LinearLayout nativeAdContainer;
    private LinearLayout adView;
    private AdView mAdView;
    private Activity mActivity;
    private AdView adViewBanner;

    public FacebookAdsUtils(Activity activity) {
        mActivity = activity;
        // Created with a 50 dp high banner size; fbBanner attaches it and starts loading.
        adViewBanner = new AdView(mActivity, mActivity.getResources().getString(R.string.fb_banner_ad), AdSize.BANNER_HEIGHT_50);


    }

    public InterstitialAd loadFbInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(mActivity, mActivity.getResources().getString(R.string.fb_interstitial));
        // Registers this device through AdSettings so requests from it are served test ads.
        AdSettings.addTestDevice("bcc0ccc0-8a2d-4a2a-8440-4b9ebb755f28");
        // Returned before loading finishes; the caller has to check isAdLoaded before showing it.
        interstitialAd.loadAd();
        return interstitialAd;
    }

    public void fbBanner() {

        // Looked up on each call, so the activity's layout must contain this id.
        final LinearLayout adViewContainer = mActivity.findViewById(R.id.lin_layout_fb_banner);
        AdSettings.addTestDevice("bcc0ccc0-8a2d-4a2a-8440-4b9ebb755f28");
        adViewBanner.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // The AdMob fallback looks up the adView id in the same activity, so both banner
                // slots must be in one layout.
                adViewContainer.setVisibility(View.GONE);
                new AdMobUtils(mActivity).loadBanner();
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(TAG, "onAdLoaded: ");
                adViewContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // Added before loading, so the banner appears inside the container once onAdLoaded makes
        // it visible.
        adViewContainer.addView(adViewBanner);
        adViewBanner.loadAd();
    }

    /**
     * dialogOrActivity picks where the containers are searched: exactly "dialog" uses the given
     * dialog, and any other value uses the activity, in which case dialog is never read. A null
     * dialogOrActivity throws at the equals call in onAdLoaded.
     */
    public void nativeAd(final String dialogOrActivity, final Dialog dialog) {
        final NativeAd nativeAd = new NativeAd(mActivity, mActivity.getResources().getString(R.string.fb_native_ad));
        AdSettings.addTestDevice("bcc0ccc0-8a2d-4a2a-8440-4b9ebb755f28");
        nativeAd.setAdListener(new AbstractAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                super.onError(ad, adError);
                Log.d(TAG, "native:" + adError.getErrorMessage());
                // On failure only the exit-dialog ad layout is hidden; nothing is loaded in its
                // place.
                PhotoEditActivity.layoutExitDialogAd.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                super.onAdLoaded(ad);
                PhotoEditActivity.layoutExitDialogAd.setVisibility(View.VISIBLE);
                // Clears any earlier registration of this ad before its views are registered again
                // below.
                nativeAd.unregisterView();
                // Add the Ad view into the ad container.
                if (dialogOrActivity.equals("dialog")) {
                    nativeAdContainer = dialog.findViewById(R.id.native_ad_container);
                } else {
                    nativeAdContainer = mActivity.findViewById(R.id.native_ad_container);
                }


                LayoutInflater inflater = LayoutInflater.from(mActivity);
                // Inflated with attachToRoot false so the container's layout params apply, then
                // added to the container by hand.
                adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdContainer, false);

                if (adView != null) {
                    nativeAdContainer.addView(adView);
                }
                Log.d(TAG, "onAdLoaded: nCon:::" + adView);
                // Create native UI using the ad metadata.
                ImageView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                // All ad views are looked up inside the inflated ad layout, so native_ad_layout
                // must contain each of these ids.
                TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);


                Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);


                // Set the Text.
                nativeAdTitle.setText(nativeAd.getAdTitle());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());


                nativeAdBody.setText(nativeAd.getAdBody());
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());


                // Download and display the ad icon.
                NativeAd.Image adIcon = nativeAd.getAdIcon();

                // The SDK fetches the icon and sets it on the ImageView itself.
                NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);

                // Download and display the cover image.
                nativeAdMedia.setNativeAd(nativeAd);


                // Add the AdChoices icon
                LinearLayout adChoicesContainer;
                if (dialogOrActivity.equals("dialog")) {
                    adChoicesContainer = dialog.findViewById(R.id.ad_choices_container);
                } else {
                    adChoicesContainer = mActivity.findViewById(R.id.ad_choices_container);
                }
                AdChoicesView adChoicesView = new AdChoicesView(mActivity, nativeAd, true);
                // The AdChoices container is looked up separately, so its id must be in the same
                // dialog or activity as the ad container.
                adChoicesContainer.addView(adChoicesView);

                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);


                // The whole container is registered as the ad's view, and only the title and the
                // call-to-action button respond to clicks.
                nativeAd.registerViewForInteraction(nativeAdContainer, clickableViews);

            }

            @Override
            public void onAdClicked(Ad ad) {
                super.onAdClicked(ad);

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                super.onLoggingImpression(ad);

            }
        });
        // Only starts the request; all view work happens later in the listener's onAdLoaded or
        // onError.
        nativeAd.loadAd();
    }
}
