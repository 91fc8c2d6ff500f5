// Replacement for the EZPhotoPicker library (not served by any registry): the system camera or
// gallery gives one photo, which is scaled to exportingSize and kept in the app's private storage.
package siclo.com.ezphotopicker.api;

import android.app.Activity;
import android.content.Intent;

import siclo.com.ezphotopicker.api.models.EZPhotoPickConfig;
import siclo.com.ezphotopicker.api.models.PhotoSource;
import siclo.com.ezphotopicker.ui.EZPhotoPickActivity;

public class EZPhotoPick {
    public static final int PHOTO_PICK_CAMERA_REQUEST_CODE = 9067;
    public static final int PHOTO_PICK_GALLERY_REQUEST_CODE = 9068;
    public static final String PHOTO_PICK_CONFIG_KEY = "photo_pick_config";

    public static void startPhotoPickActivity(Activity activity, EZPhotoPickConfig config) {
        Intent intent = new Intent(activity, EZPhotoPickActivity.class);
        intent.putExtra(PHOTO_PICK_CONFIG_KEY, config);
        activity.startActivityForResult(intent, config.photoSource == PhotoSource.CAMERA
                ? PHOTO_PICK_CAMERA_REQUEST_CODE : PHOTO_PICK_GALLERY_REQUEST_CODE);
    }
}
