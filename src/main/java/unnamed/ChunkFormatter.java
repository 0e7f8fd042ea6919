/*
 * A recovery key's line as the account dialogs show it (SettingsRecoveryContent's formatter, kinds 1
 * and 5: the same rule as DatabaseRowMapper kind 5, which the first commit's new-key dialog names): the
 * line's groups joined with '-'.
 */
package unnamed;

import java.util.List;

public final class ChunkFormatter implements ActionCallback3 {
    public final byte kind;

    public ChunkFormatter(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object line) {
        return ListUtils.joinToString((List) line, "-", null, null, null, 62);
    }
}
