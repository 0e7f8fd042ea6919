/*
 * Implements Producer as one class that runs one of many small actions, chosen by the kind byte
 * given at construction and applied to the single target object. invoke casts target to the type
 * that its branch expects, then either computes and returns a value or performs a side effect and
 * returns VoidResult.INSTANCE. The branches share no state beyond the two final fields, so one
 * instance always repeats the same action on the same target. Any kind outside 0 to 28 falls
 * through to the job-reset branch.
 */
package unnamed;

import android.app.RemoteAction;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.BaseInputConnection;

import androidx.work.impl.WorkDatabase;

import com.tordavex.core.presentation.model.MediaCard;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import androidx.compose.runtime.MutableState;

public final class TaskDispatcher3 implements Producer
{
    /**
     * Selects the branch of invoke; a kind paired with a target of the wrong type fails with a
     * ClassCastException when invoke casts it.
     */
    public final byte kind;
    public final Object target;
    
    /**
     * The argument order is target first, then kind, which is the reverse of the field order.
     */
    public TaskDispatcher3(final Object target, final byte kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Computes through the holder's source only once a value is present; otherwise it
                // calls Checks.fail and returns null after that call.
                final DerivedValue holder = (DerivedValue)this.target;
                final ValueSource source = holder.source;
                final Object value = holder.value;
                if (value != null) {
                    return source.compute(holder, value);
                }
                Checks.fail("Value should be initialized");
                return null;
            }
            case 1: {
                final StateOwner owner = ((SaveableHolder)this.target).owner;
                if (owner != null) {
                    // An empty array gives a fresh bundle, so the bundle holds only what saveState
                    // writes, and null is returned when the owner writes nothing.
                    final Bundle bundle = BundleUtils.bundleOf(Arrays.copyOf(new KeyValuePair[0], 0));
                    owner.saveState(bundle);
                    if (!bundle.isEmpty()) {
                        return bundle;
                    }
                }
                return null;
            }
            case 2: {
                final Component component = (ScreenComponent)this.target;
                // Hands a ComponentTask of kind 0 to the component's own executor and returns at
                // once without waiting for it to run.
                component.executor().execute(new ComponentTask(component, (byte)0));
                return VoidResult.INSTANCE;
            }
            case 3: {
                final InsetsNode node = (InsetsNode)this.target;
                // Both fields are written on every call, so a missing inset value clears
                // currentInsets and currentBox together rather than leaving a stale box behind.
                final InsetValues values = (InsetValues)NodeLocals.read(node, InsetsKey.INSTANCE);
                node.currentInsets = values;
                InsetBox box = null;
                if (values != null) {
                    box = new InsetBox(values.left, values.top, values.right, values.bottom);
                }
                node.currentBox = box;
                return VoidResult.INSTANCE;
            }
            case 4: {
                ((ToggleState)this.target).flag.setValue(Boolean.TRUE);
                return VoidResult.INSTANCE;
            }
            case 5: {
                return this.target;
            }
            case 6: {
                final ScopedElement element = (ScopedElement)this.target;
                return Lookups.resolve(element, element.key);
            }
            case 7: {
                // Calls the owner's producer for the base options, then builds a new Options
                // around a freshly made EntryMap, so later changes to the returned entries go to
                // the new map, not to options.entries.
                final Options options = (Options)((Producer)((StateOwner)this.target).producer).invoke();
                final OptionsCore core = options.core;
                final EntryMap entries = new EntryMap((byte)0);
                entries.putAll(options.entries);
                final boolean enabled = options.enabled;
                return new Options(core, entries, enabled);
            }
            case 8: {
                final HomeScreenState state = (HomeScreenState)this.target;
                // Each id gets its section as a prefix, so id 42 appearing in both
                // continueWatching and recent yields two keys, "continue:42" and "recent:42",
                // instead of colliding.
                final KeySet keys = new KeySet();
                final Iterator iterator = state.continueWatching.iterator();
                while (iterator.hasNext()) {
                    keys.add("continue:" + ((MediaCard)iterator.next()).id);
                }
                final Iterator iterator2 = state.library.iterator();
                while (iterator2.hasNext()) {
                    keys.add("library:" + ((LibraryItem)iterator2.next()).id);
                }
                final Iterator iterator3 = state.recent.iterator();
                while (iterator3.hasNext()) {
                    keys.add("recent:" + ((MediaCard)iterator3.next()).id);
                }
                return ImmutableSets.copyOf(keys);
            }
            case 9: {
                ((ScreenModel)this.target).onEvent(RefreshEvent.INSTANCE);
                return VoidResult.INSTANCE;
            }
            case 10: {
                final SizeLabelState state = (SizeLabelState)this.target;
                final MutableState size = state.size;
                // 9205357640488583168L is the packed "unspecified" marker
                if (((PackedSize)size.getValue()).packed != 9205357640488583168L && !PackedSize.isUnspecified(((PackedSize)size.getValue()).packed)) {
                    return state.formatter.format(((PackedSize)size.getValue()).packed);
                }
                return null;
            }
            case 11: {
                final DetailsModel model = (DetailsModel)this.target;
                model.onEvent(ReloadEvent.INSTANCE);
                return VoidResult.INSTANCE;
            }
            case 12: {
                final ChangeNotifier notifier = (ChangeNotifier)this.target;
                do {
                    // A call that finds notifying already set does nothing in that pass; the
                    // do/while repeats the whole pass for as long as hasPending reports true.
                    synchronized (notifier.lock) {
                        if (!notifier.notifying) {
                            notifier.notifying = true;
                            try {
                                final ItemVector entries = notifier.entries;
                                final Object[] content = entries.content;
                                final int count = entries.size;
                                // Only the first size slots of content are read, since the
                                // vector's backing array can be longer than its live count.
                                for (int i = 0; i < count; ++i) {
                                    final ObserverEntry entry = (ObserverEntry)content[i];
                                    final PackedSet changed = entry.changed;
                                    final ValueConsumer callback = entry.callback;
                                    final Object[] elements = changed.elements;
                                    final long[] metadata = changed.metadata;
                                    final int lastGroup = metadata.length - 2;
                                    // Walks the packed metadata words and reports every occupied slot
                                    if (lastGroup >= 0) {
                                        int group = 0;
                                        while (true) {
                                            long word = metadata[group];
                                            // The masked value equals 0x8080808080808080 only when
                                            // every byte of the word has its high bit set and its
                                            // lowest bit clear, so such groups are skipped without
                                            // a per-slot scan.
                                            if ((~word << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
                                                // For group below lastGroup the difference is
                                                // negative, its complement is non-negative and the
                                                // shift gives 0, so 8 slots; at group equal to
                                                // lastGroup the complement of 0 is -1, the shift
                                                // gives 1, so 7 slots. With lastGroup 1, group 0
                                                // scans 8 slots and group 1 scans 7.
                                                final int slots = 8 - (~(group - lastGroup) >>> 31);
                                                for (int j = 0; j < slots; ++j) {
                                                    if ((word & 0xFFL) < 128L) {
                                                        // The element index is the group times 8 plus the
                                                        // slot, so group 1, slot 2 reads elements[10].
                                                        callback.accept(elements[(group << 3) + j]);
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
                                            ++group;
                                        }
                                    }
                                    // Clearing after the callbacks means each changed value is
                                    // reported once per pass, and a value added again later is
                                    // reported in a later pass.
                                    changed.clear();
                                }
                            }
                            finally {
                                // Reset in finally so that a throwing callback still lets later
                                // calls run a notification pass.
                                notifier.notifying = false;
                            }
                        }
                    }
                } while (notifier.hasPending());
                return VoidResult.INSTANCE;
            }
            case 13: {
                final Iterable tags = ((ChannelItem)this.target).tags;
                // The HashSet collapses tags that share a name, so two tags both named "news" give
                // one entry.
                final HashSet set = new HashSet<Object>();
                for (final ChannelTag tag : (Iterable<ChannelTag>)tags) {
                    set.add(tag.name);
                }
                return set;
            }
            case 14: {
                final ListPair pair = (ListPair)this.target;
                // first comes before second in the merged list; every element must be a String or
                // the cast fails.
                final ArrayList merged = ListOps.concat((List)pair.first, (List)pair.second);
                final HashSet set = new HashSet<Object>();
                for (final Object s : merged) {
                    // Splits on single spaces and adds each token to one set, so "a b" and "b c"
                    // together give {a, b, c}.
                    CollectionOps.addAll(set, StringOps.split((String)s, new char[] { ' ' }, 0, 6));
                }
                return set;
            }
            case 15: {
                Scopes.cancel((TaskScope)this.target);
                return VoidResult.INSTANCE;
            }
            case 16: {
                final ChannelsState state = (ChannelsState)this.target;
                // Keys carry a section prefix such as "live-" or "mine-", keeping one channel id
                // distinct across sections.
                final KeySet keys = new KeySet();
                final Iterator iterator = state.liveChannels.iterator();
                while (iterator.hasNext()) {
                    keys.add("live-" + ((ChannelItem)iterator.next()).id);
                }
                final Iterator iterator2 = state.myChannels.iterator();
                while (iterator2.hasNext()) {
                    keys.add("mine-" + ((ChannelItem)iterator2.next()).id);
                }
                final Iterator iterator3 = state.groups.iterator();
                while (iterator3.hasNext()) {
                    final Iterator iterator4 = ((ChannelGroup)iterator3.next()).channels.iterator();
                    while (iterator4.hasNext()) {
                        keys.add("group-" + ((ChannelItem)iterator4.next()).id);
                    }
                }
                // The more and earlier sections contribute keys only while their show flags are
                // true, so hiding a section drops its keys from the result.
                if (state.showMore) {
                    final Iterator iterator5 = state.moreGroups.iterator();
                    while (iterator5.hasNext()) {
                        final Iterator iterator6 = ((ChannelGroup)iterator5.next()).channels.iterator();
                        while (iterator6.hasNext()) {
                            keys.add("more-" + ((ChannelItem)iterator6.next()).id);
                        }
                    }
                }
                if (state.showEarlier) {
                    final Iterator iterator7 = state.earlierChannels.iterator();
                    while (iterator7.hasNext()) {
                        keys.add("earlier-list-" + ((ChannelItem)iterator7.next()).id);
                    }
                }
                return ImmutableSets.copyOf(keys);
            }
            case 17: {
                return ((CachedHolder)this.target).value;
            }
            case 18: {
                final SubcomposeState state = ((SubcompositionRef)this.target).state();
                final TreeNode root = state.root;
                final int size = ((ItemVector)((VectorHolder)root.childVector()).vector).size;
                // Work happens only when the stored child count differs from the root's current
                // child vector size; equal counts return without touching slots.
                if (state.childCount != size) {
                    final PackedMap slots = state.slots;
                    final Object[] values = slots.values;
                    final long[] metadata = slots.metadata;
                    final int lastGroup = metadata.length - 2;
                    // Marks every occupied slot as dirty
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            // Same group scan as the notifier loop: whole groups are skipped when
                            // every byte has its high bit set and lowest bit clear, and the last
                            // group covers 7 slots.
                            if ((~word << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
                                final int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                for (int j = 0; j < slotCount; ++j) {
                                    if ((word & 0xFFL) < 128L) {
                                        ((SlotEntry)values[(group << 3) + j]).dirty = true;
                                    }
                                    word >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            ++group;
                        }
                    }
                    // A root with a lookahead scope gets a lookahead remeasure, otherwise a normal
                    // one, and in both cases the request is skipped while one is already pending.
                    if (root.lookaheadScope != null) {
                        if (!root.lookaheadState.remeasurePending) {
                            TreeNode.requestLookaheadRemeasure(root, false, 7);
                        }
                    }
                    else if (!root.isRemeasurePending()) {
                        TreeNode.requestRemeasure(root, false, 7);
                    }
                }
                return VoidResult.INSTANCE;
            }
            case 19: {
                final InputNode node = (InputNode)this.target;
                // The pending request is cleared before the three invalidations, so the redraw,
                // remeasure and semantics update see it as null; TRUE is returned afterwards.
                node.pendingRequest = null;
                DrawInvalidation.invalidateDraw(node);
                MeasureInvalidation.invalidateMeasurement(node);
                SemanticsInvalidation.invalidateSemantics(node);
                return Boolean.TRUE;
            }
            case 20: {
                PendingIntents.send(((RemoteAction)this.target).getActionIntent());
                return VoidResult.INSTANCE;
            }
            case 21: {
                final ModifierNode node = (MenuNode)this.target;
                // A detached node never reads the lookup and gets FallbackValues.EMPTY instead.
                return node.attached ? NodeLookups.current(node) : FallbackValues.EMPTY;
            }
            case 22: {
                final InputConnectionHost host = (InputConnectionHost)this.target;
                // The second argument is the fullEditor flag of BaseInputConnection, passed as
                // false.
                return new BaseInputConnection(host.view, false);
            }
            case 23: {
                final TextInputNode node = (TextInputNode)this.target;
                // Same sequence as the input-node branch: clear the request, then invalidate draw,
                // measurement and semantics.
                node.pendingRequest = null;
                DrawInvalidation.invalidateDraw(node);
                MeasureInvalidation.invalidateMeasurement(node);
                SemanticsInvalidation.invalidateSemantics(node);
                return Boolean.TRUE;
            }
            case 24: {
                final Options options = (Options)((OptionsProvider)this.target).invoke();
                final OptionsCore core = options.core;
                // Like the copy made from the StateOwner's producer, but the extra entry is
                // written into the new map only after all copied entries are in.
                final EntryMap entries = new EntryMap((byte)0);
                entries.putAll(options.entries);
                entries.put(OptionKeys.extra, new EntryFactory((byte)9));
                final boolean enabled = options.enabled;
                return new Options(core, entries, enabled);
            }
            case 25: {
                final ResultState state = (ResultState)this.target;
                final VoidResult unit = VoidResult.INSTANCE;
                // The same VoidResult instance is stored in state.result and returned.
                state.result.setValue(unit);
                return unit;
            }
            case 26: {
                final UpdateModule module = (UpdateModule)this.target;
                // The client is read from its holder on each call, and the downloader is given an
                // "updates" directory under the app cache dir.
                return new UpdateDownloader((NetworkClient)module.client.getValue(), new File(module.context.getCacheDir(), "updates"));
            }
            case 27: {
                // Runs the provider's source on every call; nothing is cached here.
                final Boolean flag = (Boolean)((FlagProvider)this.target).source.invoke();
                return flag;
            }
            case 28: {
                ServiceStarter.start((PendingStart)this.target);
                return VoidResult.INSTANCE;
            }
            default: {
                // Handles kind 29 and any unlisted kind: clear scheduled jobs, run a database
                // statement, then schedule work again.
                final WorkResetTask task = (WorkResetTask)this.target;
                final WorkDatabase workDatabase = task.workDatabase;
                final Context context = task.context;
                final String tag = JobSchedulerHelper.TAG;
                // On API 34 and above, the namespaced schedulers are cancelled first, before the
                // default scheduler is handled.
                if (Build.VERSION.SDK_INT >= 34) {
                    NamespacedSchedulers.get(context).cancelAll();
                }
                final JobScheduler scheduler = (JobScheduler)context.getSystemService("jobscheduler");
                final ArrayList jobs = JobSchedulerHelper.getPendingJobs(context, scheduler);
                // A null or empty pending list skips cancelling; otherwise each job is cancelled
                // by id in list order.
                if (jobs != null && !jobs.isEmpty()) {
                    final int size = jobs.size();
                    int i = 0;
                    while (i < size) {
                        final Object job = jobs.get(i);
                        i++;
                        JobSchedulerHelper.cancelJob(scheduler, ((JobInfo)job).getId());
                    }
                }
                ((Number)DatabaseCalls.runBlocking(workDatabase.w().a, false, true, new StatementBlock((byte)21))).intValue();
                // Scheduling comes last so that work scheduled here is not removed by the
                // cancellations above.
                WorkScheduling.schedule(task.configuration, workDatabase, task.schedulers);
                return VoidResult.INSTANCE;
            }
        }
    }
}
