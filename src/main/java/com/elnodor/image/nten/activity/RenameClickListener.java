package com.elnodor.image.nten.activity;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnodor.image.nten.entity.MediaModel;
import com.elnodor.image.nten.view.RenameDialog;

import kotlin.text.StringsKt;

final class RenameClickListener implements View.OnClickListener {

    final MediaAdapter adapter;
    final MediaModel item;
    final BaseViewHolder holder;

    RenameClickListener(MediaAdapter adapter, MediaModel item, BaseViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        String filename = item.getName();
        // What stands before the last dot becomes the editable base name. What follows it becomes
        // the suffix, which is held aside so the user never edits it.
        String baseName = StringsKt.substringBeforeLast(filename, ".", filename);
        String suffix = StringsKt.substringAfterLast(filename, ".", filename);

        // The dialog is hosted by the activity, and confirming hands the suffix to
        // RenameConfirmListener.
        new RenameDialog(AudioTPActivity.getHost(adapter.activity), baseName, new RenameConfirmListener(this, suffix)).show();
    }
}
