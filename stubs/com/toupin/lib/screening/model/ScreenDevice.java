// Stand-in for the DLNA screening library's ScreenDevice, here also the TV receiver it stands for: it keeps what
// it was sent (cast items, play, pause, mute, position, stop) in `received` and answers position info.
package com.toupin.lib.screening.model;

import android.os.SystemClock;

import org.fourthline.cling.support.model.PositionInfo;

import java.util.ArrayList;
import java.util.List;

public class ScreenDevice {
    private final String name;
    public final List<String> received = new ArrayList<>();
    private DlnaMediaModel media;
    public boolean playing;
    public boolean muted;
    private long playedMs;
    private long playingSince;

    public ScreenDevice(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Loads and starts the item; a receiver cannot load an item without a url. */
    public boolean cast(DlnaMediaModel m) {
        received.add("cast " + (m == null ? null : m.getId() + " " + m.getUrl() + " " + m.getTitle() + " " + m.getMediaType()));
        if (m == null || m.getUrl() == null || m.getUrl().isEmpty()) return false;
        media = m;
        playedMs = 0;
        playing = true;
        playingSince = SystemClock.uptimeMillis();
        return true;
    }

    public void play() {
        received.add("play");
        if (!playing) playingSince = SystemClock.uptimeMillis();
        playing = true;
    }

    public void pause() {
        received.add("pause");
        if (playing) playedMs += SystemClock.uptimeMillis() - playingSince;
        playing = false;
    }

    public void setMute(boolean mute) {
        received.add("mute " + mute);
        muted = mute;
    }

    public PositionInfo position() {
        received.add("position");
        long ms = playedMs + (playing ? SystemClock.uptimeMillis() - playingSince : 0);
        return new PositionInfo(media == null ? null : media.getUrl(), ms / 1000);
    }

    public void stop() {
        received.add("stop");
        playing = false;
        media = null;
        playedMs = 0;
    }
}
