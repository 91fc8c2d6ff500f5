/*
 * Binds SavedImageActivity to its layout. imgSaved is only looked up and stored. Each of the eight
 * layouts (back, home and six share targets) is stored into a typed field of the activity and
 * given a debouncing listener that forwards to the one OnClick, which must therefore branch on the
 * view it receives. The private view fields exist so unbind can detach those eight listeners.
 * unbind nulls all nine activity fields and throws if called a second time.
 */
package shiv.squareimage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds SavedImageActivity's image, back, home and share layouts into its fields and sends the
 * layouts' clicks to target.OnClick.
 */
public class SavedImageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind, and acts as the flag that bindings are live.
   */
  private SavedImageActivity target;

  /**
   * One private reference per clickable layout; imgSaved has none because it gets no listener.
   */
  private View layoutBackSavedView;

  private View layoutHomeView;

  private View layoutShareInstagramView;

  private View layoutShareFacebookView;

  private View layoutShareTwitterView;

  private View layoutShareWhatsappView;

  private View layoutShareMessengerView;

  private View layoutShareOtherView;

  @UiThread
  public SavedImageActivity_ViewBinding(SavedImageActivity target) {
    // Looks up ids in the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SavedImageActivity_ViewBinding(final SavedImageActivity target, View source) {
    this.target = target;

    View view;
    // The saved image is only type-checked and stored; it gets no click listener.
    target.imgSaved = Utils.findRequiredViewAsType(source, R.id.img_saved, "field 'imgSaved'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_back_saved, "field 'layoutBackSaved' and method 'OnClick'");
    // castView throws unless the view is a RelativeLayout. Back and home are expected as
    // RelativeLayout and the share rows as LinearLayout, so if the XML type of one of these
    // changes, the class here and the activity's field must change with it.
    target.layoutBackSaved = Utils.castView(view, R.id.layout_back_saved, "field 'layoutBackSaved'", RelativeLayout.class);
    layoutBackSavedView = view;
    // Each anonymous listener captures target, so the view keeps the activity reachable until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_home, "field 'layoutHome' and method 'OnClick'");
    target.layoutHome = Utils.castView(view, R.id.layout_home, "field 'layoutHome'", RelativeLayout.class);
    layoutHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The six share layouts repeat the same four steps, each expecting a LinearLayout.
    view = Utils.findRequiredView(source, R.id.layout_share_instagram, "field 'layoutShareInstagram' and method 'OnClick'");
    target.layoutShareInstagram = Utils.castView(view, R.id.layout_share_instagram, "field 'layoutShareInstagram'", LinearLayout.class);
    layoutShareInstagramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_share_facebook, "field 'layoutShareFacebook' and method 'OnClick'");
    target.layoutShareFacebook = Utils.castView(view, R.id.layout_share_facebook, "field 'layoutShareFacebook'", LinearLayout.class);
    layoutShareFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_share_twitter, "field 'layoutShareTwitter' and method 'OnClick'");
    target.layoutShareTwitter = Utils.castView(view, R.id.layout_share_twitter, "field 'layoutShareTwitter'", LinearLayout.class);
    layoutShareTwitterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_share_whatsapp, "field 'layoutShareWhatsApp' and method 'OnClick'");
    target.layoutShareWhatsApp = Utils.castView(view, R.id.layout_share_whatsapp, "field 'layoutShareWhatsApp'", LinearLayout.class);
    layoutShareWhatsappView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_share_messenger, "field 'layoutShareMessenger' and method 'OnClick'");
    target.layoutShareMessenger = Utils.castView(view, R.id.layout_share_messenger, "field 'layoutShareMessenger'", LinearLayout.class);
    layoutShareMessengerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_share_other, "field 'layoutShareOther' and method 'OnClick'");
    target.layoutShareOther = Utils.castView(view, R.id.layout_share_other, "field 'layoutShareOther'", LinearLayout.class);
    layoutShareOtherView = view;
    // Eight listeners are installed in total, and under the shared debounce only one click among
    // them is handled before clicks are re-enabled.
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
    SavedImageActivity target = this.target;
    // target doubles as the bound state, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, all nine of the activity's bound fields read as null.
    target.imgSaved = null;
    target.layoutBackSaved = null;
    target.layoutHome = null;
    target.layoutShareInstagram = null;
    target.layoutShareFacebook = null;
    target.layoutShareTwitter = null;
    target.layoutShareWhatsApp = null;
    target.layoutShareMessenger = null;
    target.layoutShareOther = null;

    // Listeners are removed through the views kept here, since the activity's own fields were just
    // cleared.
    layoutBackSavedView.setOnClickListener(null);
    layoutBackSavedView = null;
    layoutHomeView.setOnClickListener(null);
    layoutHomeView = null;
    layoutShareInstagramView.setOnClickListener(null);
    layoutShareInstagramView = null;
    layoutShareFacebookView.setOnClickListener(null);
    layoutShareFacebookView = null;
    layoutShareTwitterView.setOnClickListener(null);
    layoutShareTwitterView = null;
    layoutShareWhatsappView.setOnClickListener(null);
    layoutShareWhatsappView = null;
    layoutShareMessengerView.setOnClickListener(null);
    layoutShareMessengerView = null;
    layoutShareOtherView.setOnClickListener(null);
    layoutShareOtherView = null;
  }
}
