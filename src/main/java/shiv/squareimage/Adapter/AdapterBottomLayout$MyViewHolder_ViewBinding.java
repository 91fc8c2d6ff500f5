/*
 * Binds the icon, label and container views of a bottom-bar holder from its inflated item and
 * nulls all three on unbind. After unbind the binding no longer holds the holder, and a second
 * unbind throws.
 */
package shiv.squareimage.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import shiv.squareimage.R;

public class AdapterBottomLayout$MyViewHolder_ViewBinding implements Unbinder {
  private AdapterBottomLayout.MyViewHolder target;

  @UiThread
  public AdapterBottomLayout$MyViewHolder_ViewBinding(AdapterBottomLayout.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, naming the field
    // in the error.
    target.imgBottomLayout = Utils.findRequiredViewAsType(source, R.id.img_bottom_layout, "field 'imgBottomLayout'", ImageView.class);
    target.txtBottomLayout = Utils.findRequiredViewAsType(source, R.id.txt_bottom_layout, "field 'txtBottomLayout'", TextView.class);
    target.layoutMainBottom = Utils.findRequiredViewAsType(source, R.id.layout_main_bottom, "field 'layoutMainBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterBottomLayout.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBottomLayout = null;
    target.txtBottomLayout = null;
    target.layoutMainBottom = null;
  }
}
