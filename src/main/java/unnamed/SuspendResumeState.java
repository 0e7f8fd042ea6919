/*
 * Resume state for VaultManager.checkVaultState: t stores the resumed value, sets the sign bit of
 * label and calls checkVaultState again with this state.
 */
package unnamed;

public final class SuspendResumeState extends xs0 {
    public DeviceSessionManager continuation;
    public Object result;
    public int label;
    public final VaultManager owner;

    public SuspendResumeState(VaultManager vaultManager, xs0 completion) {
        super(completion);
        this.owner = vaultManager;
    }

    @Override
    public final Object t(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkVaultState(null, this);
    }
}
