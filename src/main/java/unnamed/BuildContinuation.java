/*
 * Keeps the working state of a suspended collectChanges call in public fields between suspensions:
 * its owner reference, current key, and the sets, maps and lists it builds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Continuation for {@link ChannelSyncRepository#collectChanges}.
 */
public final class BuildContinuation extends Continuation2 {
    public Object input;
    public int state;
    public final ChannelSyncRepository builder;
    public GuideEntity ownerRef;
    public String currentKey;
    public Set keySet;
    public Set pendingKeys;
    public LinkedHashMap orderedMap;
    public Map valueMap;
    public List itemList;
    public Map resultMap;
    public ArrayList bufferList;
    public Map indexMap;
    public HashSet visitedSet;
    public HashSet dirtySet;
    public Map cacheMap;
    public HashSet seenSet;
    public LinkedHashMap lruMap;
    public HashSet activeSet;

    public BuildContinuation(ChannelSyncRepository builder, Continuation2 completion) {
        super(completion);
        this.builder = builder;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        // mark the state machine as resumed
        state |= Integer.MIN_VALUE;
        // Re-enters collectChanges with null for each of its five leading arguments and this
        // object as the continuation, so state from before the suspension travels only in these
        // fields.
        return builder.collectChanges(null, null, null, null, null, this);
    }
}
