// Stand-in for the EpMedia video editor library's input video: the source path and the part to keep
// (start and length, in seconds).
package VideoHandle;

public class EpVideo {
    final String path;
    float start;
    float length = -1;

    public EpVideo(String path) {
        this.path = path;
    }

    public EpVideo clip(float start, float length) {
        this.start = start;
        this.length = length;
        return this;
    }
}
