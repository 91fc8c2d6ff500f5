/*
 * Binds OpenSavedImageActivity to its layout. The pager is only stored into the activity's field.
 * The share and back views are only given debouncing listeners that forward to target.onClick, and
 * they are kept here for unbind. unbind clears the field and both listeners, and throws if it has
 * already run.
 */
package shiv.squareimage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds OpenSavedImageActivity's pager into its field and sends the share and back clicks to
 * target.onClick.
 */
public class OpenSavedImageActivity_ViewBinding implements Unbinder {
  private OpenSavedImageActivity target;

  private View layputShareImgView;

  private View layoutBackOpenView;

  @UiThread
  public OpenSavedImageActivity_ViewBinding(OpenSavedImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenSavedImageActivity_ViewBinding(final OpenSavedImageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and type-checks in one step, and throws if R.id.viewpager is
    // missing or is not a ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.layput_share_img, "method 'onClick'");
    // The activity has no field for this view or the back view, so these private references are
    // the only way unbind can reach them.
    layputShareImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views call the same onClick, which must tell them apart by the view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_back_open, "method 'onClick'");
    layoutBackOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenSavedImageActivity target = this.target;
    // Calling unbind twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's viewPager reads as null.
    target.viewPager = null;

    layputShareImgView.setOnClickListener(null);
    layputShareImgView = null;
    layoutBackOpenView.setOnClickListener(null);
    layoutBackOpenView = null;
  }
}
