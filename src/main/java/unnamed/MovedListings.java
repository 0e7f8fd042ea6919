/*
 * Immutable value pairing a count with an optional Long. equals and hashCode both use the two
 * fields, and a null at hashes as 0. For example, MovedListings(3, null) hashes to 3 * 31 = 93.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MovedListings {
	public final int count;
	public final Long at;

	public MovedListings(int count, Long at) {
		this.count = count;
		this.at = at;
	}

	@Override public final boolean equals(Object other) {
		if (this == other) { return true; }
		if (!(other instanceof MovedListings)) { return false; }
		MovedListings that = (MovedListings) other;
		if (this.count != that.count) { return false; }
		if (!Intrinsics.areEqual(this.at, that.at)) { return false; }
		return true;
	}

	@Override public final int hashCode() {
		int result = Integer.hashCode(this.count);
		result = result * 31;
		result = result + (this.at == null ? 0 : this.at.hashCode());
		return result;
	}

	@Override
	public final String toString() {
		return "MovedListings(count=" + this.count + ", at=" + this.at + ")";
	}
}
