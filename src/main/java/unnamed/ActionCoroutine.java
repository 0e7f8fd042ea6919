/*
 * Runs one of seven short suspendable actions chosen by kind: trimming a tab's back stack,
 * matching the player mode to a navigation destination, indexing catalog entries by group and
 * display name, installing a downloaded update file, starting the native WireGuard tunnel,
 * launching a workspace action, and launching a first-visit action once. k asks r for a fresh
 * instance with the same kind, first and second, then runs that instance's t with Unit. Only kind
 * 4 hands t's result back to the caller; every other kind yields Unit.
 */
package unnamed;

import com.tordavex.android.vpn.WgNative;
import com.tordavex.app.shell.Dest$CheckChannel;
import com.tordavex.app.shell.Dest$CheckChannels;
import com.tordavex.app.shell.Dest$Guide;
import com.tordavex.app.shell.Dest$LiveTv;
import com.tordavex.app.shell.Dest$Player;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Each instance holds just two untyped arguments; kind decides how r and t cast them, so a
 * constructor call must pair the right kind with the right argument types.
 */
public final class ActionCoroutine extends ms6 implements n02 {
    /**
     * Values 0 to 5 select their own branch in k, r and t; any other value runs the default
     * branch, which treats the arguments as a WorkspaceRepository and a MutableState.
     */
    public final byte kind;
    public final Object first;
    public final Object second;

    /**
     * Always builds kind 2 and swaps the argument order: the entry list goes into second and the
     * CatalogGroups into first, which is the layout case 2 of t reads back.
     */
    public ActionCoroutine(List list, CatalogGroups adapterSet, Continuation continuation) {
        super(2, continuation);
        this.kind = 2;
        this.second = list;
        this.first = adapterSet;
    }

    /**
     * General constructor for every kind except 2; first is the owner object and second is the
     * target of the action.
     */
    public ActionCoroutine(Object first, Object second, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Discards nothing of this instance: the copy from r carries the same arguments, so running it
     * is equal to running this one with a new continuation.
     */
    @Override
    public final Object k(Object scope, Object continuation) {
        byte currentKind = this.kind;
        Unit unit = Unit.INSTANCE;
        CoroutineScope s = (CoroutineScope) scope;
        Continuation cont = (Continuation) continuation;

        switch (currentKind) {
            case 0:
                ((ActionCoroutine) r(cont, s)).t(unit);
                return unit;
            case 1:
                ((ActionCoroutine) r(cont, s)).t(unit);
                return unit;
            case 2:
                ((ActionCoroutine) r(cont, s)).t(unit);
                return unit;
            case 3:
                ((ActionCoroutine) r(cont, s)).t(unit);
                return unit;
            case 4:
                // The tunnel start branch returns either a TunnelStarted or TunnelStartFailed from
                // t, so the caller gets that object instead of Unit.
                return ((ActionCoroutine) r(cont, s)).t(unit);
            case 5:
                ((ActionCoroutine) r(cont, s)).t(unit);
                return unit;
            default:
                ((ActionCoroutine) r(cont, s)).t(unit);
                return unit;
        }
    }

    /**
     * Copies this action onto a new continuation; the scope argument is ignored and the arguments
     * are re-cast, so a mismatched argument type fails here with ClassCastException.
     */
    @Override
    public final Continuation r(Continuation continuation, Object object) {
        byte currentKind = this.kind;
        Object targetArg = this.second;
        Object ownerArg = this.first;

        switch (currentKind) {
            case 0:
                return new ActionCoroutine((StateHolder2) ownerArg, (List) targetArg, continuation, (byte) 0);
            case 1:
                return new ActionCoroutine((PlaybackViewModel) ownerArg, (NavigationEvent) targetArg, continuation, (byte) 1);
            case 2:
                // Uses the two-argument constructor, so targetArg goes back into second and
                // ownerArg into first, keeping the kind 2 layout.
                return new ActionCoroutine((List) targetArg, (CatalogGroups) ownerArg, continuation);
            case 3:
                return new ActionCoroutine((UpdateManager) ownerArg, (File) targetArg, continuation, (byte) 3);
            case 4:
                return new ActionCoroutine((WgTunnelController) ownerArg, (TunnelConfig) targetArg, continuation, (byte) 4);
            case 5:
                return new ActionCoroutine((String) ownerArg, (WorkspaceRepository) targetArg, continuation, (byte) 5);
            // Any kind above 5 is rebuilt as kind 6, so the copy always lands in the default
            // branch of t.
            default:
                return new ActionCoroutine((WorkspaceRepository) ownerArg, (MutableState) targetArg, continuation, (byte) 6);
        }
    }

    /**
     * Every checked or unchecked Throwable from a branch leaves through rethrow$, so callers see
     * the original exception type without it being wrapped.
     */
    @Override
    public final Object t(Object input) {
        try {
            byte currentKind = this.kind;
            Unit unit = Unit.INSTANCE;
            Object ownerObj = this.first;
            Object targetObj = this.second;

            switch (currentKind) {
                case 0:
                    p05.x(input);
                    StateHolder2 stateHolder = (StateHolder2) ownerObj;
                    List tabIndices = (List) targetObj;
                    TabKind.Companion.getClass();
                    List tabOrder = TabKind.ordered;
                    // indexOf gives -1 when the current tab is not in TabKind.ordered, and that
                    // case leaves the back stacks alone. Example: current tab at index 3 with only
                    // 3 entries in tabIndices satisfies 3 >= 3, so the reset runs.
                    int index = tabOrder.indexOf(stateHolder.currentTab());
                    
                    // Tab no longer available: trim its back stack to the root and go home
                    if (index >= 0 && index >= tabIndices.size()) {
                        TabKind currentTab = stateHolder.currentTab();
                        currentTab.getClass();
                        SnapshotStateList tabSet = (SnapshotStateList) vl3.Z(currentTab, stateHolder.backStacks);
                        
                        // Removing from the end until one entry is left keeps the first entry of
                        // that tab's stack; an already single-entry stack is not touched.
                        while (tabSet.size() > 1) {
                            tabSet.remove(tabSet.size() - 1);
                        }
                        
                        TabKind homeTab = TabKind.HOME;
                        stateHolder.currentTabState.setValue(homeTab);
                    }
                    break;
                case 1:
                    NavigationEvent event = (NavigationEvent) targetObj;
                    p05.x(input);
                    PlaybackViewModel viewModel = (PlaybackViewModel) ownerObj;
                    // A null view model makes this branch do nothing.
                    if (viewModel != null) {
                        PlaybackUiState uiState = (PlaybackUiState) viewModel.uiState.getValue();
                        PlaybackMode currentMode = uiState.mode;
                        
                        // Three outcomes: a Player destination always opens the player; the live
                        // TV, guide and channel-check destinations only shrink a FULL player to
                        // the minimized mode; any other destination hides the player unless it is
                        // already HIDDEN.
                        if (event instanceof Dest$Player) {
                            viewModel.handleEvent(OpenPlayerEvent.INSTANCE);
                        } else if (event.equals(Dest$LiveTv.INSTANCE) || event.equals(Dest$Guide.INSTANCE) || event.equals(Dest$CheckChannels.INSTANCE) || event instanceof Dest$CheckChannel) {
                            if (currentMode == PlaybackMode.FULL) {
                                viewModel.handleEvent(MinimizePlayerEvent.INSTANCE);
                            }
                        } else if (currentMode != PlaybackMode.HIDDEN) {
                            viewModel.handleEvent(HidePlayerEvent.INSTANCE);
                        }
                    }
                    break;
                case 2:
                    p05.x(input);
                    // Entries are appended to the lists already held in adapterSet.byGroup and
                    // adapterSet.byName; nothing is cleared first, so running this twice on the
                    // same list adds every entry twice.
                    Iterable candidates = (List) targetObj;
                    CatalogGroups adapterSet = (CatalogGroups) ownerObj;
                    
                    for (CatalogEntry candidate : (Iterable<CatalogEntry>) candidates) {
                        adapterSet.getClass();
                        TitleInfo tagInfo = TitleParser.parseTitle(candidate.rawTitle);
                        long itemId = candidate.id;
                        int itemIndex = candidate.position;
                        Long grpId = candidate.groupId;
                        
                        String title = tagInfo.title;
                        SubType subType = tagInfo.subType;
                        Set genres = tagInfo.genres;
                        Map activeTags = TagParser.tagTable;
                        Iterable parsedTags = (Iterable) TagParser.parseTags(candidate.rawTags);
                        // The tag set combines the title's genres with the tags parsed from
                        // rawTags (b26.G) and then merges Timeouts.defaultTags in (ii0.A0).
                        Set mergedTags = ii0.A0(b26.G(genres, parsedTags), (Iterable) Timeouts.defaultTags);
                        
                        ItemMetadata metadata = new ItemMetadata(title, subType, mergedTags);
                        // The same wrapper object is put into both the group index and the name
                        // index.
                        ItemWrapper wrapper = new ItemWrapper(itemId, itemIndex, grpId, metadata);
                        
                        if (candidate.groupId != null) {
                            Long validGrp = candidate.groupId;
                            // Only positive group ids are indexed; a null, zero or negative
                            // groupId skips the group map. Example: two entries with groupId 7 end
                            // up together in byGroup under key 7.
                            if (validGrp != null && validGrp > 0L) {
                                Map grpMap = (Map) adapterSet.byGroup;
                                List grpList = (List) grpMap.get(validGrp);
                                if (grpList == null) {
                                    // New buckets start with capacity 1 and grow as more entries
                                    // share the key.
                                    List newList = new ArrayList(1);
                                    grpMap.put(validGrp, newList);
                                    grpList = newList;
                                }
                                grpList.add(wrapper);
                            }
                        }
                        
                        DisplayNameFactory nameFactory = DisplayName.Companion;
                        Integer number = candidate.number;
                        nameFactory.getClass();
                        String nameIdentifier = DisplayNameFactory.resolve(tagInfo, number, null).key;
                        // A null display-name key skips only the name index; the group entry added
                        // above stays.
                        if (nameIdentifier == null) {
                            continue;
                        }
                        
                        Map nameMap = (Map) adapterSet.byName;
                        List nameList = (List) nameMap.get(nameIdentifier);
                        if (nameList == null) {
                            List newList = new ArrayList(1);
                            nameMap.put(nameIdentifier, newList);
                            nameList = newList;
                        }
                        nameList.add(wrapper);
                    }
                    break;
                case 3:
                    // IOException and SecurityException from the installer are wrapped in a
                    // ResultException tagged INSTALL; any other exception from install passes
                    // through unchanged.
                    UpdateFailure updateType = UpdateFailure.INSTALL;
                    p05.x(input);
                    try {
                        ((UpdateManager) ownerObj).getInstaller().install((File) targetObj);
                    } catch (IOException ioex) {
                        throw new ResultException(updateType, ioex);
                    } catch (SecurityException secex) {
                        throw new ResultException(updateType, secex);
                    }
                    break;
                case 4:
                    p05.x(input);
                    WgTunnelController connectService = (WgTunnelController) ownerObj;
                    zz1 callback = connectService.logger;
                    // libraryLoaded.c() must yield a Boolean; finalResult starts as the failure
                    // value and is only replaced when the tunnel is fully usable.
                    boolean isLoaded = (Boolean) connectService.libraryLoaded.c();
                    Object finalResult = TunnelStartFailed.INSTANCE;
                    
                    if (!isLoaded) {
                        callback.b("libverso_wg could not be loaded");
                        return finalResult;
                    } else {
                        // Any running tunnel is stopped and handle reset to 0 before a new start,
                        // so at most one native handle is kept; after a failed start handle stays
                        // 0.
                        int activeHandle = connectService.handle;
                        if (activeHandle > 0) {
                            WgNative.stop(activeHandle);
                            connectService.handle = 0;
                        }
                        
                        TunnelConfig profile = (TunnelConfig) targetObj;
                        String configText = WgConfigWriter.write(profile);
                        int newHandle = WgNative.start(configText);
                        
                        // A non-positive handle from WgNative.start means failure; the log line
                        // carries that code and the library's last error text.
                        if (newHandle <= 0) {
                            String error = WgNative.lastError();
                            callback.b("wg_start failed (" + newHandle + "): " + error);
                        } else {
                            int port = WgNative.proxyPort(newHandle);
                            String token = WgNative.proxyToken(newHandle);
                            
                            // The tunnel counts as started only with a positive proxy port and a
                            // non-empty token. Example: start returns 5 but proxyPort gives 0, so
                            // handle 5 is stopped and TunnelStartFailed is returned.
                            if (port > 0 && token != null && token.length() != 0) {
                                connectService.handle = newHandle;
                                ProxyEndpoint connectionInfo = new ProxyEndpoint(token, port);
                                finalResult = new TunnelStarted(connectionInfo);
                            } else {
                                WgNative.stop(newHandle);
                            }
                        }
                        return finalResult;
                    }
                case 5:
                    p05.x(input);
                    String screenName = (String) ownerObj;
                    WorkspaceRepository workspaceRepo = (WorkspaceRepository) targetObj;
                    WorkspaceAction actionRequest;
                    // A null screen name falls back to selecting the NEEDS_YOU section instead of
                    // opening a screen.
                    if (screenName != null) {
                        actionRequest = new OpenScreenAction(screenName);
                    } else {
                        actionRequest = new SelectSection(EventType.NEEDS_YOU);
                    }
                    workspaceRepo.launchAction(actionRequest);
                    break;
                default:
                    p05.x(input);
                    MutableState activeState = (MutableState) targetObj;
                    
                    // The first-visit action launches only while the state is false and the state
                    // is then set true, so repeated runs with the same state launch it once.
                    if (!((Boolean) activeState.getValue()).booleanValue()) {
                        ((WorkspaceRepository) ownerObj).launchAction(FirstVisitAction.INSTANCE);
                    }
                    activeState.setValue(Boolean.TRUE);
                    break;
            }
            return unit;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Generic erasure lets the cast to T pass for any Throwable, so checked exceptions leave
     * without a throws clause; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable exception) throws T {
        throw (T) exception;
    }
}
