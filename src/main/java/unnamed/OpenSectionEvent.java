/*
 * Event carrying a Section, compared by the identity of that section and hashed through the
 * section's own hashCode.
 */
package unnamed;

public final class OpenSectionEvent implements SectionAction {
    public final Section section;

    public OpenSectionEvent(Section section) {
        this.section = section;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenSectionEvent)) {
            return false;
        }
        OpenSectionEvent other = (OpenSectionEvent) obj;
        // Uses reference comparison, so two events holding distinct Section objects are unequal
        // even if those sections compare equal.
        return this.section == other.section;
    }

    public final int hashCode() {
        // A null section makes hashCode throw NullPointerException.
        return this.section.hashCode();
    }

    public final String toString() {
        return "Open(section=" + this.section + ")";
    }
}
