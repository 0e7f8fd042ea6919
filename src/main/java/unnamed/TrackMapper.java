/*
 * Maps an input string to a new TrackHolder around a TrackEntry built from the captured owner and
 * source; the string itself is cast but not used. Each call also sets flags[0] to true.
 */
package unnamed;

import java.util.function.Function;

public final class TrackMapper implements Function {
    public final TrackOwner owner;
    public final TrackSource source;
    public final boolean[] flags;

    public TrackMapper(
        TrackOwner owner,
        TrackSource source,
        boolean[] flags) {
        this.owner = owner;
        this.source = source;
        this.flags = flags;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        String str = (String) obj;
        TrackEntry entry = new TrackEntry(this.owner, this.source);
        TrackHolder holder = new TrackHolder(entry);
        boolean[] flags = this.flags;
        // The array comes from the creator and needs at least one element; writing to it lets the
        // creator see that a mapping ran.
        flags[0] = true;
        return holder;
    }
}
