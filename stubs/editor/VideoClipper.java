// Stand-in for the video editor library's input video: the source path and the part to keep
// (start and length, in seconds).
package editor;

public class VideoClipper {
    final String path;
    float start;
    float length = -1;

    public VideoClipper(String path) {
        this.path = path;
    }

    public VideoClipper setRange(float start, float length) {
        this.start = start;
        this.length = length;
        return this;
    }
}
