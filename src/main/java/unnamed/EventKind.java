/*
 * Serializable enum with two kinds, FIXTURE and SESSION. It also has a companion and a shared Lazy
 * built once at class load, in PUBLICATION mode, from a DescriptorFactory.
 */
package unnamed;

import com.tordavex.core.api.SportsEventKind$Companion;
import kotlin.LazyKt;
import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

@Serializable
public enum EventKind {
    FIXTURE,
    SESSION;
    
    public static final SportsEventKind$Companion Companion = new SportsEventKind$Companion();
    public static final Lazy DEFAULT_FLOW;

    static {
        DescriptorFactory factory = new DescriptorFactory((byte) 12);
        DEFAULT_FLOW = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, factory);
    }

}
