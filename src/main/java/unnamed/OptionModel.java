/*
 * One option of a settings list as ComposeUtils.OptionRow draws it: its label and, when it has
 * one, the value it now holds (shown at the row's end). choices are the values a picker of it offers
 * (SettingsViewsKt.OptionPicker); a row alone has none.
 */
package unnamed;

public final class OptionModel {
    public final String label;
    public final String value;
    public final java.util.List<String> choices;

    public OptionModel(String label, String value) {
        this(label, value, java.util.Collections.emptyList());
    }

    public OptionModel(String label, String value, java.util.List<String> choices) {
        this.label = label;
        this.value = value;
        this.choices = choices;
    }
}
