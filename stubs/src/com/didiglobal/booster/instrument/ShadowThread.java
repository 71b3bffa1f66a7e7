// Stand-in for Booster's ShadowThread (its thread-renaming transform): a Thread whose name carries the creating class.
package com.didiglobal.booster.instrument;

public class ShadowThread extends Thread {

    public ShadowThread(Runnable target, String prefix) {
        super(target, prefix);
    }

    public static Thread setThreadName(Thread thread, String prefix) {
        if (!thread.getName().startsWith("\u200b")) {
            thread.setName(prefix + "#" + thread.getName());
        }
        return thread;
    }
}
