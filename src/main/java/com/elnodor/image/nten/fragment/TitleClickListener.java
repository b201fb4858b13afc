/*
 * Opens the article detail screen, with mode 1, for the featured item when its title is clicked.
 * It reaches the context through the updater's loader and fragment.
 */
package com.elnodor.image.nten.fragment;

import android.view.View;

import com.elnodor.image.nten.activity.ArticleDetailActivity;
import com.elnodor.image.nten.entity.DataModel;

final class TitleClickListener implements View.OnClickListener {
    final DataModel model;
    final UiUpdater updater;

    TitleClickListener(DataModel model, UiUpdater updater) {
        this.model = model;
        this.updater = updater;
    }

    @Override
    public final void onClick(View view) {
        // The model was captured when UiUpdater built this listener, so the click opens the item
        // shown at load time.
        ArticleDetailActivity.start(MovieFragment.getContext(updater.loader.fragment), model, 1);
    }
}
