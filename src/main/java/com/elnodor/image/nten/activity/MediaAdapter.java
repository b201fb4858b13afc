/*
 * Binds each MediaModel to an item_audio row that shows its name and duration. It gives the
 * delete, play and rename icons listeners that call back into AudioTPActivity.
 */
package com.elnodor.image.nten.activity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gnnghson.puoyiakt.iitgi.R;
import com.elnodor.image.nten.entity.MediaModel;

public final class MediaAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<MediaModel, BaseViewHolder> {

    final AudioTPActivity activity;

    MediaAdapter(AudioTPActivity activity, int layoutResId) {
        super(layoutResId);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, MediaModel item) {
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_time, item.getDuration());
        // Listeners are set anew on every bind because holders are reused for other items. Delete
        // and rename keep the holder so they can read its current position.
        holder.getView(R.id.iv_delete).setOnClickListener(new DeleteClickListener(this, holder));
        holder.getView(R.id.iv_tp).setOnClickListener(new PlayClickListener(this, item));
        holder.getView(R.id.iv_rename).setOnClickListener(new RenameClickListener(this, item, holder));
    }
}
