// Stand-in for RxFFmpeg's RxFFmpegInvoke: getMediaInfo hands on to Debian's ffprobe and answers
// with each stream's bit rate and frame rate in RxFFmpeg's "key=value;" form (keys prefixed
// videostream_/audiostream_, bit rates also codecpar_, as "N kb/s", frame rates as "N fps"); a
// value ffprobe lacks is left out.
package io.microshow.rxffmpeg;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public String getMediaInfo(String path) {
        StringBuilder info = new StringBuilder();
        try {
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries",
                    "stream=codec_type,bit_rate,r_frame_rate",
                    path)
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            Map<String, String> section = new LinkedHashMap<>();
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                String line;
                while ((line = r.readLine()) != null) {
                    int eq = line.indexOf('=');
                    if (line.startsWith("[/")) {
                        String prefix = section.remove("codec_type") + "stream_";
                        for (Map.Entry<String, String> e : section.entrySet()) {
                            String key = e.getKey(), value = e.getValue();
                            if (value.equals("N/A") || value.equals("0/0")) continue;
                            if (key.endsWith("frame_rate")) {
                                String[] f = value.split("/");
                                value = String.format(Locale.US, "%.2f fps",
                                        Double.parseDouble(f[0]) / Double.parseDouble(f.length > 1 ? f[1] : "1"));
                            } else {
                                value = String.format(Locale.US, "%.0f kb/s", Double.parseDouble(value) / 1000);
                                key = "codecpar_" + key;
                            }
                            info.append(prefix).append(key).append('=').append(value).append(';');
                        }
                        section.clear();
                    } else if (eq > 0) {
                        section.put(line.substring(0, eq), line.substring(eq + 1));
                    }
                }
            }
            p.waitFor();
        } catch (Exception e) {
            // Any failure, such as no ffprobe on the path or a value that does not parse, gives an
            // empty string. RxFFmpeg itself reads the file through its bundled FFmpeg library and
            // needs no outside program.
            return "";
        }
        return info.toString();
    }
}
