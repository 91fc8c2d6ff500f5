/*
 * Wires the back view of a ViewSavedImageActivity. The view is found by id, its taps are
 * forwarded, debounced, to the activity's onClick, and unbind() detaches that listener once.
 */
package shiv.squareimage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ViewSavedImageActivity_ViewBinding implements Unbinder {
  private ViewSavedImageActivity target;

  private View layoutBackSavedImgView;

  @UiThread
  public ViewSavedImageActivity_ViewBinding(ViewSavedImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewSavedImageActivity_ViewBinding(final ViewSavedImageActivity target, View source) {
    this.target = target;

    View view;
    // This view is needed only as a click target, so the binder keeps it and assigns it to no
    // activity field.
    view = Utils.findRequiredView(source, R.id.layout_back_saved_img, "method 'onClick'");
    layoutBackSavedImgView = view;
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
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    layoutBackSavedImgView.setOnClickListener(null);
    layoutBackSavedImgView = null;
  }
}
