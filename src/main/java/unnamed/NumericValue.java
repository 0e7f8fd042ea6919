/*
 * Value made of a type byte, a value string, and either a text form or a double amount; equals and
 * hashCode both cover all four fields.
 */
package unnamed;

import java.util.Objects;

public final class NumericValue {
    public final double amount;
    public final String text;
    public final byte type;
    public final String value;

    public NumericValue(int type, String value, String text) {
        // gj4.s receives a check that type 1 text starts with 0x or 0X; any other type passes
        // without looking at text.
        gj4.s(type != 1 || text.startsWith("0x") || text.startsWith("0X"));
        this.value = value;
        this.type = (byte) type;
        this.text = text;
        this.amount = 0.0d;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof NumericValue) {
            NumericValue numericValue = (NumericValue) obj;
            // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0.
            return this.type == numericValue.type && Double.compare(this.amount, numericValue.amount) == 0 && this.value.equals(numericValue.value) && Objects.equals(this.text, numericValue.text);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object[] parts = new Object[4];
        parts[0] = this.value;
        parts[1] = Integer.valueOf(this.type);
        parts[2] = Double.valueOf(this.amount);
        parts[3] = this.text;
        return Objects.hash(parts);
    }

    /**
     * This constructor always sets type 2 and leaves text null.
     */
    public NumericValue(String value, double amount) {
        this.value = value;
        this.type = (byte) 2;
        this.amount = amount;
        this.text = null;
    }
}
