/*
 * Holds static fields shared between screens, plus two helpers: one hides a given action bar, the
 * other puts the activity window in fullscreen without a title.
 */
package shiv.squareimage.Utills;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;
import android.support.v7.app.ActionBar;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

public class CommonUtills {

    public static ProgressDialog progressDialog;
    public static LinearLayout layoutImageShape;
    public static Uri uriPickedImages;
    public static ActionBar actionBar;
    public static final String KEY_SAVED_IMG_POS = "savedImgPos";


    public static void hideActionBar(ActionBar actionBar) {
        actionBar.hide();
    }


    public static boolean hideStatusBar(Activity activity) {
        // requestWindowFeature has to run before the activity sets its content view, otherwise
        // Android throws.
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Returns true on every call.
        return true;
    }

}
