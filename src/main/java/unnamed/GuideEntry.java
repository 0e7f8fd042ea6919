/*
 * One guide's line of the summary's per-guide table (GuideSectionUi.GuideList): the guide's name, its
 * kind ("other" gathers the guides shown as one "other guides" row), and its counts: channels it covers
 * in your guide, guesses, and channels in its file.
 */
package unnamed;

public final class GuideEntry {
    public final String name;
    public final String kind;
    public final int inGuideCount;
    public final int guessCount;
    public final int inFileCount;

    public GuideEntry(String name, String kind, int inGuideCount, int guessCount, int inFileCount) {
        this.name = name;
        this.kind = kind;
        this.inGuideCount = inGuideCount;
        this.guessCount = guessCount;
        this.inFileCount = inFileCount;
    }
}
