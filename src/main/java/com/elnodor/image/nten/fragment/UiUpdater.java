/*
 * Runs on the UI thread after DataLoader's queries. It replaces the data of the top and bottom
 * adapters, then shows the first featured item's image, title and description. It attaches image,
 * title and description click listeners that all open that item with mode 1. It reaches the
 * fragment and its views through the loader.
 */
package com.elnodor.image.nten.fragment;

import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gnnghson.puoyiakt.iitgi.R;
import com.elnodor.image.nten.ViewIds;
import com.elnodor.image.nten.entity.DataModel;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.util.List;

public final class UiUpdater implements Runnable {
    /**
     * The loader is kept so that this updater and the listeners it creates can reach the fragment.
     */
    final DataLoader loader;
    final  List topItems;
    final  List bottomItems;
    final  List featuredItems;

    public UiUpdater( DataLoader loader, List topItems, List bottomItems, List featuredItems) {
        this.loader = loader;
        this.topItems = topItems;
        this.bottomItems = bottomItems;
        this.featuredItems = featuredItems;
    }

    @Override
    public final void run() {
        // A null adapter is skipped, and that list's rows are simply not shown.
        BaseQuickAdapter adapter = MovieFragment.getTopAdapter(this.loader.fragment);
        if (adapter != null) {
            // setNewInstance swaps in the given list as the adapter's data and redraws it,
            // replacing any earlier rows.
            adapter.setNewInstance(this.topItems);
        }

        adapter = MovieFragment.getBottomAdapter(this.loader.fragment);
        if (adapter != null) {
            adapter.setNewInstance(this.bottomItems);
        }



        // With no featured row, as when the database could not be opened, the featured views stay
        // as they are.
        if (this.featuredItems.isEmpty()) return;
        // Only the first element is used. The loader asks for a single featured row.
        DataModel model =  (DataModel)this.featuredItems.get(0);
        // The launcher icon is shown as a placeholder until the image loads, and stays if loading
        // fails.
        RequestBuilder requestBuilder = Glide.with(MovieFragment.getContext(loader.fragment)).load(model.getImg()).placeholder(R.mipmap.ic_launcher);
        QMUIRadiusImageView2 imageView = (QMUIRadiusImageView2) this.loader.fragment.findCachedView(ViewIds.image);
        requestBuilder.into(imageView);
        TextView titleView = (TextView)this.loader.fragment.findCachedView(ViewIds.title);
        titleView.setText(model.getTitle());
        TextView miaoshuView = (TextView)this.loader.fragment.findCachedView(ViewIds.miaoshu);
        miaoshuView.setText(model.getMiaoshu());
        // All three listeners receive the same model and this updater, so any of the three views
        // opens the same article.
        imageView.setOnClickListener(new ImageClickListener(model, this));
        titleView.setOnClickListener(new TitleClickListener(model, this));
        miaoshuView.setOnClickListener(new DescClickListener(model, this));
    }
}
