/*
 * The unlocked vault's keys as SyncEngine and VaultClient name them: the sealer VaultManager's
 * unlock returns (its cipher and the key's epoch), under the name its callers use.
 */
package com.tordavex.core.data.vault

typealias VaultKeys = VaultRecordSealer
