/*
 * Wires MainActivity to its layout once, in the constructor. Each of the three ids is looked up in
 * source, cast to RelativeLayout into the activity's field and kept here too. Each view also gets
 * a debouncing listener that forwards to target.OnClick. unbind reverses all of this and may run
 * only once. The one-argument constructor searches the activity's decor view, so the content view
 * must already be set.
 */
package shiv.squareimage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds MainActivity's three home buttons into its fields and sends their clicks to
 * target.OnClick.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and serves as the record that the bindings are live.
   */
  private MainActivity target;

  /**
   * Kept only so unbind can detach the listener without relying on the activity's field.
   */
  private View layoutSettingView;

  private View layoutGalleryMainView;

  private View layoutCameraMainView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view covers the whole window, so every id in the content layout can be found;
    // findRequiredView throws if an id is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception thrown when the id is missing or has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.layout_setting, "field 'layoutSetting' and method 'OnClick'");
    target.layoutSetting = Utils.castView(view, R.id.layout_setting, "field 'layoutSetting'", RelativeLayout.class);
    layoutSettingView = view;
    // The debounce guard is shared by every DebouncingOnClickListener, so a second click on any
    // bound view is dropped until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_gallery_main, "field 'layoutGalleryMain' and method 'OnClick'");
    target.layoutGalleryMain = Utils.castView(view, R.id.layout_gallery_main, "field 'layoutGalleryMain'", RelativeLayout.class);
    layoutGalleryMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_camera_main, "field 'layoutCameraMain' and method 'OnClick'");
    target.layoutCameraMain = Utils.castView(view, R.id.layout_camera_main, "field 'layoutCameraMain'", RelativeLayout.class);
    layoutCameraMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target being null is the only sign
    // that bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutGalleryMain = null;
    target.layoutCameraMain = null;
    target.layoutSetting = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    layoutSettingView.setOnClickListener(null);
    layoutSettingView = null;
    layoutGalleryMainView.setOnClickListener(null);
    layoutGalleryMainView = null;
    layoutCameraMainView.setOnClickListener(null);
    layoutCameraMainView = null;
  }
}
