/*
 * Where the phone companion's AI matching stands (PhoneAiState's stage): the states the manager
 * page's aiText switches on, in the order the progress writer reads by ordinal (RUNNING carries
 * done/total/part/parts, DONE sent/auto/suggested).
 */
package unnamed;

public enum SyncStatusCode {
    IDLE,
    RUNNING,
    DONE,
    NOT_PREMIUM,
    FAILED
}
