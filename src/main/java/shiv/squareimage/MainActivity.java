/*
 * Serves as the app's home screen, offering three actions: open settings, pick a photo from the
 * camera or gallery, or browse saved images. On Android M and later, the camera and saved-image
 * actions go through PermissionUtill. If a permission is missing, the first tap only requests it,
 * so the user must tap again after granting. A picked photo is read back from the picker's storage
 * and inserted into MediaStore. Its Uri is left in CommonUtills before PhotoEditActivity starts.
 * The exit dialog is built once in onCreate, and the back button only shows it.
 */
package shiv.squareimage;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.IOException;

import shiv.squareimage.Utills.CommonUtills;
import shiv.squareimage.Utills.FacebookAdsUtils;
import shiv.squareimage.Utills.ZoomAndShapeImageUtill;

import siclo.com.ezphotopicker.api.EZPhotoPick;
import siclo.com.ezphotopicker.api.EZPhotoPickStorage;
import siclo.com.ezphotopicker.api.models.EZPhotoPickConfig;
import siclo.com.ezphotopicker.api.models.PhotoSource;

public class MainActivity extends AppCompatActivity {

    private static final String TAG = "===main";
    /**
     * Passed unchanged to facebookUtill.nativeAd when the exit dialog is built.
     */
    String dialogOrActivity = "dialog";
    private boolean permission_flag = false;


    // views bound by ButterKnife
    @BindView(R.id.layout_gallery_main)
    RelativeLayout layoutGalleryMain;

    @BindView(R.id.layout_camera_main)
    RelativeLayout layoutCameraMain;

    @BindView(R.id.layout_setting)
    RelativeLayout layoutSetting;


    /**
     * Set together in onActivityResult: the bitmap loaded from picker storage and the MediaStore
     * Uri made from it.
     */
    Bitmap pickedPhoto;
    Uri uriPickedImage;
    Intent intentNextActivity;
    Intent intentSettingActivity;

    private PermissionUtill permissionUtill;
    FacebookAdsUtils facebookUtill;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtills.hideStatusBar(this);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        hideActionBar();

        // Must run before customDialog, because initializeCustomDialog calls
        // facebookUtill.nativeAd, and facebookUtill is only assigned here.
        initialize();

        customDialog();
    }

    private void initialize() {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Before Lollipop the default dialog theme is used; later versions get the app's
            // AppCompat alert style.
            CommonUtills.progressDialog = new ProgressDialog(this);
        } else {
            CommonUtills.progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        }

        // The progress dialog lives in a static field of CommonUtills and is created with this
        // activity as its context, so onDestroy has to dismiss it if it is still showing.
        CommonUtills.progressDialog.setMessage("Loading...");


        facebookUtill = new FacebookAdsUtils(this);
        permissionUtill = new PermissionUtill(this);
    }

    private void hideActionBar() {
        CommonUtills.actionBar = getSupportActionBar();
        CommonUtills.hideActionBar(CommonUtills.actionBar);
    }


    /**
     * One handler serves all three bound layouts and dispatches on the clicked view's id.
     */
    @OnClick({R.id.layout_setting, R.id.layout_gallery_main, R.id.layout_camera_main})
    public void OnClick(View view) {

        switch (view.getId()) {

            case R.id.layout_setting:
                openSettingActivity();
                break;

            case R.id.layout_camera_main:
                // On M and later, checkPermission returns false and starts a permission request
                // when anything is missing. The picker dialog is then not shown, and a later grant
                // does not reopen it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (permissionUtill.checkPermission()) {
                        openImageDialog();
                    }
                } else {
                    openImageDialog();
                }
                break;

            case R.id.layout_gallery_main:
                // Uses the same check as the camera button, because checkPermission asks for
                // storage and camera permissions together.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (permissionUtill.checkPermission()) {
                        startActivity(new Intent(MainActivity.this, ViewSavedImageActivity.class));
                    }
                } else {
                    startActivity(new Intent(MainActivity.this, ViewSavedImageActivity.class));
                }
                break;
        }
    }


    private void openImageDialog() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_pick_image);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        // Copying the existing attributes first keeps the dialog's other window settings; only
        // width and height are replaced.
        lp.copyFrom(window.getAttributes());
        //This makes the dialog take up the full width
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);


        LinearLayout layoutCamera = dialog.findViewById(R.id.layout_camera);
        LinearLayout layoutGallery = dialog.findViewById(R.id.layout_gallery);

        layoutCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickImageFromGalleryOrCamera(PhotoSource.CAMERA);
                dialog.dismiss();
            }
        });


        layoutGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickImageFromGalleryOrCamera(PhotoSource.GALLERY);
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Reacts only to PermissionUtill's request code, and only when some permission is still
     * missing: it then shows the dialog that leads to app settings. If everything was granted,
     * nothing else happens.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {

            case PermissionUtill.PERMISSION_CODE:

                if (!permissionUtill.isAllPermissionGranted()) {
                    permissionUtill.openDialog();
                }

                break;
        }
    }


    private void openSettingActivity() {

        intentSettingActivity = new Intent(this, SettingActivity.class);
        startActivity(intentSettingActivity);

        // slide animation when opening the settings screen
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);

    }


    private void pickImageFromGalleryOrCamera(PhotoSource photoSource) {

        EZPhotoPickConfig config = new EZPhotoPickConfig();
        // Single selection, with an exportingSize of 1000, handed to the picker library for the
        // chosen source.
        config.photoSource = photoSource;
        config.isAllowMultipleSelect = false;
        config.exportingSize = 1000;
        /*
         open EZPhotoPickActivity here
         */
        EZPhotoPick.startPhotoPickActivity(this, config);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick returns before the progress dialog is shown, so nothing has to be
        // dismissed here.
        if (resultCode != RESULT_OK) {
            //when operation of picking photo was cancelled
            return;
        } else if (requestCode == EZPhotoPick.PHOTO_PICK_GALLERY_REQUEST_CODE || requestCode == EZPhotoPick.PHOTO_PICK_CAMERA_REQUEST_CODE) {

            // On success the dialog is left showing while PhotoEditActivity starts. It is
            // dismissed only when the Uri is null, when loading throws, or in onDestroy.
            CommonUtills.progressDialog.show();

            try {
                // Reads back the photo the picker stored, rather than taking it from the result
                // intent.
                pickedPhoto = new EZPhotoPickStorage(this).loadLatestStoredPhotoBitmap();

                uriPickedImage = getImageUri(getApplicationContext(), pickedPhoto);
                // The intent started next carries no extras, so the Uri is left in this static
                // field, even when it is null.
                CommonUtills.uriPickedImages = uriPickedImage;

                if (uriPickedImage != null) {
                    goToNextActivityWithImage();
                } else {
                    CommonUtills.progressDialog.dismiss();
                }

            } catch (IOException e) {
                e.printStackTrace();
                CommonUtills.progressDialog.dismiss();
            }

        }
    }

    public Uri getImageUri(Context inContext, Bitmap inImage) {

        // insertImage adds a new gallery entry on every pick, titled "Title".
        // insertImage answers null when the store takes no image.
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return path == null ? null : Uri.parse(path);
    }


    private void goToNextActivityWithImage() {

        intentNextActivity = new Intent(MainActivity.this, PhotoEditActivity.class);
        startActivity(intentNextActivity);
    }


    @Override
    public void onBackPressed() {
        backPress();
    }

    /**
     * Created once in onCreate and reused on every back press, so its views and listeners are set
     * up only once.
     */
    Dialog customExitDialog;

    private void backPress() {


        // Back never finishes the activity directly; finishing happens only through the exit
        // dialog's two buttons.
        customExitDialog.show();

    }

    RelativeLayout relLayoutExitDialogEdit;
    RelativeLayout relLayoutSaveDialogEdit;
    LinearLayout layoutMainDialogEdit;
    TextView txtDialogMsg, txtDialogReview;

    private void customDialog() {

        // The dialog's views must be looked up first, because the text, the rounded background and
        // the listeners below all use them.
        initializeCustomDialog();

        setTextInCustomDialog();


        ZoomAndShapeImageUtill.roundedCornerLayout(layoutMainDialogEdit, getResources().getColor(R.color.colorWhite));


        // A transparent window background lets the rounded corners drawn on layoutMainDialogEdit
        // show instead of the dialog's default rectangular frame.
        customExitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        relLayoutExitDialogEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before finish so it does not stay attached to the
                // closing activity's window.
                customExitDialog.dismiss();
                finish();
            }
        });

        relLayoutSaveDialogEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the store page first, then closes the dialog and the home screen.
                reviewApp();
                customExitDialog.dismiss();
                finish();
            }
        });
    }

    private void setTextInCustomDialog() {

        txtDialogMsg.setText(getString(R.string.exit_dialog_text));
        txtDialogReview.setText(getString(R.string.review_button_text));
    }

    private void initializeCustomDialog() {
        customExitDialog = new Dialog(this);

        // The ad helper receives the dialog before its content view is set.
        facebookUtill.nativeAd(dialogOrActivity, customExitDialog);


        customExitDialog.setContentView(R.layout.custom_back_dialog_edit);
        // The ad container is stored in a static field of PhotoEditActivity, so that class shares
        // this dialog's view.
        PhotoEditActivity.layoutExitDialogAd = customExitDialog.findViewById(R.id.native_ad_container);

        relLayoutExitDialogEdit = customExitDialog.findViewById(R.id.rel_layout_exit_edit_dialog);
        relLayoutSaveDialogEdit = customExitDialog.findViewById(R.id.rel_layout_save_dialog);
        layoutMainDialogEdit = customExitDialog.findViewById(R.id.layout_main_dialog_edit);
        txtDialogMsg = customExitDialog.findViewById(R.id.txt_dialog_msg);
        txtDialogReview = customExitDialog.findViewById(R.id.txt_dialog_review);


    }


    private void reviewApp() {
        // Uses the market: scheme with this app's own package name, so it opens this app's store
        // listing.
        Uri marketUri = Uri.parse("market://details?id=" + getPackageName());
        Intent intentReviewApp = new Intent(Intent.ACTION_VIEW, marketUri);
        startActivity(intentReviewApp);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        Log.d(TAG, "onDestroy: ");


        // The shared progress dialog may still be up from a pick that reached PhotoEditActivity;
        // dismissing it here stops it outliving the activity it was created with.
        if (CommonUtills.progressDialog.isShowing()) {
            CommonUtills.progressDialog.dismiss();
        }

        Log.d(TAG, "onDestroy: progress::" + CommonUtills.progressDialog);

    }

}
