package com.elnodor.image.nten.entity;

/**
 * Posted by RecordDialog when a recording stops; duration is the mm:ss text shown in the list.
 */
public class RecordEvent {
    public String name;
    public String path;
    public String duration;

    public RecordEvent(String name, String path, String duration) {
        this.name = name;
        this.path = path;
        this.duration = duration;
    }
}
