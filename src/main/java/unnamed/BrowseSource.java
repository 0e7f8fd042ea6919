/*
 * A source the browse screens name while they load its games (BrowseScreens.LoadingGamesContent):
 * its name, for the caption, and its logo's address, drawn when it has one.
 */
package unnamed;

public final class BrowseSource {
    public final String name;
    public final String logoUrl;

    public BrowseSource(String name, String logoUrl) {
        this.name = name;
        this.logoUrl = logoUrl;
    }
}
