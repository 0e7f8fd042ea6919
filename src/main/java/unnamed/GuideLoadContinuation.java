/*
 * Resumption record for GuideLoader.loadGuideEntries. resume stores the incoming result, sets the
 * sign bit of labelState, then calls loadGuideEntries with this object. The public mutable fields,
 * from channelUrl through batchSize, are not set anywhere in this class. They hold whatever
 * loadGuideEntries saves on this object, so their meaning is defined by that method alone.
 */
package unnamed;

import com.tordavex.core.presentation.model.ChannelSummary;
import com.tordavex.core.presentation.model.Programme;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class GuideLoadContinuation extends Continuation2 {
    public final GuideLoader owner;
    public int labelState;
    public String channelUrl;
    public Object lastValue;
    public String lastId;
    public Collection entries;
    public Object cachedValue;
    public PlaybackInfo filter;
    public HashMap channelMap;
    public GuidePageSet guideRepo;
    public String groupKey;
    public ChannelSummary channel;
    public String title;
    public List channelList;
    public Collection programmeCollection;
    public FeedSuggestionEntry loader;
    public Programme currentProgramme;
    public Object tempValue;
    public Object secondValue;
    public String channelName;
    public Object nextState;
    public Object previousState;
    public Object pendingValue;
    public float progress;
    public int count;
    public int total;
    public int batchSize;
    public Object result;

    public GuideLoadContinuation(GuideLoader guideLoader, Continuation2 continuation) {
        super(continuation);
        this.owner = guideLoader;
    }

    @Override
    public final Object resume(Object result) {
        this.result = result;
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.loadGuideEntries$app(this);
    }
}
