/*
 * Builds an editing screen that places a picked image over a blurred copy of itself or a solid
 * color, lets the user change the blur strength, background and image shape, and saves the
 * composed layout as a PNG. onCreate decodes the picked URI held in CommonUtills into
 * bitmapBackgroundImage, which then feeds the blurred background, the width and height fields and
 * the shape helpers. Two horizontal lists drive editing: the bottom menu switches the image mode
 * or toggles one of three panels, and the background list swaps between the blurred photo and a
 * color. Saving writes the layout after a 200 ms delay while either an interstitial or a 500 ms
 * progress dialog runs, and both paths end on the saved-image screen with the file path. Until a
 * save has started, back opens an exit dialog that offers to save or to leave.
 */
package shiv.squareimage;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dd.ShadowLayout;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.jackandphantom.blurimage.BlurImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

import shiv.squareimage.Adapter.AdapterBackgroundImageData;
import shiv.squareimage.Adapter.AdapterBottomLayout;
import shiv.squareimage.Listner.RecyclerViewTouchListener;
import shiv.squareimage.Utills.AdMobUtils;
import shiv.squareimage.Utills.CommonUtills;
import shiv.squareimage.Utills.FacebookAdsUtils;
import shiv.squareimage.Utills.FillArrayListForRecyclerUtill;
import shiv.squareimage.Utills.ZoomAndShapeImageUtill;

/**
 * The activity is its own SeekBar listener, so moving the blur slider redraws the background
 * through onProgressChanged.
 */
public class PhotoEditActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {

    public static final String TAG = "===photo";
    /**
     * width and height are filled by getSizeOfImage with the decoded bitmap's pixel size and
     * passed to the shape helpers.
     */
    int height;
    int width;
    int actualHeight;
    int actualWidth;
    @BindView(R.id.seekbar_blur_image)
    SeekBar seekBarBlurImage;
    /**
     * Starting blur intensity, used both as the slider's first position and whenever background
     * item 0 restores the blurred photo.
     */
    int seekbarPosition = 20;
    @BindView(R.id.img_background_blur)
    ImageView imgBackgroundBlur;
    @BindView(R.id.shadow_layout_image)
    ShadowLayout shadowLayoutImage;
    @BindView(R.id.img_shadow)
    ImageView imgShadow;
    @BindView(R.id.recycler_background_data)
    RecyclerView recyclerBackgroundData;
    @BindView(R.id.recycler_bottom_layout)
    RecyclerView recyclerBottomLayout;
    /**
     * The three bottom panels that are shown and hidden as a group; addLayoutInArray fills it, and
     * it must be filled before any panel toggle runs.
     */
    RelativeLayout[] arrayAllLayoutBottomOpen;
    @BindView(R.id.layout_open_image_shape)
    RelativeLayout layoutOpenImageShape;
    RelativeLayout.LayoutParams layoutParams;
    AdapterBottomLayout adapterBottomLayout;
    LinearLayoutManager linearLayoutManager;
    AdapterBackgroundImageData adapterBackgroundImageData;
    @BindView(R.id.layout_main_image)
    RelativeLayout layoutMainImage;
    @BindView(R.id.layout_back_edit)
    RelativeLayout layoutBack;
    @BindView(R.id.layout_save_image)
    RelativeLayout layoutSaveImage;
    @BindView(R.id.layout_open_image_background)
    RelativeLayout layoutOpenImageBackground;
    /**
     * Decoded picked image, the source for the blur and for the shape helpers; it stays null when
     * the URI cannot be read, and onCreate then closes the screen.
     */
    Bitmap bitmapBackgroundImage;
    @BindView(R.id.img_zoom_move_auto)
    ImageView imgZoomMoveAuto;
    @BindView(R.id.img_zoom_move_manual)
    ImageView imgZoomMoveManual;
    @BindView(R.id.layout_shape_full_size)
    LinearLayout layoutShapeFullSize;
    @BindView(R.id.layout_shape_center)
    LinearLayout layoutShapeCenter;
    @BindView(R.id.layout_shape_shadow)
    LinearLayout layoutShapeShadow;
    @BindView(R.id.layout_shape_round)
    LinearLayout layoutShapeRound;
    @BindView(R.id.laytout_open_seekbar_blur)
    RelativeLayout layoutOpenSeekbarBlur;
    Animation slideUp, slideDown;
    /**
     * Current display mode, one of "auto", "manual" or "shadow", which imageVisibilityForShape
     * turns into view visibility.
     */
    String imageName;
    /**
     * True while the background shows the blurred photo; slider moves redraw the blur only while
     * this holds, so a chosen color is not painted over.
     */
    boolean isBackgroundImageOriginal = true;
    File fileSaveImage;
    /**
     * Full path of the last PNG written; it is null after a failed write, which makes
     * openSavedImageActivity return without starting anything.
     */
    String pathSaveImage;
    Intent intentOpenSavedImgActivity;
    @BindView(R.id.card_view_bottom_menu)
    CardView cardViewBottomMenu;
    /**
     * Set as soon as a save starts and cleared again if the write fails; backPress uses it to
     * choose between the exit dialog and leaving at once.
     */
    boolean isImageSave = false;
    Dialog customExitDialog;
    RelativeLayout relLayoutExitDialogEdit;
    RelativeLayout relLayoutSaveDialogEdit;
    TextView txtDialogTitle;
    TextView txtDialogMsg;
    TextView txtClose;
    String imageShapeName;
    LinearLayout layoutMainDialogEdit;
    public ProgressDialog progressDialog;
    Handler handlerProgressDialog;
    Runnable runnableProgressDialog;
    Handler handlerLoadAd;
    Runnable runnableLoadAd;
    Handler handlerSaveImage;
    Runnable runnableSaveImage;
    public FacebookAdsUtils facebookUtill;
    /**
     * Passed to facebookUtill.nativeAd together with the exit dialog.
     */
    String dialogOrActivity = "dialog";
    com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    InterstitialAd interstitialAd;
    /**
     * Static, so the native ad container of the exit dialog can be reached without an instance of
     * this activity.
     */
    static public LinearLayout layoutExitDialogAd;
    /**
     * Cleared once an interstitial has been shown, so later saves skip the ad and use the progress
     * dialog.
     */
    boolean canShowInterstitial = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtills.hideStatusBar(this);
        setContentView(R.layout.activity_photo_edit);
        // Every @BindView field is null until this bind runs, so all view work comes after it.
        ButterKnife.bind(this);
        hideActionBar();
        getImageUriFromMainActivity();
        // The background bitmap must be loaded before setBackgroundImage() and getSizeOfImage()
        // use it. A picked image that cannot be read leaves it null, and then there is nothing
        // to edit.
        convertUriToBitmap();
        if (bitmapBackgroundImage == null) {
            // The shared CommonUtills.progressDialog is dismissed here too, because the early
            // return skips the dismissal further down.
            CommonUtills.progressDialog.dismiss();
            Toast.makeText(this, " Sorry, Not able to open!", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        initialize();
        // Draws the first blurred background at seekbarPosition before the slider listener is
        // attached.
        setBackgroundImage(seekbarPosition);
        setMainImage();
        addLayoutInArray();
        setBottomLayoutInRecycler();
        bottomLayoutRecyclerClick();
        backgroundImageDataRecyclerClick();
        setBackgroundDataInRecycler();
        // Panels start INVISIBLE; isShown() is false for them, so the first tap in
        // bottomLayoutGoneVisible shows the chosen panel.
        allLayoutInvisible();
        seekbarSetProgressAndListner();
        createFolderInSdcard();
        setCardElevationInBottomLayout();
        // The loads run 300 ms later, after facebookUtill is created on the next line, which the
        // Facebook loads need.
        loadAd();
        facebookUtill = new FacebookAdsUtils(this);
        // customDialog also calls facebookUtill, so it has to follow the line above.
        customDialog();

        if (CommonUtills.progressDialog.isShowing()) {
            CommonUtills.progressDialog.dismiss();
        }
        // From here on, width and height hold the bitmap's pixel size for the shape helpers called
        // from later clicks.
        getSizeOfImage();
    }

    /**
     * API 23 and above get a 30 elevation on the bottom menu card; older versions get none.
     */
    private void setCardElevationInBottomLayout() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            cardViewBottomMenu.setCardElevation(30);
        } else {
            cardViewBottomMenu.setCardElevation(0);
        }
    }

    /**
     * All three ad loads run together in one runnable on the main thread, 300 ms after onCreate
     * posts it.
     */
    private void loadAd() {
        handlerLoadAd = new Handler();
        runnableLoadAd = new Runnable() {
            @Override
            public void run() {
                loadFbBanner();
                loadFbInterstitial();
                loadAdmobInterstitial();
            }
        };
        handlerLoadAd.postDelayed(runnableLoadAd, 300);
    }

    /**
     * Keeps the AdMob interstitial so showInterstitialOrOpenNextActivity can check isLoaded() and
     * show it.
     */
    private void loadAdmobInterstitial() {
        mInterstitialAd = new AdMobUtils(this).loadAdmobInterstitial();
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int i) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            // Closing the ad carries the save flow on to the saved-image screen, in place of the
            // progress dialog path.
            @Override
            public void onAdClosed() {
                openSavedImageActivity();
            }
        });
    }

    /**
     * Keeps the Facebook interstitial so showInterstitialOrOpenNextActivity can check it first.
     */
    private void loadFbInterstitial() {
        interstitialAd = facebookUtill.loadFbInterstitialAd();
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Dismissing the Facebook ad opens the saved-image screen, just as the AdMob close
                // callback does.
                openSavedImageActivity();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
    }

    private void loadFbBanner() {
        facebookUtill.fbBanner();
    }

    /**
     * A tap on a background item hands its adapter position to changeBackgroundImage; long presses
     * do nothing.
     */
    private void backgroundImageDataRecyclerClick() {
        recyclerBackgroundData.addOnItemTouchListener
                (new RecyclerViewTouchListener(getApplicationContext(), recyclerBackgroundData, new RecyclerViewTouchListener.RecyclerViewClickListener() {

                    @Override
                    public void onClick(View view, int position) {
                        changeBackgroundImage(position);
                    }

                    @Override
                    public void onLongClick(View view, int position) {
                    }
                }
                ));
    }

    /**
     * Position 0 restores the blurred photo at seekbarPosition, which the slider does not change,
     * so it returns at intensity 20; any other position shows that entry's color from
     * arrayListBackgroundColor.
     */
    private void changeBackgroundImage(int position) {
        if (position == 0) {
            setBackgroundImage(seekbarPosition);
            isBackgroundImageOriginal = true;
        } else {
            // The view is cleared to transparent before the new color resource is set.
            imgBackgroundBlur.setImageResource(android.R.color.transparent);
            imgBackgroundBlur.setImageResource(FillArrayListForRecyclerUtill.arrayListBackgroundColor.get(position).backgroundColor);
            isBackgroundImageOriginal = false;
        }
    }

    private void allLayoutInvisible() {
        layoutOpenSeekbarBlur.setVisibility(View.INVISIBLE);
        layoutOpenImageBackground.setVisibility(View.INVISIBLE);
        layoutOpenImageShape.setVisibility(View.INVISIBLE);
    }

    private void bottomLayoutRecyclerClick() {
        recyclerBottomLayout.addOnItemTouchListener
                (new RecyclerViewTouchListener(getApplicationContext(), recyclerBottomLayout, new RecyclerViewTouchListener.RecyclerViewClickListener() {
                    @Override
                    public void onClick(View view, final int position) {
                        // Menu positions map to actions: 0 auto shape panel, 1 manual mode, 2 blur
                        // panel, 3 background panel; any other position does nothing.
                        switch (position) {
                            case 0:
                                setImageAutoShape();
                                break;

                            case 1:
                                setImageManualShape();
                                break;
                            case 2:
                                bottomLayoutGoneVisible(layoutOpenSeekbarBlur);
                                break;

                            case 3:
                                bottomLayoutGoneVisible(layoutOpenImageBackground);
                                break;
                            default:

                                break;
                        }
                    }

                    @Override
                    public void onLongClick(View view, int position) {
                    }
                }));
    }

    /**
     * The color list is filled before the adapter is built, because the adapter is given that same
     * static list.
     */
    private void setBackgroundDataInRecycler() {
        FillArrayListForRecyclerUtill.fillBackgroundColorInArrayList();

        linearLayoutManager = new LinearLayoutManager(PhotoEditActivity.this, LinearLayoutManager.HORIZONTAL, false);
        recyclerBackgroundData.setLayoutManager(linearLayoutManager);
        adapterBackgroundImageData = new AdapterBackgroundImageData
                (FillArrayListForRecyclerUtill.arrayListBackgroundColor, PhotoEditActivity.this);
        recyclerBackgroundData.setAdapter(adapterBackgroundImageData);
    }

    /**
     * Shows the auto image view and toggles the shape panel, hiding the other panels.
     */
    private void setImageAutoShape() {
        imageName = "auto";
        imageVisibilityForShape(imageName);
        bottomLayoutGoneVisible(layoutOpenImageShape);
    }

    /**
     * Shows the loading dialog, and 500 ms later opens the saved-image screen and dismisses it;
     * the 200 ms write posted by saveImage runs first.
     */
    private void showProgressDialog() {
        progressDialog.show();
        handlerProgressDialog = new Handler();
        runnableProgressDialog = new Runnable() {
            @Override
            public void run() {
                openSavedImageActivity();
                // dismiss() keeps the dialog instance, so the same progressDialog can be shown on
                // later saves.
                progressDialog.dismiss();
            }
        };
        handlerProgressDialog.postDelayed(runnableProgressDialog, 500);
    }

    /**
     * Reached from the progress dialog runnable and from both ad close callbacks, and passes the
     * file path under the "savedImagePath" extra.
     */
    private void openSavedImageActivity() {
        // The write failed, so there is no saved image to show.
        if (pathSaveImage == null) {
            return;
        }
        intentOpenSavedImgActivity = new Intent(PhotoEditActivity.this, SavedImageActivity.class);
        intentOpenSavedImgActivity.putExtra("savedImagePath", pathSaveImage);
        startActivity(intentOpenSavedImgActivity);
    }

    /**
     * Creates the folder named after app_name in external storage, the same folder
     * saveImageInSdcard writes into.
     */
    private void createFolderInSdcard() {
        fileSaveImage = new File(Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name));
        if (!fileSaveImage.exists()) {
            fileSaveImage.mkdirs();
        } else {
            Log.d("error", "dir. already exists");
        }
    }

    /**
     * Renders the given layout, including background, image and shape, into a PNG named with a
     * random int under the app folder.
     */
    public void saveImageInSdcard(RelativeLayout relativeLayout) {
        String root = Environment.getExternalStorageDirectory().getPath() + File.separator + getString(R.string.app_name) + File.separator;

        Random generator = new Random();

        // nextInt() covers the full int range, so names can hold a minus sign, e.g.
        // image-1834.png, and a repeated number reuses a file name.
        int n = generator.nextInt();

        String fname = "image" + n + ".png";

        // pathSaveImage is assigned before the write and cleared again if the write fails.
        pathSaveImage = root + fname;

        // Render the edited layout into a bitmap and write it as PNG
        relativeLayout.setDrawingCacheEnabled(true);
        // The drawing cache holds what the layout currently shows on screen, so the saved image
        // matches the edit the user sees.
        relativeLayout.buildDrawingCache();
        Bitmap bitmap = relativeLayout.getDrawingCache();
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(pathSaveImage);
            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();

        } catch (Exception e) {
            // Clearing the path stops the saved-image screen from opening, and clearing
            // isImageSave brings the exit dialog back on the next back press.
            pathSaveImage = null;
            isImageSave = false;
            Toast.makeText(this, "Sorry, the image was not saved!", Toast.LENGTH_SHORT).show();
        } finally {
            // In finally, so the cached bitmap is released and the file closed whether or not
            // the write succeeded. Closing a closed stream does nothing.
            relativeLayout.destroyDrawingCache();
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
            }
        }
    }

    /**
     * Closes all panels, loads the picked URI into the manual view and gives
     * ZoomAndShapeImageUtill the bitmap's width and height to lay it out.
     */
    private void setImageManualShape() {
        imageName = "manual";
        imageVisibilityForShape(imageName);
        goneAllBottomLayout();
        imgZoomMoveManual.setImageURI(CommonUtills.uriPickedImages);
        ZoomAndShapeImageUtill.manualSetImage(imgZoomMoveManual, width, height);
    }

    /**
     * Same setup as the background list: fill the static list, then give it to a horizontal
     * adapter.
     */
    private void setBottomLayoutInRecycler() {
        FillArrayListForRecyclerUtill.fillArrayListForBottomLayout();

        linearLayoutManager = new LinearLayoutManager(PhotoEditActivity.this, LinearLayoutManager.HORIZONTAL, false);
        recyclerBottomLayout.setLayoutManager(linearLayoutManager);
        adapterBottomLayout = new AdapterBottomLayout
                (FillArrayListForRecyclerUtill.arrayListBottomLayout, PhotoEditActivity.this);
        recyclerBottomLayout.setAdapter(adapterBottomLayout);
    }

    /**
     * Order does not matter, since bottomLayoutGoneVisible compares by identity and
     * goneAllBottomLayout hides all of them.
     */
    private void addLayoutInArray() {
        arrayAllLayoutBottomOpen = new RelativeLayout[]{layoutOpenSeekbarBlur, layoutOpenImageShape, layoutOpenImageBackground};
    }

    /**
     * The auto view shows the picked image at start; the shape buttons later restyle this view.
     */
    private void setMainImage() {
        imgZoomMoveAuto.setImageURI(CommonUtills.uriPickedImages);
        imageShapeName = "main";
    }

    /**
     * Takes the size from the decoded bitmap rather than from the view, so the numbers are image
     * pixels.
     */
    private void getSizeOfImage() {
        width = bitmapBackgroundImage.getWidth();
        height = bitmapBackgroundImage.getHeight();
    }

    /**
     * The progress is set before the listener is attached, so this first setProgress does not call
     * onProgressChanged; onCreate already drew that blur.
     */
    private void seekbarSetProgressAndListner() {
        seekBarBlurImage.setProgress(seekbarPosition);
        seekBarBlurImage.setOnSeekBarChangeListener(this);
    }


    /**
     * Only an IOException is caught; it leaves the bitmap null, and onCreate checks for that right
     * after.
     */
    private void convertUriToBitmap() {
        try {
            bitmapBackgroundImage = MediaStore.Images.Media.getBitmap(getContentResolver(), CommonUtills.uriPickedImages);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void getImageUriFromMainActivity() {
    }


    /**
     * Loads the slide animations and builds the reusable loading dialog, styled with
     * AppCompatAlertDialogStyle from Lollipop on.
     */
    private void initialize() {
        seekBarBlurImage = findViewById(R.id.seekbar_blur_image);
        CommonUtills.layoutImageShape = findViewById(R.id.layout_image_shape);
        slideUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        slideDown = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
        layoutParams = new RelativeLayout.LayoutParams(width, height);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            progressDialog = new ProgressDialog(this);
        } else {
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        }
        progressDialog.setMessage("Loading...");
    }

    /**
     * ButterKnife routes taps on these six views here, and each case calls one handler.
     */
    @OnClick({R.id.layout_back_edit, R.id.layout_save_image, R.id.layout_shape_full_size, R.id.layout_shape_center
            , R.id.layout_shape_shadow, R.id.layout_shape_round})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back_edit:
                backPress();
                break;
            case R.id.layout_save_image:
                saveImage();
                break;
            case R.id.layout_shape_full_size:
                shapeFullSizeImage();
                break;
            case R.id.layout_shape_center:
                shapeCenterImage();
                break;
            case R.id.layout_shape_shadow:
                shapeShadowImage();
                break;
            case R.id.layout_shape_round:
                shapeRoundImage();
                break;
            default:
                break;

        }
    }

    /**
     * The write is posted 200 ms ahead while the ad or dialog choice runs at once; isImageSave is
     * set before the write, and a failed write clears it again.
     */
    private void saveImage() {
        handlerSaveImage = new Handler();
        runnableSaveImage = new Runnable() {
            @Override
            public void run() {
                saveImageInSdcard(layoutMainImage);
            }
        };
        handlerSaveImage.postDelayed(runnableSaveImage, 200);
        isImageSave = true;
        showInterstitialOrOpenNextActivity();
    }

    // Shows an interstitial only the first time; otherwise opens the saved image screen
    private void showInterstitialOrOpenNextActivity() {
        if (canShowInterstitial) {
            // Facebook is tried first and AdMob second. If neither ad is loaded, the progress
            // dialog path opens the next screen instead, and canShowInterstitial stays true so the
            // next save tries an ad again.
            if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
                canShowInterstitial = false;
            } else if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
                canShowInterstitial = false;
            } else {
                showProgressDialog();
            }
        } else {
            // After an ad has been shown once, every later save goes straight to the progress
            // dialog path.
            showProgressDialog();
        }
    }

    @Override
    public void onBackPressed() {
        backPress();
    }

    /**
     * Builds the exit dialog once: the exit button closes it and finishes the activity, and the
     * save button starts a save and closes it.
     */
    private void customDialog() {
        initializeCustomDialog();
        ZoomAndShapeImageUtill.roundedCornerLayout(layoutMainDialogEdit, getResources().getColor(R.color.colorWhite));
        // A transparent window background lets the rounded corners of the dialog layout show.
        customExitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // The title is hidden and only the message and the buttons are shown.
        txtDialogTitle.setVisibility(View.GONE);
        setTextInCustomDialog();

        relLayoutExitDialogEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customExitDialog.dismiss();
                finish();
            }

        });
        relLayoutSaveDialogEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImage();
                customExitDialog.dismiss();
            }

        });


    }

    private void setTextInCustomDialog() {
        txtDialogMsg.setTextColor(getResources().getColor(R.color.colorBlack));
        txtDialogMsg.setTextSize(15);

        txtClose.setText(getString(R.string.close));
    }

    /**
     * The dialog's views are looked up after setContentView, because findViewById on the dialog
     * searches its content.
     */
    private void initializeCustomDialog() {

        customExitDialog = new Dialog(this);
        facebookUtill.nativeAd(dialogOrActivity, customExitDialog);
        customExitDialog.setContentView(R.layout.custom_back_dialog_edit);
        layoutExitDialogAd = customExitDialog.findViewById(R.id.native_ad_container);
        relLayoutExitDialogEdit = customExitDialog.findViewById(R.id.rel_layout_exit_edit_dialog);
        relLayoutSaveDialogEdit = customExitDialog.findViewById(R.id.rel_layout_save_dialog);
        layoutMainDialogEdit = customExitDialog.findViewById(R.id.layout_main_dialog_edit);
        txtDialogTitle = customExitDialog.findViewById(R.id.txt_dialog_title);
        txtDialogMsg = customExitDialog.findViewById(R.id.txt_dialog_msg);
        txtClose = customExitDialog.findViewById(R.id.txt_close);
    }

    /**
     * Before a save has started, back asks through the exit dialog; after that it leaves at once.
     */
    private void backPress() {
        if (!isImageSave) {
            customExitDialog.show();
        } else {
            finish();
        }
    }

    /**
     * Shadow mode shows imgShadow with the picked URI and hands shadowLayoutImage to the shadow
     * helper.
     */
    private void shapeShadowImage() {
        imageName = "shadow";
        imageVisibilityForShape(imageName);
        ZoomAndShapeImageUtill.shadowImage(shadowLayoutImage);
    }

    /**
     * Round mode uses the auto view, lets roundCornerImage size it from width and height, and
     * passes 50 to imgShape where the center and full-size modes pass 0.
     */
    private void shapeRoundImage() {
        imageName = "auto";
        imageVisibilityForShape(imageName);
        ZoomAndShapeImageUtill.roundCornerImage(imgZoomMoveAuto, width, height, bitmapBackgroundImage, getResources());
        ZoomAndShapeImageUtill.imgShape(50, getResources(), bitmapBackgroundImage, imgZoomMoveAuto);
    }

    /**
     * Each known name leaves one of the three image views visible and hides the other two; an
     * unknown name changes nothing.
     */
    private void imageVisibilityForShape(String imageName) {
        if (imageName.equals("auto")) {
            imgZoomMoveAuto.setVisibility(View.VISIBLE);
            imgShadow.setVisibility(View.GONE);
            imgZoomMoveManual.setVisibility(View.GONE);
        } else if (imageName.equals("shadow")) {
            imgZoomMoveAuto.setVisibility(View.GONE);
            imgZoomMoveManual.setVisibility(View.GONE);
            imgShadow.setVisibility(View.VISIBLE);
            imgShadow.setImageURI(CommonUtills.uriPickedImages);
        } else if (imageName.equals("manual")) {
            imgZoomMoveAuto.setVisibility(View.GONE);
            imgShadow.setVisibility(View.GONE);
            imgZoomMoveManual.setVisibility(View.VISIBLE);
        }
    }

    private void shapeCenterImage() {
        imageName = "auto";
        imageVisibilityForShape(imageName);
        ZoomAndShapeImageUtill.centerImage(imgZoomMoveAuto, width, height);
        ZoomAndShapeImageUtill.imgShape(0, getResources(), bitmapBackgroundImage, imgZoomMoveAuto);
    }

    private void shapeFullSizeImage() {
        imageName = "auto";
        imageVisibilityForShape(imageName);

        ZoomAndShapeImageUtill.fullShapeImage(imgZoomMoveAuto);
        ZoomAndShapeImageUtill.imgShape(0, getResources(), bitmapBackgroundImage, imgZoomMoveAuto);
    }


    // Toggles the given bottom panel and hides all the others
    private void bottomLayoutGoneVisible(RelativeLayout layoutGoneother) {
        // Tapping the blur entry while its panel is hidden: the blur panel slides up and the shape
        // and background panels are set GONE; tapping it again slides it down.
        for (int i = 0; i < arrayAllLayoutBottomOpen.length; i++) {
            RelativeLayout layout = arrayAllLayoutBottomOpen[i];
            if (layout == layoutGoneother) {
                if (!layout.isShown()) {
                    layout.setVisibility(View.VISIBLE);
                    layout.startAnimation(slideUp);
                } else {
                    layout.setVisibility(View.GONE);
                    layout.startAnimation(slideDown);
                }
            } else {
                layout.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Hides every panel at once without animation, so manual mode gets the full screen.
     */
    private void goneAllBottomLayout() {
        for (int i = 0; i < arrayAllLayoutBottomOpen.length; i++) {
            RelativeLayout layout = arrayAllLayoutBottomOpen[i];
            layout.setVisibility(View.GONE);
        }

    }

    /**
     * BlurImage blurs the decoded bitmap asynchronously at the given intensity and puts the result
     * into the background view.
     */
    private void setBackgroundImage(int position) {
        BlurImage.with(getApplicationContext()).load(bitmapBackgroundImage).intensity(position).Async(true).into(imgBackgroundBlur);
    }


    /**
     * The action bar is kept in CommonUtills and hidden there.
     */
    private void hideActionBar() {
        CommonUtills.actionBar = getSupportActionBar();
        CommonUtills.hideActionBar(CommonUtills.actionBar);
    }


    /**
     * Progress 0 is skipped and 35 redraws the blur at 35; while a color background is chosen, no
     * slider change redraws anything.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (1 <= progress && isBackgroundImageOriginal)
            setBackgroundImage(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
