// Stand-in for AndroidEventBus (org.simple.eventbus) ThreadMode: where a subscriber method runs.
package org.simple.eventbus;

public enum ThreadMode {
    MAIN, POST, ASYNC
}
