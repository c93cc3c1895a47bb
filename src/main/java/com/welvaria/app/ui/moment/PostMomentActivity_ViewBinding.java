/*
 * Wires PostMomentActivity's view fields and click handlers to the views under a layout root, and
 * undoes that wiring in unbind. The constructor looks up each required view by id and stores typed
 * references on the activity. It also attaches debounced click listeners that forward to the
 * activity's methods. Views that only carry a listener are kept in this object's own fields.
 * unbind may run once, after which the activity's fields are null and every listener set here is
 * removed.
 */
package com.welvaria.app.ui.moment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvaria.app.R;
import com.welvaria.common.widget.expandview.ExpandableLayout;

public class PostMomentActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the bindings as already
   * released.
   */
  private PostMomentActivity target;

  /**
   * Kept so unbind can detach the click listeners; the activity has no field for any of these
   * views except the post button.
   */
  private View btnPostView;
  private View layoutTopicView;
  private View layoutNearbyView;
  private View layoutStoreView;
  private View ivCloseView;
  private View tvSaveView;
  private View tvDraftView;

  @UiThread
  public PostMomentActivity_ViewBinding(PostMomentActivity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's current content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostMomentActivity_ViewBinding(final PostMomentActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type; the quoted text
    // names the field in that failure message.
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);
    target.tvLoc = Utils.findRequiredViewAsType(source, R.id.tv_loc, "field 'tvLoc'", TextView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    target.rvMedia = Utils.findRequiredViewAsType(source, R.id.rv_media, "field 'rvMedia'", RecyclerView.class);
    // The post button is both a field and a click source, so it is found untyped first, kept for
    // unbind, and then cast for the field.
    View view = Utils.findRequiredView(source, R.id.btn_post, "field 'btnPost' and method 'postNote'");
    target.btnPost = Utils.castView(view, R.id.btn_post, "field 'btnPost'", Button.class);
    btnPostView = view;
    // Debounced so that a rapid second tap does not call postNote again straight away.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postNote();
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.cbXianYu = Utils.findRequiredViewAsType(source, R.id.cb_xian_yu, "field 'cbXianYu'", CheckBox.class);
    target.etWechatNo = Utils.findRequiredViewAsType(source, R.id.et_wechat_no, "field 'etWechatNo'", EditText.class);
    target.swHide = Utils.findRequiredViewAsType(source, R.id.sw_hide, "field 'swHide'", Switch.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.expandableLayout = Utils.findRequiredViewAsType(source, R.id.expandable_layout, "field 'expandableLayout'", ExpandableLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.layoutXianYu = Utils.findRequiredViewAsType(source, R.id.layout_xian_yu, "field 'layoutXianYu'", LinearLayout.class);
    // Topic, nearby and store all call onViewClicked with the clicked view, so the activity tells
    // them apart by id.
    view = Utils.findRequiredView(source, R.id.layout_topic, "method 'onViewClicked'");
    layoutTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_nearby, "method 'onViewClicked'");
    layoutNearbyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_store, "method 'onViewClicked'");
    layoutStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    // Save and draft both go to click with the view passed through, again leaving the activity to
    // branch on the id.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'click'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_draft, "method 'click'");
    tvDraftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PostMomentActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be released even if the activity object
    // lives on.
    target.tvTopic = null;
    target.tvLoc = null;
    target.tvStore = null;
    target.rvMedia = null;
    target.btnPost = null;
    target.etTitle = null;
    target.etContent = null;
    target.cbXianYu = null;
    target.etWechatNo = null;
    target.swHide = null;
    target.layoutBottom = null;
    target.expandableLayout = null;
    target.scrollView = null;
    target.layoutXianYu = null;

    // Listeners are removed as well because each anonymous listener holds the activity through
    // target.
    btnPostView.setOnClickListener(null);
    btnPostView = null;
    layoutTopicView.setOnClickListener(null);
    layoutTopicView = null;
    layoutNearbyView.setOnClickListener(null);
    layoutNearbyView = null;
    layoutStoreView.setOnClickListener(null);
    layoutStoreView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvDraftView.setOnClickListener(null);
    tvDraftView = null;
  }
}
