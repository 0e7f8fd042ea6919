/*
 * The policy Defaults2 exposes as its default (TaskDispatcher4's stream body reads it as
 * Defaults2.defaultPolicy beside the dispatcher, charset and buffer size it uses). The tree names
 * one value of it and no member.
 */
package unnamed;

public enum Policy {
    DEFAULT
}
