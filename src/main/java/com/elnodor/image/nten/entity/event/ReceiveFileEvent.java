/*
 * Immutable event carrying one info string, set at construction.
 */
package com.elnodor.image.nten.entity.event;

public class ReceiveFileEvent {

    private final String info;

    public ReceiveFileEvent(String info) {
        this.info = info;
    }

    public String getInfo() {
        return info;
    }
}
