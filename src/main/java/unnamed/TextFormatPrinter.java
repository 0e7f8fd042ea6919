/*
 * Renders a message object as indented text using reflection. appendMessage finds a message's
 * getters, decides which fields count as set, and passes each value to appendValue. appendValue
 * writes a "name: value" line or a brace block, and calls back into appendMessage for nested
 * messages, so the two methods recurse through the whole object tree. Lists and maps are flattened
 * into repeated entries under one name, and map entries become blocks holding "key" and "value".
 * Strings and bytes are escaped through EscapeTable, and appendIndent pads every line from one
 * shared array of spaces.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class TextFormatPrinter {

    /**
     * Lists and maps never print as a unit: each element is printed again under the same name and
     * indent. For example, a list [1, 2] named "ids" gives two lines, "ids: 1" and "ids: 2".
     */
    public static void appendValue(StringBuilder sb, int indent, String name, Object value) {
        if (value instanceof List<?>) {
            for (Object item : (List<?>) value) {
                appendValue(sb, indent, name, item);
            }
            return;
        }
        if (value instanceof Map<?, ?>) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                appendValue(sb, indent, name, entry);
            }
            return;
        }
        // Every printed field starts with a newline rather than ending with one, so the output
        // begins with '\n', and callers closing a block add their own newline before the brace.
        sb.append('\n');
        appendIndent(indent, sb);
        // camelCase names are printed as snake_case
        if (!name.isEmpty()) {
            // Only the first character is lowercased without an underscore; each later capital
            // gets one in front of it. For example "fooBar" becomes "foo_bar" and "URL" becomes
            // "u_r_l".
            StringBuilder normalized = new StringBuilder();
            normalized.append(Character.toLowerCase(name.charAt(0)));
            for (int i = 1; i < name.length(); i++) {
                char ch = name.charAt(i);
                if (Character.isUpperCase(ch)) {
                    normalized.append('_');
                }
                normalized.append(Character.toLowerCase(ch));
            }
            name = normalized.toString();
        }
        sb.append(name);
        if (value instanceof String) {
            sb.append(": \"");
            String str = (String) value;
            String[] escapes = EscapeTable.ESCAPES;
            int len = str.length();
            // out stays null until the first character that needs an escape, so plain ASCII text
            // is appended as is without a copy. start marks the first character not yet copied
            // into out.
            StringBuilder out = null;
            int start = 0;
            int i = 0;
            while (true) {
                if (i >= len) {
                    if (out != null) {
                        if (start < len) {
                            out.append(str, start, len);
                        }
                        str = out.toString();
                    }
                    break;
                }
                char ch = str.charAt(i);
                // Text with non-ASCII characters is escaped from its UTF-8 bytes instead
                if (ch > 0x7F) {
                    // str still holds the original text here, because it is only replaced after
                    // the loop, so any partial work in out is discarded and the whole string is
                    // escaped from its bytes.
                    str = EscapeTable.escapeBytes(str.getBytes(StandardCharsets.UTF_8));
                    break;
                }
                // The check above keeps ch at 0x7F or lower, so the lookup stays within the ASCII
                // range. A null entry means the character is copied unchanged.
                String esc = escapes[ch];
                i++;
                if (esc != null) {
                    if (out == null) {
                        out = new StringBuilder(len + 16);
                    }
                    // Copies the pending unescaped run that ends just before the escaped character
                    // at i - 1. For example, with an escaped character at index 2, i becomes 3,
                    // str[0, 2) is copied, then the escape is added, and start becomes 3.
                    if (start < i - 1) {
                        out.append(str, start, i - 1);
                    }
                    out.append(esc);
                    start = i;
                }
            }
            sb.append(str).append('"');
            return;
        }
        if (value instanceof BytesValue) {
            sb.append(": \"");
            BytesValue bytesValue = (BytesValue) value;
            String[] escapes = EscapeTable.ESCAPES;
            // Byte values always go through escapeBytes, whatever their content.
            sb.append(EscapeTable.escapeBytes(bytesValue.getBytes()));
            sb.append('"');
            return;
        }
        if (value instanceof MessageType) {
            // A nested message becomes a block whose fields sit two spaces deeper, with the
            // closing brace on its own line at the original indent.
            sb.append(" {");
            appendMessage((MessageType) value, sb, indent + 2);
            sb.append('\n');
            appendIndent(indent, sb);
            sb.append('}');
            return;
        }
        // This branch is reached through the map expansion above; each entry prints as a block
        // with a "key" and a "value" field.
        if (value instanceof Map.Entry<?, ?>) {
            int childIndent = indent + 2;
            sb.append(" {");
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) value;
            appendValue(sb, childIndent, "key", entry.getKey());
            appendValue(sb, childIndent, "value", entry.getValue());
            sb.append('\n');
            appendIndent(indent, sb);
            sb.append('}');
            return;
        }
        // All other values, such as numbers, booleans and enums, print through their string form
        // after ": ".
        sb.append(": ").append(value);
    }

    public static void appendMessage(MessageType msg, StringBuilder sb, int indent) {
        // Collects the declared instance methods whose names are at least three characters long.
        // Any "set" method is recorded by name only, whatever its parameters. Only public
        // no-argument methods are kept as "has" or "get" accessors. The TreeMap makes fields print
        // in alphabetical order of their getter names.
        HashSet<String> setters = new HashSet<>();
        HashMap<String, Method> hasMethods = new HashMap<>();
        TreeMap<String, Method> getters = new TreeMap<>();
        for (Method m : msg.getClass().getDeclaredMethods()) {
            if (Modifier.isStatic(m.getModifiers())) {
                continue;
            }
            if (m.getName().length() < 3) {
                continue;
            }
            if (m.getName().startsWith("set")) {
                setters.add(m.getName());
            } else if (Modifier.isPublic(m.getModifiers()) && m.getParameterTypes().length == 0) {
                if (m.getName().startsWith("has")) {
                    hasMethods.put(m.getName(), m);
                } else if (m.getName().startsWith("get")) {
                    getters.put(m.getName(), m);
                }
            }
        }
        for (Map.Entry<String, Method> entry : getters.entrySet()) {
            String name = entry.getKey().substring(3);
            // A getter returning List whose name ends in "List" prints each element under the name
            // without that suffix. For example, getTagsList prints as repeated "tags" entries.
            // "OrBuilderList" getters are skipped.
            if (name.endsWith("List") && !name.endsWith("OrBuilderList") && !name.equals("List")) {
                Method getter = entry.getValue();
                if (getter != null && getter.getReturnType().equals(List.class)) {
                    appendValue(sb, indent, name.substring(0, name.length() - 4), MessageType.invokeGetter(getter, msg));
                    continue;
                }
            }
            if (name.endsWith("Map") && !name.equals("Map")) {
                Method getter = entry.getValue();
                // Only public, non-deprecated getters returning Map qualify. For example,
                // getLabelsMap prints its entries under "labels".
                if (getter != null && getter.getReturnType().equals(Map.class) && !getter.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(getter.getModifiers())) {
                    appendValue(sb, indent, name.substring(0, name.length() - 3), MessageType.invokeGetter(getter, msg));
                    continue;
                }
            }
            // Any other field prints only when a matching setter exists. A name ending in "Bytes"
            // is skipped when a getter for the name without that suffix also exists, so
            // getNameBytes is not printed beside getName.
            if (setters.contains("set" + name)) {
                if (!name.endsWith("Bytes") || !getters.containsKey("get" + name.substring(0, name.length() - 5))) {
                    Method getter = entry.getValue();
                    Method hasMethod = hasMethods.get("has" + name);
                    if (getter != null) {
                        Object result = MessageType.invokeGetter(getter, msg);
                        // Without a has-method, a field is printed only when it differs from its default
                        boolean shouldAppend;
                        if (hasMethod != null) {
                            shouldAppend = (Boolean) MessageType.invokeGetter(hasMethod, msg);
                        } else if (result instanceof Boolean) {
                            shouldAppend = (Boolean) result;
                        } else if (result instanceof Integer) {
                            shouldAppend = ((Integer) result) != 0;
                        } else if (result instanceof Long) {
                            shouldAppend = ((Long) result) != 0L;
                        } else if (result instanceof Float) {
                            shouldAppend = Float.floatToRawIntBits(((Float) result).floatValue()) != 0;
                        } else if (result instanceof Double) {
                            shouldAppend = Double.doubleToRawLongBits(((Double) result).doubleValue()) != 0;
                        } else if (result instanceof String) {
                            shouldAppend = !result.equals("");
                        } else if (result instanceof BytesValue) {
                            shouldAppend = !result.equals(BytesValue.EMPTY);
                        } else if (result instanceof ProtoLike) {
                            shouldAppend = result != (MessageType) ((MessageType) result).dispatch(6);
                        } else {
                            shouldAppend = !(result instanceof Enum) || ((Enum) result).ordinal() != 0;
                        }

                        if (shouldAppend) {
                            appendValue(sb, indent, name, result);
                        }
                    }
                }
            }
        }
        // Unknown fields are printed under their field number
        UnknownFieldSetLite unknown = msg.unknownFields;
        if (unknown != null) {
            for (int i = 0; i < unknown.count; i++) {
                int tag = unknown.tags[i];
                Object value = unknown.objects[i];
                // The shift drops the low three bits of the tag, leaving the field number. For
                // example, tag 10 gives field 1. Unknown fields always print after all known ones.
                int number = tag >>> 3;
                String fieldName = String.valueOf(number);
                appendValue(sb, indent, fieldName, value);
            }
        }
    }

    /**
     * Shared buffer filled with spaces once in the static block and only read afterwards.
     */
    public static final char[] SPACES = new char[80];
    static {
        Arrays.fill(SPACES, ' ');
    }

    /**
     * Appends spaces in chunks of at most 80. For example, an indent of 170 appends 80, 80, then
     * 10. Zero or a negative indent appends nothing.
     */
    public static void appendIndent(int indent, StringBuilder sb) {
        while (indent > 0) {
            int len = Math.min(indent, 80);
            sb.append(SPACES, 0, len);
            indent -= len;
        }
    }
}
