/*
 * Binds each DataModel from the given list to an item_more row. The image from getImg loads
 * through Glide with ic_empty shown until it arrives, and title and type fill their text views.
 */
package com.elnodor.image.nten.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gnnghson.puoyiakt.iitgi.R;
import com.elnodor.image.nten.entity.DataModel;

import java.util.List;

//更多
public class MoreAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public MoreAdapter(List<DataModel> data) {
        super(R.layout.item_more, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        RequestBuilder<Drawable> listener = Glide.with(getContext())
                .load(item.getImg())
                .placeholder(R.mipmap.ic_empty);
        ImageView view = holder.findView(R.id.img);
        listener.into(view);

        holder.setText(R.id.title, item.getTitle());
        holder.setText(R.id.type, item.getType());
    }
}
