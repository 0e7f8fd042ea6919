/*
 * Serializable outcomes of a device-token poll: authorized, pending, slow-down, expired, denied
 * and invalid. A companion and a lazily built descriptor support serialization.
 */
package unnamed;

import com.tordavex.core.api.TraktDeviceTokenStatus$Companion;

@SerializableMarker
public enum TraktDeviceTokenStatus {
    AUTHORIZED,
    PENDING,
    SLOW_DOWN,
    EXPIRED,
    DENIED,
    INVALID;

    public static final TraktDeviceTokenStatus$Companion Companion = new TraktDeviceTokenStatus$Companion();
    public static final q43 lazyDescriptor$delegate = UiUtils.lazy(x73.PUBLICATION, new SerializerProvider3((byte) 4));
}
