/*
 * A continuation frame for PartnerRepository.markAsked. Each resume stores the result, marks the
 * label and calls markAsked again with this same frame.
 */
package unnamed;

import com.tordavex.core.data.partner.PartnerRepository;

public final class PartnerContinuation extends SuspendFrame {
    public Object result;
    public int label;
    public final PartnerRepository repository;

    public PartnerContinuation(PartnerRepository repository, SuspendFrame completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag re-entry into the suspending call
        label |= 0x80000000;
        return repository.markAsked(this);
    }
}
