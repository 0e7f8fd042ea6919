/*
 * Lookup tables for channels under one version number: two insertion-ordered maps, by name and by
 * id, plus a set of pending entries.
 */
package unnamed;

import java.util.HashSet;
import java.util.LinkedHashMap;

public final class ChannelIndex {

    public final int version;
    public final LinkedHashMap byName;
    public final LinkedHashMap byId;
    public final HashSet pending;

    public ChannelIndex(int version, LinkedHashMap byName, LinkedHashMap byId, HashSet pending) {
        this.version = version;
        this.byName = byName;
        this.byId = byId;
        this.pending = pending;
    }
}
