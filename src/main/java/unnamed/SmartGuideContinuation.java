/*
 * Carries a suspended SmartGuideRepository.submitChoice call, keeping the source, profile and
 * series ids, the review item and the run across suspensions. t stores the result, sets the sign
 * bit of label and calls submitChoice again with this object and null arguments.
 */
package unnamed;

import com.tordavex.core.data.guide.ReviewItem;
import com.tordavex.core.data.guide.SmartGuideRepository;
import com.tordavex.core.data.guide.SmartGuideRun;

public final class SmartGuideContinuation extends xs0 {

    public final SmartGuideRepository repository;
    public String sourceId;
    public String profileId;
    public String seriesId;
    public ReviewItem reviewItem;
    public SmartGuideRun run;
    public Object result;
    public int label;

    public SmartGuideContinuation(SmartGuideRepository repository, xs0 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object t(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.submitChoice(null, null, null, null, this);
    }
}
