/*
 * Immutable pair of a pin and a device id with value equality.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class EmbyConnectPin {
    public final String pin;
    public final String deviceId;

    public EmbyConnectPin(final String pin, final String deviceId) {
        super();
        // Both values are required, and a null throws NullPointerException.
        pin.getClass();
        deviceId.getClass();
        this.pin = pin;
        this.deviceId = deviceId;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EmbyConnectPin)) {
            return false;
        }
        final EmbyConnectPin embyConnectPin = (EmbyConnectPin) o;
        return Intrinsics.areEqual(this.pin, embyConnectPin.pin) && Intrinsics.areEqual(this.deviceId, embyConnectPin.deviceId);
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * pin + deviceId, which fits equals because both compare strings by
        // content.
        return this.deviceId.hashCode() + this.pin.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return HashHelper.buildString("EmbyConnectPin(pin=", this.pin, ", deviceId=", this.deviceId, ")");
    }
}
