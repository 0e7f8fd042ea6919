/*
 * Immutable pair of a label and a Dispatch action, with value equality and hashing over both
 * fields, so instances can be compared and used as keys.
 */
package unnamed;

public final class AccessibilityAction {
    public final String label;
    public final Dispatch action;

    public AccessibilityAction(String label, Dispatch action) {
        this.label = label;
        this.action = action;
    }

    @Override
    public String toString() {
        return "AccessibilityAction(label=" + this.label + ", action=" + this.action + ")";
    }

    /**
     * Multiplies the label's hash by 31 and adds the action's hash, counting a null field as 0;
     * equals checks the same two fields, so equal actions hash alike.
     */
    @Override
    public int hashCode() {
        String label = this.label;
        int result = (label != null ? label.hashCode() : 0) * 31;
        Dispatch action = this.action;
        return result + (action != null ? action.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AccessibilityAction) {
                AccessibilityAction that = (AccessibilityAction)other;
                if (ObjectUtils.areEqual(this.label, that.label) && ObjectUtils.areEqual(this.action, that.action)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
