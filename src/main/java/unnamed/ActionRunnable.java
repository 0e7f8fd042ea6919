/*
 * Runnable whose byte mode picks one of three jobs for a SessionOwner. Mode 0 clears its pending
 * state. Mode 1 registers the callback dispatcher once and starts a single connection task on the
 * owner's BinaryInput. Any other mode builds a query request, sends it remotely or locally
 * depending on current settings, and routes the result back to the owner through a ResultMapper on
 * the configured scheduler.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ActionRunnable implements Runnable {
    public final byte mode;

    public final SessionOwner owner;

    public ActionRunnable(SessionOwner sessionOwner, byte b) {
        this.mode = b;
        this.owner = sessionOwner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.owner.clearPending();
                return;
            case 1:
                BinaryInput binaryInput = this.owner.config.input;
                boolean retryable = this.owner.retryable;
                CallbackDispatcher callbackDispatcher = CallbackDispatcher.INSTANCE;
                ProviderConfig providerConfig = (ProviderConfig) binaryInput.pending.get();
                // Nothing starts unless a provider config is pending or the owner is retryable.
                if (providerConfig != null || retryable) {
                    // the dispatcher is registered only once, tracked by flag 64
                    if ((binaryInput.flags & 64) == 0) {
                        CopyOnWriteArrayList listeners = binaryInput.listeners;
                        synchronized (listeners) {
                            // Flags are re-read under the listeners lock, so two threads that both
                            // passed the unlocked check cannot both add the dispatcher.
                            int flags = binaryInput.flags;
                            if ((flags & 64) == 0) {
                                listeners.add(callbackDispatcher);
                                binaryInput.flags = flags | 64;
                            }
                        }
                    }
                    // Same double-checked pattern under binaryInput.lock: the first thread to get
                    // here creates the future, and later runs find it set and return.
                    if (binaryInput.future == null) {
                        synchronized (binaryInput.lock) {
                            if (binaryInput.future == null) {
                                // A retryable owner with no pending config falls back to the
                                // default config.
                                if (providerConfig == null) {
                                    providerConfig = DefaultProviderConfig.INSTANCE;
                                }
                                Context context = binaryInput.context;
                                // With the device unlocked, the client connects right away.
                                // Otherwise an empty task waits for unlock, and its completion is
                                // mapped to the connection through a mode-1 ResultMapper, all on
                                // the supplied executor.
                                ListenableTask task = UiUtils.isDeviceUnlocked(context) ? ((ServiceClient) binaryInput.clientSupplier.get()).connect(new ConnectCallback(binaryInput, providerConfig)) : FutureTransforms.transform(UiUtils.getUnlockedAsync(context, Executors.callable(EmptyTask.INSTANCE, null), (Executor) binaryInput.executorSupplier.get()), new ResultMapper(binaryInput, providerConfig, (byte) 1), (Executor) binaryInput.executorSupplier.get());
                                binaryInput.future = task;
                                task.addListener(new TaskListener(task, (byte) 21), (Executor) binaryInput.executorSupplier.get());
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                // buildRequest supplies both the query string and the ActionKey whose type and
                // count go into the key message.
                PlaybackParams request = this.owner.buildRequest();
                String query = (String) request.query;
                RequestConfig requestConfig = this.owner.config;
                ValueSupplier serviceSupplier = requestConfig.serviceSupplier;
                RequestSettings settings = requestConfig.settingsProvider.current();
                boolean includeTag = settings.includeTag;
                FutureResult result;
                if (settings.useRemote) {
                    // Remote mode needs a non-empty query or the locale tag; with neither, no
                    // request is sent.
                    if ((query == null || query.isEmpty()) && !includeTag) {
                        return;
                    }
                    MessageBuilder requestBuilder = QueryRequest.newBuilder();
                    ActionKey key = (ActionKey) request.key;
                    MessageBuilder keyBuilder = KeyMessage.newBuilder();
                    byte type = key.type;
                    // copyOnWrite precedes every setter on a builder's instance; keep that pairing
                    // when adding fields.
                    keyBuilder.copyOnWrite();
                    ((KeyMessage) keyBuilder.instance).setType(type);
                    int count = key.count;
                    keyBuilder.copyOnWrite();
                    ((KeyMessage) keyBuilder.instance).setCount(count);
                    KeyMessage keyMessage = (KeyMessage) keyBuilder.build();
                    requestBuilder.copyOnWrite();
                    ((QueryRequest) requestBuilder.instance).setContext(keyMessage);
                    // The filter is set only for a non-empty query, so a tag-only request carries
                    // just the key and the locale.
                    if (query != null && !query.isEmpty()) {
                        requestBuilder.copyOnWrite();
                        ((QueryRequest) requestBuilder.instance).setFilter(query);
                    }
                    if (includeTag) {
                        String tag = this.owner.tag;
                        requestBuilder.copyOnWrite();
                        ((QueryRequest) requestBuilder.instance).setLocale(tag);
                    }
                    ServiceClient client = (ServiceClient) serviceSupplier.get();
                    QueryRequest queryRequest = (QueryRequest) requestBuilder.build();
                    RemoteApi api = client.api;
                    CallBuilder callBuilder = CallBuilder.create();
                    callBuilder.call = new RequestCall(queryRequest);
                    callBuilder.features = new ApiFeature[]{ApiFeatures.REQUEST};
                    callBuilder.autoResolve = false;
                    TaskHandle callTask = api.execute(0, callBuilder.build());
                    ApiContinuation continuation = new ApiContinuation(api, queryRequest, (byte) 20);
                    TaskHandle resultTask = new TaskHandle();
                    ChainedListener listener = new ChainedListener(continuation, resultTask, (byte) 1);
                    callTask.listeners.add(listener);
                    callTask.notifyListeners();
                    result = ServiceClient.toTask(resultTask);
                } else {
                    // Local mode ignores includeTag and needs a non-empty query.
                    if (query == null || query.isEmpty()) {
                        return;
                    }
                    ServiceClient client = (ServiceClient) serviceSupplier.get();
                    result = ServiceClient.toTask(client.api.query(query));
                }
                ResultMapper resultMapper = new ResultMapper(this.owner, request, (byte) 0);
                TaskScheduler scheduler = requestConfig.scheduler();
                int limit = Limits.LIMIT;
                // The mode-0 ResultMapper handles the outcome once the relay runs, and the
                // listener's executor is built from the config's scheduler.
                ResultRelay relay = new ResultRelay(result, RelayedError.class, resultMapper);
                result.addListener(relay, Callbacks.wrap(scheduler, relay));
                return;
        }
    }
}
