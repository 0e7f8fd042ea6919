/*
 * Holds an editable string in an observable MutableValue, together with a separate error value
 * that starts as null.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.HashMap;

public final class StringState {
  public final HashMap cache;
  public String initialValue;

  public final MutableState valueState;
  public final MutableState errorState;

  public StringState(String value) {
    MutableState mutableState = StateFactory.create(value);
    this.valueState = mutableState;
    this.cache = new HashMap();
    // initialValue keeps the constructor's string, while setText changes only valueState.
    this.initialValue = value;
    this.errorState = StateFactory.create(null);
  }

  public final String getText() {
    return (String) valueState.getValue();
  }

  public final void setText(String value) {
    valueState.setValue(value);
  }

  /** The settings root's sub-page (its name, null at a tab's own section): the text held. */
  public final String current() {
    return getText();
  }

  /** Closes the settings root's sub-page: back to the tab's own section. */
  public final void close() {
    setText(null);
  }
}
