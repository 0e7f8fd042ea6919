/*
 * The metadata cache as the matching summary's repository takes it: the meta_cache table's DAO
 * (cached metadata by key, with its fetch time), under the workspace's name for it.
 */
package com.tordavex.core.data.workspace

typealias MetadataCache = unnamed.MetaCacheDao
