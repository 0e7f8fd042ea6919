/*
 * Bundles many small two-argument callbacks into one class. Each instance holds a captured object
 * in field and a classId, and invoke casts field and both arguments to the types that branch
 * expects before acting on them. Composable branches take a Composer and an Integer of changed
 * flags and either emit content or call composer.U(). Other branches forward events to view
 * models, read file bytes, lay out grid columns or fold modifiers. Case 23 and the default branch
 * record changed state under a lock and wake waiting continuations. Arguments of the wrong type
 * for a branch fail with ClassCastException.
 */
package unnamed;

import android.graphics.RectF;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.Unit;

public final class GuideListSectionLambda implements SuspendFunction2 {
    /**
     * Selects the branch of invoke. Values 0 to 28 each have their own case, and any other value
     * falls to the default branch, which expects a ChangeRecorder in field.
     */
    public final byte classId;
    /**
     * Captured object that the chosen branch casts to its own type. It is final, so the object
     * stored by a constructor is the one every call sees.
     */
    public final Object field;

    /**
     * Fixes classId at 15, the grid-column branch, and keeps only the spacing arrangement as
     * field.
     */
    public GuideListSectionLambda(GridCellsSpec cells, HorizontalArrangement spacing) {
        this.classId = 15;
        this.field = spacing;
    }

    public GuideListSectionLambda(Object field, byte classId) {
        this.classId = classId;
        this.field = field;
    }

    public GuideListSectionLambda(Object field, int flags, byte classId) {
        this.classId = classId;
        this.field = field;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Starts true for the composable branches and turns false only when the low two bits of
        // the changed flags equal 2. For example, flags 6 (binary 110) give 2 while flags 7 give
        // 3.
        boolean composeNeeded = true;
        // Result slot shared by two branches: the display name in case 24, and the continuation
        // picked up under the lock in the default branch, which stays null when nothing is to be
        // resumed.
        Object obj3 = null;
        switch (this.classId) {
            case 0:
                LayoutContent layoutContent = (LayoutContent) this.field;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if ((intValue & 3) == 2) {
                    composeNeeded = false;
                }
                // Emit-or-skip pattern reused in cases 10, 11, 24 and 28. R receives the lowest
                // flag bit and composeNeeded, content is emitted only when it returns true, and
                // composer.U() runs otherwise.
                if (composer.shouldExecute(composeNeeded, intValue & 1)) {
                    layoutContent.Content(0, composer);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 1:
                PositionViewModel viewModel = (PositionViewModel) this.field;
                float floatValue = ((Float) obj).floatValue();
                float floatValue2 = ((Float) obj2).floatValue();
                // Hands a PositionSaver job to UiHelpers.launch in the view model's scope and
                // returns true right after. The returned value never depends on the outcome of the
                // save.
                UiHelpers.launch(viewModel.getScope(), null, null, new PositionSaver(viewModel, floatValue, floatValue2, null), 3);
                return Boolean.TRUE;
            case 2:
                IllegalStateThrower illegalStateThrower = (IllegalStateThrower) this.field;
                RectF rectF = (RectF) obj;
                RectF rectF2 = (RectF) obj2;
                FloatRect rect = LayoutUtils.toFloatRect(rectF);
                FloatRect otherRect = LayoutUtils.toFloatRect(rectF2);
                // A thrower with classId 17 asks whether the two rectangles overlap. Any other id
                // asks whether the second rectangle contains the first one's center.
                if (illegalStateThrower.classId == 17) {
                    return Boolean.valueOf(rect.overlaps(otherRect));
                }
                return Boolean.valueOf(otherRect.containsPoint(rect.center()));
            case 3:
                ReaderViewModel readerViewModel = (ReaderViewModel) this.field;
                FollowItem followItem = (FollowItem) obj;
                boolean booleanValue = ((Boolean) obj2).booleanValue();
                // Wraps the item and the flag in one ActionIntent so the view model receives them
                // as a single action.
                readerViewModel.onAction(new ActionIntent(followItem, booleanValue));
                return Unit.INSTANCE;
            case 4:
                ItemContent itemContent = (ItemContent) this.field;
                Composer composer2 = (Composer) obj;
                itemContent.Content(RecomposeScopeImplKt.updateChangedFlags(1), composer2);
                return Unit.INSTANCE;
            case 5:
                Composer composer3 = (Composer) this.field;
                Modifier acc = (Modifier) obj;
                Modifier element = (Marker2) obj2;
                // Folds one element into the accumulated modifier chain. A ComposedElement is
                // first checked to have a three-argument factory, then replaced by the modifier
                // that factory resolves with this composer. Any other element is appended as it
                // is.
                if (element instanceof ComposedElement) {
                    ChannelResolver channelResolver = ((ComposedElement) element).factory;
                    ComposeViewUtils.checkFunctionArity(3, channelResolver);
                    element = ComposedModifierKt.materializeModifier(composer3, (Modifier) channelResolver.resolve(Modifier.Companion, composer3, 0));
                }
                return acc.then(element);
            case 6:
                CompositionRecorder this_observe = (CompositionRecorder) this.field;
                Object v = obj2;
                // Only the second argument is examined. A value may match more than one of the
                // three checks below, and every check that matches runs.
                if (v instanceof DerivedValue) {
                    DerivedValue key = (DerivedValue) v;
                    ObjectSet objectSet = this_observe.derivedStates;
                    // The derived-state set is created on first use and stored on the recorder, so
                    // later calls add to the same set.
                    if (objectSet == null) {
                        ObjectSet objectSet2 = EmptySets.EMPTY;
                        objectSet = new ObjectSet();
                        this_observe.derivedStates = objectSet;
                    }
                    // The key goes both into the derived-state set and into observations.
                    objectSet.k(key);
                    this_observe.observations.record(key);
                }
                if (v instanceof ObservedScope) {
                    this_observe.recordScope((ObservedScope) v);
                }
                if (v instanceof ScopeUpdate) {
                    ((ScopeUpdate) v).release();
                }
                return Unit.INSTANCE;
            case 7:
                State value = (State) this.field;
                Composer composer4 = (Composer) obj;
                MediaUtils.ValueView(value, composer4, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 8:
                Dictation dictation = (Dictation) this.field;
                Composer composer5 = (Composer) obj;
                // The dictation text is read between the a0 and p(false) calls on the composer and
                // returned directly instead of Unit.
                composer5.startReplaceGroup(666084174);
                String str = dictation.text;
                composer5.endReplaceGroup();
                return str;
            case 9:
                RandomAccessFile read = (RandomAccessFile) this.field;
                long longValue = ((Long) obj).longValue();
                int intValue2 = ((Integer) obj2).intValue();
                // A zero length yields an empty array with no bytes read; a negative length throws
                // NegativeArraySizeException here, before the file is touched.
                byte[] bArr = new byte[intValue2];
                try {
                    // seek moves the file's single shared pointer, so two calls on the same file
                    // must not overlap. readFully throws EOFException when fewer bytes than
                    // requested remain after the offset, and rethrow passes that on unchecked.
                    read.seek(longValue);
                    read.readFully(bArr);
                } catch (IOException e) {
                    throw rethrow(e);
                }
                return bArr;
            case 10:
                Composer composer6 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if ((intValue3 & 3) == 2) {
                    composeNeeded = false;
                }
                if (composer6.shouldExecute(composeNeeded, intValue3 & 1)) {
                    throw null;
                }
                composer6.skipToGroupEnd();
                return Unit.INSTANCE;
            case 11:
                TextButtonItem textButtonItem = (TextButtonItem) this.field;
                Composer composer7 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if ((intValue4 & 3) == 2) {
                    composeNeeded = false;
                }
                if (composer7.shouldExecute(composeNeeded, intValue4 & 1)) {
                    SettingsScreens.showTextButton(textButtonItem.label, null, 18.0f, textButtonItem.onClick, composer7, 384, 2);
                    return Unit.INSTANCE;
                }
                composer7.skipToGroupEnd();
                return Unit.INSTANCE;
            case 12:
                CompositionKey key2 = (CompositionKey) this.field;
                InsetsSource windowInsets = (InsetsSource) obj;
                Integer level = (Integer) obj2;
                // The computed value is clamped at zero, so a result of -5 becomes 0 while 12
                // stays 12.
                return Long.valueOf(Math.max(((Number) key2.compute(windowInsets, level)).longValue(), 0L));
            case 13:
                SyncState syncState = (SyncState) this.field;
                Composer composer8 = (Composer) obj;
                SyncViews.SyncStatus(syncState, composer8, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 14:
                SectionContent sectionContent = (SectionContent) this.field;
                Composer composer9 = (Composer) obj;
                sectionContent.Content(RecomposeScopeImplKt.updateChangedFlags(1), composer9);
                return Unit.INSTANCE;
            case 15:
                HorizontalArrangement spacedBy = (HorizontalArrangement) this.field;
                PixelDensity density = (PixelDensity) obj;
                LayoutConstraints constraints = (LayoutConstraints) obj2;
                // An unbounded width, reported as Integer.MAX_VALUE, goes to
                // LayoutErrors.throwIllegalArgument, because the column count below divides that
                // width.
                if (LayoutConstraints.maxWidth(constraints.packed) == Integer.MAX_VALUE) {
                    LayoutErrors.throwIllegalArgument("LazyVerticalGrid's width should be bound by parent.");
                }
                int width = LayoutConstraints.maxWidth(constraints.packed);
                int spacing = density.toPx(spacedBy.getSpacing());
                // As many columns of at least 124dp as fit, never fewer than one
                int max = Math.max((width + spacing) / (density.toPx(124.0f) + spacing), 1);
                // Traced with width 1000px, spacing 16px and 124dp as 248px: max = 1016 / 264 = 3,
                // remaining = 1000 - 2 * 16 = 968, cellWidth = 322 and extra = 2, giving sizes
                // 323, 323 and 322, which sum back to 968.
                int remaining = width - ((max - 1) * spacing);
                int cellWidth = remaining / max;
                int extra = remaining % max;
                ArrayList arrayList = new ArrayList(max);
                // The first columns take one extra pixel each until the remainder is used up
                for (int column = 0; column < max; column++) {
                    arrayList.add(Integer.valueOf((column < extra ? 1 : 0) + cellWidth));
                }
                int[] sizes = ListUtils.toIntArray(arrayList);
                int[] positions = new int[sizes.length];
                // positions starts zeroed and is handed to arrange together with the sizes, the
                // width and the spacing, and the two arrays are then returned in one holder.
                spacedBy.arrange(density, width, sizes, Direction.Ltr, positions);
                return new DataHolder(sizes, positions, (byte) 23);
            case 16:
                PlayerState playerState = (PlayerState) this.field;
                Composer composer10 = (Composer) obj;
                PlayerStatusViews.PlayerStatus(playerState, composer10, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 17:
                ChannelGuideViewModel channelGuideViewModel = (ChannelGuideViewModel) this.field;
                int intValue5 = ((Integer) obj).intValue();
                int intValue6 = ((Integer) obj2).intValue();
                channelGuideViewModel.onEvent(new ScrollPosition(intValue5, intValue6));
                return Unit.INSTANCE;
            case 18:
                PlayerCallback playerCallback = (PlayerCallback) this.field;
                ResourceHandle resourceHandle = (ResourceHandle) obj;
                // Only the raw long inside the PlaybackTime is forwarded to the callback.
                long j = ((PlaybackTime) obj2).value;
                playerCallback.onTime(j);
                return Unit.INSTANCE;
            case 19:
                ArrayList errors = (ArrayList) this.field;
                Composer composer11 = (Composer) obj;
                GuideSectionUi.StatusBars(errors, composer11, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 20:
                MediaPlayerAdapter mediaPlayerAdapter = (MediaPlayerAdapter) this.field;
                long longValue2 = ((Long) obj).longValue();
                Clock2 block = (Clock2) obj2;
                TaskRunnable command = new TaskRunnable(block, (byte) 5);
                // postDelayed takes milliseconds, so the block runs on the main handler after
                // longValue2 ms. The returned handle keeps the adapter and the posted runnable
                // together.
                mediaPlayerAdapter.mainHandler.postDelayed(command, longValue2);
                return new CallbackHandle(mediaPlayerAdapter, command, (byte) 16);
            case 21:
                ConnectError error = (ConnectError) this.field;
                Composer composer12 = (Composer) obj;
                ErrorViews.ConnectErrorView(error, composer12, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 22:
                MpvPlayer mpvPlayer = (MpvPlayer) this.field;
                long longValue3 = ((Long) obj).longValue();
                PlayerError playerError = (PlayerError) obj2;
                // An error is kept only when its id matches pendingLoadId. A report for any other
                // id, such as an earlier load, leaves lastError unchanged.
                if (longValue3 == mpvPlayer.pendingLoadId) {
                    mpvPlayer.lastError = playerError;
                }
                return Unit.INSTANCE;
            case 23:
                ChannelStore channelStore = (ChannelStore) this.field;
                Set keys = (Set) obj;
                StateSnapshot snapshot = (StateSnapshot) obj2;
                ValueRef objectRef = new ValueRef();
                // Everything below, including resuming the collected waiters, runs while
                // channelStore.lock is held.
                synchronized (channelStore.lock) {
                    ObserverSet observers = channelStore.keyed;
                    // The dispatcher is built from the keys, the store and objectRef, and is
                    // checked to take one argument. It is called once per element of the keyed set
                    // and may leave a list of waiters in objectRef.value.
                    ActionDispatcher3 actionDispatcher3 = new ActionDispatcher3(keys, channelStore, objectRef, (byte) 14);
                    ComposeViewUtils.checkFunctionArity(1, actionDispatcher3);
                    Object[] elements = observers.elements;
                    long[] metadata = observers.metadata;
                    int lastGroup = metadata.length - 2;
                    // Visit every occupied slot, eight control bytes per metadata word
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                                // Each group covers eight slots except the last, which covers
                                // seven. With lastGroup 2, group 0 gives a shift result of 0 and
                                // slots of 8, while group 2 gives 1 and slots of 7, after which
                                // the loop stops.
                                int slots = 8 - ((~(group - lastGroup)) >>> 31);
                                for (int slot = 0; slot < slots; slot++) {
                                    // The low byte of the word is the current slot's control byte.
                                    // Only values below 128 are treated as holding an element, and
                                    // shifting by 8 moves on to the next slot.
                                    if ((255 & word) < 128) {
                                        // The element index is group * 8 + slot, so group 2, slot
                                        // 3 reads elements[19].
                                        actionDispatcher3.accept(elements[(group << 3) + slot]);
                                    }
                                    word >>= 8;
                                }
                                if (slots != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    // A null list means the dispatcher collected no waiter, so nothing is resumed.
                    List list = (List) objectRef.value;
                    if (list != null) {
                        int size = list.size();
                        for (int index = 0; index < size; index++) {
                            ((Waiter) list.get(index)).resume(Unit.INSTANCE);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 24:
                VpnProvider vpnProvider = (VpnProvider) this.field;
                Composer composer13 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                if ((intValue7 & 3) == 2) {
                    composeNeeded = false;
                }
                if (composer13.shouldExecute(composeNeeded, intValue7 & 1)) {
                    // Ordinals 0 to 8 each map to a fixed display name that is passed to
                    // InitialsAvatar. Any other ordinal goes to Unreachable.fail().
                    switch (vpnProvider.ordinal()) {
                        case 0:
                            obj3 = "Mullvad";
                            break;
                        case 1:
                            obj3 = "NordVPN";
                            break;
                        case 2:
                            obj3 = "PIA";
                            break;
                        case 3:
                            obj3 = "Proton VPN";
                            break;
                        case 4:
                            obj3 = "Surfshark";
                            break;
                        case 5:
                            obj3 = "Windscribe";
                            break;
                        case 6:
                            obj3 = "AirVPN";
                            break;
                        case 7:
                            obj3 = "IVPN";
                            break;
                        case 8:
                            obj3 = "WireGuard";
                            break;
                        default:
                            Unreachable.fail();
                            return obj3;
                    }
                    SettingsComponents.InitialsAvatar(0, 0, 2, composer13, (String) obj3);
                    return Unit.INSTANCE;
                }
                composer13.skipToGroupEnd();
                return Unit.INSTANCE;
            case 25:
                ApiClient connectError = (ApiClient) this.field;
                Composer composer14 = (Composer) obj;
                ErrorCards.ErrorCard(connectError, composer14, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 26:
                PlaybackViewModel playbackViewModel = (PlaybackViewModel) this.field;
                StreamState streamState = (StreamState) obj;
                int intValue8 = ((Integer) obj2).intValue();
                // Nothing happens while no media is current. The job receives the media read here,
                // so it works on that entry even if currentMedia changes later.
                MediaEntry media = playbackViewModel.currentMedia;
                if (media != null) {
                    playbackViewModel.runAction(new StreamSelectionJob(playbackViewModel, streamState, intValue8, media, null));
                }
                return Unit.INSTANCE;
            case 27:
                PaneContent paneContent = (PaneContent) this.field;
                Composer composer15 = (Composer) obj;
                paneContent.Content(RecomposeScopeImplKt.updateChangedFlags(1), composer15);
                return Unit.INSTANCE;
            case 28:
                ProfileItem profileItem = (ProfileItem) this.field;
                Composer composer16 = (Composer) obj;
                int intValue9 = ((Integer) obj2).intValue();
                if ((intValue9 & 3) == 2) {
                    composeNeeded = false;
                }
                if (composer16.shouldExecute(composeNeeded, intValue9 & 1)) {
                    LayoutUtils.IconLabel(profileItem.icon, profileItem.label, 22.0f, null, false, composer16, 384, 24);
                    return Unit.INSTANCE;
                }
                composer16.skipToGroupEnd();
                return Unit.INSTANCE;
            default:
                ChangeRecorder changeRecorder = (ChangeRecorder) this.field;
                Set changedSet = (Set) obj;
                StateSnapshot snapshot2 = (StateSnapshot) obj2;
                synchronized (changeRecorder.stateLock) {
                    // Changes are taken only while the state is at or after Idle in
                    // RecomposerPhase order. In earlier phases the whole set is dropped and obj3
                    // stays null.
                    if (((RecomposerPhase) changeRecorder.state.getValue()).compareTo(RecomposerPhase.Idle) >= 0) {
                        ObjectSet pending = changeRecorder.pendingChanges;
                        // A WrappedObjectSet is walked through its backing arrays with the same
                        // slot scan as case 23; any other set uses its iterator. Both paths apply
                        // the same filter and add to pending.
                        if (changedSet instanceof WrappedObjectSet) {
                            ObjectSet wrapped = ((WrappedObjectSet) changedSet).set;
                            Object[] elements = wrapped.b;
                            long[] metadata = wrapped.a;
                            int lastGroup = metadata.length - 2;
                            // Visit every occupied slot, eight control bytes per metadata word
                            if (lastGroup >= 0) {
                                int group = 0;
                                while (true) {
                                    long word = metadata[group];
                                    if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                                        int slots = 8 - ((~(group - lastGroup)) >>> 31);
                                        for (int slot = 0; slot < slots; slot++) {
                                            if ((255 & word) < 128) {
                                                Object changedObject = elements[(group << 3) + slot];
                                                // A TrackedState is kept only when isReadIn(1) is
                                                // true; every other kind of object is always kept.
                                                if (!(changedObject instanceof TrackedState) || ((TrackedState) changedObject).isReadIn(1)) {
                                                    pending.a(changedObject);
                                                }
                                            }
                                            word >>= 8;
                                        }
                                        if (slots != 8) {
                                            break;
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                        } else {
                            for (Object changedObject : changedSet) {
                                if (changedObject instanceof TrackedState && !((TrackedState) changedObject).isReadIn(1)) {
                                    continue;
                                }
                                pending.a(changedObject);
                            }
                        }
                        // The continuation is fetched under the lock even when the filter added
                        // nothing to pending.
                        obj3 = changeRecorder.nextContinuation();
                    }
                }
                // It is resumed only after the lock is released, unlike case 23, which resumes its
                // waiters while holding its lock.
                if (obj3 != null) {
                    ((Resumable) obj3).resume(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
        }
    }

    // Rethrows a checked exception unchanged through a method that does not declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so the original exception leaves the method with
        // its own type and stack trace.
        throw (T) thrown;
    }
}
