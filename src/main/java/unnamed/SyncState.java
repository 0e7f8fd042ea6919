/*
 * Enumerates five synchronisation states; only their names and declared order are defined here.
 */
package unnamed;

public enum SyncState {

    NONE,

    PENDING,

    PUSHED,

    SYNCED,

    UNSYNCABLE;
}
