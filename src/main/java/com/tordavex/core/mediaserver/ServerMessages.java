/*
 * Maps each media server kind to its discovery query text; only Jellyfin and Emby have entries, so
 * Map.get returns null for other kinds.
 */
package com.tordavex.core.mediaserver;

import java.util.Map;

import unnamed.MapCapacity;
import kotlin.Pair;
import unnamed.ServerKind;

public final class ServerMessages {
    public static final ServerMessages INSTANCE = new ServerMessages();
    /** Discovery query text per media server kind. */
    public static final Map messages;

    static {
        messages = MapCapacity.mapOf(new Pair(ServerKind.JELLYFIN, "who is JellyfinServer?"), new Pair(ServerKind.EMBY, "who is EmbyServer?"));
    }

}
