/*
 * The optional filter a SettingsDefaults carries. BatchFlushJob reports each buffered guide
 * programme to it (record(key, label, payload): its channel, title and start). No implementation
 * is in the tree.
 */
package unnamed;

public interface SettingsFilter {
    void record(Object key, Object label, Object payload);
}
