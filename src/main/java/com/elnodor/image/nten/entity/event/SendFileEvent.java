/*
 * Event describing a file transfer state. position is the list index set by a constructor, or -1
 * when only a type is given; the int-only constructor sets the type to SENDING.
 */
package com.elnodor.image.nten.entity.event;

public class SendFileEvent {

    private int position = -1;
    private final TransmissionType type;

    public SendFileEvent(int position) {//发送
        this.type = TransmissionType.SENDING;
        this.position = position;
    }

    public SendFileEvent(int position, TransmissionType type) {
        this.type = type;
        this.position = position;
    }

    public SendFileEvent(TransmissionType type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public TransmissionType getType() {
        return type;
    }

}
