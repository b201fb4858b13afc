/*
 * Opens the article detail screen, with mode 1, for the featured item when its image is clicked.
 * It reaches the fragment's context through the updater's loader.
 */
package com.elnodor.image.nten.fragment;

import android.view.View;

import com.elnodor.image.nten.activity.ArticleDetailActivity;
import com.elnodor.image.nten.entity.DataModel;

final class ImageClickListener implements View.OnClickListener {
    final DataModel model;
    final  UiUpdater updater;

    ImageClickListener(DataModel model, UiUpdater updater) {
        this.model = model;
        this.updater = updater;
    }

    @Override
    public final void onClick(View view) {
        // The context comes from MovieFragment's static accessor, because the fragment's context
        // field is not visible from here.
        ArticleDetailActivity.start(MovieFragment.getContext(updater.loader.fragment), this.model, 1);
    }
}
