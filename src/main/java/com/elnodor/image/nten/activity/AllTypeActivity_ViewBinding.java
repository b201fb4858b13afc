package com.elnodor.image.nten.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.gnnghson.puoyiakt.iitgi.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Layout ids differ from field names, for example list goes to tabList and topbar goes to topBar.
 * Renaming an id means changing it here too.
 */
public class AllTypeActivity_ViewBinding implements Unbinder {
  public AllTypeActivity_ViewBinding(AllTypeActivity target, View source) {
    target.tabList = c_2.c(source, R.id.list, "field 'tabList'", RecyclerView.class);
    target.topBar = c_2.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.bannerView = c_2.c(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }
}
