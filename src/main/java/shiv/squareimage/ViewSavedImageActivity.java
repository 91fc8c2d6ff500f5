/*
 * Lists the files in the "Square photo" folder of external storage in a three-column grid and
 * opens the tapped file in a detail screen. initUI runs in a fixed order. It first fetches the
 * recycler view and sets the click listener, then reads the folder into the static listImg, and
 * only then builds the adapter from both. A tap arrives through onRvClick with the grid position,
 * which is passed on as an intent extra.
 */
package shiv.squareimage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import shiv.squareimage.Adapter.AdapterPickedImage;
import shiv.squareimage.Interface.RvClickListener;
import shiv.squareimage.Utills.CommonUtills;
import shiv.squareimage.Utills.FacebookAdsUtils;

public class ViewSavedImageActivity extends AppCompatActivity implements RvClickListener {

    private File[] arPickedImage;

    /**
     * Public and static, so it outlives this screen and can be read from other classes. Each
     * onCreate replaces it with a new list.
     */
    public static ArrayList<File> listImg;

    private RvClickListener rvClickListener;
    private RecyclerView rvPickedImage;

    private static final String TAG = "===view";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtills.hideStatusBar(this);
        setContentView(R.layout.activity_view_saved_image);
        ButterKnife.bind(this);
        hideActionBar();
        initUI();
    }

    private void initUI() {
        initialize();
        getImageFromSdCard();
        setImageInRv();
        loadBannerAd();
    }

    private void loadBannerAd(){
        FacebookAdsUtils facebookAdsUtils = new FacebookAdsUtils(this);
        facebookAdsUtils.fbBanner();
    }

    private void setImageInRv() {
        // Three columns, so position 4, for example, is the second cell of the second row.
        rvPickedImage.setLayoutManager(new GridLayoutManager(this, 3));
        rvPickedImage.setAdapter(new AdapterPickedImage(this, listImg, rvClickListener));
    }

    private void initialize() {
        rvPickedImage = findViewById(R.id.rv_picked_image);
        rvClickListener = this;
    }

    private void getImageFromSdCard() {
        File file = new   File(Environment.getExternalStorageDirectory(), "Square photo");
        // If the folder is missing or is not a directory, arPickedImage stays null and the list
        // ends up empty. listFiles can also return null on an I/O error, which is handled the same
        // way.
        if (file.isDirectory())
        {
            arPickedImage = file.listFiles();

        }
        listImg = new ArrayList<>();
        if (arPickedImage != null) {
            // Files keep the order listFiles returns, which is not guaranteed to be sorted.
            listImg.addAll(Arrays.asList(arPickedImage));
        }
    }

    private void hideActionBar() {
        CommonUtills.actionBar = getSupportActionBar();
        CommonUtills.hideActionBar(CommonUtills.actionBar);
    }

    @Override
    public void onRvClick(int position) {
            startActivity(new Intent(ViewSavedImageActivity.this, OpenSavedImageActivity.class)
            .putExtra(CommonUtills.KEY_SAVED_IMG_POS, position));
    }

    @OnClick({R.id.layout_back_saved_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back_saved_img:
                finish();
                break;
        }
    }
}
