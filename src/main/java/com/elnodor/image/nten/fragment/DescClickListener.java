/*
 * Opens the article detail screen, with mode 1, for the featured item when its description view is
 * clicked. It reaches the context through updater.loader.fragment.
 */
package com.elnodor.image.nten.fragment;

import android.view.View;

import com.elnodor.image.nten.activity.ArticleDetailActivity;
import com.elnodor.image.nten.entity.DataModel;

final class DescClickListener implements View.OnClickListener {
    final DataModel model;
    final UiUpdater updater;

    DescClickListener(DataModel model, UiUpdater updater) {
        this.model = model;
        this.updater = updater;
    }

    @Override
    public final void onClick(View it) {
        // The model is captured when the listener is created, so the click opens the item that was
        // shown when the data was loaded.
        ArticleDetailActivity.start(MovieFragment.getContext(this.updater.loader.fragment), this.model, 1);

    }
}
