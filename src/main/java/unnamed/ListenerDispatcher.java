/*
 * Queues listener events and runs them in order on one thread. enqueueEvent snapshots the current
 * listeners into a pending task, and flushQueue moves pending tasks into the running queue and
 * drains it unless a drain is already in progress. When built with a looper, a handler factory and
 * a policy, flushing also posts message 1 to the handler. The fields are untyped, and the dispatch
 * methods cast them to a thread, a listener set and two queues, which only the first and third
 * constructors supply.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerDispatcher {
    public final Object thread;
    public final Object listeners;
    public final Object policy;
    public final Object lock;
    public final Object runningQueue;
    public final Serializable pendingQueue;
    public final Object looperHandler;
    public final boolean checkThread;
    /**
     * Once true, addListener ignores new listeners; the flag is read under lock.
     */
    public boolean released;

    public ListenerDispatcher(CopyOnWriteArraySet copyOnWriteArraySet, Looper looper, Thread thread, HandlerFactory handlerFactory, DispatchPolicy dispatchPolicy, boolean checkThread) {
        this.thread = thread;
        this.listeners = copyOnWriteArraySet;
        this.policy = dispatchPolicy;
        this.lock = new Object();
        this.runningQueue = new ArrayDeque();
        this.pendingQueue = new ArrayDeque();
        Object handlerWrapper = null;
        // The handler is created only when looper, factory and policy are all non-null; otherwise
        // looperHandler stays null.
        if (!(looper == null || handlerFactory == null || dispatchPolicy == null)) {
            handlerWrapper = handlerFactory.createHandler(looper, new DispatchCallback(this, (byte) 0));
        }
        this.looperHandler = handlerWrapper;
        this.checkThread = checkThread;
    }

    /**
     * Stores its arguments in the same fields under different meanings; action must be non-null or
     * getClass throws.
     */
    public ListenerDispatcher(ViewModelBase viewModel, EngineModePrefs modePrefs, ResultProducer resultProducer, ApiClient apiClient, boolean released, Action action, String name, SessionContext context, boolean checkThread) {
        action.getClass();
        this.thread = viewModel;
        this.looperHandler = modePrefs;
        this.policy = resultProducer;
        this.listeners = apiClient;
        this.released = released;
        this.runningQueue = action;
        this.pendingQueue = name;
        this.lock = context;
        this.checkThread = checkThread;
    }

    public void addListener(Object value) {
        Object listenerKey = value;
        // A null listener throws here, before the lock is taken.
        value.getClass();
        Object lock = this.lock;
        synchronized (lock) {
            if (!this.released) {
                Object listeners = this.listeners;
                ((CopyOnWriteArraySet) listeners).add(new KeyedValueHolder(listenerKey));
            }
        }
    }

    public void flushQueue() {
        HandlerWrapper handlerWrapper = (HandlerWrapper) this.looperHandler;
        ArrayDeque runningQueue = (ArrayDeque) this.runningQueue;
        if (this.checkThread) {
            Dates.checkState(Thread.currentThread() == ((Thread) this.thread));
        }
        ArrayDeque pendingQueue = (ArrayDeque) this.pendingQueue;
        if (!pendingQueue.isEmpty() && ((DispatchPolicy) this.policy) != null) {
            handlerWrapper.getClass();
            Handler handler = handlerWrapper.handler;
            // At most one message 1 is kept waiting in the handler queue; if one is already there,
            // none is added.
            if (!handler.hasMessages(1)) {
                HandlerMessage pendingMessage = handlerWrapper.obtainMessage(1);
                Message message = pendingMessage.message;
                message.getClass();
                handler.sendMessageAtFrontOfQueue(message);
                pendingMessage.recycle();
            }
        }
        boolean isEmpty = runningQueue.isEmpty();
        runningQueue.addAll(pendingQueue);
        pendingQueue.clear();
        // Only the outermost call drains. A task stays at the head of the running queue while it
        // runs, so a flushQueue made from inside that task finds the queue non-empty. That inner
        // call just appends its tasks and leaves them to this loop.
        if (isEmpty) {
            while (!runningQueue.isEmpty()) {
                ((Runnable) runningQueue.peekFirst()).run();
                runningQueue.removeFirst();
            }
        }
    }

    public void enqueueEvent(int eventId, ValueSink event) {
        if (this.checkThread) {
            Dates.checkState(Thread.currentThread() == ((Thread) this.thread));
        }
        // The listener set is copied now, so listeners added after enqueueing do not receive this
        // event.
        Object listeners = this.listeners;
        ((ArrayDeque) this.pendingQueue).add(new QueuedListenerEvent(new CopyOnWriteArraySet((CopyOnWriteArraySet) listeners), eventId, event));
    }

    public void postEvent(int eventId, ValueSink event) {
        enqueueEvent(eventId, event);
        flushQueue();
    }

    /**
     * With no looper, factory or policy, no handler exists, and every call is checked against the
     * given thread.
     */
    public ListenerDispatcher(Thread thread) {
        this(new CopyOnWriteArraySet(), (Looper) null, thread, (HandlerFactory) null, (DispatchPolicy) null, true);
    }
}
