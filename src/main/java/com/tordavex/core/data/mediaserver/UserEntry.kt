/*
 * One profile as the media-server user list shows it (MediaServerUserRepository.listUsers): the
 * profile's id and name, whether it is a kids profile (hasPin), the media-server user name it plays
 * as, and whether it has a user of its own (switchable).
 */
package com.tordavex.core.data.mediaserver

data class UserEntry(
    val id: String,
    val name: String?,
    val hasPin: Boolean,
    val userName: String?,
    val switchable: Boolean,
)
