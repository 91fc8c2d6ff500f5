/*
 * Robolectric tests drive the saved-image screen, the grid of saved images and the pager that
 * opens at a tapped image, and check the intents they start, the toasts they show and the
 * visibility of their banner slots. Each test first grants every permission and launches
 * MainActivity through HomeTest's helpers, then writes PNG files into the "Square photo" folder
 * under external storage, which the screens read. Taps go through HomeTest.click, so the main
 * looper runs after each one. The share check reads ViewSavedImageActivity.listImg, a static list,
 * after the gallery has filled it.
 */
package shiv.squareimage;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static shiv.squareimage.HomeTest.click;

/** The saved screen, the gallery, the pager and the ads' fallbacks. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {

    /**
     * Set in setUp but never created there: savedPng makes the directory on demand, and
     * galleryWithoutTheFolderIsEmpty relies on it staying absent.
     */
    private File folder;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // With all three permissions granted, the home gallery button starts
        // ViewSavedImageActivity directly (HomeTest shows this), and the grid test depends on
        // that.
        HomeTest.grantAll();
        main = HomeTest.launch();
        folder = new File(Environment.getExternalStorageDirectory(), "Square photo");
    }

    /** A saved square in the app's folder, as the edit screen writes it. */
    private File savedPng(String name, int side) throws Exception {
        // mkdirs is harmless when the folder already exists, so one test can save several files.
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank square compressed losslessly; its side comes back as the drawable's
            // intrinsic width, so 64 in gives 64 out.
            Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Both banner slots must end hidden: the Facebook container is GONE but still holds a Facebook
     * AdView as its first child, which shows the ad view was built and placed before the container
     * was hidden, and the view with id adView is GONE too.
     */
    private static void assertBannersFellBack(Activity activity) {
        ViewGroup fbBanner = activity.findViewById(R.id.lin_layout_fb_banner);
        assertEquals(View.GONE, fbBanner.getVisibility());
        assertTrue(fbBanner.getChildAt(0) instanceof com.facebook.ads.AdView);
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void savedScreenSharesToInstalledAppOrItsStorePage() throws Exception {
        File png = savedPng("image7.png", 64);
        SavedImageActivity saved = Robolectric.buildActivity(SavedImageActivity.class,
                new Intent(main, SavedImageActivity.class).putExtra("savedImagePath", png.getPath())).setup().get();
        // Runs the work posted during setup; an intrinsic width of 64 then proves that imgSaved
        // shows the saved file itself.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(64, saved.imgSaved.getDrawable().getIntrinsicWidth());
        ShadowActivity shadow = shadowOf(saved);
        ShadowPackageManager packages = shadowOf(saved.getPackageManager());

        // With activity checking on, no intent resolves, so the first tap must land on the
        // screen's failure toast. Turning checking off again lets later intents simply be
        // recorded.
        shadowOf(saved.getApplication()).checkActivities(true);
        click(saved.findViewById(R.id.layout_share_instagram));
        assertEquals(" Sorry, Not able to open!", ShadowToast.getTextOfLatestToast());
        shadowOf(saved.getApplication()).checkActivities(false);

        // rows and apps are paired by index: row i targets package apps[i].
        int[] rows = {R.id.layout_share_instagram, R.id.layout_share_facebook, R.id.layout_share_twitter,
                R.id.layout_share_whatsapp, R.id.layout_share_messenger};
        String[] apps = {"com.instagram.android", "com.facebook.katana", "com.twitter.android", "com.whatsapp", "com.facebook.orca"};
        for (int i = 0; i < rows.length; i++) {
            click(saved.findViewById(rows[i]));
            // While no activity exists for the package, the tap opens the store's details page for
            // that package id.
            assertEquals(Uri.parse("market://details?id=" + apps[i]), shadow.getNextStartedActivity().getData());

            // Giving the package a MAIN/LAUNCHER activity changes the outcome: a second tap of the
            // same row must now send ACTION_SEND aimed at that package, with the file's Uri as
            // EXTRA_STREAM.
            ComponentName launcher = new ComponentName(apps[i], apps[i] + ".Main");
            packages.addActivityIfNotPresent(launcher);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            packages.addIntentFilterForActivity(launcher, filter);
            click(saved.findViewById(rows[i]));
            Intent send = shadow.getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(apps[i], send.getPackage());
            assertEquals(Uri.fromFile(png), send.getParcelableExtra(Intent.EXTRA_STREAM));
        }

        click(saved.findViewById(R.id.layout_share_other));
        Intent any = shadow.getNextStartedActivity();
        assertEquals("image/*", any.getType());
        assertNull(any.getPackage());
        assertEquals(Uri.fromFile(png), any.getParcelableExtra(Intent.EXTRA_STREAM));

        click(saved.findViewById(R.id.layout_home));
        Intent home = shadow.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The flags are compared for equality, so any extra flag on the home intent fails the
        // test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        click(saved.findViewById(R.id.layout_back_saved));
        assertTrue(saved.isFinishing());
    }

    @Test
    public void galleryGridShowsSavedFilesAndOpensThePagerAtTheTappedOne() throws Exception {
        // Three files with sides 40, 50 and 60; the gallery is opened through the real intent that
        // the home button starts.
        savedPng("image1.png", 40);
        savedPng("image2.png", 50);
        savedPng("image3.png", 60);
        // Creates PicassoProvider, from which Picasso takes its context, before any thumbnail
        // loads.
        Robolectric.setupContentProvider(PicassoProvider.class);
        click(main.findViewById(R.id.layout_gallery_main));
        ViewSavedImageActivity gallery = Robolectric.buildActivity(ViewSavedImageActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView grid = gallery.findViewById(R.id.rv_picked_image);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(3, grid.getAdapter().getItemCount());
        // The second cell, adapter position 1, is the one tapped below.
        ImageView thumbnail = grid.getChildAt(1).findViewById(R.id.iv_picked_image);
        // Picasso decodes off the main thread, so each round sleeps in real time and then advances
        // the looper to deliver the result. After 50 rounds (about 1 s of sleep) the loop gives
        // up, and the assertion that follows fails.
        for (int i = 0; i < 50 && thumbnail.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertNotNull(thumbnail.getDrawable());
        assertBannersFellBack(gallery);

        click(thumbnail);
        Intent tapped = shadowOf(gallery).getNextStartedActivity();
        // The tapped cell's adapter position travels as savedImgPos: 1 for the second thumbnail.
        assertEquals(1, tapped.getIntExtra("savedImgPos", -1));

        OpenSavedImageActivity pager = Robolectric.buildActivity(OpenSavedImageActivity.class, tapped).setup().get();
        // The pager has to settle at the passed position, and its first attached page must be an
        // ImageView that already has a drawable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, pager.viewPager.getCurrentItem());
        assertNotNull(((ImageView) pager.viewPager.getChildAt(0)).getDrawable());
        assertBannersFellBack(pager);
        // The pager is moved to page 2 before sharing, so the shared Uri must match listImg entry
        // 2. The share follows the current page, not the page the pager opened at.
        pager.viewPager.setCurrentItem(2);
        click(pager.findViewById(R.id.layput_share_img));
        Intent share = shadowOf(pager).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.fromFile(ViewSavedImageActivity.listImg.get(2)), share.getParcelableExtra(Intent.EXTRA_STREAM));
        click(pager.findViewById(R.id.layout_back_open));
        assertTrue(pager.isFinishing());

        click(gallery.findViewById(R.id.layout_back_saved_img));
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void galleryWithoutTheFolderIsEmpty() {
        // No file is saved in this test and no intent is passed, so the adapter has to report zero
        // items instead of failing.
        ViewSavedImageActivity gallery = Robolectric.buildActivity(ViewSavedImageActivity.class).setup().get();
        assertEquals(0, ((RecyclerView) gallery.findViewById(R.id.rv_picked_image)).getAdapter().getItemCount());
    }
}
