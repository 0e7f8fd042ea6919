/* Why a source channel is not matched by name: RecordMatcher stops at it (see OverrideRules). */
package unnamed;

public final class OverrideRule {
    public final String reason;

    public OverrideRule(String reason) {
        this.reason = reason;
    }
}
