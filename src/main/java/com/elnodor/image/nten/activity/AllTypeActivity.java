/*
 * Shows every tab from TabModel.getData() as a two-column grid under a titled top bar with a back
 * button. Tapping a tab opens ShowActivity at that tab's position. init uses the ButterKnife-bound
 * fields, so they must be set before it runs, and it ends by passing both banner containers to
 * showFullScreenAndBanners.
 */
package com.elnodor.image.nten.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.gnnghson.puoyiakt.iitgi.R;
import com.elnodor.image.nten.adapter.TabAdapter;
import com.elnodor.image.nten.ads.BaseAdActivity;
import com.elnodor.image.nten.decoration.GridSpacingItemDecoration;
import com.elnodor.image.nten.entity.TabModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AllTypeActivity extends BaseAdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.list)
    RecyclerView tabList;
    private TabAdapter tabAdapter;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show;
    }

    @Override
    protected void init() {
        topBar.setTitle("全部分类");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        // Two columns, matching the span count given to the spacing decoration on the next line,
        // so change both together.
        tabList.setLayoutManager(new GridLayoutManager(activity, 2));
        tabList.addItemDecoration(new GridSpacingItemDecoration(2, QMUIDisplayHelper.dp2px(activity, 10), QMUIDisplayHelper.dp2px(activity, 10)));

        tabAdapter = new TabAdapter(TabModel.getData());
        tabList.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener(this::onItemClick);

        showFullScreenAndBanners(bannerView, (ViewGroup) findViewById(R.id.bannerView2));
    }

    /**
     * The adapter position is passed on unchanged, so tab n in TabModel.getData() opens
     * ShowActivity with index n.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ShowActivity.start(activity, position);
    }

    private void onBackClick(View view) {
        finish();
    }
}
