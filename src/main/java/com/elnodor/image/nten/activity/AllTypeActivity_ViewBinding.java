/*
 * Fills the activity's three view fields from the inflated layout and clears them on unbind. Each
 * findRequiredViewAsType throws if the id is missing or the view has another type, and names the
 * field in the message.
 */
package com.elnodor.image.nten.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gnnghson.puoyiakt.iitgi.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AllTypeActivity_ViewBinding implements Unbinder {
  private AllTypeActivity target;

  /**
   * Runs once for the given root view, and target keeps the activity so unbind can reach the same
   * fields.
   */
  public AllTypeActivity_ViewBinding(AllTypeActivity target, View source) {
    this.target = target;
    target.tabList = Utils.findRequiredViewAsType(source, R.id.list, "field 'tabList'", RecyclerView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    target.tabList = null;
    target.topBar = null;
    target.bannerView = null;
  }
}
