package com.elnodor.image.nten.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gnnghson.puoyiakt.iitgi.R;
import com.elnodor.image.nten.adapter.MoreAdapter;
import com.elnodor.image.nten.ads.BaseAdActivity;
import com.elnodor.image.nten.data.DatabaseHelper;
import com.elnodor.image.nten.decoration.GridSpacingItemDecoration;
import com.elnodor.image.nten.entity.DataModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

public class ShowActivity extends BaseAdActivity {
    @BindView
    RecyclerView list1;
    @BindView
    QMUITopBarLayout topBar;
    @BindView
    FrameLayout bannerView;

    private MoreAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show;
    }


    @Override
    protected void init() {
        topBar.q().setOnClickListener(this::onBackClick);
        adapter = new MoreAdapter(null);
        list1.setLayoutManager(new GridLayoutManager(activity, 3));
        list1.k(new GridSpacingItemDecoration(3, e.h.a.o.e_2.a(activity, 14), e.h.a.o.e_2.a(activity, 13)));
        List<DataModel> dataList = DatabaseHelper.queryFilms(62, 30);
        adapter.setNewInstance(dataList);
        list1.setAdapter(adapter);
        adapter.setOnItemClickListener(new com.chad.library.c.a.g.d_2() {
            @Override
            public void b(com.chad.library.c.a.a<?, ?> adapter, View view, int position) {
                DataModel model = (DataModel) ShowActivity.this.adapter.getItem(position);
                ArticleDetailActivity.start2(activity, model, 1);
            }
        });
        View adView = findViewById(R.id.bannerView2);
        showAdBanner(bannerView, (ViewGroup) adView);
    }

    private void onBackClick(View view) {
        finish();
    }

    public static void start(Context context, int chatId) {
        Intent intent = new Intent(context, ShowActivity.class);
        intent.putExtra("type", chatId);
        context.startActivity(intent);
    }

}
