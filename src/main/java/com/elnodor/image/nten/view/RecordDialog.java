/*
 * Popup with one button that toggles microphone recording through an AudioRecorder. The first
 * press picks a fresh file and starts; the second stops, measures the elapsed time, passes the
 * file to MediaQueryUtils.scanFile, posts a RecordEvent on the default EventBus and dismisses.
 */
package com.elnodor.image.nten.view;

import android.content.Context;
import android.os.SystemClock;
import android.widget.Button;
import android.widget.TextView;

import com.elnodor.image.nten.App;
import com.elnodor.image.nten.data.AudioRecorder;
import com.elnodor.image.nten.data.MediaQueryUtils;
import com.elnodor.image.nten.entity.RecordEvent;
import com.gnnghson.puoyiakt.iitgi.R;
import com.lxj.xpopup.core.BasePopupView;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * Records from the microphone into the app's music folder; stopping posts a RecordEvent and closes.
 */
public class RecordDialog extends BasePopupView {
    private final AudioRecorder recorder = new AudioRecorder();
    private long startTime;

    public RecordDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_record;
    }

    @Override
    protected void onCreate() {
        TextView state = findViewById(R.id.tv_record_state);
        Button button = findViewById(R.id.btn_record);
        button.setOnClickListener(v -> {
            // recorder.recording decides which half runs, so the button acts as start and stop in
            // turn.
            if (!recorder.recording) {
                // The millisecond timestamp gives each recording its own file name, so a new one
                // does not overwrite the last.
                recorder.setOutputFile(new File(App.getInstance().getMusicPath(), "record_" + System.currentTimeMillis() + ".3gp"));
                // If start returns false, the texts and startTime stay as they were and the next
                // press tries to start again.
                if (recorder.start()) {
                    startTime = SystemClock.elapsedRealtime();
                    state.setText("正在录音...");
                    button.setText("停止录音");
                }
            } else {
                recorder.stop();
                File file = recorder.outputFile;
                String duration = MediaQueryUtils.formatDuration(SystemClock.elapsedRealtime() - startTime);
                MediaQueryUtils.scanFile(getContext(), file.getAbsolutePath());
                EventBus.getDefault().post(new RecordEvent(file.getName(), file.getAbsolutePath(), duration));
                dismiss();
            }
        });
    }

    @Override
    protected void onDismiss() {
        // Closing the popup by any route stops the recorder; after the stop button this is a
        // second stop call.
        recorder.stop();
    }
}
