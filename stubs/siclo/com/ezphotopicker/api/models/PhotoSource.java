// Replacement for the EZPhotoPicker library (not served by any registry): the system camera or
// gallery gives one photo, which is scaled to exportingSize and kept in the app's private storage.
package siclo.com.ezphotopicker.api.models;

public enum PhotoSource {
    CAMERA, GALLERY
}
