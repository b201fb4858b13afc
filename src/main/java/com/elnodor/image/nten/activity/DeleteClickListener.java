/*
 * Removes a row from MediaAdapter when its delete icon is tapped. It reads the holder's position
 * at click time, so earlier inserts or removals do not point it at the wrong row.
 */
package com.elnodor.image.nten.activity;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

final class DeleteClickListener implements View.OnClickListener {

    final MediaAdapter adapter;
    final BaseViewHolder holder;

    DeleteClickListener(MediaAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        adapter.removeAt(holder.getAdapterPosition());
    }
}
