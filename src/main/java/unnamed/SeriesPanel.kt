/*
 * The series panel's model that ItemRowContent's series tiles (kind 0) read: a series entry (its
 * key and the key of the entry under it, a season or a source, with its title) and the panel's
 * entries with the chosen one. A tile is chosen when both keys match the panel's choice.
 */
package unnamed

data class SeriesItem(@JvmField val key: String, @JvmField val subKey: String?, @JvmField val title: String)

data class SeriesPanelState(@JvmField val entries: List<SeriesItem>, @JvmField val selected: SeriesItem?)
