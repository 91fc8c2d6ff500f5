// Replacement for the EZPhotoPicker library (not served by any registry): the system camera or
// gallery gives one photo, which is scaled to exportingSize and kept in the app's private storage.
package siclo.com.ezphotopicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

import siclo.com.ezphotopicker.api.EZPhotoPick;
import siclo.com.ezphotopicker.api.EZPhotoPickStorage;
import siclo.com.ezphotopicker.api.models.EZPhotoPickConfig;
import siclo.com.ezphotopicker.api.models.PhotoSource;

public class EZPhotoPickActivity extends Activity {
    private static final int SYSTEM_PICK_REQUEST_CODE = 1;
    private EZPhotoPickConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (EZPhotoPickConfig) getIntent().getSerializableExtra(EZPhotoPick.PHOTO_PICK_CONFIG_KEY);
        if (savedInstanceState == null) {
            // The config's isAllowMultipleSelect is never read in this stub, so at most one photo
            // comes back. EZPhotoPicker's gallery picker can return several photos when that flag
            // is set.
            Intent ask = config.photoSource == PhotoSource.CAMERA
                    ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    : new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*");
            startActivityForResult(ask, SYSTEM_PICK_REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int result = RESULT_CANCELED;
        if (resultCode == RESULT_OK && data != null) {
            try {
                Bitmap photo = readPhoto(data);
                if (photo != null) {
                    new EZPhotoPickStorage(this).storeLatestPhoto(scale(photo, config.exportingSize));
                    result = RESULT_OK;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        setResult(result);
        finish();
    }

    /** The camera gives the photo in the "data" extra, the gallery its Uri. */
    private Bitmap readPhoto(Intent data) throws IOException {
        if (data.getData() == null) {
            return data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
        }
        InputStream in = getContentResolver().openInputStream(data.getData());
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
    }

    private static Bitmap scale(Bitmap photo, int maxSide) {
        int longer = Math.max(photo.getWidth(), photo.getHeight());
        if (maxSide <= 0 || longer <= maxSide) {
            return photo;
        }
        return Bitmap.createScaledBitmap(photo, photo.getWidth() * maxSide / longer, photo.getHeight() * maxSide / longer, true);
    }
}
