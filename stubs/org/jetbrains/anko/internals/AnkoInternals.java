// Stand-in for Anko's AnkoInternals: starts an activity with the pairs put into the intent as extras (int or
// Parcelable values, as its callers pass).
package org.jetbrains.anko.internals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import kotlin.Pair;

public final class AnkoInternals {
    private AnkoInternals() {
    }

    public static void internalStartActivity(Context ctx, Class<? extends Activity> activity, Pair<String, ?>[] params) {
        Intent intent = new Intent(ctx, activity);
        for (Pair<String, ?> p : params) {
            Object v = p.getSecond();
            if (v instanceof Integer) intent.putExtra(p.getFirst(), (int) (Integer) v);
            else intent.putExtra(p.getFirst(), (Parcelable) v);
        }
        ctx.startActivity(intent);
    }
}
