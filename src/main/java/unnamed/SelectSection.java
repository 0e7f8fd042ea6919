/*
 * Value wrapper for one required EventType section; getClass() rejects null.
 */
package unnamed;

public final class SelectSection implements WorkspaceAction {

    public final EventType section;

    public SelectSection(EventType media) {
        media.getClass();
        section = media;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectSection)) {
            return false;
        }
        // Sections are compared by reference, and hashCode uses the section's own hash, so equal
        // wrappers hash alike.
        return section == ((SelectSection) obj).section;
    }

    @Override
    public int hashCode() {
        return section.hashCode();
    }

    @Override
    public String toString() {
        return "SelectSection(section=" + section + ")";
    }

}
