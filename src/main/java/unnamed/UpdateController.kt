/*
 * What the app shell holds as its updater: the UI binds its buttons to it (start, later, open the
 * install settings) and reads its state. UpdateManager is the only implementation.
 */
package unnamed

interface UpdateController
