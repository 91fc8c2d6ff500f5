/*
 * Connects a PhotoEditActivity to its layout. The constructor looks up each required view by id
 * and stores it in the activity's fields. Six of those views also get click listeners, and all of
 * them forward to the activity's single OnClick(View) handler, which tells them apart by the
 * tapped view. The binder keeps its own references to those six views so that unbind() can later
 * detach their listeners. Construct it once, after the layout is set, then call unbind at most
 * once, because a second call throws.
 */
package shiv.squareimage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd.ShadowLayout;

public class PhotoEditActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind() sets it to null, which is how a repeated unbind
   * is detected.
   */
  private PhotoEditActivity target;

  /**
   * Kept apart from the activity's field so that unbind() can still remove this view's listener
   * after the activity's fields are cleared. The other five ...View fields serve the same role.
   */
  private View layoutBackEditView;

  private View layoutSaveImageView;

  private View layoutShapeFullSizeView;

  private View layoutShapeCenterView;

  private View layoutShapeShadowView;

  private View layoutShapeRoundView;

  @UiThread
  public PhotoEditActivity_ViewBinding(PhotoEditActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found. The content view must already be set, or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoEditActivity_ViewBinding(final PhotoEditActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing from the layout or the view is
    // not of the given class, and the quoted field name appears in the error. A layout change that
    // drops or retypes one of these views therefore fails at bind time, not later as a null.
    target.cardViewBottomMenu = Utils.findRequiredViewAsType(source, R.id.card_view_bottom_menu, "field 'cardViewBottomMenu'", CardView.class);
    target.imgBackgroundBlur = Utils.findRequiredViewAsType(source, R.id.img_background_blur, "field 'imgBackgroundBlur'", ImageView.class);
    target.imgZoomMoveAuto = Utils.findRequiredViewAsType(source, R.id.img_zoom_move_auto, "field 'imgZoomMoveAuto'", ImageView.class);
    target.imgZoomMoveManual = Utils.findRequiredViewAsType(source, R.id.img_zoom_move_manual, "field 'imgZoomMoveManual'", ImageView.class);
    target.imgShadow = Utils.findRequiredViewAsType(source, R.id.img_shadow, "field 'imgShadow'", ImageView.class);
    target.layoutMainImage = Utils.findRequiredViewAsType(source, R.id.layout_main_image, "field 'layoutMainImage'", RelativeLayout.class);
    target.layoutOpenImageShape = Utils.findRequiredViewAsType(source, R.id.layout_open_image_shape, "field 'layoutOpenImageShape'", RelativeLayout.class);
    target.layoutOpenSeekbarBlur = Utils.findRequiredViewAsType(source, R.id.laytout_open_seekbar_blur, "field 'layoutOpenSeekbarBlur'", RelativeLayout.class);
    target.layoutOpenImageBackground = Utils.findRequiredViewAsType(source, R.id.layout_open_image_background, "field 'layoutOpenImageBackground'", RelativeLayout.class);
    // Views that are both a field and a click target are first found untyped. The same View can
    // then be cast for the field and also kept for the listener, and the description string names
    // both uses.
    view = Utils.findRequiredView(source, R.id.layout_back_edit, "field 'layoutBack' and method 'OnClick'");
    target.layoutBack = Utils.castView(view, R.id.layout_back_edit, "field 'layoutBack'", RelativeLayout.class);
    layoutBackEditView = view;
    // The debouncing listener ignores further taps that arrive before the current one has been
    // handled, so one tap reaches OnClick once. p0 is the tapped view, which OnClick switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_save_image, "field 'layoutSaveImage' and method 'OnClick'");
    target.layoutSaveImage = Utils.castView(view, R.id.layout_save_image, "field 'layoutSaveImage'", RelativeLayout.class);
    layoutSaveImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_shape_full_size, "field 'layoutShapeFullSize' and method 'OnClick'");
    target.layoutShapeFullSize = Utils.castView(view, R.id.layout_shape_full_size, "field 'layoutShapeFullSize'", LinearLayout.class);
    layoutShapeFullSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_shape_center, "field 'layoutShapeCenter' and method 'OnClick'");
    target.layoutShapeCenter = Utils.castView(view, R.id.layout_shape_center, "field 'layoutShapeCenter'", LinearLayout.class);
    layoutShapeCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_shape_shadow, "field 'layoutShapeShadow' and method 'OnClick'");
    target.layoutShapeShadow = Utils.castView(view, R.id.layout_shape_shadow, "field 'layoutShapeShadow'", LinearLayout.class);
    layoutShapeShadowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_shape_round, "field 'layoutShapeRound' and method 'OnClick'");
    target.layoutShapeRound = Utils.castView(view, R.id.layout_shape_round, "field 'layoutShapeRound'", LinearLayout.class);
    layoutShapeRoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The seek bar, both recycler views and the shadow layout are only assigned here; this binder
    // attaches no listeners to them.
    target.seekBarBlurImage = Utils.findRequiredViewAsType(source, R.id.seekbar_blur_image, "field 'seekBarBlurImage'", SeekBar.class);
    target.recyclerBottomLayout = Utils.findRequiredViewAsType(source, R.id.recycler_bottom_layout, "field 'recyclerBottomLayout'", RecyclerView.class);
    target.recyclerBackgroundData = Utils.findRequiredViewAsType(source, R.id.recycler_background_data, "field 'recyclerBackgroundData'", RecyclerView.class);
    target.shadowLayoutImage = Utils.findRequiredViewAsType(source, R.id.shadow_layout_image, "field 'shadowLayoutImage'", ShadowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling the field means a second call finds null and throws below
    // instead of clearing again.
    PhotoEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to the view tree.
    target.cardViewBottomMenu = null;
    target.imgBackgroundBlur = null;
    target.imgZoomMoveAuto = null;
    target.imgZoomMoveManual = null;
    target.imgShadow = null;
    target.layoutMainImage = null;
    target.layoutOpenImageShape = null;
    target.layoutOpenSeekbarBlur = null;
    target.layoutOpenImageBackground = null;
    target.layoutBack = null;
    target.layoutSaveImage = null;
    target.layoutShapeFullSize = null;
    target.layoutShapeCenter = null;
    target.layoutShapeShadow = null;
    target.layoutShapeRound = null;
    target.seekBarBlurImage = null;
    target.recyclerBottomLayout = null;
    target.recyclerBackgroundData = null;
    target.shadowLayoutImage = null;

    // Removing each listener cuts the link from the view back to the anonymous listener, which
    // captured the activity as target. The binder's own reference is then dropped too.
    layoutBackEditView.setOnClickListener(null);
    layoutBackEditView = null;
    layoutSaveImageView.setOnClickListener(null);
    layoutSaveImageView = null;
    layoutShapeFullSizeView.setOnClickListener(null);
    layoutShapeFullSizeView = null;
    layoutShapeCenterView.setOnClickListener(null);
    layoutShapeCenterView = null;
    layoutShapeShadowView.setOnClickListener(null);
    layoutShapeShadowView = null;
    layoutShapeRoundView.setOnClickListener(null);
    layoutShapeRoundView = null;
  }
}
