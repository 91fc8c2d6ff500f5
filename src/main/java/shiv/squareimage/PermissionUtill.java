/*
 * Checks three permissions: storage read, storage write and camera. It requests only those not yet
 * granted, using PERMISSION_CODE, which the calling activity matches in
 * onRequestPermissionsResult. If access is still missing after the request, openDialog offers to
 * send the user to this app's system settings page.
 */
package shiv.squareimage;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import java.util.ArrayList;

public class PermissionUtill {

    /**
     * Rebuilt on every isAllPermissionGranted call; it holds only the permissions not yet granted.
     */
    private ArrayList<String> listPermNeeded;
    private Activity activity;
    public static final int PERMISSION_CODE = 22;

    private String[] perm = {android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.CAMERA};


    public PermissionUtill(Activity activity) {

        this.activity = activity;
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    public boolean checkPermission() {

        // isAllPermissionGranted() rebuilds listPermNeeded, so it has to run before the list is
        // read below.
        boolean isAllPermissionGranted = isAllPermissionGranted();

        if (!isAllPermissionGranted) {

            // Only missing permissions are requested; for example, if only CAMERA is denied, the
            // array has a single entry.
            activity.requestPermissions(listPermNeeded.toArray(new String[listPermNeeded.size()]), PERMISSION_CODE);
        }

        return isAllPermissionGranted;
    }

    public boolean isAllPermissionGranted() {

        listPermNeeded = new ArrayList<>();

        for (String p : perm) {

            int result = ContextCompat.checkSelfPermission(activity, p);

            if (result != PackageManager.PERMISSION_GRANTED) {

                listPermNeeded.add(p);
            }
        }

        // An empty list means all three checks returned PERMISSION_GRANTED.
        return listPermNeeded.isEmpty();
    }

    public void openDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The dialog cannot be cancelled and has only a positive button, so Yes is the only way to
        // close it.
        builder.setMessage("This app is needed permissions")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        Toast.makeText(activity, "you choose yes action for alertbox",
                                Toast.LENGTH_SHORT).show();

                        openAppPerm();
                    }
                });

        AlertDialog alert = builder.create();
        alert.setTitle("Permission");

        alert.show();
    }

    private void openAppPerm() {

        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package: scheme Uri with this app's package name opens its details page in system
        // settings, where permissions can be granted by hand.
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivity(intent);
    }
}
