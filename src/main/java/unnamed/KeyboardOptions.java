/*
 * Immutable keyboard settings with value equality, a hash and a readable string. The constructor
 * takes a keyboard type, an IME action and a bit mask that replaces fields with defaults.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardOptions {
    public final int capitalization;
    public final Boolean autoCorrectEnabled;
    public final int keyboardType;
    public final int imeAction;

    /**
     * Mask bits select defaults: 1 sets capitalization to -1 (else 1), 2 sets autoCorrect to null
     * (else FALSE), 4 sets type 0, and 8 sets imeAction -1. For example, mask 3 with type 5 and
     * action 7 gives -1, null, 5, 7.
     */
    public KeyboardOptions(int keyboardType, int imeAction, int mask) {
        Boolean disabled = Boolean.FALSE;
        int capitalizationValue = (mask & 1) != 0 ? -1 : 1;
        Boolean autoCorrect = (mask & 2) != 0 ? null : disabled;
        int keyboardTypeValue = (mask & 4) != 0 ? 0 : keyboardType;
        int imeActionValue = (mask & 8) != 0 ? -1 : imeAction;
        this.capitalization = capitalizationValue;
        this.autoCorrectEnabled = autoCorrect;
        this.keyboardType = keyboardTypeValue;
        this.imeAction = imeActionValue;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof KeyboardOptions) {
            KeyboardOptions other = (KeyboardOptions) object;
            // autoCorrectEnabled may be null, so it is compared through ObjectUtils.equal rather
            // than directly.
            return this.capitalization == other.capitalization
                   && Intrinsics.areEqual(this.autoCorrectEnabled, other.autoCorrectEnabled)
                   && this.keyboardType == other.keyboardType
                   && this.imeAction == other.imeAction;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Capitalization and autocorrect are combined with a factor of 31 (a null autocorrect adds
        // 0), then the type and action go through HashMixer.
        int result = Integer.hashCode(this.capitalization) * 31;
        int withAutoCorrect = (result + (this.autoCorrectEnabled != null ? this.autoCorrectEnabled.hashCode() : 0)) * 31;
        int withKeyboardType = HashMixer.mix(this.keyboardType, withAutoCorrect, 31);
        return HashMixer.mix(this.imeAction, withKeyboardType, 29791);
    }

    @Override
    public final String toString() {
        String capitalizationName = CapitalizationNames.nameOf(this.capitalization);
        String keyboardTypeName = KeyboardTypeNames.nameOf(this.keyboardType);
        String imeActionName = ImeActionNames.nameOf(this.imeAction);
        StringBuilder builder = new StringBuilder("KeyboardOptions(capitalization=");
        builder.append(capitalizationName);
        builder.append(", autoCorrectEnabled=");
        builder.append(this.autoCorrectEnabled);
        builder.append(", keyboardType=");
        builder.append(keyboardTypeName);
        builder.append(", imeAction=");
        builder.append(imeActionName);
        // Fields this class does not hold are printed as fixed null text.
        builder.append(", platformImeOptions=nullshowKeyboardOnFocus=null, hintLocales=null)");
        return builder.toString();
    }
}
