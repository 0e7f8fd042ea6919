/*
 * A raw R8 name the lowered code still uses: the local market chosen for the local channels
 * (DispatchFunction2's kind 0, MediaUtils.LocalChannelsSetup), its market name and its region, as
 * the settings_local_market text shows them ("%1$s (%2$s)").
 */
package unnamed;

public final class sf3 {
    public final String market;
    public final String region;

    public sf3(String market, String region) {
        this.market = market;
        this.region = region;
    }
}
