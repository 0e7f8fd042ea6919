/*
 * Holds an ID3 CTOC table-of-contents frame: its element id, whether it is the root and ordered,
 * the ids of its child elements, and nested frames. Equality compares every field, with array
 * contents compared element by element.
 */
package unnamed;

import java.util.Arrays;

public final class ChapterTocFrame extends Id3Frame {
    public final String[] childElementIds;
    public final String elementId;
    public final boolean isOrdered;
    public final boolean isRoot;
    public final Id3Frame[] subFrames;

    public ChapterTocFrame(String elementId, boolean isRoot, boolean isOrdered, String[] childElementIds, Id3Frame[] subFrames) {
        super("CTOC");
        this.elementId = elementId;
        this.isRoot = isRoot;
        this.isOrdered = isOrdered;
        this.childElementIds = childElementIds;
        this.subFrames = subFrames;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // The exact class is compared, so an instance of a subclass is never equal to this one.
        if (ChapterTocFrame.class != obj.getClass()) {
            return false;
        }
        ChapterTocFrame chapterTocFrame = (ChapterTocFrame) obj;
        if (this.isRoot != chapterTocFrame.isRoot || this.isOrdered != chapterTocFrame.isOrdered) {
            return false;
        }
        if (!this.elementId.equals(chapterTocFrame.elementId)) {
            return false;
        }
        if (!Arrays.equals(this.childElementIds, chapterTocFrame.childElementIds)) {
            return false;
        }
        return Arrays.equals(this.subFrames, chapterTocFrame.subFrames);
    }

    @Override
    public final int hashCode() {
        // Only the flags and elementId are hashed, which stays consistent with equals. Example:
        // root true and ordered false gives (528 * 31 + 0) * 31 = 507408 plus elementId's hash.
        int iHashCode = ((527 + (this.isRoot ? 1 : 0)) * 31 + (this.isOrdered ? 1 : 0)) * 31;
        return this.elementId.hashCode() + iHashCode;
    }
}
