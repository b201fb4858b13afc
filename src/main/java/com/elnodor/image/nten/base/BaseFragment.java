/*
 * Base for QMUI fragments. onCreateView stores activity and context, inflates getLayoutId, binds
 * ButterKnife and calls initViews. onViewCreated then runs initData only the first time for this
 * fragment instance. Request code 1025 is passed to handleSystemPermissionBack, and onDestroy
 * drops any EventBus registration and cancels held dialogs.
 */
package com.elnodor.image.nten.base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends QMUIFragment {
    protected Context context;
    protected FragmentActivity activity;
    private boolean isFirstShow = true;
    private QMUITipDialog loadingDialog;
    private QMUITipDialog progressDialog;

    @Override
    protected View onCreateView() {
        activity = getActivity();
        context = getContext();

        // With a null parent, layout_ attributes on the layout's root view are not applied.
        View view = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    protected void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        // isFirstShow stays false for this instance, so a recreated view gets initViews again but
        // not initData.
        if (isFirstShow) {
            initData();
            isFirstShow = false;
        }
    }

    protected abstract int getLayoutId();

    protected void initViews() {
    }

    protected void initData() {
    }

    protected void handleSystemPermissionBack() {
        //各子类自行处理
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code are ignored here.
        if (requestCode == 1025) {
            handleSystemPermissionBack();
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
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
