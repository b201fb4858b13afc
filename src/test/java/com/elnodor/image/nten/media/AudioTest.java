/*
 * Robolectric tests of the audio list screen, reached as a user would reach it from the home tab.
 * Before each test, open() seeds three audio rows into the fake media store and goes home → device
 * list → audio entry. It then waits for the list to load. Loading leaves out the zero-length
 * track, so two rows remain. The tests then drive the list through row(), which lays the recycler
 * out so view holders exist. They cover recording behind a permission check, renaming, deleting,
 * and casting a track to the connected device.
 */
package com.elnodor.image.nten.media;

import butterknife.internal.ClickReset;
import static com.elnodor.image.nten.media.MediaRows.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnodor.image.nten.App;
import com.elnodor.image.nten.activity.AudioTPActivity;
import com.elnodor.image.nten.activity.TPActivity;
import com.elnodor.image.nten.entity.MediaModel;
import com.elnodor.image.nten.view.RecordDialog;
import com.gnnghson.puoyiakt.iitgi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** The audio list from the home tab's audio entry. */
@RunWith(RobolectricTestRunner.class)
public class AudioTest {
    /**
     * Rebuilt by open() before every test.
     */
    private AudioTPActivity activity;
    private RecyclerView list;

    @Before
    public void open() throws Exception {
        ClickReset.enableClicks();
        // Clears rows left over from earlier tests and registers the fake provider before any rows
        // are added.
        MediaRows.install();
        // Durations are in milliseconds. 125 999 ms shows as 02:05, because the part-second is
        // dropped. 3 723 000 ms is 3723 s and shows as 62:03, with the minutes not folded into
        // hours. The zero-duration row is left out of the list.
        add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "song.mp3", "audio/mpeg", 4096, 125_999);
        add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "talk.m4a", "audio/mp4", 4096, 3_723_000);
        add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "empty.mp3", "audio/mpeg", 4096, 0);
        Intent intent = fromHome(R.id.homeAudio);
        assertEquals(AudioTPActivity.class.getName(), intent.getComponent().getClassName());
        activity = Robolectric.buildActivity(AudioTPActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.recyclerView);
        // The list loads off the main thread, so this polls until both rows are in.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
    }

    /**
     * Idles the looper, then measures and lays out at 1080×1920 so the view holder at that
     * position is bound; otherwise the lookup below returns null.
     */
    private View row(int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns the model behind a position, read straight from the adapter rather than from the
     * views.
     */
    private MediaModel item(int position) {
        return ((BaseQuickAdapter<MediaModel, ?>) list.getAdapter()).getItem(position);
    }

    @Test
    public void listsDeviceAudioWithNameAndDuration() {
        // Visible texts joined with '|': the name, then the duration, with a trailing bar.
        assertEquals("song.mp3|02:05|", texts(row(0)));
        assertEquals("talk.m4a|62:03|", texts(row(1)));
    }

    @Test
    public void recordsAfterPermissionsAndPutsTheRecordingOnTop() {
        // Refused: the dialog, whose 是 opens the app's settings.
        activity.findViewById(R.id.recordButton).performClick();
        // Without the permissions, the record button shows a dialog rather than recording; its
        // texts are the assertion message.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(dialog), texts(dialog).contains("未授予相关权限"));
        byText(dialog, "是").performClick();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        // The settings screen is started for a result with request code 1025.
        assertEquals(1025, settings.requestCode);

        // With both permissions granted, the same button opens the record dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.RECORD_AUDIO", "android.permission.MANAGE_EXTERNAL_STORAGE");
        activity.findViewById(R.id.recordButton).performClick();
        Dialog recordDialog = ShadowDialog.getLatestDialog();
        View record = recordDialog.getWindow().getDecorView();
        // The button sits two levels under a RecordDialog view.
        assertTrue(record.findViewById(R.id.btn_record).getParent().getParent() instanceof RecordDialog);
        // The first tap starts recording and the second, 3 idled seconds later, stops it; the last
        // idle runs the work the stop queued.
        record.findViewById(R.id.btn_record).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        record.findViewById(R.id.btn_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Stopping closes the dialog and adds the new recording as row 0. It is named record_…,
        // saved under the music path, and 00:03 long from the three idled seconds.
        assertFalse(recordDialog.isShowing());
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(item(0).getName(), item(0).getName().startsWith("record_"));
        assertTrue(item(0).getPath().startsWith(App.getInstance().getMusicPath()));
        assertEquals("00:03", item(0).getDuration());
        // Handed to the media store, which is all the list reads when opened again.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(item(0).getPath()));
    }

    @Test
    public void renameKeepsTheSuffix() {
        // The rename dialog is filled with the name minus its ".m4a" suffix.
        row(1).findViewById(R.id.iv_rename).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.et_name);
        assertEquals("talk", name.getText().toString());
        name.setText("team.meeting");
        dialog.findViewById(R.id.btn_confirm).performClick();
        // The typed name keeps its own dot, and the old suffix is added back.
        assertEquals("team.meeting.m4a", item(1).getName());
        assertEquals("team.meeting.m4a|62:03|", texts(row(1)));
        // Only the last dot parts the suffix from the name.
        row(1).findViewById(R.id.iv_rename).performClick();
        dialog = ShadowDialog.getLatestDialog();
        // Only ".m4a" is stripped, so the prefill is the whole typed name.
        assertEquals("team.meeting", ((EditText) dialog.findViewById(R.id.et_name)).getText().toString());
        // Confirming the unchanged text leaves the name as it was, with no second suffix added.
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertEquals("team.meeting.m4a", item(1).getName());
    }

    @Test
    public void deleteRemovesTheRowAndPlayCastsTheAudioWithItsControls() {
        // Deleting row 0 leaves talk.m4a alone at position 0.
        row(0).findViewById(R.id.iv_delete).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("talk.m4a", item(0).getName());

        row(0).findViewById(R.id.iv_tp).performClick();
        Intent cast = shadowOf(activity).getNextStartedActivity();
        assertEquals(TPActivity.class.getName(), cast.getComponent().getClassName());
        // The cast intent carries type 3 and the row's model.
        assertEquals(3, cast.getIntExtra("TYPE", 0));
        assertEquals(item(0), cast.getParcelableExtra("MODEL"));
        TPActivity tp = Robolectric.buildActivity(TPActivity.class, cast).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ImageView cover = tp.findViewById(R.id.imgCover);
        // For audio, the cast screen shows the audio icon as its cover.
        assertEquals(R.mipmap.ic_audio_icon_5, shadowOf(cover.getDrawable()).getCreatedFromResId());
        tp.findViewById(R.id.imgPlay).performClick();
        tp.findViewById(R.id.imgMute).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Commands the device received, in order. The first ends with the path, the name and the
        // type 3. After it come the play tap, recorded as "pause", and the mute tap, recorded as
        // "mute true".
        List<String> received = App.getInstance().device.received;
        assertTrue(received.get(0).endsWith(item(0).getPath() + " talk.m4a 3"));
        assertEquals(Arrays.asList("pause", "mute true"), received.subList(1, 3));
    }
}
