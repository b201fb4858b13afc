/*
 * Main screen: four fragments in a pager that cannot be swiped, switched only by four bottom
 * buttons. init turns screening discovery off, builds the pages, sets up ads, marks the first
 * button selected and registers with App so an open device list dialog refreshes when devices
 * change. onClick keeps one selected button matched to the pager page. onDestroy resets App's
 * connection flag, disconnects the screening service and clears the listener.
 */
package com.elnodor.image.nten;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.gnnghson.puoyiakt.iitgi.R;
import com.elnodor.image.nten.ads.AdConfig;
import com.elnodor.image.nten.ads.BaseAdActivity;
import com.elnodor.image.nten.ads.FullScreenAdManager;
import com.elnodor.image.nten.base.BaseFragment;
import com.elnodor.image.nten.fragment.HomeFragment;
import com.elnodor.image.nten.fragment.KnowledgeFragment;
import com.elnodor.image.nten.fragment.MovieFragment;
import com.elnodor.image.nten.fragment.SettingFragment;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.toupin.lib.screening.ScreeningManager;
import com.toupin.lib.screening.listener.DeviceListListener;
import com.toupin.lib.screening.model.ScreenDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends BaseAdActivity {

    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.qib1)
    QMUIAlphaImageButton qib1;
    @BindView(R.id.qib2)
    QMUIAlphaImageButton qib2;
    @BindView(R.id.qib3)
    QMUIAlphaImageButton qib3;
    @BindView(R.id.qib4)
    QMUIAlphaImageButton qib4;
    private QMUIAlphaImageButton selectedButton;

    /**
     * Order fixes page indices: 0 home, 1 movie, 2 knowledge, 3 setting, which onClick relies on.
     */
    private ArrayList<BaseFragment> fragments;

    public MainActivity() {
        new HashMap<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        // 设置动画
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        ScreeningManager.setDiscoveryEnabled(false);

        initFragments();
        setupBanner();

        // Matches the pager's initial page 0; selectedButton must be set before any click because
        // onClick deselects it first.
        qib1.setSelected(true);
        selectedButton = qib1;

        App.getInstance().setDeviceListener(new DeviceListListener() {
            @Override
            public void onDeviceListChanged(List<ScreenDevice> list) {
                // Refreshes the dialog only when it exists and is showing; otherwise the change is
                // ignored here.
                if (deviceListDialog != null && deviceListDialog.isShow()) {
                    deviceListDialog.setNewInstance();
                }
            }
        });
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new MovieFragment());
        fragments.add(new KnowledgeFragment());
        fragments.add(new SettingFragment());

        // Swiping is turned off, so page changes come only from the button handler and the
        // selected button stays in step with the page.
        viewPager.setAdapter(new FragmentsPagerAdapter(getSupportFragmentManager(), fragments));
        // 禁止滑动
        viewPager.setSwipeable(false);
    }

    private void setupBanner() {
        // With ads disabled nothing is loaded, neither the full-screen video nor the banner.
        if (AdConfig.adDisabled) {
            return;
        } else if (AdConfig.adMode == 2) {
            FullScreenAdManager fullScreenAdManager = FullScreenAdManager.getInstance();
            fullScreenAdManager.setActivity(this);
            fullScreenAdManager.loadFullScreenVideo(false);
        }
        showAdsOnInterval(bannerView);
    }

    @OnClick
    public void onClick(View view) {
        // The previous button is deselected before the switch, so an id outside the four cases
        // leaves no button selected and the page unchanged.
        selectedButton.setSelected(false);
        switch (view.getId()) {
            case R.id.qib1:
                qib1.setSelected(true);
                selectedButton = qib1;
                viewPager.setCurrentItem(0);
                break;
            case R.id.qib2:
                qib2.setSelected(true);
                selectedButton = qib2;
                viewPager.setCurrentItem(1);
                break;
            case R.id.qib3:
                qib3.setSelected(true);
                selectedButton = qib3;
                viewPager.setCurrentItem(2);
                break;
            case R.id.qib4:
                qib4.setSelected(true);
                selectedButton = qib4;
                viewPager.setCurrentItem(3);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the flag forces connectScreening to reconnect the service next time, and
        // removing the listener stops App from holding this activity.
        App.getInstance().connected = false;
        ScreeningManager.getInstance().disconnect();
        App.getInstance().setDeviceListener(null);
    }

    /**
     * Returns the fragment instances from the list unchanged, so getCount and the valid positions
     * follow its size.
     */
    private class FragmentsPagerAdapter extends FragmentPagerAdapter {

        private List<BaseFragment> fragments;

        public FragmentsPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

}
