/*
 * Base for the app's activities. onCreate sets the status bar mode, stores context and activity,
 * plays the opening animation and then calls initBeforeLayout, setContentView(getLayoutId()),
 * ButterKnife binding and init in that order. Shared helpers show loading and tip dialogs and the
 * device list popup. onActivityResult routes results to hooks that subclasses override, and
 * onDestroy removes any EventBus registration and cancels dialogs still held.
 */
package com.elnodor.image.nten.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.gnnghson.puoyiakt.iitgi.R;
import com.elnodor.image.nten.App;
import com.elnodor.image.nten.view.DeviceListDialog;
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public abstract class BaseActivity extends QMUIActivity {
    /**
     * Set again on every showDeviceList call, replacing any earlier dialog reference.
     */
    public DeviceListDialog deviceListDialog;
    protected BaseActivity activity;
    protected Context context;
    private QMUITipDialog loadingDialog;
    private QMUITipDialog progressDialog;


    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void onReturnFromSettings() {
        //需要实施的类重写此方法
    }

    protected void onSubActivityResult(int requestCode, int resultCode, Intent data) {
        //需要实施的类重写此方法，返回结果
    }

    protected abstract int getLayoutId();

    protected void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Returning true gives QMUI light status bar mode; subclasses return false to get dark mode.
     */
    protected boolean usesStatusBarTint() {
        return true;
    }

    protected void initBeforeLayout() {
        //在setContentView之前执行的代码
    }

    //显示投屏列表
    public void showDeviceList() {
        // A connection is started only when App reports it is not connected; the device list opens
        // either way.
        if (!App.getInstance().connected) {
            App.getInstance().connectScreening();
        }
        XPopup.Builder builder = new XPopup.Builder(context);
        builder.dismissOnBackPressed(true);
        deviceListDialog = new DeviceListDialog(activity);
        builder.asCustom(deviceListDialog);
        deviceListDialog.show();
    }

    protected void showLoadingDialog(String loadingHint) {
        // A loading dialog still showing is closed first, so only the newest is kept, and that
        // one is what dismissLoadingDialog and onDestroy close.
        dismissLoadingDialog();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(loadingHint);
        loadingDialog = builder.create();
        loadingDialog.show();
    }

    protected void showNonCancelableLoadingDialog(String loadingHint) {
        dismissLoadingDialog();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(loadingHint);
        // create(false) is the only difference from showLoadingDialog. The result is stored in
        // loadingDialog too, so dismissLoadingDialog and onDestroy close it.
        loadingDialog = builder.create(false);
        loadingDialog.show();
    }

    protected void showToastDialog(View view, String hint) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO);
        builder.setTipWord(hint);
        progressDialog = builder.create();
        // Shown now and closed 1000 ms later by a delayed post on view; dismissProgressDialog
        // skips the call if the dialog is no longer showing.
        progressDialog.show();
        //noinspection Convert2MethodRef
        view.postDelayed(() -> dismissProgressDialog(), 1000);
    }

    protected void handleSystemPermissionBack() {
        //各子类自行处理
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }


    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that back_enter and back_exit replace the default closing
        // animation.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    protected abstract void init();


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1025 goes to handleSystemPermissionBack; every other result goes to
        // onSubActivityResult for subclasses.
        if (requestCode == 1025) {
            handleSystemPermissionBack();
        } else {
            onSubActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (usesStatusBarTint()) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }

        // Both fields are set before initBeforeLayout and init, so subclasses can use them in
        // those hooks.
        context = this;
        activity = this;

        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        // Runs before the layout exists, so views can't be reached from this hook.
        initBeforeLayout();
        setContentView(getLayoutId());
        // Binding needs the layout set just above, and init comes after it so bound views are
        // ready to use.
        ButterKnife.bind(this);
        init();
    }


    @Override
    protected void onDestroy() {
        // A subclass that registered with EventBus is unregistered here, so it need not do so
        // itself.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();

        // Dialogs still held are cancelled and released so they don't outlive the activity.
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }
}
