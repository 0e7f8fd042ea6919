/*
 * Converts sync records into local items and local data back into sync records. buildItem takes a
 * record's type, provider key, optional JSON blob and timestamp, and yields a FavouriteItem,
 * ProgressItem or EpgItem. It maps ids through lookups.sourceIds and lookups.guideIds. The three
 * build methods map ids through providerIds and epgChannelIds, check the key with MatchUtils, and
 * encode the data into a MatchResult blob. An id with no mapping makes every method return null.
 */
package unnamed;

import com.tordavex.core.api.EpgMatchData;
import com.tordavex.core.api.FavouriteData;
import com.tordavex.core.api.ProgressData;

import java.util.Locale;
import com.tordavex.core.api.SyncType;
import kotlin.Pair;
import kotlin.Triple;
import kotlinx.serialization.json.JsonElement;

/**
 * Builds MatchItem or MatchResult values
 */
public final class MatchKeyBuilder {
    
    /**
     * Id tables read by every method here; a lookup miss ends the call with null.
     */
    public final MatchLookups lookups;
    
    public MatchKeyBuilder(MatchLookups lookups) {
        this.lookups = lookups;
    }
    
    /**
     * Build MatchItem from entity (returns null for unsupported or invalid entities)
     */
    public MatchItem buildItem(SyncType category, String providerId, boolean singleTable, 
                        JsonElement jsonBlob, long updatedTs, String matchKey) {
        // Dispatches on the sync type's ordinal: 0 builds a favourite, 1 a progress entry and 3 an
        // EPG match. Ordinals 2 and 4 to 14 give null, and any other ordinal calls
        // Branches.noMatch before returning null.
        switch (category.ordinal()) {
            case 0: {
                // A provider key that MatchUtils cannot split into kind, key and id gives null.
                Triple parsed = MatchUtils.parseFavouriteKey(providerId);
                if (parsed == null) {
                    break;
                }
                String kind = (String) parsed.getFirst();
                String key = (String) parsed.getSecond();
                String id = (String) parsed.getThird();
                String sourceId = (String) this.lookups.sourceIds.get(key);
                if (sourceId == null) {
                    break;
                }
                // The blob is optional for favourites. With no blob, with data that decodes to
                // null, or with singleTable set, the item is still built but carries no
                // FavouriteEntity.
                FavouriteData data = jsonBlob == null ? null :
                    (FavouriteData) JsonValues.decode(LazyHolder.instance,
                        FavouriteData.Companion.serializer(), jsonBlob);
                FavouriteEntity entity = (!singleTable && data != null) ?
                    new FavouriteEntity(data.position, data.addedAt, matchKey,
                        kind.toUpperCase(Locale.ROOT), sourceId, id) : null;
                // The kind is upper-cased here and lower-cased again in buildFavourite, so kinds
                // that differ only in case end up with the same key.
                return new FavouriteItem(matchKey, kind.toUpperCase(Locale.ROOT), sourceId, id, entity);
            }
            case 1: {
                // Unlike favourites, a progress entry needs a blob and is dropped entirely in
                // single-table mode.
                if (jsonBlob == null || singleTable) break;
                ProgressData data = (ProgressData) JsonValues.decode(LazyHolder.instance,
                    ProgressData.Companion.serializer(), jsonBlob);
                if (data == null) break;
                
                // The source id comes from the decoded data, not from the provider key.
                String sourceId = (String) this.lookups.sourceIds.get(data.sourceId);
                if (sourceId == null) break;
                
                String resolvedKey = providerId;
                // For keys starting with src:, the source segment is replaced by the mapped source
                // id, keeping the piece splitParts returns at index 2. Other keys pass through
                // unchanged. buildProgress applies the same rewrite using providerIds.
                if (StringChecks.startsWith(providerId, "src:", false)) {
                    resolvedKey = "src:" + sourceId + ":"
                        + StringUtils.splitParts(providerId, new char[]{':'}, 3, 2).get(2);
                }
                
                return new ProgressItem(new PlaybackProgress(matchKey, resolvedKey, sourceId,
                    data.remoteKey, data.kind, data.seriesKey, data.positionMs, data.durationMs,
                    data.completed, updatedTs, data.hidden));
            }
            case 3: {
                Pair parsed = MatchUtils.parseEpgKey(providerId);
                if (parsed != null) {
                    String key = (String) parsed.getFirst();
                    String id = (String) parsed.getSecond();
                    
                    String sourceId = (String) this.lookups.sourceIds.get(key);
                    if (sourceId == null) {
                        break;
                    }
                    
                    // An EPG match with no blob, or in single-table mode, gives null even though
                    // its source id mapped.
                    if (jsonBlob == null || singleTable) {
                        break;
                    }
                    
                    EpgMatchData data = (EpgMatchData) JsonValues.decode(LazyHolder.instance,
                        EpgMatchData.Companion.serializer(), jsonBlob);
                    if (data != null) {
                        String guideId = null;
                        // A null guideId is allowed and stays null, but a present one with no
                        // mapping drops the whole item.
                        if (data.guideId != null) {
                            guideId = (String) this.lookups.guideIds.get(data.guideId);
                            if (guideId == null) {
                                break;
                            }
                        }
                        
                        EpgMatchEntity entity = new EpgMatchEntity(sourceId, id, guideId, 
                            data.epgChannelId, data.origin, data.score, data.status, 
                            data.offsetMin, updatedTs);
                        return new EpgItem(entity);
                    }
                }
                break;
            }
            case 2:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                break;
            default:
                Branches.noMatch();
                return null;
        }
        return null;
    }
    
    /**
     * Build MatchResult for favourite entity
     */
    public MatchResult buildFavourite(String kind, String providerId, String id, FavouriteEntity entity) {
        // Returns null when the provider id has no entry in providerIds or the built key fails the
        // FAVOURITE check.
        String sourceId = (String) this.lookups.providerIds.get(providerId);
        if (sourceId == null) {
            return null;
        }
        
        KeyPattern pattern = MatchUtils.KEY_PATTERN;
        // For example, kind MOVIE, mapped source s1 and id 42 give movie:s1:42.
        String key = kind.toLowerCase(Locale.ROOT) + ":" + sourceId + ":" + id;
        if (!MatchUtils.isValid(SyncType.FAVOURITE, key)) {
            return null;
        }
        
        JsonElement blob = null;
        // Without an entity the result still has a key but its blob is null.
        if (entity != null) {
            FavouriteData data = new FavouriteData(entity.addedAt, entity.position);
            blob = JsonValues.wrap(LazyHolder.instance.encodeToJsonElement(
                FavouriteData.Companion.serializer(), data));
        }
        
        return new MatchResult(SyncType.FAVOURITE, key, blob);
    }
    
    /**
     * Build MatchResult for EPG match entity
     */
    public MatchResult buildEpgMatch(EpgMatchEntity entity) {
        // The key is the mapped source id and the remote key joined by a colon, checked against
        // the EPG_MATCH rules.
        String sourceId = (String) this.lookups.providerIds.get(entity.sourceId);
        if (sourceId == null) {
            return null;
        }
        
        KeyPattern pattern = MatchUtils.KEY_PATTERN;
        String key = sourceId + ":" + entity.remoteKey;
        if (!MatchUtils.isValid(SyncType.EPG_MATCH, key)) {
            return null;
        }
        
        String guideId = null;
        // As in buildItem, a null guideId passes through, but a present one missing from
        // epgChannelIds gives null.
        if (entity.guideId != null) {
            guideId = (String) this.lookups.epgChannelIds.get(entity.guideId);
            if (guideId == null) {
                return null;
            }
        }
        
        EpgMatchData data = new EpgMatchData(guideId, entity.epgChannelId, entity.origin,
            entity.score, entity.status, entity.offsetMin);
        
        JsonElement blob = JsonValues.wrap(LazyHolder.instance.encodeToJsonElement(
            EpgMatchData.Companion.serializer(), data));
        
        return new MatchResult(SyncType.EPG_MATCH, key, blob);
    }
    
    /**
     * Build MatchResult for playback progress
     */
    public MatchResult buildProgress(PlaybackProgress progress) {
        // The src: key rewrite runs first. The result must then pass MatchUtils.isValidKey and
        // have a non-blank remoteKey, or the method returns null.
        String key = progress.contentKey;
        String sourceId = (String) this.lookups.providerIds.get(progress.sourceId);
        if (sourceId == null) {
            return null;
        }
        
        if (StringChecks.startsWith(key, "src:", false)) {
            key = "src:" + sourceId + ":" + StringUtils.splitParts(key, new char[]{':'}, 3, 2).get(2);
        }
        
        if (!MatchUtils.isValidKey(key)) {
            return null;
        }
        
        if (MatchUtils.isBlank(progress.remoteKey)) {
            return null;
        }
        
        // A null or blank series key is stored as null.
        ProgressData data = new ProgressData(sourceId, progress.remoteKey, progress.kind,
            (progress.seriesKey != null && !MatchUtils.isBlank(progress.seriesKey)) ? progress.seriesKey : null,
            progress.positionMs, progress.durationMs, progress.completed, progress.hidden);
        
        return new MatchResult(SyncType.PROGRESS, key, JsonValues.wrap(LazyHolder.instance.encodeToJsonElement(
            ProgressData.Companion.serializer(), data)));
    }
}
