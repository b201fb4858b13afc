/*
 * Reads a video's bit rate and frame rate from RxFFmpeg's media-info text once, at construction.
 * The defaults 400 and 50 stay in place when the text lacks either key.
 */
package com.elnodor.image.nten.entity.event;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

public class RxFFmpegMediaInfo {
    private static final String BIT_RATE_TITLE = "videostream_codecpar_bit_rate";
    private static final String FRAME_RATE_TITLE = "videostream_r_frame_rate";

    /**
     * Defaults used when the media-info text has no matching key.
     */
    private float bitRate = 400;

    private float frameRate = 50;

    private final String path;

    public RxFFmpegMediaInfo(String videoFile) {
        path = videoFile;
        String info = RxFFmpegInvoke.getInstance().getMediaInfo(videoFile);
        System.out.println(info);
        // The text is split into ";"-separated key=value pairs. Only the part of a value before
        // its last space is parsed, so a value such as "1200 x" gives 1200.
        String[] temp = info.split(";");
        for (String s : temp) {
            String[] condition = s.split("=");
            if (condition.length > 1) {
                if (condition[0].equals(BIT_RATE_TITLE)) {
                    String str = condition[1].substring(0, condition[1].lastIndexOf(" "));
                    bitRate = Float.parseFloat(str);
                }
                if (condition[0].equals(FRAME_RATE_TITLE)) {
                    frameRate = Float.parseFloat(condition[1].substring(0, condition[1].lastIndexOf(" ")));
                }
            }
        }
    }

    public float getBitRate() {
        return bitRate;
    }

    public float getFrameRate() {
        return frameRate;
    }

    public String getPath() {
        return path;
    }

    public void print() {
        System.out.println("RxFFmpegMediaInfo{" + "bitRate=" + bitRate + ", frameRate=" + frameRate + '\'' + '}');
    }
}
