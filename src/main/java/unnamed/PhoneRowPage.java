/*
 * A value holding a list of rows and a total count. Equality, hash and text are all built from
 * both fields.
 */
package unnamed;

import java.util.List;

public final class PhoneRowPage {
    public final List rows;
    public final int total;

    public PhoneRowPage(int total, List rows) {
        this.rows = rows;
        this.total = total;
    }

    @Override
    public final boolean equals(Object other) {
        // Equal when it is the same object, or another PhoneRowPage with equal rows and the same
        // total.
        if (this != other) {
            if (other instanceof PhoneRowPage) {
                PhoneRowPage page = (PhoneRowPage)other;
                if (this.rows.equals(page.rows) && this.total == page.total) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // The rows hash times 31, plus the total. For example, a rows hash of 2 and a total of 5
        // give 67.
        return Integer.hashCode(this.total) + this.rows.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "PhoneRowPage(rows=" + this.rows + ", total=" + this.total + ")";
    }
}
