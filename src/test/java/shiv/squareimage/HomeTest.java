/*
 * Robolectric tests cover the home screen, its exit dialog, the settings screen, the storage and
 * camera permission gate, and picking a photo through the EZPhotoPick library into MediaStore and
 * on to the edit screen. The static helpers launch, click and grantAll are shared with
 * GalleryTest, so changing them affects both classes. Most tests launch MainActivity the way the
 * launcher does, tap views, and then read the intents, dialogs and toasts that Robolectric's
 * shadows recorded. The pick tests check the static fields CommonUtills.uriPickedImages and
 * CommonUtills.progressDialog after results come back.
 */
package shiv.squareimage;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import shiv.squareimage.Utills.CommonUtills;
import siclo.com.ezphotopicker.api.EZPhotoPick;
import siclo.com.ezphotopicker.api.EZPhotoPickStorage;
import siclo.com.ezphotopicker.ui.EZPhotoPickActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start, home back key, settings, the permission gate and picking a photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {

    /**
     * The set that grantAll grants. The all-granted test also feeds it back as the request's
     * permissions, with a zero-filled result array, and zero is PERMISSION_GRANTED.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    private Application app;

    @Before
    public void setUp() {
        // Used by the tests that change permissions or activity checking on the shadow
        // application.
        app = RuntimeEnvironment.getApplication();
    }

    /** Starts the app as the launcher does: the manifest's MAIN/LAUNCHER activity. */
    static MainActivity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent is resolved from the manifest, so if MAIN/LAUNCHER points at another
        // activity, the cast at the end throws ClassCastException instead of the test quietly
        // using MainActivity.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launched = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launched, launcher).setup().get();
        // Runs work that the activity posted during creation, so the tests see the settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        return (MainActivity) activity;
    }

    /** A tap; ButterKnife's debouncing takes clicks again once the main looper has run. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void grantAll() {
        // The grant is made on the shared application's shadow, so it only affects activities
        // launched after this call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
    }

    @Test
    public void launcherStartsMainActivity() throws Exception {
        MainActivity main = launch();
        // Right after start, the action bar must be hidden, the FLAG_FULLSCREEN bit set on the
        // window, and the exit dialog already built.
        assertFalse(main.getSupportActionBar().isShowing());
        assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertNotNull(main.customExitDialog);
        assertFalse(main.isFinishing());
    }

    @Test
    public void backKeyShowsExitDialogWhoseRowsExitOrReview() throws Exception {
        MainActivity main = launch();
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.exit_dialog_text), ((TextView) dialog.findViewById(R.id.txt_dialog_msg)).getText().toString());
        assertEquals(main.getString(R.string.review_button_text), ((TextView) dialog.findViewById(R.id.txt_dialog_review)).getText().toString());
        assertNotNull(dialog.findViewById(R.id.layout_main_dialog_edit).getBackground());
        // The exit row finishes the activity that opened the dialog.
        click(dialog.findViewById(R.id.rel_layout_exit_edit_dialog));
        assertTrue(main.isFinishing());

        // A second launch is needed because the first activity is already finishing. The review
        // row here must open the app's own store page and also finish the activity.
        MainActivity other = launch();
        other.onBackPressed();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rel_layout_save_dialog));
        Intent review = shadowOf(other).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, review.getAction());
        assertEquals(Uri.parse("market://details?id=shiv.squareimage"), review.getData());
        assertTrue(other.isFinishing());
    }

    @Test
    public void settingsRowsStartTheirIntents() throws Exception {
        MainActivity main = launch();
        // The settings button starts SettingActivity by class, and that intent is used to build
        // the screen tested next.
        click(main.findViewById(R.id.layout_setting));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), started.getComponent().getClassName());
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, started).setup().get();
        ShadowActivity shadow = shadowOf(setting);

        click(setting.findViewById(R.id.layout_contact_us));
        assertEquals(Uri.parse("mailto:contact@mail.example"), shadow.getNextStartedActivity().getData());

        click(setting.findViewById(R.id.layout_feedback));
        // Feedback uses ACTION_SENDTO to the address in R.string.email, with a fixed subject and a
        // body that includes the device model and OS release.
        Intent feedback = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        assertEquals(Uri.parse("mailto:" + setting.getString(R.string.email)), feedback.getData());
        assertEquals("for Square photo", feedback.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(feedback.getStringExtra(Intent.EXTRA_TEXT).contains("Phone : " + Build.MODEL));
        assertTrue(feedback.getStringExtra(Intent.EXTRA_TEXT).contains("System Version :" + Build.VERSION.RELEASE));

        // Sharing the app goes through a chooser whose wrapped EXTRA_INTENT is a text/plain
        // ACTION_SEND.
        click(setting.findViewById(R.id.layout_share_app));
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("text/plain", shared.getType());


        click(setting.findViewById(R.id.layout_review_app));
        assertEquals(Uri.parse("market://details?id=shiv.squareimage"), shadow.getNextStartedActivity().getData());

        click(setting.findViewById(R.id.layout_back_setting));
        assertTrue(setting.isFinishing());
    }

    @Test
    public void reviewAndMailWithNothingToOpenThemShowToast() throws Exception {
        // With activity checking on, none of the three rows' intents resolve, so each must fall
        // back to the toast.
        shadowOf(app).checkActivities(true);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        int[] rows = {R.id.layout_review_app, R.id.layout_contact_us, R.id.layout_feedback};
        for (int row : rows) {
            // Clearing toasts on each round makes sure the assertion reads this row's toast, not
            // the previous one.
            ShadowToast.reset();
            click(setting.findViewById(row));
            assertEquals(" Sorry, Not able to open!", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void cameraAndGalleryAskForMissingPermissionsAndSendToSettingsWhenDenied() throws Exception {
        // Only CAMERA is granted, which leaves both storage permissions missing.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity fromGallery = launch();
        click(fromGallery.findViewById(R.id.layout_gallery_main));
        // With storage missing, the gallery button starts only the permission request. The second,
        // null read proves that the gallery screen was not also opened.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(fromGallery).getNextStartedActivity().getAction());
        assertNull(shadowOf(fromGallery).getNextStartedActivity());

        MainActivity main = launch();
        click(main.findViewById(R.id.layout_camera_main));
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(PermissionUtill.PERMISSION_CODE, request.requestCode);
        // The camera button asks for just the two missing storage permissions, and it shows no
        // dialog while the request is pending.
        assertEquals(2, request.requestedPermissions.length);
        assertNull(ShadowDialog.getLatestDialog());

        // Both denied: an alert titled "Permission" appears, and its positive button opens the
        // app's details page in system settings.
        main.onRequestPermissionsResult(PermissionUtill.PERMISSION_CODE, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Permission", shadowOf(alert).getTitle().toString());
        // Drops the recorded permission-request intent, so the next read returns the settings
        // intent.
        shadowOf(main).clearNextStartedActivities();
        click(alert.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.parse("package:shiv.squareimage"), settings.getData());
    }

    @Test
    public void allGrantedCameraOpensPickDialogAndGalleryTheSavedImages() throws Exception {
        grantAll();
        MainActivity main = launch();
        click(main.findViewById(R.id.layout_gallery_main));
        // All granted: the gallery button opens ViewSavedImageActivity, and the camera button
        // shows the pick dialog with a gallery row.
        assertEquals(ViewSavedImageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main.findViewById(R.id.layout_camera_main));
        Dialog pick = ShadowDialog.getLatestDialog();
        assertTrue(pick.isShowing());
        assertNotNull(pick.findViewById(R.id.layout_gallery));
        // A grant result does not raise the permission alert.
        main.onRequestPermissionsResult(PermissionUtill.PERMISSION_CODE, PERMISSIONS, new int[3]);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /** The gallery's answer to the picker: a 1600x800 image. */
    private static Uri galleryImage() throws Exception {
        // The image is twice as wide as tall, so the stored copy's size shows whether the 2:1
        // ratio survives scaling.
        Bitmap photo = Bitmap.createBitmap(1600, 800, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Home's camera button, then that row of the pick dialog: the picker's start, for a result. */
    private static ShadowActivity.IntentForResult pickFrom(MainActivity main, int row) {
        click(main.findViewById(R.id.layout_camera_main));
        click(ShadowDialog.getLatestDialog().findViewById(row));
        // The request for the picker is taken from the results-pending list, because the picker is
        // started for a result.
        return shadowOf(main).getNextStartedActivityForResult();
    }

    @Test
    public void galleryPickStoresPhotoThroughMediaStoreAndOpensEditScreen() throws Exception {
        grantAll();
        MainActivity main = launch();
        ShadowActivity.IntentForResult toPicker = pickFrom(main, R.id.layout_gallery);
        // Either request code is accepted.
        assertTrue(toPicker.requestCode == EZPhotoPick.PHOTO_PICK_CAMERA_REQUEST_CODE || toPicker.requestCode == EZPhotoPick.PHOTO_PICK_GALLERY_REQUEST_CODE);

        EZPhotoPickActivity picker = Robolectric.buildActivity(EZPhotoPickActivity.class, toPicker.intent).setup().get();
        Intent toGallery = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, toGallery.getAction());
        // The picker starts ACTION_PICK and is answered with the cached 1600x800 file. It must
        // then finish with RESULT_OK.
        shadowOf(picker).receiveResult(toGallery, Activity.RESULT_OK, new Intent().setData(galleryImage()));
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Bitmap stored = new EZPhotoPickStorage(main).loadLatestStoredPhotoBitmap();
        // The stored copy is 1000x500: the 1600x800 input scaled by 0.625, keeping its 2:1 ratio.
        assertEquals(1000, stored.getWidth());
        assertEquals(500, stored.getHeight());

        // An OK result with no data is enough for MainActivity. It reads the picker's latest
        // stored photo, inserts it into MediaStore, keeps the Uri in CommonUtills.uriPickedImages
        // and starts PhotoEditActivity. A decoded width of 1000 shows that the same bitmap was
        // stored.
        shadowOf(main).receiveResult(toPicker.intent, Activity.RESULT_OK, null);
        assertNotNull(CommonUtills.uriPickedImages);
        Bitmap inMediaStore = BitmapFactory.decodeStream(app.getContentResolver().openInputStream(CommonUtills.uriPickedImages));
        assertEquals(1000, inMediaStore.getWidth());
        assertEquals(PhotoEditActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelledCameraPickOpensNothing() throws Exception {
        grantAll();
        MainActivity main = launch();
        ShadowActivity.IntentForResult toPicker = pickFrom(main, R.id.layout_camera);
        EZPhotoPickActivity picker = Robolectric.buildActivity(EZPhotoPickActivity.class, toPicker.intent).setup().get();
        Intent toCamera = shadowOf(picker).getNextStartedActivityForResult().intent;
        // The camera row makes the picker start ACTION_IMAGE_CAPTURE, and cancelling it has to
        // propagate as RESULT_CANCELED.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, toCamera.getAction());
        shadowOf(picker).receiveResult(toCamera, Activity.RESULT_CANCELED, null);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        // Earlier recorded intents are cleared, so the null below really means the cancelled
        // result started nothing.
        shadowOf(main).clearNextStartedActivities();
        shadowOf(main).receiveResult(toPicker.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** A media store that takes no image, as when storage access is denied. */
    public static class RefusingMediaStore extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void pickThatMediaStoreRefusesOpensNothingAndClosesTheProgress() throws Exception {
        MainActivity main = launch();
        // Stores a 10x10 photo first, so there is a latest photo to insert. Registering the
        // refusing provider under MediaStore's authority then makes that insert return null.
        new EZPhotoPickStorage(main).storeLatestPhoto(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new RefusingMediaStore());
        // The result is delivered directly with the gallery request code. The failed insert must
        // leave uriPickedImages null, start nothing, and leave the progress dialog not showing.
        main.onActivityResult(EZPhotoPick.PHOTO_PICK_GALLERY_REQUEST_CODE, Activity.RESULT_OK, null);
        assertNull(CommonUtills.uriPickedImages);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(CommonUtills.progressDialog.isShowing());
    }
}
