/*
 * Binds SettingActivity's five rows. Each id is looked up in source, cast to RelativeLayout into
 * the activity's field, kept here and given a debouncing listener that forwards to target.OnClick.
 * unbind undoes all five bindings in one pass and may run only once.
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
 * Binds SettingActivity's rows into its fields and sends their clicks to target.OnClick.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and is the only record that binding is still live.
   */
  private SettingActivity target;

  /**
   * Private view references exist only so unbind can detach the listeners after the activity's
   * fields are cleared.
   */
  private View layoutBackSettingView;

  private View layoutFeedbackView;

  private View layoutReviewAppView;

  private View layoutShareAppView;

  private View layoutContactUsView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches the decor view, so the content view must already be inflated or findRequiredView
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The id is layout_back_setting but the activity field is layoutBack, so search by the id when
    // renaming either.
    view = Utils.findRequiredView(source, R.id.layout_back_setting, "field 'layoutBack' and method 'OnClick'");
    // castView throws, naming the field in its message, if the view in the XML is not a
    // RelativeLayout.
    target.layoutBack = Utils.castView(view, R.id.layout_back_setting, "field 'layoutBack'", RelativeLayout.class);
    layoutBackSettingView = view;
    // The anonymous listener holds target, keeping the activity reachable from the view until
    // unbind sets the listener to null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five rows call the same OnClick, which must tell the rows apart by the view passed
        // in.
        target.OnClick(p0);
      }
    });
    // The feedback, review, share and contact rows repeat the same four steps as the back row.
    view = Utils.findRequiredView(source, R.id.layout_feedback, "field 'layoutFeedback' and method 'OnClick'");
    target.layoutFeedback = Utils.castView(view, R.id.layout_feedback, "field 'layoutFeedback'", RelativeLayout.class);
    layoutFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_review_app, "field 'layoutReviewApp' and method 'OnClick'");
    target.layoutReviewApp = Utils.castView(view, R.id.layout_review_app, "field 'layoutReviewApp'", RelativeLayout.class);
    layoutReviewAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_share_app, "field 'layoutShareApp' and method 'OnClick'");
    target.layoutShareApp = Utils.castView(view, R.id.layout_share_app, "field 'layoutShareApp'", RelativeLayout.class);
    layoutShareAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_contact_us, "field 'layoutContactUs' and method 'OnClick'");
    target.layoutContactUs = Utils.castView(view, R.id.layout_contact_us, "field 'layoutContactUs'", RelativeLayout.class);
    layoutContactUsView = view;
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
    SettingActivity target = this.target;
    // A repeated unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's five row fields read as null.
    target.layoutBack = null;
    target.layoutFeedback = null;
    target.layoutReviewApp = null;
    target.layoutShareApp = null;
    target.layoutContactUs = null;

    // Listener removal goes through the views kept here, because the activity's fields have just
    // been nulled.
    layoutBackSettingView.setOnClickListener(null);
    layoutBackSettingView = null;
    layoutFeedbackView.setOnClickListener(null);
    layoutFeedbackView = null;
    layoutReviewAppView.setOnClickListener(null);
    layoutReviewAppView = null;
    layoutShareAppView.setOnClickListener(null);
    layoutShareAppView = null;
    layoutContactUsView.setOnClickListener(null);
    layoutContactUsView = null;
  }
}
