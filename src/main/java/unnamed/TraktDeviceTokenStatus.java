/*
 * Serializable outcomes of a device-token poll: authorized, pending, slow-down, expired, denied
 * and invalid. A companion and a lazily built descriptor support serialization.
 */
package unnamed;

import com.tordavex.core.api.TraktDeviceTokenStatus$Companion;
import kotlin.LazyKt;
import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.EnumsKt;
import java.lang.annotation.Annotation;

@Serializable
public enum TraktDeviceTokenStatus {
    AUTHORIZED,
    PENDING,
    SLOW_DOWN,
    EXPIRED,
    DENIED,
    INVALID;

    public static final TraktDeviceTokenStatus$Companion Companion = new TraktDeviceTokenStatus$Companion();
    public static final Lazy lazyDescriptor$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> EnumsKt.createMarkedEnumSerializer("com.tordavex.core.api.TraktDeviceTokenStatus", values(), new String[]{"authorized", "pending", "slow_down", "expired", "denied", "invalid"}, new Annotation[][]{null, null, null, null, null, null}));
}
