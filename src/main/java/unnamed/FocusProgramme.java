/*
 * Focus target that identifies a programme by programmeId alone. Two instances are equal exactly
 * when their ids are equal, and the hash follows the id. programmeId must not be null, because
 * equals and hashCode call methods on it.
 */
package unnamed;

/** Program-Cursor (identifiziert via programmeId). */
@SuppressWarnings("all")
public final class FocusProgramme implements GuideAction {
  public final String programmeId;

  public FocusProgramme(String programmeId) {
    this.programmeId = programmeId;
  }

  @Override
  public final boolean equals(Object other) {
    return this == other || other instanceof FocusProgramme && this.programmeId.equals(((FocusProgramme) other).programmeId);
  }

  @Override
  public final int hashCode() {
    return this.programmeId.hashCode();
  }

  @Override
  public final String toString() {
    return StringHelpers.concat("FocusProgramme(programmeId=", this.programmeId, ")");
  }
}
