/*
 * Binds DataModel items to item_tab3 rows, loading getImg through Glide with the launcher icon as
 * placeholder and setting the title text.
 */
package com.elnodor.image.nten.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gnnghson.puoyiakt.iitgi.R;
import com.elnodor.image.nten.data.DataSource;
import com.elnodor.image.nten.entity.DataModel;

//tab3
public class Tab3Adapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public Tab3Adapter() {
        // Rows come from DataSource.loadDataModels when the adapter is built, so callers need not
        // supply any data.
        super(R.layout.item_tab3, DataSource.loadDataModels());
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        RequestBuilder<Drawable> listener = Glide.with(getContext())
                .load(item.getImg())
                .placeholder(R.mipmap.ic_launcher);
        ImageView view = holder.findView(R.id.img);
        listener.into(view);

        holder.setText(R.id.title, item.getTitle());
    }

}
