/*
 * Frame for VpnRepository.connect that keeps the account, settings, state and updated account
 * across its suspensions.
 */
package unnamed;

import com.tordavex.core.vpn.VpnAccount;
import com.tordavex.core.vpn.VpnSettings;

public final class VpnConnectCoroutine extends SuspendFrame {
    public Object result;
    public int label;
    public VpnAccount account;
    public VpnSettings settings;
    public VpnState state;
    public VpnAccount updatedAccount;
    public final VpnRepository repository;

    public VpnConnectCoroutine(VpnRepository repository, SuspendFrame completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit tells connect this is a resumption, so it reads its progress from this
        // frame instead of its null argument.
        label |= Integer.MIN_VALUE;
        return repository.connect(null, this);
    }
}
