/*
 * A season/episode marker found by TitleParser: the token index where it starts, how many tokens
 * it covers (1 or 2), and the season and episode numbers it gives.
 */
package unnamed;

public final class NumberMatch {
    public final int index;
    public final int drop;
    public final int season;
    public final int episode;

    public NumberMatch(int index, int drop, int season, int episode) {
        this.index = index;
        this.drop = drop;
        this.season = season;
        this.episode = episode;
    }
}
