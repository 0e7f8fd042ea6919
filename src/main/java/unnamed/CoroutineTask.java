/*
 * One suspend-lambda class carries ten unrelated jobs, and the label byte picks which one runs.
 * The jobs are launching per-card media updates, signalling an emptied list, starting two playback
 * children, matching the display or surface frame rate to content fps, merging channels by id,
 * resetting player state, deriving key bytes from a split parental-control record, checking
 * pairing state, timing a tunnel handshake, and opening match help. invoke asks create for a fresh
 * copy with the same label and captured values, then resumes that copy once through invokeSuspend.
 * Every branch casts the shared target, items, owner and callback fields back to the types its
 * constructor or create branch stored.
 */
package unnamed;

import android.app.Activity;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Handler;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.tordavex.android.vpn.WgNative;
import com.tordavex.app.shell.Dest$MatchHelp;
import com.tordavex.core.presentation.model.MediaCard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import androidx.compose.runtime.MutableIntState;

public final class CoroutineTask extends SuspendLambdaBase implements SuspendFunction2 {
    /**
     * Selects the branch in invoke, create and invokeSuspend; values 0 to 8 have their own
     * branches, any other value takes the default branch, and create rebuilds that default case
     * with label 9.
     */
    public final byte label;
    /**
     * Not final because create assigns it after construction for labels 0, 2 and 4, where it
     * receives the scope or Channel passed to invoke; for every other label it is a captured value
     * copied from the parent instance.
     */
    public Object target;
    /**
     * items, owner and callback hold captured values whose types depend on label; create and
     * invokeSuspend cast them back, so passing the wrong type to a constructor surfaces as a
     * ClassCastException there rather than here.
     */
    public final Object items;
    public final Object owner;
    public final Object callback;

    /**
     * Fixes the label to 6; create must call it in this parameter order (target, owner, callback,
     * items), with owner the hex key text and items the split record.
     */
    public CoroutineTask(WorkerParameters2 target, String owner, ParentalControl callback, List items, vs0 continuation) {
        super(2, continuation);
        this.label = (byte) 6;
        this.target = target;
        this.owner = owner;
        this.callback = callback;
        this.items = items;
    }

    /**
     * Used for labels whose target is supplied later by create, so target stays null until create
     * assigns it.
     */
    public CoroutineTask(Object items, Object owner, Object callback, vs0 continuation, byte label) {
        super(2, continuation);
        this.label = label;
        this.items = items;
        this.owner = owner;
        this.callback = callback;
    }

    public CoroutineTask(Object target, Object items, Object owner, Object callback, vs0 continuation, byte label) {
        super(2, continuation);
        this.label = label;
        this.target = target;
        this.items = items;
        this.owner = owner;
        this.callback = callback;
    }

    /**
     * Fixes the label to 1; target holds the Cache whose entries decide whether the onEmpty action
     * runs.
     */
    public CoroutineTask(List items, Cache target, Action owner, MutableState callback, vs0 continuation) {
        super(2, continuation);
        this.label = (byte) 1;
        this.items = items;
        this.target = target;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object data, Object arg) {
        Unit unit = cd7.a;
        switch (this.label) {
            case 0: {
                CoroutineScope2 scope = (CoroutineScope2) data;
                CoroutineTask task = (CoroutineTask) create((vs0) arg, scope);
                task.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                CoroutineScope2 scope = (CoroutineScope2) data;
                CoroutineTask task = (CoroutineTask) create((vs0) arg, scope);
                task.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                CoroutineScope2 scope = (CoroutineScope2) data;
                CoroutineTask task = (CoroutineTask) create((vs0) arg, scope);
                task.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                CoroutineScope2 scope = (CoroutineScope2) data;
                CoroutineTask task = (CoroutineTask) create((vs0) arg, scope);
                task.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                // Label 4 receives a Channel instead of a scope; create stores it as target, and
                // invokeSuspend merges it into the shared list.
                Channel channel = (Channel) data;
                CoroutineTask task = (CoroutineTask) create((vs0) arg, channel);
                task.invokeSuspend(unit);
                return unit;
            }
            case 5: {
                CoroutineScope2 scope = (CoroutineScope2) data;
                CoroutineTask task = (CoroutineTask) create((vs0) arg, scope);
                task.invokeSuspend(unit);
                return unit;
            }
            case 6: {
                CoroutineScope2 scope = (CoroutineScope2) data;
                return ((CoroutineTask) create((vs0) arg, scope)).invokeSuspend(unit);
            }
            case 7: {
                CoroutineScope2 scope = (CoroutineScope2) data;
                CoroutineTask task = (CoroutineTask) create((vs0) arg, scope);
                task.invokeSuspend(unit);
                return unit;
            }
            case 8: {
                CoroutineScope2 scope = (CoroutineScope2) data;
                return ((CoroutineTask) create((vs0) arg, scope)).invokeSuspend(unit);
            }
            default: {
                CoroutineScope2 scope = (CoroutineScope2) data;
                CoroutineTask task = (CoroutineTask) create((vs0) arg, scope);
                task.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final vs0 create(vs0 continuation, Object data) {
        byte b = this.label;
        Object callback = this.callback;
        Object owner = this.owner;
        Object items = this.items;
        switch (b) {
            case 0: {
                CoroutineTask task = new CoroutineTask((List) items, (MediaBrowseViewModel) owner, (SeriesRepository) callback, continuation, (byte) 0);
                task.target = data;
                return task;
            }
            case 1:
                return new CoroutineTask((List) items, (Cache) this.target, (Action) owner, (MutableState) callback, continuation);
            case 2: {
                CoroutineTask task = new CoroutineTask((PlaybackSource) items, (PlayerCallback) owner, (SelectionManager) callback, continuation, (byte) 2);
                task.target = data;
                return task;
            }
            case 3:
                return new CoroutineTask((DisplayModeListener) this.target, (PlaybackUiState) items, (PlayerOptionsState) owner, (ChannelRepositoryImpl) callback, continuation, (byte) 3);
            case 4: {
                CoroutineTask task = new CoroutineTask((RefreshRepository) items, (ArrayList) owner, (HashMap) callback, continuation, (byte) 4);
                task.target = data;
                return task;
            }
            case 5:
                return new CoroutineTask((MutableIntState) this.target, (MutableState) items, (MutableState) owner, (MutableState) callback, continuation, (byte) 5);
            case 6:
                // The argument order must follow the label-6 constructor, which takes owner and
                // callback before items.
                return new CoroutineTask((WorkerParameters2) this.target, (String) owner, (ParentalControl) callback, (List) items, continuation);
            case 7:
                return new CoroutineTask((PairingCode) this.target, (Modifier2) items, (PremiumStatus) owner, (ActionCallback3) callback, continuation, (byte) 7);
            case 8:
                return new CoroutineTask((TunnelSession) this.target, (String) items, (String) owner, (PeerOptions) callback, continuation, (byte) 8);
            default:
                return new CoroutineTask((WorkspaceRepository) this.target, (MutableState) items, (StateHolder2) owner, (MutableState) callback, continuation, (byte) 9);
        }
    }

    @Override
    public final Object invokeSuspend(Object data) {
        Unit unit = cd7.a;
        byte b = this.label;
        Object callback = this.callback;
        Object items = this.items;
        Object owner = this.owner;
        switch (b) {
            case 0: {
                CoroutineScope2 scope = (CoroutineScope2) this.target;
                // Every branch hands the resume value to p05.x before it reads any captured state.
                p05.x(data);
                int maxSpinCycles = SemaphoreConstants.MAX_SPIN_CYCLES;
                Tally tally = new Tally(3);
                Iterable list = (List) items;
                MediaBrowseViewModel viewModel = (MediaBrowseViewModel) owner;
                SeriesRepository repository = (SeriesRepository) callback;
                // sizeOrDefault only presizes the job list; it does not limit how many cards get
                // an updater.
                int capacity = AppUtils.sizeOrDefault(list, 10);
                ArrayList arrayList = new ArrayList(capacity);
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    // Each card gets its own MediaUpdater launched as a child of scope; all of
                    // them share one Tally(3) and the same view model and repository, and the
                    // branch returns unit right after the loop.
                    SuspendLambdaBase continuation = new MediaCardUpdater(tally, viewModel, (MediaCard) it.next(), repository, null);
                    arrayList.add(DecoderUtils.launchLazyStateInDefault(scope, null, null, continuation, 3));
                }
                return unit;
            }
            case 1: {
                MutableState hasBeenEmpty = (MutableState) callback;
                p05.x(data);
                Collection collection = (List) items;
                // hasBeenEmpty turns TRUE once any non-empty list arrives and is never cleared
                // here. onEmpty then runs only for a later list that is non-null and empty while
                // the Cache has no entries, so a null list, or an empty one before any data, never
                // triggers it.
                if (collection != null && !collection.isEmpty()) {
                    hasBeenEmpty.setValue(Boolean.TRUE);
                } else if (((Boolean) hasBeenEmpty.getValue()).booleanValue() && collection != null) {
                    if (((Cache) this.target).entries.isEmpty()) {
                        Action onEmpty = (Action) owner;
                        onEmpty.execute();
                    }
                }
                return unit;
            }
            case 2: {
                p05.x(data);
                CoroutineScope2 coroutineScope = (CoroutineScope2) this.target;
                PlaybackSource source = (PlaybackSource) items;
                PlayerCallback player = (PlayerCallback) owner;
                // Both children are launched with StartMode.UNDISPATCHED in the same scope: the
                // first pairs source with player, the second pairs source with selectionManager.
                SuspendLambdaBase continuation = new ScheduledSyncCoroutine(source, player, null, (byte) 0);
                StartMode start = StartMode.UNDISPATCHED;
                DecoderUtils.launchLazyStateInDefault(coroutineScope, null, start, continuation, 1);
                SelectionManager selectionManager = (SelectionManager) callback;
                DecoderUtils.launchLazyStateInDefault(coroutineScope, null, start, new PlaybackWatcher(source, selectionManager, null, (byte) 19), 1);
                return unit;
            }
            case 3: {
                p05.x(data);
                // There are three outcomes. If the view is not fullscreen or the mode is OFF, the
                // surface hint is dropped and the saved display mode restored. If it is
                // fullscreen, playing and fps is known, ordinal 1 restores the saved mode and sets
                // a per-surface rate, while ordinal 2 drops the surface hint and switches the
                // display mode. Ordinal 0, or a fullscreen state that is paused or has no fps,
                // changes nothing.
                DisplayModeListener displayModeListener = (DisplayModeListener) this.target;
                PlaybackUiState playbackUiState = (PlaybackUiState) items;
                boolean isFullscreen = playbackUiState.mode == ScreenMode.FULL;
                boolean isPlaying = playbackUiState.status == PlayerStatus.PLAYING;
                PlayerOptionsState playerOptionsState = (PlayerOptionsState) owner;
                Float f = playerOptionsState.fps;
                FrameRateMode frameRateMode = playerOptionsState.frameRate;
                // The surface stays null when the view or its holder is missing; only the
                // ordinal-1 path uses it.
                SurfaceView surfaceView = ((ChannelRepositoryImpl) callback).surfaceView;
                Surface surface = null;
                if (surfaceView != null) {
                    SurfaceHolder holder = surfaceView.getHolder();
                    if (holder != null) {
                        surface = holder.getSurface();
                    }
                }
                displayModeListener.getClass();
                Activity activity = displayModeListener.activity;
                frameRateMode.getClass();
                if (isFullscreen && frameRateMode != FrameRateMode.OFF) {
                    if (isPlaying && f != null) {
                        int ordinal = frameRateMode.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal == 2) {
                                    // A surface hint left by an earlier ordinal-1 pass is cleared
                                    // first, so this listener never keeps a surface hint and a
                                    // display switch active together.
                                    Surface surface2 = displayModeListener.surface;
                                    if (surface2 != null) {
                                        displayModeListener.surface = null;
                                        if (Build.VERSION.SDK_INT >= 30 && surface2.isValid()) {
                                            SurfaceCompat.releaseSurface(surface2);
                                        }
                                    }
                                    float fpsValue = f.floatValue();
                                    Display display;
                                    // Activity.getDisplay exists only from API 30; older releases
                                    // fall back to the window manager's default display.
                                    if (Build.VERSION.SDK_INT >= 30) {
                                        display = activity.getDisplay();
                                    } else {
                                        display = activity.getWindowManager().getDefaultDisplay();
                                    }
                                    if (display != null) {
                                        Display.Mode currentMode = display.getMode();
                                        Display.Mode[] modes = display.getSupportedModes();
                                        modes.getClass();
                                        int modeCount = modes.length;
                                        // Every supported mode is copied into a DisplayMode
                                        // record. Only modes with the current physical width and
                                        // height become candidates, so a switch never changes
                                        // resolution.
                                        ArrayList result = new ArrayList(modeCount);
                                        for (Display.Mode d : modes) {
                                            int modeId = d.getModeId();
                                            int physicalWidth = d.getPhysicalWidth();
                                            int physicalHeight = d.getPhysicalHeight();
                                            float refreshRate = d.getRefreshRate();
                                            result.add(new DisplayMode(refreshRate, modeId, physicalWidth, physicalHeight));
                                        }
                                        currentMode.getModeId();
                                        int currentWidth = currentMode.getPhysicalWidth();
                                        int currentHeight = currentMode.getPhysicalHeight();
                                        float currentRate = currentMode.getRefreshRate();
                                        ArrayList candidates = new ArrayList();
                                        for (Object obj : result) {
                                            if (((DisplayMode) obj).width == currentWidth && ((DisplayMode) obj).height == currentHeight) {
                                                candidates.add(obj);
                                            }
                                        }
                                        // For each tolerance: keep the current mode if its rate is already a 1..5 multiple
                                        // of the content fps, otherwise pick the candidate with the lowest such multiple.
                                        float[] epsilons = {0.0005f, 0.002f};
                                        // Example with fps 23.976 and a current rate of 60: the
                                        // multiples 23.976, 47.952, 71.928, 95.904 and 119.88 are
                                        // all more than 0.05% away from 60, so the candidates are
                                        // tried. A 47.952 Hz mode matches multiplier 2 in the
                                        // first pass and wins. A 24.0 Hz mode is 0.1% off, so it
                                        // would only match in the looser 0.002 pass.
                                        int index = 0;
                                        DisplayMode best;
                                        while (true) {
                                            if (index < 2) {
                                                float epsilon = epsilons[index];
                                                Iterator it = new YearRange(1, 5, 1).iterator();
                                                Object value;
                                                float expectedRate;
                                                do {
                                                    RangeIterator rangeIterator = (RangeIterator) it;
                                                    if (!rangeIterator.hasMore) {
                                                        value = null;
                                                        break;
                                                    }
                                                    value = rangeIterator.next();
                                                    expectedRate = ((Number) value).intValue() * fpsValue;
                                                } while (!(Math.abs(currentRate - expectedRate) / expectedRate < epsilon));
                                                // A non-null value means the current rate already
                                                // fits within this tolerance; control then drops to
                                                // best = null, so the window is left as it is.
                                                if ((Integer) value == null) {
                                                    ArrayList matches = new ArrayList();
                                                    for (Object obj2 : candidates) {
                                                        DisplayMode candidate = (DisplayMode) obj2;
                                                        Iterator it2 = new YearRange(1, 5, 1).iterator();
                                                        Object multiplierValue;
                                                        float rate;
                                                        float target;
                                                        do {
                                                            RangeIterator rangeIterator = (RangeIterator) it2;
                                                            if (!rangeIterator.hasNext()) {
                                                                multiplierValue = null;
                                                                break;
                                                            }
                                                            multiplierValue = rangeIterator.next();
                                                            int multiplier = ((Number) multiplierValue).intValue();
                                                            rate = candidate.refreshRate;
                                                            target = multiplier * fpsValue;
                                                        } while (!(Math.abs(rate - target) / target < epsilon));
                                                        Number multiplier2 = (Integer) multiplierValue;
                                                        gk4 match;
                                                        if (multiplier2 != null) {
                                                            Integer multiplier = Integer.valueOf(multiplier2.intValue());
                                                            match = new gk4(candidate, multiplier);
                                                        } else {
                                                            match = null;
                                                        }
                                                        if (match != null) {
                                                            matches.add(match);
                                                        }
                                                    }
                                                    // Among matching candidates the smallest multiplier
                                                    // wins; on a tie the earlier candidate in
                                                    // supported-mode order is kept, because only a
                                                    // strictly smaller multiplier replaces it.
                                                    Iterator iterator = matches.iterator();
                                                    Object lowestMatch;
                                                    if (!iterator.hasNext()) {
                                                        lowestMatch = null;
                                                    } else {
                                                        lowestMatch = iterator.next();
                                                        if (iterator.hasNext()) {
                                                            int lowest = ((Number) ((gk4) lowestMatch).u).intValue();
                                                            do {
                                                                Object next = iterator.next();
                                                                int multiplier = ((Number) ((gk4) next).u).intValue();
                                                                if (lowest > multiplier) {
                                                                    lowestMatch = next;
                                                                    lowest = multiplier;
                                                                }
                                                            } while (iterator.hasNext());
                                                        }
                                                    }
                                                    gk4 pair = (gk4) lowestMatch;
                                                    if (pair != null) {
                                                        best = (DisplayMode) pair.t;
                                                        break;
                                                    }
                                                    // No candidate fits at this tolerance, so the looser
                                                    // epsilon is tried next; if both fail, best becomes
                                                    // null and the branch returns without touching the
                                                    // window.
                                                    index++;
                                                    continue;
                                                }
                                            }
                                            best = null;
                                            break;
                                        }
                                        if (best == null) {
                                            return unit;
                                        }
                                        // pendingHeight holds the mode id last requested, so a
                                        // repeated request for the same id skips everything below,
                                        // including re-arming the timer.
                                        int targetModeId = best.id;
                                        Integer pendingHeight = displayModeListener.pendingHeight;
                                        if (pendingHeight == null || targetModeId != pendingHeight.intValue()) {
                                            // pendingWidth keeps the window's
                                            // preferredDisplayModeId from before the first switch.
                                            // It is only written while null, so later switches
                                            // never overwrite the mode that the restore paths go
                                            // back to.
                                            if (displayModeListener.pendingWidth == null) {
                                                displayModeListener.pendingWidth = Integer.valueOf(activity.getWindow().getAttributes().preferredDisplayModeId);
                                            }
                                            displayModeListener.pendingHeight = Integer.valueOf(targetModeId);
                                            Runnable runnable = displayModeListener.stopRunnable;
                                            Handler handler = displayModeListener.handler;
                                            // The display listener is registered and callback
                                            // receives TRUE only when listening is still false, so
                                            // repeated switches do not register the listener
                                            // twice.
                                            if (!displayModeListener.listening) {
                                                displayModeListener.listening = true;
                                                DisplayManager displayManager = displayModeListener.displayManager;
                                                if (displayManager != null) {
                                                    displayManager.registerDisplayListener(displayModeListener.displayListener, handler);
                                                }
                                                displayModeListener.callback.accept(Boolean.TRUE);
                                            }
                                            // Removing the callback before posting restarts the
                                            // delay, so stopRunnable runs 3000 ms after the latest
                                            // switch request rather than after the first.
                                            handler.removeCallbacks(runnable);
                                            handler.postDelayed(runnable, 3000L);
                                            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                                            // setAttributes is only called when the id actually
                                            // differs, so the window is not rewritten with the
                                            // mode it already prefers.
                                            if (params.preferredDisplayModeId == targetModeId) {
                                                return unit;
                                            }
                                            params.preferredDisplayModeId = targetModeId;
                                            activity.getWindow().setAttributes(params);
                                        }
                                        return unit;
                                    }
                                } else {
                                    // Any ordinal beyond 2 is treated as impossible:
                                    // Unreachable.fail is called, and unit is set to null before
                                    // the branch reaches its return.
                                    Unreachable.fail();
                                    unit = null;
                                }
                            } else {
                                // Ordinal 1 first undoes any display switch from an earlier
                                // ordinal-2 pass, clearing both pending ids, stopping the listener
                                // and restoring the saved preferredDisplayModeId; only then does
                                // it apply fps to the surface.
                                Integer prevMode = displayModeListener.pendingWidth;
                                if (prevMode != null) {
                                    int prev = prevMode.intValue();
                                    displayModeListener.pendingWidth = null;
                                    displayModeListener.pendingHeight = null;
                                    displayModeListener.stopListening();
                                    WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                                    if (params.preferredDisplayModeId != prev) {
                                        params.preferredDisplayModeId = prev;
                                        activity.getWindow().setAttributes(params);
                                    }
                                }
                                float value = f.floatValue();
                                // The surface hint needs API 30 and a valid surface. It is
                                // remembered in displayModeListener.surface so later passes can
                                // release it, and API 31 and above go through
                                // TranslationResponses.applyFrameRate instead of SurfaceCompat.
                                if (Build.VERSION.SDK_INT >= 30 && surface != null && surface.isValid()) {
                                    displayModeListener.surface = surface;
                                    if (Build.VERSION.SDK_INT >= 31) {
                                        TranslationResponses.applyFrameRate(surface, value);
                                    } else {
                                        SurfaceCompat.setFrameRate(surface, value);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // This path runs when the view leaves fullscreen or the mode is OFF. It
                    // releases any surface hint, then restores the saved display mode and stops
                    // listening, the same cleanup the ordinal-1 path does.
                    Surface surface3 = displayModeListener.surface;
                    if (surface3 != null) {
                        displayModeListener.surface = null;
                        if (Build.VERSION.SDK_INT >= 30 && surface3.isValid()) {
                            SurfaceCompat.releaseSurface(surface3);
                        }
                    }
                    Integer modeId = displayModeListener.pendingWidth;
                    if (modeId != null) {
                        int id = modeId.intValue();
                        displayModeListener.pendingWidth = null;
                        displayModeListener.pendingHeight = null;
                        displayModeListener.stopListening();
                        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                        if (params.preferredDisplayModeId != id) {
                            params.preferredDisplayModeId = id;
                            activity.getWindow().setAttributes(params);
                        }
                    }
                }
                return unit;
            }
            case 4: {
                // channels and index together keep one entry per channel id in first-seen order,
                // with index mapping each id to its position in channels. Example: an existing {7,
                // null, [a]} met by {7, "News", [a, b]} stays at its position, takes "News"
                // because the old name is null, and stores [a] followed by [a, b] after
                // ListUtils.dedupe.
                Channel channel = (Channel) this.target;
                p05.x(data);
                ArrayList channels = (ArrayList) owner;
                Map index = (HashMap) callback;
                Integer existingIndex = (Integer) index.get(channel.id);
                if (existingIndex == null) {
                    // The stored position is channels.size() read before add, which is exactly the
                    // index the channel then occupies.
                    index.put(channel.id, Integer.valueOf(channels.size()));
                    channels.add(channel);
                } else {
                    Channel existingChannel = (Channel) channels.get(existingIndex.intValue());
                    channels.set(existingIndex.intValue(), new Channel(existingChannel.id, existingChannel.name != null ? existingChannel.name : channel.name, ListUtils.immutableCopy(ListUtils.dedupe(ListUtils.concatLists(existingChannel.tags, channel.tags)))));
                }
                return unit;
            }
            case 5: {
                p05.x(data);
                // The counter is bumped through PlayerStatusViews.setCounter before the two flag
                // states are set to FALSE and callback's state is set to null.
                MutableIntState counter = (MutableIntState) this.target;
                pa3 qualityLevels = PlayerStatusViews.qualityLevels;
                PlayerStatusViews.setCounter(counter, counter.getIntValue() + 1);
                MutableState mutableState = (MutableState) items;
                Boolean bool = Boolean.FALSE;
                mutableState.setValue(bool);
                ((MutableState) owner).setValue(bool);
                ((MutableState) callback).setValue(null);
                return unit;
            }
            case 6: {
                p05.x(data);
                // Input is a split record in which chunks.get(1) is a decimal iteration count and
                // chunks.get(2) is hex salt, while owner is hex key text. The derived bytes go
                // back to invoke's caller as a byte array.
                WorkerParameters2 workerParameters2 = (WorkerParameters2) this.target;
                byte[] key = StringMatcher.hexToBytes((String) owner);
                List chunks = (List) items;
                String saltHex = (String) chunks.get(2);
                Pattern2 pinPattern = ParentalControl.pinPattern;
                ArrayList hexPairs = StringUtils.splitChunks(saltHex, 2);
                int capacity = AppUtils.sizeOrDefault(hexPairs, 10);
                ArrayList saltBytes = new ArrayList(capacity);
                // Each two-character chunk is parsed in base 16 and narrowed to a byte, so "ff"
                // gives 255 and then -1. A non-hex chunk, or a count that is not a decimal
                // integer, makes Integer.parseInt throw NumberFormatException.
                for (Object hexPair : hexPairs) {
                    String pair = (String) hexPair;
                    MediaUtils.checkRadix(16);
                    saltBytes.add(Byte.valueOf((byte) Integer.parseInt(pair, 16)));
                }
                byte[] salt = ListUtils.toByteArray(saltBytes);
                int iterationCount = Integer.parseInt((String) chunks.get(1));
                workerParameters2.getClass();
                Transform transform = workerParameters2.deriveTransform(key);
                // First block is taken over salt || 0x00000001; every further block is XOR-ed into the result
                Object currentBlock = transform.apply(CollectionUtils.concatBytes(salt, new byte[]{0, 0, 0, 1}));
                // Example with iterationCount 3: U1 = T(salt || 00000001), U2 = T(U1), U3 = T(U2),
                // and the result is U1 xor U2 xor U3. The loop runs count - 1 times, so a count of
                // 1 or less returns U1 alone; every later block must be at least as long as U1.
                byte[] firstBlock = (byte[]) currentBlock;
                // The copy is needed because currentBlock still refers to firstBlock and is fed
                // into the next transform, so XOR-ing in place would corrupt the chain.
                byte[] result = Arrays.copyOf(firstBlock, firstBlock.length);
                int iterations = iterationCount - 1;
                for (int i = 0; i < iterations; i++) {
                    currentBlock = transform.apply(currentBlock);
                    int resultSize = result.length;
                    for (int j = 0; j < resultSize; j++) {
                        result[j] = (byte) (result[j] ^ ((byte[]) currentBlock)[j]);
                    }
                }
                return result;
            }
            case 7: {
                p05.x(data);
                PairingCode pairingCode = (PairingCode) this.target;
                Modifier2 offer = (Modifier2) items;
                PremiumStatus accept = (PremiumStatus) owner;
                ActionCallback3 store = (ActionCallback3) callback;
                // The store receives nothing unless pairingCode and accept are both null and offer
                // has no pending value.
                if (pairingCode == null && offer.pending == null && accept == null) {
                    store.dispatch(ActionNone.INSTANCE);
                }
                return unit;
            }
            case 8: {
                p05.x(data);
                TunnelSession tunnelSession = (TunnelSession) this.target;
                // When gate is false the branch returns null without building a config or calling
                // the native code.
                if (((Boolean) tunnelSession.gate.get()).booleanValue()) {
                    String peerKey = (String) items;
                    String endpoint = (String) owner;
                    PeerOptions options = (PeerOptions) callback;
                    peerKey.getClass();
                    List addresses = AppUtils.singletonListOf("10.255.255.2/32");
                    List hosts = AppUtils.singletonListOf("10.255.255.1");
                    WgPeerConfig wgPeerConfig = new WgPeerConfig(peerKey, endpoint, addresses, hosts, options);
                    // The encoded peer config is passed to WgNative.handshakeRtt with 1500 as its
                    // last argument. Every negative result becomes null, and all except -4 are
                    // first logged together with WgNative.lastError.
                    long handshakeTimeMicros = WgNative.handshakeRtt(WgConfigs.encode(wgPeerConfig), null, null, 1500);
                    if (handshakeTimeMicros < 0L && handshakeTimeMicros != -4L) {
                        tunnelSession.logger.log("wg_handshake_rtt failed (" + handshakeTimeMicros + "): " + WgNative.lastError());
                    }
                    // A non-negative value is divided by 1000 and rounded up, so 1001 gives 2,
                    // 1000 gives 1 and 0 gives 0.
                    return handshakeTimeMicros < 0L ? null : new Long((handshakeTimeMicros + 999L) / 1000L);
                }
                return null;
            }
            default: {
                p05.x(data);
                MutableState workspaceState = (MutableState) items;
                // This only happens once the workspace has finished loading and help has not been
                // seen. WorkspaceAction is launched, and the panel is set to HELP before the
                // Dest$MatchHelp destination is emitted.
                if (!((MatchWorkspaceUiState) workspaceState.getValue()).loading && !((MatchWorkspaceUiState) workspaceState.getValue()).helpSeen) {
                    WorkspaceRepository workspaceRepository = (WorkspaceRepository) this.target;
                    workspaceRepository.launchAction(WorkspaceAction.INSTANCE);
                    StateHolder2 stateHolder = (StateHolder2) owner;
                    MutableState panelState = (MutableState) callback;
                    Dest$MatchHelp matchHelp = new Dest$MatchHelp(null);
                    panelState.setValue(SearchPanel.HELP);
                    stateHolder.navigate(matchHelp);
                }
                return unit;
            }
        }
    }
}
