/*
 * Gives implementers and callers one FlowSource instance shared process-wide.
 */
package unnamed;

public interface SharedDefaults {
    public static final FlowSource DEFAULT_SETTINGS = new FlowSource((byte) 10);
}
