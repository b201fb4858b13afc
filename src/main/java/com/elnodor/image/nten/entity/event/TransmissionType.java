/*
 * Transfer states carried by SendFileEvent: sending, progress, success, fail.
 */
package com.elnodor.image.nten.entity.event;

/**
 * @Description: 发送状态
 *
 */
public enum TransmissionType {
    SENDING,
    PROGRESS,
    SUCCESS,
    FAIL
}
