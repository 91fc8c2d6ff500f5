/*
 * Binds the holder's one image view from its inflated item view, and on unbind clears both that
 * field and the binding's link to the holder.
 */
package shiv.squareimage.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import shiv.squareimage.R;

public class AdapterBackgroundImageData$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is what the check in unbind tests.
   */
  private AdapterBackgroundImageData.MyViewHolder target;

  @UiThread
  public AdapterBackgroundImageData$MyViewHolder_ViewBinding(AdapterBackgroundImageData.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if the item layout lacks this id or the view there is not an ImageView; the quoted
    // string names the field in that error.
    target.imgBackgroundData = Utils.findRequiredViewAsType(source, R.id.img_background_data, "field 'imgBackgroundData'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterBackgroundImageData.MyViewHolder target = this.target;
    // A second unbind on the same binding fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackgroundData = null;
  }
}
