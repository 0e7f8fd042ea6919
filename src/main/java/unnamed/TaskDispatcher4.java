/*
 * Runs one of many small deferred actions, chosen by a kind byte, each casting the stored payload
 * to the type that kind expects. The actions include input method lookups, state flag updates,
 * coroutine launches for view models and a modifier node attach pass. Others build bodies, clients
 * and descriptors, count recent requests and discover classpath roots. Kind 28 calls a Callable
 * and any unmatched kind runs a Runnable. Both fields are final, so an instance performs the same
 * action on every call. Any throwable escapes execute unwrapped through rethrow.
 */
package unnamed;

import android.os.Trace;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.concurrent.Callable;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.jvm.internal.Intrinsics;

public final class TaskDispatcher4 implements
        Task {
    /**
     * Selects the branch in execute; a payload that does not fit that branch's cast fails with
     * ClassCastException, which execute rethrows.
     */
    public final byte kind;
    public final Object payload;

    public TaskDispatcher4(Object payload, byte kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object execute() {
        try {
            switch (this.kind) {
                case 0: {
                    ViewCallbackHolder holder = (ViewCallbackHolder) payload;
                    View v = (View) holder.view;
                    // Kinds 0 and 1 both fetch the input method service from the view's context
                    // and differ only in the holder type cast from the payload.
                    Object object = v.getContext().getSystemService("input_method");
                    return (InputMethodManager) object;
                }
                case 1: {
                    ViewHost host = (ViewHost) payload;
                    View v = (View) host.view;
                    Object object = v.getContext().getSystemService("input_method");
                    return (InputMethodManager) object;
                }
                case 2: {
                    IoDispatcher dispatcher = ((DispatcherHolder) payload).dispatcher;
                    // True when the dispatcher is inactive or busy; false only when it is active
                    // and not busy.
                    return !dispatcher.isActive() || dispatcher.isBusy();
                }
                case 3:
                    return ((ProviderBox) payload).provider.get();
                case 4: {
                    NodeState state = ((UiNode) payload).node;
                    // Flags the owner for remeasure and, when there is pending state, marks that
                    // dirty too.
                    state.owner.needsRemeasure = true;
                    PendingState pending = state.pending;
                    if (pending != null) {
                        pending.dirty = true;
                    }
                    return UnitValue.INSTANCE;
                }
                case 5: {
                    VisibilityController controller = (VisibilityController) payload;
                    // The disposable is released only while the controller's visible value reads
                    // false.
                    if (!(Boolean) controller.visible.getValue()) {
                        Releasable disposable = controller.disposable;
                        if (disposable != null) {
                            disposable.dispose();
                        }
                    }
                    return UnitValue.INSTANCE;
                }
                case 6: {
                    View view = ((InputTarget) payload).view;
                    return new BaseInputConnection(view, false);
                }
                case 7: {
                    ValuesStore store = (ValuesStore) ((StoreOwner) payload).slotTable.store;
                    // Only a store not yet marked changed is touched. If it is already dirty a
                    // warning is logged, then its entries are cleared and it is marked dirty, so
                    // the warning fires from the second pass on.
                    if (!store.changed) {
                        if (store.dirty) {
                            Warnings.warn("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                        }
                        store.clearEntries();
                        store.dirty = true;
                    }
                    return UnitValue.INSTANCE;
                }
                case 8: {
                    InitializingViewModel viewModel = (InitializingViewModel) payload;
                    CancellableJob job = viewModel.job;
                    if (job != null) {
                        job.cancel(null);
                    }
                    // Any earlier job is cancelled before a new InitializeBlock is launched, so
                    // viewModel.job always refers to the newest launch.
                    viewModel.job = CoroutineLauncher.launchLazyStateInDefault(ViewModelScopes.getOrCreateJob(viewModel),
                            null, null, new InitializeBlock(viewModel, null), 3);
                    return UnitValue.INSTANCE;
                }
                case 9:
                    ((ActionHandler) payload).onAction(DefaultAction.INSTANCE);
                    return UnitValue.INSTANCE;
                case 10: {
                    ((Callback) ((ViewCallbackHolder) payload).callback).invoke(null);
                    return UnitValue.INSTANCE;
                }
                case 11:
                    return AppHelpersKt.createMutableState((App2) payload);
                case 12:
                    // Creates state holding the opposite of the toggle's current enabled value.
                    return AppHelpersKt.createMutableState(!((ToggleState) payload).enabled);
                case 13: {
                    NodeAttacher attacher = (NodeAttacher) payload;
                    attacher.dirty = false;
                    // Collects nodes for onDetach across both passes; being a set, it holds each
                    // node once, so a node reached from both lists is detached once.
                    HashSet hashSet = new HashSet<>();
                    NodeVector layoutNodes = attacher.layoutNodes;
                    if (layoutNodes != null) {
                        Object[] items = layoutNodes.items;
                        int size = layoutNodes.size;
                        // layoutNodeInfos is read at the same index as layoutNodes, so the two
                        // vectors are treated as parallel; the info vector is created empty when
                        // absent.
                        for (int index = 0; index < size; index++) {
                            UiNode uiNode = (UiNode) items[index];
                            NodeVector infos = attacher.layoutNodeInfos;
                            if (infos == null) {
                                infos = new NodeVector();
                                attacher.layoutNodeInfos = infos;
                            }
                            AttachInfo info = (AttachInfo) infos.get(index);
                            ModifierNode node = uiNode.modifierHost.node;
                            // Only nodes still attached are passed to NodeAttacher.attach, each
                            // with its matching info and the shared set.
                            if (node.attached) {
                                NodeAttacher.attach(node, info, hashSet);
                            }
                        }
                        // Both queues are emptied after the walk, so a queued node is handled in
                        // one run only.
                        layoutNodes.clear();
                        NodeVector infos = attacher.layoutNodeInfos;
                        if (infos != null) {
                            infos.clear();
                        }
                    }
                    NodeVector nodes = attacher.nodes;
                    if (nodes != null) {
                        Object[] items = nodes.items;
                        int size = nodes.size;
                        for (int index = 0; index < size; index++) {
                            // Same walk for the plain node list, paired with nodeInfos by index.
                            ModifierNode node = (DetachableNode) items[index];
                            NodeVector infos = attacher.nodeInfos;
                            if (infos == null) {
                                infos = new NodeVector();
                                attacher.nodeInfos = infos;
                            }
                            AttachInfo info = (AttachInfo) infos.get(index);
                            if (node.attached) {
                                NodeAttacher.attach(node, info, hashSet);
                            }
                        }
                        nodes.clear();
                        NodeVector infos = attacher.nodeInfos;
                        if (infos != null) {
                            infos.clear();
                        }
                    }
                    // onDetach runs only after both lists have been walked and cleared.
                    for (DetachableNode detachable : (HashSet<DetachableNode>) hashSet) {
                        detachable.onDetach();
                    }
                    return UnitValue.INSTANCE;
                }
                case 14:
                    return ((ScopeHolder) payload).scope;
                case 15:
                    return ((App4) payload).produce();
                case 16:
                    return (ResolvedState) ((StateProvider) payload).state.flow.getValue();
                case 17: {
                    BodyFactory factory = (BodyFactory) (BodySource) payload;
                    StreamBody streamBody;
                    // Variant 0 already holds a StreamBody; every other variant holds an
                    // InputStream, which is wrapped in an InputStreamBody on Dispatcher2.INSTANCE.
                    switch (factory.variant) {
                        case 0:
                            streamBody = (StreamBody) factory.body;
                            break;
                        default: {
                            InputStream inputStream = (InputStream) factory.body;
                            Policy defaultPolicy = Defaults2.defaultPolicy;
                            Dispatcher2 dispatcher = Dispatcher2.INSTANCE;
                            CharsetRef charset = CharsetDefaults.defaultCharset;
                            int bufferSize = BufferSizes.DEFAULT_SIZE;
                            InputSource source = new InputSource(inputStream);
                            streamBody = new InputStreamBody(source, dispatcher);
                            break;
                        }
                    }
                    return streamBody;
                }
                case 18: {
                    CallFactory callFactory = (CallFactory) ((FactoryProvider) payload).provide();
                    return new NetworkClient(callFactory);
                }
                case 19: {
                    SubscriptionSource source = (SubscriptionSource) payload;
                    return new SubscriptionHolder(source);
                }
                case 20: {
                    FactoryCall call = (FactoryCall) payload;
                    return call.factory.create(call.argument);
                }
                case 21: {
                    PolymorphicHandler handler = (PolymorphicHandler) payload;
                    // Builds the polymorphic descriptor, then binds it to the handler's base
                    // class.
                    BuiltDescriptor descriptor = Remember.build("kotlinx.serialization.Polymorphic", Variant.first,
                            new SerialDescriptor[0], new DescriptorBuilderBlock(handler, (byte) 18));
                    KClassRef baseClass = handler.baseClass;
                    return new ClassBoundDescriptor(descriptor, baseClass);
                }
                case 22:
                    return ReadOnlyWrapper.unwrap((ReadOnlyWrapper) payload);
                case 23: {
                    RequestTracker tracker = (RequestTracker) payload;
                    // The current time comes from the tracker's own source, and each stored
                    // timestamp is compared with it.
                    long timeMillis = ((Number) tracker.source.provide()).longValue();
                    Collection collection = tracker.timestamps.values();
                    int count = 0;
                    if (!collection.isEmpty()) {
                        // Timestamps later than now give a negative difference and also count.
                        // With now at 20000 and stored 5000, 12000 and 21000, the count is 2. The
                        // ++count < 0 test trips only if the count wraps past Integer.MAX_VALUE.
                        for (Long timestamp : (Iterable<Long>) collection) {
                            // Counts timestamps from the last 10 seconds
                            if (timeMillis - timestamp <= 10000L && ++count < 0) {
                                AppUtils.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                    return count;
                }
                case 24: {
                    LaunchingViewModel viewModel = (LaunchingViewModel) payload;
                    CoroutineLauncher.launchLazyStateInDefault(ViewModelScopes.getOrCreateJob(viewModel), null, null,
                            new ScopedSuspendBlock(viewModel, null, (byte) 19), 3);
                    return UnitValue.INSTANCE;
                }
                case 25: {
                    ArtworkViewModel viewModel = (ArtworkViewModel) payload;
                    CoroutineLauncher.launchLazyStateInDefault(ViewModelScopes.getOrCreateJob(viewModel), null, null,
                            new ViewModelSuspendBlock(viewModel, null, (byte) 2), 3);
                    return UnitValue.INSTANCE;
                }
                case 26: {
                    PositionDispatcher dispatcher = (PositionDispatcher) payload;
                    // pendingRequest is cleared before dispatch runs, so a request set during
                    // dispatch survives the call.
                    dispatcher.pendingRequest = null;
                    // The trace section is closed in finally, so it stays balanced even when
                    // dispatch throws.
                    Trace.beginSection("OnPositionedDispatch");
                    try {
                        dispatcher.dispatch();
                    } finally {
                        Trace.endSection();
                    }
                    return UnitValue.INSTANCE;
                }
                case 27: {
                    ClasspathResources resources = (ClasspathResources) payload;
                    ClassLoader classLoader = resources.loader;
                    BaseFileSystem fileSystem = resources.resolver;
                    // Resources named by the empty string resolve to the loader's root locations.
                    // Only file: URLs are kept, each turned into a FilePath and paired with the
                    // resolver file system.
                    Enumeration<URL> enumeration = classLoader.getResources("");
                    ArrayList list = Collections.list(enumeration);
                    ArrayList fileRoots = new ArrayList<>();
                    int size = list.size();
                    int index = 0;
                    while (index < size) {
                        Object item = list.get(index);
                        index++;
                        URL url = (URL) item;
                        Pair2 pair;
                        if (!Intrinsics.areEqual(url.getProtocol(), "file")) {
                            pair = null;
                        } else {
                            String separator = FilePath.SEPARATOR;
                            URI uri = url.toURI();
                            FilePath path = PlatformProvider.asOkioFileSystem(new File(uri));
                            pair = new Pair2(fileSystem, path);
                        }
                        if (pair != null) {
                            fileRoots.add(pair);
                        }
                    }

                    // Manifest URLs are used to locate the jar roots on the class path.
                    Enumeration<URL> enumeration2 = classLoader.getResources("META-INF/MANIFEST.MF");
                    ArrayList list2 = Collections.list(enumeration2);
                    ArrayList jarRoots = new ArrayList<>();
                    int size2 = list2.size();
                    int index2 = 0;
                    while (index2 < size2) {
                        Object item = list2.get(index2);
                        index2++;
                        URL url = (URL) item;
                        String strVal = url.toString();
                        Pair2 pair;
                        int bangIndex;
                        // The '!' is searched for from index 6 on. For
                        // jar:file:/lib/a.jar!/META-INF/MANIFEST.MF the '!' is at 19, and
                        // substring(4, 19) gives file:/lib/a.jar, which JarReader.readJar opens.
                        if (StringChecks.startsWith(strVal, "jar:file:", false)
                                && (bangIndex = StringUtils.indexOfFrom(6, strVal, "!")) != -1) {
                            String separator = FilePath.SEPARATOR;
                            // Strip the "jar:" scheme and everything from '!' on
                            URI uri = URI.create(strVal.substring(4, bangIndex));
                            ArchiveHandle archiveHandle = JarReader.readJar(
                                    PlatformProvider.asOkioFileSystem(new File(uri)), fileSystem, new EntryFilter((byte) 17));
                            // Every jar is paired with the fixed ORIGIN_JVM_JAR root, not a path
                            // taken from its URL.
                            FilePath root = ClasspathResources.ORIGIN_JVM_JAR;
                            pair = new Pair2(archiveHandle, root);
                        } else {
                            pair = null;
                        }
                        if (pair != null) {
                            jarRoots.add(pair);
                        }
                    }

                    return ListUtils.merge(fileRoots, jarRoots);
                }
                case 28:
                    return ((Callable) payload).call();
                // Any kind not matched above, negative bytes included, is run as a Runnable and
                // yields UnitValue.INSTANCE.
                default: {
                    Runnable runnable = (Runnable) payload;
                    runnable.run();
                    return UnitValue.INSTANCE;
                }
            }
        } catch (Throwable e) {
            // Every throwable leaves unchanged, including checked ones from Callable.call,
            // getResources or toURI. rethrow never returns; the leading throw only meets Java's
            // rule that this path end in a return or throw.
            throw rethrow(e);
        }
    }

    // Rethrows any throwable unchanged, checked ones included.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
