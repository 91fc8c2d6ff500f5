// Replacement for the EZPhotoPicker library (not served by any registry): the system camera or
// gallery gives one photo, which is scaled to exportingSize and kept in the app's private storage.
package siclo.com.ezphotopicker.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class EZPhotoPickStorage {
    private final File latestPhoto;

    public EZPhotoPickStorage(Context context) {
        latestPhoto = new File(context.getFilesDir(), "ezphotopick_latest.png");
    }

    public void storeLatestPhoto(Bitmap photo) throws IOException {
        FileOutputStream out = new FileOutputStream(latestPhoto);
        try {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
    }

    public Bitmap loadLatestStoredPhotoBitmap() throws IOException {
        Bitmap photo = BitmapFactory.decodeFile(latestPhoto.getPath());
        if (photo == null) {
            throw new IOException("No stored photo at " + latestPhoto);
        }
        return photo;
    }
}
