/*
 * Empty event class with no fields; only its type carries information.
 */
package com.elnodor.image.nten.entity.event;

public class UserEvent {
}
