/*
 * A test content provider and view helpers shared by the media tests. Tests call install() first,
 * because it empties the static row map and registers the provider. After that, add() puts rows
 * and matching cache files in place before a screen opens, and query() hands those rows back when
 * the app reads media. fromHome() walks the home screen to get the intent for an entry, waitFor()
 * polls for asynchronous loads, and texts() and byText() read and find views by their shown text.
 */
package com.elnodor.image.nten.media;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.elnodor.image.nten.App;
import com.elnodor.image.nten.MainActivity;
import com.elnodor.image.nten.ads.AdConfig;
import com.gnnghson.puoyiakt.iitgi.R;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** MediaStore rows served to the app's queries under the "media" authority, plus view helpers. */
public class MediaRows extends ContentProvider {
    /**
     * Column order for every row: path, mime type, size, width, height, duration. Tests edit
     * indexes 3 and 4 to blank the size.
     */
    static final String[] COLUMNS = {"_data", "mime_type", "_size", "width", "height", "duration"};
    /**
     * Static, so rows added by a test reach whatever provider instance the app queries. Keyed by
     * table URI.
     */
    static final Map<Uri, List<Object[]>> ROWS = new HashMap<>();

    static void install() {
        ROWS.clear();
        AdConfig.adDisabled = true;
        // The "media" authority is the one MediaStore URIs use, so the app's MediaStore queries
        // land in query() below.
        Robolectric.setupContentProvider(MediaRows.class, "media");
    }

    /** A row whose file exists on disk with the given name. */
    static String add(Uri table, String name, String mime, long size, long duration) throws IOException {
        // The file always holds 16 bytes; the size the app sees comes from the row's size column.
        // Width and height are fixed at 64×48.
        File file = new File(App.getInstance().getCacheDir(), name);
        Files.write(file.toPath(), new byte[16]);
        ROWS.computeIfAbsent(table, k -> new ArrayList<>()).add(new Object[]{file.getPath(), mime, size, 64, 48, duration});
        return file.getPath();
    }

    /** The intent the home tab sends for the entry, once the stand-in receiver is connected from the device list. */
    static Intent fromHome(int entry) {
        // A fresh MainActivity on each call. The devices button opens the device list, and the
        // first entry is clicked, with the looper idled so each step's dialog and connection take
        // effect before the entry is tapped.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.homeDevices).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf((ListView) main.deviceListDialog.findViewById(R.id.deviceList)).performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(entry).performClick();
        // Null if the tap started no activity.
        return shadowOf(main).getNextStartedActivity();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 300 tries 10 ms apart, about 3 seconds, idling the main looper each time so
        // results posted from background loading are delivered.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails if the condition still does not hold once the tries run out.
        assertTrue(done.getAsBoolean());
    }

    /** The shown texts under a view, joined with '|'. */
    static String texts(View v) {
        // A view that is invisible or gone drops its whole subtree. Otherwise the walk is
        // depth-first in child order, for example "song.mp3|02:05|".
        if (v.getVisibility() != View.VISIBLE) return "";
        StringBuilder b = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "|" : "");
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    static View byText(View v, String text) {
        // Depth-first; returns the first TextView whose text equals the string exactly, or null if
        // none does.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = byText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        // Projection, selection, arguments and order are ignored: every row for the URI comes back
        // in COLUMNS order, and an unknown URI gives an empty cursor.
        for (Object[] row : ROWS.getOrDefault(uri, new ArrayList<>())) cursor.addRow(row);
        return cursor;
    }

    /**
     * Returning true lets the provider load; the write methods change nothing and report nothing.
     */
    @Override public boolean onCreate() { return true; }
    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
}
