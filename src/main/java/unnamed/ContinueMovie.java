/*
 * A value describing one movie entry by source id, remote key, content key and an optional title.
 * Equality, hash and text cover all four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ContinueMovie {
    public final String sourceId;
    public final String remoteKey;
    public final String title;
    public final String contentKey;

    public ContinueMovie(String sourceId, String remoteKey, String contentKey, String title) {
        // The three keys go to HashBuilder.requireNonEmpty before being stored. title is not
        // passed there, and equals and hashCode both allow it to be null.
        HashBuilder.requireNonEmpty(sourceId, remoteKey, contentKey);
        this.sourceId = sourceId;
        this.remoteKey = remoteKey;
        this.contentKey = contentKey;
        this.title = title;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ContinueMovie)) {
            return false;
        } else {
            ContinueMovie movie = (ContinueMovie)other;
            // Fields are compared in this order with av2.q, stopping at the first mismatch.
            if (!Intrinsics.areEqual(this.sourceId, movie.sourceId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.remoteKey, movie.remoteKey)) {
                return false;
            } else if (!Intrinsics.areEqual(this.contentKey, movie.contentKey)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.title, movie.title);
            }
        }
    }

    @Override
    public final int hashCode() {
        // The sourceId hash is seeded and then mixed with remoteKey and contentKey through
        // HashBuilder.mixHash, with 31 as the multiplier argument. Calling sourceId.hashCode()
        // here means sourceId must not be null. A null title adds 0.
        int hash = HashBuilder.mixHash(HashBuilder.mixHash(this.sourceId.hashCode() * 31, 31, this.remoteKey), 31, this.contentKey);
        return hash + (this.title == null ? 0 : this.title.hashCode());
    }

    @Override
    public final String toString() {
        // The text lists sourceId, remoteKey, contentKey and then title, which is not the
        // constructor's parameter order.
        return HashBuilder.appendRest(
                StringParts.start("ContinueMovie(sourceId=", this.sourceId, ", remoteKey=", this.remoteKey, ", contentKey="),
                this.contentKey, ", title=", this.title, ")");
    }
}
