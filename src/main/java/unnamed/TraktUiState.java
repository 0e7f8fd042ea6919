/*
 * Immutable snapshot of the Trakt screen state with field-wise equality, hashing and a readable
 * string. copy builds a new state from explicit arguments, with a bitmask choosing which fields
 * come from an existing state instead.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Immutabler Snapshot des Trakt-UI-Zustands. */
@SuppressWarnings("all")
public final class TraktUiState {
  public final AuthState phase;

  public final boolean syncing;

  /**
   * Null when no sync time is known. equals treats two nulls as equal, and hashCode counts null as
   * 0.
   */
  public final Long lastSyncedMs;

  /**
   * Compared by reference in equals, unlike phase, which uses equals. A null value hashes as 0.
   */
  public final SyncStatus lastOutcome;

  public final boolean scrobble;

  public final boolean syncHistory;

  public final boolean busy;

  public TraktUiState(AuthState phase, boolean syncing, Long lastSyncedMs, SyncStatus lastOutcome, boolean scrobble, boolean syncHistory, boolean busy) {
    this.phase = phase;
    this.syncing = syncing;
    this.lastSyncedMs = lastSyncedMs;
    this.lastOutcome = lastOutcome;
    this.scrobble = scrobble;
    this.syncHistory = syncHistory;
    this.busy = busy;
  }

  /** Bit i of mask set means: take field i from source instead of the argument. */
  public static TraktUiState copy(TraktUiState source, AuthState phase, boolean syncing, Long lastSyncedMs, SyncStatus lastOutcome, boolean scrobble, boolean syncHistory, boolean busy, int mask) {
    // Example: mask 95 (all seven bits except 32) keeps every field from source except
    // syncHistory, which comes from the argument. Mask 0 uses every argument, and 127 returns a
    // field-for-field copy of source.
    if ((mask & 1) != 0) {
      phase = source.phase;
    }

    if ((mask & 2) != 0) {
      syncing = source.syncing;
    }

    if ((mask & 4) != 0) {
      lastSyncedMs = source.lastSyncedMs;
    }

    if ((mask & 8) != 0) {
      lastOutcome = source.lastOutcome;
    }

    if ((mask & 16) != 0) {
      scrobble = source.scrobble;
    }

    if ((mask & 32) != 0) {
      syncHistory = source.syncHistory;
    }

    if ((mask & 64) != 0) {
      busy = source.busy;
    }

    return new TraktUiState(phase, syncing, lastSyncedMs, lastOutcome, scrobble, syncHistory, busy);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof TraktUiState)) {
      return false;
    } else {
      TraktUiState that = (TraktUiState) other;
      // phase must not be null, because equals and hashCode both call methods on it.
      if (!this.phase.equals(that.phase)) {
        return false;
      } else if (this.syncing != that.syncing) {
        return false;
      } else if (!Intrinsics.areEqual(this.lastSyncedMs, that.lastSyncedMs)) {
        return false;
      } else if (this.lastOutcome != that.lastOutcome) {
        return false;
      } else if (this.scrobble != that.scrobble) {
        return false;
      } else if (this.syncHistory != that.syncHistory) {
        return false;
      } else {
        return this.busy == that.busy;
      }
    }
  }

  @Override
  public final int hashCode() {
    // Builds the usual chain with multiplier 31 in field order, folding the booleans in through
    // combineHash. The busy hash is added last, with no final multiply.
    int hash = DataClassHelpers.combineHash(this.phase.hashCode() * 31, 31, this.syncing);
    Long lastSyncedMs = this.lastSyncedMs;
    int withSynced = (hash + (lastSyncedMs == null ? 0 : lastSyncedMs.hashCode())) * 31;
    SyncStatus lastOutcome = this.lastOutcome;
    int withFlags = DataClassHelpers.combineHash(DataClassHelpers.combineHash((withSynced + (lastOutcome != null ? lastOutcome.hashCode() : 0)) * 31, 31, this.scrobble), 31, this.syncHistory);
    return Boolean.hashCode(this.busy) + withFlags;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("TraktUiState(phase=");
    builder.append(this.phase);
    builder.append(", syncing=");
    builder.append(this.syncing);
    builder.append(", lastSyncedMs=");
    builder.append(this.lastSyncedMs);
    builder.append(", lastOutcome=");
    builder.append(this.lastOutcome);
    builder.append(", scrobble=");
    // The helpers write scrobble, syncHistory and busy with their labels, followed by the closing
    // parenthesis.
    DataClassHelpers.appendFlags(builder, this.scrobble, ", syncHistory=", this.syncHistory, ", busy=");
    return DataClassHelpers.appendTail(builder, this.busy, ")");
  }
}
