/*
 * Joins a list into one string, using a separator, an optional prefix and postfix and an optional
 * element transform, where bits of mask replace the passed arguments with defaults. It also holds
 * a helper that throws UnsupportedOperationException.
 */
package unnamed;

import java.util.List;

public abstract class ListJoiner {
    public static String joinToString(int mask, ActionCallback3 transform, String separator, List list) {
        // Bit 1 forces ", " as separator, bit 2 drops the "[\n\t" prefix, bit 4 drops the "\n]"
        // postfix and bit 32 drops the transform. For ["a", "b"], mask 7 gives "a, b" and mask 1
        // gives "[\n\ta, b\n]"; an empty list yields just prefix plus postfix.
        if ((mask & 1) != 0) {
            separator = ", ";
        }
        String postfix = "";
        CharSequence prefix = (mask & 2) != 0 ? "" : "[\n\t";
        if ((mask & 4) == 0) {
            postfix = "\n]";
        }
        if ((mask & 32) != 0) {
            transform = null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        int size = list.size();
        int count = 0;
        for (int index = 0; index < size; index++) {
            Object element = list.get(index);
            count++;
            if (count > 1) {
                sb.append(separator);
            }
            if (transform != null) {
                sb.append((CharSequence) transform.invoke(element));
            } else if (element == null ? true : element instanceof CharSequence) {
                sb.append((CharSequence) element);
            } else if (element instanceof Character) {
                sb.append(((Character) element).charValue());
            } else {
                sb.append((CharSequence) element.toString());
            }
        }
        sb.append(postfix);
        return sb.toString();
    }

    public static final void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }
}
