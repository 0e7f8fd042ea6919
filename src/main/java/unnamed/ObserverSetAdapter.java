/*
 * Acts as a child composition context for owner: almost every call is forwarded to
 * owner.parentContext, while active, sticky and timestamp are answered from its own fields.
 * startComposing and doneComposing adjust owner.childrenComposing, so they must come in pairs.
 * Registered composers collect in entries, and inspection sets collect in observers.
 * unregisterComposer and pruneObservers strip a composer's composition data out of every recorded
 * set, and pruneObservers then forgets all composers at once.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ObserverSetAdapter extends ObserverBase {
    public final boolean active;
    /**
     * Created lazily by recordInspectionTable, so it stays null until the first set is recorded;
     * every reader checks for null.
     */
    public HashSet observers;
    public final ComposerState owner;
    public final ObjectSet entries = new ObjectSet();
    public final boolean sticky;
    public final long timestamp;
    public final StateHolder lazyContext;

    public ObserverSetAdapter(ComposerState tracker, long timestamp, boolean active, boolean sticky, ByteConfig effectHint) {
        this.owner = tracker;
        this.timestamp = timestamp;
        this.active = active;
        this.sticky = sticky;
        // The local config starts as DefaultConfig.EMPTY inside a StateHolder; getLocalConfig
        // casts whatever value the holder has back to DefaultConfig.
        this.lazyContext = new StateHolder(DefaultConfig.EMPTY, EmptySlot.INSTANCE);
    }

    @Override
    public final void composeInitial(ScopeRecord scopeRecord, SuspendFunction2 suspendFunction2) {
        ComposerState composer = this.owner;
        composer.parentContext.composeInitial(scopeRecord, suspendFunction2);
    }

    @Override
    public final ObjectSet composeInitialPaused(ScopeRecord scopeRecord, PauseCondition previous, SuspendFunction2 callback) {
        return this.owner.parentContext.composeInitialPaused(scopeRecord, previous, callback);
    }

    @Override
    public final void doneComposing() {
        this.owner.childrenComposing--;
    }

    @Override
    public final boolean isCollectingCallInfo() {
        return this.owner.parentContext.isCollectingCallInfo();
    }

    @Override
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final boolean isSticky() {
        return this.sticky;
    }

    @Override
    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final ContextHolder getContextHolder() {
        return this.owner.composition;
    }

    @Override
    public final DefaultConfig getLocalConfig() {
        return (DefaultConfig) this.lazyContext.getValue();
    }

    @Override
    public final CallerContext getCallerContext() {
        return this.owner.parentContext.getCallerContext();
    }

    @Override
    public final boolean isStateless() {
        return this.owner.parentContext.isStateless();
    }

    @Override
    public final void invalidate(ScopeRecord scopeRegistration) {
        ComposerState composer = this.owner;
        // The owner's own composition is invalidated before the given scope, so both reach the
        // parent context in that order.
        composer.parentContext.invalidate(composer.composition);
        this.owner.parentContext.invalidate(scopeRegistration);
    }

    @Override
    public final ObserverHandle resolveHandle(HandleKey coordinates) {
        return this.owner.parentContext.resolveHandle(coordinates);
    }

    @Override
    public final ObjectSet recomposePaused(ScopeRecord scopeRecord, PauseCondition previous, ObjectSet invalidations) {
        return this.owner.parentContext.recomposePaused(scopeRecord, previous, invalidations);
    }

    @Override
    public final void recordInspectionTable(Set set) {
        HashSet trait = this.observers;
        if (trait == null) {
            trait = new HashSet();
            this.observers = trait;
        }
        // Each recorded set is kept by reference, so later removals of composition data change the
        // caller's own set.
        trait.add(set);
    }

    @Override
    public final void registerComposer(ComposerState basicContext) {
        this.entries.add(basicContext);
    }

    @Override
    public final void invalidateScope(ScopeUpdate scopeRecord) {
        this.owner.parentContext.invalidateScope(scopeRecord);
    }

    @Override
    public final void unregisterComposition(ScopeRecord scopeRecord) {
        this.owner.parentContext.unregisterComposition(scopeRecord);
    }

    @Override
    public final ObserverEntry createObserverEntry(TaskDispatcher4 latchedKey) {
        return this.owner.parentContext.createObserverEntry(latchedKey);
    }

    @Override
    public final void startComposing() {
        // Pairs with doneComposing; an unmatched call leaves owner.childrenComposing off by one.
        this.owner.childrenComposing++;
    }

    @Override
    public final void unregisterComposer(ComposerState basicContext) {
        HashSet trait = this.observers;
        if (trait != null) {
            // The composer's composition data is removed from every recorded set before the
            // composer leaves entries.
            Iterator it = trait.iterator();
            while (it.hasNext()) {
                basicContext.getClass();
                ((Set) it.next()).remove(basicContext.getCompositionData());
            }
        }
        if (basicContext != null) {
            this.entries.remove(basicContext);
        }
    }

    @Override
    public final void registerComposition(ScopeRecord scopeRecord) {
        this.owner.parentContext.registerComposition(scopeRecord);
    }

    /**
     * Removes every registered composer's composition data from all recorded observer sets, then
     * clears entries; if observers was never created, entries is simply cleared.
     */
    public final void pruneObservers() {
        int i;
        ObjectSet trait = this.entries;
        if (trait.isNotEmpty()) {
            if (this.observers != null) {
                // Each metadata word describes eight slots, one byte per slot, and the last word
                // index scanned is length; slot i4 of word i2 maps to elements index i2 * 8 + i4.
                long[] jArr = trait.metadata;
                int length = jArr.length - 2;
                if (length >= 0) {
                    int i2 = 0;
                    while (true) {
                        long j = jArr[i2];
                        // skip groups in which no slot is occupied
                        if ((((~j) << 7) & j & -9187201950435737472L) != -9187201950435737472L) {
                            int i3 = 8;
                            // Every word but the last gets eight slots scanned, and the last gets
                            // seven. For i2 < length, ~(i2 - length) is non-negative, its top bit
                            // is 0, and i is 8. For i2 == length, ~0 is -1, its top bit is 1, and
                            // i is 7.
                            i = 8 - ((~(i2 - length)) >>> 31);
                            for (int i4 = 0; i4 < i; i4++) {
                                // A slot byte below 128 marks an occupied slot, whose element is a
                                // registered composer.
                                if (((255 & j) < 128) == true) {
                                    ComposerState basicContext = (ComposerState) ((Object[]) trait.elements)[(i2 << 3) + i4];
                                    Iterator it = ((HashSet) this.observers).iterator();
                                    while (it.hasNext()) {
                                        ((Set) it.next()).remove(basicContext.getCompositionData());
                                    }
                                }
                                // Shifting by eight bits brings the next slot's byte into the low
                                // position.
                                j >>= i3;
                            }
                            // Only the last word scans fewer than eight slots, so the scan ends
                            // after it.
                            if (i != i3) {
                                break;
                            }
                        }
                        if (i2 == length) {
                            break;
                        } else {
                            i2++;
                        }
                    }
                }
            }
            trait.clear();
        }
    }
}
