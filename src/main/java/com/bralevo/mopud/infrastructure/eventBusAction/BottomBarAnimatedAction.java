/*
 * Carries a target position and a duration for a bottom bar animation sent over the event bus. The
 * constructor overwrites both field defaults, so the initial 0 and 200 are never read.
 */
package com.bralevo.mopud.infrastructure.eventBusAction;

public class BottomBarAnimatedAction {
    private float newPosition = 0.0f;
    private long duration = 200;
    public BottomBarAnimatedAction(float position, long duration) {
        this.newPosition = position;
        this.duration = duration;
    }

    public float getNewPosition() {
        return newPosition;
    }

    public long getDuration() {
        return duration;
    }
}
