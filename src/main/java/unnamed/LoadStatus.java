/*
 * Where a load stands: not started, running, or finished (GuideSections shows "guide-none" only once the
 * guide search is DONE with no programme; a paging state's status in ActionCoroutine2).
 */
package unnamed;

public enum LoadStatus {
    IDLE,
    LOADING,
    DONE
}
