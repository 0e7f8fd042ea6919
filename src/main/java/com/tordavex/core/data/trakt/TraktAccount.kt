/*
 * The outer name of a profile's stored Trakt account: Kotlin code names it TraktAccount.Stored,
 * which is the Java class TraktAccount$Stored, builds it with named arguments through the factory
 * below and changes it with copy (the client id never changes).
 */
package com.tordavex.core.data.trakt

object TraktAccount {
    typealias Stored = `TraktAccount$Stored`
}

fun TraktAccount.Stored(
    clientId: String,
    accessToken: String,
    refreshToken: String,
    expiresAt: Long,
    username: String?,
): TraktAccount.Stored = `TraktAccount$Stored`(expiresAt, clientId, accessToken, refreshToken, username)

fun TraktAccount.Stored.copy(
    accessToken: String = this.accessToken,
    refreshToken: String = this.refreshToken,
    expiresAt: Long = this.expiresAt,
    username: String? = this.username,
): TraktAccount.Stored = `TraktAccount$Stored`.copy(this, accessToken, refreshToken, expiresAt, username, 0)
