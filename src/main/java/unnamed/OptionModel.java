/*
 * One option of a settings list as ComposeUtils.OptionRow draws it: its label and, when it has
 * one, the value it now holds (shown at the row's end).
 */
package unnamed;

public final class OptionModel {
    public final String label;
    public final String value;

    public OptionModel(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
