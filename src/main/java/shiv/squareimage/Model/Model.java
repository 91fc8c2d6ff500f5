/*
 * Plain holder for one list entry; each adapter reads only the fields it needs.
 */
package shiv.squareimage.Model;

import android.net.Uri;

public class Model {
    public int backgroundColor;
    public String layoutBottomName;
    public int layoutBottomIcon;
    public Uri uriPickedImage;




}
