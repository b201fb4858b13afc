/*
 * First screen. It shows the privacy dialog when PrivacyDialog reports it is needed and moves on
 * to LauncherActivity only after the user accepts; on refusal it just finishes. When no dialog is
 * shown, LauncherActivity opens at once, and in each path that moves on, this screen finishes.
 */
package com.elnodor.image.nten.activity;

import com.gnnghson.puoyiakt.iitgi.R;
import com.elnodor.image.nten.base.BaseActivity;
import com.elnodor.image.nten.view.PrivacyDialog;

import kotlin.Pair;
import org.jetbrains.anko.internals.AnkoInternals;

public final class StartActivity extends BaseActivity {


   @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void init() {
        //设置隐私弹窗
        if (PrivacyDialog.showPrivacy(this, new PrivacyDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
               // An empty Pair array means LauncherActivity starts with no extras.
               AnkoInternals.internalStartActivity(StartActivity.this, LauncherActivity.class, new Pair[0]);
               finish();

            }

            @Override
            public void onNegativeClick() {
                finish();
            }
        })) {
            return;
        }

        AnkoInternals.internalStartActivity(this, LauncherActivity.class, new Pair[0]);
        finish();
    }


}
