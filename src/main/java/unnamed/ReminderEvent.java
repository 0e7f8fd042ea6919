/*
 * Two kinds of reminder event, declared in the order REMINDER, ENDED.
 */
package unnamed;

public enum ReminderEvent {
    REMINDER,
    ENDED;
}
