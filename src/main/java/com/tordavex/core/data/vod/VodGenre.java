/*
 * The genres a VOD category or shelf is sorted into (GenreMatcher assigns them from category names).
 * Serialized by name.
 */
package com.tordavex.core.data.vod;

public enum VodGenre {
    SPORTS, ANIME, KIDS, DOCS, COMEDY, MUSIC, HOLIDAY, REALITY, CRIME, HORROR, SCIFI, ACTION, ROMANCE, WORLD, DRAMA, CLASSICS, NEW;
}
