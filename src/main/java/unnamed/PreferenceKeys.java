/*
 * Holds fixed lists of preference key names as static fields built when the class is first loaded.
 * supportedKeys names eleven settings keys, and TRAKT_KEYS picks out the two trakt ones, which
 * appear in both lists.
 */
package unnamed;

import java.util.List;

public abstract class PreferenceKeys {
    /**
     * The names cover browsing, guide, workspace, market, sports, parental and trakt settings; the
     * list order follows the literal array.
     */
    public static final List<String> supportedKeys = AppUtils.asListOrEmpty(new String[]{
            "browse.source", "providers.primary", "browse_curated",
            "guide.fold_copies", "workspace.skip", "local.market",
            "sports.follows", "parental.locked", "parental.pin",
            "trakt.scrobble", "trakt.sync_history"
    });
    /**
     * The strings are written out twice, so renaming a trakt key in one list means renaming it in
     * the other too.
     */
    public static final List<String> TRAKT_KEYS = AppUtils.asListOrEmpty(new String[]{"trakt.scrobble", "trakt.sync_history"});

    static {
        AppUtils.asListOrEmpty(new String[]{
                "api.", "entitlement.", "sync.", "vault.",
                "account.", "mediaserver.", "partner.",
                "profile.", "parental.fails", "parental.blocked_until",
                "refresh.history.", "guide.group.", "live.category.",
                "guide.size.", "guide.topup.", "guide.attempt.",
                "guide.matcher.", "smartguide.run.",
                "matching.summary.", "feed.signature.",
                "feed.setup.", "vod_merge_keys", "vod_genres:", "stations.",
                "sports.eventChannels", "sports.schedule.", "sports.listings.",
                "vpn.servers", "workspace.suggestions.", "workspace.feed.",
                "workspace.log.", "workspace.propagated", "workspace.skip.",
                "usage.category.opened", "match.decisions.outbox", "matching.help.seen",
                "trakt.tokens", "trakt.linked", "trakt.activity.",
                "trakt.last_synced", "vpn.account", "vpn.settings"
        });
    }
}
