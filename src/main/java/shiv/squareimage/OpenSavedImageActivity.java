/*
 * Shows the saved images, one per page, from the static list ViewSavedImageActivity.listImg. It
 * opens at the position passed in the intent extra CommonUtills.KEY_SAVED_IMG_POS. A page listener
 * keeps clickedPos on the visible page, so the share action always sends the image currently
 * shown. A banner ad is also loaded.
 */
package shiv.squareimage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import shiv.squareimage.Adapter.AdapterPager;
import shiv.squareimage.Utills.CommonUtills;
import shiv.squareimage.Utills.FacebookAdsUtils;

public class OpenSavedImageActivity extends AppCompatActivity {

    private static final String TAG = "===open";
    /**
     * Index into ViewSavedImageActivity.listImg. It is set from the intent first and then updated
     * on each page change.
     */
    private int clickedPos;

    @BindView(R.id.viewpager)
    ViewPager viewPager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtills.hideStatusBar(this);
        setContentView(R.layout.activity_open_saved_image);
        ButterKnife.bind(this);

        hideActionBar();

        initUI();
    }

    private void hideActionBar() {
        CommonUtills.actionBar = getSupportActionBar();
        CommonUtills.hideActionBar(CommonUtills.actionBar);
    }

    private void initUI() {

        // Must run before setImgInPager, because setCurrentItem reads clickedPos.
        getClickedPos();

        setImgInPager();

        loadBannerAd();


    }

    private void loadBannerAd() {
        FacebookAdsUtils facebookAdsUtils = new FacebookAdsUtils(this);

        facebookAdsUtils.fbBanner();
    }

    private void setImgInPager() {

        // The pager and shareImage both index the same static list, so positions match between
        // them.
        AdapterPager adapterPager = new AdapterPager(this, ViewSavedImageActivity.listImg);

        viewPager.setAdapter(adapterPager);

        viewPager.setCurrentItem(clickedPos);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the share button pointed at the page now in view.
                clickedPos = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void getClickedPos() {
        Intent intent = getIntent();
        // Falls back to the first image when the extra is absent.
        clickedPos = intent.getIntExtra(CommonUtills.KEY_SAVED_IMG_POS, 0);

    }


    @OnClick({R.id.layput_share_img, R.id.layout_back_open})
    public void onClick(View view) {

        switch (view.getId()) {


            case R.id.layout_back_open:
                finish();
                break;

            // The id spelling matches the layout resource and is used as it stands.
            case R.id.layput_share_img:
                shareImage();

                break;

        }
    }

    private void shareImage() {

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(ViewSavedImageActivity.listImg.get(clickedPos).getAbsoluteFile()));
        shareIntent.setType("image/*");
        startActivity(shareIntent);

    }

}
