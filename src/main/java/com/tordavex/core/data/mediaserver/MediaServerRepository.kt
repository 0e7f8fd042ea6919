/*
 * The media-server user store under the name ServerPlayback and DependencyProvider give it: the
 * per-profile sign-ins of the media-server sources (MediaServerUserRepository).
 */
package com.tordavex.core.data.mediaserver

typealias MediaServerRepository = MediaServerUserRepository
