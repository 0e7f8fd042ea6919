/*
 * The source kinds the add-source form's type choice writes into its state (ValueOpcode kinds 0
 * and 1), under the holder name that choice uses: the form's own ServerType values.
 */
package unnamed;

public final class SourceType {
    private SourceType() {
    }

    public static final ServerType XTREAM = ServerType.XTREAM;
    public static final ServerType M3U = ServerType.M3U;
}
