/*
 * Serializable enum with two kinds, FIXTURE and SESSION. It also has a companion and a shared Lazy
 * built once at class load, in PUBLICATION mode, from a DescriptorFactory.
 */
package unnamed;

import com.tordavex.core.api.SportsEventKind$Companion;

@SerializableMarker
public enum EventKind {
    FIXTURE,
    SESSION;
    
    public static final SportsEventKind$Companion Companion = new SportsEventKind$Companion();
    public static final Lazy DEFAULT_FLOW;

    static {
        DescriptorFactory factory = new DescriptorFactory((byte) 12);
        DEFAULT_FLOW = UiUtils.createProcessor(LazyMode.PUBLICATION, factory);
    }

}
