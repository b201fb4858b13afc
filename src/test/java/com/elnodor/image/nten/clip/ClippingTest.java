/*
 * Runs ClippingTimeActivity under Robolectric on real video files made with the ffmpeg
 * command-line tool and checks the cut result with ffprobe, so both tools must be installed and on
 * the PATH. open builds the activity the way the home tab does and can fake a prepared player of a
 * given length. cut then drags both ends of the range bar, presses done and polls for a toast
 * while the cut runs on another thread. MediaRows is registered as the "media" provider in one
 * test to record the rows the activity deletes after a failed cut. Every activity opened is torn
 * down after each test.
 */
package com.elnodor.image.nten.clip;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.elnodor.image.nten.App;
import com.elnodor.image.nten.ViewIds;
import com.elnodor.image.nten.activity.ClippingTimeActivity;
import com.elnodor.image.nten.entity.event.RxFFmpegMediaInfo;
import com.gnnghson.puoyiakt.iitgi.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClippingTest {

    /**
     * Merges stderr into stdout and reads all output before waitFor, so a full pipe cannot stall
     * the child process. Any non-zero exit fails the test, and the returned output is trimmed.
     */
    static String run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes()).trim();
        assertEquals(0, p.waitFor());
        return out;
    }

    static File video(String name) throws Exception {
        File out = new File(Files.createTempDirectory("clip").toFile(), name);
        // Writes a 3-second 160x120 test pattern at 10 frames per second (30 frames) into a new
        // temp folder. ffmpeg chooses the container from the file extension, so "in.mkv" yields
        // Matroska.
        run("ffmpeg", "-f", "lavfi", "-i", "testsrc=duration=3:size=160x120:rate=10", out.getPath());
        return out;
    }

    /** The media store, where a failed clip's rows go away. */
    public static class MediaRows extends ContentProvider {
        /**
         * Static, so the activity's provider instance and the test share it; the test clears it
         * before use.
         */
        static final List<String> deleted = new ArrayList<>();
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        /**
         * Records "<second path segment> <first selection argument>". For a URI whose path is
         * external/video/media, segment 1 is "video". It always reports 0 rows deleted.
         */
        @Override public int delete(Uri uri, String s, String[] a) { deleted.add(uri.getPathSegments().get(1) + " " + a[0]); return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Keeps every controller, so closeAll can run the rest of the lifecycle on each one.
     */
    final List<ActivityController<ClippingTimeActivity>> opened = new ArrayList<>();

    /** The app has one such screen open at a time. */
    @After
    public void closeAll() {
        // Runs in lifecycle order. It is also called in the middle of a test to close one screen
        // before opening the next.
        for (ActivityController<ClippingTimeActivity> c : opened) c.pause().stop().destroy();
        opened.clear();
    }

    /** Opens it as the home tab does; durationMs > 0 prepares the player. */
    ClippingTimeActivity open(String path, int durationMs) throws Exception {
        // path is passed as given, including null or empty, which the first test relies on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClippingTimeActivity.class)
                .putExtra("paramsPath1", path);
        opened.add(Robolectric.buildActivity(ClippingTimeActivity.class, intent).setup());
        ClippingTimeActivity a = opened.get(opened.size() - 1).get();
        // ShadowMediaPlayer needs media info for the path before prepare() succeeds. The VideoView
        // then gets the same duration, and the activity's OnPreparedListener is called by hand
        // with the prepared player.
        if (durationMs > 0) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
            MediaPlayer mp = new MediaPlayer();
            mp.setDataSource(path);
            mp.prepare();
            VideoView v = a.findViewById(ViewIds.videoView);
            shadowOf(v).setDuration(durationMs);
            shadowOf(v).getOnPreparedListener().onPrepared(mp);
        }
        // Runs whatever the activity posted during creation or in onPrepared.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    static String text(ClippingTimeActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static boolean dialogShows(String hint) {
        ArrayList<View> found = new ArrayList<>();
        // Flag 1 is FIND_VIEWS_WITH_TEXT, which matches views whose text contains hint, ignoring
        // case. It reads the latest dialog, so it must run after the dialog is shown.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, hint, 1);
        return !found.isEmpty();
    }

    static void drag(View bar, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        // Down, move and up all share one timestamp and y = 9, so only the x positions differ.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 9, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, toX, 9, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, toX, 9, 0));
    }

    /** Drags the bar to about 1 s - 2 s, presses 完成, waits for the end. */
    File[] cut(ClippingTimeActivity a) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        View bar = a.findViewById(ViewIds.rangeTimeSeekBar);
        // The bar must be laid out, or the drag positions computed from its width would be
        // meaningless.
        assertTrue(bar.getWidth() > 0);
        // The left thumb goes from 0 to one third and the right thumb from the full width to two
        // thirds. For a 3000 ms video that leaves about 1000 to 2000 ms, shown as 00:01.
        drag(bar, 0, bar.getWidth() / 3f);
        drag(bar, bar.getWidth(), bar.getWidth() * 2 / 3f);
        assertEquals("预估裁剪后时长：00:01", text(a, ViewIds.clippingTimeText));
        File movies = new File(App.getInstance().getMoviesPath());
        // Emptying the Movies folder first means the listing returned below holds only this cut's
        // output.
        for (File old : movies.listFiles()) old.delete();
        int toasts = ShadowToast.shownToastCount();
        a.findViewById(R.id.top_bar_right_image).performClick();
        // Polls up to 400 times with 50 ms sleeps (about 20 s), draining the main looper each
        // time, until a new toast shows the cut has ended either way.
        for (int i = 0; i < 400 && ShadowToast.shownToastCount() == toasts; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return movies.listFiles();
    }

    @Test
    public void opensOnlyAGoodVideoAndSetsTheWholeLength() throws Exception {
        // A null path, an empty path and a missing file each show the error toast and close the
        // screen.
        for (String bad : new String[]{null, "", "/no/such/video.mp4"}) {
            ClippingTimeActivity a = open(bad, 0);
            assertEquals("视频错误或不存在！", ShadowToast.getTextOfLatestToast());
            assertTrue(a.isFinishing());
        }
        File mp4 = video("in.mp4");
        // With a 3000 ms duration, the whole length becomes the initial range, so the estimate
        // equals the full 00:03.
        ClippingTimeActivity a = open(mp4.getPath(), 3000);
        VideoView v = a.findViewById(ViewIds.videoView);
        assertEquals(mp4.getPath(), shadowOf(v).getVideoPath());
        assertTrue(v.isPlaying());
        assertEquals("00:00/00:03", text(a, ViewIds.timeText));
        assertEquals("预估裁剪后时长：00:03", text(a, ViewIds.clippingTimeText));
    }

    @Test
    public void doneButtonChecksTheRangeThenCutsWithFfmpeg() throws Exception {
        File mp4 = video("in.mp4");
        // Duration 0 leaves the player unprepared, so pressing done shows the error dialog;
        // closeAll then closes that screen.
        ClippingTimeActivity a = open(mp4.getPath(), 0);
        a.findViewById(R.id.top_bar_right_image).performClick();
        assertTrue(dialogShows("裁剪错误！"));
        closeAll();

        a = open(mp4.getPath(), 3000);
        a.findViewById(R.id.top_bar_right_image).performClick();
        // An untouched full range is refused with a dialog instead of being cut.
        assertTrue(dialogShows("没有裁剪，无需保存！"));

        File[] made = cut(a);
        assertEquals("保存成功！可在系统相册查看~", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        assertEquals(1, made.length);
        // Exactly one file with digit groups of 8, 6 and 5; it is also passed to the media
        // scanner.
        assertTrue(made[0].getName().matches("video_\\d{8}_\\d{6}_\\d{5}\\.mp4"));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(made[0].getPath()));
        // csv=p=0 makes ffprobe print the duration as a bare number; the cut of about 1 s must
        // come within 0.35 s of 1.0.
        assertEquals(1.0, Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "csv=p=0", made[0].getPath())), 0.35);
    }

    @Test
    public void aFailedCutLeavesNoFileAndKeepsTheScreen() throws Exception {
        // Cut after 200 bytes: ffmpeg finds no index.
        File bad = video("broken.mp4");
        Files.write(bad.toPath(), Arrays.copyOf(Files.readAllBytes(bad.toPath()), 200));
        // Registered under the "media" authority, so the activity's deletes reach MediaRows.
        Robolectric.setupContentProvider(MediaRows.class, "media");
        MediaRows.deleted.clear();
        ClippingTimeActivity a = open(bad.getPath(), 3000);
        assertEquals(0, cut(a).length);
        // substring(6) drops the leading "video " and leaves the output path. The video row must
        // be deleted first, then the images row for the same path.
        String out = MediaRows.deleted.get(0).substring(6);
        assertEquals(Arrays.asList("video " + out, "images " + out), MediaRows.deleted);
        assertTrue(out.matches(".*/video_[0-9_]+\\.mp4"));
        assertEquals("处理失败，可能格式不支持或已处理过！", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void mediaInfoReadsBitAndFrameRateAndKeepsDefaultsForMissingKeys() throws Exception {
        RxFFmpegMediaInfo mp4 = new RxFFmpegMediaInfo(video("in.mp4").getPath());
        // The frame rate is read from the file: 10, as written by video().
        assertEquals(10f, mp4.getFrameRate(), 0.01);
        assertTrue(mp4.getBitRate() > 1 && mp4.getBitRate() != 400);
        // Matroska has no per-stream bit rate.
        RxFFmpegMediaInfo mkv = new RxFFmpegMediaInfo(video("in.mkv").getPath());
        // With no stream bit rate to read, the default of 400 remains, while the frame rate is
        // still read.
        assertEquals(400f, mkv.getBitRate(), 0);
        assertEquals(10f, mkv.getFrameRate(), 0.01);
    }
}
