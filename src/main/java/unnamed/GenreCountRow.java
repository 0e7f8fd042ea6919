/*
 * One guide channel's programme genres as ProgrammeMapper.buildCategoryMap counts them: the guide
 * (sourceId) and guide channel (channelId), a programme's genres joined with char 31, and how many
 * programmes carry them.
 */
package unnamed;

public final class GenreCountRow {
    public final String sourceId;
    public final String channelId;
    public final String genres;
    public final int count;

    public GenreCountRow(String sourceId, String channelId, String genres, int count) {
        this.sourceId = sourceId;
        this.channelId = channelId;
        this.genres = genres;
        this.count = count;
    }
}
