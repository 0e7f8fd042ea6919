/*
 * ItemsApi reads a session's server address and kind as `request.server`; the session value
 * (StreamCandidate) names that field endpoint.
 */
package com.tordavex.core.mediaserver

import unnamed.ServerEndpoint
import unnamed.StreamCandidate

internal val StreamCandidate.server: ServerEndpoint get() = endpoint
