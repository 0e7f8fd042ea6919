/*
 * A series' choice of one provider (SportsRowLambda's default kind): whether it is the series' default.
 */
package unnamed;

public final class SeriesInfo {
    public final boolean isDefault;

    public SeriesInfo(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
