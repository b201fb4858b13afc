/*
 * Lists records from the local database in a three-column grid and opens ArticleDetailActivity for
 * the tapped item. It also hands two banner containers to the ad logic inherited from
 * BaseAdActivity. The list is read once in init with fixed query arguments.
 */
package com.elnodor.image.nten.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.gnnghson.puoyiakt.iitgi.R;
import com.elnodor.image.nten.adapter.MoreAdapter;
import com.elnodor.image.nten.ads.BaseAdActivity;
import com.elnodor.image.nten.data.DatabaseHelper;
import com.elnodor.image.nten.decoration.GridSpacingItemDecoration;
import com.elnodor.image.nten.entity.DataModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

public class ShowActivity extends BaseAdActivity {
    @BindView(R.id.list)
    RecyclerView list1;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private MoreAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show;
    }


    @Override
    protected void init() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        // The adapter starts empty; setNewInstance below supplies the data before the adapter is
        // attached to the list.
        adapter = new MoreAdapter(null);
        list1.setLayoutManager(new GridLayoutManager(activity, 3));
        list1.addItemDecoration(new GridSpacingItemDecoration(3, QMUIDisplayHelper.dp2px(activity, 14), QMUIDisplayHelper.dp2px(activity, 13)));
        List<DataModel> dataList = DatabaseHelper.queryFilms(62, 30);
        adapter.setNewInstance(dataList);
        list1.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The outer adapter field is named explicitly because the callback parameter of
                // the same name shadows it. The item is cast to DataModel.
                DataModel model = (DataModel) ShowActivity.this.adapter.getItem(position);
                ArticleDetailActivity.start(activity, model, 1);
            }
        });
        // bannerView2 is looked up directly rather than bound, and both containers go to
        // showFullScreenAndBanners in BaseAdActivity.
        View adView = findViewById(R.id.bannerView2);
        showFullScreenAndBanners(bannerView, (ViewGroup) adView);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * The chatId argument is stored under the "type" extra.
     */
    public static void start(Context context, int chatId) {
        Intent intent = new Intent(context, ShowActivity.class);
        intent.putExtra("type", chatId);
        context.startActivity(intent);
    }

}
