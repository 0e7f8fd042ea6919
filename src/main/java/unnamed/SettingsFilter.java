/*
 * The optional filter a SettingsDefaults carries. BatchFlushJob reports each buffered guide item
 * to it (record(key, label, payload)); that member comes with BatchFlushJob, whose item type is
 * not in the build yet. No implementation is in the tree.
 */
package unnamed;

public interface SettingsFilter {
}
