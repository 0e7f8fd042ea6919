/*
 * Packs seventeen unrelated suspend bodies into one class, with caseIndex choosing which body
 * runs. Each instance holds up to three captured objects. create copies them into a fresh instance
 * for each call, and in cases 2, 3, 5, 8, 11, 12, 15 and the default it stores the incoming value
 * as primary instead. invoke always goes through create and then invokeSuspend, so invoke never
 * runs the receiving instance itself. The bodies update preference stores, UI state holders,
 * caches and coroutine jobs. Every body returns cd7.a except cases 8 and 10, whose results invoke
 * passes back.
 */
package unnamed;

import com.tordavex.app.shell.Dest$SportsEvent;
import com.tordavex.core.presentation.model.MediaCard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;

/**
 * Index 16 is the value create gives the default body, and any index above 15 falls into that same
 * default branch in all three switches.
 */
public final class ActionSuspendLambda extends SuspendLambdaBase implements SuspendFunction2 {
    /**
     * Fixed at construction and passed on unchanged by create, so a copy always runs the same body
     * as the instance it came from.
     */
    public final byte caseIndex;
    /**
     * Not final because create assigns the call's incoming value here after using the
     * four-argument constructor, which leaves it null.
     */
    public Object primary;
    public final Object secondary;
    public final Object tertiary;

    /**
     * Used for bodies whose first captured object is known when the lambda is built; create reuses
     * it with that same object.
     */
    public ActionSuspendLambda(Object first, Object second, Object third, vs0 continuation, byte b) {
        super(2, continuation);
        this.caseIndex = b;
        this.primary = first;
        this.secondary = second;
        this.tertiary = third;
    }

    @Override
    public final vs0 create(vs0 continuation, Object value) {
        byte b = this.caseIndex;
        Object third = this.tertiary;
        Object second = this.secondary;
        Object first = this.primary;
        // The casts check each non-null captured object against the type its body expects, so a
        // wrong capture fails with ClassCastException here, before any body runs.
        switch (b) {
            case 0:
                return new ActionSuspendLambda((NavigationEvent) first, (ReaderViewModel) second, (State) third, continuation, (byte) 0);
            case 1:
                return new ActionSuspendLambda((MediaCard) first, (aw1) second, (MutableState) third, continuation, (byte) 1);
            case 2:
                // The old primary is dropped; the value passed to create becomes primary, here the
                // Outcome2 that invoke casts.
                ActionSuspendLambda actionSuspendLambda = new ActionSuspendLambda((EngineMode) second, (String) third, continuation, (byte) 2);
                actionSuspendLambda.primary = value;
                return actionSuspendLambda;
            case 3:
                ActionSuspendLambda actionSuspendLambda2 = new ActionSuspendLambda((PlayerPreferences) second, (ActionCallback3) third, continuation, (byte) 3);
                actionSuspendLambda2.primary = value;
                return actionSuspendLambda2;
            case 4:
                return new ActionSuspendLambda((Set) first, (Set) second, (Action) third, continuation, (byte) 4);
            case 5:
                ActionSuspendLambda actionSuspendLambda3 = new ActionSuspendLambda((VaultSyncManager) second, (AppSupplier) third, continuation, (byte) 5);
                actionSuspendLambda3.primary = value;
                return actionSuspendLambda3;
            case 6:
                return new ActionSuspendLambda((PairingCode) first, (Modifier2) second, (ActionCallback3) third, continuation, (byte) 6);
            case 7:
                return new ActionSuspendLambda((GuideSwitcherUiState) first, (PlaybackController) second, (PlaybackViewModel) third, continuation, (byte) 7);
            case 8:
                ActionSuspendLambda actionSuspendLambda4 = new ActionSuspendLambda((PlaybackSession) second, (PlayerCallback) third, continuation, (byte) 8);
                actionSuspendLambda4.primary = value;
                return actionSuspendLambda4;
            case 9:
                return new ActionSuspendLambda((List) first, (Action) second, (MutableState) third, continuation, (byte) 9);
            case 10:
                return new ActionSuspendLambda((WorkerParameters2) first, (String) second, (byte[]) third, continuation, (byte) 10);
            case 11:
                ActionSuspendLambda actionSuspendLambda5 = new ActionSuspendLambda((Map) second, (PinState) third, continuation, (byte) 11);
                actionSuspendLambda5.primary = value;
                return actionSuspendLambda5;
            case 12:
                ActionSuspendLambda actionSuspendLambda6 = new ActionSuspendLambda((PinState) second, (aw1) third, continuation, (byte) 12);
                actionSuspendLambda6.primary = value;
                return actionSuspendLambda6;
            case 13:
                return new ActionSuspendLambda((SubmitState) first, (ActionCallback3) second, (Action) third, continuation, (byte) 13);
            case 14:
                return new ActionSuspendLambda((StateHolder2) first, (MutableState) second, (MutableState) third, continuation, (byte) 14);
            case 15:
                ActionSuspendLambda actionSuspendLambda7 = new ActionSuspendLambda((StringState) second, (MutableState) third, continuation, (byte) 15);
                actionSuspendLambda7.primary = value;
                return actionSuspendLambda7;
            default:
                // Builds index 16 explicitly, so an instance made with any index above 16 yields a
                // copy with index 16.
                ActionSuspendLambda actionSuspendLambda8 = new ActionSuspendLambda((ArrayList) second, (ChannelType) third, continuation, (byte) 16);
                actionSuspendLambda8.primary = value;
                return actionSuspendLambda8;
        }
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        byte b = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        // The cast of value only checks the receiver type each body declares; the instance that
        // create returns does the work, and this instance stays untouched.
        switch (b) {
            case 0:
                ((ActionSuspendLambda) create((vs0) continuation, (CoroutineScope2) value)).invokeSuspend(unit);
                return unit;
            case 1:
                ((ActionSuspendLambda) create((vs0) continuation, (CoroutineScope2) value)).invokeSuspend(unit);
                return unit;
            case 2:
                ((ActionSuspendLambda) create((vs0) continuation, (Outcome2) value)).invokeSuspend(unit);
                return unit;
            case 3:
                ((ActionSuspendLambda) create((vs0) continuation, (Outcome2) value)).invokeSuspend(unit);
                return unit;
            case 4:
                ((ActionSuspendLambda) create((vs0) continuation, (CoroutineScope2) value)).invokeSuspend(unit);
                return unit;
            case 5:
                ((ActionSuspendLambda) create((vs0) continuation, (CoroutineScope2) value)).invokeSuspend(unit);
                return unit;
            case 6:
                ((ActionSuspendLambda) create((vs0) continuation, (CoroutineScope2) value)).invokeSuspend(unit);
                return unit;
            case 7:
                ((ActionSuspendLambda) create((vs0) continuation, (CoroutineScope2) value)).invokeSuspend(unit);
                return unit;
            case 8:
                // Case 8 hands back the second launch's result rather than cd7.a, and case 10
                // below hands back the derived byte array.
                return ((ActionSuspendLambda) create((vs0) continuation, (CoroutineScope2) value)).invokeSuspend(unit);
            case 9:
                ((ActionSuspendLambda) create((vs0) continuation, (CoroutineScope2) value)).invokeSuspend(unit);
                return unit;
            case 10:
                return ((ActionSuspendLambda) create((vs0) continuation, (CoroutineScope2) value)).invokeSuspend(unit);
            case 11:
                ((ActionSuspendLambda) create((vs0) continuation, (CoroutineScope2) value)).invokeSuspend(unit);
                return unit;
            case 12:
                ((ActionSuspendLambda) create((vs0) continuation, (CoroutineScope2) value)).invokeSuspend(unit);
                return unit;
            case 13:
                ((ActionSuspendLambda) create((vs0) continuation, (CoroutineScope2) value)).invokeSuspend(unit);
                return unit;
            case 14:
                ((ActionSuspendLambda) create((vs0) continuation, (CoroutineScope2) value)).invokeSuspend(unit);
                return unit;
            case 15:
                ((ActionSuspendLambda) create((vs0) continuation, (CoroutineScope2) value)).invokeSuspend(unit);
                return unit;
            default:
                ((ActionSuspendLambda) create((vs0) continuation, (JsonEntry) value)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte b = this.caseIndex;
        // Shared scratch slot for cases 3 and 14; both rely on it starting as null on every call.
        Object candidate = null;
        Unit unit = Unit.INSTANCE;
        Object second = this.secondary;
        Object third = this.tertiary;
        switch (b) {
            case 0:
                p05.x(result);
                ReaderViewModel readerViewModel = (ReaderViewModel) second;
                // Cast through NavigationEvent to Dest$SportsEvent, so any other NavigationEvent
                // throws ClassCastException.
                Dest$SportsEvent sportsEvent = (Dest$SportsEvent) (NavigationEvent) this.primary;
                Integer day = sportsEvent.day;
                // With a null day nothing is dispatched.
                if (day != null) {
                    // Example: event day 3 with selectedDay 5 goes on to the page check, while day
                    // 5 with selectedDay 5 returns without dispatching.
                    int selectedDay = ((ReaderState) ((State) third).getValue()).selectedDay;
                    if (day == null || day.intValue() != selectedDay) {
                        String eventId = sportsEvent.id;
                        // getClass on a null id throws NullPointerException before the list scan.
                        eventId.getClass();
                        List pageList = readerViewModel.pageList;
                        if (pageList != null && !pageList.isEmpty()) {
                            Iterator it = pageList.iterator();
                            while (it.hasNext()) {
                                // The event is already listed, so the day stays as it is.
                                if (Intrinsics.areEqual(((EventItem) it.next()).id, eventId)) {
                                    return unit;
                                }
                            }
                        }
                        // Reached only when no EventItem in pageList carries the event's id.
                        readerViewModel.dispatchIntent(new SelectDay(day));
                    }
                }
                return unit;
            case 1:
                p05.x(result);
                MutableState mutableState = (MutableState) third;
                String currentKey = (String) mutableState.getValue();
                MediaCard mediaCard = (MediaCard) this.primary;
                // Only the card whose key is currently held in the state triggers aw1.a; any other
                // card leaves both untouched.
                if (Intrinsics.areEqual(currentKey, mediaCard.key)) {
                    aw1.a((aw1) second);
                    // Clearing the held key means a second run for the same card finds no match
                    // and does nothing.
                    mutableState.setValue(null);
                }
                return unit;
            case 2:
                String pinName = (String) third;
                Outcome2 outcome2 = (Outcome2) this.primary;
                p05.x(result);
                EngineMode engineMode = (EngineMode) second;
                PinKeyFactory pinKeyFactory = EngineModePrefs.Companion;
                // A null engineMode removes the pin entry; otherwise the entry stores the enum's
                // name(). Example: pinName "news" maps to the key PinKeyFactory builds from "pin:"
                // and "news".
                if (engineMode == null) {
                    pinKeyFactory.getClass();
                    outcome2.remove(PinKeyFactory.toPinKey(pinName));
                } else {
                    pinKeyFactory.getClass();
                    PrefKey pinKey = PinKeyFactory.toPinKey(pinName);
                    String name = engineMode.name();
                    outcome2.getClass();
                    outcome2.put(pinKey, name);
                }
                return unit;
            case 3:
                Outcome2 outcome22 = (Outcome2) this.primary;
                p05.x(result);
                ActionCallback3 actionCallback3 = (ActionCallback3) third;
                // The callback receives the stored settings and returns the settings to write
                // back; every field below is written from that returned value.
                PlayerSettings settingsData = (PlayerSettings) actionCallback3.invoke(PlayerPreferences.readSettings(outcome22));
                PrefKey audioLangKey = PlayerPreferences.audioLang;
                String audioLang = settingsData.audioLang;
                // Each field follows one rule: a null or default value removes its key and
                // anything else is stored, so each key written here is present only when its value
                // is non-default.
                if (audioLang == null) {
                    outcome22.remove(audioLangKey);
                } else {
                    outcome22.set(audioLangKey, audioLang);
                }
                PrefKey subModeKey = PlayerPreferences.subMode;
                SubtitleMode subtitleMode = settingsData.subMode;
                String name2 = subtitleMode.name();
                // OFF is never stored; it removes the key just as null does.
                if (subtitleMode == SubtitleMode.OFF) {
                    name2 = null;
                }
                if (name2 == null) {
                    outcome22.remove(subModeKey);
                } else {
                    outcome22.set(subModeKey, name2);
                }
                PrefKey subLangKey = PlayerPreferences.subLang;
                String subLang = settingsData.subLang;
                if (subLang == null) {
                    outcome22.remove(subLangKey);
                } else {
                    outcome22.set(subLangKey, subLang);
                }
                PrefKey subSizeKey = PlayerPreferences.subSize;
                TextSize textSize = settingsData.subSize;
                String name3 = textSize.name();
                // Likewise MEDIUM text size, FIT picture and OFF frame rate remove their keys
                // instead of being stored by name.
                if (textSize == TextSize.MEDIUM) {
                    name3 = null;
                }
                if (name3 == null) {
                    outcome22.remove(subSizeKey);
                } else {
                    outcome22.set(subSizeKey, name3);
                }
                PrefKey pictureKey = PlayerPreferences.picture;
                ContentFit contentFit = settingsData.picture;
                String name4 = contentFit.name();
                if (contentFit == ContentFit.FIT) {
                    name4 = null;
                }
                if (name4 == null) {
                    outcome22.remove(pictureKey);
                } else {
                    outcome22.set(pictureKey, name4);
                }
                PrefKey frameRateKey = PlayerPreferences.frameRate;
                FrameRateMode frameRateMode = settingsData.frameRate;
                String name5 = frameRateMode.name();
                if (frameRateMode == FrameRateMode.OFF) {
                    name5 = null;
                }
                if (name5 == null) {
                    outcome22.remove(frameRateKey);
                } else {
                    outcome22.set(frameRateKey, name5);
                }
                PrefKey playbackDetailsKey = PlayerPreferences.playbackDetails;
                Boolean bool = settingsData.playbackDetails;
                // Example: true stores "on", false stores "off", and null leaves candidate null so
                // the key is removed.
                if (bool != null) {
                    candidate = bool.booleanValue() ? "on" : "off";
                }
                if (candidate == null) {
                    outcome22.remove(playbackDetailsKey);
                } else {
                    outcome22.set(playbackDetailsKey, candidate);
                }
                // Every AdjustmentKind is visited, so a kind whose adjustment is back at 0 has its
                // key removed rather than left at the old number. Example: -2 is stored as -2, and
                // 0 clears the key.
                Iterator it2 = ((Iterable) AdjustmentKind.ENTRIES).iterator();
                while (it2.hasNext()) {
                    AdjustmentKind kind = (AdjustmentKind) it2.next();
                    int adjustment = settingsData.adjustmentFor(kind);
                    if (adjustment == 0) {
                        PlayerPreferences.Companion.getClass();
                        outcome22.remove(PlayerStoreFactory.keyFor(kind));
                    } else {
                        PlayerPreferences.Companion.getClass();
                        outcome22.put(PlayerStoreFactory.keyFor(kind), adjustment);
                    }
                }
                return unit;
            case 4:
                Set set = (Set) this.primary;
                p05.x(result);
                Set set2 = (Set) second;
                // Fires only when the primary set holds an element missing from the secondary set.
                // Example: {a, b} minus {a} leaves {b} and calls the action; {a} minus {a, b} is
                // empty and does not.
                if (!((Collection) SetOps.minus(set, (Iterable) set2)).isEmpty()) {
                    ((Action) third).invoke();
                }
                return unit;
            case 5:
                CoroutineScope2 coroutineScope2 = (CoroutineScope2) this.primary;
                p05.x(result);
                VaultSyncManager self = (VaultSyncManager) second;
                // Both jobs launch from the scope received as primary, first VaultSyncJob and then
                // SuspendTaskRunner, each given the same VaultSyncManager.
                DecoderUtils.launchLazyStateInDefault(coroutineScope2, null, null, new VaultSyncJob(self, null, (byte) 0), 3);
                DecoderUtils.launchLazyStateInDefault(coroutineScope2, null, null, new SuspendTaskRunner(self, (AppSupplier) third, null, (byte) 11), 3);
                return unit;
            case 6:
                p05.x(result);
                PairingCode pairingCode = (PairingCode) this.primary;
                if (pairingCode == null && ((Modifier2) second).activeCode == null) {
                    ((ActionCallback3) third).invoke(RequestPairing.INSTANCE);
                }
                return unit;
            case 7:
                p05.x(result);
                GuideSwitcherUiState guideSwitcherUiState = (GuideSwitcherUiState) this.primary;
                if ((guideSwitcherUiState != null ? guideSwitcherUiState.selectedGuide : null) != null) {
                    ((PlaybackController) second).onAction(RefreshAction2.INSTANCE);
                    PlaybackViewModel playbackViewModel = (PlaybackViewModel) third;
                    if (playbackViewModel != null) {
                        playbackViewModel.handleEvent(Marker.INSTANCE);
                    }
                }
                return unit;
            case 8:
                p05.x(result);
                CoroutineScope2 coroutineScope22 = (CoroutineScope2) this.primary;
                PlaybackSession playbackSession = (PlaybackSession) second;
                ScheduledSyncCoroutine firstJob = new ScheduledSyncCoroutine(playbackSession, (PlayerCallback) third, null, (byte) 1);
                // Both ScheduledSyncCoroutine variants, 1 and 2, are launched in the received
                // scope with this start mode, and only the second launch's result is returned.
                StartMode start = StartMode.UNDISPATCHED;
                DecoderUtils.launchLazyStateInDefault(coroutineScope22, null, start, firstJob, 1);
                return DecoderUtils.launchLazyStateInDefault(coroutineScope22, null, start, new ScheduledSyncCoroutine(playbackSession, (PlayerCallback) third, null, (byte) 2), 1);
            case 9:
                MutableState mutableState2 = (MutableState) third;
                p05.x(result);
                List list = (List) this.primary;
                // A non-empty list sets the flag; an empty list calls the action only after an
                // earlier run has set it, and a null list does nothing. Example: [x] sets true,
                // then [] invokes the action. The flag is never reset here, so every later empty
                // list invokes it again.
                if (list == null || list.isEmpty()) {
                    if (((Boolean) mutableState2.getValue()).booleanValue() && list != null) {
                        ((Action) second).invoke();
                    }
                } else {
                    mutableState2.setValue(Boolean.TRUE);
                }
                return unit;
            case 10:
                p05.x(result);
                WorkerParameters2 workerParameters2 = (WorkerParameters2) this.primary;
                // The key bytes come from op6.L applied to the String, and createMac binds the MAC
                // to that key once for all iterations.
                byte[] key = op6.L((String) second);
                byte[] data = (byte[]) third;
                workerParameters2.getClass();
                MacFunction mac = workerParameters2.createMac(key);
                // First block of the derived key: MAC over the data followed by the block index 1,
                // then XOR of every further iterated MAC output.
                Object block = mac.compute(ProtocolParserExtensions.concat(data, new byte[]{0, 0, 0, 1}));
                byte[] firstBlock = (byte[]) block;
                // The copy is the running XOR accumulator, while block separately holds the latest
                // MAC output that is fed back in.
                byte[] derived = Arrays.copyOf(firstBlock, firstBlock.length);
                // 119999 further MACs after the first give 120000 outputs in all, each XORed into
                // derived. The result is exactly one MAC output long and is returned as the body's
                // value.
                for (int i = 0; i < 119999; i++) {
                    block = mac.compute(block);
                    int length = derived.length;
                    for (int j = 0; j < length; j++) {
                        // Indexes up to derived.length, so every MAC output must be at least as
                        // long as the first one.
                        derived[j] ^= ((byte[]) block)[j];
                    }
                }
                return derived;
            case 11:
                CoroutineScope2 pinScope = (CoroutineScope2) this.primary;
                p05.x(result);
                Map map = (Map) second;
                // Looks up the entry for the focused key; when that key has none, ii0.x0 over the
                // map's values supplies the fallback.
                aw1 focusRequester = (aw1) map.get(((PinState) third).focusedKey);
                if (focusRequester == null) {
                    focusRequester = (aw1) ii0.x0((Iterable) map.values());
                }
                if (focusRequester != null) {
                    // Any Throwable from aw1.a is swallowed, so a failure there does not escape
                    // the body.
                    try {
                        aw1.a(focusRequester);
                    } catch (Throwable ignored) {
                    }
                }
                return unit;
            case 12:
                CoroutineScope2 pinScope2 = (CoroutineScope2) this.primary;
                p05.x(result);
                // aw1.a runs only while the PinState has no error, and its throwables are
                // swallowed the same way.
                if (((PinState) second).error == null) {
                    aw1 focusRequester2 = (aw1) third;
                    try {
                        aw1.a(focusRequester2);
                    } catch (Throwable ignored2) {
                    }
                }
                return unit;
            case 13:
                p05.x(result);
                // On a match the callback gets DismissEvent before the Action runs; any other
                // SubmitState does nothing.
                if (Intrinsics.areEqual((SubmitState) this.primary, SubmitSucceeded.INSTANCE)) {
                    ((ActionCallback3) second).invoke(DismissEvent.INSTANCE);
                    ((Action) third).invoke();
                }
                return unit;
            case 14:
                p05.x(result);
                StateHolder stateHolder = ((StateHolder2) this.primary).settingsSection;
                String pendingName = (String) stateHolder.getValue();
                // Finds the first DisplayOption whose name() equals the pending name; candidate
                // stays null when none matches.
                if (pendingName != null) {
                    EntryList entries = DisplayOption.ENTRIES;
                    EntryIterator it4 = zh4.e(entries, entries);
                    while (true) {
                        if (it4.hasNext()) {
                            Object next = it4.next();
                            if (Intrinsics.areEqual(((DisplayOption) next).name(), pendingName)) {
                                candidate = next;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    DisplayOption displayOption = (DisplayOption) candidate;
                    // A match writes the option into second and clears third; with no match both
                    // keep their values.
                    if (displayOption != null) {
                        ((MutableState) second).setValue(displayOption);
                        ((MutableState) third).setValue(null);
                    }
                }
                // Cleared on every path, matched or not, so one pending name is applied at most
                // once.
                stateHolder.setValue(null);
                return unit;
            case 15:
                CoroutineScope2 effectScope = (CoroutineScope2) this.primary;
                p05.x(result);
                MutableState textState = (MutableState) third;
                StringState stringState = (StringState) second;
                // textState mirrors the current text before the checks below run.
                textState.setValue(stringState.getText());
                // Example: initialValue "1234" with the text now null puts "1234" into errorState
                // and passes the cache entry for "1234", if any, to aw1.a.
                if (stringState.getText() == null) {
                    String initial = stringState.initialValue;
                    if (initial != null) {
                        stringState.errorState.setValue(initial);
                        try {
                            aw1 focusRequester3 = (aw1) stringState.cache.get(initial);
                            if (focusRequester3 != null) {
                                aw1.a(focusRequester3);
                            }
                        } catch (Throwable ignored3) {
                        }
                    }
                }
                // Stores the current text, so the next run with a null text works from this run's
                // text rather than an older one.
                stringState.initialValue = stringState.getText();
                return unit;
            default:
                ArrayList arrayList = (ArrayList) second;
                JsonEntry jsonEntry = (JsonEntry) this.primary;
                p05.x(result);
                AccountInfoParser accountInfoParser = AccountInfoParser.instance;
                // Entries without category_id are skipped and add nothing.
                String optionalString = AccountInfoParser.getOptionalString(jsonEntry, "category_id");
                if (optionalString != null) {
                    String stringField = AccountInfoParser.getStringField(jsonEntry, "category_name");
                    // A missing category_name falls back to the id.
                    if (stringField == null) {
                        stringField = optionalString;
                    }
                    String stringField2 = AccountInfoParser.getStringField(jsonEntry, "parent_id");
                    String parentId = null;
                    // A parent_id of "0", or none at all, is stored as null. Example: category_id
                    // "7" with parent_id "0" and no name yields CacheEntry("7", "7", type, size,
                    // null).
                    if (stringField2 != null && !stringField2.equals("0")) {
                        parentId = stringField2;
                    }
                    // The position is the list size before adding, so entries are numbered 0, 1, 2
                    // in the order parsed.
                    arrayList.add(new CacheEntry(optionalString, stringField, (ChannelType) third, arrayList.size(), parentId));
                }
                return unit;
        }
    }

    /**
     * Leaves primary null, and create fills it with the incoming value for the receiver-style
     * bodies.
     */
    public ActionSuspendLambda(Object second, Object third, vs0 continuation, byte b) {
        super(2, continuation);
        this.caseIndex = b;
        this.secondary = second;
        this.tertiary = third;
    }
}
