/*
 * The demo guide's programme descriptions by title (ChannelCatalog.buildProgrammes). The tree holds none
 * of their texts, so the map is empty and every demo programme takes the guide's generic line
 * ("An episode of <title>.").
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class EpisodeDescriptions {
    private EpisodeDescriptions() {
    }

    public static final Map<String, String> descriptions = Collections.emptyMap();
}
