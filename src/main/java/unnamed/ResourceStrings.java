/*
 * Gathers static helpers used across the app: string lookup through a lazily found application
 * Resources cache, VPN labels and failure messages built on that lookup, a lenient %s formatter, a
 * UTF-8 decoder, packed text-range helpers, a vector path builder with an elliptical-arc
 * converter, and a mapper from chapter data to a page item. Every string helper goes through
 * getResources, which fills the volatile resources field on first success and reuses it
 * afterwards. buildPath replays path operations onto a PathWrapper and calls drawArc for arc
 * operations. packTextRange and coerceTextRange share one 64-bit layout, and parseHexColor
 * supplies the colours and badges in buildServerList.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.ProcessTextApi23Impl;
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope;
import androidx.compose.foundation.text.contextmenu.data.ProcessTextKey;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSeparator;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.media3.common.Metadata;
import androidx.media3.common.util.Assertions;
import androidx.media3.extractor.metadata.MetadataInputBuffer;
import com.tordavex.core.api.Sport;
import com.tordavex.core.api.SportsEventStatus;
import com.tordavex.core.vpn.LocationChoice;
import io.ktor.http.HttpMethod;
import kotlin.Pair;
import kotlin.Result;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Path;
import android.icu.text.ListFormatter;
import android.os.Build;

import com.tordavex.core.vpn.LocationChoice$Automatic;
import com.tordavex.core.vpn.LocationChoice$City;
import com.tordavex.core.vpn.LocationChoice$Country;
import com.tordavex.direct.R;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Abstract only because of decodeBuffer; every other member is static and is used without an
 * instance.
 */
public abstract class ResourceStrings {
    /** A plural string for a count, the count formatted into it (BrowseComponents' station and feed counts). */
    public static String quantityString(int resId, int quantity) {
        return getQuantityString(resId, quantity, quantity);
    }

    /**
     * Cache for the application Resources, written by getResources after its first successful
     * lookup. It is volatile so a value written on one thread is seen by others; concurrent first
     * calls may each do the reflective lookup and write the field.
     */
    public static volatile Resources resources;

    /**
     * Returns o.toString(), but an Exception thrown by it never escapes: the failure is logged as
     * a warning and a descriptive placeholder is returned instead. Null yields the literal text
     * "null".
     */
    public static String lenientToString(Object o) {
        if (o == null) {
            return "null";
        }
        try {
            return o.toString();
        } catch (Exception e) {
            // Builds a fallback identity from the class name and identity hash, because toString
            // cannot be used; for example, Foo with identity hash 0x1b6d3586 gives Foo@1b6d3586.
            String className = o.getClass().getName();
            String hashHex = Integer.toHexString(System.identityHashCode(o));
            int classNameLength = className.length();
            int hashLength = String.valueOf(hashHex).length();
            String objectToString = StringConcat.appendAll(new StringBuilder(classNameLength + 1 + hashLength),
                    className, "@", hashHex);
            // Logs under a fixed logger and source name with the exception attached, then still
            // returns a value so that the caller's formatting can continue.
            Logger.getLogger("com.google.common.base.Strings")
                    .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                    "Exception during lenientFormat for ".concat(objectToString), e);
            String exceptionName = e.getClass().getName();
            // The extra 8 characters cover "<" and " threw ", and the final +1 covers ">". The
            // result reads like <Foo@1b6d3586 threw java.lang.IllegalStateException>.
            int capacity = objectToString.length() + 8;
            int exceptionNameLength = exceptionName.length();
            StringBuilder builder = new StringBuilder(capacity + exceptionNameLength + 1);
            StringAppends.append4(builder, "<", objectToString, " threw ", exceptionName);
            return builder.append(">").toString();
        }
    }

    // Packs start into the high and end into the low 32 bits.
    public static final long packTextRange(int start, int end) {
        // Negative values go to the argument-error helper before packing. Nothing here requires
        // start <= end. Example: start 3 and end 7 pack to 0x0000000300000007.
        if (start < 0 || end < 0) {
            Requirements.throwIllegalArgument("start and end cannot be negative. [start: " + start + ", end: " + end + "]");
        }
        // end is masked to 32 bits so that a value cannot spill into the upper half; start fills
        // the upper half after the shift.
        long packed = end & 0xffffffffL | (long) start << 32;
        int unusedMarker = BagBridges.textRangeMarker;
        return packed;
    }

    /**
     * Adds share actions only when the selection spans at least one character and the text is
     * non-empty; a collapsed selection or empty text leaves the menu untouched. Each resolved
     * target becomes one entry, with a divider before and after the group.
     */
    public static final void addShareTargets(TextContextMenuBuilderScope menu, Context context, boolean flag, String text, long selection) {
        if (!BagBridges.isCollapsed(selection) && text.length() != 0) {
            PackageManager packageManager = context.getPackageManager();
            // Targets come from a shared resolver query. An empty result adds nothing, not even
            // the dividers.
            List targets = (List) ProcessTextApi23Impl.INSTANCE.getProcessTextActivitiesQuery().invoke(context);
            if (!targets.isEmpty()) {
                // header and entries refer to the same item list, so the leading divider, the
                // entries and the trailing divider are appended to one list in that order.
                TextContextMenuBuilderScope header = menu;
                TextContextMenuBuilderScope entries = menu;
                TextContextMenuSeparator divider = TextContextMenuSeparator.INSTANCE;
                header.addComponent$foundation(divider);
                int size = targets.size();
                for (int i = 0; i < size; i++) {
                    ResolveInfo info = (ResolveInfo) targets.get(i);
                    // Keys are the target's position in the resolved list, so within one call they
                    // run 0..size-1 and are unique.
                    ProcessTextKey key = new ProcessTextKey(i);
                    String label = info.loadLabel(packageManager).toString();
                    // Each action receives the full text and the packed selection rather than an
                    // already cut substring.
                    ShareAction action = new ShareAction(context, info, flag, text, selection);
                    entries.addComponent$foundation(new TextContextMenuItem(key, label, 0, action));
                }
                entries.addComponent$foundation(divider);
            }
        }
    }

    /**
     * Checks a response body's byte count against its declared length. The check is skipped when
     * no length was declared, when the length is negative, or for HEAD requests, whose responses
     * carry no body. Otherwise a mismatch, such as 100 expected and 90 received, throws
     * IllegalStateException.
     */
    public static final void checkContentLength(Long expected, long received, HttpMethod method) {
        if (expected != null && expected >= 0L && !method.equals(HttpMethod.Companion.getHead())) {
            if (expected.longValue() != received) {
                String message = "Content-Length mismatch: expected " + expected.longValue() + " bytes, but received "
                        + received + " bytes";
                throw new IllegalStateException(message.toString());
            }
            return;
        }
    }

    // Clamps both ends of a packed range into 0..limit.
    public static final long coerceTextRange(long range, int limit) {
        // Example with limit 10: start 5 and end 12 become start 5 and end 10 and are repacked.
        // Start 2 and end 4 are already in range, so the same long comes back.
        int unusedMarker = BagBridges.textRangeMarker;
        // The arithmetic shift recovers start from the upper half, keeping its sign; a negative
        // value is then raised to 0.
        int start = (int) (range >> 32);
        int coercedEnd = 0;
        int coercedStart;
        if (start < 0) {
            coercedStart = 0;
        } else {
            coercedStart = start;
        }
        if (coercedStart > limit) {
            coercedStart = limit;
        }
        // The low half is read back as an int, so a stored end of 0x80000000 or more reads as
        // negative and is clamped to 0.
        int end = (int) (0xffffffffL & range);
        if (end >= 0) {
            coercedEnd = end;
        }
        // limit is reused to hold the clamped end: it keeps its own value when the end is larger,
        // and otherwise takes the end.
        if (coercedEnd <= limit) {
            limit = coercedEnd;
        }
        // When neither end moved, the input is returned as it is and packTextRange and its
        // negative check are skipped.
        if (coercedStart == start && limit == end) {
            return range;
        }
        return packTextRange(coercedStart, limit);
    }

    // Decodes UTF-8, replacing malformed sequences with U+FFFD.
    public static final String decodeUtf8(byte[] bytes, int index, int endIndex) {
        // Decodes bytes[index, endIndex) into a String. One char per input byte is enough room:
        // one- to three-byte sequences give one char, four-byte sequences give two, and each
        // malformed run gives one U+FFFD. Bounds that are negative, past the array or reversed go
        // to the error path at the end.
        if (index >= 0 && endIndex <= bytes.length && index <= endIndex) {
            char[] chars = new char[endIndex - index];
            int length = 0;
            // index moves through the input and length counts the chars written. Each branch below
            // sets next to the new length and advances index by the number of bytes it consumed.
            while (index < endIndex) {
                byte first = bytes[index];
                // A non-negative signed byte is ASCII. The inner loop copies a whole ASCII run
                // before it goes back to the lead-byte dispatch.
                if (first >= 0) {
                    int next = length + 1;
                    chars[length] = (char) first;
                    index++;
                    while (index < endIndex) {
                        byte ascii = bytes[index];
                        if (ascii < 0) {
                            break;
                        }
                        index++;
                        chars[next] = (char) ascii;
                        next++;
                    }
                    length = next;
                    continue;
                }
                int next;
                int consumed;
                // Lead bytes are classed by an arithmetic shift of the signed byte. >>5 == -2
                // means 110xxxxx, a two-byte lead; >>4 == -2 means 1110xxxx, a three-byte lead;
                // >>3 == -2 means 11110xxx, a four-byte lead. Anything else, such as a stray
                // continuation byte, is one bad byte.
                if (first >> 5 != -2) {
                    if (first >> 4 == -2) {
                        int thirdIndex = index + 2;
                        // Fewer than three bytes remain. One U+FFFD is written, covering the lead
                        // and the next byte if that byte is a continuation, so a truncated
                        // sequence produces a single replacement.
                        if (endIndex <= thirdIndex) {
                            next = length + 1;
                            chars[length] = '\ufffd';
                            int secondIndex = index + 1;
                            if (endIndex > secondIndex && (bytes[secondIndex] & 0xc0) == 128) {
                                consumed = 2;
                            } else {
                                consumed = 1;
                            }
                        } else {
                            byte second = bytes[index + 1];
                            // A continuation byte must match 10xxxxxx. On a mismatch only the
                            // bytes already checked are replaced, and the offending byte is
                            // decoded as the start of the next sequence.
                            if ((second & 0xc0) != 128) {
                                next = length + 1;
                                chars[length] = '\ufffd';
                                consumed = 1;
                            } else {
                                byte third = bytes[thirdIndex];
                                if ((third & 0xc0) != 128) {
                                    next = length + 1;
                                    chars[length] = '\ufffd';
                                    consumed = 2;
                                } else {
                                    // The XOR constant cancels the sign extension and the marker
                                    // bits of all three bytes, leaving the 16-bit code point.
                                    // Example: E2 82 AC gives 0x20AC.
                                    int codePoint = first << 12 ^ (third ^ 0xfffe1f80 ^ second << 6);
                                    // Values below 0x800 are overlong encodings, and values in
                                    // 0xD800..0xDFFF are surrogates. Both become U+FFFD, but all
                                    // three bytes are still consumed.
                                    if (codePoint < 2048) {
                                        next = length + 1;
                                        chars[length] = '\ufffd';
                                    } else if (55296 <= codePoint && codePoint < 57344) {
                                        next = length + 1;
                                        chars[length] = '\ufffd';
                                    } else {
                                        next = length + 1;
                                        chars[length] = (char) codePoint;
                                    }
                                    consumed = 3;
                                }
                            }
                        }
                        index += consumed;
                    } else if (first >> 3 != -2) {
                        next = length + 1;
                        chars[length] = '\ufffd';
                        index++;
                    } else {
                        int fourthIndex = index + 3;
                        // Truncated four-byte sequence. The lead and up to two following
                        // continuation bytes that are present are counted and replaced together by
                        // one U+FFFD.
                        if (endIndex <= fourthIndex) {
                            next = length + 1;
                            chars[length] = '\ufffd';
                            int secondIndex = index + 1;
                            if (endIndex <= secondIndex || (bytes[secondIndex] & 0xc0) != 128) {
                                consumed = 1;
                            } else {
                                int thirdIndex = index + 2;
                                if (endIndex <= thirdIndex || (bytes[thirdIndex] & 0xc0) != 128) {
                                    consumed = 2;
                                } else {
                                    consumed = 3;
                                }
                            }
                        } else {
                            byte second = bytes[index + 1];
                            if ((second & 0xc0) != 128) {
                                next = length + 1;
                                chars[length] = '\ufffd';
                                consumed = 1;
                            } else {
                                byte third = bytes[index + 2];
                                if ((third & 0xc0) != 128) {
                                    next = length + 1;
                                    chars[length] = '\ufffd';
                                    consumed = 2;
                                } else {
                                    byte fourth = bytes[fourthIndex];
                                    if ((fourth & 0xc0) == 128) {
                                        // The same masking step for four bytes. F0 9F 98 80 yields
                                        // 0x1F600.
                                        int codePoint = first << 18 ^ (fourth ^ 0x381f80 ^ third << 6 ^ second << 12);
                                        // Values above U+10FFFF, surrogates, and overlong forms
                                        // below 0x10000 are rejected; each still consumes four
                                        // bytes.
                                        if (codePoint > 1114111) {
                                            next = length + 1;
                                            chars[length] = '\ufffd';
                                        } else if (55296 <= codePoint && codePoint < 57344) {
                                            next = length + 1;
                                            chars[length] = '\ufffd';
                                        } else if (codePoint < 65536) {
                                            next = length + 1;
                                            chars[length] = '\ufffd';
                                        } else {
                                            if (codePoint != 65533) {
                                                // split into a surrogate pair
                                                int lowIndex = length + 1;
                                                // The high surrogate is (cp >>> 10) + 0xD7C0 and the
                                                // low one is (cp & 0x3FF) + 0xDC00. For 0x1F600 that
                                                // gives 0xD83D and then 0xDE00, and length advances
                                                // by two.
                                                chars[length] = (char) ((codePoint >>> 10) + 55232);
                                                length += 2;
                                                chars[lowIndex] = (char) ((codePoint & 0x3ff) + 56320);
                                            } else {
                                                chars[length] = '\ufffd';
                                                length++;
                                            }
                                            next = length;
                                        }
                                        consumed = 4;
                                    } else {
                                        // A bad fourth byte replaces the three bytes before it and
                                        // is left for the next iteration.
                                        next = length + 1;
                                        chars[length] = '\ufffd';
                                        consumed = 3;
                                    }
                                }
                            }
                        }
                        index += consumed;
                    }
                } else {
                    // A two-byte lead needs one continuation byte after it.
                    int secondIndex = index + 1;
                    if (endIndex <= secondIndex) {
                        next = length + 1;
                        chars[length] = '\ufffd';
                        consumed = 1;
                    } else {
                        byte second = bytes[secondIndex];
                        if ((second & 0xc0) != 128) {
                            next = length + 1;
                            chars[length] = '\ufffd';
                            consumed = 1;
                        } else {
                            // The XOR removes the sign extension and both marker patterns; C3 A9
                            // gives 0xE9. Results below 0x80 are overlong and are replaced.
                            int codePoint = first << 6 ^ (second ^ 0xf80);
                            if (codePoint < 128) {
                                next = length + 1;
                                chars[length] = '\ufffd';
                            } else {
                                chars[length] = (char) codePoint;
                                next = length + 1;
                            }
                            consumed = 2;
                        }
                    }
                    index += consumed;
                }
                length = next;
            }
            // Only the first length chars are used. The array can be longer whenever sequences
            // took more than one byte per char.
            return StringMatcher.concatToString(chars, 0, length);
        }
        // Invalid bounds: a message is built with the array size and both indices and handed to
        // the index-error helper, and the null return follows that call.
        StringBuilder builder = new StringBuilder("size=");
        BoundsMessages.appendIndices(bytes.length, index, " beginIndex=", " endIndex=", builder);
        IndexErrors.throwIndexError(endIndex, builder);
        return null;
    }

    /**
     * Treats code as a region in a Locale with no language and returns the region's display name
     * in the default locale; for example, FR gives France in an English locale. A blank display
     * name, such as for an empty code, falls back to code itself.
     */
    public static String getCountryName(String code) {
        String displayCountry = new Locale("", code).getDisplayCountry(Locale.getDefault());
        if (StringUtils.isBlank(displayCountry)) {
            return code;
        }
        return displayCountry;
    }

    // Appends an elliptical arc to the path as a series of cubic curves.
    public static final void drawArc(AndroidPath target, double startX, double startY, double endX, double endY,
            double radiusX, double radiusY, double rotationDegrees, boolean largeArc, boolean sweep) {
        // Converts an arc given by its endpoints into centre form and emits it as cubic Bézier
        // segments. Points are rotated by -rotation and divided by the radii, which turns the
        // ellipse into a unit circle where the centre is easy to solve; results are mapped back
        // before drawing. Example: start (0,0), end (2,0), radii 1 and no rotation give centre
        // (1,0) and a half circle drawn as four curves.
        double rotation = rotationDegrees / 180.0 * 3.141592653589793;
        double cosRotation = Math.cos(rotation);
        double sinRotation = Math.sin(rotation);
        double startXp = (startY * sinRotation + startX * cosRotation) / radiusX;
        double startYp = (startY * cosRotation + -startX * sinRotation) / radiusY;
        double endXp = (endY * sinRotation + endX * cosRotation) / radiusX;
        double endYp = (endY * cosRotation + -endX * sinRotation) / radiusY;
        double deltaX = startXp - endXp;
        double deltaY = startYp - endYp;
        double midX = (startXp + endXp) / 2.0;
        double midY = (startYp + endYp) / 2.0;
        // Coincident endpoints give zero distance and nothing is drawn, since no single arc is
        // defined.
        double distanceSquared = deltaY * deltaY + deltaX * deltaX;
        if (distanceSquared != 0.0) {
            // On the unit circle the centre lies at distance sqrt(1 - d²/4) from the chord
            // midpoint. disc is that distance squared divided by d², so offsetX and offsetY below
            // are the chord vector scaled to that length.
            double disc = 1.0 / distanceSquared - 0.25;
            if (disc < 0.0) {
                // radii too small to reach both endpoints: scale them up and retry
                double adjust = (float) (Math.sqrt(distanceSquared) / 1.99999);
                drawArc(target, startX, startY, endX, endY, radiusX * adjust, radiusY * adjust, rotationDegrees,
                        largeArc, sweep);
                return;
            }
            double sqrtDisc = Math.sqrt(disc);
            double offsetX = deltaX * sqrtDisc;
            double offsetY = sqrtDisc * deltaY;
            double centerX;
            double centerY;
            // Equal flags place the centre on one side of the chord, and differing flags place it
            // on the mirrored side. These are the two circles that pass through both points.
            if (largeArc == sweep) {
                centerX = midX - offsetY;
                centerY = midY + offsetX;
            } else {
                centerX = midX + offsetY;
                centerY = midY - offsetX;
            }
            double startAngle = Math.atan2(startYp - centerY, startXp - centerX);
            double sweepAngle = Math.atan2(endYp - centerY, endXp - centerX) - startAngle;
            // When the raw angle difference runs against the requested direction, it is shifted by
            // a full turn; for example, -π/2 with sweep true becomes 3π/2.
            if (sweep != sweepAngle >= 0.0) {
                if (sweepAngle > 0.0) {
                    sweepAngle -= 6.283185307179586;
                } else {
                    sweepAngle += 6.283185307179586;
                }
            }
            // The unit-circle centre is scaled by the radii and rotated back into the caller's
            // coordinate space.
            double scaledCenterX = centerX * radiusX;
            double scaledCenterY = centerY * radiusY;
            double arcCenterX = scaledCenterX * cosRotation - scaledCenterY * sinRotation;
            double arcCenterY = scaledCenterY * cosRotation + scaledCenterX * sinRotation;
            // At most a quarter of π per curve: a sweep of π/2 gives two segments and π gives
            // four. Keeping each segment at or below 45° keeps the cubic approximation close.
            int segments = (int) Math.ceil(Math.abs(sweepAngle * 4.0 / 3.141592653589793));
            double cosTheta = Math.cos(rotation);
            double sinTheta = Math.sin(rotation);
            double cosStart = Math.cos(startAngle);
            double sinStart = Math.sin(startAngle);
            double negRadiusX = -radiusX;
            double negRxCos = negRadiusX * cosTheta;
            double rySin = radiusY * sinTheta;
            double negRxSin = negRadiusX * sinTheta;
            double ryCos = radiusY * cosTheta;
            double segmentAngle = sweepAngle / segments;
            // derivX and derivY are the ellipse's tangent at the current angle. They carry over
            // between iterations as the start tangent of the next segment.
            double derivX = negRxCos * sinStart - rySin * cosStart;
            int segment = 0;
            double derivY = cosStart * ryCos + sinStart * negRxSin;
            while (segment < segments) {
                double angle = startAngle + segmentAngle;
                double sinAngle = Math.sin(angle);
                double cosAngle = Math.cos(angle);
                double pointX = radiusX * cosTheta * cosAngle + arcCenterX - rySin * sinAngle;
                double pointY = ryCos * sinAngle + (radiusX * sinTheta * cosAngle + arcCenterY);
                double nextDerivX = negRxCos * sinAngle - rySin * cosAngle;
                double nextDerivY = cosAngle * ryCos + sinAngle * negRxSin;
                double delta = angle - startAngle;
                double tan = Math.tan(delta / 2.0);
                double sinDelta = Math.sin(delta);
                // alpha scales the tangents into control-point offsets: sin(δ)·(sqrt(4 +
                // 3·tan²(δ/2)) − 1)/3. For δ = π/4 it is about 0.265.
                double alpha = (Math.sqrt(tan * 3.0 * tan + 4.0) - 1.0) * sinDelta / 3.0;
                target.getInternalPath().cubicTo((float) (derivX * alpha + startX), (float) (derivY * alpha + startY),
                        (float) (pointX - alpha * nextDerivX), (float) (pointY - alpha * nextDerivY), (float) pointX,
                        (float) pointY);
                // The segment's end becomes the next start point and its tangent the next start
                // tangent, so consecutive curves join smoothly.
                startX = pointX;
                segment++;
                startAngle = angle;
                derivY = nextDerivY;
                derivX = nextDerivX;
                startY = pointY;
            }
        }
    }

    // Parses "#RRGGBB" into an opaque ARGB value.
    public static final Long parseHexColor(String hex) {
        // After removePrefix, exactly six characters must remain; any other length, including
        // eight-digit text, returns null. Example: #FF8800 parses to 0xFF8800, and ORing
        // 0xFF000000 forces full alpha, giving 0xFFFF8800.
        String digits = StringUtils.removePrefix(hex, "#");
        if (digits.length() != 6) {
            digits = null;
        }
        if (digits != null) {
            // A null from the base-16 parse is passed on as a null result.
            Number number = StringMatcher.toLongOrNull(digits, 16);
            if (number != null) {
                return number.longValue() | 0xff000000L;
            }
        }
        return null;
    }

    /**
     * Maps each failure to a localized message. HTTP failures are the only case with an argument
     * and are formatted with their status code. The rest are singletons compared with equals,
     * except provider-changed, which is matched by type. The connecting case maps to a state
     * string rather than a failure string, and anything else goes to the unreachable-branch
     * helper, with null returned after it.
     */
    public static String getVpnFailureMessage(VpnFailure failure) {
        boolean isHttp = failure instanceof VpnFailureHttp;
        if (isHttp) {
            return formatString(R.string.settings_vpn_fail_http, ((VpnFailureHttp) failure).code);
        }
        int resId;
        if (failure.equals(VpnFailureOffline.INSTANCE)) {
            resId = R.string.settings_vpn_fail_offline;
        } else if (failure.equals(VpnFailureBadCredentials.INSTANCE)) {
            resId = R.string.settings_vpn_fail_bad_credentials;
        } else if (failure.equals(VpnFailureDeviceLimit.INSTANCE)) {
            resId = R.string.settings_vpn_fail_device_limit;
        } else if (failure instanceof VpnFailureProviderChanged || isHttp) {
            resId = R.string.settings_vpn_fail_provider_changed;
        } else if (failure.equals(VpnFailureNoServerReachable.INSTANCE)) {
            resId = R.string.settings_vpn_fail_no_server_reachable;
        } else if (failure.equals(VpnFailureNoServerForLocation.INSTANCE)) {
            resId = R.string.settings_vpn_fail_no_server_for_location;
        } else if (failure.equals(VpnFailureNoServerList.INSTANCE)) {
            resId = R.string.settings_vpn_fail_no_server_list;
        } else if (failure.equals(VpnFailureEngine.INSTANCE)) {
            resId = R.string.settings_vpn_fail_engine;
        } else if (failure.equals(VpnFailureNotPremium.INSTANCE)) {
            resId = R.string.settings_vpn_fail_not_premium;
        } else if (failure.equals(VpnFailureAccountUnreadable.INSTANCE)) {
            resId = R.string.settings_vpn_fail_account_unreadable;
        } else {
            if (!failure.equals(VpnFailureConnecting.INSTANCE)) {
                Unreachable.noWhenBranch();
                return null;
            }
            resId = R.string.settings_vpn_state_connecting;
        }
        return getString(resId);
    }

    /**
     * Looks the key up directly in the holder's map; a missing key gives null.
     */
    public static final Object getFact(SemanticsConfiguration holder, SemanticsPropertyKey key) {
        Object value = SemanticsConfigurationKt.getOrNull(holder, key);
        return value == null ? null : value;
    }

    /**
     * Returns the cached Resources. On first use it finds the current Application reflectively
     * through ActivityThread.currentApplication and caches that Application's Resources. No
     * Context argument is needed, so every static string helper here can resolve strings.
     */
    public static Resources getResources() {
        Resources cached = ResourceStrings.resources;
        if (cached == null) {
            cached = null;
            Object result;
            try {
                // Any Throwable from the reflective lookup, such as a missing class or method, is
                // wrapped in ResultFailure and treated below as having no context.
                result = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication", null)
                        .invoke(null, null);
            } catch (Throwable e) {
                result = new Result.Failure(e);
            }
            Context context = (Context) (result instanceof Result.Failure ? null : result);
            Resources appResources;
            // Only a non-null Resources is cached, so a failed lookup is tried again on the next
            // call.
            if (context != null && (appResources = context.getResources()) != null) {
                ResourceStrings.resources = appResources;
            } else {
                appResources = null;
            }
            if (appResources != null) {
                return appResources;
            }
            // Reached when no application Resources could be found; the error helper receives a
            // message about the order of initialization.
            InitHelper.error("Txt used before TxtInit ran");
        }
        // Returns the value read on entry; on the lookup path that value is null.
        return cached;
    }

    /**
     * Joins strings for display. An empty list gives an empty string and a single element is
     * returned as it is. From API 26 the platform ListFormatter uses the first configured locale,
     * so [a, b, c] in English reads "a, b, and c". Older releases fall back to plain
     * comma-and-space joining.
     */
    public static String joinList(List list) {
        if (list.size() < 2) {
            String single = (String) ListUtils.firstOrNull(list);
            return single == null ? "" : single;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            String joined = ListFormatter.getInstance(getResources().getConfiguration().getLocales().get(0)).format(list);
            return joined;
        }
        return ListUtils.joinToString(list, ", ", null, null, null, 62);
    }

    public static String getLocationLabel(LocationChoice location) {
        if (location.equals(LocationChoice$Automatic.INSTANCE)) {
            return getString(R.string.settings_vpn_location_auto);
        }
        if (location instanceof LocationChoice$Country) {
            return getCountryName(((LocationChoice$Country) location).code);
        }
        if (location instanceof LocationChoice$City) {
            Object[] args = new Object[2];
            LocationChoice$City city = (LocationChoice$City) location;
            args[0] = city.city;
            args[1] = getCountryName(city.country);
            return formatString(R.string.settings_vpn_location_city, args);
        }
        Unreachable.noWhenBranch();
        return null;
    }

    /**
     * Selects the plural form for quantity. With no format arguments, the quantity itself becomes
     * the only argument, so a plural such as "%d items" renders "3 items" for quantity 3.
     */
    public static String getQuantityString(int resId, int quantity, Object... args) {
        Resources appResources = getResources();
        if (args.length == 0) {
            args = new Object[]{quantity};
        }
        // A copy of the varargs array is passed, so the resource call gets its own array.
        String quantityString = appResources.getQuantityString(resId, quantity, Arrays.copyOf(args, args.length));
        return quantityString;
    }

    /**
     * Maps the provider enum's ordinal to a fixed display name. Because it switches on ordinal,
     * reordering or inserting enum constants changes which name each provider gets, and
     * getSetupSteps relies on the same ordering. Ordinals outside 0..8 go to the
     * unreachable-branch helper and return null.
     */
    public static String getProviderName(VpnProvider provider) {
        switch (provider.ordinal()) {
            case 0:
                return "Mullvad";
            case 1:
                return "NordVPN";
            case 2:
                return "PIA";
            case 3:
                return "Proton VPN";
            case 4:
                return "Surfshark";
            case 5:
                return "Windscribe";
            case 6:
                return "AirVPN";
            case 7:
                return "IVPN";
            case 8:
                return "WireGuard";
            default:
                Unreachable.noWhenBranch();
                return null;
        }
    }

    /**
     * Resolves through getResources, so the application Resources must be discoverable or already
     * cached.
     */
    public static String getString(int resId) {
        String string = getResources().getString(resId);
        return string;
    }

    /** getString under the names the guide and browse screens use. */
    public static String getString2(int resId) {
        return getString(resId);
    }

    public static String get(int resId) {
        return getString(resId);
    }

    /** getQuantityString under the name the browse and sports rows use. */
    public static String getPlural(int resId, int quantity, Object... args) {
        return getQuantityString(resId, quantity, args);
    }

    /**
     * Resolves and formats through getResources; args are copied into a new array before the call.
     */
    public static String formatString(int resId, Object... args) {
        String string = getResources().getString(resId, Arrays.copyOf(args, args.length));
        return string;
    }

    /**
     * Builds a provider's setup instructions as resolved strings, in order. Ordinals 3 to 8 end
     * with the shared send step; ordinals 0 and 2 have a single step, and ordinal 1 has two steps
     * without the send step. Unknown ordinals reach the unreachable-branch helper and return null.
     */
    public static ArrayList getSetupSteps(VpnProvider provider) {
        Integer sendStep = R.string.settings_vpn_step_send;
        Iterable stepIds;
        switch (provider.ordinal()) {
            case 0:
                stepIds = AppUtils.listOfSingle(R.string.settings_vpn_step_mullvad);
                break;
            case 1:
                stepIds = AppUtils.listOf(new Integer[]{R.string.settings_vpn_step_nord_1, R.string.settings_vpn_step_nord_2});
                break;
            case 2:
                stepIds = AppUtils.listOfSingle(R.string.settings_vpn_step_pia);
                break;
            case 3:
                stepIds = AppUtils.listOf(new Integer[]{R.string.settings_vpn_step_proton_1,
                        R.string.settings_vpn_step_proton_2, sendStep});
                break;
            case 4:
                stepIds = AppUtils.listOf(new Integer[]{R.string.settings_vpn_step_surfshark_1,
                        R.string.settings_vpn_step_surfshark_2, sendStep});
                break;
            case 5:
                stepIds = AppUtils.listOf(new Integer[]{R.string.settings_vpn_step_windscribe_1,
                        R.string.settings_vpn_step_windscribe_2, sendStep});
                break;
            case 6:
                stepIds = AppUtils.listOf(new Integer[]{R.string.settings_vpn_step_airvpn_1,
                        R.string.settings_vpn_step_airvpn_2, sendStep});
                break;
            case 7:
                stepIds = AppUtils.listOf(new Integer[]{R.string.settings_vpn_step_ivpn_1,
                        R.string.settings_vpn_step_ivpn_2, sendStep});
                break;
            case 8:
                stepIds = AppUtils.listOf(new Integer[]{R.string.settings_vpn_step_custom, sendStep});
                break;
            default:
                Unreachable.noWhenBranch();
                return null;
        }
        // Capacity is the step count when it is known, otherwise 10. Ids are resolved in order, so
        // list positions match the step order.
        ArrayList steps = new ArrayList<>(AppUtils.collectionSizeOrDefault(stepIds, 10));
        for (Number number : (Iterable<Number>) stepIds) {
            steps.add(getString(number.intValue()));
        }
        return steps;
    }

    /**
     * Reads a decimal JVM system property that must lie within [min, max]. An absent property, or
     * one the security manager refuses to read, returns defaultValue without a range check. A
     * present value that does not parse, or one outside the range, throws IllegalStateException
     * with a message such as "should be in range 1..10, but is '0'".
     */
    public static final long getSystemPropertyLong(String name, long defaultValue, long min, long max) {
        int unusedMarker = SystemProps.loaded;
        String value = null;
        try {
            value = System.getProperty(name);
        } catch (SecurityException e) {}
        if (value == null) {
            return defaultValue;
        }
        Long parsed = StringMatcher.toLongOrNull(value, 10);
        if (parsed == null) {
            String message = ("System property '" + name + "' has unrecognized value '" + value + "'").toString();
            throw new IllegalStateException(message);
        }
        long longValue = parsed;
        if (min > longValue || longValue > max) {
            StringBuilder builder = StringConcat.builderOf("System property '", name, "' should be in range ", min);
            StringAppends.appendLong(builder, "..", max, ", but is '");
            String message = builder.append(longValue).append('\'').toString().toString();
            throw new IllegalStateException(message);
        }
        return longValue;
    }

    /**
     * Calls the long reader with a lower bound of 1. The upper bound is Integer.MAX_VALUE when the
     * bit with value 8 is set in defaultsMask, and the smaller fixed bound otherwise. Parameter
     * order differs from getSystemPropertyLong: the name comes last.
     */
    public static int getSystemPropertyInt(int defaultValue, int defaultsMask, String name) {
        return (int) getSystemPropertyLong(name, defaultValue, 1L, (defaultsMask & 8) != 0 ? Integer.MAX_VALUE : 2097150);
    }

    // Replays the path operations onto the target path, tracking the current point
    // and the last control point for smooth curves.
    public static final AndroidPath buildPath(List nodes, AndroidPath target) {
        // The subpath start lets close move the current point back. The previous op's isCurve and
        // isQuad flags decide whether a smooth op reflects the last control point or starts from
        // the current point, and target is returned once every op has been replayed.
        Path path = target.getInternalPath();
        // The fill type is read before rewind and applied again afterwards, so clearing the
        // geometry keeps the EVEN_ODD or winding rule.
        int fillType = path.getFillType() == Path.FillType.EVEN_ODD ? 1 : 0;
        path.rewind();
        BagBridges.setFillType(target, fillType);
        PathNode previous;
        // previous starts as the first op itself. For a leading smooth op the current and control
        // points are both zero, so any reflection still lands at the origin. An empty list never
        // enters the loop.
        if (nodes.isEmpty()) {
            previous = PathNode.Close.INSTANCE;
        } else {
            previous = (PathNode) nodes.get(0);
        }
        int size = nodes.size();
        int index = 0;
        float controlX = 0.0F;
        float controlY = 0.0F;
        float currentX = 0.0F;
        float currentY = 0.0F;
        float segmentStartX = 0.0F;
        float segmentStartY = 0.0F;
        while (index < size) {
            PathNode node = (PathNode) nodes.get(index);
            // close returns to the subpath start, so the current and control points both move
            // there.
            if (node instanceof PathNode.Close) {
                path.close();
                controlX = segmentStartX;
                currentX = controlX;
                controlY = segmentStartY;
                currentY = controlY;
            } else if (node instanceof PathNode.RelativeMoveTo) {
                PathNode.RelativeMoveTo move = (PathNode.RelativeMoveTo) node;
                float dx = move.getDx();
                currentX += dx;
                float dy = move.getDy();
                currentY += dy;
                path.rMoveTo(dx, dy);
                segmentStartX = currentX;
                segmentStartY = currentY;
            } else if (node instanceof PathNode.MoveTo) {
                PathNode.MoveTo move = (PathNode.MoveTo) node;
                currentX = move.getX();
                currentY = move.getY();
                path.moveTo(currentX, currentY);
                segmentStartY = currentY;
                segmentStartX = currentX;
            } else if (node instanceof PathNode.RelativeLineTo) {
                PathNode.RelativeLineTo line = (PathNode.RelativeLineTo) node;
                float dy = line.getDy();
                float dx = line.getDx();
                // Relative ops use the relative Path methods, and the tracked point is advanced by
                // the same deltas to stay in step with the Path.
                path.rLineTo(dx, dy);
                currentX += dx;
                currentY += dy;
            } else if (node instanceof PathNode.LineTo) {
                PathNode.LineTo line = (PathNode.LineTo) node;
                currentY = line.getY();
                currentX = line.getX();
                target.lineTo(currentX, currentY);
            } else if (node instanceof PathNode.RelativeHorizontalTo) {
                float dx = ((PathNode.RelativeHorizontalTo) node).getDx();
                path.rLineTo(dx, 0.0F);
                currentX += dx;
            } else if (node instanceof PathNode.HorizontalTo) {
                // Horizontal and vertical ops change one coordinate and take the other from the
                // tracked current point.
                currentX = ((PathNode.HorizontalTo) node).getX();
                target.lineTo(currentX, currentY);
            } else if (node instanceof PathNode.RelativeVerticalTo) {
                float dy = ((PathNode.RelativeVerticalTo) node).getDy();
                path.rLineTo(0.0F, dy);
                currentY += dy;
            } else if (node instanceof PathNode.VerticalTo) {
                currentY = ((PathNode.VerticalTo) node).getY();
                target.lineTo(currentX, currentY);
            } else {
                float lastDy;
                if (!(node instanceof PathNode.RelativeCurveTo)) {
                    if (node instanceof PathNode.CurveTo) {
                        PathNode.CurveTo curve = (PathNode.CurveTo) node;
                        path.cubicTo(curve.getX1(), curve.getY1(), curve.getX2(), curve.getY2(), curve.getX3(), curve.getY3());
                        // The second control point is kept so that a following smooth curve can
                        // reflect it about the end point.
                        controlX = curve.getX2();
                        controlY = curve.getY2();
                        currentX = curve.getX3();
                        currentY = curve.getY3();
                    } else if (node instanceof PathNode.RelativeReflectiveCurveTo) {
                        float reflectX;
                        float reflectY;
                        // The relative reflection is the vector from the last control point to the
                        // current point; for example, current (10,10) and control (8,6) give
                        // (2,4). Without a preceding cubic, the first control point equals the
                        // current point.
                        if (previous.isCurve()) {
                            reflectX = currentX - controlX;
                            reflectY = currentY - controlY;
                        } else {
                            reflectX = 0.0F;
                            reflectY = 0.0F;
                        }
                        PathNode.RelativeReflectiveCurveTo curve = (PathNode.RelativeReflectiveCurveTo) node;
                        path.rCubicTo(reflectX, reflectY, curve.getDx1(), curve.getDy1(), curve.getDx2(), curve.getDy2());
                        // Relative control and end offsets are turned into absolute positions
                        // using the current point before that point moves.
                        controlX = curve.getDx1() + currentX;
                        controlY = curve.getDy1() + currentY;
                        currentX += curve.getDx2();
                        lastDy = curve.getDy2();
                        currentY += lastDy;
                    } else if (!(node instanceof PathNode.ReflectiveCurveTo)) {
                        if (node instanceof PathNode.RelativeQuadTo) {
                            PathNode.RelativeQuadTo quad = (PathNode.RelativeQuadTo) node;
                            float dy2 = quad.getDy2();
                            float dx2 = quad.getDx2();
                            float dy1 = quad.getDy1();
                            float dx1 = quad.getDx1();
                            path.rQuadTo(dx1, dy1, dx2, dy2);
                            controlX = dx1 + currentX;
                            controlY = dy1 + currentY;
                            currentX += dx2;
                            currentY += dy2;
                        } else if (node instanceof PathNode.QuadTo) {
                            PathNode.QuadTo quad = (PathNode.QuadTo) node;
                            currentY = quad.getY2();
                            currentX = quad.getX2();
                            controlY = quad.getY1();
                            controlX = quad.getX1();
                            path.quadTo(controlX, controlY, currentX, currentY);
                        } else if (node instanceof PathNode.RelativeReflectiveQuadTo) {
                            float reflectX;
                            float reflectY;
                            if (previous.isQuad()) {
                                reflectX = currentX - controlX;
                                reflectY = currentY - controlY;
                            } else {
                                reflectX = 0.0F;
                                reflectY = 0.0F;
                            }
                            PathNode.RelativeReflectiveQuadTo quad = (PathNode.RelativeReflectiveQuadTo) node;
                            float dy = quad.getDy();
                            float dx = quad.getDx();
                            path.rQuadTo(reflectX, reflectY, dx, dy);
                            // The reflected control point is stored in absolute terms for a
                            // following smooth quad.
                            controlX = reflectX + currentX;
                            controlY = reflectY + currentY;
                            currentX += dx;
                            currentY += dy;
                        } else if (node instanceof PathNode.ReflectiveQuadTo) {
                            // For an absolute smooth quad, the current-point variables briefly
                            // hold the reflected control point 2·current − control. For example,
                            // current (10,10) and control (8,6) give (12,14); the variables are
                            // then overwritten with the end point.
                            if (previous.isQuad()) {
                                currentX = currentX * 2.0F - controlX;
                                currentY = 2.0F * currentY - controlY;
                            }
                            PathNode.ReflectiveQuadTo quad = (PathNode.ReflectiveQuadTo) node;
                            float y = quad.getY();
                            float x = quad.getX();
                            path.quadTo(currentX, currentY, x, y);
                            controlY = currentY;
                            currentY = y;
                            controlX = currentX;
                            currentX = x;
                        } else if (node instanceof PathNode.RelativeArcTo) {
                            PathNode.RelativeArcTo arc = (PathNode.RelativeArcTo) node;
                            // For arcs the control-point variables are also set to the arc's end
                            // point, so an arc leaves no separate control point behind.
                            controlX = arc.getArcStartDx() + currentX;
                            controlY = arc.getArcStartDy() + currentY;
                            drawArc(target, currentX, currentY, controlX, controlY, arc.getHorizontalEllipseRadius(), arc.getVerticalEllipseRadius(),
                                    arc.getTheta(), arc.isMoreThanHalf(), arc.isPositiveArc());
                            currentX = controlX;
                            currentY = controlY;
                        } else {
                            // Any op type not handled above reaches the unreachable-branch helper,
                            // and null is returned instead of target.
                            if (!(node instanceof PathNode.ArcTo)) {
                                Unreachable.noWhenBranch();
                                return null;
                            }
                            PathNode.ArcTo arc = (PathNode.ArcTo) node;
                            controlY = arc.getArcStartY();
                            controlX = arc.getArcStartX();
                            drawArc(target, currentX, currentY, controlX, controlY, arc.getHorizontalEllipseRadius(), arc.getVerticalEllipseRadius(),
                                    arc.getTheta(), arc.isMoreThanHalf(), arc.isPositiveArc());
                            currentY = controlY;
                            currentX = controlX;
                        }
                    } else {
                        // For an absolute smooth cubic, the last control point is reflected into
                        // currentX and currentY in place when the previous op was a cubic; those
                        // values then serve as the first control point.
                        if (previous.isCurve()) {
                            currentX = currentX * 2.0F - controlX;
                            currentY = 2.0F * currentY - controlY;
                        }
                        PathNode.ReflectiveCurveTo curve = (PathNode.ReflectiveCurveTo) node;
                        path.cubicTo(currentX, currentY, curve.getX1(), curve.getY1(), curve.getX2(), curve.getY2());
                        controlX = curve.getX1();
                        controlY = curve.getY1();
                        currentX = curve.getX2();
                        currentY = curve.getY2();
                    }
                } else {
                    PathNode.RelativeCurveTo curve = (PathNode.RelativeCurveTo) node;
                    path.rCubicTo(curve.getDx1(), curve.getDy1(), curve.getDx2(), curve.getDy2(), curve.getDx3(), curve.getDy3());
                    controlX = curve.getDx2() + currentX;
                    controlY = curve.getDy2() + currentY;
                    currentX += curve.getDx3();
                    lastDy = curve.getDy3();
                    currentY += lastDy;
                }
            }
            // previous is updated after each op, so the next smooth op checks the op just drawn.
            index++;
            previous = node;
        }
        return target;
    }

    /**
     * Converts one ChapterData into a PageItem. It copies the text, times and numbers, parses the
     * colours and badges, ranks and orders the group, and resolves the entries against channels.
     * Entries whose (sourceId, remoteKey) pair has no channel are left out.
     */
    public static final PageItem buildServerList(ChapterData chapterData, Map channels, Map sourceLabels) {
        List entries = chapterData.entries;
        List unusedGroups = GroupRules.primaryGroups;
        String groupKey = chapterData.groupKey;
        String title = chapterData.title;
        String detail = chapterData.detail;
        // 0 or 1 when the group or text matches a known rule, 2 otherwise
        int groupRank;
        // A group key scores 0 when knownGroups contains it and 1 otherwise. Without a key, title
        // and detail are joined with a space and tested against the two patterns in turn, and
        // blank text scores 2.
        if (groupKey != null) {
            groupRank = !GroupRules.knownGroups.contains(groupKey) ? 1 : 0;
        } else {
            String text = ListUtils.joinToString(AppUtils.listOfNotNull(new String[]{title, detail}), " ", null, null,
                    null, 62);
            if (!StringUtils.isBlank(text)) {
                if (GroupRules.firstPattern.matches(text)) {
                    groupRank = 0;
                } else if (GroupRules.secondPattern.matches(text)) {
                    groupRank = 1;
                } else {
                    groupRank = 2;
                }
            } else {
                groupRank = 2;
            }
        }
        String id = chapterData.id;
        Sport type = chapterData.type;
        String itemTitle = chapterData.title;
        String subtitle = chapterData.subtitle;
        String summary = chapterData.summary;
        String itemDetail = chapterData.detail;
        long startTime = chapterData.startTime;
        Long endTime = chapterData.endTime;
        Integer firstNumber = chapterData.firstNumber;
        Integer secondNumber = chapterData.secondNumber;
        String colorHex = chapterData.colorHex;
        // A colour that fails parseHexColor, such as a three-digit form, becomes null rather than
        // failing the whole item.
        Long color = colorHex != null ? parseHexColor(colorHex) : null;
        String secondaryColorHex = chapterData.secondaryColorHex;
        Long secondaryColor = secondaryColorHex != null ? parseHexColor(secondaryColorHex) : null;
        Badge badgeSource = chapterData.badge;
        ColoredBadge badge;
        // A badge is kept only when its colour parses; a badge with a bad colour is dropped
        // entirely, label included.
        if (badgeSource != null) {
            Number number = parseHexColor(badgeSource.colorHex);
            if (number != null) {
                long longValue = number.longValue();
                badge = new ColoredBadge(longValue, badgeSource.label);
            } else {
                badge = null;
            }
        } else {
            badge = null;
        }
        Badge secondaryBadgeSource = chapterData.secondaryBadge;
        ColoredBadge secondaryBadge;
        if (secondaryBadgeSource != null) {
            Number number = parseHexColor(secondaryBadgeSource.colorHex);
            if (number != null) {
                long longValue = number.longValue();
                secondaryBadge = new ColoredBadge(longValue, secondaryBadgeSource.label);
            } else {
                secondaryBadge = null;
            }
        } else {
            secondaryBadge = null;
        }
        String imageUrl = chapterData.imageUrl;
        String link = chapterData.link;
        boolean flagged = chapterData.flagged;
        boolean hasGroup = groupKey != null;
        boolean pinned = chapterData.pinned;
        boolean allEntriesReady;
        check: {
            // allEntriesReady is true only when checkEntries is set and no entry has a non-null
            // reason. An empty entry list counts as true, and the first entry with a reason makes
            // it false.
            if (chapterData.checkEntries) {
                scan: {
                    if (entries == null || !entries.isEmpty()) {
                        Iterator iterator = entries.iterator();
                        Object entry;
                        do {
                            if (!iterator.hasNext()) {
                                break scan;
                            }
                            entry = iterator.next();
                        } while (((SportsOption) entry).reason == null);
                        allEntriesReady = false;
                        break check;
                    }
                }
                allEntriesReady = true;
            } else {
                allEntriesReady = false;
            }
        }
        SportsEventStatus note = chapterData.note;
        boolean hasNote = note != null;
        List unusedGroupsAgain = GroupRules.primaryGroups;
        int order;
        // Sort order: no key gives 300 + rank, and a key in primaryGroups gives its index there. A
        // key in secondaryGroups gives 200 + its index, and any other key gives 100 + rank.
        // Example: index 3 in secondaryGroups gives 203, and a key in neither list and not in
        // knownGroups gives 101.
        if (groupKey == null) {
            order = groupRank + 300;
        } else {
            int indexOf = GroupRules.primaryGroups.indexOf(groupKey);
            Number primaryIndex = indexOf;
            if (indexOf < 0) {
                primaryIndex = null;
            }
            if (primaryIndex != null) {
                order = primaryIndex.intValue();
            } else {
                int secondaryIndexOf = GroupRules.secondaryGroups.indexOf(groupKey);
                Number secondaryIndex = secondaryIndexOf;
                if (secondaryIndexOf < 0) {
                    secondaryIndex = null;
                }
                order = secondaryIndex != null ? secondaryIndex.intValue() + 200 : groupRank + 100;
            }
        }
        ArrayList items = new ArrayList<>();
        for (SportsOption option : (List<SportsOption>) entries) {
            String sourceId = option.sourceId;
            String remoteKey = option.remoteKey;
            // Channels are keyed by the pair of source id and remote key.
            ChannelEntity channel = (ChannelEntity) channels.get(new Pair(sourceId, remoteKey));
            EntryItem item;
            if (channel == null) {
                item = null;
            } else {
                Set unusedWords = TextSanitizer.words;
                // The sanitized channel name feeds the name, title and subtitle derivations. The
                // source label is null when sourceLabels has no entry for the source.
                String channelName = TextSanitizer.sanitize(channel.name);
                item = new EntryItem(EntryFormatting.makeKey(sourceId, remoteKey), channelName,
                        EntryFormatting.titleOf(channelName), EntryFormatting.subtitleOf(channelName), channel.logoUrl,
                        option.stationKey, option.reason, option.startMs, option.endMs, option.partial,
                        option.network, (String) sourceLabels.get(sourceId), option.country);
            }
            if (item != null) {
                items.add(item);
            }
        }
        // Fields not taken from chapterData are fixed: the two flags after endTime and the last
        // three are always false.
        return new PageItem(id, type, itemTitle, subtitle, summary, itemDetail, startTime, endTime, false, false,
                firstNumber, secondNumber, color, secondaryColor, items, badge, secondaryBadge, imageUrl, link, flagged,
                hasGroup, pinned, allEntriesReady, hasNote, note, groupRank, order, false, false, false);
    }

    /**
     * Treats the int as 3-bit fields (bits 0-2, 3-5, and so on) and rewrites each field on its
     * own. The lowest bit is kept, the middle bit is set when either the middle or the top bit was
     * set, and the top bit survives only when the middle bit was also set. Bits 30 and 31 pass
     * through unchanged. Example: field 0b100 becomes 0b010, and 0b110 stays 0b110.
     */
    public static final int updateChangedFlags(int flags) {
        int lowBits = 0x12492492 & flags;
        int highBits = 0x24924924 & flags;
        return flags & 0xc9249249 | (highBits >> 1 | lowBits) | lowBits << 1 & highBits;
    }

    /**
     * Replaces each %s in order with lenientToString of the next argument, so a null or a throwing
     * toString cannot break the message. Unused placeholders stay as a literal %s, and leftover
     * arguments are appended in brackets: template "x=%s" with args 1 and 2 gives "x=1 [2]".
     */
    public static String lenientFormat(String template, Object... args) {
        int argCount = args.length;
        int templateLength = template.length();
        // The initial capacity allows 16 characters per argument on top of the template length.
        StringBuilder builder = new StringBuilder(templateLength + argCount * 16);
        int argIndex = 0;
        int templateStart = 0;
        int totalArgs;
        while (true) {
            totalArgs = args.length;
            if (argIndex >= totalArgs) {
                break;
            }
            int placeholder = template.indexOf("%s", templateStart);
            if (placeholder == -1) {
                break;
            }
            // Copies the template text before the placeholder, then the argument, then skips the
            // two placeholder characters.
            builder.append(template, templateStart, placeholder);
            builder.append(lenientToString(args[argIndex]));
            templateStart = placeholder + 2;
            argIndex++;
        }
        builder.append(template, templateStart, template.length());
        if (argIndex < totalArgs) {
            // leftover arguments go in square brackets
            String separator = " [";
            while (argIndex < args.length) {
                builder.append(separator);
                builder.append(lenientToString(args[argIndex]));
                argIndex++;
                separator = ", ";
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /**
     * Accepts only a buffer at position 0 whose backing array starts at offset 0, so decodeBuffer
     * can treat the array and the buffer as the same bytes. Any other buffer makes the
     * checkArgument condition false before the call is delegated.
     */
    public Metadata decode(MetadataInputBuffer input) {
        ByteBuffer data = input.data;
        Assertions.checkArgument(data.position() == 0 && data.hasArray() && data.arrayOffset() == 0);
        return decodeBuffer(input, data);
    }

    /**
     * Implemented by subclasses; decode calls it after checking the buffer layout.
     */
    public abstract Metadata decodeBuffer(MetadataInputBuffer input, ByteBuffer buffer);

    /** The string resource formatted with args (the same lookup as formatString). */
    public static String getFormattedString(int resId, Object... args) {
        return formatString(resId, args);
    }

    /** getString(resId) under the settings screens' name. */
    public static String string(int resId) {
        return getString(resId);
    }

    /** formatString(resId, args) under the settings screens' name. */
    public static String format(int resId, Object... args) {
        return formatString(resId, args);
    }

    /** The plural for count, with count as its argument. */
    public static String plural(int resId, int count) {
        return getQuantityString(resId, count, count);
    }

    /** updateChangedFlags under DispatchHandler's name. */
    public static int updateFlags(int flags) {
        return updateChangedFlags(flags);
    }

    /** updateChangedFlags under RenderJob's name. */
    public static int spreadBits(int flags) {
        return updateChangedFlags(flags);
    }

    /** An icon at the given size (PinScreen's switch icon); default bits 2 modifier, 8 tint: ComposeResources.icon. */
    public static void showIcon(androidx.compose.ui.graphics.vector.ImageVector icon, androidx.compose.ui.Modifier modifier, float size,
                                androidx.compose.ui.graphics.Color tint, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        ComposeResources.icon(icon, modifier, size, tint, composer, changed, defaults);
    }

    /** stringResource(id) under the guide option row's name (ComposeContentLambda): ScreenScaffoldText.getStringRes. */
    public static String getStringRes(int resId, androidx.compose.runtime.Composer composer) {
        return ScreenScaffoldText.getStringRes(resId, composer);
    }

    /**
     * A chip's icon (its IconAsset's vector) at the given size with its content description, tinted
     * with the current content colour (ComposeContentLambda's icon-only chip, TaggedLambda kind 11);
     * defaults bit 2 leaves the modifier empty.
     */
    public static void drawIcon(IconAsset icon, androidx.compose.ui.Modifier modifier, float size, String contentDescription,
                                androidx.compose.runtime.Composer composer, int changed, int defaults) {
        androidx.compose.ui.Modifier used = (defaults & 2) != 0 || modifier == null ? androidx.compose.ui.Modifier.Companion : modifier;
        ComposeOutlines.Icon(icon.vector, contentDescription, ComposeBridges.size(used, size), composer, 0, 0);
    }
}
