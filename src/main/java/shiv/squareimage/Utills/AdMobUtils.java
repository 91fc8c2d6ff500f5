/*
 * Loads AdMob ads for an activity: a banner in the layout's adView, kept visible when it loads and
 * hidden when it fails, and an interstitial returned while it is still loading. The constructor
 * looks up the banner view, so the activity's content view must already be set when it is created.
 */
package shiv.squareimage.Utills;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import shiv.squareimage.R;

public class AdMobUtils {
    private static final String TAG = "===admob";
    private AdView adview;
    private Activity mActivity;

    public AdMobUtils(Activity activity) {
        mActivity = activity;
        adview = mActivity.findViewById(R.id.adView);

    }

    public void loadBanner() {
        // Made visible before the request so the ad space is reserved; the listener hides it again
        // on failure.
        adview.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("bcc0ccc0-8a2d-4a2a-8440-4b9ebb755f28").build();
        adview.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adview.setVisibility(View.VISIBLE);
                Log.d(TAG, "onAdLoaded: ");
            }

            @Override
            public void onAdFailedToLoad(int i) {
                Log.d(TAG, "onAdFailedToLoad: error::" + i);
                adview.setVisibility(View.GONE);
            }
        });
        adview.loadAd(adRequest);
    }

    public InterstitialAd loadAdmobInterstitial() {
        InterstitialAd mInterstitialAd = new InterstitialAd(mActivity);
        mInterstitialAd.setAdUnitId(mActivity.getResources().getString(R.string.admob_interstitial));

        AdRequest adRequest = new AdRequest.Builder().addTestDevice("bcc0ccc0-8a2d-4a2a-8440-4b9ebb755f28").build();

        // loadAd is asynchronous, so the caller gets the ad before it is ready and has to check
        // isLoaded before showing it.
        mInterstitialAd.loadAd(adRequest);
        return mInterstitialAd;
    }
}
