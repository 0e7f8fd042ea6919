/*
 * Runnable that forwards one load event to the owner's event listener: load started for kind 0 and
 * load completed for any other kind.
 */
package unnamed;

import android.util.Pair;

public final class ReplyTask implements Runnable {
    public final byte kind;
    public final LoadData session;
    public final LoadInfo listener;
    public final Pair args;
    public final MediaSourceEventListener owner;

    public ReplyTask(MediaSourceEventListener owner, Pair args, LoadInfo listener, LoadData session, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.args = args;
        this.listener = listener;
        this.session = session;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // The pair's first value is cast to Integer and its second to TypefaceRef, so the
                // pair must hold those types or the cast fails when the task runs.
                this.owner.host.eventListener.onLoadStarted((Integer) this.args.first, (TypefaceRef) this.args.second, this.listener, this.session);
                break;
            default:
                this.owner.host.eventListener.onLoadCompleted((Integer) this.args.first, (TypefaceRef) this.args.second, this.listener, this.session);
                break;
        }
    }
}
