/*
 * A scan event carrying the finished scan's result. equals, hashCode and toString go through the
 * result alone, so events with equal results are equal.
 */
package unnamed;

public final class Finished implements ScanEvent {
  public final ScanResult result;

  public Finished(ScanResult scanResult) {
    this.result = scanResult;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this != obj) {
      if (!(obj instanceof Finished)) {
        return false;
      }
      return result.equals(((Finished) obj).result);
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return result.hashCode();
  }

  @Override
  public final String toString() {
    return "Finished(result=" + result + ")";
  }
}
