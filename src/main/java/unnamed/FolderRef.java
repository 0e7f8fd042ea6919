/*
 * Immutable value holding a remote id and a name, exposing a derived lookup key through KeyedItem
 * and comparing by both fields.
 */
package unnamed;

public final class FolderRef implements KeyedItem {
    public final String remoteId;
    public final String name;
    public final String key;

    public FolderRef(String remoteId, String name) {
        this.remoteId = remoteId;
        this.name = name;
        // The key is the remote id behind an "f:" prefix, so remote id "42" gives "f:42"; equals
        // leaves the key out because the key follows from remoteId.
        this.key = "f:" + remoteId;
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FolderRef)) return false;
        FolderRef that = (FolderRef) other;
        if (!EqualityUtils.areEqual(this.remoteId, that.remoteId)) return false;
        if (!EqualityUtils.areEqual(this.name, that.name)) return false;
        return true;
    }

    public final int hashCode() {
        int result = this.remoteId.hashCode() * 31;
        return this.name.hashCode() + result;
    }

    public final String toString() {
        return DataClassHelpers.concat("Folder(remoteId=", this.remoteId, ", name=", this.name, ")");
    }
}
