/*
 * Parses URL query strings into ordered maps of decoded names and values. It also holds a pattern
 * for numeric IPv4 or bracketed IPv6 hosts with an optional port, and a table of reason phrases
 * for HTTP status codes. parseQuery splits on '&', drops empty pieces and passes each name and
 * value through percentDecode. percentDecode turns '+' into a space and decodes runs of %XX
 * escapes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class HttpUtils {
    public static final Pattern2 URL_PATTERN =
            new Pattern2("(\\d{1,3}(\\.\\d{1,3}){3}|\\[[0-9a-fA-F:]+])(:\\d{1,5})?");
    public static final Map STATUS_MESSAGES =
            CapacityUtils.mapOf(new Pair2[]{new Pair2(Integer.valueOf(200), "OK"), new Pair2(Integer.valueOf(202), "Accepted"), new Pair2(Integer.valueOf(400), "Bad Request"), new Pair2(Integer.valueOf(401), "Unauthorized"), new Pair2(Integer.valueOf(403), "Forbidden"), new Pair2(Integer.valueOf(404), "Not Found"), new Pair2(Integer.valueOf(409), "Conflict"), new Pair2(Integer.valueOf(413), "Payload Too Large"), new Pair2(Integer.valueOf(415), "Unsupported Media Type"), new Pair2(Integer.valueOf(423), "Locked"), new Pair2(Integer.valueOf(429), "Too Many Requests"), new Pair2(Integer.valueOf(503), "Service Unavailable")});

    public static LinkedHashMap parseQuery(String query) {
        Iterable parts = StringUtils.split(query, new char[]{'&'}, 0, 6);
        ArrayList nonEmpty = new ArrayList();
        for (Object part : parts) {
            // Empty pieces, such as those left by "a=1&&b=2", are dropped before decoding.
            if (((String) part).length() > 0) {
                nonEmpty.add(part);
            }
        }
        int capacity = CapacityUtils.capacityFor(Iterables.sizeOrDefault(nonEmpty, 10));
        // The map is pre-sized from the count of non-empty parts through capacityFor, with a floor
        // of 16.
        LinkedHashMap map = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        int size = nonEmpty.size();
        for (int i = 0; i < size; i++) {
            String param = (String) nonEmpty.get(i);
            // The value falls back to the empty string when there is no '='; a repeated name
            // overwrites its value but keeps its first position, so "a=1&a=2" yields one entry
            // a=2.
            map.put(percentDecode(StringUtils.substringBefore('=', param)), percentDecode(StringUtils.substringAfter('=', param, "")));
        }
        return map;
    }

    public static String percentDecode(String that) {
        // Strings with neither '%' nor '+' are returned as the same instance without copying.
        if (StringUtils.containsChar(that, '%') || StringUtils.containsChar(that, '+')) {
            StringBuilder sb = new StringBuilder(that.length());
            int i = 0;
            while (i < that.length()) {
                char charAt = that.charAt(i);
                if (charAt == '%') {
                    // Consecutive escapes are gathered as bytes and decoded together, so a
                    // character spread over several escaped bytes is rebuilt as one.
                    ArrayList arrayList = new ArrayList();
                    while (i < that.length() && that.charAt(i) == '%') {
                        // Two characters must follow the '%'; e.g. a trailing "%4" reports an
                        // incomplete escape and returns null if that report returns.
                        if (i + 2 >= that.length()) {
                            IllegalStateReporter.raise("incomplete escape");
                            return null;
                        }
                        String substring = that.substring(i + 1, i + 3);
                        for (char charAt2 : substring.toCharArray()) {
                            // Accepts 0-9 and a-f in either case, with ':' and 'g' as the
                            // exclusive upper bounds.
                            if (!(('0' <= charAt2 && charAt2 < ':') || ('a' <= Character.toLowerCase(charAt2) && Character.toLowerCase(charAt2) < 'g'))) {
                                IllegalStateReporter.raise("illegal escape");
                                return null;
                            }
                        }
                        MediaUtils.checkRadix(16);
                        // Parsing in radix 16 and casting to byte keeps the low 8 bits, so %FF
                        // becomes byte -1.
                        arrayList.add(Byte.valueOf((byte) Integer.parseInt(substring, 16)));
                        i += 3;
                    }
                    sb.append(StringMatcher.fromBytes(ListUtils.toByteArray(arrayList)));
                } else {
                    if (charAt == '+') {
                        sb.append(' ');
                    } else {
                        sb.append(charAt);
                    }
                    i++;
                }
            }
            return sb.toString();
        }
        return that;
    }
}
