/*
 * The values of a four-field form, in the order of its fields, as DispatchAction's last kind reads
 * them from the fields' states when the form is sent. Equal values give equal submissions.
 */
package unnamed;

import java.util.Objects;

public final class FormSubmission {
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;

    public FormSubmission(String first, String second, String third, String fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof FormSubmission)) {
            return false;
        }
        FormSubmission form = (FormSubmission) other;
        return Objects.equals(first, form.first) && Objects.equals(second, form.second) && Objects.equals(third, form.third) && Objects.equals(fourth, form.fourth);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second, third, fourth);
    }

    @Override
    public String toString() {
        return "FormSubmission(first=" + first + ", second=" + second + ", third=" + third + ", fourth=" + fourth + ")";
    }
}
