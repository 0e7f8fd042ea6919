/*
 * Value holder for app and device details, with field-wise equality, matching hashing and a
 * readable string form.
 */
package unnamed;

/**
 * App version and device details.
 */
public final class DeviceFacts {
    public final String appVersion;
    public final String device;
    public final String android;
    public final int memoryClassMb;

    public DeviceFacts(String appVersion, String device, String android, int memoryClassMb) {
        this.appVersion = appVersion;
        this.device = device;
        this.android = android;
        this.memoryClassMb = memoryClassMb;
    }

    @Override
    public final boolean equals(Object o) {
        // Identity returns true at once; otherwise every field must match. The string fields must
        // be non-null, because equals is called on them.
        if (this != o) {
            if (o instanceof DeviceFacts) {
                DeviceFacts other = (DeviceFacts) o;
                if (appVersion.equals(other.appVersion) && device.equals(other.device) && android.equals(other.android)
                        && memoryClassMb == other.memoryClassMb) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds appVersion, device and android through hashWith with 31, then adds memoryClassMb,
        // so objects that are equal under equals always hash equally.
        int hash = StringHelpers.hashWith(StringHelpers.hashWith(appVersion.hashCode() * 31, 31, device), 31, android);
        return Integer.hashCode(memoryClassMb) + hash;
    }

    @Override
    public final String toString() {
        // Lists all four fields in declaration order inside DeviceFacts(...).
        return StringConcat.builder("DeviceFacts(appVersion=", appVersion, ", device=", device, ", android=").append(android)
                .append(", memoryClassMb=").append(memoryClassMb).append(")").toString();
    }
}
