/*
 * Binds each TabModel from the given list to an item_tab row, loading an image through Glide with
 * ic_empty as placeholder and setting the title text.
 */
package com.elnodor.image.nten.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gnnghson.puoyiakt.iitgi.R;
import com.elnodor.image.nten.entity.TabModel;

import java.util.List;

public class TabAdapter extends BaseQuickAdapter<TabModel, BaseViewHolder> {
    public TabAdapter(List<TabModel> data) {
        super(R.layout.item_tab, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TabModel item) {
        // The image source is the title2 field, while the title field supplies the row text.
        RequestBuilder<Drawable> listener = Glide.with(getContext())
                .load(item.title2)
                .placeholder(R.mipmap.ic_empty);
        ImageView view = holder.getView(R.id.img);
        listener.into(view);
        holder.setText(R.id.title, item.title);
    }
}
