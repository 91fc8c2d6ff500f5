/*
 * Settings screen whose rows hand off to other apps: mail drafts for feedback and contact, a store
 * page for reviewing the app, and a share sheet carrying a store link. onCreate builds the mail
 * subject and body from the device model, the OS release and the app's own label. This happens
 * before any click, so feedBack and contactUs can reuse those prepared strings. The mail and
 * review launches catch ActivityNotFoundException and show a toast.
 */
package shiv.squareimage;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import shiv.squareimage.Utills.CommonUtills;

public class SettingActivity extends AppCompatActivity {
    /**
     * Shared by reviewApp, contactUs and feedBack, and each of them assigns a new intent before
     * launching.
     */
    Intent intent;

    String mailSubject;
    String mailMessage;
    String mobileModel, mobileVersion;

    String email;

    @BindView(R.id.layout_back_setting)
    RelativeLayout layoutBack;
    @BindView(R.id.layout_feedback)
    RelativeLayout layoutFeedback;
    @BindView(R.id.layout_share_app)
    RelativeLayout layoutShareApp;
    @BindView(R.id.layout_contact_us)
    RelativeLayout layoutContactUs;
    @BindView(R.id.layout_review_app)
    RelativeLayout layoutReviewApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtills.hideStatusBar(this);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        hideActionBar();
        mobileDetails();
    }

    /**
     * Example: a device with model X and release 9 gives the mailMessage "Phone : X\nSystem
     * Version :9\nYour question:". The subject is "for " followed by the app's label.
     */
    private void mobileDetails() {
        mobileModel = "Phone : " + Build.MODEL;
        mobileVersion = "System Version :" + Build.VERSION.RELEASE;
        email = getResources().getString(R.string.email);
        mailSubject = "for " + getAppName(getApplicationContext(), getPackageName());
        mailMessage = mobileModel + "\n" + mobileVersion + "\nYour question:";
    }

    @OnClick({R.id.layout_back_setting, R.id.layout_feedback,R.id.layout_review_app, R.id.layout_share_app, R.id.layout_contact_us})
    public void OnClick(View view) {
        // There is no default branch, so any unlisted view id does nothing.
        switch (view.getId()) {
            case R.id.layout_back_setting:
                finish();
                break;
            case R.id.layout_feedback:
                feedBack();
                break;
            case R.id.layout_share_app:
                shareApp();
                break;
            case R.id.layout_contact_us:
                contactUs();
                break;
            case R.id.layout_review_app:
                reviewApp();
                break;
        }
    }

    private void reviewApp() {
        // Builds the store link from this app's own package name, so the store opens the listing
        // of the installed app.
        Uri uri = Uri.parse("market://details?id="+getPackageName());
        intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, " Sorry, Not able to open!", Toast.LENGTH_SHORT).show();
        }
    }

    private void contactUs() {
        // This local variable hides the email field read from resources. Contact mails therefore
        // go to this fixed address, while feedback uses the resource value.
        String email = "contact@mail.example";
        intent = new Intent(Intent.ACTION_SENDTO);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        intent.putExtra(Intent.EXTRA_SUBJECT, mailSubject);
        intent.setData(Uri.parse("mailto:"+email));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // With no mail app, the user gets a toast instead of a crash.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, " Sorry, Not able to open!", Toast.LENGTH_SHORT).show();
        }
    }

    private void shareApp() {
        String appName = getApplicationContext().getString(R.string.app_name);
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        String shareBodyText ="https://play.google.com/store/apps/details?id=com.example.photoapp";
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, appName);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBodyText);
        // createChooser shows the picker on every share, even when the user has set a default
        // share app.
        startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.share_app)));
    }

    private void feedBack() {
        intent = new Intent(Intent.ACTION_SENDTO); // it's not ACTION_SEND
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        intent.putExtra(Intent.EXTRA_SUBJECT, mailSubject);
        intent.putExtra(Intent.EXTRA_TEXT, mailMessage);
        intent.setData(Uri.parse("mailto:"+email));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, " Sorry, Not able to open!", Toast.LENGTH_SHORT).show();
        }
    }

    private void hideActionBar() {
        CommonUtills.actionBar = getSupportActionBar();
        CommonUtills.hideActionBar(CommonUtills.actionBar);
    }

    /**
     * Fetches the package's ApplicationInfo and returns its user-visible label as a string.
     * mobileDetails calls it with this app's own package name.
     */
    public static String getAppName(Context ctx, String pkgName) {
        PackageManager pm = ctx.getPackageManager();
        ApplicationInfo appInfo = null;
        try {
            appInfo = pm.getApplicationInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String label = pm.getApplicationLabel(appInfo).toString();
        return label;
    }
}
