// Stand-in for Cling's PositionInfo (AVTransport GetPositionInfo answer): track URI and elapsed time of the receiver.
package org.fourthline.cling.support.model;

public class PositionInfo {
    private final String trackURI;
    private final long elapsedSeconds;

    public PositionInfo(String trackURI, long elapsedSeconds) {
        this.trackURI = trackURI;
        this.elapsedSeconds = elapsedSeconds;
    }

    public String getRelTime() {
        return String.format("%02d:%02d:%02d", elapsedSeconds / 3600, elapsedSeconds / 60 % 60, elapsedSeconds % 60);
    }

    @Override
    public String toString() {
        return "(PositionInfo) Track: " + trackURI + " RelTime: " + getRelTime();
    }
}
