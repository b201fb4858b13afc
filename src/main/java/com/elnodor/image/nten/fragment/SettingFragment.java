/*
 * Settings tab. It sets the title, shows whether personalised ads are on through the notice icon,
 * and shows that icon only when the channel string resource equals "vivo". Clicks go to one
 * handler, viewClick, which opens feedback, opens the privacy page with argument 1 or 0, or flips
 * the personalised ads setting. The fields are filled by the generated binding and are null until
 * it runs.
 */
package com.elnodor.image.nten.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gnnghson.puoyiakt.iitgi.R;
import com.elnodor.image.nten.ads.AdSdkInitializer;
import com.elnodor.image.nten.activity.FeedbackActivity;
import com.elnodor.image.nten.activity.PrivacyActivity;
import com.elnodor.image.nten.base.BaseFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment extends BaseFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }


    @Override
    protected void initViews() {
        topBar.setTitle("我的");
        // The icon shows the stored setting each time the views are set up, so it matches the
        // setting even after a toggle made elsewhere.
        qib_user_notice.setImageResource(AdSdkInitializer.isPersonalAdsEnabled()
                ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close);
        // Calling equals on the literal gives false rather than throwing if the string is null.
        // When false, GONE removes the toggle from the layout.
        qib_user_notice.setVisibility("vivo".equals(getString(R.string.channel)) ? View.VISIBLE : View.GONE);
    }


    @OnClick({R.id.feedback, R.id.policy,R.id.layoutPrivacy,R.id.qib_user_notice})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.policy:
                // The policy row passes 1 and the privacy row passes 0, and PrivacyActivity
                // chooses the page from that number.
                PrivacyActivity.start(getContext(), 1);
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(getContext(), 0);
                break;
            case R.id.qib_user_notice: {
                // Each branch changes the icon and the stored setting together, so they stay in
                // step. A toast then confirms the new state.
                if (AdSdkInitializer.isPersonalAdsEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdSdkInitializer.setPersonalAdsEnabled(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdSdkInitializer.setPersonalAdsEnabled(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
            }
            break;
        }
    }
}
