/*
 * Runs an Action and then counts the latch down, also when the action fails, so a caller waiting
 * on the latch (runAndAwait) is released as soon as the action is over.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class LatchCountDownTask implements Action {
    public final Action action;
    public final CountDownLatch latch;
    public final byte kind;

    public LatchCountDownTask(Action action, CountDownLatch latch, byte kind) {
        this.action = action;
        this.latch = latch;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            this.action.run();
        } finally {
            this.latch.countDown();
        }
    }
}
