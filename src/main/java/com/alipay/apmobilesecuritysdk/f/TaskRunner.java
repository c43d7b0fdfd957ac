/*
 * Drains the owner's queue on the current thread at default priority, running each non-null task
 * in order, and always ends by calling b.onQueueDrained with the owner.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.os.Process;

final class TaskRunner implements Runnable {
    final b owner;

    TaskRunner(b owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            Process.setThreadPriority(0);
            // Take tasks from the head of the queue until it is empty
            while (!this.owner.queue.isEmpty()) {
                Runnable task = (Runnable) this.owner.queue.get(0);
                this.owner.queue.remove(0);
                if (task != null) {
                    task.run();
                }
            }
        } catch (Exception e) {
            // An Exception from a task stops the draining and leaves any later tasks queued, but
            // the finally call still runs.
            return;
        } finally {
            b.onQueueDrained(this.owner);
        }
    }
}
