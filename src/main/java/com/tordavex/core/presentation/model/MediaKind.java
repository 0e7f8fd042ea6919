/*
 * The kind of title a media card shows: a movie or a series. Serialized by name (the models build a
 * plain enum serializer for it).
 */
package com.tordavex.core.presentation.model;

public enum MediaKind {
    MOVIE, SERIES;
}
