/*
 * Provides one callable that switches on the label byte to run one of many small actions against
 * the receiver held in u, which comes from y02. The actions clear text states, read account and
 * focus state, dispatch focus events, mark a sync device as attempted, start a search, shut down
 * database IO, check for a VPN, drive an update installer and probe for a native library. The
 * first constructor fixes label 13 on a ShellViewModel. The second lets a caller pick any label
 * and receiver. Every Throwable from a branch is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import com.tordavex.android.vpn.WgNative;
import com.tordavex.app.VersoApp;

import dalvik.system.BaseDexClassLoader;

import java.io.Closeable;
import java.util.List;

public final class SearchGuideAction extends y02 implements Action {
    /**
     * Selects the branch in invoke and must match the type stored in u; a mismatch fails with
     * ClassCastException.
     */
    public final byte label;

    public SearchGuideAction(ShellViewModel shellViewModel) {
        // Wires the receiver to label 13, the search branch, naming ShellViewModel.searchGuide
        // with no arguments and a void result.
        super(0, shellViewModel, ShellViewModel.class, "searchGuide", "searchGuide()V", 0);
        label = 13;
    }

    public SearchGuideAction(int arity, Object receiver, Class owner, String name, String signature, int flags, byte label) {
        super(arity, receiver, owner, name, signature, flags);
        this.label = label;
    }

    @Override
    public final Object invoke() {
        try {
            // Most branches return the shared cd7.a value; the query branches return a Boolean, a
            // status result, a wrapper or null.
            switch (this.label) {
                // Labels 0, 1, 2, 9, 10, 11, 12 and 15 all do the same thing: they clear the text
                // of a StringState receiver.
                case 0:
                    ((StringState) this.u).setText(null);
                    return cd7.a;
                case 1:
                    ((StringState) this.u).setText(null);
                    return cd7.a;
                case 2:
                    ((StringState) this.u).setText(null);
                    return cd7.a;
                // Returns a ContentCaptureSessionWrapper only on API 29 and later when the view
                // has a session; otherwise it returns null. On API 30 and later the view is
                // prepared first.
                case 3: {
                    View view = (View) this.u;
                    if (Build.VERSION.SDK_INT >= 30) {
                        ViewApi30.prepareContentCapture(view);
                    }
                    if (Build.VERSION.SDK_INT >= 29) {
                        ContentCaptureSession c = ViewApi29.getContentCaptureSession(view);
                        if (c != null) {
                            return new ContentCaptureSessionWrapper(c, view, (byte) 10);
                        }
                        return null;
                    }
                    return null;
                }
                case 4: {
                    // A missing service or a null status both fall back to the default instance.
                    // The result is true when the account is in the default state.
                    DefaultAccountStatus defaultStatus = DefaultAccountStatus.INSTANCE;
                    AccountService accountService = (AccountService) ((ConfigRegistry) this.u).provider.get();
                    AccountStatus status;
                    if (accountService == null || (status = accountService.status) == null) {
                        status = defaultStatus;
                    }
                    return status.equals(defaultStatus);
                }
                case 5:
                    return ((ActionTarget) this.u).perform();
                // Sends focus events to queued nodes, then empties both queues. Nothing is
                // dispatched when the active target exists but is detached; the queues are still
                // cleared.
                case 6: {
                    FocusStateKind inactive = FocusStateKind.Inactive;
                    FocusInvalidator invalidator = (FocusInvalidator) this.u;
                    NodeSet targetNodes = invalidator.targetNodes;
                    NodeSet eventNodes = invalidator.eventNodes;
                    FocusOwner owner = invalidator.owner;
                    TargetFocusNode activeTarget = owner.findActiveTarget();
                    if (activeTarget == null) {
                        // No focused target: every pending event node becomes inactive
                        Object[] elements = eventNodes.elements;
                        long[] metadata = eventNodes.metadata;
                        // Each metadata long packs eight one-byte slot markers over eight
                        // elements; the last long is a sentinel, so scanning stops one long early.
                        int i = metadata.length - 2;
                        if (i >= 0) {
                            int i1 = 0;
                            while (true) {
                                long l = metadata[i1];
                                // Walk the occupied slots of each metadata group
                                if ((~l << 7 & l & 0x8080808080808080L) != -9187201950435737472L) {
                                    // Example: with i = 2, groups 0 and 1 scan 8 slots, while the
                                    // final group gives 8 - 1 = 7 and then exits through the break
                                    // below.
                                    int i2 = 8 - (~(i1 - i) >>> 31);
                                    for (int i3 = 0; i3 < i2; i3++) {
                                        // A marker byte below 128 marks an occupied slot, and its
                                        // element receives Inactive.
                                        if ((l & 0xffL) < 128L) {
                                            ((FocusEventNode) elements[(i1 << 3) + i3]).onFocusEvent(inactive);
                                        }
                                        l >>= 8;
                                    }
                                    if (i2 != 8) {
                                        break;
                                    }
                                }
                                if (i1 == i) {
                                    break;
                                }
                                i1++;
                            }
                        }
                    } else if (activeTarget.attached) {
                        // A target that is itself queued for invalidation is refreshed before its
                        // state is read, so the state sent to ancestors is current.
                        if (targetNodes.contains(activeTarget)) {
                            activeTarget.invalidateFocus();
                        }
                        FocusStateKind state = activeTarget.getFocusState();
                        // The walk below needs an attached node and fails here rather than walking
                        // a detached chain.
                        if (!activeTarget.node.attached) {
                            Checks.fail("visitAncestors called on an unattached node");
                        }
                        ModifierNode t = activeTarget.node;
                        UiNode layoutNode = NodeUtils.requireLayoutNode(activeTarget);
                        // i counts the nodes passed so far whose kindSet has bit 0x400.
                        int i = 0;
                        // Ancestors: only the nearest focus target keeps the real state
                        while (layoutNode != null) {
                            // Layout nodes whose aggregate kind set lacks both 0x1400 bits are
                            // skipped without visiting their modifier nodes.
                            if ((layoutNode.nodes.head.aggregateKindSet & 0x1400) != 0) {
                                for (; t != null; t = t.parent) {
                                    int v = t.kindSet;
                                    if ((v & 0x1400) != 0) {
                                        if ((v & 0x400) != 0) {
                                            i++;
                                        }
                                        if (t instanceof FocusEventNode && eventNodes.contains(t)) {
                                            if (i <= 1) {
                                                ((FocusEventNode) t).onFocusEvent(state);
                                            } else {
                                                ((FocusEventNode) t).onFocusEvent(FocusStateKind.ActiveParent);
                                            }
                                            // Removing a notified node keeps the sweep below from
                                            // also sending it Inactive.
                                            eventNodes.remove(t);
                                        }
                                    }
                                }
                            }
                            // Moves up one layout node and restarts from that node's tail
                            // modifier. When the parent has no node list, t becomes null and only
                            // the layout walk continues.
                            layoutNode = layoutNode.getParentNode();
                            if (layoutNode != null) {
                                NodeList nodes = layoutNode.nodes;
                                if (nodes != null) {
                                    t = nodes.tail;
                                    continue;
                                }
                            }
                            t = null;
                        }
                        // Remaining event nodes are not ancestors of the focused target
                        Object[] elements = eventNodes.elements;
                        long[] metadata = eventNodes.metadata;
                        int i1 = metadata.length - 2;
                        if (i1 >= 0) {
                            int i2 = 0;
                            while (true) {
                                long l = metadata[i2];
                                if ((~l << 7 & l & 0x8080808080808080L) != -9187201950435737472L) {
                                    int i3 = 8 - (~(i2 - i1) >>> 31);
                                    for (int i4 = 0; i4 < i3; i4++) {
                                        if ((l & 0xffL) < 128L) {
                                            ((FocusEventNode) elements[(i2 << 3) + i4]).onFocusEvent(inactive);
                                        }
                                        l >>= 8;
                                    }
                                    if (i3 != 8) {
                                        break;
                                    }
                                }
                                if (i2 == i1) {
                                    break;
                                }
                                i2++;
                            }
                        }
                    }
                    // Focus is cleared when nothing holds it any more or the root reports Inactive
                    // after dispatch.
                    if (owner.findActiveTarget() == null || owner.rootNode.getFocusState() == inactive) {
                        owner.clearFocus();
                    }
                    targetNodes.clear();
                    eventNodes.clear();
                    // Resets the flag only after both queues are empty, so the next invalidation
                    // starts from clean sets.
                    invalidator.invalidationScheduled = false;
                    return cd7.a;
                }
                case 7:
                    return TargetFocusNode.requestFocusOn(((FocusRequestHolder) this.u).target);
                case 8: {
                    // Records the current device's id in attemptedIds before the device state is
                    // cleared to null. A null device only clears the state.
                    VaultSyncManager vaultSyncManager = (VaultSyncManager) this.u;
                    xi6 deviceState = vaultSyncManager.deviceState;
                    SyncDevice device = (SyncDevice) deviceState.getValue();
                    if (device != null) {
                        vaultSyncManager.attemptedIds.add(device.id);
                    }
                    deviceState.i(null);
                    return cd7.a;
                }
                case 9:
                    ((StringState) this.u).setText(null);
                    return cd7.a;
                case 10:
                    ((StringState) this.u).setText(null);
                    return cd7.a;
                case 11:
                    ((StringState) this.u).setText(null);
                    return cd7.a;
                case 12:
                    ((StringState) this.u).setText(null);
                    return cd7.a;
                case 13: {
                    SearchStatus searching = SearchStatus.SEARCHING;
                    ShellViewModel viewModel = (ShellViewModel) this.u;
                    xi6 state = viewModel.stateFlow;
                    String query = ((ShellState) state.getValue()).query;
                    // Does nothing for a blank query or while a search is already SEARCHING, so
                    // repeated calls do not start overlapping searches.
                    if (!StringUtils.isBlank(query) && ((ShellState) state.getValue()).status != searching) {
                        Object value;
                        // Retries until state.h accepts a copy built from the value just read; the
                        // copy's status is SEARCHING.
                        while (!state.h(value = state.getValue(),
                                ShellState.copy((ShellState) value, null, false, false, null, null, null, searching, null, 191))) {}
                        // The search coroutine is launched only after the status change and
                        // receives the query read before it.
                        DecoderUtils.launchLazyStateInDefault(ViewModelScopes.getOrCreateJob(viewModel), null, null,
                                new ShellSearchLambda(viewModel, query, null, (byte) 1), 3);
                    }
                    return cd7.a;
                }
                case 14: {
                    // Shuts down in order: cacheConfig is passed to re5.s, then the dispatcher is
                    // shut down, then the pool is closed, then the connection. A missing
                    // cacheConfig or connectionManager throws before any step runs.
                    IoDispatcher ioDispatcher = (IoDispatcher) this.u;
                    CacheConfig cacheConfig = ioDispatcher.cacheConfig;
                    if (cacheConfig == null) {
                        ObjectUtils.throwUninitialized("coroutineScope");
                        throw null;
                    }
                    re5.s(cacheConfig, null);
                    ioDispatcher.shutdown();
                    ConnectionManager connectionManager = ioDispatcher.connectionManager;
                    if (connectionManager == null) {
                        ObjectUtils.throwUninitialized("connectionManager");
                        throw null;
                    }
                    ((SqlConnectionPool) connectionManager.pool).close();
                    Closeable connection = (DatabaseConnection) connectionManager.connection;
                    // The single connection is optional and closed only when present.
                    if (connection != null) {
                        connection.close();
                    }
                    return cd7.a;
                }
                case 15:
                    ((StringState) this.u).setText(null);
                    return cd7.a;
                case 16: {
                    // Returns false when there is no ConnectivityManager or the active network has
                    // no capabilities.
                    NetworkMonitor monitor = (NetworkMonitor) this.u;
                    ConnectivityManager connectivityManager = monitor.connectivityManager;
                    boolean hasVpn = false;
                    if (connectivityManager != null) {
                        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                        if (networkCapabilities != null) {
                            // 4 = NetworkCapabilities.TRANSPORT_VPN
                            hasVpn = networkCapabilities.hasTransport(4);
                        }
                    }
                    return Boolean.valueOf(hasVpn);
                }
                case 17: {
                    VersoApp app = ((AppGraphSourceImpl) (AppGraphSource) this.u).delegate;
                    return app.getGraph().check();
                }
                // Labels 18 to 22 cast the UpdateController receiver to UpdateManager: 18 resets
                // it, while 19, 20 and 22 start the install.
                case 18:
                    ((UpdateManager) ((UpdateController) this.u)).reset();
                    return cd7.a;
                case 19:
                    ((UpdateManager) ((UpdateController) this.u)).startInstall();
                    return cd7.a;
                case 20:
                    ((UpdateManager) ((UpdateController) this.u)).startInstall();
                    return cd7.a;
                // On API 26 and later, tries the per-app unknown-sources screen first and then
                // general security settings. Nothing happens on older versions.
                case 21: {
                    UpdateManager updateManager = (UpdateManager) ((UpdateController) this.u);
                    Context context = updateManager.context;
                    launched: {
                        if (Build.VERSION.SDK_INT >= 26) {
                            // The per-app intent carries a package: URI so that settings open for
                            // this app.
                            List intents = AppUtils.asListOrEmpty(new Intent[]{
                                    new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES",
                                            Uri.parse("package:" + context.getPackageName())),
                                    new Intent("android.settings.SECURITY_SETTINGS")});
                            if (!intents.isEmpty()) {
                                for (Intent intent : (List<Intent>) intents) {
                                    try {
                                        // 268435456 = FLAG_ACTIVITY_NEW_TASK
                                        context.startActivity(intent.addFlags(268435456));
                                        // The first screen that opens ends the branch and skips
                                        // the state change below.
                                        break launched;
                                    } catch (ActivityNotFoundException e) {
                                        // fall through to the next settings screen
                                    }
                                }
                            }
                            // Reached only when every screen threw ActivityNotFoundException; the
                            // UI state then moves to NO_PERMISSION_SCREEN.
                            xi6 state = updateManager.stateFlow;
                            Object value;
                            while (!state.h(value = state.getValue(),
                                    UpdateUiState.copy((UpdateUiState) value, null, UpdateScreen.NO_PERMISSION_SCREEN, 0, null, false, false, false,
                                    125))) {}
                        }
                    }
                    return cd7.a;
                }
                case 22:
                    ((UpdateManager) ((UpdateController) this.u)).startInstall();
                    return cd7.a;
                // Reports whether the class loader can locate the native library "verso_wg".
                default: {
                    WgNative wgNative = (WgNative) this.u;
                    wgNative.getClass();
                    Object obj;
                    try {
                        ClassLoader classLoader = WgNative.class.getClassLoader();
                        String findLibrary = null;
                        // A loader that is not a BaseDexClassLoader cannot be asked, so
                        // findLibrary stays null and the result is false.
                        BaseDexClassLoader baseDexClassLoader = classLoader instanceof BaseDexClassLoader ? (BaseDexClassLoader) classLoader : null;
                        if (baseDexClassLoader != null) {
                            findLibrary = baseDexClassLoader.findLibrary("verso_wg");
                        }
                        obj = Boolean.valueOf(findLibrary != null);
                    } catch (Throwable th) {
                        // Any failure during the lookup is wrapped and then mapped to false below,
                        // so this branch never throws.
                        obj = new DecodeFailure(th);
                    }
                    return (Boolean) (obj instanceof DecodeFailure ? Boolean.FALSE : obj);
                }
            }
        } catch (Throwable thrown) {
            // Passes the Throwable through unchanged, so callers see the original exception type
            // rather than a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
