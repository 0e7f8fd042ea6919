/*
 * An immutable value type for one XMLTV programme listing. It carries the channel, start and stop
 * times, title texts, categories, season and episode numbers, and three flags. equals compares
 * every field, hashCode folds the same fields in the same order, and toString prints them under
 * the name XmltvProgramme, so two instances with the same content behave as the same key.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class Programme2 {
    public final String channelId;
    /**
     * The list is stored as passed, with no copy. Changing it later changes what equals and
     * hashCode return.
     */
    public final ArrayList<String> categories;
    public final String description;
    public final Integer episode;
    public final String iconUrl;
    public final boolean isLive;
    public final boolean isNew;
    public final boolean isPremiere;
    public final Integer season;
    public final String subTitle;
    public final long startMs;
    public final long stopMs;
    public final String title;

    /**
     * channelId, title and categories are dereferenced in equals and hashCode with no null check,
     * so they must not be null. The other object fields may be null.
     */
    public Programme2(String channelId, long startMs, long stopMs, String title, String subTitle, String description, ArrayList<String> categories, Integer season, Integer episode, String iconUrl, boolean isNew, boolean isLive, boolean isPremiere) {
        this.channelId = channelId;
        this.startMs = startMs;
        this.stopMs = stopMs;
        this.title = title;
        this.subTitle = subTitle;
        this.description = description;
        this.categories = categories;
        this.season = season;
        this.episode = episode;
        this.iconUrl = iconUrl;
        this.isNew = isNew;
        this.isLive = isLive;
        this.isPremiere = isPremiere;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Programme2)) {
            return false;
        }
        Programme2 programme2 = (Programme2) obj;
        // Nullable fields are compared through ObjectUtils.equal. channelId, title and categories
        // call equals directly, and the primitive times and flags are compared with ==.
        return this.channelId.equals(programme2.channelId) && this.startMs == programme2.startMs && this.stopMs == programme2.stopMs && this.title.equals(programme2.title) && Intrinsics.areEqual(this.subTitle, programme2.subTitle) && Intrinsics.areEqual(this.description, programme2.description) && this.categories.equals(programme2.categories) && Intrinsics.areEqual(this.season, programme2.season) && Intrinsics.areEqual(this.episode, programme2.episode) && Intrinsics.areEqual(this.iconUrl, programme2.iconUrl) && this.isNew == programme2.isNew && this.isLive == programme2.isLive && this.isPremiere == programme2.isPremiere;
    }

    @Override
    public final int hashCode() {
        // The hash starts from channelId, startMs, stopMs and title. Each later field is then
        // added and the total multiplied by 31, with a null field adding 0.
        int titleHash = HashHelper.mixString(ExceptionUtils.mixLong(ExceptionUtils.mixLong(this.channelId.hashCode() * 31, 31, this.startMs), 31, this.stopMs), 31, this.title);
        String subTitle = this.subTitle;
        int subTitleHash = (titleHash + (subTitle == null ? 0 : subTitle.hashCode())) * 31;
        String description = this.description;
        int categoriesHash = (this.categories.hashCode() + ((subTitleHash + (description == null ? 0 : description.hashCode())) * 31)) * 31;
        Integer season = this.season;
        int seasonHash = (categoriesHash + (season == null ? 0 : season.hashCode())) * 31;
        Integer episode = this.episode;
        int episodeHash = (seasonHash + (episode == null ? 0 : episode.hashCode())) * 31;
        String iconUrl = this.iconUrl;
        // isPremiere is added last without a further multiply. This closes a chain that follows
        // the field order of equals.
        return Boolean.hashCode(this.isPremiere) + HashHelper.mixBoolean(HashHelper.mixBoolean((episodeHash + (iconUrl != null ? iconUrl.hashCode() : 0)) * 31, 31, this.isNew), 31, this.isLive);
    }

    @Override
    public final String toString() {
        // The leading fields go through helper appenders and the rest through plain appends; null
        // fields print as null.
        StringBuilder builder = HashMixer.newBuilder("XmltvProgramme(channelId=", this.channelId, ", startMs=", this.startMs);
        ExceptionUtils.appendLongPart(builder, ", stopMs=", this.stopMs, ", title=");
        ExceptionUtils.appendStringPart(builder, this.title, ", subTitle=", this.subTitle, ", description=");
        builder.append(this.description);
        builder.append(", categories=");
        builder.append(this.categories);
        builder.append(", season=");
        builder.append(this.season);
        builder.append(", episode=");
        builder.append(this.episode);
        builder.append(", iconUrl=");
        builder.append(this.iconUrl);
        builder.append(", isNew=");
        builder.append(this.isNew);
        builder.append(", isLive=");
        builder.append(this.isLive);
        builder.append(", isPremiere=");
        builder.append(this.isPremiere);
        builder.append(")");
        return builder.toString();
    }
}
