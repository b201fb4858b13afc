// Stand-in for the EpMedia video editor library's runner: cuts the chosen part of a video into the output
// file by handing on to Debian's ffmpeg on a background thread, reporting progress, success or
// failure to the listener.
package VideoHandle;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class EpEditor {
    public static class OutputOption {
        final String path;

        public OutputOption(String path) {
            this.path = path;
        }
    }

    /**
     * Unlike EpMedia, which runs its bundled ffmpeg through native code, this stub starts an
     * ffmpeg program found on the PATH, so where none exists start throws and every call ends in
     * onFailure.
     */
    public static void exec(EpVideo video, OutputOption output, OnEditorListener listener) {
        new Thread(() -> {
            List<String> cmd = new ArrayList<>();
            cmd.add("ffmpeg");
            cmd.add("-y");
            cmd.add("-ss");
            cmd.add(String.format(Locale.US, "%.3f", video.start));
            if (video.length >= 0) {
                cmd.add("-t");
                cmd.add(String.format(Locale.US, "%.3f", video.length));
            }
            cmd.add("-i");
            cmd.add(video.path);
            cmd.add("-progress");
            cmd.add("pipe:1");
            cmd.add("-nostats");
            cmd.add(output.path);
            boolean ok;
            try {
                Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
                try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                    String line;
                    while ((line = r.readLine()) != null) {
                        if (line.startsWith("out_time_us=") && video.length > 0) {
                            try {
                                float done = Long.parseLong(line.substring(12)) / 1e6f / video.length;
                                listener.onProgress(Math.min(1f, Math.max(0f, done)));
                            } catch (NumberFormatException ignored) {
                            }
                        }
                    }
                }
                File out = new File(output.path);
                ok = p.waitFor() == 0 && out.length() > 0;
            } catch (Exception e) {
                ok = false;
            }
            if (ok) {
                listener.onProgress(1f);
                listener.onSuccess();
            } else {
                listener.onFailure();
            }
        }).start();
    }
}
