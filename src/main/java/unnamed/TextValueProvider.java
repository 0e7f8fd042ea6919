/*
 * Produces a mutable state seeded from one field of a SourceConnection, chosen by kind. Kind 0
 * takes name and kind 1 takes server. Any other value takes username, with null turned into an
 * empty string.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class TextValueProvider implements Function0 {
    public final byte kind;
    public final SourceConnection source;

    public TextValueProvider(SourceConnection sourceConnection, byte b) {
        this.kind = b;
        this.source = sourceConnection;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AppHelpersKt.createMutableState(this.source.name);
            case 1:
                return AppHelpersKt.createMutableState(this.source.server);
            default:
                String username = this.source.username;
                return AppHelpersKt.createMutableState(username == null ? "" : username);
        }
    }
}
