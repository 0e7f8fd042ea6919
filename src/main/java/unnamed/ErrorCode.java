/*
 * Why the phone companion's AI matching failed (PhoneAiState's problem): the two problems the
 * manager page names (today's limit reached, the TV offline); any other failure has no problem.
 */
package unnamed;

public enum ErrorCode {
    QUOTA,
    OFFLINE
}
