// Replacement for the EZPhotoPicker library (not served by any registry): the system camera or
// gallery gives one photo, which is scaled to exportingSize and kept in the app's private storage.
package siclo.com.ezphotopicker.api.models;

import java.io.Serializable;

public class EZPhotoPickConfig implements Serializable {
    public PhotoSource photoSource;
    public boolean isAllowMultipleSelect;
    /** The longest side of the stored photo, in pixels. */
    public int exportingSize;
}
