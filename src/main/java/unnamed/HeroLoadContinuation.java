/*
 * Holds suspended-state fields for SeriesDetailViewModel.resolveState. On resumption,
 * invokeSuspend stores the incoming result in lastValue, sets the top bit of label, and passes
 * this same object back into resolveState, whose return value it hands on unchanged.
 */
package unnamed;

import com.tordavex.core.presentation.model.Hero;

import java.util.List;
import java.util.Set;

public final class HeroLoadContinuation extends Continuation2 {
    public Set ids;
    public Object lastValue;
    public HeroSource source;
    public List items;
    public Hero hero;
    public StateFlowImpl flow;
    public int offset;
    public int count;
    public int index;
    public Object pending;
    public boolean done;
    public Object result;
    public int label;
    public final SeriesDetailViewModel owner;
    public ChannelItem repository;
    public DetailContext context;

    public HeroLoadContinuation(SeriesDetailViewModel seriesDetailViewModel, Continuation continuation) {
        super(continuation);
        this.owner = seriesDetailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastValue = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveState(this);
    }
}
