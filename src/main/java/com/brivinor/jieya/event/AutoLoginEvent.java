/*
 * Posted after a login with the stored account, carrying whether it succeeded.
 */
package com.brivinor.jieya.event;

public class AutoLoginEvent {
    private final boolean success;

    public AutoLoginEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
