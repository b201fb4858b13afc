/*
 * Binds the top bar, web view and banner container of the article screen from its layout and nulls
 * them on unbind. A missing id or a wrong view type makes the constructor throw, with the field
 * name in the message.
 */
package com.elnodor.image.nten.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gnnghson.puoyiakt.iitgi.R;
import com.elnodor.image.nten.view.ProgressWebView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
  private ArticleDetailActivity target;

  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View source) {
    this.target = target;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    target.topBar = null;
    target.webView = null;
    target.bannerView = null;
  }
}
