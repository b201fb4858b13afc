/*
 * Runs off the main thread as the Kotlin block that MovieFragment gives to a new thread. It
 * queries three slices of films from DatabaseHelper and then posts a UiUpdater to the activity's
 * UI thread to show them.
 */
package com.elnodor.image.nten.fragment;

import com.elnodor.image.nten.data.DatabaseHelper;
import com.elnodor.image.nten.entity.DataModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DataLoader extends Lambda<Unit> implements Function0<Unit> {
    final MovieFragment fragment;

    DataLoader(MovieFragment fragment) {
        // The 0 passed to Lambda is the arity, matching Function0, which takes no arguments.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        // invoke returns Unit.INSTANCE because Function0<Unit> must return a value. The work
        // itself is done in load.
        this.load();
        return Unit.INSTANCE;
    }

    public final void load() {
        List<DataModel> featuredItems = DatabaseHelper.queryFilms(0, 1);
        List<DataModel> topItems = DatabaseHelper.queryFilms(2, 30);
        List<DataModel> bottomItems = DatabaseHelper.queryFilms(32, 30);
        // Adapters and views may only be touched on the main thread, so the results are handed
        // over rather than applied here. requireActivity throws IllegalStateException if the
        // fragment has already been detached when the queries finish.
        this.fragment.requireActivity().runOnUiThread(new UiUpdater(this, topItems, bottomItems, featuredItems));
    }
}
