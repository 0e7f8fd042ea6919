/*
 * A provider that carries a series (SportsRowLambda's default kind): its name (blank: "Provider"), its
 * streams' quality tags (StreamTag) and the seasons it holds (first and last, either may be unknown).
 */
package unnamed;

import java.util.List;

public final class SeriesProviderInfo {
    public final String name;
    public final List tags;
    public final Integer rangeStart;
    public final Integer rangeEnd;

    public SeriesProviderInfo(String name, List tags, Integer rangeStart, Integer rangeEnd) {
        this.name = name;
        this.tags = tags;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }
}
