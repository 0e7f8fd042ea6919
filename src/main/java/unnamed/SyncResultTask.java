/*
 * Fills an AtomicReference on behalf of another thread, with the mode byte choosing how. Modes 0
 * to 4 each read one flag for the session's current id from its config, store it in the reference
 * and notify the reference's monitor. Any other mode hands the reference to a ReplyTask2 queued on
 * the session's request queue. A thread waiting on the reference's monitor is woken here only in
 * modes 0 to 4; in the queued case this method sets nothing itself.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class SyncResultTask implements Runnable {
    public final byte mode;
    public final AtomicReference result;
    public final ResultTask task;

    /**
     * Every mode except 5 rejects a null task with NullPointerException, while mode 5 stores
     * whatever task it is given.
     */
    public SyncResultTask(ResultTask resultTask, AtomicReference atomicReference, byte b) {
        this.mode = b;
        if (b != 5) {
            this.result = atomicReference;
            Objects.requireNonNull(resultTask);
            this.task = resultTask;
            return;
        }
        this.task = resultTask;
        this.result = atomicReference;
    }

    private void fetchAndNotify() {
        // The reference's monitor must be held for notify, which otherwise throws
        // IllegalMonitorStateException.
        synchronized (this.result) {
            try {
                this.result.set(((SessionWrapper) this.task.owner).config.flagState(((SessionWrapper) this.task.owner).idProvider().currentId(), StorageKeys.stateFlag));
            } finally {
                // notify sits in finally so that a waiter is woken even if the lookup throws, in
                // which case the reference keeps its earlier value.
                this.result.notify();
            }
        }
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case (byte) 0:
                synchronized (this.result) {
                    try {
                        this.result.set(((SessionWrapper) this.task.owner).config.flagValue(((SessionWrapper) this.task.owner).idProvider().currentId(), StorageKeys.valueFlag));
                    } finally {
                        this.result.notify();
                    }
                }
                return;
            case (byte) 1: {
                synchronized (this.result) {
                    try {
                        SessionWrapper session = (SessionWrapper) this.task.owner;
                        FlagConfig config = session.config;
                        // The id is read once, so the emptiness check and the override lookup see
                        // the same value.
                        String id = session.idProvider().currentId();
                        ConfigFlag flag = StorageKeys.stringFlag;
                        // Without an id there are no overrides to look up, so the flag's default is used.
                        this.result.set(TextUtils.isEmpty(id) ? (String) flag.get(null) : (String) flag.get(config.overrides.lookup(id, flag.key)));
                    } finally {
                        this.result.notify();
                    }
                }
                return;
            }
            case (byte) 2:
                synchronized (this.result) {
                    try {
                        this.result.set(((SessionWrapper) this.task.owner).config.flagEntry(((SessionWrapper) this.task.owner).idProvider().currentId(), StorageKeys.entryFlag));
                    } finally {
                        this.result.notify();
                    }
                }
                return;
            case (byte) 3:
                synchronized (this.result) {
                    try {
                        this.result.set(((SessionWrapper) this.task.owner).config.flagSetting(((SessionWrapper) this.task.owner).idProvider().currentId(), StorageKeys.settingFlag));
                    } finally {
                        this.result.notify();
                    }
                }
                return;
            case (byte) 4:
                fetchAndNotify();
                return;
            default:
                // Both ensure calls run before buildRequest(false), which is evaluated only as an
                // argument to the ReplyTask2. The reference and the SGTM_CLIENT origin are passed
                // into that task.
                RequestQueue queue = ((SessionWrapper) this.task.owner).requestQueue();
                RequestOrigin origin = RequestOrigin.of(ClientType.SGTM_CLIENT);
                AtomicReference atomicReference = this.result;
                queue.ensureReady();
                queue.ensureInitialized();
                queue.enqueue(new ReplyTask2(queue, atomicReference, queue.buildRequest(false), origin, (byte) 7));
                return;
        }
    }
}
