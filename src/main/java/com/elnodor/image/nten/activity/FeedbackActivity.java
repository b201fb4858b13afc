/*
 * Shows a text box with a submit button. Submitting non-blank text shows a success toast and
 * closes the screen, while blank text only shows a warning toast. The click on btnSubmit is wired
 * by the generated binding, not by init.
 */
package com.elnodor.image.nten.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gnnghson.puoyiakt.iitgi.R;
import com.elnodor.image.nten.ads.BaseAdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity extends BaseAdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void init() {
        topBar.setTitle("问题反馈");
        // The back button uses a custom white icon with QMUI's left-back id.
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.qmui_topbar_item_left_back).setOnClickListener(this::onBackClick);

        showFullScreenAndBanners(bannerView, (ViewGroup) findViewById(R.id.bannerView2));

    }

    private void onBackClick(View view) {
        finish();
    }


    @OnClick
    public void onViewClick(View view) {
        if (view.getId() == R.id.btnSubmit) {
            // Because of the trim, text made only of spaces or line breaks counts as empty.
            String content = etContent.getText().toString().trim();
            if (content.isEmpty()) {
                Toast.makeText(activity, "未输入内容", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }
}
