package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Holds the suspended state of ProgramRepository.syncChannels. Its fields keep the channel,
 * request, match, cached proposals, chosen option, and the entry, match and programme maps across
 * suspension points, along with a changed flag and source and channel ids. invokeSuspend saves the
 * resumed value in result, sets the top bit of label, and calls syncChannels again with this frame
 * first, followed by null and false.
 */
public final class ChannelSyncContinuation extends ContinuationFrame {
    public GuideEntity entity;
    public GuideChannel channel;
    public Object pendingItem;
    public Object currentItem;
    public Object previousItem;
    public ChannelRequest request;
    public SerializerRegistry registry;
    public EpgMatchEntity match;
    public CachedProposals proposals;
    public Object lastValue;
    public GuideOption option;
    public Map entries;
    public List channels;
    public String displayName;
    public MatchCandidate candidate;
    public Map matches;
    public Map programmes;
    public boolean changed;
    public Object result;
    public int label;
    public String sourceId;
    public String channelId;
    public String channelName;
    public ChannelSource source;
    public final ProgramRepository owner;

    public ChannelSyncContinuation(ProgramRepository owner, ContinuationFrame completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit is changed, so whatever the low bits of label already hold is kept.
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncChannels(this, null, false);
    }
}
