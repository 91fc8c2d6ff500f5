package shiv.squareimage.Utills;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dd.ShadowLayout;

/**
 * Sets the picked photo into the square: its shape, its size and place, and the manual zoom and
 * move. The width and height passed in are the picked photo's.
 */
public class ZoomAndShapeImageUtill {

    private static final float DIALOG_CORNER_RADIUS = 30;

    /**
     * Gives the layout a rounded background of the colour; its window must be transparent for the
     * corners to show.
     */
    public static void roundedCornerLayout(LinearLayout layout, int color) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(DIALOG_CORNER_RADIUS);
        layout.setBackground(background);
    }

    /**
     * Shows the bitmap with the corner radius, in the bitmap's pixels (0: square corners).
     */
    public static void imgShape(int corner, Resources resources, Bitmap bitmap, ImageView imageView) {
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(resources, bitmap);
        drawable.setCornerRadius(corner);
        imageView.setImageDrawable(drawable);
    }

    /**
     * The photo fills the whole square, cropped to it.
     */
    public static void fullShapeImage(ImageView imageView) {
        imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    /**
     * The whole photo, its width:height kept, centred in the square (CommonUtills.layoutImageShape),
     * with the background showing around it.
     */
    public static void centerImage(ImageView imageView, int width, int height) {
        int side = Math.min(CommonUtills.layoutImageShape.getWidth(), CommonUtills.layoutImageShape.getHeight());
        int longer = Math.max(width, height);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(side * width / longer, side * height / longer));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    /**
     * Places the photo as centerImage does; the caller then rounds its corners.
     */
    public static void roundCornerImage(ImageView imageView, int width, int height, Bitmap bitmap, Resources resources) {
        centerImage(imageView, width, height);
    }

    /**
     * Has the shadow drawn anew for the shadowed photo's size at the next layout.
     */
    public static void shadowImage(ShadowLayout shadowLayout) {
        shadowLayout.invalidateShadow();
    }

    /**
     * Fits the photo in the square, then lets one finger move it and two fingers pinch-zoom it.
     */
    public static void manualSetImage(ImageView imageView, int width, int height) {
        View square = (View) imageView.getParent();
        float scale = Math.min((float) square.getWidth() / width, (float) square.getHeight() / height);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((square.getWidth() - width * scale) / 2, (square.getHeight() - height * scale) / 2);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setImageMatrix(matrix);
        imageView.setOnTouchListener(new ZoomMoveTouchListener(matrix));
    }

    private static class ZoomMoveTouchListener implements View.OnTouchListener {
        private final Matrix matrix;
        private final Matrix startMatrix = new Matrix();
        private final PointF start = new PointF();
        private float startDistance;
        private boolean zooming;

        ZoomMoveTouchListener(Matrix matrix) {
            this.matrix = matrix;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    startMatrix.set(matrix);
                    start.set(event.getX(), event.getY());
                    zooming = false;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    startDistance = distance(event);
                    if (startDistance > 10) {
                        startMatrix.set(matrix);
                        start.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                        zooming = true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    matrix.set(startMatrix);
                    if (zooming && event.getPointerCount() > 1) {
                        float scale = distance(event) / startDistance;
                        matrix.postScale(scale, scale, start.x, start.y);
                    } else if (!zooming) {
                        matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
                    }
                    ((ImageView) view).setImageMatrix(matrix);
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // the finger left on the screen moves the photo on from where it is now
                    int remaining = event.getActionIndex() == 0 ? 1 : 0;
                    startMatrix.set(matrix);
                    start.set(event.getX(remaining), event.getY(remaining));
                    zooming = false;
                    break;
                default:
                    break;
            }
            return true;
        }

        private static float distance(MotionEvent event) {
            return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
        }
    }
}
