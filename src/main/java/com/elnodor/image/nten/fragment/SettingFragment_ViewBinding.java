/*
 * Binds SettingFragment's views and routes clicks on four of them to viewClick through debouncing
 * listeners. It keeps each clicked view so that unbind can detach its listener and clear the
 * fragment's fields. unbind may be called only once.
 */
package com.elnodor.image.nten.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gnnghson.puoyiakt.iitgi.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind sees null and throws.
   */
  private SettingFragment target;

  private View noticeView;

  private View feedbackView;

  private View policyView;

  private View privacyView;

  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted text names the field in that error.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    // The notice view is both a field and a click target, so it is found once and then cast. The
    // description names both uses for errors.
    view = Utils.findRequiredView(source, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
    target.qib_user_notice = Utils.castView(view, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
    noticeView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap runs viewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback, "method 'viewClick'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.policy, "method 'viewClick'");
    policyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutPrivacy, "method 'viewClick'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    // Guards against a repeated unbind, which would otherwise dereference views already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the binding no longer holds the fragment even while the rest
    // of unbind runs.
    this.target = null;

    target.topBar = null;
    target.qib_user_notice = null;

    // Removing each listener drops the anonymous listener's reference to the fragment before the
    // view reference is released.
    noticeView.setOnClickListener(null);
    noticeView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    policyView.setOnClickListener(null);
    policyView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
