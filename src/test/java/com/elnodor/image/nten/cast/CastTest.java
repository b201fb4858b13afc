/*
 * Drives MainActivity's home tab and TPActivity under Robolectric to check device discovery and
 * connection, the picker each home entry opens, and the commands a cast sends to the connected
 * ScreenDevice. setUp builds a fresh MainActivity for every test with clicks re-enabled and ads
 * switched off. Queued discovery, connection and casting work runs only when a test advances the
 * paused main looper with idle. Cast commands are checked through the device's received list,
 * which holds them as strings in the order they arrived. A casting test first calls
 * connectReceiver, then pickFromHome, then builds TPActivity from the Intent that pickFromHome
 * returns.
 */
package com.elnodor.image.nten.cast;

import butterknife.internal.ClickReset;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elnodor.image.nten.App;
import com.elnodor.image.nten.MainActivity;
import com.elnodor.image.nten.activity.AllTypeActivity;
import com.elnodor.image.nten.activity.AudioTPActivity;
import com.elnodor.image.nten.activity.ClippingTimeActivity;
import com.elnodor.image.nten.activity.PickerMediaActivity;
import com.elnodor.image.nten.activity.TPActivity;
import com.elnodor.image.nten.ads.AdConfig;
import com.elnodor.image.nten.entity.MediaModel;
import com.elnodor.image.nten.entity.PickerMediaParameter;
import com.gnnghson.puoyiakt.iitgi.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.toupin.lib.screening.model.ScreenDevice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;

/** The home tab, the device list and casting (TPActivity casting to the stand-in receiver). */
@RunWith(RobolectricTestRunner.class)
public class CastTest {
    /**
     * Rebuilt by setUp before every test, so views and dialogs on it never carry over from one
     * test to the next.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // Both flags are set before buildActivity, so the activity created below already sees
        // clicks enabled and ads off.
        ClickReset.enableClicks();
        AdConfig.adDisabled = true;
        // setup() takes the activity through create, start and resume, so its views exist and its
        // click listeners are bound.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Runs only the main-looper tasks due within ms of simulated time. idle(0) runs what is due
     * now, while idle(100) also runs anything posted with a delay of up to 100 ms.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Depth-first search from v for the first TextView whose text equals text exactly; returns
     * null if none matches. contentEquals compares against any CharSequence, so styled text
     * matches too, and the loop condition ends at once for a view that is not a ViewGroup.
     */
    private static View byText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = byText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Text of the latest toast (ToastUtils puts it in the toast's own view). */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // A toast without a custom view falls back to the text Robolectric recorded; otherwise the
        // text is read from android.R.id.message inside that view.
        if (t == null || t.getView() == null) return ShadowToast.getTextOfLatestToast();
        return ((TextView) t.getView().findViewById(android.R.id.message)).getText().toString();
    }

    private static int icon(ImageView v) {
        // Returns the resource id the drawable was created from, so tests can compare against
        // R.mipmap ids instead of bitmaps.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    /** Opens the device list from the home tab, waits for discovery and taps the stand-in receiver. */
    private ScreenDevice connectReceiver() {
        main.findViewById(R.id.homeDevices).performClick();
        // Lets discovery finish so that row 0 exists; the second idle then completes the
        // connection before App's device is read.
        idle(0);
        ListView list = main.deviceListDialog.findViewById(R.id.deviceList);
        shadowOf(list).performItemClick(0);
        idle(0);
        return App.getInstance().device;
    }

    /** Taps a picking entry, checks the picker's options, answers with one picked item; returns what opens next. */
    private Intent pickFromHome(int entry, int type, String path) {
        main.findViewById(entry).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PickerMediaActivity.class.getName(), pick.intent.getComponent().getClassName());
        PickerMediaParameter options = pick.intent.getParcelableExtra("PickerMediaOptions");
        // Type 1 is used for images and 2 for videos and clips; max and min are both 1, so the
        // picker must return exactly one item.
        assertEquals(Arrays.asList(type, 1, 1), Arrays.asList(options.getType(), options.getMax(), options.getMin()));
        MediaModel media = new MediaModel();
        media.setPath(path);
        media.setName("clip");
        // Replies to the picker with result code 1000 and a one-item list under the same extra key
        // the options used. The name "clip" set above reappears in the cast command that
        // imageIsCastOnce expects.
        shadowOf(main).receiveResult(pick.intent, 1000,
                new Intent().putExtra("PickerMediaOptions", new ArrayList<>(Collections.singletonList(media))));
        return shadowOf(main).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        // Class names are compared because an Intent's component holds only the name.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void deviceListFindsTheReceiverAndTapConnectsIt() {
        main.findViewById(R.id.homeDevices).performClick();
        assertTrue(main.deviceListDialog.isShow());
        ListView list = main.deviceListDialog.findViewById(R.id.deviceList);
        // The list is empty until the looper runs discovery.
        assertEquals(0, list.getCount());

        idle(0); // connect, scan, and MainActivity's listener refreshes the showing list
        assertEquals(1, App.getInstance().devices.size());
        assertEquals(App.getInstance().devices.get(0).getName(), list.getItemAtPosition(0));

        shadowOf(list).performItemClick(0);
        // The dialog closes on the tap itself, but the connection finishes only after the next
        // idle, so the device, toast and flag are checked after it.
        assertFalse(main.deviceListDialog.isShow());
        idle(0);
        assertSame(App.getInstance().devices.get(0), App.getInstance().device);
        assertEquals("连接设备成功", toast());
        assertTrue(App.getInstance().deviceConnected);
    }

    @Test
    public void homeEntriesOpenTheirScreensWithTheExtrasTheyRead() {
        connectReceiver();
        Intent image = pickFromHome(R.id.homeImage, 1, "/sdcard/DCIM/a.jpg");
        assertOpens(TPActivity.class, image);
        // TPActivity receives the same type number that was given to the picker, together with the
        // picked MediaModel under MODEL.
        assertEquals(1, image.getIntExtra("TYPE", 0));
        assertEquals("/sdcard/DCIM/a.jpg", ((MediaModel) image.getParcelableExtra("MODEL")).getPath());

        Intent video = pickFromHome(R.id.homeVideo, 2, "/sdcard/DCIM/v.mp4");
        assertOpens(TPActivity.class, video);
        assertEquals(2, video.getIntExtra("TYPE", 0));
        assertEquals("/sdcard/DCIM/v.mp4", ((MediaModel) video.getParcelableExtra("MODEL")).getPath());

        Intent clip = pickFromHome(R.id.homeClip, 2, "/sdcard/DCIM/c.mp4");
        assertOpens(ClippingTimeActivity.class, clip);
        // A clip goes to ClippingTimeActivity and carries only the path under paramsPath1, not a
        // MediaModel.
        assertEquals("/sdcard/DCIM/c.mp4", clip.getStringExtra("paramsPath1"));

        main.findViewById(R.id.homeAudio).performClick();
        // Audio and all-types open their screens directly, with no picker in between.
        assertOpens(AudioTPActivity.class, shadowOf(main).getNextStartedActivity());
        main.findViewById(R.id.homeAllTypes).performClick();
        assertOpens(AllTypeActivity.class, shadowOf(main).getNextStartedActivity());

        // Leaving the picker without a selection opens nothing.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.homeImage).performClick();
        // Result code 0 with null data. After the clear, the only start recorded is the picker
        // itself, and nothing follows it.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, 0, null);
        assertOpens(PickerMediaActivity.class, shadowOf(main).getNextStartedActivity());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void castEntriesWithoutAReceiverOpenTheDeviceList() {
        // No receiver is connected in this test, so each of the three casting entries starts no
        // picker and shows the device list instead; dismiss keeps the next isShow check tied to
        // the next click.
        for (int entry : new int[]{R.id.homeImage, R.id.homeVideo, R.id.homeAudio}) {
            main.findViewById(entry).performClick();
            assertNull(shadowOf(main).getNextStartedActivityForResult());
            assertTrue(main.deviceListDialog.isShow());
            main.deviceListDialog.dismiss();
        }
        // Clipping needs no receiver.
        main.findViewById(R.id.homeClip).performClick();
        assertNotNull(shadowOf(main).getNextStartedActivityForResult());
    }

    @Test
    public void imageIsCastOnce() {
        ScreenDevice tv = connectReceiver();
        String path = "/sdcard/DCIM/a.jpg";
        TPActivity tp = Robolectric.buildActivity(TPActivity.class, pickFromHome(R.id.homeImage, 1, path)).setup().get();
        // Captured right after setup and before any idle, so it is the dialog TPActivity shows
        // while the cast is under way.
        Dialog loading = ShadowDialog.getLatestDialog();
        // The expected id is the Base64 of the path's bytes, followed in the command by the path,
        // the picked name and the type number, e.g. "cast <id> /sdcard/DCIM/a.jpg clip 1".
        String id = Base64.getEncoder().encodeToString(path.getBytes());
        idle(100);
        assertEquals("cast " + id + " " + path + " clip 1", tv.received.get(0));
        assertFalse(loading.isShowing());
        assertEquals(View.GONE, tp.findViewById(R.id.cl_video_controller).getVisibility());
        // A further second of looper time adds no command, so the image is sent only once.
        idle(1000);
        assertEquals(1, tv.received.size());
    }

    @Test
    public void videoCastAppliesMuteAsksPositionAndControlsTheReceiverUntilBackStopsIt() {
        ScreenDevice tv = connectReceiver();
        String path = "/sdcard/DCIM/v.mp4";
        // IS_MUTE is added before TPActivity is built, so the activity reads it during creation.
        Intent intent = pickFromHome(R.id.homeVideo, 2, path).putExtra("IS_MUTE", true);
        TPActivity tp = Robolectric.buildActivity(TPActivity.class, intent).setup().get();
        ImageView play = tp.findViewById(R.id.imgPlay);
        idle(100);
        assertEquals("已静音播放", toast());
        // By 3200 ms in total, the cast, the mute and the position query have all arrived, in that
        // order.
        idle(3100);
        String id = Base64.getEncoder().encodeToString(path.getBytes());
        assertEquals(Arrays.asList("cast " + id + " " + path + " clip 2", "mute true", "position"), tv.received);
        assertTrue(tv.muted && tv.playing);

        // The first tap pauses and shows the play icon, and the second resumes and shows the pause
        // icon; the commands reach the receiver only after the following idle.
        play.performClick();
        assertEquals(R.mipmap.ic_play, icon(play));
        play.performClick();
        assertEquals(R.mipmap.ic_pause, icon(play));
        tp.findViewById(R.id.imgMute).performClick();
        assertEquals("取消静音", toast());
        idle(100);
        // subList(3, 6) excludes index 6, so it holds exactly the three commands sent after the
        // first three.
        assertEquals(Arrays.asList("pause", "play", "mute false"), tv.received.subList(3, 6));
        assertFalse(tv.muted);

        tp.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertNotNull(byText(ask.getWindow().getDecorView(), "是否退出投屏？"));
        byText(ask.getWindow().getDecorView(), "确定").performClick();
        // Confirming does not finish at once: the activity finishes only after the stop command
        // goes out during the next idle.
        assertFalse(tp.isFinishing());
        idle(100);
        assertEquals("stop", tv.received.get(6));
        assertTrue(tp.isFinishing());
    }

    @Test
    public void failedCastToastsAndCloses() {
        // The client is connected with no device chosen, and the Intent has no MODEL, so the cast
        // attempt fails within 100 ms.
        App.getInstance().connectScreening(); // a client with no receiver selected
        idle(0);
        Intent intent = new Intent(main, TPActivity.class).putExtra("TYPE", 1);
        TPActivity tp = Robolectric.buildActivity(TPActivity.class, intent).setup().get();
        idle(100);
        assertEquals("投屏错误，请重试", toast());
        assertTrue(tp.isFinishing());
    }

    @Test
    public void tpViewsComeFromActivityTpAndAVideoWithoutModelCastsNothing() {
        ScreenDevice tv = connectReceiver();
        TPActivity tp = Robolectric.buildActivity(TPActivity.class,
                new Intent(main, TPActivity.class).putExtra("TYPE", 2)).setup().get();
        idle(100);
        QMUITopBarLayout topBar = tp.findViewById(R.id.topBar);
        assertEquals("投视频", topBar.getTopBar().getTitleView().getText().toString());
        assertEquals(View.GONE, tp.findViewById(R.id.cl_video_controller).getVisibility());
        assertEquals(R.mipmap.ic_pause, icon(tp.findViewById(R.id.imgPlay)));
        assertTrue(tv.received.isEmpty());
        assertFalse(tp.isFinishing());
    }
}
