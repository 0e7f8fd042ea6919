/*
 * An import event reporting that the source with the given id has finished, together with its
 * report; equality and hashing use both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Done implements ImportEvent {
  public final String sourceId;
  public final SyncResult report;

  public Done(String str, SyncResult importReport) {
    // A null id fails at construction, so later calls to sourceId.hashCode need no null check.
    str.getClass();
    this.sourceId = str;
    this.report = importReport;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this != obj) {
      if (!(obj instanceof Done)
          || !Intrinsics.areEqual(sourceId, ((Done) obj).sourceId)
          || !report.equals(((Done) obj).report)) {
        return false;
      }
      return true;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // The hash is the report hash plus 31 times the id hash.
    return report.hashCode() + (sourceId.hashCode() * 31);
  }

  @Override
  public final String toString() {
    return "Done(sourceId=" + sourceId + ", report=" + report + ")";
  }
}
