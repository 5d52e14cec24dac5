/*
 * Runs posted Runnables on this thread one at a time, in the order they were posted, until
 * finish() is called. The events Vector is the queue, and its monitor guards additions, removals
 * and the wait/notify handoff.
 */
package com.zaldaren.zuminja.game;

import java.util.Vector;

public class GameThread extends Thread {
    private boolean isFinished;
    private Vector events = new Vector();

    public GameThread() {
        this.isFinished = false;
    }

    /**
     * Appends a task and wakes the loop if it is waiting for work.
     */
    public void invokeLater(Runnable doRun) {
        synchronized (this.events) {
            this.events.addElement(doRun);
            this.events.notify();
        }
    }

    public void finish() {
        this.isFinished = true;
        synchronized (this.events) {
            this.events.notify();
        }
    }

    /**
     * The head entry stays queued while it runs, so two or more entries means at least one task is
     * waiting behind the current one.
     */
    public boolean hasWaitingEvents() {
        return this.events.size() >= 2;
    }

    public void run() {
        while (!this.isFinished) {
            boolean eventsIsEmpty = this.events.size() == 0;
            if (!eventsIsEmpty) {
                Runnable doRun = null;
                synchronized (this.events) {
                    doRun = (Runnable) this.events.elementAt(0);
                }
                // The task runs outside the lock, so invokeLater can queue more work while it
                // runs.
                doRun.run();
                synchronized (this.events) {
                    this.events.removeElementAt(0);
                }
                // Sleeps when the queue is empty; invokeLater or finish wakes it. The check is made
                // under the lock, so a post cannot slip in between it and the wait.
                try {
                    synchronized (this.events) {
                        if (this.events.size() == 0 && !this.isFinished) {
                            this.events.wait();
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
