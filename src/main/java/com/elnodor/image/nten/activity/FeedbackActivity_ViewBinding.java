package com.elnodor.image.nten.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.gnnghson.puoyiakt.iitgi.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Holds the submit view for as long as the binding exists.
   */
  private View submitButton;

  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    target.etContent = c_2.c(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.topBar = c_2.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.bannerView = c_2.c(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    submitButton = c_2.b(source, R.id.btnSubmit, "method 'onViewClick'");
    // Every click is routed to onViewClick, which checks the id. Any button wired here also needs
    // its own branch there.
    submitButton.setOnClickListener(new b_2() {
      @Override
      public void a(View view) {
        target.onViewClick(view);
      }
    });
  }
}
