package com.elnodor.image.nten.activity;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnodor.image.nten.entity.MediaModel;
import com.elnodor.image.nten.view.RenameDialog;

import kotlin.jvm.internal.Intrinsics;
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
        Intrinsics.checkNotNullExpressionValue(filename, "item.name");
        // The first entry becomes the editable base name. The second becomes the suffix, which is
        // held aside so the user never edits it.
        String s = (String) StringsKt.split(filename, new String[]{"."}, false, 0).get(0);
        filename = item.getName();
        Intrinsics.checkNotNullExpressionValue(filename, "item.name");
        String suffix = (String) StringsKt.split(filename, new String[]{"."}, false, 0).get(1);

        // The dialog is hosted by the activity, and confirming hands the suffix to
        // RenameConfirmListener.
        new RenameDialog(AudioTPActivity.getHost(adapter.activity), s, new RenameConfirmListener(this, suffix)).show();
    }
}
