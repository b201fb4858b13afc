/*
 * Opens TPActivity for one row's media through AudioTPActivity.playMedia, using the activity the
 * adapter holds.
 */
package com.elnodor.image.nten.activity;

import android.view.View;

import com.elnodor.image.nten.entity.MediaModel;

final class PlayClickListener implements View.OnClickListener {

    final MediaAdapter adapter;
    final MediaModel media;

    PlayClickListener(MediaAdapter adapter, MediaModel media) {
        this.adapter = adapter;
        this.media = media;
    }

    @Override
    public final void onClick(View it) {
        AudioTPActivity.playMedia(adapter.activity, media);
    }
}
