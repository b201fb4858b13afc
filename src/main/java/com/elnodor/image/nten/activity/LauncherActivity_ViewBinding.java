package com.elnodor.image.nten.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.gnnghson.puoyiakt.iitgi.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    target.mSplashContainer = c_2.c(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
  }
}
