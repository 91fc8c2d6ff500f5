/*
 * Robolectric tests for the edit screen, run with native graphics so bitmaps carry real pixels.
 * Before each test, a 400x200 half-red, half-blue bitmap is stored through main.getImageUri as the
 * picked image, and PhotoEditActivity is set up. Every interaction is followed by settle(), which
 * lets background work and posted tasks finish before the activity's fields are checked. The tests
 * cover the blur background, the bottom menu, the shapes, manual move and zoom, background
 * colours, saving into the "Square photo" folder, the exit dialog and ad fallback. A shadow of
 * MediaStore getBitmap decodes the picked image's actual bytes.
 */
package shiv.squareimage;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;

import shiv.squareimage.Adapter.AdapterBackgroundImageData;
import shiv.squareimage.Utills.CommonUtills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static shiv.squareimage.HomeTest.click;

/** The edit screen, shapes, manual zoom, blur, background and saving. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = EditTest.RealGetBitmap.class)
public class EditTest {

    /** The host's getBitmap, as Android has it; Robolectric's own answers a blank bitmap. */
    @Implements(MediaStore.Images.Media.class)
    public static class RealGetBitmap {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            // For a file URI that does not exist, openInputStream throws FileNotFoundException, an
            // IOException, so no bitmap is returned; try-with-resources closes the stream even if
            // decoding fails.
            try (InputStream in = resolver.openInputStream(uri)) {
                // decodeStream returns null for bytes it cannot decode.
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    private PhotoEditActivity edit;

    /** The photo picked on the home screen: 400x200, red on the left half, blue on the right. */
    @Before
    public void openEditScreenWithPickedPhoto() throws Exception {
        HomeTest.grantAll();
        MainActivity main = HomeTest.launch();
        Bitmap photo = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        Canvas right = new Canvas(photo);
        // clipRect limits drawing to x 200..399, so drawColor paints only the right half blue and
        // the left half stays red.
        right.clipRect(200, 0, 400, 200);
        right.drawColor(Color.BLUE);
        // The picked image reaches the activity through this static field, not through an intent,
        // so it must be set before the build and it stays set for any later activity built in the
        // same test.
        CommonUtills.uriPickedImages = main.getImageUri(main, photo);
        // setup() runs create, start, postCreate, resume and visible, so the views are laid out
        // with real sizes before any assertion.
        edit = Robolectric.buildActivity(PhotoEditActivity.class).setup().get();
        settle();
    }

    /** Lets the blur thread, the posted ads and saves, and the layout passes run. */
    static void settle() throws InterruptedException {
        // Fifteen rounds each sleep 20 ms of real time so other threads can progress, then run
        // main-looper tasks due within 100 ms of virtual time: 300 ms real and 1.5 s looper time
        // in all.
        for (int i = 0; i < 15; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private Bitmap background() {
        // The cast only holds while the background is a bitmap; once a colour is chosen it is a
        // ColorDrawable and this throws ClassCastException.
        return ((BitmapDrawable) edit.imgBackgroundBlur.getDrawable()).getBitmap();
    }

    /** A finger's tap on the item at that adapter position. */
    private static void tap(RecyclerView recycler, int position) throws InterruptedException {
        View item = recycler.getLayoutManager().findViewByPosition(position);
        // getLeft and getTop are relative to the RecyclerView, which is the coordinate space
        // dispatchTouchEvent on the recycler expects.
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        recycler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // UP comes 50 ms after DOWN at the same point, well under the long-press timeout, so the
        // item listener sees a tap.
        recycler.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    @Test
    public void editScreenShowsBlurredPhotoBehindThePhotoAndFourMenuItems() {
        Bitmap blurred = background();
        // The blurred background keeps the photo's width of 400.
        assertEquals(400, blurred.getWidth());
        // At x=5, deep inside the red half, the pixel stays almost pure red.
        assertTrue(Color.red(blurred.getPixel(5, 100)) > 240 && Color.blue(blurred.getPixel(5, 100)) < 15);
        int edge = blurred.getPixel(200, 100);
        // At x=200, on the red-blue border, both channels exceed 60, which shows the blur has
        // mixed them.
        assertTrue(Color.red(edge) > 60 && Color.blue(edge) > 60);
        assertTrue(edit.imgZoomMoveAuto.getDrawable() != null && edit.imgZoomMoveAuto.isShown());

        RecyclerView menu = edit.recyclerBottomLayout;
        assertEquals(4, menu.getChildCount());
        // Integer quarter of the display width: for a 320-pixel display each item would be 80
        // wide.
        int quarter = edit.getWindowManager().getDefaultDisplay().getWidth() / 4;
        // Labels in adapter order; the tap() positions below rely on 0 Auto, 1 Manual, 2 Blur and
        // 3 background.
        String[] names = {"Auto", "Manual", "Blur", "background"};
        for (int i = 0; i < 4; i++) {
            View item = menu.getLayoutManager().findViewByPosition(i);
            assertEquals(names[i], ((TextView) item.findViewById(R.id.txt_bottom_layout)).getText().toString());
            assertEquals(quarter, item.findViewById(R.id.layout_main_bottom).getWidth());
        }
    }

    @Test
    public void menuItemTogglesItsPanelAndClosesTheOthers() throws Exception {
        tap(edit.recyclerBottomLayout, 2);
        assertTrue(edit.layoutOpenSeekbarBlur.isShown());
        tap(edit.recyclerBottomLayout, 3);
        assertTrue(edit.layoutOpenImageBackground.isShown());
        // A panel closed by opening another one must be GONE, not merely INVISIBLE.
        assertEquals(View.GONE, edit.layoutOpenSeekbarBlur.getVisibility());
        // Tapping the open item's entry again closes its panel.
        tap(edit.recyclerBottomLayout, 3);
        assertFalse(edit.layoutOpenImageBackground.isShown());
    }

    @Test
    public void shapesSetThePhotoInTheSquare() throws Exception {
        // The shape panel belongs to the Auto item at position 0.
        tap(edit.recyclerBottomLayout, 0);
        assertTrue(edit.layoutOpenImageShape.isShown());
        ImageView photo = edit.imgZoomMoveAuto;

        click(edit.layoutShapeFullSize);
        settle();
        assertEquals(LinearLayout.LayoutParams.MATCH_PARENT, photo.getLayoutParams().width);
        assertEquals(ImageView.ScaleType.CENTER_CROP, photo.getScaleType());
        assertEquals(edit.layoutMainImage.getWidth(), photo.getWidth());
        // Full size applies a rounded drawable with radius 0, so the corners stay square.
        assertEquals(0f, ((RoundedBitmapDrawable) photo.getDrawable()).getCornerRadius(), 0f);

        click(edit.layoutShapeCenter);
        settle();
        // For the 400x200 photo, side = min(square width, square height) and longer = 400, so the
        // photo is side x side*200/400: for example, a 720-wide square gives 720x360.
        assertEquals(edit.layoutMainImage.getWidth(), photo.getWidth());
        assertEquals(photo.getWidth() / 2, photo.getHeight());
        // Centred vertically: top equals half of the height the photo leaves free.
        assertEquals((edit.layoutMainImage.getHeight() - photo.getHeight()) / 2, photo.getTop());

        click(edit.layoutShapeRound);
        settle();
        // Round gives the drawable a corner radius of 50 and keeps the centred 2:1 size.
        assertEquals(50f, ((RoundedBitmapDrawable) photo.getDrawable()).getCornerRadius(), 0f);
        assertEquals(photo.getWidth() / 2, photo.getHeight());

        click(edit.layoutShapeShadow);
        settle();
        // The shadow shape hides the photo view and shows imgShadow instead.
        assertEquals(View.GONE, photo.getVisibility());
        assertTrue(edit.imgShadow.isShown());
        assertTrue(edit.shadowLayoutImage.getBackground() instanceof BitmapDrawable);
        // The ShadowLayout's background is a bitmap as wide as the layout itself.
        assertEquals(edit.shadowLayoutImage.getWidth(), ((BitmapDrawable) edit.shadowLayoutImage.getBackground()).getBitmap().getWidth());
    }

    private static MotionEvent touch(int action, float... xy) {
        // xy holds x,y pairs with one pair per pointer: two values give one pointer and four give
        // two.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Pointer ids 0..count-1 equal their indices, so getX(i) reads the i-th pair.
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Sets meta and button state to 0, x/y precision to 1, and device id, edge flags, source
        // and flags to 0.
        return MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private static float[] values(ImageView view) {
        float[] values = new float[9];
        // getValues fills nine entries in row-major order, indexed by constants such as
        // Matrix.MSCALE_X and MTRANS_X.
        view.getImageMatrix().getValues(values);
        return values;
    }

    @Test
    public void manualPhotoMovesWithOneFingerAndZoomsWithTwo() throws Exception {
        tap(edit.recyclerBottomLayout, 1);
        ImageView manual = edit.imgZoomMoveManual;
        assertTrue(manual.isShown());
        float[] fitted = values(manual);
        // The fitted scale is min(squareW/400, squareH/200); for a 2:1 photo in a square that is
        // the width ratio, for example 720/400 = 1.8.
        assertEquals(edit.layoutMainImage.getWidth() / 400f, fitted[Matrix.MSCALE_X], 0.001f);

        manual.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        // Moving one finger from (100,100) to (130,120) should shift the translation by (30,20).
        manual.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 130, 120));
        manual.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 130, 120));
        float[] moved = values(manual);
        assertEquals(fitted[Matrix.MTRANS_X] + 30, moved[Matrix.MTRANS_X], 0.01f);
        assertEquals(fitted[Matrix.MTRANS_Y] + 20, moved[Matrix.MTRANS_Y], 0.01f);

        manual.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 150));
        // The pointer-index bits mark the second finger, index 1, as the one going down, 100 px
        // from the first.
        manual.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 150, 200, 150));
        // The fingers are now 200 px apart, so the scale factor is 200/100 = 2 about the midpoint
        // (150,150), doubling MSCALE_X.
        manual.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 50, 150, 250, 150));
        assertEquals(2 * moved[Matrix.MSCALE_X], values(manual)[Matrix.MSCALE_X], 0.001f);
    }

    @Test
    public void blurBarBlursAgainExceptAtZeroOrOverAColour() throws Exception {
        // Background at the screen's starting blur level, kept for comparison.
        Bitmap atTwenty = background();
        tap(edit.recyclerBottomLayout, 2);
        edit.seekBarBlurImage.setProgress(5);
        settle();
        Bitmap atFive = background();
        assertFalse(atFive.sameAs(atTwenty));
        // At x=180, 20 px into the red side, the weaker blur lets less blue spread in.
        assertTrue(Color.blue(atFive.getPixel(180, 100)) < Color.blue(atTwenty.getPixel(180, 100)));

        edit.seekBarBlurImage.setProgress(0);
        settle();
        // Progress 0 must leave the same Bitmap object in place, so this is checked by identity
        // rather than by pixels.
        assertTrue(background() == atFive);

        tap(edit.recyclerBottomLayout, 3);
        // Position 2 in the colour list selects a colour; the blur bar moved after that must leave
        // the colour in place.
        tap(edit.recyclerBackgroundData, 2);
        edit.seekBarBlurImage.setProgress(10);
        settle();
        assertTrue(edit.imgBackgroundBlur.getDrawable() instanceof ColorDrawable);
    }

    @Test
    public void colourPaintsTheBackgroundAndResetBringsTheBlurBack() throws Exception {
        Bitmap atTwenty = background();
        tap(edit.recyclerBottomLayout, 3);
        // The background list has nine entries; position 3 paints colorAccent and position 0
        // resets.
        assertEquals(9, edit.recyclerBackgroundData.getAdapter().getItemCount());
        tap(edit.recyclerBackgroundData, 3);
        assertEquals(edit.getResources().getColor(R.color.colorAccent), ((ColorDrawable) edit.imgBackgroundBlur.getDrawable()).getColor());
        tap(edit.recyclerBackgroundData, 0);
        // The reset restores the blur with equal pixels; sameAs compares content, not identity.
        assertTrue(background().sameAs(atTwenty));
    }

    @Test
    public void recycledColourCellLosesTheResetIconsInset() {
        AdapterBackgroundImageData.MyViewHolder holder = edit.adapterBackgroundImageData.onCreateViewHolder(edit.recyclerBackgroundData, 0);
        // Binding the reset cell at 0 and then a colour at 1 into the same holder simulates
        // recycling.
        edit.adapterBackgroundImageData.onBindViewHolder(holder, 0);
        edit.adapterBackgroundImageData.onBindViewHolder(holder, 1);
        // The colour cell must not keep the left margin that the reset cell set.
        assertEquals(0, ((ViewGroup.MarginLayoutParams) holder.itemView.findViewById(R.id.img_background_data).getLayoutParams()).leftMargin);
    }

    @Test
    public void unreadablePickedImageClosesTheEditScreen() {
        // Points the static picked-image URI at a file that was never written, so building the
        // next activity must fail to read it.
        CommonUtills.uriPickedImages = Uri.fromFile(new File(edit.getCacheDir(), "missing.png"));
        PhotoEditActivity broken = Robolectric.buildActivity(PhotoEditActivity.class).setup().get();
        assertTrue(broken.isFinishing());
        assertEquals(" Sorry, Not able to open!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedWriteOpensNoSavedScreenAndBackStillAsks() throws Exception {
        // File.delete on a folder succeeds only if it exists and is empty, so this also checks
        // that nothing was saved yet.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Square photo").delete());
        click(edit.layoutSaveImage);
        settle();
        // A failed write starts no activity, closes the progress dialog and shows a toast.
        assertNull(shadowOf(edit).getNextStartedActivity());
        assertFalse(edit.progressDialog.isShowing());
        assertEquals("Sorry, the image was not saved!", ShadowToast.getTextOfLatestToast());
        edit.onBackPressed();
        // With nothing saved, back still asks before leaving.
        assertTrue(edit.customExitDialog.isShowing());
    }

    @Test
    public void saveWritesTheSquareAsPngAndOpensTheSavedScreen() throws Exception {
        click(edit.layoutSaveImage);
        // The progress dialog shows at once, before settle lets the save run.
        assertTrue(edit.progressDialog.isShowing());
        Bitmap onScreen = Bitmap.createBitmap(edit.layoutMainImage.getWidth(), edit.layoutMainImage.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the square into a reference bitmap before the save runs, and the saved PNG must
        // match it pixel for pixel.
        edit.layoutMainImage.draw(new Canvas(onScreen));
        settle();

        File[] saved = new File(Environment.getExternalStorageDirectory(), "Square photo").listFiles();
        assertEquals(1, saved.length);
        // The pattern accepts an optional minus sign before the digits.
        assertTrue(saved[0].getName().matches("image-?\\d+\\.png"));
        assertTrue(BitmapFactory.decodeFile(saved[0].getPath()).sameAs(onScreen));
        Intent next = shadowOf(edit).getNextStartedActivity();
        assertEquals(SavedImageActivity.class.getName(), next.getComponent().getClassName());
        // The saved screen receives the file path under the "savedImagePath" extra.
        assertEquals(saved[0].getPath(), next.getStringExtra("savedImagePath"));
        assertFalse(edit.progressDialog.isShowing());

        edit.onBackPressed();
        // After a successful save, back finishes the screen without asking.
        assertTrue(edit.isFinishing());
    }

    @Test
    public void backBeforeSaveAsksToLeaveOrSave() throws Exception {
        edit.onBackPressed();
        assertTrue(edit.customExitDialog.isShowing());
        // The exit dialog hides its title, and its close button reads R.string.close.
        assertEquals(View.GONE, edit.txtDialogTitle.getVisibility());
        assertEquals(edit.getString(R.string.close), edit.txtClose.getText().toString());
        edit.relLayoutSaveDialogEdit.performClick();
        settle();
        assertFalse(edit.customExitDialog.isShowing());
        // Saving from the dialog writes exactly one file into the folder.
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), "Square photo").listFiles().length);

        // A second activity built in this test reads the same static picked image.
        PhotoEditActivity other = Robolectric.buildActivity(PhotoEditActivity.class).setup().get();
        other.onBackPressed();
        other.relLayoutExitDialogEdit.performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void adsAnswerNoFillSoBannersAndDialogAdHideAndSavesGoOn() throws Exception {
        ViewGroup fbBanner = edit.findViewById(R.id.lin_layout_fb_banner);
        // With no ad fill, the banner container is GONE even though it holds the ads library's
        // AdView.
        assertEquals(View.GONE, fbBanner.getVisibility());
        assertTrue(fbBanner.getChildAt(0) instanceof com.facebook.ads.AdView);
        assertEquals(View.GONE, edit.findViewById(R.id.adView).getVisibility());
        // layoutExitDialogAd is static, so it is read from the class rather than the instance.
        assertEquals(View.GONE, PhotoEditActivity.layoutExitDialogAd.getVisibility());

        click(edit.layoutSaveImage);
        settle();
        // A second save still shows the progress dialog and leaves canShowInterstitial true.
        click(edit.layoutSaveImage);
        assertTrue(edit.progressDialog.isShowing());
        assertTrue(edit.canShowInterstitial);
    }
}
