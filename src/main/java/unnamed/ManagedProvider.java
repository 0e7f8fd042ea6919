/*
 * Immutable record that describes one provider: its identity, type and host, its refresh progress
 * and failure, its account status and times, trial and connection limits, and its counts of
 * channels, movies, series and failing streams. Value equality compares every field. hashCode
 * folds all the fields in declaration order with factor 31, and toString prints each one as
 * name=value.
 */
package unnamed;

public final class ManagedProvider {
    public final String id;
    public final String name;
    public final ServerType type;
    public final String host;
    public final boolean refreshing;
    /**
     * Optional values are kept boxed, so null is possible; in equals a null matches only another
     * null, and in hashCode it counts as 0.
     */
    public final Integer percent;
    public final boolean failed;
    public final Long lastRefreshMs;
    public final Long expiresAtSec;
    public final String accountStatus;
    public final Long createdAtSec;
    public final Boolean trial;
    public final Integer activeConnections;
    public final Integer maxConnections;
    /**
     * The counts are primitives, so they are never null and are compared with ==.
     */
    public final int failingStreams;
    public final int channels;
    public final int movies;
    public final int series;

    public ManagedProvider(String id, String name, ServerType type, String host, boolean refreshing,
            Integer percent, boolean failed, Long lastRefreshMs, Long expiresAtSec, String accountStatus,
            Long createdAtSec, Boolean trial, Integer activeConnections, Integer maxConnections,
            int failingStreams, int channels, int movies, int series) {
        // Only id and name are null-checked here; host and the boxed fields may be null.
        id.getClass();
        name.getClass();
        this.id = id;
        this.name = name;
        this.type = type;
        this.host = host;
        this.refreshing = refreshing;
        this.percent = percent;
        this.failed = failed;
        this.lastRefreshMs = lastRefreshMs;
        this.expiresAtSec = expiresAtSec;
        this.accountStatus = accountStatus;
        this.createdAtSec = createdAtSec;
        this.trial = trial;
        this.activeConnections = activeConnections;
        this.maxConnections = maxConnections;
        this.failingStreams = failingStreams;
        this.channels = channels;
        this.movies = movies;
        this.series = series;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ManagedProvider) {
                ManagedProvider other = (ManagedProvider) o;
                // type is compared by reference and the other objects through Equality.areEqual,
                // and the check stops at the first field that differs.
                if (Equality.areEqual(id, other.id) && Equality.areEqual(name, other.name) && type == other.type
                        && Equality.areEqual(host, other.host) && refreshing == other.refreshing
                        && Equality.areEqual(percent, other.percent) && failed == other.failed
                        && Equality.areEqual(lastRefreshMs, other.lastRefreshMs)
                        && Equality.areEqual(expiresAtSec, other.expiresAtSec)
                        && Equality.areEqual(accountStatus, other.accountStatus)
                        && Equality.areEqual(createdAtSec, other.createdAtSec)
                        && Equality.areEqual(trial, other.trial)
                        && Equality.areEqual(activeConnections, other.activeConnections)
                        && Equality.areEqual(maxConnections, other.maxConnections)
                        && failingStreams == other.failingStreams && channels == other.channels
                        && movies == other.movies && series == other.series) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step adds one field's hash to the running value and multiplies by 31, while the
        // DataClassSupport and HashSupport helpers fold in name, the booleans and the int counts;
        // e.g. a null host adds 0, so that step is just i times 31.
        int hash = DataClassSupport.mixString(id.hashCode() * 31, 31, name);
        int i = (type.hashCode() + hash) * 31;
        int e = DataClassSupport.mixBoolean((i + (host == null ? 0 : host.hashCode())) * 31, 31, refreshing);
        int e1 = DataClassSupport.mixBoolean((e + (percent == null ? 0 : percent.hashCode())) * 31, 31, failed);
        int i2 = (e1 + (lastRefreshMs == null ? 0 : lastRefreshMs.hashCode())) * 31;
        int i4 = (i2 + (expiresAtSec == null ? 0 : expiresAtSec.hashCode())) * 31;
        int i5 = (i4 + (accountStatus == null ? 0 : accountStatus.hashCode())) * 31;
        int i6 = (i5 + (createdAtSec == null ? 0 : createdAtSec.hashCode())) * 31;
        int i7 = (i6 + (trial == null ? 0 : trial.hashCode())) * 31;
        int i8 = (i7 + (activeConnections == null ? 0 : activeConnections.hashCode())) * 31;
        int i9 = (i8 + (maxConnections != null ? maxConnections.hashCode() : 0)) * 31;
        int b = HashSupport.mixInt(failingStreams, i9, 31);
        int b1 = HashSupport.mixInt(channels, b, 31);
        int b2 = HashSupport.mixInt(movies, b1, 31);
        // series is added last without a further multiply, so it changes the hash by exactly its
        // own value.
        return Integer.hashCode(series) + b2;
    }

    @Override
    public final String toString() {
        // start writes the id and name pairs and the type label, and each remaining field is then
        // appended after its label.
        StringBuilder builder = StringBuilders.start("ManagedProvider(id=", id, ", name=", name, ", type=");
        builder.append(type);
        builder.append(", host=");
        builder.append(host);
        builder.append(", refreshing=");
        builder.append(refreshing);
        builder.append(", percent=");
        builder.append(percent);
        builder.append(", failed=");
        builder.append(failed);
        builder.append(", lastRefreshMs=");
        builder.append(lastRefreshMs);
        builder.append(", expiresAtSec=");
        builder.append(expiresAtSec);
        builder.append(", accountStatus=");
        builder.append(accountStatus);
        builder.append(", createdAtSec=");
        builder.append(createdAtSec);
        builder.append(", trial=");
        builder.append(trial);
        builder.append(", activeConnections=");
        builder.append(activeConnections);
        builder.append(", maxConnections=");
        builder.append(maxConnections);
        builder.append(", failingStreams=");
        // appendPair receives failingStreams, channels and the two labels that follow them, so the
        // chain after it begins with the movies value.
        DataClassSupport.appendPair(failingStreams, channels, ", channels=", ", movies=", builder);
        return builder.append(movies).append(", series=").append(series).append(")").toString();
    }
}
