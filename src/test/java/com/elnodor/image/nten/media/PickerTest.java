/*
 * Robolectric tests of the media picker fed by the fake media store. They cover which rows it
 * lists, its grid, its empty and no-permission states with the settings round trip, and its
 * selection limits and result. setUp() resets the provider before each test, so each test adds its
 * own rows and sets the storage permission before opening the picker. The small helpers open the
 * activity, reach its adapter, read the empty view or the latest dialog, and lay out the grid
 * before tapping a cell.
 */
package com.elnodor.image.nten.media;

import butterknife.internal.ClickReset;
import static com.elnodor.image.nten.media.MediaRows.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnodor.image.nten.activity.PickerMediaActivity;
import com.elnodor.image.nten.adapter.MediaPickerAdapter;
import com.elnodor.image.nten.entity.MediaModel;
import com.elnodor.image.nten.entity.PickerMediaParameter;
import com.gnnghson.puoyiakt.iitgi.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** PickerMediaActivity lists device media and applies its selection rules. */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {
    /**
     * Granted or denied on the shadow application by storage().
     */
    static final String STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";

    @Before
    public void setUp() {
        ClickReset.enableClicks();
        MediaRows.install();
    }

    private static void storage(boolean granted) {
        Application app = RuntimeEnvironment.getApplication();
        if (granted) shadowOf(app).grantPermissions(STORAGE); else shadowOf(app).denyPermissions(STORAGE);
    }

    private static PickerMediaActivity open(Intent intent) {
        return Robolectric.buildActivity(PickerMediaActivity.class, intent).setup().get();
    }

    private static MediaPickerAdapter adapter(Activity a) {
        return (MediaPickerAdapter) ((RecyclerView) a.findViewById(R.id.recycler_picker_media)).getAdapter();
    }

    /**
     * Returns "" while the empty view is hidden.
     */
    private static String empty(Activity a) {
        return texts(a.findViewById(R.id.empty_view));
    }

    /**
     * Lays the grid out at 1080×1920 so the view holder exists before it is clicked.
     */
    private static void tap(Activity a, int position) {
        RecyclerView list = a.findViewById(R.id.recycler_picker_media);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * The picker's messages show as dialogs, so the latest dialog's texts are read.
     */
    private static String toast() {
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void listsImagesVideosAudioAndAsksForStorageAccess() throws Exception {
        String image = add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "a.jpg", "image/jpeg", 2048, 0);
        Object[] unsized = ROWS.get(MediaStore.Images.Media.EXTERNAL_CONTENT_URI).get(0);
        unsized[3] = unsized[4] = 0; // read from the file instead, in native graphics too
        // Exactly 1024 bytes is not over 1 KB, so this one is left out.
        add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "tiny.jpg", "image/jpeg", 1024, 0);
        // Added straight to the map with no file on disk, so it is left out too.
        ROWS.get(MediaStore.Images.Media.EXTERNAL_CONTENT_URI).add(new Object[]{"/gone.jpg", "image/jpeg", 4096, 1, 1, 0});
        // Listing shows only song.mp3, so blip.mp3 at 999 ms is left out.
        add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "song.mp3", "audio/mpeg", 4096, 65_000);
        add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "blip.mp3", "audio/mpeg", 4096, 999);
        storage(true);

        // Images: only rows whose file exists and is over 1 KB, in a 4-column grid.
        PickerMediaActivity images = open(fromHome(R.id.homeImage));
        waitFor(() -> adapter(images).getItemCount() == 1);
        assertEquals(image, adapter(images).getItem(0).getPath());
        // Images are shown four to a row.
        assertEquals(4, ((GridLayoutManager) ((RecyclerView) images.findViewById(R.id.recycler_picker_media)).getLayoutManager()).getSpanCount());
        assertEquals("", empty(images));

        // The back arrow shows on the top bar: its centre is not the bar's colour.
        View bar = images.findViewById(R.id.top_bar), back = bar.findViewById(R.id.qmui_topbar_item_left_back);
        // Draws the bar and compares a corner pixel with the centre of the back arrow. The back
        // arrow's offset inside the bar is its window position minus the bar's.
        Bitmap shot = Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(shot));
        int[] at = new int[2], barAt = new int[2];
        back.getLocationInWindow(at);
        bar.getLocationInWindow(barAt);
        assertNotEquals(shot.getPixel(1, 1), shot.getPixel(at[0] - barAt[0] + back.getWidth() / 2, at[1] - barAt[1] + back.getHeight() / 2));

        // Videos: none on the device.
        PickerMediaActivity videos = open(fromHome(R.id.homeVideo));
        // No video rows were added, so the empty view shows its no-video text.
        waitFor(() -> empty(videos).contains("暂无视频"));

        // Any other type lists audio with its duration text.
        Intent audioIntent = new Intent(RuntimeEnvironment.getApplication(), PickerMediaActivity.class)
                .putExtra("PickerMediaOptions", new PickerMediaParameter(3, 1, 1));
        PickerMediaActivity audio = open(audioIntent);
        waitFor(() -> adapter(audio).getItemCount() == 1);
        // 65 000 ms shows as 01:05.
        assertEquals("01:05", adapter(audio).getItem(0).getDuration());

        // Without access: the grant prompt; 去授权 opens settings; coming back with access loads the list.
        storage(false);
        PickerMediaActivity denied = open(fromHome(R.id.homeImage));
        // Without storage access the empty view shows the permission message.
        assertTrue(empty(denied), empty(denied).contains("未授予访问存储权限，无法访问本地图片"));
        byText(denied.findViewById(R.id.empty_view), "去授权").performClick();
        ShadowActivity.IntentForResult settings = shadowOf(denied).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        // Settings are opened for a result with request code 1025.
        assertEquals(1025, settings.requestCode);
        storage(true);
        // The result comes back cancelled and the list still loads, so loading follows the
        // permission now held, not the result code.
        shadowOf(denied).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        waitFor(() -> adapter(denied).getItemCount() == 1);
    }

    @Test
    public void selectionRules() throws Exception {
        // Three images, each over 1 KB.
        add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "a.jpg", "image/jpeg", 2048, 0);
        String b = add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "b.png", "image/png", 2048, 0);
        String c = add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "c.png", "image/png", 2048, 0);
        storage(true);

        // With max 1 (the home tab's request) a new tap replaces the pick.
        PickerMediaActivity single = open(fromHome(R.id.homeImage));
        waitFor(() -> adapter(single).getItemCount() == 3);
        tap(single, 0);
        tap(single, 1);
        // The second tap replaces the first pick, leaving b alone.
        assertEquals(b, adapter(single).getSelectedItems().get(0).getPath());
        assertEquals(1, adapter(single).getSelectedItems().size());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PickerMediaActivity.class)
                .putExtra("PickerMediaOptions", new PickerMediaParameter(1, 2, 2));
        PickerMediaActivity picker = open(intent);
        waitFor(() -> adapter(picker).getItemCount() == 3);
        QMUITopBarLayout bar = picker.findViewById(R.id.top_bar);
        View confirm = picker.findViewById(R.id.top_bar_right_text);

        confirm.performClick();
        // Confirming with nothing picked asks for a picture.
        assertTrue(toast(), toast().contains("请选择图片"));
        tap(picker, 0);
        tap(picker, 1);
        // The title counts picks against the limit.
        assertEquals("选择图片(2/2)", bar.getTopBar().getTitle().toString());
        tap(picker, 2);
        // A third pick is refused with the maximum message, and the selection stays at 2.
        assertTrue(toast(), toast().contains("最多2张图片"));
        assertEquals(2, adapter(picker).getSelectedItems().size());
        tap(picker, 0);
        // Tapping a picked cell un-picks it.
        assertEquals("选择图片(1/2)", bar.getTopBar().getTitle().toString());
        confirm.performClick();
        // One pick is below the minimum, so confirming is refused and the picker stays open.
        assertTrue(toast(), toast().contains("最少2张图片"));
        assertFalse(picker.isFinishing());

        tap(picker, 2);
        confirm.performClick();
        assertTrue(picker.isFinishing());
        // With b and c picked, confirming finishes with result code 1000. The picks come back
        // under the options key in the order they were made.
        assertEquals(1000, shadowOf(picker).getResultCode());
        ArrayList<MediaModel> picked = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("PickerMediaOptions");
        assertEquals(2, picked.size());
        assertEquals(b, picked.get(0).getPath());
        assertEquals(c, picked.get(1).getPath());
    }
}
