/*
 * Shows one saved image file and offers to share it. onCreate reads the file path from the
 * launching intent, turns it into a file URI kept in uriSavedImage, and displays it. Each share
 * button later sends that same URI in one of three ways: to a chosen app package, to any app that
 * accepts images, or to the store page when the chosen app is missing. Back closes the screen, and
 * home restarts the main screen in a fresh task.
 */
package shiv.squareimage;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;

import shiv.squareimage.Utills.CommonUtills;
import shiv.squareimage.Utills.FacebookAdsUtils;

public class SavedImageActivity extends AppCompatActivity {

    @BindView(R.id.img_saved)
    ImageView imgSaved;
    @BindView(R.id.layout_back_saved)
    RelativeLayout layoutBackSaved;
    @BindView(R.id.layout_home)
    RelativeLayout layoutHome;

    /**
     * Both intents are rebuilt on every share tap, so nothing carries over from one tap to the
     * next.
     */
    Intent packageIntent;
    Intent shareIntent;
    String socialAppPackageName;

    /**
     * Set once in setSavedImage and read by every share method, so all sharing depends on onCreate
     * having run first.
     */
    Uri uriSavedImage;
    String savedImagePath;

    @BindView(R.id.layout_share_instagram)
    LinearLayout layoutShareInstagram;
    @BindView(R.id.layout_share_facebook)
    LinearLayout layoutShareFacebook;
    @BindView(R.id.layout_share_twitter)
    LinearLayout layoutShareTwitter;
    @BindView(R.id.layout_share_whatsapp)
    LinearLayout layoutShareWhatsApp;
    @BindView(R.id.layout_share_messenger)
    LinearLayout layoutShareMessenger;
    @BindView(R.id.layout_share_other)
    LinearLayout layoutShareOther;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtills.hideStatusBar(this);
        setContentView(R.layout.activity_saved_image);
        // Binding must come before setSavedImage, which writes into imgSaved.
        ButterKnife.bind(this);
        hideActionBar();
        setSavedImage();
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        loadFacebookNativeAd();
    }


    private void loadFacebookNativeAd(){
        new FacebookAdsUtils(this).nativeAd("activity", null);
    }

    private void setSavedImage() {
        // The launching intent must carry the savedImagePath extra. Without it the path is null
        // and the File constructor throws.
        savedImagePath = getIntent().getStringExtra("savedImagePath");
        File f = new File(savedImagePath);
        uriSavedImage = Uri.fromFile(f);
        imgSaved.setImageURI(uriSavedImage);
    }

    private void hideActionBar() {
        CommonUtills.actionBar = getSupportActionBar();
        CommonUtills.hideActionBar(CommonUtills.actionBar);
    }

    @OnClick({R.id.layout_back_saved, R.id.layout_home,R.id.layout_share_instagram,R.id.layout_share_facebook,
            R.id.layout_share_twitter, R.id.layout_share_whatsapp,R.id.layout_share_messenger,R.id.layout_share_other})
    public void OnClick(View view) {
        // All eight bound views share this handler, so the view id picks the action. Any other id
        // falls to default and does nothing.
        switch (view.getId()) {
            case R.id.layout_back_saved:
                finish();
                break;
            case R.id.layout_home:
                goToHomeScreen();
                break;
            case R.id.layout_share_instagram:
                shareImageToInstagram();
                break;
            case R.id.layout_share_facebook:
                shareImageToFacebook();
                break;
            case R.id.layout_share_twitter:
                shareImageToTwitter();
                break;
            case R.id.layout_share_whatsapp:
                shareImageToWhatsApp();
                break;
            case R.id.layout_share_messenger:
                shareImageToMessenger();
                break;
            case R.id.layout_share_other:
                shareImageToOtherApps();
                break;
            default:
                break;
        }
    }

    private void shareImageToMessenger() {
        socialAppPackageName = "com.facebook.orca";
        shareImageToSocialNetwork(socialAppPackageName);
    }

    private void shareImageToTwitter() {
        socialAppPackageName = "com.twitter.android";
        shareImageToSocialNetwork(socialAppPackageName);
    }

    private void shareImageToFacebook() {
        socialAppPackageName = "com.facebook.katana";
        shareImageToSocialNetwork(socialAppPackageName);
    }

    private void shareImageToWhatsApp() {
        socialAppPackageName = "com.whatsapp";
        shareImageToSocialNetwork(socialAppPackageName);
    }

    private void shareImageToInstagram() {
        socialAppPackageName = "com.instagram.android";
        shareImageToSocialNetwork(socialAppPackageName);
    }

    private void shareImageToSocialNetwork(String socialAppPackageName) {
        // Returns null when the package is not installed or has no launchable activity, and that
        // result decides between sharing and the store fallback.
        packageIntent = getPackageManager().getLaunchIntentForPackage(socialAppPackageName);
        if (packageIntent != null) {
            shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uriSavedImage);
            // Restricting the intent to this package sends the image straight to that app, with no
            // chooser.
            shareIntent.setPackage(socialAppPackageName);
            startActivity(shareIntent);
        } else {
            // App not installed: open its store page instead
            packageIntent = new Intent(Intent.ACTION_VIEW);
            packageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            packageIntent.setData(Uri.parse("market://details?id=" + socialAppPackageName));
            try {
                startActivity(packageIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, " Sorry, Not able to open!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void shareImageToOtherApps() {
        shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uriSavedImage);
        shareIntent.setType("image/*");
        startActivity(shareIntent);
    }

    private void goToHomeScreen() {
        Intent i = new Intent(SavedImageActivity.this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK discards the current task, so Back from the main screen does
        // not return to this screen or any earlier one in the task.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }
}
