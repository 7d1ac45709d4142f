/*
 * Posted after an interactive login, telling whether it succeeded.
 */
package com.brivinor.jieya.event;

public class RegisterLoginEvent {
    public boolean success;

    public RegisterLoginEvent(boolean success) {
        this.success = success;
    }
}
