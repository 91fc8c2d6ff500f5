/*
 * Builds the two static Model lists the adapters show: background choices from the resource-id
 * array, and bottom menu entries from paired name and icon arrays. Each fill call replaces its
 * list with a new one, so an adapter still holding the old list does not see the new entries.
 */
package shiv.squareimage.Utills;

import java.util.ArrayList;

import shiv.squareimage.Model.Model;
import shiv.squareimage.R;

public class FillArrayListForRecyclerUtill {

    /*Background color*/
    public static ArrayList<Model> arrayListBackgroundColor;
    /**
     * Index 0 is the reset drawable, the tile AdapterBackgroundImageData insets at position 0;
     * every other entry is a color id.
     */
    public static int[] arrayBackgroundImageColor = {
            R.drawable.ic_reset_background, R.color.colorWhite,
            R.color.colorBlack,
            R.color.colorAccent, R.color.colorBlueGrey, R.color.colorPink,
            R.color.colorBlue, R.color.colorSilver, R.color.colorOlive};


    /*All Bottom data*/
    public static String[] layoutBottomName = {
            "Auto", "Manual", "Blur", "background"
    };
    public static int[] layoutBottomIcon = {
            R.drawable.ic_auto_shape, R.drawable.ic_manual_shape, R.drawable.ic_blur, R.drawable.ic_background
    };
    public static ArrayList<Model> arrayListBottomLayout;

    public static void fillBackgroundColorInArrayList() {
        arrayListBackgroundColor = new ArrayList<>();
        for (int i = 0; i < arrayBackgroundImageColor.length; i++) {
            Model model = new Model();
            model.backgroundColor = arrayBackgroundImageColor[i];
            arrayListBackgroundColor.add(model);

        }
    }


    public static void fillArrayListForBottomLayout() {
        arrayListBottomLayout = new ArrayList<>();
        // Loops over the names and reads the icon at the same index, so both arrays need the same
        // length, four each here; a shorter icon array would throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < layoutBottomName.length; i++) {
            Model model = new Model();
            model.layoutBottomName = layoutBottomName[i];
            model.layoutBottomIcon = layoutBottomIcon[i];
            arrayListBottomLayout.add(model);
        }
    }


}
