/*
 * Builds each page only when the ViewPager asks for it. instantiateItem makes a new ImageView for
 * the file at that position, adds it to the container and returns the view itself as the page's
 * key. isViewFromObject then matches views to keys by identity, and destroyItem removes the view
 * again.
 */
package shiv.squareimage.Adapter;

import android.app.Activity;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;

/**
 * One page per saved image file, each showing that image.
 */
public class AdapterPager extends PagerAdapter {
    private Activity activity;
    /**
     * Only the reference is stored, not a copy, so getCount follows later changes to this list.
     */
    private ArrayList<File> listImg;

    public AdapterPager(Activity activity, ArrayList<File> listImg) {
        this.activity = activity;
        this.listImg = listImg;
    }

    @Override
    public int getCount() {
        return listImg.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key from instantiateItem is the page view itself, so identity is the whole test.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        // The file is decoded on the calling thread while the page is built.
        imageView.setImageURI(Uri.fromFile(listImg.get(position)));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // This cast holds because every key is the ImageView that instantiateItem added.
        container.removeView((View) object);
    }
}
