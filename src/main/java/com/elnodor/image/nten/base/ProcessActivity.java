/*
 * Base for screens that process a media file. checkInputFile reads the input path from the intent
 * and closes the screen when the path is missing. createProgressCallback builds the editor
 * listener whose success and failure results run on the UI thread. Success rescans the file and
 * finishes; failure deletes it and stays open. requestStoragePermission hands startProcessing to
 * PermissionHelper.
 */
package com.elnodor.image.nten.base;

import android.text.TextUtils;
import android.widget.Toast;

import com.elnodor.image.nten.ads.BaseAdActivity;
import com.elnodor.image.nten.data.FileUtils;
import com.elnodor.image.nten.data.MediaQueryUtils;
import com.elnodor.image.nten.data.PermissionHelper;

import java.io.File;

import VideoHandle.OnEditorListener;

public abstract class ProcessActivity extends BaseAdActivity {
    protected String filePath;

    protected boolean checkInputFile() {
        // The path comes from the "paramsPath1" extra; a null, empty or nonexistent path toasts,
        // finishes the activity and returns false.
        filePath = getIntent().getStringExtra("paramsPath1");
        if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
            return true;
        } else {
            Toast.makeText(this, "视频错误或不存在！", Toast.LENGTH_SHORT).show();
            finish();
            return false;
        }
    }

    protected OnEditorListener createProgressCallback(final String path){
        return new OnEditorListener() {
            @Override
            public void onSuccess() {
                System.out.println("onSuccess: ");
                // runOnUiThread moves the handlers onto the main thread, whichever thread the
                // editor calls from.
                runOnUiThread(() -> handleSuccess(path));
            }
            @Override
            public void onFailure() {
                System.out.println("onFailure: ");
                runOnUiThread(() -> handleFailure(path));
            }
            @Override
            public void onProgress(float progress) {
                System.out.println("progress: "+progress);
            }
        };
    };
    private void handleFailure(String path) {
        dismissLoadingDialog();
        // The file at path is removed from both media store tables and from disk, so nothing
        // remains after a failure.
        MediaQueryUtils.deleteVideo(context, path);
        MediaQueryUtils.deleteImage(context, path);
        FileUtils.deleteFile(path);
        Toast.makeText(context, "处理失败，可能格式不支持或已处理过！", Toast.LENGTH_SHORT).show();
    }
    // 成功处理逻辑
    private void handleSuccess(String path) {
        dismissLoadingDialog();
        // Scanning makes the saved file visible to gallery apps before the screen closes.
        MediaQueryUtils.scanFile(context, path);
        Toast.makeText(context, "保存成功！可在系统相册查看~", Toast.LENGTH_SHORT).show();
        finish();
    }


    protected abstract void startProcessing();
    protected void requestStoragePermission() {
        // startProcessing is passed as the action for PermissionHelper to run for the all-files
        // storage permission.
        PermissionHelper.requestPermissions(
                this,
                this::startProcessing,
                "android.permission.MANAGE_EXTERNAL_STORAGE");
    }

}
