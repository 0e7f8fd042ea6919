/*
 * Keeps one ViewState in a mutable state flow and exposes the same flow to readers as the
 * read-only state. The constructor launches a task on the view model's own coroutine scope.
 * handleEvent then turns each incoming event into a change of that state. Every change is a read,
 * copy and compareAndSet loop that retries until no other writer has changed the value in between,
 * so concurrent updates are not lost. Sync, save and confirm events launch coroutines on the same
 * scope instead of changing state directly.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelState extends ViewModelBase {
    public final PageRepository repository;
    public final ProfileSelector navigator;
    public final Settings settings;
    public final ParentalControl analytics;
    /**
     * Only writer of the state; every change in handleEvent goes through compareAndSet on this
     * flow.
     */
    public final kotlinx.coroutines.flow.MutableStateFlow mutableState;
    /**
     * Read-only view of the same flow as mutableState, so observers see each committed ViewState
     * but cannot write one.
     */
    public final CacheFlow state;

    public ViewModelState(PageRepository repository, ProfileSelector navigator, Settings settings, ParentalControl analytics) {
        // getClass() throws NullPointerException on a null argument before any field is assigned.
        repository.getClass();
        navigator.getClass();
        settings.getClass();
        analytics.getClass();
        this.repository = repository;
        this.navigator = navigator;
        this.settings = settings;
        this.analytics = analytics;
        // The starting state is built from fixed values and uses the shared EmptyList as its list
        // argument.
        kotlinx.coroutines.flow.MutableStateFlow sf = AppHelpers.wrapNullable(new ViewState(false, EmptyList.INSTANCE, null, false, true, false, false, null, null));
        this.mutableState = sf;
        this.state = FlowAsReadOnly.asReadOnly(sf);
        // Launched last, after every field is set, because the task is handed this view model.
        DecoderUtils.launchLazyStateInDefault(LiveTvCoroutines.getOrCreateJob(this), null, null, new ProfileEditorWork(this, null, null, (byte) 7), 3);
    }

    public final void handleEvent(Key3 input) {
        kotlinx.coroutines.flow.MutableStateFlow sf = this.mutableState;
        // Snapshot used only for the guard checks below; the update loops re-read the flow on each
        // attempt.
        ViewState currentState = (ViewState) sf.getValue();
        if (input instanceof SyncEvent) {
            // Sync is handed off to a coroutine and returns without touching the state here.
            DecoderUtils.launchLazyStateInDefault(LiveTvCoroutines.getOrCreateJob(this), null, null, new ProfileEditorWork(this, input, null, (byte) 10), 3);
            return;
        }
        if (input.equals(AddProfileEvent.INSTANCE)) {
            boolean canAdd = currentState.canAddProfile;
            List profiles = currentState.profiles;
            // Adding is ignored while it is disabled or while loading is true.
            if (!canAdd || currentState.loading) {
                return;
            }
            // With six or more profiles, say exactly 6, no editor is opened; the state is only
            // flagged with ProfileKind.LIMIT.
            if (profiles.size() >= 6) {
                Object v;
                do {
                    v = sf.getValue();
                } while (!sf.compareAndSet(v, ViewState.copy((ViewState) v, null, null, false, false, false, false, null, ProfileKind.LIMIT, 255)));
                return;
            }
            Object o;
            ViewState vs;
            ProfileState updated;
            // The used avatars and colours come from the snapshot list, not from vs, so a retry
            // picks the same pair again.
            do {
                o = sf.getValue();
                vs = (ViewState) o;
                // first avatar that no existing profile uses yet
                SyncOption avatar = null;
                Iterator iter = SyncOption.ENTRIES.iterator();
                avatars:
                while (iter.hasNext()) {
                    SyncOption candidate = (SyncOption) iter.next();
                    Iterator used = profiles.iterator();
                    while (used.hasNext()) {
                        if (((ProfileItem) used.next()).avatar == candidate) {
                            continue avatars;
                        }
                    }
                    avatar = candidate;
                    break;
                }
                // Every avatar is already taken, so STAR is reused.
                if (avatar == null) {
                    avatar = SyncOption.STAR;
                }
                // first colour that no existing profile uses yet
                SyncMode colour = null;
                iter = SyncMode.ENTRIES.iterator();
                colours:
                while (iter.hasNext()) {
                    SyncMode candidate = (SyncMode) iter.next();
                    Iterator used = profiles.iterator();
                    while (used.hasNext()) {
                        if (((ProfileItem) used.next()).colour == candidate) {
                            continue colours;
                        }
                    }
                    colour = candidate;
                    break;
                }
                // Every colour is already taken, so LIME is reused.
                if (colour == null) {
                    colour = SyncMode.LIME;
                }
                // A null key and empty name mark a profile that has never been saved; ConfirmEvent
                // later returns early on such a null key.
                updated = new ProfileState(null, "", avatar, colour, SyncPriority.STANDARD, false);
            } while (!sf.compareAndSet(o, ViewState.copy(vs, null, null, false, false, false, false, updated, null, 127)));
            return;
        } else if (input instanceof SelectProfileEvent) {
            // Selection is ignored while loading.
            if (currentState.loading) {
                return;
            }
            List profiles = currentState.profiles;
            SelectProfileEvent key = (SelectProfileEvent) input;
            Object o7 = null;
            Iterator iter = profiles.iterator();
            while (iter.hasNext()) {
                Object o8 = iter.next();
                // Matches on key with ObjectUtils.equal; when no profile matches, profile stays
                // null and the event is dropped.
                if (Intrinsics.areEqual(((ProfileItem) o8).key, key.profileKey)) {
                    o7 = o8;
                    break;
                }
            }
            ProfileItem profile = (ProfileItem) o7;
            if (profile == null) {
                return;
            }
            Object o9;
            ViewState vs;
            ProfileState updated;
            do {
                o9 = sf.getValue();
                vs = (ViewState) o9;
                String key_ = profile.key;
                String name = profile.name;
                // A profile with no name is opened in the editor with an empty name instead of
                // null.
                if (name == null) {
                    name = "";
                }
                SyncOption avatar = profile.avatar;
                SyncMode colour = profile.colour;
                SyncPriority kind = profile.kind;
                updated = new ProfileState(key_, name, avatar, colour, kind, false);
            } while (!sf.compareAndSet(o9, ViewState.copy(vs, null, null, false, false, false, false, updated, null, 127)));
            return;
        } else if (input instanceof NameText) {
            // Truncated to 20 characters once, before the loop, so every retry writes the same
            // text.
            String text = StringUtils.truncate(((NameText) input).text, 20);
            Object o10;
            ViewState vs;
            do {
                o10 = sf.getValue();
                vs = (ViewState) o10;
                ProfileState ap = vs.activeProfile;
                // With no active profile, vs is left as read, so compareAndSet writes the same
                // value back and the loop ends as a no-op.
                if (ap != null) {
                    vs = ViewState.copy(vs, null, null, false, false, false, false, ProfileState.copy(ap, text, null, null, null, false, 61), null, 127);
                }
            } while (!sf.compareAndSet(o10, vs));
            return;
        } else if (input instanceof AvatarChangeEvent) {
            Object o11;
            ViewState vs;
            do {
                o11 = sf.getValue();
                vs = (ViewState) o11;
                ProfileState ap = vs.activeProfile;
                if (ap != null) {
                    vs = ViewState.copy(vs, null, null, false, false, false, false, ProfileState.copy(ap, null, ((AvatarChangeEvent) input).avatar, ((AvatarChangeEvent) input).colour, null, false, 51), null, 127);
                }
            } while (!sf.compareAndSet(o11, vs));
            return;
        } else if (input instanceof KidsModeEvent) {
            ProfileState ap = currentState.activeProfile;
            // the main profile can't be switched to kids mode
            if (ap == null || !ap.isMain()) {
                // Enabling while kidsPinRequired is false only flags KIDS_NEEDS_PIN and leaves the
                // profile's kind as it is.
                if (((KidsModeEvent) input).enabled && !currentState.kidsPinRequired) {
                    Object v;
                    do {
                        v = sf.getValue();
                    } while (!sf.compareAndSet(v, ViewState.copy((ViewState) v, null, null, false, false, false, false, null, ProfileKind.KIDS_NEEDS_PIN, 255)));
                } else {
                    Object o12;
                    ViewState vs;
                    do {
                        o12 = sf.getValue();
                        vs = (ViewState) o12;
                        ProfileState ap2 = vs.activeProfile;
                        if (ap2 != null) {
                            // Otherwise the kind follows the flag: enabled gives KIDS, disabled
                            // gives STANDARD.
                            SyncPriority pri = (((KidsModeEvent) input).enabled) ? SyncPriority.KIDS : SyncPriority.STANDARD;
                            vs = ViewState.copy(vs, null, null, false, false, false, false, ProfileState.copy(ap2, null, null, null, pri, false, 47), null, 127);
                        }
                    } while (!sf.compareAndSet(o12, vs));
                }
            }
            return;
        } else if (input instanceof PinLockEvent) {
            Object o13;
            ViewState vs;
            do {
                o13 = sf.getValue();
                vs = (ViewState) o13;
                ProfileState ap = vs.activeProfile;
                if (ap != null) {
                    // Same pattern as the other editor events: only the locked flag of the active
                    // profile changes.
                    vs = ViewState.copy(vs, null, null, false, false, false, false, ProfileState.copy(ap, null, null, null, null, ((PinLockEvent) input).locked, 31), null, 127);
                }
            } while (!sf.compareAndSet(o13, vs));
            return;
        } else if (input.equals(SaveEvent.INSTANCE)) {
            // Reads the latest value, not the snapshot, so edits committed just before are
            // included in the save.
            ProfileState ap = ((ViewState) sf.getValue()).activeProfile;
            if (ap == null) {
                return;
            }
            boolean nullOrEmpty = StringUtils.isNullOrEmpty(ap.name);
            // Only the main profile may be saved with a null or empty name; any other is flagged
            // NEEDS_NAME and not saved.
            if (nullOrEmpty && !ap.isMain()) {
                Object v;
                do {
                    v = sf.getValue();
                } while (!sf.compareAndSet(v, ViewState.copy((ViewState) v, null, null, false, false, false, false, null, ProfileKind.NEEDS_NAME, 255)));
                return;
            }
            // The save runs asynchronously with the ProfileState captured here, so later edits are
            // not part of it.
            DecoderUtils.launchLazyStateInDefault(LiveTvCoroutines.getOrCreateJob(this), null, null, new ProfileEditorWork(this, ap, null, (byte) 20), 3);
            return;
        } else if (input.equals(ConfirmEvent.INSTANCE)) {
            ProfileState ap = ((ViewState) sf.getValue()).activeProfile;
            if (ap == null) {
                return;
            }
            String key_ = ap.key;
            if (key_ == null) {
                return;
            }
            String key = null;
            // A key of "main" leaves key null, so the main profile, like an unsaved one, never
            // reaches the coroutine below.
            boolean equal = key_.equals("main");
            if (!equal) {
                key = key_;
            }
            if (key == null) {
                return;
            }
            DecoderUtils.launchLazyStateInDefault(LiveTvCoroutines.getOrCreateJob(this), null, null, new ProfileEditorWork(this, key, null, (byte) 9), 3);
            return;
        } else if (input.equals(ResetEvent.INSTANCE)) {
            Object o14;
            do {
                o14 = sf.getValue();
            } while (!sf.compareAndSet(o14, ViewState.copy((ViewState) o14, null, null, false, false, false, false, null, null, 127)));
            return;
        } else {
            // Any other event type is treated as impossible.
            Unreachable.throwUnreachable();
        }
    }
}
