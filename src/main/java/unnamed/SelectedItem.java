/*
 * An item chosen, as ValueSetter's kind 1 takes it (it becomes the target and the flag is set). The
 * tree shows none of its members and no caller of that kind.
 */
package unnamed;

public interface SelectedItem {
}
