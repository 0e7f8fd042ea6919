/*
 * Collects static helpers and screen composables used across the app. The helpers format sizes,
 * times, runtimes and labels from one shared cache of locale-aware date formats; read DTS audio
 * headers from a peeked buffer, fixing byte order and 14-bit packing before parsing extension
 * headers into stream info; and cover collections, coroutine contexts, TLS sessions, networks,
 * displays and instant apps. Every composable follows one protocol: open a restart group, fold a
 * change bit per argument into a dirty word, then either emit its layout nodes and remembered
 * callbacks or skip to the group end, and finally register a restart block carrying the same
 * arguments. State shared between calls lives in the static fields: cachedDateFormats with
 * use24Hour, and appContext with instantAppCache. Audio probing runs probeAudioFormat,
 * classifyAudioCodec, dtsFrameSize, wrapBitstream, parseDtsHdHeader and flagBitWidth in that
 * order, and subclasses supply entryName and writeEntry for the writeTo template.
 */
package unnamed;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Parcel;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Display;

import com.tordavex.core.presentation.model.Hero;
import com.tordavex.core.presentation.model.HomeUiState;
import com.tordavex.direct.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.math.RoundingMode;
import java.net.Inet4Address;
import java.text.SimpleDateFormat;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.EffectsKt;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import kotlin.Unit;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;

public abstract class AppUtils2 {
    /**
     * The application context that instantAppCache was computed for. isInstantApp reuses the
     * cached answer only when the caller's application context is this exact instance. Both fields
     * are read and written only inside that synchronized method.
     */
    public static Context appContext;
    /**
     * Null means no answer is cached. isInstantApp clears it before every recomputation, so if a
     * recomputation throws midway, the next call starts fresh instead of pairing a stale answer
     * with a new context.
     */
    public static Boolean instantAppCache;
    /**
     * Read on every getDateFormats and formatTimeRange call. Changing it invalidates the cached
     * formats at the next getDateFormats call, because the cache records the flag it was built
     * with. It is volatile so a change made on any thread is seen without locking.
     */
    public static volatile boolean use24Hour = true;
    /**
     * The last complete set built by getDateFormats. It is replaced as a whole and never mutated
     * after publication, so a reader sees either the old set or the new one. Callers lock the
     * instance while formatting, because the SimpleDateFormat objects inside carry mutable state.
     */
    public static volatile PlaybackParams cachedDateFormats;
    /**
     * Shared zero-length result that toObjectArray returns for empty collections. A zero-length
     * array has no elements to write, so every caller can receive the same instance.
     */
    public static final Object[] EMPTY_ARRAY = new Object[0];
    public static final ComposableLambdaImpl emptyHolder;
    public static final int[] channelCounts;
    public static final int[] sampleRates;
    public static final int[] frameSizes;
    public static final int[] bitRates;
    public static final int[] shifts1;
    public static final int[] shifts2;
    public static final int[] shifts3;
    public static final int[] shifts4;
    public static final int[] shifts5;
    /**
     * Installed as the holder of every builder made by buildRepeatingKeyMap, so all of those
     * builders share this single instance.
     */
    public static final DefaultHolder defaultValue;

    static {
        OnboardingLambda content = new OnboardingLambda((byte) 2);
        emptyHolder = new ComposableLambdaImpl(1245135171, false, content);
        channelCounts = new int[]{1, 2, 2, 2, 2, 3, 3, 4, 4, 5, 6, 6, 6, 7, 8, 8};
        sampleRates = new int[]{-1, 8000, 16000, 32000, -1, -1, 11025, 22050, 44100, -1, -1, 12000, 24000, 48000, -1, -1};
        frameSizes = new int[]{64, 112, 128, 192, 224, 256, 384, 448, 512, 640, 768, 896, 1024, 1152, 1280, 1536, 1920,
                2048, 2304, 2560, 2688, 2816, 2823, 2944, 3072, 3840, 4096, 6144, 7680};
        // Has sixteen entries, so the 4-bit index that parseDtsHdHeader reads always falls inside
        // the table. The selected entry is reported as the stream's sampleRate.
        bitRates = new int[]{8000, 16000, 32000, 64000, 128000, 22050, 44100, 88200, 176400, 352800, 12000, 24000,
                48000, 96000, 192000, 384000};
        shifts1 = new int[]{5, 8, 10, 12};
        shifts2 = new int[]{6, 9, 12, 15};
        shifts3 = new int[]{2, 4, 6, 8};
        shifts4 = new int[]{9, 11, 13, 16};
        shifts5 = new int[]{5, 8, 10, 12};
        defaultValue = new DefaultHolder((byte) 1);
    }

    /**
     * Picks the largest binary unit the size reaches and passes the scaled number to a localized
     * format string. Gigabytes stay fractional as a double, while megabytes and kilobytes are
     * passed as rounded integers.
     */
    public static String formatFileSize(long bytes) {
        // 1073741824 is 2^30. For example, 1,610,612,736 bytes divides to exactly 1.5, which goes
        // to the gigabyte string unrounded, so the format string controls the decimals.
        if (bytes >= 1073741824L) {
            return ResourceStrings.getFormattedString(R.string.ds_size_gb, bytes / 1.073741824E09);
        }
        if (bytes >= 1048576L) {
            // Adding half a mebibyte (524288) before the 20-bit shift rounds to the nearest
            // megabyte instead of truncating. The addition binds tighter than the shift. For
            // 1,572,864 bytes the sum is 2,097,152, which shifts to 2, where truncation would give
            // 1.
            return ResourceStrings.getFormattedString(R.string.ds_size_mb, bytes + 524288L >> 20);
        }
        // Uses the same rounding with 512 and a 10-bit shift. The floor of 1 keeps zero and tiny
        // sizes from reading 0: 0 bytes and 300 bytes both format as 1, and 1536 bytes rounds to
        // 2.
        return ResourceStrings.getFormattedString(R.string.ds_size_kb, Math.max(1L, bytes + 512L >> 10));
    }

    /**
     * Formats an epoch time in milliseconds as a clock time in the default locale, honouring
     * use24Hour through the shared cached formatter.
     */
    public static String formatTime(long millis) {
        PlaybackParams formats = getDateFormats();
        String text;
        // Every caller shares the cached formatter, and SimpleDateFormat is not safe for
        // concurrent use, so each format call holds the set's monitor.
        synchronized (formats) {
            text = ((SimpleDateFormat) formats.timeFormat).format(new Date(millis));
        }
        return text;
    }

    /**
     * Returns formats for the current default locale and clock style, rebuilding them only when
     * either differs from the cached set. The check and the rebuild are not locked, so two threads
     * may both build a set; each stores a complete set and the last store wins.
     */
    public static PlaybackParams getDateFormats() {
        Locale locale = Locale.getDefault();
        PlaybackParams cached = cachedDateFormats;
        if (cached != null) {
            // A locale change or a change to use24Hour discards the cached set. The new set below
            // is built from the values current at this call.
            if (!((Locale) cached.locale).equals(locale) || cached.use24Hour != use24Hour) {
                cached = null;
            }
            if (cached != null) {
                return cached;
            }
        }
        // The flag is read once, so the pattern chosen and the flag recorded in the cache cannot
        // disagree if another thread changes it during the build.
        boolean twentyFourHour = use24Hour;
        PlaybackParams formats = new PlaybackParams();
        formats.locale = locale;
        formats.use24Hour = twentyFourHour;
        // The platform returns the locale's preferred hour and minute pattern for the skeleton.
        // "Hm" gives a 24-hour pattern; "hm" gives a 12-hour pattern that includes the day-period
        // marker.
        String bestDateTimePattern = DateFormat.getBestDateTimePattern(locale, twentyFourHour ? "Hm" : "hm");
        // narrow no-break space becomes a plain space
        String pattern = bestDateTimePattern.replace('\u202f', ' ');
        formats.timeFormat = new SimpleDateFormat(pattern, locale);
        // Matches the pattern letter a together with any plain or no-break spaces around it, so
        // the marker is removed wherever the locale places it, before or after the time.
        Pattern markerPattern = Pattern.compile("[\\s\\u00A0]*a[\\s\\u00A0]*");
        // Replacing the match with one space keeps hour and minute apart if the marker sat between
        // them. "h:mm a" becomes "h:mm ", and the trim below gives "h:mm".
        String withoutMarker = markerPattern.matcher(pattern).replaceAll(" ");
        String trimmed = StringHelpers.trim(withoutMarker).toString();
        formats.timeWithoutMarkerFormat = new SimpleDateFormat(trimmed, locale);
        // Formats only the day period. formatTimeRange uses it to test whether two instants fall
        // in the same half of the day.
        formats.markerFormat = new SimpleDateFormat("a", locale);
        // Stored in the volatile field only after every member is set, so no reader can obtain a
        // half-built set.
        cachedDateFormats = formats;
        return formats;
    }

    /**
     * Builds a label from a localized language name and a subtitle or dub marker, joined by a
     * space. Either part may be missing; when both are missing the result is null rather than an
     * empty string.
     */
    public static String formatLanguageLabel(String languageTag, Version version) {
        String displayLanguage;
        if (languageTag != null) {
            Locale locale = Locale.getDefault();
            // The name is localized into the default locale, so the same tag reads differently on
            // devices set to different languages.
            displayLanguage = Locale.forLanguageTag(languageTag).getDisplayLanguage(locale);
            // An empty name, or a name that just repeats the tag (what the platform returns when
            // it has no name for the tag), is treated as unknown. An unknown tag "xx" then becomes
            // "XX" through the upper-case fallback below.
            if (displayLanguage.length() == 0 || displayLanguage.equalsIgnoreCase(languageTag)) {
                displayLanguage = null;
            }
            if (displayLanguage != null) {
                if (displayLanguage.length() > 0) {
                    char first = displayLanguage.charAt(0);
                    // Only the first character is title-cased, using the default locale's rules.
                    // This covers locales whose language names come back in lower case.
                    displayLanguage = MediaUtils.titlecaseChar(first, locale) + displayLanguage.substring(1);
                }
            } else {
                // Locale.ROOT keeps the upper-casing of the raw tag independent of the device
                // locale's casing rules.
                displayLanguage = languageTag.toUpperCase(Locale.ROOT);
            }
        } else {
            displayLanguage = null;
        }
        String versionLabel;
        if (version != null) {
            // Ordinal 0 selects the subtitle string and ordinal 1 the dub string. Any other
            // ordinal goes to Unreachable.fail.
            int ordinal = version.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    Unreachable.fail();
                    return null;
                }
                versionLabel = ResourceStrings.getString2(R.string.ds_version_dub);
            } else {
                versionLabel = ResourceStrings.getString2(R.string.ds_version_sub);
            }
        } else {
            versionLabel = null;
        }
        // listOfNotNull drops a null part before joining, so a single remaining part is returned
        // without a stray separator.
        String label = ListUtils.joinToString(ListFactory.listOfNotNull(new String[]{displayLanguage, versionLabel}), " ",
                null, null, null, 62);
        // The label is empty only when both parts were null; that case returns null so callers can
        // hide the label.
        if (label.length() == 0) {
            return null;
        }
        return label;
    }

    /**
     * Formats with the default locale's digit grouping; under an English locale 1234567 becomes
     * "1,234,567". matchReasonLabel uses it for viewer counts.
     */
    public static String formatCount(int count) {
        return String.format("%,d", Arrays.copyOf(new Object[]{Integer.valueOf(count)}, 1));
    }

    /** Deletes every file below {@code file}; directories themselves are kept. */
    public static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            // listFiles returns null when the directory cannot be listed. That is reported as
            // failure without touching anything below the directory.
            if (files == null) {
                return false;
            }
            boolean allDeleted = true;
            for (File child : files) {
                // The recursive call comes first in the condition, so a child that fails does not
                // stop the remaining children from being processed; the loop only records that
                // something failed.
                if (deleteRecursively(child) && allDeleted) {
                    allDeleted = true;
                } else {
                    allDeleted = false;
                }
            }
            return allDeleted;
        }
        // The result of delete is ignored, so a plain file always reports success. Only a
        // directory that cannot be listed makes the overall result false.
        file.delete();
        return true;
    }

    /**
     * True only when the default display is HDR-capable and lists HDR type 1 among its supported
     * types. A missing display service, display or capability object each give false.
     */
    public static boolean isHdrSupported(Context context) {
        DisplayManager displayManager = (DisplayManager) context.getSystemService("display");
        Display display;
        if (displayManager != null) {
            // Display id 0 is the platform's default display.
            display = displayManager.getDisplay(0);
        } else {
            display = null;
        }
        if (display != null && display.isHdr()) {
            Display.HdrCapabilities hdrCapabilities = display.getHdrCapabilities();
            if (hdrCapabilities != null) {
                int[] supportedHdrTypes = hdrCapabilities.getSupportedHdrTypes();
                for (int type : supportedHdrTypes) {
                    // Only type 1 counts. A display that supports other HDR types but not type 1
                    // returns false.
                    if (type == 1) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Decides whether a write channel needs flushing now. Returns the unit value when no flush is
     * needed or the flush completed without suspending, and returns the suspension marker when the
     * flush suspended.
     */
    public static final Object flushIfNeeded(WriteChannel channel, ContinuationHandle continuation) {
        try {
            // A channel that has already closed with a cause fails the caller with that same
            // throwable instead of attempting a flush.
            Throwable cause = channel.getCloseCause();
            if (cause != null) {
                throw cause;
            }
            if (!channel.isAutoFlush()) {
                WriteBuffer buffer = channel.getWriteBuffer();
                // The buffer is synced before its size is read, so the threshold check counts
                // every byte written so far.
                buffer.sync();
                // A channel without auto-flush skips flushing until at least 1 MiB (1,048,576
                // bytes) is buffered; a channel with auto-flush always flushes. The size field is
                // cast to int for the comparison.
                if ((int) buffer.size < 1048576) {
                    return Unit.INSTANCE;
                }
            }
            Object result = channel.flush(continuation);
            // The suspension marker is passed back unchanged so the caller suspends; any other
            // flush result becomes the unit value.
            if (result == CoroutineState.COROUTINE_SUSPENDED) {
                return result;
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // rethrowUnchecked rethrows the original throwable, checked or not, without wrapping
            // it, so callers see the channel's own close cause.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Returns the element itself when its key equals the requested key, and null otherwise; this
     * is the single-element context lookup.
     */
    public static CoroutineElement getIfKeyMatches(CoroutineElement element, CoroutineKey key) {
        if (Intrinsics.areEqual(element.getKey(), key)) {
            return element;
        }
        return null;
    }

    /**
     * Turns an established SSL session into a Handshake holding TLS version, cipher suite, local
     * certificates and peer certificates. A session with no cipher suite or no protocol is
     * rejected instead of converted.
     */
    public static Handshake toTlsConnectionInfo(SSLSession session) {
        String cipherSuiteName = session.getCipherSuite();
        if (cipherSuiteName != null) {
            // The two NULL cipher suite names mean no cipher was negotiated. They are rejected
            // through throwIoException, whereas a missing name goes to the state reporter.
            if (!cipherSuiteName.equals("TLS_NULL_WITH_NULL_NULL") && !cipherSuiteName.equals("SSL_NULL_WITH_NULL_NULL")) {
                CipherSuite cipherSuite = CipherSuite.companion.forJavaName(cipherSuiteName);
                String protocol = session.getProtocol();
                if (protocol != null) {
                    // "NONE" is rejected like a missing protocol, but through throwIoException
                    // rather than the state reporter.
                    if (!"NONE".equals(protocol)) {
                        TlsVersion tlsVersion = TlsVersions.forJavaName(protocol);
                        List peerCertificates;
                        try {
                            // getPeerCertificates throws SSLPeerUnverifiedException when the peer
                            // was not authenticated. That case becomes an empty list so the
                            // conversion still succeeds.
                            peerCertificates = Timeout.toImmutableList(session.getPeerCertificates());
                        } catch (SSLPeerUnverifiedException e) {
                            peerCertificates = EmptyList.EMPTY;
                        }
                        // Local certificates are converted here from the session; the peer list is
                        // wrapped in a CertificateList before it is stored in the Handshake.
                        return new Handshake(tlsVersion, cipherSuite, Timeout.toImmutableList(session.getLocalCertificates()),
                                new CertificateList(peerCertificates, (byte) 1));
                    }
                    CodecModuleFactory.throwIoException("tlsVersion == NONE");
                    return null;
                }
                IllegalStateReporter.report("tlsVersion == null");
                return null;
            }
            CodecModuleFactory.throwIoException("cipherSuite == ".concat(cipherSuiteName));
            return null;
        }
        IllegalStateReporter.report("cipherSuite == null");
        return null;
    }

    /**
     * Reads the frame size field of a DTS core header. The positions of the field's bytes depend
     * on the first byte, which selects one of four layouts; two of those layouts count in 14-bit
     * words and need rescaling. The array must hold at least 10 bytes, because the -1 layout reads
     * index 9.
     */
    public static int dtsFrameSize(byte[] header) {
        int fourteenBitWords = 0;
        byte syncByte = header[0];
        int highBits;
        byte lowByte;
        int frameSize;
        // Each layout builds a 14-bit field from two bits of one byte, eight bits of another and
        // four more bits; the field plus one is the size.
        if (syncByte != -2) {
            int packedBits;
            byte packedByte;
            if (syncByte != -1) {
                if (syncByte != 31) {
                    // Example: bytes 5 to 7 holding 0x01, 0x00 and 0x20 give 1<<12 | 0<<4 | 2 =
                    // 4098, plus one gives 4099.
                    highBits = (header[5] & 3) << 12 | (header[6] & 0xff) << 4;
                    lowByte = header[7];
                    frameSize = ((lowByte & 0xf0) >> 4 | highBits) + 1;
                } else {
                    // In this 14-bit layout the low four bits come from bits 5 to 2 of byte 8
                    // (mask 0x3c, shift 2) instead of from a top nibble.
                    packedBits = (header[6] & 3) << 12 | (header[7] & 0xff) << 4;
                    packedByte = header[8];
                    frameSize = ((packedByte & 0x3c) >> 2 | packedBits) + 1;
                    fourteenBitWords = 1;
                }
            } else {
                // Here byte 7 supplies the high bits and byte 6 the middle bits, swapped compared
                // with the branch above, matching a stream whose bytes arrive in swapped pairs.
                packedBits = (header[7] & 3) << 12 | (header[6] & 0xff) << 4;
                packedByte = header[9];
                frameSize = ((packedByte & 0x3c) >> 2 | packedBits) + 1;
                fourteenBitWords = 1;
            }
        } else {
            // Reads bytes 4, 7 and 6: the positions of the default layout with each byte pair
            // swapped.
            highBits = (header[4] & 3) << 12 | (header[7] & 0xff) << 4;
            lowByte = header[6];
            frameSize = ((lowByte & 0xf0) >> 4 | highBits) + 1;
        }
        // A size counted in 14-bit words is converted to bytes by the ratio 16/14 with integer
        // division. A field of 1000 gives 1001 * 16 / 14 = 1144.
        return fourteenBitWords != 0 ? frameSize * 16 / 14 : frameSize;
    }

    /**
     * Returns the first element the set's iterator yields, or the fallback when the set is empty.
     * For an unordered set, which element comes first is up to the set.
     */
    public static Object firstOrDefault(AbstractSet set, String fallback) {
        Iterator iterator = set.iterator();
        if (iterator.hasNext()) {
            return iterator.next();
        }
        return fallback;
    }

    /**
     * Sorts a 32-bit sync word into class 1, 2, 3 or 4 by exact match against fixed lists of
     * words, or 0 when nothing matches. probeAudioFormat treats class 1 as a core frame to skip
     * and class 2 as an extension header to parse.
     */
    public static int classifyAudioCodec(int syncWord) {
        if (syncWord != 2147385345 && syncWord != -25230976 && syncWord != 536864768 && syncWord != -14745368) {
            if (syncWord != 1683496997 && syncWord != 622876772) {
                if (syncWord != 1078008818 && syncWord != -233094848) {
                    if (syncWord != 1908687592 && syncWord != -398277519) {
                        return 0;
                    }
                    return 4;
                }
                return 3;
            }
            return 2;
        }
        return 1;
    }

    /**
     * Returns the last element, using indexed access for lists and a full walk through the
     * iterator otherwise.
     */
    public static Object lastElement(Iterable iterable) {
        if (iterable instanceof List) {
            List list = (List) iterable;
            if (!list.isEmpty()) {
                return list.get(list.size() - 1);
            }
            // An empty list is reported through throwNoSuchElement.
            CodecModuleFactory.throwNoSuchElement();
            return null;
        }
        Iterator iterator = iterable.iterator();
        Object last;
        // The do-while calls next before it checks hasNext, so an empty non-list iterable fails
        // inside next, which throws NoSuchElementException under the Iterator contract.
        do {
            last = iterator.next();
        } while (iterator.hasNext());
        return last;
    }

    /**
     * Wraps a header in a bit reader after normalizing its layout according to its first byte.
     * Four first bytes pass through unchanged, five trigger a pairwise byte swap, and a first byte
     * of 31 after any swap triggers repacking of 14-bit words. parseDtsHdHeader and
     * probeAudioFormat both read headers through this.
     */
    public static FrameBitReader wrapBitstream(byte[] data) {
        byte syncByte = data[0];
        // A header that already starts with one of these four bytes is wrapped directly over the
        // caller's array, with no copy.
        if (syncByte != 127 && syncByte != 100 && syncByte != 64 && syncByte != 113) {
            // Every other header is copied first, so the swapping and repacking below never change
            // the caller's array.
            byte[] copy = Arrays.copyOf(data, data.length);
            byte first = copy[0];
            // little-endian streams get their byte pairs swapped
            if (first == -2 || first == -1 || first == 37 || first == -14 || first == -24) {
                // Bytes are swapped in pairs. With an odd length the last byte has no partner and
                // stays in place.
                for (int index = 0; index < copy.length - 1; index += 2) {
                    byte swapped = copy[index];
                    int next = index + 1;
                    copy[index] = copy[next];
                    copy[next] = swapped;
                }
            }
            // The output reader writes into the same array the input reader reads from. Each
            // 16-bit input word is fully read before the output reaches its bytes, so repacking in
            // place never overwrites data not yet read.
            FrameBitReader output = new FrameBitReader(copy.length, copy);
            // 14-bit words are repacked into a continuous 16-bit stream
            if (copy[0] == 31) {
                FrameBitReader input = new FrameBitReader(copy.length, copy);
                // Each pass consumes 16 input bits: the first two are discarded and the remaining
                // 14 are the value written to the output.
                while (input.bitsLeft() >= 16) {
                    input.skipBits(2);
                    int value = input.readBits(14) & 0x3fff;
                    // firstBits is how many of the 14 bits fit into the current output byte from
                    // bitIndex onward; trailing is how many low bits of that byte come after them
                    // and must be kept.
                    int firstBits = Math.min(8 - output.bitIndex, 14);
                    int bitIndex = output.bitIndex;
                    int trailing = 8 - bitIndex - firstBits;
                    byte[] target = output.data;
                    int byteIndex = output.byteIndex;
                    // The mask keeps the bits before bitIndex and the trailing bits, clearing only
                    // the window being written. At bitIndex 0 the window is the whole byte and the
                    // mask keeps nothing.
                    byte masked = target[byteIndex] = (byte) ((65280 >> bitIndex | (1 << trailing) - 1) & target[byteIndex]);
                    int remaining = 14 - firstBits;
                    // The top firstBits bits of the value go into the window. At bitIndex 0 that
                    // is value >>> 6, the top 8 of the 14 bits.
                    target[byteIndex] = (byte) (masked | value >>> remaining << trailing);
                    int writeIndex = byteIndex + 1;
                    byte[] buffer;
                    // Whole middle bytes are written only while more than 8 bits remain, which
                    // happens when fewer than 6 bits fitted into the first byte, that is, when
                    // bitIndex is 3 or more.
                    while (true) {
                        buffer = output.data;
                        if (remaining <= 8) {
                            break;
                        }
                        buffer[writeIndex] = (byte) (value >>> remaining - 8);
                        remaining -= 8;
                        writeIndex++;
                    }
                    // The last remaining bits go at the top of the next byte, and that byte's low
                    // keepBits bits are kept. Example: value 0x3FFF written at bitIndex 0 sets the
                    // first byte to 0xFF and the next byte to 0xFC with its old low two bits.
                    int keepBits = 8 - remaining;
                    buffer[writeIndex] = (byte) ((value & (1 << remaining) - 1) << keepBits
                            | (buffer[writeIndex] &= (1 << keepBits) - 1));
                    output.skipBits(14);
                }
            }
            // Resetting rewinds the output reader to bit 0 of the rewritten copy, which is where
            // the caller starts reading.
            output.reset(copy.length, copy);
            return output;
        }
        return new FrameBitReader(data.length, data);
    }

    /**
     * Counts the bits of mask with weights: bits 0, 3, 4, 7, 8, 12 and 14 count one each, the
     * other bits up to bit 15 count two each, and bits above 15 are ignored. parseDtsHdHeader uses
     * the sum as a channel count; mask 0x0F gives 1 + 2 + 2 + 1 = 6.
     */
    public static int flagBitWidth(int mask) {
        int count;
        if ((mask & 1) != 0) {
            count = 1;
        } else {
            count = 0;
        }
        if ((mask & 2) != 0) {
            count += 2;
        }
        if ((mask & 4) != 0) {
            count += 2;
        }
        if ((mask & 8) != 0) {
            count++;
        }
        if ((mask & 0x10) != 0) {
            count++;
        }
        if ((mask & 0x20) != 0) {
            count += 2;
        }
        if ((mask & 0x40) != 0) {
            count += 2;
        }
        if ((mask & 0x80) != 0) {
            count++;
        }
        if ((mask & 0x100) != 0) {
            count++;
        }
        if ((mask & 0x200) != 0) {
            count += 2;
        }
        if ((mask & 0x400) != 0) {
            count += 2;
        }
        if ((mask & 0x800) != 0) {
            count += 2;
        }
        if ((mask & 0x1000) != 0) {
            count++;
        }
        if ((mask & 0x2000) != 0) {
            count += 2;
        }
        if ((mask & 0x4000) != 0) {
            count++;
        }
        return (mask & 0x8000) != 0 ? count + 2 : count;
    }

    /**
     * Matches only the two exact DTS MIME strings. A string carrying a profile suffix, such as the
     * lbr variant built by parseDtsHdHeader, gives false.
     */
    public static boolean isDtsMimeType(String mimeType) {
        return Objects.equals(mimeType, "audio/vnd.dts") || Objects.equals(mimeType, "audio/vnd.dts.hd");
    }

    /**
     * Answers whether the app runs as an instant app, caching the answer together with the
     * application context it was computed for. The method is synchronized, and that lock is what
     * guards the two static cache fields.
     */
    public static synchronized boolean isInstantApp(Context context) {
        Context applicationContext = context.getApplicationContext();
        Context cachedContext = AppUtils2.appContext;
        if (cachedContext != null) {
            Boolean cached = AppUtils2.instantAppCache;
            // Compares context identity: a different application context instance forces a fresh
            // answer even when a cached one exists.
            if (cached != null && cachedContext == applicationContext) {
                return cached;
            }
        }
        AppUtils2.instantAppCache = null;
        Boolean instant;
        // Where the platform can answer directly, PackageManager is asked. Otherwise the answer
        // depends on whether the instant-apps runtime class can be loaded from the caller's class
        // loader.
        if (RuntimeUtils.supportsInstantApps()) {
            instant = applicationContext.getPackageManager().isInstantApp();
            AppUtils2.instantAppCache = instant;
        } else {
            try {
                // Loading succeeds only inside the instant-apps runtime. Elsewhere
                // ClassNotFoundException is the normal outcome, and it is cached as false.
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                instant = Boolean.TRUE;
                AppUtils2.instantAppCache = instant;
            } catch (ClassNotFoundException e) {
                instant = Boolean.FALSE;
                AppUtils2.instantAppCache = instant;
            }
        }
        // The context is stored only after an answer has been cached, so the two fields always
        // describe the same context.
        AppUtils2.appContext = applicationContext;
        return instant;
    }

    /**
     * Maps each of nine reason ordinals to its label. Ordinal 5 is the only one that uses viewers:
     * the count chooses the plural form and is shown with digit grouping. Any other ordinal goes
     * to Unreachable.fail.
     */
    public static String matchReasonLabel(MatchReason reason, int viewers) {
        switch (reason.ordinal()) {
            case 0:
                return ResourceStrings.getString2(R.string.ds_reason_name_country);
            case 1:
                return ResourceStrings.getString2(R.string.ds_reason_name_region_schedule);
            case 2:
                return ResourceStrings.getString2(R.string.ds_reason_timeshift);
            case 3:
                return ResourceStrings.getString2(R.string.ds_reason_quality_tag);
            case 4:
                return ResourceStrings.getString2(R.string.ds_reason_partial_name);
            case 5:
                // formatCount applies the locale's digit grouping, so 12000 viewers reads "12,000"
                // under an English locale.
                return ResourceStrings.getQuantityString(R.plurals.ds_reason_viewers, viewers, formatCount(viewers));
            case 6:
                return ResourceStrings.getString2(R.string.ds_reason_other_country);
            case 7:
                return ResourceStrings.getString2(R.string.ds_reason_guide_id);
            case 8:
                return ResourceStrings.getString2(R.string.ds_reason_no_candidate);
            default:
                Unreachable.fail();
                return null;
        }
    }

    /**
     * Removes a key from a single-element context: the element becomes the empty context when its
     * own key matches, and is returned unchanged otherwise.
     */
    public static CoroutineContextRef minusKey(CoroutineElement element, CoroutineKey key) {
        return Intrinsics.areEqual(element.getKey(), key) ? EmptyContext.INSTANCE : element;
    }

    /**
     * Walks the chain of child nodes after the holder's node and returns the first whose kind mask
     * shares a bit with kind. The walk stops with null at the first node carrying kind bit 2.
     */
    public static final ModifierNode findChildNode(NodeHolder holder, int kind) {
        ModifierNode child = ((ModifierNode) holder).node.child;
        // The first child's childKindMask summarizes every node below it, so when that mask lacks
        // kind the walk is skipped entirely.
        if (child != null && (child.childKindMask & kind) != 0) {
            for (; child != null; child = child.child) {
                int kindMask = child.kindMask;
                // The bit 2 check runs before the kind check, so a node with bit 2 ends the search
                // with null even when it also matches kind.
                if ((kindMask & 2) != 0) {
                    return null;
                }
                if ((kindMask & kind) != 0) {
                    return child;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Parses a DTS extension header into MIME type, channel count, sample rate, frame size and
     * frame duration; from probeAudioFormat the array starts just after the sync word. Every field
     * is read or skipped in order, so each skip width must match the layout exactly or all later
     * fields are misread. A header without static fields yields only the frame size, and the other
     * values are left at fixed markers.
     */
    public static DtsStreamInfo parseDtsHdHeader(byte[] header) throws ParseException {
        FrameBitReader bits = wrapBitstream(header);
        // The first 40 bits are passed over without inspection; reading starts with the 2-bit
        // extension index.
        bits.skipBits(40);
        // The extension index decides how many stream activity bits appear further on (index plus
        // one).
        int extensionIndex = bits.readBits(2);
        int frameSizeBits;
        int headerSizeBits;
        // One flag sets the width of both size fields: an 8-bit header size and a 16-bit frame
        // size when clear, 12 and 20 bits when set.
        if (!bits.readFlag()) {
            frameSizeBits = 16;
            headerSizeBits = 8;
        } else {
            frameSizeBits = 20;
            headerSizeBits = 12;
        }
        bits.skipBits(headerSizeBits);
        // The frame size is stored minus one, so a field of 4095 means a 4096-byte frame.
        int frameSize = bits.readBits(frameSizeBits) + 1;
        boolean staticFields = bits.readFlag();
        int clockCode;
        int frameDuration;
        boolean mixMetadata;
        int[] mixChannelCounts;
        // Clock, duration, presentation and mix data exist only when this flag is set; the later
        // parts of the header read them only in that case.
        if (staticFields) {
            clockCode = bits.readBits(2);
            // Duration in clock ticks: a 3-bit field of 3 gives (3 + 1) * 512 = 2048.
            frameDuration = (bits.readBits(3) + 1) * 512;
            if (bits.readFlag()) {
                bits.skipBits(36);
            }
            // Presentation and asset counts are each stored minus one in 3 bits, giving 1 to 8.
            int presentations = bits.readBits(3) + 1;
            int assets = bits.readBits(3) + 1;
            // Only one presentation with one asset is supported; any other count aborts with a
            // ParseException.
            if (presentations != 1 || assets != 1) {
                throw ParseException.fromMessage("Multiple audio presentations or assets not supported");
            }
            // There is one activity bit per stream index up to the extension index; each active
            // stream carries 8 bits that are skipped.
            int streamCount = extensionIndex + 1;
            int activeMask = bits.readBits(streamCount);
            for (int stream = 0; stream < streamCount; stream++) {
                if ((activeMask >> stream & 1) == 1) {
                    bits.skipBits(8);
                }
            }
            // mixMetadata also controls whether the asset section below carries mix coefficients.
            mixMetadata = bits.readFlag();
            if (mixMetadata) {
                bits.skipBits(2);
                // The mask width is (field + 1) * 4, so 4, 8, 12 or 16 bits; the shift applies
                // after the addition.
                int maskBits = bits.readBits(2) + 1 << 2;
                int configCount = bits.readBits(2) + 1;
                mixChannelCounts = new int[configCount];
                for (int config = 0; config < configCount; config++) {
                    // Each mix configuration's speaker mask is reduced by flagBitWidth to a
                    // channel count, which later sizes the per-channel skips.
                    mixChannelCounts[config] = flagBitWidth(bits.readBits(maskBits));
                }
            } else {
                mixChannelCounts = null;
            }
        } else {
            mixMetadata = false;
            frameDuration = 0;
            clockCode = -1;
            mixChannelCounts = null;
        }
        // Skips a second field of the frame-size width, then 12 more bits, before the asset data.
        bits.skipBits(frameSizeBits);
        bits.skipBits(12);
        int channelCount;
        String mimeType;
        int sampleRate;
        if (staticFields) {
            // Three optional blocks follow, each announced by one flag: 4 bits, 24 bits, and a
            // byte run whose length is given below.
            if (bits.readFlag()) {
                bits.skipBits(4);
            }
            if (bits.readFlag()) {
                bits.skipBits(24);
            }
            if (bits.readFlag()) {
                // The field holds a byte count minus one, so skipBytes passes over 1 to 1024
                // bytes.
                bits.skipBytes(bits.readBits(10) + 1);
            }
            bits.skipBits(5);
            // A 4-bit index into bitRates; the entry found there is reported as the sample rate.
            sampleRate = bitRates[bits.readBits(4)];
            // The channel count is stored minus one, so 8 bits give 1 to 256 channels.
            channelCount = bits.readBits(8) + 1;
            boolean stereoDownmix;
            boolean sixChannelDownmix;
            // When set, downmix and channel-mask data follows. The stereo downmix flag exists only
            // with more than 2 channels and the six-channel flag only with more than 6.
            if (bits.readFlag()) {
                if (channelCount > 2) {
                    stereoDownmix = bits.readFlag();
                } else {
                    stereoDownmix = false;
                }
                sixChannelDownmix = channelCount > 6 ? bits.readFlag() : false;
                int maskBits;
                if (bits.readFlag()) {
                    maskBits = bits.readBits(2) + 1 << 2;
                    bits.skipBits(maskBits);
                } else {
                    maskBits = 0;
                }
                // Up to 7 channel groups, each with a mask read at the width chosen just above;
                // with a width of 0 those reads take no bits.
                int groupCount = bits.readBits(3);
                int[] groupMasks = new int[groupCount];
                for (int group = 0; group < groupCount; group++) {
                    groupMasks[group] = bits.readBits(maskBits);
                }
                for (int group = 0; group < groupCount; group++) {
                    int groupChannels = flagBitWidth(groupMasks[group]);
                    int coefficientBits = bits.readBits(5) + 1;
                    for (int channel = 0; channel < groupChannels; channel++) {
                        // Each channel carries a coefficient mask, and every set bit in it means 5
                        // more bits to skip.
                        bits.skipBits(Integer.bitCount(bits.readBits(coefficientBits)) * 5);
                    }
                }
            } else {
                // Without the downmix block, a 3-bit field is skipped instead and both downmix
                // flags are false.
                bits.skipBits(3);
                stereoDownmix = false;
                sixChannelDownmix = false;
            }
            // The auxiliary flag is remembered because it also gates the 8-bit field that appears
            // further on.
            boolean hasAuxiliary = bits.readFlag();
            if (hasAuxiliary) {
                bits.skipBits(8);
            }
            if (bits.readFlag()) {
                bits.skipBits(5);
            }
            // This 8-bit field exists only when the auxiliary flag and the stereo downmix flag are
            // both set, so its presence depends on values read earlier.
            if (hasAuxiliary && stereoDownmix) {
                bits.skipBits(8);
            }
            // Mix coefficients appear only when the header announced mix metadata and this flag is
            // set; mixChannelCounts is non-null exactly in that case.
            if (mixMetadata && bits.readFlag()) {
                bits.skipBits(7);
                if (bits.readBits(2) < 3) {
                    bits.skipBits(3);
                } else {
                    bits.skipBits(8);
                }
                // Scale codes take 6 bits per channel of each mix configuration when per-channel,
                // otherwise one 6-bit code per configuration.
                boolean perChannelScale = bits.readFlag();
                int length = mixChannelCounts.length;
                for (int config = 0; config < length; config++) {
                    int count = mixChannelCounts[config];
                    if (perChannelScale) {
                        bits.skipBits(count * 6);
                    } else {
                        bits.skipBits(6);
                    }
                }
                // Lists the channel layouts that carry mix coefficients: the full layout always,
                // then 6 channels if a six-channel downmix exists, then 2 for a stereo downmix.
                int[] layouts = new int[3];
                layouts[0] = channelCount;
                int layoutCount;
                if (sixChannelDownmix) {
                    layouts[1] = 6;
                    layoutCount = 2;
                } else {
                    layoutCount = 1;
                }
                if (stereoDownmix) {
                    layouts[layoutCount] = 2;
                    layoutCount++;
                }
                int configCount = mixChannelCounts.length;
                for (int config = 0; config < configCount; config++) {
                    int maskWidth = mixChannelCounts[config];
                    for (int layout = 0; layout < layoutCount; layout++) {
                        int layoutChannels = layouts[layout];
                        for (int channel = 0; channel < layoutChannels; channel++) {
                            bits.skipBits(Integer.bitCount(bits.readBits(maskWidth)) * 6);
                        }
                    }
                }
            }
            // The coding mode picks the MIME profile: 1 stays plain HD, 2 is the lbr profile, 0
            // reads 12 more bits and becomes lbr only when bit 0x100 is set, and 3 is rejected.
            int codingMode = bits.readBits(2);
            mimeType = "audio/vnd.dts.hd";
            if (codingMode != 0) {
                if (codingMode != 1) {
                    if (codingMode != 2) {
                        throw ParseException.withCause("Unsupported coding mode in DTS HD header: " + codingMode, null);
                    }
                    mimeType = "audio/vnd.dts.hd;profile=lbr";
                }
            } else if ((bits.readBits(12) & 0x100) != 0) {
                mimeType = "audio/vnd.dts.hd;profile=lbr";
            }
        } else {
            // Without static fields, sample rate, MIME type and channel count cannot be known, so
            // fixed values are returned. probeAudioFormat replaces the null MIME type with the
            // plain HD type.
            sampleRate = -2147483647;
            mimeType = null;
            channelCount = -1;
        }
        long durationUs;
        if (staticFields) {
            int clockRate;
            // Clock codes 0, 1 and 2 select 32000, 44100 and 48000 ticks per second. Code 3 is
            // rejected here, only after the rest of the header has been read.
            if (clockCode != 0) {
                if (clockCode != 1) {
                    if (clockCode != 2) {
                        throw ParseException.withCause("Unsupported reference clock code in DTS HD header: " + clockCode,
                                null);
                    }
                    clockRate = 48000;
                } else {
                    clockRate = 44100;
                }
            } else {
                clockRate = 32000;
            }
            long duration = frameDuration;
            long rate = clockRate;
            String tag = SystemProps.TAG;
            // Duration in microseconds, rounded down: 1024 ticks at 48000 per second give 1024 *
            // 1,000,000 / 48000 = 21333.
            durationUs = SystemProps.scaleDuration(duration, 1000000L, rate, RoundingMode.DOWN);
        } else {
            durationUs = -9223372036854775807L;
        }
        return new DtsStreamInfo(mimeType, channelCount, sampleRate, frameSize, durationUs);
    }

    /**
     * Reads a value that has a unary prefix of up to three 1-bits; each 1-bit moves to the next
     * width in widths. The values of each width are offset past every value the narrower widths
     * can hold. With widths {2, 4, 6, 8}, the prefix 1 then 0 selects width 4 and adds 1<<2,
     * giving 4 to 19.
     */
    public static int readVariableLength(FrameBitReader bits, int[] widths) {
        int index = 0;
        int prefixLength = 0;
        // At most three flags are read, so widths needs at least four entries. After three 1-bits,
        // no terminating 0 is read.
        for (int step = 0; step < 3 && bits.readFlag(); step++) {
            prefixLength++;
        }
        int offset = 0;
        for (; index < prefixLength; index++) {
            offset += 1 << widths[index];
        }
        return bits.readBits(widths[prefixLength]) + offset;
    }

    /**
     * Composes the account section of settings: a header, the account summary, and a link row
     * whose subtitle reflects premium and sync state. Optional unlock and recovery rows, sync
     * details, an optional row for the trakt argument and a delete row follow, with the account
     * card last. Rows are tagged through routeFocus with "link", "unlock", "recovery",
     * "new-recovery" and "delete", the same strings AccountDialogs switches on.
     */
    public static final void AccountSettingsSection(AccountState state, TraktState trakt, long nowMillis,
            SettingsRoute route, String focusKey, Lambda0 onTraktClick, Lambda0 onCardAction, Lambda1 onEvent,
            Composer composer, int changed) {
        boolean syncEnabled = state.syncEnabled;
        SyncLockState syncLock = state.syncLock;
        boolean waitingSetup = state.waitingSetup;
        composer.startRestartGroup(-1870620052);
        // Each argument has a 3-bit slot in dirty: state uses bits 1 to 3 and each later argument
        // sits three bits higher. A slot holds 4 when the composer reports the value changed and 2
        // when it matches the previous composition; the slots are ORed onto the caller's changed
        // word.
        int dirty = changed | (composer.changedInstance(state) ? 4 : 2) | (composer.changedInstance(trakt) ? 32 : 16)
                | (composer.changed(nowMillis) ? 256 : 128) | (composer.changed(route) ? 2048 : 1024)
                | (composer.changed(focusKey) ? 16384 : 8192) | (composer.changedInstance(onTraktClick) ? 131072 : 65536)
                | (composer.changedInstance(onCardAction) ? 1048576 : 524288)
                | (composer.changedInstance(onEvent) ? 8388608 : 4194304);
        // 0x492493 selects bit 0 and the low bit of each of the eight slots, and 4793490 is that
        // pattern with every slot reading 2. The body therefore runs unless every argument matched
        // and bit 0 is clear, in which case skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute((dirty & 0x492493) != 4793490, dirty & 1)) {
            SettingsComponents.screenHeader(ListFactory.listOfSingle(SettingsIcon.ACCOUNT),
                    ComposeOutlines.stringResource(R.string.settings_account_subtitle, composer), null, composer, 0, 4);
            // Every layout node follows the same sequence: build the measure policy, capture the
            // key hash and local map, materialize the modifier, then create or reuse the node and
            // write those four values in a fixed order. That call order must stay the same on
            // every composition so the stored groups line up.
            MeasurePolicy rowPolicy = RowLayout.rowPolicy(ComposeBridges.spacedBy(20.0F),
                    Alignments.rowTop, composer, 6);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier.Companion empty = Modifier.Companion;
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, empty);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 constructor = LayoutNodes.constructor;
            // inserting is true on first composition, when the node must be constructed. On later
            // passes the existing node is reused and only changed values are written to it.
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
            NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
            kotlin.jvm.functions.Function2 setLocalMap = NodeSetters.setLocalMap;
            NodeUpdater.set(setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            kotlin.jvm.functions.Function2 setKeyHash = NodeSetters.setKeyHash;
            NodeUpdater.set(setKeyHash, composer, keyHashValue);
            NodeUpdater.applyKeyHash(composer);
            kotlin.jvm.functions.Function2 setModifier = NodeSetters.setModifier;
            NodeUpdater.set(setModifier, composer, rowModifier);
            // Weight 1 lets the text column take the width of the row that the account card, added
            // after the column, does not use.
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(5.0F),
                    Alignments.columnStart, composer, 6);
            int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, weight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            NodeUpdater.set(setLocalMap, composer, columnLocalMap);
            ComposeHelpers.setKeyHash(columnKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, columnModifier);
            // Section labels take their text as the last argument; 0 in the first position passes
            // no change information.
            SettingsComponents.sectionLabel(0, composer, null,
                    ComposeOutlines.stringResource(R.string.settings_account_your_account, composer));
            // stateFlags is state's slot alone, reused by child calls that take state first.
            int stateFlags = dirty & 0xe;
            // dirty >> 18 moves onEvent's slot (bits 22 to 24) down to bits 4 to 6, the second
            // slot, matching accountSummary's argument order of state then onEvent.
            int summaryFlags = dirty >> 18 & 0x70 | stateFlags;
            // accountSummary is handed onEvent as its event sink; its change bits come from
            // summaryFlags.
            AccountSections.accountSummary(state, onEvent, composer, summaryFlags);
            Long lastSyncAt = state.lastSyncAt;
            String linkTitle = ComposeOutlines.stringResource(R.string.settings_account_activate_or_link, composer);
            Modifier linkModifier = Buttons.routeFocus(route, "link");
            IconImage linkIcon = Icons.linkIcon;
            boolean hasPremium = state.hasPremium;
            SyncLockState unlocked = SyncLockState.UNLOCKED;
            int groupKey;
            int stringId;
            String linkSubtitle;
            // Subtitle precedence: no premium, then setup pending, then unlocked sync with or
            // without a last-sync time, then locked sync with or without one. Each branch opens
            // its own replace group, so switching branches replaces the cached text instead of
            // reusing it.
            if (!hasPremium) {
                groupKey = 241192327;
                stringId = R.string.settings_account_use_premium;
                linkSubtitle = ComposeOutlines.groupedStringResource(composer, groupKey, stringId, composer, false);
            } else if (waitingSetup) {
                groupKey = 241195337;
                stringId = R.string.settings_account_waiting_setup;
                linkSubtitle = ComposeOutlines.groupedStringResource(composer, groupKey, stringId, composer, false);
            } else if (syncLock == unlocked && lastSyncAt != null) {
                composer.startReplaceGroup(241199618);
                // formatTime renders the last sync time with the shared clock format, which
                // follows use24Hour.
                linkSubtitle = ComposeOutlines.stringResource(R.string.settings_account_sync_on_e2e_last,
                        new Object[]{formatTime(lastSyncAt)}, composer);
                composer.endReplaceGroup();
            } else if (syncLock == unlocked) {
                groupKey = 241204071;
                stringId = R.string.settings_account_sync_on_e2e;
                linkSubtitle = ComposeOutlines.groupedStringResource(composer, groupKey, stringId, composer, false);
            } else if (lastSyncAt != null) {
                composer.startReplaceGroup(241207038);
                linkSubtitle = ComposeOutlines.stringResource(R.string.settings_account_sync_on_last,
                        new Object[]{formatTime(lastSyncAt)}, composer);
                composer.endReplaceGroup();
            } else {
                groupKey = 241210371;
                stringId = R.string.settings_account_sync_on;
                linkSubtitle = ComposeOutlines.groupedStringResource(composer, groupKey, stringId, composer, false);
            }
            // routeFlags is route's slot. It equals 2048 exactly when the composer reported route
            // changed, which is when every remembered row action must be rebuilt around the new
            // route.
            int routeFlags = dirty & 0x1c00;
            int routeChanged = routeFlags == 2048 ? 1 : 0;
            Object linkAction = composer.rememberedValue();
            Object emptySentinel = Composer.Companion.getEmpty();
            // The remembered action is reused on later compositions; only a changed route or the
            // first composition (the empty sentinel) creates a new one.
            if (routeChanged != 0 || linkAction == emptySentinel) {
                linkAction = new AccountRouteLambda(route, (byte) 0);
                composer.updateRememberedValue(linkAction);
            }
            SettingsComponents.settingsRow(linkTitle, (Lambda0) linkAction, linkModifier, linkSubtitle, null, null, false,
                    false, linkIcon, null, null, composer, 0, 0, 1776);
            // The unlock row shows only while setup is pending and sync is enabled. The else
            // branch still opens and closes an empty group so both branches take one group
            // position.
            if (waitingSetup && syncEnabled) {
                composer.startReplaceGroup(-1112254493);
                String unlockTitle = ComposeOutlines.stringResource(R.string.settings_account_unlock_sync, composer);
                Modifier unlockModifier = Buttons.routeFocus(route, "unlock");
                IconImage chevron = Icons.chevronIcon;
                String unlockSubtitle = ComposeOutlines.stringResource(R.string.settings_account_unlock_sync_sub, composer);
                int unlockChanged = routeFlags == 2048 ? 1 : 0;
                Object unlockAction = composer.rememberedValue();
                if (unlockChanged != 0 || unlockAction == emptySentinel) {
                    unlockAction = new AccountRouteLambda(route, (byte) 1);
                    composer.updateRememberedValue(unlockAction);
                }
                SettingsComponents.settingsRow(unlockTitle, (Lambda0) unlockAction, unlockModifier, unlockSubtitle, null,
                        null, false, false, chevron, null, null, composer, 0, 0, 1776);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1111951344);
                composer.endReplaceGroup();
            }
            // With sync unlocked, a pending recovery save shows the save row and otherwise the
            // new-recovery row; with sync locked, neither row shows.
            if (syncLock == unlocked && state.needsRecoverySave) {
                composer.startReplaceGroup(-1111845541);
                String recoveryTitle = ComposeOutlines.stringResource(R.string.settings_account_save_recovery, composer);
                Modifier recoveryModifier = Buttons.routeFocus(route, "recovery");
                IconImage chevron = Icons.chevronIcon;
                String recoverySubtitle = ComposeOutlines.stringResource(R.string.settings_account_save_recovery_sub, composer);
                int recoveryChanged = routeFlags == 2048 ? 1 : 0;
                Object recoveryAction = composer.rememberedValue();
                if (recoveryChanged != 0 || recoveryAction == emptySentinel) {
                    recoveryAction = new AccountRouteLambda(route, (byte) 2);
                    composer.updateRememberedValue(recoveryAction);
                }
                SettingsComponents.settingsRow(recoveryTitle, (Lambda0) recoveryAction, recoveryModifier, recoverySubtitle,
                        null, null, false, false, chevron, null, null, composer, 0, 0, 1776);
                composer.endReplaceGroup();
            } else if (syncLock == unlocked) {
                composer.startReplaceGroup(-1111460459);
                String newRecoveryTitle = ComposeOutlines.stringResource(R.string.settings_account_new_recovery, composer);
                Modifier newRecoveryModifier = Buttons.routeFocus(route, "new-recovery");
                IconImage chevron = Icons.chevronIcon;
                String newRecoverySubtitle = ComposeOutlines.stringResource(R.string.settings_account_new_recovery_sub, composer);
                int newRecoveryChanged = routeFlags == 2048 ? 1 : 0;
                Object newRecoveryAction = composer.rememberedValue();
                if (newRecoveryChanged != 0 || newRecoveryAction == emptySentinel) {
                    newRecoveryAction = new AccountRouteLambda(route, (byte) 3);
                    composer.updateRememberedValue(newRecoveryAction);
                }
                SettingsComponents.settingsRow(newRecoveryTitle, (Lambda0) newRecoveryAction, newRecoveryModifier,
                        newRecoverySubtitle, null, null, false, false, chevron, null, null, composer, 0, 0, 1776);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1111143856);
                composer.endReplaceGroup();
            }
            // zero is set on both paths so the delete row's rebuild test can use it after the
            // trakt branch.
            int zero;
            if (syncEnabled) {
                composer.startReplaceGroup(241252375);
                // The flag word follows syncDetails' argument order: state and onEvent come from
                // summaryFlags, dirty >> 3 moves route's slot into the third position, and dirty
                // << 3 moves nowMillis's slot into the fourth.
                AccountSections.syncDetails(state, onEvent, route, nowMillis, composer,
                        summaryFlags | dirty >> 3 & 0x380 | dirty << 3 & 0x1c00);
                zero = 0;
            } else {
                zero = 0;
                composer.startReplaceGroup(-1111075408);
            }
            composer.endReplaceGroup();
            // A null trakt argument renders nothing in this section, but still opens an empty
            // replace group.
            if (trakt == null) {
                composer.startReplaceGroup(-1111034179);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1111034178);
                SettingsComponents.sectionLabel(6, composer, null, "Trakt");
                TraktConnection connection = trakt.connection;
                // A connected account shows a "connected as" title with the username, and falls
                // back to the plain connected title when the username is null.
                boolean connected = connection instanceof TraktConnected;
                String traktTitle;
                if (connected) {
                    composer.startReplaceGroup(-2052410063);
                    String username = ((TraktConnected) connection).username;
                    if (username == null) {
                        composer.startReplaceGroup(-2052400175);
                        composer.endReplaceGroup();
                        traktTitle = null;
                    } else {
                        composer.startReplaceGroup(-2052400174);
                        traktTitle = ComposeOutlines.stringResource(R.string.settings_trakt_connected_as,
                                new Object[]{username}, composer);
                        composer.endReplaceGroup();
                    }
                    if (traktTitle == null) {
                        traktTitle = ComposeOutlines.groupedStringResource(composer, 1319269025,
                                R.string.settings_trakt_connected, composer, false);
                    } else {
                        composer.startReplaceGroup(1319266545);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                } else {
                    traktTitle = ComposeOutlines.groupedStringResource(composer, 1319270783,
                            R.string.settings_trakt_connect, composer, false);
                }
                // Initial focus goes to this row only when focusKey is "trakt", so the screen can
                // open with that row focused.
                Modifier traktModifier = Intrinsics.areEqual(focusKey, "trakt") ? FocusModifiers.initialFocus(empty) : empty;
                int subtitleKey;
                int subtitleId;
                if (connected) {
                    subtitleKey = 1319278085;
                    subtitleId = R.string.settings_trakt_connected_sub;
                } else {
                    subtitleKey = 1319279971;
                    subtitleId = R.string.settings_trakt_connect_sub;
                }
                // dirty >> 12 & 0x70 moves onTraktClick's slot (bits 16 to 18) into the second
                // slot, where settingsRow takes its click handler.
                SettingsComponents.settingsRow(traktTitle, onTraktClick, traktModifier,
                        ComposeOutlines.groupedStringResource(composer, subtitleKey, subtitleId, composer, false), null,
                        null, true, false, null, null, null, composer, dirty >> 12 & 0x70 | 0x180000, 0, 1968);
                zero = 0;
                composer.endReplaceGroup();
            }
            SettingsComponents.sectionLabel(0, composer, null,
                    ComposeOutlines.stringResource(R.string.settings_account_your_data, composer));
            String deleteTitle = ComposeOutlines.stringResource(R.string.settings_account_delete_mine, composer);
            Modifier deleteModifier = Buttons.routeFocus(route, "delete");
            int deleteChanged = routeFlags == 2048 ? 1 : zero;
            Object deleteAction = composer.rememberedValue();
            if (deleteChanged != 0 || deleteAction == emptySentinel) {
                deleteAction = new AccountRouteLambda(route, (byte) 4);
                composer.updateRememberedValue(deleteAction);
            }
            SettingsComponents.settingsRow(deleteTitle, (Lambda0) deleteAction, deleteModifier, null, null, null, true,
                    true, null, null, null, composer, 14155776, 0, 1848);
            // Closes the text column; the account card that follows is the outer row's second
            // child.
            composer.endNode();
            // dirty >> 15 moves onCardAction's slot into the second slot, and 0x180 sets both low
            // bits of the third slot, marking the fixed padding modifier as static.
            AccountCard(state, onCardAction, MediaUtils.paddingDefaults(empty, 0.0F, 22.0F, 0.0F, 0.0F, 13), composer,
                    stateFlags | 0x180 | dirty >> 15 & 0x70);
            composer.endNode();
        } else {
            // Skipping keeps the nodes emitted last time in place; nothing in the body runs.
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns a scope when this group can be recomposed alone. The block
        // stored there calls the function again with the same arguments and the original changed
        // word.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new AccountSettingsRestart(state, trakt, nowMillis, route, focusKey, onTraktClick,
                    onCardAction, onEvent, changed));
        }
    }

    /**
     * Peeks tag metadata through a filter chosen by the two flags: not strict uses strictFilter,
     * strict with lenient uses lenientFilter, and strict alone uses no filter. A missing result,
     * or one with no entries, is returned as null.
     */
    public static MetadataResult peekMetadata(InputSource input, boolean strict, boolean lenient) {
        CodecModuleFactory filter = !strict ? TagFilters.strictFilter : lenient ? TagFilters.lenientFilter : null;
        MetadataResult result = new TagPeeker((byte) 22).peek(input, filter, 0);
        if (result != null && result.entries.length != 0) {
            return result;
        }
        return null;
    }

    /**
     * Shows at most one dialog, chosen by the route's current value. "delete", "unlock",
     * "recovery", "link" and "new-recovery" each open their dialog, and any value starting with
     * "unlink:" opens the unlink dialog; any other value, or none, shows nothing.
     */
    public static final void AccountDialogs(AccountState state, long nowMillis, Lambda1 onEvent, SettingsRoute route,
            Lambda1 onLinkEvent, Composer composer, int changed) {
        composer.startRestartGroup(-626631021);
        // Five slots: state, nowMillis, onEvent, route and onLinkEvent.
        int dirty = changed | (composer.changedInstance(state) ? 4 : 2) | (composer.changed(nowMillis) ? 32 : 16)
                | (composer.changedInstance(onEvent) ? 256 : 128) | (composer.changed(route) ? 2048 : 1024)
                | (composer.changed(onLinkEvent) ? 16384 : 8192);
        boolean alwaysTrue = true;
        // Each matched route breaks out of this block, skipping the unlink check, so only one
        // dialog and one replace group are emitted.
        dispatch: {
            // 0x2493 with 9362 tests bit 0 and the low bit of each of the five slots; the body
            // runs unless all five matched.
            if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
                String current = route.current();
                Object emptySentinel = Composer.Companion.getEmpty();
                if (current != null) {
                    switch (current) {
                        case "delete":
                            {
                                composer.startReplaceGroup(-896980656);
                                // The delete effect captures state, onEvent and route, so it is
                                // rebuilt when state reports changed, onEvent's slot reads 256 or
                                // route's slot reads 2048.
                                boolean invalid = composer.changedInstance(state) | (dirty & 0x380) == 256
                                        | ((dirty & 0x1c00) != 2048 ? false : alwaysTrue);
                                Object deleteEffect = composer.rememberedValue();
                                if (invalid || deleteEffect == emptySentinel) {
                                    deleteEffect = new TripleLambda(state, onEvent, route, (byte) 0);
                                    composer.updateRememberedValue(deleteEffect);
                                }
                                // dirty >> 3 moves onEvent's slot (bits 7 to 9) into the second
                                // slot, because DeleteAccountDialog takes onEvent second.
                                DeleteAccountDialog(state, onEvent, (Lambda0) deleteEffect, composer,
                                        dirty & 0xe | dirty >> 3 & 0x70);
                                composer.endReplaceGroup();
                                break dispatch;
                            }
                        case "unlock":
                            {
                                composer.startReplaceGroup(-896972324);
                                boolean invalid = (dirty & 0x1c00) != 2048 ? false : alwaysTrue;
                                Object close = composer.rememberedValue();
                                if (invalid || close == emptySentinel) {
                                    // A bound reference to route's close method. It is rebuilt
                                    // only when route changes, since route is all it captures.
                                    close = new CloseReference(0, route, SettingsRoute.class, "close", "close()V", 0,
                                            (byte) 1);
                                    composer.updateRememberedValue(close);
                                }
                                Dialogs.unlockSyncDialog(state, onEvent, (Lambda0) (FunctionRefLambda) close, composer,
                                        dirty & 0xe | dirty >> 3 & 0x70);
                                composer.endReplaceGroup();
                                break dispatch;
                            }
                        case "recovery":
                            {
                                composer.startReplaceGroup(-896975831);
                                boolean invalid = (dirty & 0x380) == 256
                                        | ((dirty & 0x1c00) != 2048 ? false : alwaysTrue);
                                Object done = composer.rememberedValue();
                                if (invalid || done == emptySentinel) {
                                    done = new RecoveryDoneLambda(onEvent, route, (byte) 0);
                                    composer.updateRememberedValue(done);
                                }
                                RecoveryKeyDialog(state, onEvent, (Lambda0) done, composer,
                                        dirty & 0xe | dirty >> 3 & 0x70);
                                composer.endReplaceGroup();
                                break dispatch;
                            }
                        case "link":
                            {
                                composer.startReplaceGroup(-896983596);
                                boolean invalid = (dirty & 0x1c00) != 2048 ? false : alwaysTrue;
                                Object close = composer.rememberedValue();
                                if (invalid || close == emptySentinel) {
                                    close = new CloseReference(0, route, SettingsRoute.class, "close", "close()V", 0,
                                            (byte) 0);
                                    composer.updateRememberedValue(close);
                                }
                                // 0xe3fe passes the state, nowMillis, onEvent and onLinkEvent
                                // slots through in place and clears the fourth slot, which here
                                // belongs to route but in linkDialog belongs to the close action.
                                ListFactory.linkDialog(state, nowMillis, onEvent, (Lambda0) (FunctionRefLambda) close,
                                        onLinkEvent, composer, dirty & 0xe3fe);
                                composer.endReplaceGroup();
                                break dispatch;
                            }
                        case "new-recovery":
                            {
                                composer.startReplaceGroup(-896969972);
                                // The done callback captures onEvent and route, so a change in
                                // either one rebuilds it.
                                int invalid = ((dirty & 0x380) == 256 ? 1 : 0) | ((dirty & 0x1c00) == 2048 ? 1 : 0);
                                Object done = composer.rememberedValue();
                                if (invalid != 0 || done == emptySentinel) {
                                    done = new RecoveryDoneLambda(onEvent, route, (byte) 1);
                                    composer.updateRememberedValue(done);
                                }
                                Dialogs.newRecoveryDialog(state, onEvent, (Lambda0) done, composer,
                                        dirty & 0xe | dirty >> 3 & 0x70);
                                composer.endReplaceGroup();
                                break dispatch;
                            }
                        default:
                            break;
                    }
                }
                // Reached for every route not handled above, including null. The wrapping replace
                // group keeps the unlink dialog at a fixed group position.
                composer.startReplaceGroup(-896966574);
                String currentRoute = route.current();
                if (currentRoute != null && StringMatching.startsWith(currentRoute, "unlink:", false)) {
                    composer.startReplaceGroup(-896964900);
                    boolean invalid = (dirty & 0x1c00) != 2048 ? false : alwaysTrue;
                    Object close = composer.rememberedValue();
                    if (invalid || close == emptySentinel) {
                        close = new CloseReference(0, route, SettingsRoute.class, "close", "close()V", 0, (byte) 2);
                        composer.updateRememberedValue(close);
                    }
                    AccountSections.unlinkDialog(state, onEvent, (Lambda0) (FunctionRefLambda) close, composer,
                            dirty & 0xe | dirty >> 3 & 0x70);
                } else {
                    composer.startReplaceGroup(-2036068721);
                }
                composer.endReplaceGroup();
                composer.endReplaceGroup();
            } else {
                composer.skipToGroupEnd();
            }
        }
        // Registered on both paths, so a recomposition of this scope reruns the dispatch with the
        // same arguments.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new AccountDialogsRestart(state, nowMillis, onEvent, route, onLinkEvent, changed, (byte) 0));
        }
    }

    /**
     * Adds an element to a context. Adding to the empty context gives the element itself;
     * otherwise the context is folded together with the element.
     */
    public static CoroutineContextRef plusContext(CoroutineElement element, CoroutineContextRef context) {
        if (context == EmptyContext.INSTANCE) {
            return element;
        }
        return (CoroutineContextRef) context.foldWith(new NodeLambda((byte) 5), element);
    }

    /**
     * Composes the add-guide screen. The left column holds the logo, title, text, a sample address
     * field, two action buttons and a card per guide; the right column holds a QR code and a
     * pairing code, with a privacy footer along the bottom.
     */
    public static final void AddGuideScreen(AddGuideState state, long accentColor, Lambda0 onAddOnPhone,
            Lambda0 onType, Lambda0 onGuideClick, Modifier modifier, Composer composer, int changed) {
        kotlin.jvm.functions.Function2 setModifier = NodeSetters.setModifier;
        kotlin.jvm.functions.Function2 setKeyHash = NodeSetters.setKeyHash;
        kotlin.jvm.functions.Function2 setLocalMap = NodeSetters.setLocalMap;
        kotlin.jvm.functions.Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
        composer.startRestartGroup(1950700493);
        int dirty;
        // A slot is computed only when the caller left it at 0. A caller that already knows an
        // argument's status passes it in changed, and the composer is not asked.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(accentColor) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onAddOnPhone) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onType) ? 2048 : 1024;
        }
        // 0x30000 sets both low bits of the sixth slot, marking modifier as static.
        int flags = ((changed & 0x6000) == 0 ? dirty | (composer.changedInstance(onGuideClick) ? 16384 : 8192) : dirty)
                | 0x30000;
        Modifier usedModifier;
        // Mask 0x12493 covers bit 0 and the low bit of six slots; 74898 is all six reading
        // unchanged.
        if (composer.shouldExecute((flags & 0x12493) != 74898, flags & 1)) {
            Modifier screenModifier = MediaUtils.paddingSymmetric(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), 48.0F, 48.0F);
            Alignment.Vertical top = Alignments.rowTop;
            MeasurePolicy rowPolicy = RowLayout.rowPolicy(Arrangements.start, top, composer, 0);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, screenModifier);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 constructor = LayoutNodes.constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
            NodeUpdater.set(setLocalMap, composer, localMap);
            ComposeHelpers.setKeyHash(keyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, rowModifier);
            // The weighted column takes all the width the QR column does not use.
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(13.0F),
                    Alignments.columnStart, composer, 6);
            int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, weight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            NodeUpdater.set(setLocalMap, composer, columnLocalMap);
            ComposeHelpers.setKeyHash(columnKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, columnModifier);
            Logos.heroLogo(null, false, composer, 0, 3);
            String title = ComposeOutlines.stringResource(R.string.sg_add_title, composer);
            TextStyleSpec display = Typography.display;
            long displayColor = display.spanStyle.color;
            ColorChecks.requireSpecified(displayColor);
            // The display style is copied with only its color changed, to alpha 0.7 of the display
            // color; requireSpecified first checks that the color is set.
            TextComposables.text(title, TextStyleSpec.copy(display, 0L,
                    ComposeStringHelpers.withAlpha(0.7F, displayColor, displayColor & 0xff00000000L), null, 0, 0L, 0,
                    16777213), null, 0L, 0, null, composer, 0, 60);
            String body = ComposeOutlines.stringResource(R.string.sg_add_body, composer);
            TextStyle bodyStyle = Typography.body;
            Modifier.Companion empty = Modifier.Companion;
            TextComposables.text(body, bodyStyle, ComposeBridges.width(empty, 420.0F), Palette.textSecondary, 0, null, composer,
                    384, 48);
            TextComposables.text(ComposeOutlines.stringResource(R.string.sg_add_field, composer), Typography.caption, null,
                    Palette.textMuted, 0, null, composer, 0, 52);
            // The sample field is a fixed 430 by 36 box, clipped and bordered with the shared
            // rounded shape and padded 12 horizontally.
            Modifier fieldSize = ComposeBridges.height(ComposeBridges.width(empty, 430.0F), 36.0F);
            RoundedShape rounded = Shapes.rounded;
            Modifier fieldModifier = MediaUtils.paddingSymmetricDefaults(ComposeBridges.border(
                    ComposeBridges.background(ClipKt.clip(fieldSize, rounded), Dialogs.colorOf(268435455),
                            RectangleShapeKt.getRectangleShape()), 1.0F, Palette.outline, rounded), 12.0F, 0.0F, 2);
            MeasurePolicy boxPolicy = BoxLayout.boxPolicy(Alignments.boxCenterStart, false);
            int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, fieldModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, boxPolicy);
            NodeUpdater.set(setLocalMap, composer, boxLocalMap);
            ComposeHelpers.setKeyHash(boxKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, boxModifier);
            TextComposables.text("https://example.com/guide.xml.gz",
                    TextStyleSpec.copy(bodyStyle, 0L, 0L, null, 0, 0L, 0, 16777183), null, ColorTheme.accent, 1, null,
                    composer, 24576, 36);
            composer.endNode();
            MeasurePolicy buttonRowPolicy = RowLayout.rowPolicy(ComposeBridges.spacedBy(10.0F),
                    top, composer, 6);
            int buttonKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap buttonLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier buttonRowModifier = ComposedModifierKt.materializeModifier(composer, empty);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, buttonRowPolicy);
            NodeUpdater.set(setLocalMap, composer, buttonLocalMap);
            ComposeHelpers.setKeyHash(buttonKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, buttonRowModifier);
            String onPhoneLabel = ComposeOutlines.stringResource(R.string.sg_add_on_phone, composer);
            IconImage phoneIcon = Icons.phoneIcon;
            // flags >> 3 moves onAddOnPhone's slot into the second slot, its position in button;
            // 0x6000 marks the fifth argument, the literal true, as static.
            Buttons.button(onPhoneLabel, onAddOnPhone, FocusModifiers.initialFocus(empty), phoneIcon, true, 0.0F, composer,
                    flags >> 3 & 0x70 | 0x6000, 32);
            Buttons.button(ComposeOutlines.stringResource(R.string.sg_add_type, composer), onType, null, null, false, 0.0F,
                    composer, flags >> 6 & 0x70, 60);
            composer.endNode();
            TextComposables.text(ComposeOutlines.stringResource(R.string.sg_your_guides, composer), Typography.title,
                    MediaUtils.paddingDefaults(empty, 0.0F, 10.0F, 0.0F, 0.0F, 13), 0L, 0, null, composer, 384, 56);
            composer.startReplaceGroup(-1048288497);
            // One card per guide, all sharing onGuideClick; each card's content lambda captures
            // its own source and the accent color.
            for (GuideSource source : (List<GuideSource>) state.guides) {
                Modifier cardModifier = ComposeBridges.height(ComposeBridges.width(empty, 430.0F), 46.0F);
                RoundedShape cardShape = Shapes.rounded;
                long cardColor = Dialogs.colorOf(268435455);
                ComposableLambdaImpl content = ObjectUtils.composableLambda(-1188337409,
                        new GuideRowContent((byte) 0, accentColor, source), composer);
                // flags >> 12 & 0xe moves onGuideClick's slot into the first slot, where card
                // takes its click handler.
                Cards.card(onGuideClick, cardModifier, CardStyle.Fill, cardShape, cardColor, false, null, null, content,
                        composer, flags >> 12 & 0xe | 0x60061b0, 224);
            }
            composer.endReplaceGroup();
            composer.endNode();
            Modifier qrColumnModifier = MediaUtils.paddingDefaults(empty, 0.0F, 50.0F, 0.0F, 0.0F, 13);
            Alignment.Horizontal center = Alignments.columnCenter;
            MeasurePolicy qrPolicy = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(12.0F),
                    center, composer, 54);
            int qrKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap qrLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier qrModifier = ComposedModifierKt.materializeModifier(composer, qrColumnModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, qrPolicy);
            NodeUpdater.set(setLocalMap, composer, qrLocalMap);
            ComposeHelpers.setKeyHash(qrKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, qrModifier);
            QrCodes.qrCode("http://192.168.1.42:8080/guide", null, 160.0F, null, composer, 390, 10);
            TextComposables.text(ComposeOutlines.stringResource(R.string.sg_add_scan, composer), Typography.bodySmall, null,
                    ColorTheme.accent, 0, null, composer, 0, 52);
            TextComposables.text(ComposeOutlines.stringResource(R.string.sg_add_code, new Object[]{ListUtils.joinToString(
                    StringHelpers.chunked("482731", 3), " ", null, null, null, 62)}, composer), Typography.codeText, null,
                    0L, 0, null, composer, 0, 60);
            composer.endNode();
            composer.endNode();
            Modifier footerModifier = MediaUtils.paddingDefaults(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), 48.0F, 0.0F, 0.0F, 22.0F, 6);
            Alignment.Vertical bottom = Alignments.rowBottom;
            MeasurePolicy footerPolicy = RowLayout.rowPolicy(ComposeBridges.spacedBy(6.0F),
                    bottom, composer, 54);
            int footerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap footerLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier footerMaterialized = ComposedModifierKt.materializeModifier(composer, footerModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, footerPolicy);
            NodeUpdater.set(setLocalMap, composer, footerLocalMap);
            ComposeHelpers.setKeyHash(footerKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, footerMaterialized);
            ComposeResources.icon(Icons.chevronIcon, null, 12.0F, null, composer, 384, 10);
            TextComposables.text(ComposeOutlines.stringResource(R.string.sg_add_privacy, composer), Typography.caption, null,
                    Palette.textMuted, 0, null, composer, 0, 52);
            composer.endNode();
            usedModifier = empty;
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new AddGuideRestart(state, accentColor, onAddOnPhone, onType, onGuideClick, usedModifier,
                    changed));
        }
    }

    /**
     * Formats a start and end time through ds_time_range. In 12-hour mode the start loses its
     * day-period marker when both ends fall in the same half of the day; in 24-hour mode both ends
     * use the full format.
     */
    public static String formatTimeRange(long startMillis, long endMillis) {
        PlaybackParams formats = getDateFormats();
        String start;
        String end;
        // Both times are formatted under one lock, so the shared formatters are not used by
        // another thread between the two calls.
        synchronized (formats) {
            // the start drops its AM/PM marker when both ends share it
            start = (!use24Hour && Intrinsics.areEqual(((SimpleDateFormat) formats.markerFormat).format(new Date(startMillis)),
                    ((SimpleDateFormat) formats.markerFormat).format(new Date(endMillis)))
                    ? (SimpleDateFormat) formats.timeWithoutMarkerFormat : (SimpleDateFormat) formats.timeFormat)
                    .format(new Date(startMillis));
            // The end always keeps the full format. In an English locale, 10:00 and 11:30 in the
            // morning give "10:00" and "11:30 AM", while 11:00 AM to 1:00 PM keeps both markers.
            end = ((SimpleDateFormat) formats.timeFormat).format(new Date(endMillis));
        }
        return ResourceStrings.getFormattedString(R.string.ds_time_range, start, end);
    }

    /**
     * Composes the code entry form: title and lead text, a code field, a continue button with an
     * optional spinner, a hint that becomes an error message, and a QR panel when state carries a
     * URL. large switches the text to brighter colors and the QR code to a larger size.
     */
    public static final void OnboardingCodeForm(OnboardingCodeState state, Lambda1 onEvent, boolean large,
            Modifier fieldModifier, Modifier modifier, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(648291402);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onEvent) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(large) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(fieldModifier) ? 2048 : 1024;
        }
        // Bit 0x10 of defaults means modifier was omitted: its slot is forced to static (0x6000),
        // and the empty modifier replaces it when the body runs.
        int modifierDefault = defaults & 0x10;
        Modifier usedModifier;
        if (modifierDefault != 0) {
            dirty |= 0x6000;
            usedModifier = modifier;
        } else if ((changed & 0x6000) == 0) {
            usedModifier = modifier;
            dirty |= composer.changed(modifier) ? 16384 : 8192;
        } else {
            usedModifier = modifier;
        }
        // The skip test covers bit 0 and four slots (0x2493, 9362): state, onEvent, large and
        // fieldModifier.
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            Modifier.Companion empty = Modifier.Companion;
            if (modifierDefault != 0) {
                usedModifier = empty;
            }
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(10.0F),
                    Alignments.columnStart, composer, 6);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, usedModifier);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 constructor = LayoutNodes.constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            kotlin.jvm.functions.Function2 setLocalMap = NodeSetters.setLocalMap;
            NodeUpdater.set(setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            kotlin.jvm.functions.Function2 setKeyHash = NodeSetters.setKeyHash;
            NodeUpdater.set(setKeyHash, composer, keyHashValue);
            NodeUpdater.applyKeyHash(composer);
            kotlin.jvm.functions.Function2 setModifier = NodeSetters.setModifier;
            NodeUpdater.set(setModifier, composer, columnModifier);
            TextComposables.text(ComposeOutlines.stringResource(R.string.onboarding_code_title, composer), Typography.titleLarge,
                    null, large ? Palette.textPrimary : Palette.textSecondary, 0, null, composer, 0, 52);
            TextComposables.text(ComposeOutlines.stringResource(R.string.onboarding_code_lead, composer), Typography.body, null,
                    large ? Palette.textSecondary : Palette.textMuted, 0, null, composer, 0, 52);
            String code = state.code;
            CodeError error = state.error;
            int eventFlags = dirty & 0x70;
            // All three remembered handlers capture only onEvent, so they are rebuilt exactly when
            // onEvent's slot reads 32.
            int changeInvalid = eventFlags == 32 ? 1 : 0;
            Object onChange = composer.rememberedValue();
            Object emptySentinel = Composer.Companion.getEmpty();
            if (changeInvalid != 0 || onChange == emptySentinel) {
                onChange = new CodeChangeHandler(onEvent, (byte) 12);
                composer.updateRememberedValue(onChange);
            }
            Lambda1 changeHandler = (Lambda1) onChange;
            int submitInvalid = eventFlags == 32 ? 1 : 0;
            Object onSubmit = composer.rememberedValue();
            if (submitInvalid != 0 || onSubmit == emptySentinel) {
                onSubmit = new CodeActionLambda(onEvent, (byte) 24);
                composer.updateRememberedValue(onSubmit);
            }
            // The field gets 8 units of top padding on top of whatever fieldModifier the caller
            // passed, such as initial focus or a focus requester.
            CodeInputs.codeField(code, changeHandler, (Lambda0) onSubmit,
                    MediaUtils.paddingDefaults(fieldModifier, 0.0F, 8.0F, 0.0F, 0.0F, 13), 6, composer, 24576, 0);
            Modifier rowPadding = MediaUtils.paddingDefaults(empty, 0.0F, 4.0F, 0.0F, 0.0F, 13);
            MeasurePolicy rowPolicy = RowLayout.rowPolicy(ComposeBridges.spacedBy(12.0F),
                    Alignments.rowCenter, composer, 54);
            int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, rowPadding);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
            NodeUpdater.set(setLocalMap, composer, rowLocalMap);
            ComposeHelpers.setKeyHash(rowKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, rowModifier);
            String continueLabel = ComposeOutlines.stringResource(R.string.onboarding_continue, composer);
            int continueInvalid = eventFlags == 32 ? 1 : 0;
            Object onContinue = composer.rememberedValue();
            if (continueInvalid != 0 || onContinue == emptySentinel) {
                onContinue = new CodeActionLambda(onEvent, (byte) 25);
                composer.updateRememberedValue(onContinue);
            }
            // dirty << 6 moves large's slot (bits 7 to 9) to the fifth slot, where button takes
            // its emphasis flag.
            Buttons.button(continueLabel, (Lambda0) onContinue, null, null, large, 0.0F, composer, dirty << 6 & 0xe000, 44);
            // A spinner shows beside the button while loading; each branch uses its own replace
            // group.
            if (state.loading) {
                composer.startReplaceGroup(923426885);
                Spinner(null, 20.0F, 0L, composer, 48, 5);
            } else {
                composer.startReplaceGroup(-1438517454);
            }
            composer.endReplaceGroup();
            composer.endNode();
            int errorCase;
            if (error == null) {
                errorCase = -1;
            } else {
                // The switch map turns the error enum into cases 1 to 3. No error becomes -1 and
                // shows the neutral hint, and any other case fails as an invalid branch.
                errorCase = CodeErrorMappings.$SwitchMap$unnamed$CodeError[error.ordinal()];
            }
            String hint;
            if (errorCase != -1) {
                if (errorCase != 1) {
                    if (errorCase != 2) {
                        if (errorCase != 3) {
                            throw ComposeErrors.invalidBranch(composer, -140075265, false);
                        }
                        hint = ComposeOutlines.groupedStringResource(composer, -140067196,
                                R.string.onboarding_code_invalid, composer, false);
                    } else {
                        hint = ComposeOutlines.groupedStringResource(composer, -140070236,
                                R.string.onboarding_code_offline, composer, false);
                    }
                } else {
                    hint = ComposeOutlines.groupedStringResource(composer, -140073338,
                            R.string.onboarding_code_not_found, composer, false);
                }
            } else {
                hint = ComposeOutlines.groupedStringResource(composer, -140064863, R.string.onboarding_code_hint,
                        composer, false);
            }
            // Any error colors the hint with the accent color so it reads as a problem.
            TextComposables.text(hint, Typography.caption, null, error == null ? Palette.textMuted : ColorTheme.accent, 0,
                    null, composer, 0, 52);
            String qrUrl = state.qrUrl;
            // No QR URL means no panel, but both branches still open a replace group.
            if (qrUrl == null) {
                composer.startReplaceGroup(-46823635);
            } else {
                composer.startReplaceGroup(-46823634);
                // dirty >> 3 moves large's slot into the second slot, matching QrCodePanel's (url,
                // large) order. url comes from state and has no slot of its own.
                QrCodePanel(qrUrl, large, composer, dirty >> 3 & 0x70);
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new CodeRestart(state, onEvent, large, fieldModifier, usedModifier, changed, defaults));
        }
    }

    /**
     * Reads a block made of a 1-byte tag, a 24-bit length and fixed 18-byte points, each an 8-byte
     * sample number, an 8-byte offset and 2 skipped bytes. A sample number of -1 ends the table
     * early, and the reader always ends at the block's end.
     */
    public static SeekTable parseSeekTable(ByteReader reader) {
        reader.skipBytes(1);
        int length = reader.readUnsignedInt24();
        long end = (long) reader.position + length;
        // The point count is the length divided by 18, so 54 bytes give 3 points; any remainder is
        // left to the final skip.
        int pointCount = length / 18;
        long[] sampleNumbers = new long[pointCount];
        long[] offsets = new long[pointCount];
        for (int point = 0; point < pointCount; point++) {
            long sampleNumber = reader.readLong();
            if (sampleNumber == -1L) {
                // The arrays are cut to the points read so far; the rest of the block is not
                // parsed.
                sampleNumbers = Arrays.copyOf(sampleNumbers, point);
                offsets = Arrays.copyOf(offsets, point);
                break;
            }
            sampleNumbers[point] = sampleNumber;
            offsets[point] = reader.readLong();
            reader.skipBytes(2);
        }
        // end was computed before any point was read, so this skips whatever is left: the points
        // after -1, the remainder of the length, or nothing.
        reader.skipBytes((int) (end - reader.position));
        return new SeekTable(sampleNumbers, offsets, (byte) 17);
    }

    /**
     * Composes the right-hand optional panel of the split onboarding layout: a 1-unit divider,
     * then a padded surface holding an optional-step label and the code form, with focusRequester
     * attached to its field.
     */
    public static final void OptionalCodePanel(OnboardingCodeState state, Lambda1 onEvent,
            FocusRequesterHandle focusRequester, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-1223785521);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onEvent) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(focusRequester) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        }
        // 0x493 with 1170 checks bit 0 and four slots: state, onEvent, focusRequester and
        // modifier.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            MeasurePolicy rowPolicy = RowLayout.rowPolicy(Arrangements.start, Alignments.rowTop, composer, 0);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 constructor = LayoutNodes.constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
            NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
            kotlin.jvm.functions.Function2 setLocalMap = NodeSetters.setLocalMap;
            NodeUpdater.set(setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            kotlin.jvm.functions.Function2 setKeyHash = NodeSetters.setKeyHash;
            NodeUpdater.set(setKeyHash, composer, keyHashValue);
            NodeUpdater.applyKeyHash(composer);
            kotlin.jvm.functions.Function2 setModifier = NodeSetters.setModifier;
            NodeUpdater.set(setModifier, composer, rowModifier);
            Modifier.Companion empty = Modifier.Companion;
            // The divider is 1 unit wide and fills the row's height, painted in the divider color.
            Modifier dividerSize = ComposeBridges.width(empty, 1.0F).then(SizeKt.fillMaxHeight(Modifier.Companion, 1.0F));
            long dividerColor = Palette.divider;
            ShapeSpec rectangle = RectangleShapeKt.getRectangleShape();
            BoxLayout.box(ComposeBridges.background(dividerSize, dividerColor, rectangle), composer, 0);
            Modifier panelModifier = MediaUtils.paddingDefaults(
                    ComposeBridges.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), Palette.surface, rectangle), 36.0F, 0.0F, 48.0F, 0.0F, 10);
            MeasurePolicy boxPolicy = BoxLayout.boxPolicy(Alignments.boxCenterStart, false);
            int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, panelModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, boxPolicy);
            NodeUpdater.set(setLocalMap, composer, boxLocalMap);
            ComposeHelpers.setKeyHash(boxKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, boxModifier);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(10.0F),
                    Alignments.columnStart, composer, 6);
            int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, empty);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            NodeUpdater.set(setLocalMap, composer, columnLocalMap);
            ComposeHelpers.setKeyHash(columnKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, columnModifier);
            TextComposables.text(ComposeOutlines.stringResource(R.string.onboarding_optional, composer), Typography.overline, null,
                    Palette.textMuted, 0, null, composer, 0, 52);
            // defaults 16 makes the form use its empty default modifier. 0x180 marks large, the
            // literal false, as static, while the state and onEvent slots pass through in place.
            OnboardingCodeForm(state, onEvent, false, FocusRequesterModifierKt.focusRequester(empty, focusRequester), null, composer,
                    dirty & 0xe | 0x180 | dirty & 0x70, 16);
            // Closes the column, box and row opened above in one call.
            ComposeHelpers.endNodes(composer, true, true, true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new OptionalCodeRestart(state, onEvent, focusRequester, modifier, changed));
        }
    }

    /**
     * Splits minutes into localized hour and minute strings: 45 gives the minutes form with 45,
     * 120 the hours-only form with 2, and 135 the combined form with 2 and 15.
     */
    public static String formatRuntime(int minutes) {
        if (minutes < 60) {
            return ResourceStrings.getFormattedString(R.string.ds_runtime_min, minutes);
        }
        int remainder = minutes % 60;
        if (remainder == 0) {
            return ResourceStrings.getFormattedString(R.string.ds_runtime_hr, minutes / 60);
        }
        return ResourceStrings.getFormattedString(R.string.ds_runtime_hr_min, minutes / 60, remainder);
    }

    /**
     * Returns a job that has already completed without error, for callers that need a finished
     * handle.
     */
    public static JobHandle createDefaultSheet() {
        JobHandle job = new JobHandle(true);
        job.complete(null);
        return job;
    }

    /**
     * Trims list in two passes. Entries after index to are removed only when filter accepts them;
     * entries from index from up to but not including to are removed unconditionally. The entry at
     * to is never examined.
     */
    public static void removeIfInRange(List list, ItemFilter filter, int from, int to) {
        // Walking downward keeps the remaining lower indices valid while entries above them are
        // removed.
        for (int index = list.size() - 1; index > to; index--) {
            if (filter.apply(list.get(index))) {
                list.remove(index);
            }
        }
        // Example: six entries with from 1 and to 3. The first pass checks indices 5 and 4; this
        // pass removes 2 and then 1, leaving the original entries 0 and 3.
        for (int index = to - 1; index >= from; index--) {
            list.remove(index);
        }
    }

    /**
     * Draws nothing itself; it animates the visibility of empty content with 400 ms fade-in and
     * fade-out tweens.
     */
    public static final void FadeInOut(int changed, Composer composer, Modifier modifier, boolean visible) {
        composer.startRestartGroup(-1822834002);
        int dirty = (composer.changed(visible) ? 4 : 2) | changed | (composer.changed(modifier) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            VisibilityAnimations.animatedVisibility(visible, modifier,
                    Transitions.fadeIn(Effects.tween(400, 4, null), 2), Transitions.fadeOut(Effects.tween(400, 6, null), 2),
                    null, VisibilityAnimations.emptyContent, composer, dirty & 0xe | 0x30d80 | dirty & 0x70, 16);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new FadeRestart(changed, modifier, visible));
        }
    }

    /**
     * Minutes are truncated toward zero, so a start 90 seconds away reads as starting in 1 minute,
     * while 59 seconds away or any past start reads as on now.
     */
    public static String formatStartsIn(long nowMillis, long startMillis) {
        int minutes = (int) ((startMillis - nowMillis) / 60000L);
        if (minutes <= 0) {
            return ResourceStrings.getString2(R.string.ds_on_now);
        }
        return ResourceStrings.getFormattedString(R.string.ds_starts_in, formatRuntime(minutes));
    }

    /**
     * Shows the delete-account dialog and launches an effect keyed on the unit value, so the
     * effect starts when the dialog enters composition and is not restarted by recomposition.
     */
    public static final void DeleteAccountDialog(AccountState state, Lambda1 onEvent, Lambda0 onClose,
            Composer composer, int changed) {
        composer.startRestartGroup(2016467767);
        int withState = changed | (composer.changedInstance(state) ? 4 : 2);
        int dirty = ((changed & 0x30) == 0 ? withState | (composer.changedInstance(onEvent) ? 32 : 16) : withState)
                | (composer.changedInstance(onClose) ? 256 : 128);
        boolean alwaysTrue = true;
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // The effect captures state and onEvent. It is rebuilt when state reports changed or
            // onEvent's slot reads 32.
            boolean invalid = composer.changedInstance(state) | ((dirty & 0x70) != 32 ? false : alwaysTrue);
            Object effect = composer.rememberedValue();
            if (invalid || effect == Composer.Companion.getEmpty()) {
                effect = new DeleteEffect(state, onEvent, null, (byte) 0);
                composer.updateRememberedValue(effect);
            }
            // A rebuilt effect object does not restart a running effect; only a change of the unit
            // key would, and that key never changes.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, (Lambda2) effect, composer, 0);
            // dirty >> 3 & 0x70 moves onClose's slot into the dialog's second slot, and 0x30000
            // marks the content lambda static.
            Buttons.dialog(ComposeOutlines.stringResource(R.string.settings_delete_title, composer), onClose,
                    ListFactory.listOfSingle(SettingsIcon.ACCOUNT), null, 0.0F,
                    ObjectUtils.composableLambda(-1913970277, new AccountDialogContent(state, onClose, onEvent), composer),
                    composer, dirty >> 3 & 0x70 | 0x30000, 24);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new AccountDialogRestart(state, onEvent, onClose, changed, (byte) 0));
        }
    }

    /**
     * Picks a local IPv4 address from all networks, preferring ethernet over Wi-Fi. VPN networks
     * and networks with neither transport are skipped; a null manager or no usable address gives
     * null.
     */
    public static LocalAddress findLocalIpv4(ConnectivityManager manager) {
        if (manager != null) {
            Network[] allNetworks = manager.getAllNetworks();
            ArrayList candidates = new ArrayList<>();
            for (Network network : allNetworks) {
                NetworkCapabilities networkCapabilities = manager.getNetworkCapabilities(network);
                ValuePair candidate;
                probe: {
                    // In NetworkCapabilities, transport 4 is VPN, 3 is ethernet and 1 is Wi-Fi;
                    // networks without capabilities are skipped too.
                    if (networkCapabilities != null && !networkCapabilities.hasTransport(4)) {
                        // ethernet is preferred over wifi
                        int priority;
                        if (networkCapabilities.hasTransport(3)) {
                            priority = 0;
                        } else {
                            priority = 1;
                            if (!networkCapabilities.hasTransport(1)) {
                                candidate = null;
                                break probe;
                            }
                        }
                        LinkProperties linkProperties = manager.getLinkProperties(network);
                        if (linkProperties != null) {
                            Iterable linkAddresses = linkProperties.getLinkAddresses();
                            if (linkAddresses != null) {
                                Iterator iterator = linkAddresses.iterator();
                                Object found;
                                LinkAddress address;
                                // Takes the first link address that is IPv4 and not loopback. A
                                // network with only IPv6 or loopback addresses contributes no
                                // candidate.
                                do {
                                    if (!iterator.hasNext()) {
                                        found = null;
                                        break;
                                    }
                                    found = iterator.next();
                                    address = (LinkAddress) found;
                                } while (!(address.getAddress() instanceof Inet4Address)
                                        || address.getAddress().isLoopbackAddress());
                                LinkAddress ipv4Address = (LinkAddress) found;
                                if (ipv4Address != null) {
                                    Integer priorityValue = priority;
                                    LocalAddress localAddress = new LocalAddress(
                                            Objects.requireNonNull(ipv4Address.getAddress()), ipv4Address.getPrefixLength());
                                    candidate = new ValuePair(priorityValue, localAddress);
                                } else {
                                    candidate = null;
                                }
                            } else {
                                candidate = null;
                            }
                        } else {
                            candidate = null;
                        }
                    } else {
                        candidate = null;
                    }
                }
                // Candidates are collected first so all networks can be compared before one is
                // chosen.
                if (candidate != null) {
                    candidates.add(candidate);
                }
            }
            Iterator iterator = candidates.iterator();
            Object best;
            if (!iterator.hasNext()) {
                best = null;
            } else {
                best = iterator.next();
                if (iterator.hasNext()) {
                    // Keeps the lowest priority value seen. The strict comparison means that among
                    // equal priorities the earliest network in getAllNetworks order wins.
                    int bestPriority = ((Number) ((ValuePair) best).first).intValue();
                    do {
                        Object next = iterator.next();
                        int nextPriority = ((Number) ((ValuePair) next).first).intValue();
                        if (bestPriority > nextPriority) {
                            best = next;
                            bestPriority = nextPriority;
                        }
                    } while (iterator.hasNext());
                }
            }
            ValuePair bestPair = (ValuePair) best;
            if (bestPair != null) {
                return (LocalAddress) bestPair.second;
            }
        }
        return null;
    }

    /**
     * Composes a card-shaped tile with an icon slot, title, subtitle and optional progress.
     * defaults bit 0x10 leaves progress null and bit 0x20 supplies an empty icon.
     */
    public static final void HomeTile(String title, String subtitle, Lambda0 onClick, Modifier modifier, Float progress,
            Lambda3 icon, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(821832183);
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(subtitle) ? 32 : 16)
                | (composer.changedInstance(onClick) ? 256 : 128) | (composer.changed(modifier) ? 2048 : 1024);
        // Defaulted arguments get a static slot instead of a composer check, since their value is
        // fixed inside the body.
        int progressDefault = defaults & 0x10;
        int flags;
        Float usedProgress;
        if (progressDefault != 0) {
            flags = dirty | 0x6000;
            usedProgress = progress;
        } else {
            usedProgress = progress;
            flags = dirty | (composer.changed(progress) ? 16384 : 8192);
        }
        int iconDefault = defaults & 0x20;
        Lambda3 usedIcon;
        if (iconDefault != 0) {
            flags |= 0x30000;
            usedIcon = icon;
        } else if ((changed & 0x30000) == 0) {
            usedIcon = icon;
            flags |= composer.changedInstance(icon) ? 131072 : 65536;
        } else {
            usedIcon = icon;
        }
        if (composer.shouldExecute((0x12493 & flags) != 74898, flags & 1)) {
            if (progressDefault != 0) {
                usedProgress = null;
            }
            if (iconDefault != 0) {
                usedIcon = DefaultTile.EMPTY;
            }
            Modifier cardModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
            RoundedShape shape = Shapes.rounded;
            long color = Dialogs.colorOf(318767103);
            ComposableLambdaImpl content = ObjectUtils.composableLambda(222488216,
                    new TileContent(usedIcon, title, subtitle, usedProgress), composer);
            // flags >> 6 moves onClick's slot into the first slot, where card takes its click
            // handler.
            Cards.card(onClick, cardModifier, CardStyle.Fill, shape, color, false, null, null, content, composer,
                    flags >> 6 & 0xe | 0x6006180, 224);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TileRestart(title, subtitle, onClick, modifier, usedProgress, usedIcon, changed,
                    defaults));
        }
    }

    /**
     * Copies a collection into a new array and copes with a collection whose size changes during
     * iteration: the array grows if more elements arrive and is trimmed if fewer do. An empty
     * collection returns the shared EMPTY_ARRAY.
     */
    public static final Object[] toObjectArray(Collection collection) {
        int size = collection.size();
        // The size is only a starting estimate; the iterator decides how many elements are copied.
        Object[] empty = AppUtils2.EMPTY_ARRAY;
        if (size == 0) {
            return empty;
        }
        Iterator iterator = collection.iterator();
        if (!iterator.hasNext()) {
            return empty;
        }
        Object[] result = new Object[size];
        int index = 0;
        while (true) {
            int next = index + 1;
            result[index] = iterator.next();
            if (next >= result.length) {
                if (!iterator.hasNext()) {
                    return result;
                }
                // Growth is by about half: with 4 slots filled the new length is (4 * 3 + 1) >>> 1
                // = 6.
                int grown = next * 3 + 1 >>> 1;
                // If the computed length stops increasing, the length is capped at 2147483645, and
                // once that cap is reached an OutOfMemoryError reports that no larger array is
                // possible.
                if (grown <= next) {
                    grown = 2147483645;
                    if (next >= 2147483645) {
                        throw new OutOfMemoryError();
                    }
                }
                result = Arrays.copyOf(result, grown);
            } else if (!iterator.hasNext()) {
                // Iteration ended early, so the result is trimmed to the elements actually
                // written.
                return Arrays.copyOf(result, next);
            }
            index = next;
        }
    }

    /**
     * Composes the home screen as a lazy column driven by state, with an optional header built
     * from header and its two actions. The selected hero is kept in remembered state by id, and
     * the list content lambda is rebuilt whenever any value it captures changes.
     */
    public static final void HomeScreen(HomeUiState state, Lambda2 onEvent, Lambda1 onSelect, Modifier modifier,
            Set selectedIds, Lambda3 onHeroClick, Lambda1 onHeroFocus, Lambda1 onItemAction, Lambda1 onTileClick,
            HeaderSpec header, Lambda0 onHeaderAction, Lambda0 onHeaderSecondary, Composer composer, int changed,
            int defaults) {
        List heroes = state.heroes;
        composer.startRestartGroup(1164127473);
        int dirtyBase = changed | (composer.changedInstance(state) ? 4 : 2) | (composer.changedInstance(onEvent) ? 32 : 16)
                | (composer.changedInstance(onSelect) ? 256 : 128);
        int selectedDefault = defaults & 0x10;
        // An omitted selectedIds gets a static slot (0x6000); modifier's slot is always static
        // here (0xc00).
        int withSelected = selectedDefault != 0 ? dirtyBase | 0x6c00
                : dirtyBase | 0xc00 | (composer.changed(selectedIds) ? 16384 : 8192);
        int heroClickBits;
        Lambda3 usedHeroClick;
        if ((defaults & 0x20) == 0) {
            usedHeroClick = onHeroClick;
            if (composer.changedInstance(onHeroClick)) {
                heroClickBits = 131072;
            } else {
                heroClickBits = 65536;
            }
        } else {
            usedHeroClick = onHeroClick;
            heroClickBits = 65536;
        }
        Lambda1 usedHeroFocus = onHeroFocus;
        int withHeroFocus = withSelected | heroClickBits
                | ((defaults & 0x40) == 0 && composer.changedInstance(onHeroFocus) ? 1048576 : 524288);
        int itemActionBits;
        Lambda1 usedItemAction;
        if ((defaults & 0x80) == 0) {
            usedItemAction = onItemAction;
            if (composer.changedInstance(onItemAction)) {
                itemActionBits = 8388608;
            } else {
                itemActionBits = 4194304;
            }
        } else {
            usedItemAction = onItemAction;
            itemActionBits = 4194304;
        }
        int withItemAction = withHeroFocus | itemActionBits;
        int tileClickDefault = defaults & 0x100;
        int withTileClick;
        if (tileClickDefault != 0) {
            withTileClick = withItemAction | 0x6000000;
        } else {
            withTileClick = withItemAction | (composer.changedInstance(onTileClick) ? 67108864 : 33554432);
        }
        int headerDefault = defaults & 0x200;
        int dirty;
        HeaderSpec usedHeader;
        if (headerDefault != 0) {
            dirty = withTileClick | 0x30000000;
            usedHeader = header;
        } else {
            usedHeader = header;
            dirty = withTileClick | (composer.changedInstance(header) ? 536870912 : 268435456);
        }
        int headerActionDefault = defaults & 0x400;
        int headerActionBits;
        if (headerActionDefault != 0) {
            // The two header actions do not fit in the first word, so their slots live in dirty1,
            // starting again at bit 1.
            headerActionBits = 6;
        } else if (composer.changedInstance(onHeaderAction)) {
            headerActionBits = 4;
        } else {
            headerActionBits = 2;
        }
        int headerSecondaryDefault = defaults & 0x800;
        int dirty1;
        if (headerSecondaryDefault != 0) {
            dirty1 = headerActionBits | 0x30;
        } else {
            dirty1 = headerActionBits | (composer.changedInstance(onHeaderSecondary) ? 32 : 16);
        }
        Set usedSelectedIds;
        Modifier usedModifier;
        Lambda1 usedTileClick;
        Lambda0 usedHeaderAction;
        Lambda0 usedHeaderSecondary;
        // Skipping requires both words to read unchanged: ten slots in dirty (0x12492493,
        // 306783378) and two in dirty1 (0x13, 18).
        if (composer.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 0x13) != 18, dirty & 1)) {
            composer.startDefaults();
            Object emptySentinel = Composer.Companion.getEmpty();
            // When changed has bit 0 set and the composer is not skipping, the defaults block is
            // passed over and the arguments are used as given. The slots of defaulted lambdas are
            // cleared because they no longer describe a value from the caller.
            if ((changed & 1) != 0 && !composer.getSkipping()) {
                composer.skipToGroupEnd();
                if ((defaults & 0x20) != 0) {
                    dirty &= ~0x70000;
                }
                if ((defaults & 0x40) != 0) {
                    dirty &= ~0x380000;
                }
                if ((defaults & 0x80) != 0) {
                    dirty &= 0xfe3fffff;
                }
                usedModifier = modifier;
                usedTileClick = onTileClick;
                usedHeaderAction = onHeaderAction;
                usedHeaderSecondary = onHeaderSecondary;
                usedSelectedIds = selectedIds;
            } else {
                // The defaults are an empty selection, hero handlers that forward to onEvent,
                // no-op tile and header actions, and the empty modifier. Handlers built from
                // onEvent are rebuilt when onEvent's slot reads 32; the no-op ones are created
                // once.
                usedSelectedIds = selectedDefault != 0 ? EmptySet.instance : selectedIds;
                if ((defaults & 0x20) != 0) {
                    int invalid = (dirty & 0x70) == 32 ? 1 : 0;
                    Object remembered = composer.rememberedValue();
                    if (invalid != 0 || remembered == emptySentinel) {
                        remembered = new HeroClickHandler(onEvent, (byte) 0);
                        composer.updateRememberedValue(remembered);
                    }
                    usedHeroClick = (Lambda3) remembered;
                    // A cleared slot reads as uncertain, so the content check below asks the
                    // composer about this handler instead of trusting a caller bit.
                    dirty &= ~0x70000;
                }
                if ((defaults & 0x40) != 0) {
                    int invalid = (dirty & 0x70) == 32 ? 1 : 0;
                    Object remembered = composer.rememberedValue();
                    if (invalid != 0 || remembered == emptySentinel) {
                        remembered = new HeroActionHandler(onEvent, (byte) 1);
                        composer.updateRememberedValue(remembered);
                    }
                    usedHeroFocus = (Lambda1) remembered;
                    dirty &= ~0x380000;
                }
                if ((defaults & 0x80) != 0) {
                    int invalid = (dirty & 0x70) == 32 ? 1 : 0;
                    Object remembered = composer.rememberedValue();
                    if (invalid != 0 || remembered == emptySentinel) {
                        remembered = new HeroActionHandler(onEvent, (byte) 2);
                        composer.updateRememberedValue(remembered);
                    }
                    usedItemAction = (Lambda1) remembered;
                    dirty &= 0xfe3fffff;
                }
                if (tileClickDefault != 0) {
                    Object remembered = composer.rememberedValue();
                    if (remembered == emptySentinel) {
                        remembered = new NoOpConsumer((byte) 4);
                        composer.updateRememberedValue(remembered);
                    }
                    usedTileClick = (Lambda1) remembered;
                } else {
                    usedTileClick = onTileClick;
                }
                if (headerDefault != 0) {
                    usedHeader = null;
                }
                if (headerActionDefault != 0) {
                    Object remembered = composer.rememberedValue();
                    if (remembered == emptySentinel) {
                        remembered = new NoOpAction((byte) 5);
                        composer.updateRememberedValue(remembered);
                    }
                    usedHeaderAction = (Lambda0) remembered;
                } else {
                    usedHeaderAction = onHeaderAction;
                }
                usedModifier = Modifier.Companion;
                if (headerSecondaryDefault != 0) {
                    Object remembered = composer.rememberedValue();
                    if (remembered == emptySentinel) {
                        remembered = new NoOpAction((byte) 6);
                        composer.updateRememberedValue(remembered);
                    }
                    usedHeaderSecondary = (Lambda0) remembered;
                } else {
                    usedHeaderSecondary = onHeaderSecondary;
                }
            }
            composer.endDefaults();
            // The selected hero id starts as null, so the first hero is shown until an id is
            // stored.
            Object selectedHeroHolder = composer.rememberedValue();
            if (selectedHeroHolder == emptySentinel) {
                selectedHeroHolder = States.mutableStateOf(null);
                composer.updateRememberedValue(selectedHeroHolder);
            }
            MutableState selectedHeroId = (MutableState) selectedHeroHolder;
            Iterator iterator = heroes.iterator();
            Object candidate;
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (!Intrinsics.areEqual(((Hero) candidate).id, (String) selectedHeroId.getValue()));
            Hero selectedHero = (Hero) candidate;
            // A stored id that no longer matches any hero also falls back to the first hero.
            Hero hero = selectedHero == null ? (Hero) ListUtils.first(heroes) : selectedHero;
            boolean stateChanged = composer.changedInstance(state);
            Object provider = composer.rememberedValue();
            if (stateChanged || provider == emptySentinel) {
                provider = new HeroListProvider(state, (byte) 26);
                composer.updateRememberedValue(provider);
            }
            // The provider captures state and is recreated when state changes; the derived value
            // is built from that provider.
            DerivedState derived = Buttons.rememberDerived((Lambda0) provider, composer);
            Object focusHolder = composer.rememberedValue();
            // The focus requester is created once and handed to both the header content and the
            // list content.
            FocusRequesterHandle focusRequester = (FocusRequesterHandle) (focusHolder == emptySentinel
                    ? ComposeHelpers.rememberFocusRequester(composer) : focusHolder);
            ComposableLambdaImpl headerContent;
            // A null header contributes no content, but an empty replace group keeps group
            // positions aligned.
            if (usedHeader == null) {
                composer.startReplaceGroup(-1337537808);
                composer.endReplaceGroup();
                headerContent = null;
            } else {
                composer.startReplaceGroup(-1337537807);
                HomeHeaderContent headerLambda = new HomeHeaderContent(usedHeader, usedHeaderAction, usedHeaderSecondary,
                        derived, focusRequester);
                headerContent = ObjectUtils.composableLambda(-378322479, headerLambda, composer);
                composer.endReplaceGroup();
            }
            ListState listState = ListStates.rememberListState(0, 3, composer);
            Object scopeHolder = composer.rememberedValue();
            if (scopeHolder == emptySentinel) {
                scopeHolder = Effects.rememberCoroutineScope(composer);
                composer.updateRememberedValue(scopeHolder);
            }
            ScopeHandle coroutineScope = (ScopeHandle) scopeHolder;
            Lambda1 focusCallback = (Lambda1) composer.consume(FocusModifiers.LocalFocusCallback);
            boolean scrollInvalid = composer.changed(listState) | composer.changed(focusCallback);
            Object scrollEffect = composer.rememberedValue();
            if (scrollInvalid || scrollEffect == emptySentinel) {
                scrollEffect = new ScrollEffect(focusCallback, listState, null, (byte) 1);
                composer.updateRememberedValue(scrollEffect);
            }
            // Keyed on listState, so the scroll effect restarts when the list state changes; the
            // effect object is rebuilt when either listState or the focus callback reports
            // changed.
            EffectsKt.LaunchedEffect(listState, (Lambda2) scrollEffect, composer, 0);
            Modifier listModifier = FocusProperties.withFocus(usedModifier.then(SizeKt.fillMaxSize(Modifier.Companion, 1.0F)),
                    FocusRequesterHandle.DEFAULT);
            PaddingSpec contentPadding = MediaUtils.contentPadding(0.0F, 32.0F, 7);
            Arrangement.HorizontalOrVertical spacing = ComposeBridges.spacedBy(18.0F);
            // Rebuilds the list content when any captured value changed. For a lambda argument, a
            // slot reading changed invalidates directly, and the composer is asked only when the
            // slot reads neither same, changed nor static. For onHeroFocus, a cleared slot XOR
            // 0x180000 gives 1572864, which exceeds 1048576 and so triggers the composer check.
            boolean contentInvalid = composer.changedInstance(hero) | composer.changed(headerContent)
                    | composer.changedInstance(state) | composer.changedInstance(coroutineScope)
                    | composer.changed(listState) | (dirty & 0x70) == 32 | composer.changed(derived)
                    | ((0x380000 & dirty ^ 0x180000) > 1048576 && composer.changed(usedHeroFocus)
                    || (dirty & 0x180000) == 1048576)
                    | ((0x1c00000 & dirty ^ 0xc00000) > 8388608 && composer.changed(usedItemAction)
                    || (dirty & 0xc00000) == 8388608)
                    | (0xe000000 & dirty) == 67108864
                    | ((0x70000 & dirty ^ 0x30000) > 131072 && composer.changed(usedHeroClick)
                    || (dirty & 0x30000) == 131072)
                    | (dirty & 0x380) == 256 | (dirty & 0xe000) == 16384;
            Object remembered = composer.rememberedValue();
            Object listContent;
            if (!contentInvalid && remembered != emptySentinel) {
                listContent = remembered;
            } else {
                listContent = new HomeListContent(hero, headerContent, state, coroutineScope, listState, onEvent, derived,
                        focusRequester, selectedHeroId, usedHeroFocus, usedItemAction, usedTileClick, usedHeroClick,
                        onSelect, usedSelectedIds);
                composer.updateRememberedValue(listContent);
            }
            LazyLists.lazyColumn(listModifier, listState, contentPadding, spacing, null, null, false, null,
                    (Lambda1) listContent, composer, 24960, 488);
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
            usedSelectedIds = selectedIds;
            usedHeaderSecondary = onHeaderSecondary;
            usedTileClick = onTileClick;
            usedHeaderAction = onHeaderAction;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new HomeRestart(state, onEvent, onSelect, usedModifier, usedSelectedIds, usedHeroClick,
                    usedHeroFocus, usedItemAction, usedTileClick, usedHeader, usedHeaderAction, usedHeaderSecondary,
                    changed, defaults));
        }
    }

    /**
     * Copies into target when it is large enough, and otherwise into a new array of target's
     * component type, following the Collection.toArray(T[]) contract. When target has room to
     * spare, the slot after the last element is set to null: 3 elements into a 5-slot target fill
     * slots 0 to 2 and null slot 3.
     */
    public static final Object[] toTypedArrayInto(Collection collection, Object[] target) {
        int size = collection.size();
        int index = 0;
        // An empty collection nulls only the first slot of a non-empty target and returns target.
        if (size == 0) {
            if (target.length > 0) {
                target[0] = null;
                return target;
            }
        } else {
            Iterator iterator = collection.iterator();
            if (iterator.hasNext()) {
                Object[] result;
                if (size <= target.length) {
                    result = target;
                } else {
                    // The new array has target's component type, so the result can be cast back to
                    // the caller's element type.
                    Object created = Array.newInstance(target.getClass().getComponentType(), size);
                    result = (Object[]) created;
                }
                while (true) {
                    int next = index + 1;
                    result[index] = iterator.next();
                    if (next >= result.length) {
                        if (!iterator.hasNext()) {
                            return result;
                        }
                        int grown = next * 3 + 1 >>> 1;
                        if (grown <= next) {
                            grown = 2147483645;
                            if (next >= 2147483645) {
                                throw new OutOfMemoryError();
                            }
                        }
                        result = Arrays.copyOf(result, grown);
                    } else if (!iterator.hasNext()) {
                        // When the elements fit in target with room left, a null marks the end and
                        // the caller's own array is returned instead of a trimmed copy.
                        if (result == target) {
                            target[next] = null;
                            return target;
                        }
                        return Arrays.copyOf(result, next);
                    }
                    index = next;
                }
            }
            // The size said the collection was not empty but iteration gave nothing; this is
            // handled like an empty collection.
            if (target.length > 0) {
                target[0] = null;
            }
        }
        return target;
    }

    /**
     * Composes the player's loading indicator: a spinner with a title for the current stage, an
     * optional explanation of the cause, and an elapsed-seconds line after ten seconds. compact
     * draws a tagged pill-shaped row with a small spinner; otherwise a centered column at most 520
     * wide with a larger spinner.
     */
    public static final void PlayerLoadingIndicator(LoadingInfo info, boolean compact, Modifier modifier,
            Composer composer, int changed) {
        kotlin.jvm.functions.Function2 setModifier = NodeSetters.setModifier;
        kotlin.jvm.functions.Function2 setKeyHash = NodeSetters.setKeyHash;
        kotlin.jvm.functions.Function2 setLocalMap = NodeSetters.setLocalMap;
        kotlin.jvm.functions.Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
        composer.startRestartGroup(494049960);
        Integer contentFlags = 6;
        int dirty = changed | (composer.changedInstance(info) ? 4 : 2) | (composer.changed(modifier) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Object counterHolder = composer.rememberedValue();
            Object emptySentinel = Composer.Companion.getEmpty();
            if (counterHolder == emptySentinel) {
                // The counter is remembered, so it survives recomposition; the tick effect below
                // drives it.
                counterHolder = new SecondsCounter(0);
                composer.updateRememberedValue(counterHolder);
            }
            SecondsCounter counter = (SecondsCounter) counterHolder;
            Object tick = composer.rememberedValue();
            if (tick == emptySentinel) {
                tick = new TickEffect(counter, null, (byte) 15);
                composer.updateRememberedValue(tick);
            }
            // Keyed on info, so the tick effect restarts whenever a different info object arrives.
            EffectsKt.LaunchedEffect(info, (Lambda2) tick, composer, 0);
            String title;
            if (info == null) {
                composer.startReplaceGroup(-610299547);
                composer.endReplaceGroup();
                title = null;
            } else {
                composer.startReplaceGroup(-610299546);
                String label = info.label;
                int groupKey;
                int stringId;
                // Stages 0 to 6 need the label and give no title without it, which falls back to
                // the generic loading string below. Stage 7 shows the attempt and the maximum
                // attempts, 8 and 9 show fixed strings, and 10 shows the quality.
                switch (info.stage.ordinal()) {
                    case 0:
                        composer.startReplaceGroup(1808689013);
                        if (label == null) {
                            composer.startReplaceGroup(1808689012);
                            composer.endReplaceGroup();
                            title = null;
                        } else {
                            composer.startReplaceGroup(1808689013);
                            title = ComposeOutlines.stringResource(R.string.player_loading_contacting, new Object[]{label},
                                    composer);
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                        break;
                    case 1:
                        composer.startReplaceGroup(1808790135);
                        if (label == null) {
                            composer.startReplaceGroup(1808790134);
                            composer.endReplaceGroup();
                            title = null;
                        } else {
                            composer.startReplaceGroup(1808790135);
                            title = ComposeOutlines.stringResource(R.string.player_loading_original, new Object[]{label},
                                    composer);
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                        break;
                    case 2:
                        composer.startReplaceGroup(1808891381);
                        if (label == null) {
                            composer.startReplaceGroup(1808891380);
                            composer.endReplaceGroup();
                            title = null;
                        } else {
                            composer.startReplaceGroup(1808891381);
                            title = ComposeOutlines.stringResource(R.string.player_loading_converting, new Object[]{label},
                                    composer);
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                        break;
                    case 3:
                        composer.startReplaceGroup(1808997277);
                        if (label == null) {
                            composer.startReplaceGroup(1808997276);
                            composer.endReplaceGroup();
                            title = null;
                        } else {
                            composer.startReplaceGroup(1808997277);
                            title = ComposeOutlines.stringResource(R.string.player_loading_4k, new Object[]{label}, composer);
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                        break;
                    case 4:
                        composer.startReplaceGroup(1809097531);
                        if (label == null) {
                            composer.startReplaceGroup(1809097530);
                            composer.endReplaceGroup();
                            title = null;
                        } else {
                            composer.startReplaceGroup(1809097531);
                            title = ComposeOutlines.stringResource(R.string.player_loading_1080, new Object[]{label},
                                    composer);
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                        break;
                    case 5:
                        composer.startReplaceGroup(1809192887);
                        if (label == null) {
                            composer.startReplaceGroup(1809192886);
                            composer.endReplaceGroup();
                            title = null;
                        } else {
                            composer.startReplaceGroup(1809192887);
                            title = ComposeOutlines.stringResource(R.string.player_loading_provider, new Object[]{label},
                                    composer);
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                        break;
                    case 6:
                        composer.startReplaceGroup(1809296179);
                        if (label == null) {
                            composer.startReplaceGroup(1809296178);
                            composer.endReplaceGroup();
                            title = null;
                        } else {
                            composer.startReplaceGroup(1809296179);
                            title = ComposeOutlines.stringResource(R.string.player_loading_another_copy, new Object[]{label},
                                    composer);
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                        break;
                    case 7:
                        composer.startReplaceGroup(-1881294988);
                        title = ComposeOutlines.stringResource(R.string.player_loading_reconnecting,
                                new Object[]{info.attempt, info.maxAttempts}, composer);
                        composer.endReplaceGroup();
                        break;
                    case 8:
                        groupKey = -1881291515;
                        stringId = R.string.player_loading_switching_1080;
                        title = ComposeOutlines.groupedStringResource(composer, groupKey, stringId, composer, false);
                        break;
                    case 9:
                        groupKey = -1881288342;
                        stringId = R.string.player_loading_switching_converted;
                        title = ComposeOutlines.groupedStringResource(composer, groupKey, stringId, composer, false);
                        break;
                    case 10:
                        composer.startReplaceGroup(-1881285204);
                        title = ComposeOutlines.stringResource(R.string.player_loading_lower_quality,
                                new Object[]{info.quality}, composer);
                        composer.endReplaceGroup();
                        break;
                    default:
                        throw ComposeErrors.invalidBranch(composer, -1881318616, false);
                }
                // Only label-less stages reach this fallback, because every other stage always
                // sets a title.
                if (title == null) {
                    title = ComposeOutlines.groupedStringResource(composer, -1881282954, R.string.player_loading,
                            composer, false);
                } else {
                    composer.startReplaceGroup(-1881318573);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            }
            // With no title because info is null, the compact pill still says quality is being
            // adjusted; the full layout shows no title.
            if (title == null) {
                if (compact) {
                    title = ComposeOutlines.groupedStringResource(composer, -1959348391,
                            R.string.player_adjusting_quality, composer, false);
                } else {
                    composer.startReplaceGroup(-610204811);
                    composer.endReplaceGroup();
                    title = null;
                }
            }
            String explanation;
            if (info == null) {
                composer.startReplaceGroup(-610179453);
                composer.endReplaceGroup();
                explanation = null;
            } else {
                composer.startReplaceGroup(-610179452);
                LoadingCause cause = info.cause;
                int groupKey;
                int stringId;
                // The switch map turns the cause enum into cases 1 to 8, and a null cause becomes
                // -1 with no explanation. Causes 3 and 6 need errorText and label respectively and
                // show nothing without them.
                switch (cause == null ? -1 : LoadingCauseMappings.$SwitchMap$unnamed$LoadingReason[cause.ordinal()]) {
                    case -1:
                        composer.startReplaceGroup(-586957661);
                        composer.endReplaceGroup();
                        explanation = null;
                        break;
                    case 1:
                        groupKey = 119614800;
                        stringId = R.string.player_loading_why_converting;
                        explanation = ComposeOutlines.groupedStringResource(composer, groupKey, stringId, composer, false);
                        break;
                    case 2:
                        groupKey = 119617901;
                        stringId = R.string.player_loading_why_4k_late;
                        explanation = ComposeOutlines.groupedStringResource(composer, groupKey, stringId, composer, false);
                        break;
                    case 3:
                        {
                            composer.startReplaceGroup(-586716542);
                            String errorText = info.errorText;
                            if (errorText == null) {
                                composer.startReplaceGroup(-586716543);
                                composer.endReplaceGroup();
                                explanation = null;
                            } else {
                                composer.startReplaceGroup(-586716542);
                                explanation = ComposeOutlines.stringResource(R.string.player_loading_why_could_not_play,
                                        new Object[]{errorText}, composer);
                                composer.endReplaceGroup();
                            }
                            composer.endReplaceGroup();
                            break;
                        }
                    case 4:
                        groupKey = 119624593;
                        stringId = R.string.player_loading_why_copy_silent;
                        explanation = ComposeOutlines.groupedStringResource(composer, groupKey, stringId, composer, false);
                        break;
                    case 5:
                        groupKey = 119627661;
                        stringId = R.string.player_loading_why_dropped;
                        explanation = ComposeOutlines.groupedStringResource(composer, groupKey, stringId, composer, false);
                        break;
                    case 6:
                        {
                            composer.startReplaceGroup(-586408030);
                            String label = info.label;
                            if (label == null) {
                                composer.startReplaceGroup(-586408031);
                                composer.endReplaceGroup();
                                explanation = null;
                            } else {
                                composer.startReplaceGroup(-586408030);
                                explanation = ComposeOutlines.stringResource(R.string.player_loading_why_converter_slow,
                                        new Object[]{label}, composer);
                                composer.endReplaceGroup();
                            }
                            composer.endReplaceGroup();
                            break;
                        }
                    case 7:
                        groupKey = 119634577;
                        stringId = R.string.player_loading_why_link_slower;
                        explanation = ComposeOutlines.groupedStringResource(composer, groupKey, stringId, composer, false);
                        break;
                    case 8:
                        groupKey = 119637777;
                        stringId = R.string.player_loading_why_link_behind;
                        explanation = ComposeOutlines.groupedStringResource(composer, groupKey, stringId, composer, false);
                        break;
                    default:
                        throw ComposeErrors.invalidBranch(composer, 119613072, false);
                }
                composer.endReplaceGroup();
            }
            String elapsed;
            // The elapsed line appears only from the tenth counted second, and only while info is
            // present.
            if (info != null && counter.seconds() >= 10) {
                composer.startReplaceGroup(-1959343104);
                elapsed = ComposeOutlines.stringResource(R.string.player_loading_seconds, new Object[]{counter.seconds()},
                        composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-610034187);
                composer.endReplaceGroup();
                elapsed = null;
            }
            // Title, explanation and elapsed text are bundled into one content lambda so both
            // layouts render them the same way.
            ComposableLambdaImpl texts = ObjectUtils.composableLambda(-24997887,
                    new LoadingTextContent(title, explanation, elapsed, compact), composer);
            Modifier.Companion empty = Modifier.Companion;
            Function0 constructor = LayoutNodes.constructor;
            // The two layouts sit in separate replace groups, so switching compact rebuilds the
            // indicator instead of reusing nodes.
            if (compact) {
                composer.startReplaceGroup(-609393540);
                // The pill clips the caller's modifier to the pill shape, fills it with a fixed
                // color, pads it 20 by 12 and tags it "player-loading".
                Modifier pillModifier = ModifierUtils.testTag(MediaUtils.paddingSymmetric(ComposeBridges.background(
                        ClipKt.clip(modifier, Shapes.pill), Dialogs.colorOfLong(3423867926L), RectangleShapeKt.getRectangleShape()),
                        20.0F, 12.0F), "player-loading");
                Alignment.Vertical centerVertically = Alignments.rowCenter;
                MeasurePolicy rowPolicy = RowLayout.rowPolicy(ComposeBridges.spacedBy(12.0F),
                        centerVertically, composer, 54);
                int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, pillModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
                NodeUpdater.set(setLocalMap, composer, localMap);
                ComposeHelpers.setKeyHash(keyHash, composer, setKeyHash, composer);
                NodeUpdater.set(setModifier, composer, rowModifier);
                Spinner(empty, 20.0F, 0L, composer, 54, 4);
                texts.invoke(composer, contentFlags);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-609027833);
                // The full layout caps the width at 520 and carries the same "player-loading" tag
                // as the pill.
                Modifier columnTagged = ModifierUtils.testTag(ComposeBridges.maxWidth(modifier, 520.0F), "player-loading");
                Alignment.Horizontal centerHorizontally = Alignments.columnCenter;
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(16.0F
                        ), centerHorizontally, composer, 54);
                int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, columnTagged);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
                NodeUpdater.set(setLocalMap, composer, localMap);
                ComposeHelpers.setKeyHash(keyHash, composer, setKeyHash, composer);
                NodeUpdater.set(setModifier, composer, columnModifier);
                Spinner(empty, 40.0F, 0L, composer, 54, 4);
                texts.invoke(composer, contentFlags);
                composer.endNode();
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LoadingRestart(info, compact, modifier, changed, (byte) 2));
        }
    }

    /**
     * Copies characters one at a time into a new array of the same length; an empty string gives
     * an empty array.
     */
    public static final char[] toCharArray(String text) {
        int length = text.length();
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            chars[index] = text.charAt(index);
        }
        return chars;
    }

    /**
     * Composes a full-size centered column holding the loading logo and, when present, a message
     * in secondary text. defaults bit 2 means message was omitted and leaves it null.
     */
    public static final void LoadingState(int changed, int defaults, Composer composer, Modifier modifier,
            String message) {
        composer.startRestartGroup(-719879613);
        // dirty starts with modifier's slot forced to static (6). With the message default, 0x36
        // also makes message's slot static.
        int dirty = changed | 6;
        int messageDefault = defaults & 2;
        String usedMessage;
        if (messageDefault != 0) {
            dirty = changed | 0x36;
            usedMessage = message;
        } else if ((changed & 0x30) == 0) {
            usedMessage = message;
            dirty |= composer.changed(message) ? 32 : 16;
        } else {
            usedMessage = message;
        }
        Modifier usedModifier;
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            if (messageDefault != 0) {
                usedMessage = null;
            }
            Modifier fill = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedByCenteredVertically(20.0F),
                    Alignments.columnCenter, composer, 54);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, fill);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(LayoutNodes.constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, columnPolicy);
            NodeUpdater.set(NodeSetters.setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(NodeSetters.setKeyHash, composer, keyHashValue);
            NodeUpdater.applyKeyHash(composer);
            NodeUpdater.set(NodeSetters.setModifier, composer, columnModifier);
            LoadingLogo(null, 0.0F, composer, 0, 3);
            if (usedMessage != null) {
                composer.startReplaceGroup(1470865453);
                // dirty >> 3 moves message's slot into the first slot, where text takes its
                // string.
                TextComposables.text(usedMessage, Typography.bodySmall, null, Palette.textSecondary, 0, null, composer,
                        dirty >> 3 & 0xe, 52);
            } else {
                composer.startReplaceGroup(-1647749707);
            }
            composer.endReplaceGroup();
            composer.endNode();
            usedModifier = Modifier.Companion;
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new EmptyStateRestart(usedModifier, usedMessage, changed, defaults, (byte) 3));
        }
    }

    /**
     * Records a named counter value through TraceCompat on API 29 and later; on older platforms
     * the call does nothing.
     */
    public static final void trackSdkEvent(long value, String name) {
        if (Build.VERSION.SDK_INT >= 29) {
            TraceCompat.setCounter(value, name);
        }
    }

    /**
     * Draws the spinner at the given size, or at 72 when defaults bit 2 is set. Spinner's own
     * defaults bit 4 applies its default tint.
     */
    public static final void LoadingLogo(Modifier modifier, float size, Composer composer, int changed,
            int defaults) {
        composer.startRestartGroup(2008985154);
        int dirty = changed | 6;
        int sizeDefault = defaults & 2;
        if (sizeDefault != 0) {
            dirty = changed | 0x36;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changed(size) ? 32 : 16;
        }
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            if (sizeDefault != 0) {
                size = 72.0F;
            }
            // dirty & 0x7e passes the modifier and size slots through, which line up with the
            // spinner's first two parameters.
            int spinnerFlags = dirty & 0x7e;
            Modifier.Companion empty = Modifier.Companion;
            Spinner(empty, size, 0L, composer, spinnerFlags, 4);
            modifier = empty;
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LogoRestart(modifier, size, changed, defaults));
        }
    }

    /**
     * Peeks the first length bytes and, for a DTS HD stream, returns format with its MIME type set
     * to the profile parsed from the extension header. Too little data, an unrecognized sync word
     * or an unchanged MIME type return format as it is; the input's peek position is reset right
     * after the peek.
     */
    public static TrackFormat probeAudioFormat(InputSource input, int length, TrackFormat format) throws ParseException {
        ByteReader reader = new ByteReader(length);
        if (input.peekFully(reader.data, 0, length, true)) {
            input.resetPeekPosition();
            int syncWord = reader.readInt();
            // A class 1 word means a core frame comes first. Its size is read from the 10 bytes
            // after the sync word, and the reader then jumps to that absolute offset to read the
            // next sync word.
            if (classifyAudioCodec(syncWord) == 1) {
                if (reader.bytesLeft() < 10) {
                    return format;
                }
                byte[] coreHeader = new byte[10];
                reader.readBytes(coreHeader, 0, 10);
                int coreSize = dtsFrameSize(coreHeader);
                // coreSize counts from the start of the buffer, so the buffer must hold the whole
                // core frame plus 4 bytes for the following sync word.
                if (coreSize <= 0 || reader.limit < coreSize + 4) {
                    return format;
                }
                reader.setPosition(coreSize);
                syncWord = reader.readInt();
            }
            // A class 2 word, either first or after the core frame, starts an extension header.
            // Its first 7 bytes are read and the position restored, so the header read below
            // starts at the same place.
            if (classifyAudioCodec(syncWord) == 2 && reader.bytesLeft() >= 7) {
                int position = reader.position;
                byte[] prefix = new byte[7];
                reader.readBytes(prefix, 0, 7);
                reader.setPosition(position);
                FrameBitReader bits = wrapBitstream(prefix);
                // Skips the same 40 bits parseDtsHdHeader passes over plus the 2-bit extension
                // index; a flag then selects a 12-bit or 8-bit header size, stored minus one.
                bits.skipBits(42);
                int headerSize = bits.readBits(bits.readFlag() ? 12 : 8) + 1;
                if (headerSize > 0 && reader.bytesLeft() >= headerSize) {
                    byte[] header = new byte[headerSize];
                    reader.readBytes(header, 0, headerSize);
                    // A header without static fields gives a null MIME type, which is treated as
                    // the plain HD type.
                    String mimeType = parseDtsHdHeader(header).mimeType;
                    if (mimeType == null) {
                        mimeType = "audio/vnd.dts.hd";
                    }
                    // The existing format object is returned when its MIME type already matches.
                    if (Objects.equals(format.mimeType, mimeType)) {
                        return format;
                    }
                    TrackFormatBuilder builder = format.buildUpon();
                    builder.mimeType = MimeNormalizer.normalize(mimeType);
                    return new TrackFormat(builder);
                }
            }
        }
        return format;
    }

    /**
     * Composes the guide home screen. The left column holds the title, stats and filter chips; the
     * right column shows either the category picker or tiles for all channels and fetching more,
     * followed by empty-category notes, stats chips, the guide list and a filter button. While
     * loading, a backdrop sits behind a reduced layout.
     */
    public static final void GuideHome(GuideHomeState state, Lambda1 onEvent, HomeFocusTarget focusTarget,
            Lambda1 onOpenChannels, Lambda1 onFilter, Lambda1 onFetchMore, Modifier modifier, Lambda1 onFilterSecondary,
            Lambda1 onStatClick, Lambda2 onStatAction, Composer composer, int changed) {
        boolean loading = state.loading;
        composer.startRestartGroup(23574505);
        // modifier's slot is fixed as static (0x180000); the other nine slots come from the
        // composer.
        int dirty = changed | (composer.changedInstance(state) ? 4 : 2) | (composer.changedInstance(onEvent) ? 32 : 16)
                | (composer.changed(focusTarget == null ? -1 : focusTarget.ordinal()) ? 256 : 128)
                | (composer.changedInstance(onOpenChannels) ? 2048 : 1024) | (composer.changedInstance(onFilter) ? 16384 : 8192)
                | (composer.changedInstance(onFetchMore) ? 131072 : 65536) | 0x180000
                | (composer.changedInstance(onFilterSecondary) ? 8388608 : 4194304)
                | (composer.changedInstance(onStatClick) ? 67108864 : 33554432)
                | (composer.changedInstance(onStatAction) ? 536870912 : 268435456);
        Modifier usedModifier;
        if (composer.shouldExecute((dirty & 0x12492493) != 306783378, dirty & 1)) {
            Object pickerHolder = composer.rememberedValue();
            Object emptySentinel = Composer.Companion.getEmpty();
            if (pickerHolder == emptySentinel) {
                // pickerOpen decides whether the right column shows the category picker. It starts
                // closed and survives recomposition.
                pickerHolder = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(pickerHolder);
            }
            MutableState pickerOpen = (MutableState) pickerHolder;
            // rememberUpdatedState lets the disposable effect, keyed on the unit value and started
            // once, always reach the latest onEvent.
            MutableStateHolder latestOnEvent = States.rememberUpdatedState(onEvent, composer);
            boolean pickerVisible = (Boolean) pickerOpen.getValue();
            Object closePicker = composer.rememberedValue();
            if (closePicker == emptySentinel) {
                closePicker = new ToggleLambda(pickerOpen, (byte) 26);
                composer.updateRememberedValue(closePicker);
            }
            // While the picker is open, the back handler closes it instead of leaving the screen.
            BackHandlers.backHandler(pickerVisible, (Lambda0) closePicker, composer, 48);
            boolean eventChanged = composer.changed(latestOnEvent);
            Object disposable = composer.rememberedValue();
            if (eventChanged || disposable == emptySentinel) {
                disposable = new StateCallback(latestOnEvent, (byte) 26);
                composer.updateRememberedValue(disposable);
            }
            Lambda1 disposer = (Lambda1) disposable;
            EffectsKt.DisposableEffect(Unit.INSTANCE, disposer, composer, 0);
            GuideStats stats = state.stats;
            List guides = stats.guides;
            Iterator iterator = state.categories.iterator();
            Object candidate;
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (!Intrinsics.areEqual(((CategoryFilter) candidate).id, state.selectedCategory));
            CategoryFilter selectedCategory = (CategoryFilter) candidate;
            int channelCount = selectedCategory != null ? selectedCategory.channelCount : stats.channelCount;
            HomeFocusTarget allTarget = HomeFocusTarget.ALL;
            // A null focusTarget falls back to the all-channels tile.
            HomeFocusTarget target = focusTarget == null ? allTarget : focusTarget;
            Modifier screenPadding = MediaUtils.paddingSymmetric(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), 48.0F, 28.0F);
            MeasurePolicy boxPolicy = BoxLayout.boxPolicy(Alignment.Companion.getTopCenter(), false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, screenPadding);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 constructor = LayoutNodes.constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
            NodeUpdater.set(setMeasurePolicy, composer, boxPolicy);
            kotlin.jvm.functions.Function2 setLocalMap = NodeSetters.setLocalMap;
            NodeUpdater.set(setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            kotlin.jvm.functions.Function2 setKeyHash = NodeSetters.setKeyHash;
            NodeUpdater.set(setKeyHash, composer, keyHashValue);
            NodeUpdater.applyKeyHash(composer);
            kotlin.jvm.functions.Function2 setModifier = NodeSetters.setModifier;
            NodeUpdater.set(setModifier, composer, boxModifier);
            Modifier.Companion empty = Modifier.Companion;
            // The backdrop is drawn first and aligned to the center of the box, so the row drawn
            // after it sits on top.
            if (loading) {
                composer.startReplaceGroup(123227793);
                Backdrop backdrop = state.backdrop;
                Alignment center = Alignments.boxCenter;
                Logos.backdrop(backdrop, BoxScopeInstance.INSTANCE.align(empty, center), composer, 0);
            } else {
                composer.startReplaceGroup(-474842285);
            }
            composer.endReplaceGroup();
            Arrangement.HorizontalOrVertical rowSpacing = Arrangements.spacedBy(36.0F);
            Alignment.Vertical top = Alignments.rowTop;
            MeasurePolicy rowPolicy = RowLayout.rowPolicy(rowSpacing, top, composer, 6);
            int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, empty);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
            NodeUpdater.set(setLocalMap, composer, rowLocalMap);
            ComposeHelpers.setKeyHash(rowKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, rowModifier);
            Modifier leftWidth = ComposeBridges.width(empty, 380.0F);
            Modifier fillHeight = SizeKt.fillMaxHeight(Modifier.Companion, 1.0F);
            Modifier leftModifier = leftWidth.then(fillHeight);
            Arrangement.HorizontalOrVertical leftSpacing = Arrangements.spacedBy(14.0F);
            Alignment.Horizontal start = Alignments.columnStart;
            MeasurePolicy leftPolicy = ColumnKt.columnMeasurePolicy(leftSpacing, start, composer, 6);
            int leftKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap leftLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier leftMaterialized = ComposedModifierKt.materializeModifier(composer, leftModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, leftPolicy);
            NodeUpdater.set(setLocalMap, composer, leftLocalMap);
            ComposeHelpers.setKeyHash(leftKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, leftMaterialized);
            composer.startReplaceGroup(644877232);
            Alignment.Vertical centerVertically = Alignments.rowCenter;
            MeasurePolicy titlePolicy = RowLayout.rowPolicy(Arrangements.spacedBy(14.0F), centerVertically, composer, 54);
            int titleKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap titleLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier titleModifier = ComposedModifierKt.materializeModifier(composer, empty);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, titlePolicy);
            NodeUpdater.set(setLocalMap, composer, titleLocalMap);
            ComposeHelpers.setKeyHash(titleKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, titleModifier);
            CodeInputs.appLogo(40.0F, null, composer, 6);
            TextComposables.text(ComposeOutlines.stringResource(R.string.sg_home_title, composer), Typography.headline, null, 0L,
                    1, null, composer, 24576, 44);
            composer.endNode();
            // While loading, the left column shows only the title row.
            if (loading) {
                composer.endReplaceGroup();
            } else {
                GuideSections.statsHeader(stats, null, composer, 0);
                LayoutHelpers.spacer(composer, Dividers.fillWidth());
                Arrangement.HorizontalOrVertical horizontalSpacing = Arrangements.spacedBy(10.0F);
                Arrangement.HorizontalOrVertical verticalSpacing = Arrangements.spacedBy(10.0F);
                ComposableLambdaImpl filterRow = ObjectUtils.composableLambda(84716014,
                        new FilterRowContent(onFilter, onFilterSecondary, target, state, (byte) 8), composer);
                FlowLayoutKt.FlowRow(null, horizontalSpacing, verticalSpacing, null, 0, 0, (Function3) filterRow, composer, 1573296, 57);
                composer.endReplaceGroup();
            }
            composer.endNode();
            Modifier rightModifier = RowScopeInstance.INSTANCE.weight(empty, 1.0F, true).then(fillHeight);
            MeasurePolicy rightPolicy = ColumnKt.columnMeasurePolicy(Arrangements.spacedBy(10.0F), start, composer, 6);
            int rightKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rightLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rightMaterialized = ComposedModifierKt.materializeModifier(composer, rightModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, rightPolicy);
            NodeUpdater.set(setLocalMap, composer, rightLocalMap);
            ComposeHelpers.setKeyHash(rightKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, rightMaterialized);
            composer.startReplaceGroup(707274893);
            if (loading) {
                composer.endReplaceGroup();
            } else if ((Boolean) pickerOpen.getValue()) {
                composer.startReplaceGroup(707224641);
                Object closeAction = composer.rememberedValue();
                if (closeAction == emptySentinel) {
                    closeAction = new ToggleLambda(pickerOpen, (byte) 27);
                    composer.updateRememberedValue(closeAction);
                }
                CategoryPicker.picker(state, onEvent, (Lambda0) closeAction, Dividers.fillWidth(), null, composer,
                        dirty & 0xe | 0x180 | dirty & 0x70, 16);
                composer.endReplaceGroup();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(707379362);
                composer.endReplaceGroup();
                MeasurePolicy tilesPolicy = RowLayout.rowPolicy(Arrangements.spacedBy(10.0F), top, composer, 6);
                int tilesKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap tilesLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier tilesModifier = ComposedModifierKt.materializeModifier(composer, empty);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, tilesPolicy);
                NodeUpdater.set(setLocalMap, composer, tilesLocalMap);
                ComposeHelpers.setKeyHash(tilesKeyHash, composer, setKeyHash, composer);
                NodeUpdater.set(setModifier, composer, tilesModifier);
                String seeAllTitle = ComposeOutlines.stringResource(R.string.sg_see_all_channels, composer);
                String seeAllSubtitle = ResourceStrings.getString2(R.string.sg_all_channels_card);
                boolean countChanged = composer.changed(channelCount);
                int eventFlags = dirty & 0x70;
                // The see-all action captures channelCount, onEvent and onOpenChannels, and is
                // rebuilt when any of them changes.
                boolean seeAllInvalid = (dirty & 0x1c00) == 2048 | (countChanged | eventFlags == 32);
                Object seeAllAction = composer.rememberedValue();
                if (seeAllInvalid || seeAllAction == emptySentinel) {
                    seeAllAction = new AllChannelsLambda(channelCount, onEvent, onOpenChannels, (byte) 2);
                    composer.updateRememberedValue(seeAllAction);
                }
                HomeTile(seeAllTitle, seeAllSubtitle, (Lambda0) seeAllAction,
                        focusIfTarget(RowScopeInstance.INSTANCE.weight(empty, 1.0F, true), target, state, allTarget), null, null, composer, 0, 48);
                FetchStatus fetchStatus = state.fetchStatus;
                String moreTitle = ComposeOutlines.stringResource(R.string.sg_get_more, composer);
                String moreSubtitle;
                // Subtitle rules: an idle or queued fetch shows the pending count (new plus
                // updated). A running fetch shows the category with a 1-based position and total,
                // plus the found count when positive. A finished fetch shows how many were added
                // or, with none, how many wait, and a failed fetch maps its problem to a message.
                if (!(fetchStatus instanceof FetchIdle) && !(fetchStatus instanceof FetchQueued)) {
                    int waiting = stats.waiting;
                    if (!fetchStatus.equals(FetchIdle.INSTANCE) && !fetchStatus.equals(FetchQueued.INSTANCE)) {
                        if (fetchStatus instanceof FetchRunning) {
                            FetchRunning running = (FetchRunning) fetchStatus;
                            int total = running.total;
                            int found = running.found;
                            String category = running.category;
                            if (category != null) {
                                // A blank category name is replaced by the no-category label.
                                if (StringHelpers.isBlank(category)) {
                                    category = ResourceStrings.getString2(R.string.sg_no_category);
                                }
                                int position = running.index;
                                if (found > 0) {
                                    Object[] args = new Object[4];
                                    args[0] = category;
                                    // index is 0-based, so the position is shown as index + 1.
                                    position++;
                                    args[1] = NumberFormats.format(position);
                                    args[2] = NumberFormats.format(total);
                                    args[3] = NumberFormats.format(found);
                                    moreSubtitle = ResourceStrings.getFormattedString(R.string.sg_more_running_found, args);
                                } else {
                                    Object[] args = new Object[3];
                                    args[0] = category;
                                    position++;
                                    args[1] = NumberFormats.format(position);
                                    args[2] = NumberFormats.format(total);
                                    moreSubtitle = ResourceStrings.getFormattedString(R.string.sg_more_running, args);
                                }
                            } else {
                                moreSubtitle = ResourceStrings.getString2(R.string.sg_more_looking);
                            }
                        } else if (fetchStatus instanceof FetchDone) {
                            int added = ((FetchDone) fetchStatus).count;
                            // added 0 with channels waiting uses the waiting plural, added 0 with
                            // none waiting shows the nothing-new text, and otherwise the found
                            // plural with the count.
                            moreSubtitle = added == 0
                                    ? waiting > 0 ? ResourceStrings.getQuantityString(R.plurals.sg_more_nothing_new_waiting,
                                    waiting, NumberFormats.format(waiting))
                                    : ResourceStrings.getString2(R.string.sg_more_nothing_new)
                                    : ResourceStrings.getQuantityString(R.plurals.sg_more_found, added,
                                    NumberFormats.format(added));
                        } else {
                            if (!(fetchStatus instanceof FetchFailed)) {
                                Unreachable.fail();
                                return;
                            }
                            FetchFailed failed = (FetchFailed) fetchStatus;
                            FetchProblem problem = failed.problem;
                            Number code = failed.code;
                            // Problem ordinals 0 to 5 map to the offline, premium, quota,
                            // no-guide, rejected and server messages; the last two include the
                            // code when one is present.
                            int ordinal = problem.ordinal();
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    if (ordinal != 2) {
                                        if (ordinal != 3) {
                                            if (ordinal != 4) {
                                                if (ordinal != 5) {
                                                    Unreachable.fail();
                                                    return;
                                                }
                                                moreSubtitle = code != null
                                                        ? ResourceStrings.getFormattedString(R.string.sg_problem_server_code,
                                                        Integer.valueOf(code.intValue()))
                                                        : ResourceStrings.getString2(R.string.sg_problem_server);
                                            } else {
                                                moreSubtitle = code != null
                                                        ? ResourceStrings.getFormattedString(R.string.sg_problem_rejected_code,
                                                        Integer.valueOf(code.intValue()))
                                                        : ResourceStrings.getString2(R.string.sg_problem_rejected);
                                            }
                                        } else {
                                            moreSubtitle = ResourceStrings.getString2(R.string.sg_problem_no_guide);
                                        }
                                    } else {
                                        moreSubtitle = ResourceStrings.getString2(R.string.sg_problem_quota);
                                    }
                                } else {
                                    moreSubtitle = ResourceStrings.getString2(R.string.sg_problem_premium);
                                }
                            } else {
                                moreSubtitle = ResourceStrings.getString2(R.string.sg_problem_offline);
                            }
                        }
                    } else {
                        moreSubtitle = ResourceStrings.getString2(R.string.sg_more_what);
                    }
                } else {
                    int pending = stats.newCount + stats.updatedCount;
                    moreSubtitle = pending == 0 ? ResourceStrings.getString2(R.string.sg_more_what)
                            : ResourceStrings.getQuantityString(R.plurals.sg_more_for, pending, NumberFormats.format(pending));
                }
                // The fetch-more action captures state, onEvent and onFetchMore, and is rebuilt
                // when any of them reports changed.
                boolean moreInvalid = composer.changedInstance(state) | eventFlags == 32 | (dirty & 0x70000) == 131072;
                Object moreAction = composer.rememberedValue();
                if (moreInvalid || moreAction == emptySentinel) {
                    moreAction = new TripleLambda(state, onEvent, onFetchMore, (byte) 12);
                    composer.updateRememberedValue(moreAction);
                }
                Lambda0 onMore = (Lambda0) moreAction;
                Modifier moreModifier = focusIfTarget(RowScopeInstance.INSTANCE.weight(empty, 1.0F, true), target, state, HomeFocusTarget.MORE);
                FetchRunning running;
                if (fetchStatus instanceof FetchRunning) {
                    running = (FetchRunning) fetchStatus;
                } else {
                    running = null;
                }
                Float progress;
                if (running != null) {
                    int done;
                    if (running.category == null) {
                        done = 0;
                    } else {
                        done = running.index + 1;
                    }
                    // Progress is done divided by total plus one: index 2 of 9 gives 3 / 10 = 0.3.
                    // A running fetch with no category yet gives 0.
                    progress = (float) done / (running.total + 1);
                } else {
                    progress = null;
                }
                HomeTile(moreTitle, moreSubtitle, onMore, moreModifier, progress,
                        ObjectUtils.composableLambda(-1139196369, new MoreCardIcon(state, (byte) 1), composer), composer,
                        196608, 0);
                composer.endNode();
                // With no channels, a note explains why: a blank-named category, a named category,
                // or no category selected.
                if (channelCount == 0) {
                    composer.startReplaceGroup(-1085516111);
                    String emptyMessage;
                    if (selectedCategory != null) {
                        String categoryName = selectedCategory.name;
                        composer.startReplaceGroup(-1085514731);
                        if (StringHelpers.isBlank(categoryName)) {
                            emptyMessage = ComposeOutlines.groupedStringResource(composer, -1085513900,
                                    R.string.sg_nothing_in_this_category, composer, false);
                        } else {
                            composer.startReplaceGroup(-1085512034);
                            emptyMessage = ComposeOutlines.stringResource(R.string.sg_nothing_in_category,
                                    new Object[]{categoryName}, composer);
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                    } else {
                        emptyMessage = ComposeOutlines.groupedStringResource(composer, -1085509876,
                                R.string.sg_nothing_to_check, composer, false);
                    }
                    TextComposables.text(emptyMessage, Typography.bodySmall, null, Palette.textSecondary, 0, null,
                            composer, 0, 52);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(709062786);
                    composer.endReplaceGroup();
                }
                // The stats chips row appears only when there are matched or review entries.
                if (stats.matchedCount <= 0 && stats.reviewCount <= 0) {
                    composer.startReplaceGroup(709963522);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1085499827);
                    FlowLayoutKt.FlowRow(null, Arrangements.spacedBy(8.0F), Arrangements.spacedBy(8.0F), null, 0, 0,
                            (Function3) ObjectUtils.composableLambda(2061225465, new StatsRowContent(stats, onStatAction, onStatClick,
                                    onEvent, target, state, (byte) 1), composer), composer, 1573296, 57);
                    composer.endReplaceGroup();
                }
                Modifier guidesHeaderPadding = MediaUtils.paddingDefaults(SizeKt.fillMaxWidth(empty, 1.0F), 0.0F, 6.0F,
                        0.0F, 0.0F, 13);
                Alignment.Vertical bottom = Alignments.rowBottom;
                MeasurePolicy guidesHeaderPolicy = RowLayout.rowPolicy(Arrangements.start, bottom, composer, 48);
                int guidesKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap guidesLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier guidesHeaderModifier = ComposedModifierKt.materializeModifier(composer, guidesHeaderPadding);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, guidesHeaderPolicy);
                NodeUpdater.set(setLocalMap, composer, guidesLocalMap);
                ComposeHelpers.setKeyHash(guidesKeyHash, composer, setKeyHash, composer);
                NodeUpdater.set(setModifier, composer, guidesHeaderModifier);
                TextComposables.text(ComposeOutlines.stringResource(R.string.sg_your_guides, composer), Typography.title,
                        RowScopeInstance.INSTANCE.weight(empty, 1.0F, true), 0L, 1, null, composer, 24576, 40);
                Object[] countArgs = new Object[1];
                int guideCount = guides.size();
                countArgs[0] = NumberFormats.format(guideCount);
                TextComposables.text(ResourceStrings.getQuantityString(R.plurals.sg_guides_count, guideCount, countArgs),
                        Typography.bodySmall, null, Palette.textMuted, 1, null, composer, 24576, 36);
                composer.endNode();
                String tagLabel = null;
                GuideSections.guideList(guides, null, 0, composer, 0);
                GuideSections.addGuideRow(null, composer, 0);
                LayoutHelpers.spacer(composer, Dividers.fillWidth());
                String categoryLabel;
                if (selectedCategory != null) {
                    categoryLabel = selectedCategory.name;
                } else {
                    categoryLabel = null;
                }
                if (categoryLabel == null) {
                    composer.startReplaceGroup(710493838);
                    composer.endReplaceGroup();
                    categoryLabel = null;
                } else {
                    composer.startReplaceGroup(710493839);
                    if (StringHelpers.isBlank(categoryLabel)) {
                        categoryLabel = ComposeOutlines.stringResource(R.string.sg_no_category, composer);
                    }
                    composer.endReplaceGroup();
                }
                if (categoryLabel == null) {
                    categoryLabel = ComposeOutlines.groupedStringResource(composer, -1085457750,
                            R.string.sg_all_categories, composer, false);
                } else {
                    composer.startReplaceGroup(-1085459951);
                    composer.endReplaceGroup();
                }
                if (selectedCategory != null) {
                    List tags = selectedCategory.tags;
                    if (tags.isEmpty()) {
                        tags = null;
                    }
                    if (tags != null) {
                        tagLabel = ResourceStrings.joinLabels(tags);
                    }
                }
                // The button reads the only-check string with the category (or all categories) and
                // any joined tags separated by a middle dot, followed by a down-pointing triangle;
                // pressing it opens the picker.
                String filterLabel = ComposeErrors.concat(ComposeOutlines.stringResource(R.string.sg_only_check,
                        new Object[]{ListUtils.joinToString(ListFactory.listOfNotNull(new String[]{categoryLabel, tagLabel}),
                                " \u00b7 ", null, null, null, 62)}, composer), " \u25be");
                Object openPicker = composer.rememberedValue();
                if (openPicker == emptySentinel) {
                    openPicker = new ToggleLambda(pickerOpen, (byte) 28);
                    composer.updateRememberedValue(openPicker);
                }
                Buttons.button(filterLabel, (Lambda0) openPicker,
                        focusIfTarget(empty, target, state, HomeFocusTarget.CATEGORY), null, false, 0.0F, composer, 48, 56);
                composer.endReplaceGroup();
            }
            ComposeHelpers.endNodes(composer, true, true, true);
            usedModifier = empty;
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new GuideHomeRestart(state, onEvent, focusTarget, onOpenChannels, onFilter, onFetchMore,
                    usedModifier, onFilterSecondary, onStatClick, onStatAction, changed));
        }
    }

    /**
     * Integer mean of the row's entry durations plus the row's base offset; an empty row returns 0
     * without the offset. Durations 30, 45 and 60 give 135 / 3 = 45, plus the offset.
     */
    public static final int averageDuration(ScheduleRow row) {
        List entries = row.entries;
        boolean empty = entries.isEmpty();
        int index = 0;
        if (empty) {
            return 0;
        }
        int size = entries.size();
        int total = 0;
        for (; index < size; index++) {
            total += ((ScheduleEntry) entries.get(index)).duration;
        }
        return total / entries.size() + row.baseOffset;
    }

    /**
     * Adds initial focus only when target is the requested focus and the screen is not loading;
     * otherwise the modifier is returned unchanged.
     */
    public static final Modifier focusIfTarget(Modifier modifier, HomeFocusTarget current, GuideHomeState state,
            HomeFocusTarget target) {
        return target == current && !state.loading ? FocusModifiers.initialFocus(modifier) : modifier;
    }

    /**
     * Decides whether a FileNotFoundException came from the user's credential-encrypted storage
     * still being locked. If the system property for the current user reports it available, or
     * directory is null, the original exception is returned. Otherwise a probe file in directory
     * decides: failing to create it yields a DirectBootException wrapping the original.
     */
    public static final Exception wrapDirectBootException(String directory, FileNotFoundException e) {
        boolean userUnlocked = false;
        try {
            // SystemProperties is a hidden platform class, so it is reached by reflection. Any
            // failure in the lookup is attached to the original exception as suppressed and
            // handled as locked.
            Method method = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
            int userId;
            try {
                // The current user id is the first int a UserHandle writes into a parcel. If
                // reading it fails, user 0 is assumed.
                Parcel parcel = Parcel.obtain();
                try {
                    android.os.Process.myUserHandle().writeToParcel(parcel, 0);
                    parcel.setDataPosition(0);
                    userId = parcel.readInt();
                } finally {
                    parcel.recycle();
                }
            } catch (Throwable readError) {
                Log.d("DirectBootExceptionUtil", "Error when reading current user id. Selected default user id `0`.");
                userId = 0;
            }
            // The property is "sys.user.<id>.ce_available". Only the exact value "true" counts as
            // unlocked, and "false" is used when it is unset.
            Object available = method.invoke(null, "sys.user." + userId + ".ce_available", "false");
            userUnlocked = ((String) available).equals("true");
        } catch (Throwable lookupError) {
            ModifierUtils.addSuppressed(e, lookupError);
        }
        if (userUnlocked || directory == null) {
            return e;
        }
        // a locked credential store makes creating a sibling file fail
        File file = new File(directory, "siblingTestFile.txt");
        // A leftover probe file is removed first so createNewFile really tests creation.
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
        } catch (IOException createError) {
            return new DirectBootException(e);
        } finally {
            // The probe file is deleted on every path, whether creation succeeded or failed.
            file.delete();
        }
        return e;
    }

    /**
     * Composes a card row for a channel match. An unmatched entry gets a 1-unit rounded border and
     * a white fill instead of the normal fill.
     */
    public static final void ChannelMatchRow(ChannelMatch match, Lambda0 onClick, Modifier modifier,
            Composer composer, int changed) {
        composer.startRestartGroup(1844238189);
        int dirty = changed | (composer.changedInstance(match) ? 4 : 2) | (composer.changedInstance(onClick) ? 32 : 16)
                | (composer.changed(modifier) ? 256 : 128);
        int unmatched = 0;
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // Only MatchStatus.NONE counts as unmatched; every other status uses the plain style.
            if (match.status == MatchStatus.NONE) {
                unmatched = 1;
            }
            Modifier rowSize = ComposeBridges.height(SizeKt.fillMaxWidth(modifier, 1.0F), 46.0F);
            Modifier empty = Modifier.Companion;
            Modifier rowModifier = rowSize.then(unmatched != 0
                    ? ComposeBridges.border(empty, 1.0F, Dialogs.colorOf(788529151), Shapes.rounded) : empty);
            RoundedShape shape = Shapes.rounded;
            long color = unmatched != 0 ? ColorValue.white : Dialogs.colorOf(234881023);
            ComposableLambdaImpl content = ObjectUtils.composableLambda(-777163122, new MatchRowContent(match, (byte) 1), composer);
            // dirty >> 3 moves onClick's slot into the first slot, where card takes its click
            // handler.
            Cards.card(onClick, rowModifier, CardStyle.Fill, shape, color, false, null, null, content, composer,
                    dirty >> 3 & 0xe | 0x6000180, 224);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ContentRestart(match, onClick, modifier, changed, (byte) 17));
        }
    }

    /**
     * Builds a key map in which each key lands in exactly one of two maps: repeating keys in
     * repeating and all others in singles. Removing the key from the other map first keeps it from
     * appearing in both.
     */
    public static KeyMapBuilder buildRepeatingKeyMap(Set keys) {
        KeyMapBuilder builder = new KeyMapBuilder();
        builder.holder = defaultValue;
        for (MapKey key : (Set<MapKey>) keys) {
            // A null key fails through Checks.notNull before any map is touched.
            Checks.notNull(key, "key");
            boolean repeating = key.repeating;
            HashMap repeatingMap = builder.repeating;
            HashMap singleMap = builder.singles;
            if (repeating) {
                if (repeating) {
                    singleMap.remove(key);
                    repeatingMap.put(key, KeyMapBuilder.REPEATING_MARKER);
                    continue;
                }
                IllegalStateReporter.reportIllegalArgument("key must be repeating");
                return null;
            }
            repeatingMap.remove(key);
            singleMap.put(key, KeyMapBuilder.SINGLE_MARKER);
        }
        return builder;
    }

    /**
     * Draws one line of body text; defaults bit 2 replaces color with the accent color.
     */
    public static final void TextLine(int changed, int defaults, long color, Composer composer, String text) {
        composer.startRestartGroup(-891450260);
        int dirty = (composer.changed(text) ? 4 : 2) | changed
                | ((defaults & 2) == 0 && composer.changed(color) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            composer.startDefaults();
            // When changed has bit 0 set and the composer is not skipping, color is kept as
            // passed, but its slot is still cleared for a defaulted color.
            if ((changed & 1) != 0 && !composer.getSkipping()) {
                composer.skipToGroupEnd();
                if ((defaults & 2) != 0) {
                    dirty &= ~0x70;
                }
            } else if ((defaults & 2) != 0) {
                color = ColorTheme.accent;
                dirty &= ~0x70;
            }
            composer.endDefaults();
            // dirty << 6 moves color's slot (bits 4 to 6) to the fourth slot, text's color
            // position; the text's own slot stays first.
            TextComposables.text(text, Typography.body, null, color, 0, null, composer, dirty & 0xe | dirty << 6 & 0x1c00,
                    52);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LabelRestart(changed, defaults, color, text));
        }
    }

    /**
     * Composes the code onboarding screen in one of two layouts: a centered form 420 wide, or a
     * split row where the welcome panel takes two thirds and the optional code panel one third,
     * sharing one focus requester. A launched effect keyed on state.confirmed reacts to
     * confirmation through onConfirmed.
     */
    public static final void OnboardingCodeScreen(OnboardingCodeState state, Lambda1 onEvent, Lambda0 onConfirmed,
            Modifier modifier, boolean splitLayout, Composer composer, int changed) {
        kotlin.jvm.functions.Function2 setModifier = NodeSetters.setModifier;
        kotlin.jvm.functions.Function2 setKeyHash = NodeSetters.setKeyHash;
        kotlin.jvm.functions.Function2 setLocalMap = NodeSetters.setLocalMap;
        kotlin.jvm.functions.Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
        ShapeSpec rectangle = RectangleShapeKt.getRectangleShape();
        composer.startRestartGroup(-1771005615);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onEvent) ? 32 : 16;
        }
        // modifier's slot is always static (0xc00).
        int flags = ((changed & 0x180) == 0 ? dirty | (composer.changedInstance(onConfirmed) ? 256 : 128) : dirty) | 0xc00;
        if ((changed & 0x6000) == 0) {
            flags |= composer.changed(splitLayout) ? 16384 : 8192;
        }
        Modifier usedModifier;
        if (composer.shouldExecute((flags & 0x2493) != 9362, flags & 1)) {
            Boolean confirmed = state.confirmed;
            boolean invalid = (flags & 0x380) == 256 | composer.changedInstance(state);
            Object effect = composer.rememberedValue();
            Object emptySentinel = Composer.Companion.getEmpty();
            if (invalid || effect == emptySentinel) {
                // The effect captures state and onConfirmed. It is rebuilt when either changes and
                // restarted when confirmed changes.
                effect = new LaunchedBlock(state, onConfirmed, null, (byte) 18);
                composer.updateRememberedValue(effect);
            }
            EffectsKt.LaunchedEffect(confirmed, (Lambda2) effect, composer, 0);
            Function0 constructor = LayoutNodes.constructor;
            Modifier.Companion empty = Modifier.Companion;
            // The two layouts use different replace groups, so switching splitLayout rebuilds the
            // screen.
            if (!splitLayout) {
                composer.startReplaceGroup(-649725122);
                Modifier background = ComposeBridges.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), ColorTheme.surface, rectangle);
                MeasurePolicy boxPolicy = BoxLayout.boxPolicy(Alignments.boxCenter, false);
                int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, background);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, boxPolicy);
                NodeUpdater.set(setLocalMap, composer, localMap);
                ComposeHelpers.setKeyHash(keyHash, composer, setKeyHash, composer);
                NodeUpdater.set(setModifier, composer, boxModifier);
                OnboardingCodeForm(state, onEvent, true, FocusModifiers.initialFocus(empty), ComposeBridges.width(empty, 420.0F),
                        composer, flags & 0xe | 0x6180 | flags & 0x70, 0);
                composer.endNode();
                composer.endReplaceGroup();
                // The single-column branch ends its restart group, registers its own restart block
                // and returns, so the shared ending below runs only for the split layout.
                ScopeUpdateScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new OnboardingRestart(state, onEvent, onConfirmed, empty, splitLayout, changed,
                            (byte) 0));
                    return;
                }
                return;
            }
            usedModifier = empty;
            composer.startReplaceGroup(-649460847);
            composer.endReplaceGroup();
            Object focusHolder = composer.rememberedValue();
            FocusRequesterHandle focusRequester = (FocusRequesterHandle) (focusHolder == emptySentinel
                    ? ComposeHelpers.rememberFocusRequester(composer) : focusHolder);
            Modifier background = ComposeBridges.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), ColorTheme.surface, rectangle);
            MeasurePolicy rowPolicy = RowLayout.rowPolicy(Arrangements.start, Alignments.rowTop, composer, 0);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, background);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
            NodeUpdater.set(setLocalMap, composer, localMap);
            ComposeHelpers.setKeyHash(keyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, rowModifier);
            int eventFlags = flags & 0x70;
            int skipInvalid = eventFlags == 32 ? 1 : 0;
            Object skipAction = composer.rememberedValue();
            if (skipInvalid != 0 || skipAction == emptySentinel) {
                skipAction = new CodeActionLambda(onEvent, (byte) 23);
                composer.updateRememberedValue(skipAction);
            }
            Lambda0 onSkip = (Lambda0) skipAction;
            Modifier welcomeWeight = RowScopeInstance.INSTANCE.weight(usedModifier, 2.0F, true);
            Modifier fillHeight = SizeKt.fillMaxHeight(Modifier.Companion, 1.0F);
            // The welcome panel gets the same focus requester that OptionalCodePanel attaches to
            // the code field.
            WelcomePanel(onSkip, focusRequester, welcomeWeight.then(fillHeight), composer, 48);
            OptionalCodePanel(state, onEvent, focusRequester, RowScopeInstance.INSTANCE.weight(usedModifier, 1.0F, true).then(fillHeight),
                    composer, flags & 0xe | 0x180 | eventFlags);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new OnboardingRestart(state, onEvent, onConfirmed, usedModifier, splitLayout, changed,
                    (byte) 1));
        }
    }

    /**
     * Composes a QR code for url beside scanning instructions; large uses a 120-unit code and
     * brighter text, otherwise 96.
     */
    public static final void QrCodePanel(String url, boolean large, Composer composer, int changed) {
        composer.startRestartGroup(2053713731);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(url) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(large) ? 32 : 16;
        }
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Modifier.Companion empty = Modifier.Companion;
            Modifier rowPadding = MediaUtils.paddingDefaults(empty, 0.0F, 14.0F, 0.0F, 0.0F, 13);
            MeasurePolicy rowPolicy = RowLayout.rowPolicy(ComposeBridges.spacedBy(16.0F),
                    Alignments.rowCenter, composer, 54);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, rowPadding);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 constructor = LayoutNodes.constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
            NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
            kotlin.jvm.functions.Function2 setLocalMap = NodeSetters.setLocalMap;
            NodeUpdater.set(setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            kotlin.jvm.functions.Function2 setKeyHash = NodeSetters.setKeyHash;
            NodeUpdater.set(setKeyHash, composer, keyHashValue);
            NodeUpdater.applyKeyHash(composer);
            kotlin.jvm.functions.Function2 setModifier = NodeSetters.setModifier;
            NodeUpdater.set(setModifier, composer, rowModifier);
            // The QR size is picked in the body and passed directly, so large changes only this
            // value and a text color.
            float qrSize = large ? 120.0F : 96.0F;
            QrCodes.qrCode(url, null, qrSize, ComposeOutlines.stringResource(R.string.onboarding_code_qr, composer), composer,
                    dirty & 0xe, 2);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(4.0F),
                    Alignments.columnStart, composer, 6);
            int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, empty);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            NodeUpdater.set(setLocalMap, composer, columnLocalMap);
            ComposeHelpers.setKeyHash(columnKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, columnModifier);
            TextComposables.text(ComposeOutlines.stringResource(R.string.onboarding_code_scan, composer), Typography.body, null,
                    large ? Palette.textPrimary : Palette.textSecondary, 0, null, composer, 0, 52);
            TextComposables.text(ComposeOutlines.stringResource(R.string.onboarding_code_scan_lead, composer), Typography.caption,
                    null, Palette.textMuted, 0, null, composer, 0, 52);
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new rd0Restart(url, large, changed, (byte) 2));
        }
    }

    /**
     * Wraps the account card content in a settings section card. dirty >> 6 moves modifier's slot
     * into the section card's first slot, and 0x30 marks the content lambda static.
     */
    public static final void AccountCard(AccountState state, Lambda0 onAction, Modifier modifier,
            Composer composer, int changed) {
        composer.startRestartGroup(-855462332);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onAction) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            SettingsComponents.sectionCard(modifier,
                    ObjectUtils.composableLambda(-218671831, new AccountCardContent(state, onAction, (byte) 1), composer),
                    composer, dirty >> 6 & 0xe | 0x30, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new AccountCardRestart(state, onAction, modifier, changed, (byte) 1));
        }
    }

    /**
     * Shows the recovery-key dialog 380 wide with an explanation, launching an effect keyed on the
     * unit value that captures onEvent.
     */
    public static final void RecoveryKeyDialog(AccountState state, Lambda1 onEvent, Lambda0 onClose,
            Composer composer, int changed) {
        composer.startRestartGroup(1572869921);
        int withState = changed | (composer.changedInstance(state) ? 4 : 2);
        int dirty = ((changed & 0x30) == 0 ? withState | (composer.changedInstance(onEvent) ? 32 : 16) : withState)
                | (composer.changedInstance(onClose) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            int invalid = (dirty & 0x70) == 32 ? 1 : 0;
            Object effect = composer.rememberedValue();
            if (invalid != 0 || effect == Composer.Companion.getEmpty()) {
                effect = new RecoveryEffect((byte) 0, null, onEvent);
                composer.updateRememberedValue(effect);
            }
            // The effect is rebuilt when onEvent's slot reads 32, but keyed on the unit value it
            // starts only once while the dialog stays composed.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, (Lambda2) effect, composer, 0);
            Buttons.dialog(ComposeOutlines.stringResource(R.string.settings_recovery_title, composer), onClose,
                    ListFactory.listOfSingle(SettingsIcon.ACCOUNT),
                    ComposeOutlines.stringResource(R.string.settings_recovery_explain, composer), 380.0F,
                    ObjectUtils.composableLambda(-301837179, new AccountDialogContent(state, onEvent, onClose, (byte) 1),
                            composer), composer, dirty >> 3 & 0x70 | 0x36000, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new AccountDialogRestart(state, onEvent, onClose, changed, (byte) 1));
        }
    }

    /**
     * Composes the match review screen. A summary column shows counts, a proportional bar and an
     * accept-likely button; a list column is filtered by confidence chips and restores focus to
     * the previously selected match.
     */
    public static final void ReviewMatchesScreen(ReviewState state, Lambda0 onAcceptLikely, Lambda1 onOpenMatch,
            Lambda0 onSecondary, Lambda0 onBack, Modifier modifier, Composer composer, int changed) {
        Integer noMatchCount = 45;
        kotlin.jvm.functions.Function2 setModifier = NodeSetters.setModifier;
        kotlin.jvm.functions.Function2 setKeyHash = NodeSetters.setKeyHash;
        kotlin.jvm.functions.Function2 setLocalMap = NodeSetters.setLocalMap;
        kotlin.jvm.functions.Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
        Alignment.Horizontal start = Alignments.columnStart;
        Alignment.Vertical top = Alignments.rowTop;
        Integer likelyCount = 132;
        composer.startRestartGroup(-1825505739);
        int dirty = changed | (composer.changedInstance(state) ? 4 : 2) | (composer.changedInstance(onAcceptLikely) ? 32 : 16)
                | (composer.changedInstance(onOpenMatch) ? 256 : 128) | (composer.changedInstance(onBack) ? 16384 : 8192)
                | 0x1b0000;
        Modifier usedModifier;
        if (composer.shouldExecute((dirty & 0x92493) != 599186, dirty & 1)) {
            Object[] noInputs = new Object[0];
            Object selectedInit = composer.rememberedValue();
            Object emptySentinel = Composer.Companion.getEmpty();
            if (selectedInit == emptySentinel) {
                selectedInit = new ReviewStateInit((byte) 6);
                composer.updateRememberedValue(selectedInit);
            }
            // The selected id and index are kept in saveable remembered state, so they outlast
            // plain recomposition.
            SaveableState selectedId = (MutableStateHolder) RuntimeUtils.rememberSaved(noInputs, (Lambda0) selectedInit,
                    composer, 48);
            Object[] noInputs1 = new Object[0];
            Object indexInit = composer.rememberedValue();
            if (indexInit == emptySentinel) {
                indexInit = new ReviewStateInit((byte) 7);
                composer.updateRememberedValue(indexInit);
            }
            SaveableState selectedIndex = (MutableStateHolder) RuntimeUtils.rememberSaved(noInputs1, (Lambda0) indexInit,
                    composer, 48);
            Modifier screenPadding = MediaUtils.paddingSymmetric(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), 48.0F, 48.0F);
            MeasurePolicy rowPolicy = RowLayout.rowPolicy(Arrangements.start, top, composer, 0);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, screenPadding);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 constructor = LayoutNodes.constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
            NodeUpdater.set(setLocalMap, composer, localMap);
            ComposeHelpers.setKeyHash(keyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, rowModifier);
            Modifier.Companion empty = Modifier.Companion;
            Modifier leftWidth = ComposeBridges.width(empty, 300.0F);
            MeasurePolicy leftPolicy = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(14.0F),
                    start, composer, 6);
            int leftKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap leftLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier leftModifier = ComposedModifierKt.materializeModifier(composer, leftWidth);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, leftPolicy);
            NodeUpdater.set(setLocalMap, composer, leftLocalMap);
            ComposeHelpers.setKeyHash(leftKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, leftModifier);
            Logos.heroLogo(null, true, composer, 48, 1);
            String title = ComposeOutlines.stringResource(R.string.sg_review_title, composer);
            TextStyleSpec display = Typography.display;
            long displayColor = display.spanStyle.color;
            ColorChecks.requireSpecified(displayColor);
            TextComposables.text(title, TextStyleSpec.copy(display, 0L,
                    ComposeStringHelpers.withAlpha(0.66F, displayColor, displayColor & 0xff00000000L), null, 0, 0L, 0,
                    16777213), null, 0L, 0, null, composer, 0, 60);
            TextComposables.text(StringResources_androidKt.pluralStringResource(R.plurals.sg_review_intro, 1284,
                    new Object[]{String.format("%,d", Arrays.copyOf(new Object[]{Integer.valueOf(1284)}, 1)), 2,
                            "guide.xml.gz"}, composer, 0), Typography.body, null, Palette.textSecondary, 0, null, composer, 0,
                    52);
            MeasurePolicy statsPolicy = RowLayout.rowPolicy(ComposeBridges.spacedBy(20.0F), top,
                    composer, 6);
            int statsKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap statsLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier statsModifier = ComposedModifierKt.materializeModifier(composer, empty);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, statsPolicy);
            NodeUpdater.set(setLocalMap, composer, statsLocalMap);
            ComposeHelpers.setKeyHash(statsKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, statsModifier);
            String matchedLabel = ComposeOutlines.stringResource(R.string.sg_status_matched, composer);
            long successColor = Palette.success;
            StatColumn(1107, 0, successColor, composer, matchedLabel);
            String reviewLabel = ComposeOutlines.stringResource(R.string.sg_to_review, composer);
            StatColumn(132, 0, ColorTheme.accent, composer, reviewLabel);
            String noMatchLabel = ComposeOutlines.stringResource(R.string.sg_status_no_match, composer);
            long mutedColor = Palette.textMuted;
            StatColumn(45, 0, mutedColor, composer, noMatchLabel);
            composer.endNode();
            Modifier barSize = ComposeBridges.height(SizeKt.fillMaxWidth(empty, 1.0F), 4.0F);
            MeasurePolicy barPolicy = RowLayout.rowPolicy(ComposeBridges.spacedBy(2.0F), top,
                    composer, 6);
            int barKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap barLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier barModifier = ComposedModifierKt.materializeModifier(composer, barSize);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, barPolicy);
            NodeUpdater.set(setLocalMap, composer, barLocalMap);
            ComposeHelpers.setKeyHash(barKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, barModifier);
            composer.startReplaceGroup(-1997163700);
            ValuePair[] segments = new ValuePair[3];
            Integer matchedCount = 1107;
            Color matchedColor = ComposeBridges.boxedColor(successColor);
            segments[0] = new ValuePair(matchedCount, matchedColor);
            Integer reviewCount = 132;
            Color reviewColor = ComposeBridges.boxedColor(mutedColor);
            segments[1] = new ValuePair(reviewCount, reviewColor);
            long dangerColor = Palette.danger;
            Color noMatchColor = ComposeBridges.boxedColor(dangerColor);
            segments[2] = new ValuePair(noMatchCount, noMatchColor);
            Iterable segmentList = ListFactory.listOf(segments);
            ArrayList visibleSegments = new ArrayList<>();
            // Segments with a zero count are dropped; the rest get weights equal to their counts,
            // so their widths are proportional.
            for (Object segment : segmentList) {
                if (((Number) ((ValuePair) segment).first).intValue() > 0) {
                    visibleSegments.add(segment);
                }
            }
            int segmentCount = visibleSegments.size();
            int segmentIndex = 0;
            while (segmentIndex < segmentCount) {
                Object segment = visibleSegments.get(segmentIndex);
                segmentIndex++;
                ValuePair pair = (ValuePair) segment;
                int weight = ((Number) pair.first).intValue();
                long segmentColor = ComposeBridges.unboxColor(pair.second);
                BoxLayout.box(ComposeBridges.background(ClipKt.clip(RowScopeInstance.INSTANCE.weight(empty, weight, true).then(SizeKt.fillMaxHeight(Modifier.Companion, 1.0F)),
                        Shapes.pill), segmentColor, RectangleShapeKt.getRectangleShape()), composer, 0);
            }
            composer.endReplaceGroup();
            composer.endNode();
            composer.startReplaceGroup(927609000);
            String matchedNow = StringResources_androidKt.pluralStringResource(R.plurals.sg_review_matched_now, 3410,
                    new Object[]{String.format("%,d", Arrays.copyOf(new Object[]{Integer.valueOf(3410)}, 1))}, composer, 0);
            composer.endReplaceGroup();
            TextComposables.text(matchedNow, Typography.caption, null, Palette.textMuted, 0, null, composer, 0, 52);
            Modifier actionsPadding = MediaUtils.paddingDefaults(empty, 0.0F, 8.0F, 0.0F, 0.0F, 13);
            MeasurePolicy actionsPolicy = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(9.0F),
                    start, composer, 6);
            int actionsKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap actionsLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier actionsModifier = ComposedModifierKt.materializeModifier(composer, actionsPadding);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, actionsPolicy);
            NodeUpdater.set(setLocalMap, composer, actionsLocalMap);
            ComposeHelpers.setKeyHash(actionsKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, actionsModifier);
            // The accept button takes initial focus only when no match was selected before.
            Modifier acceptModifier = (String) selectedId.getValue() == null ? FocusModifiers.initialFocus(empty) : empty;
            composer.startReplaceGroup(719283322);
            Buttons.button(StringResources_androidKt.pluralStringResource(R.plurals.sg_accept_likely, 132,
                    new Object[]{String.format("%,d", Arrays.copyOf(new Object[]{likelyCount}, 1))}, composer, 0),
                    onAcceptLikely, acceptModifier, null, true, 0.0F, composer, dirty & 0x70 | 0x6000, 40);
            composer.endReplaceGroup();
            composer.startReplaceGroup(719673085);
            composer.endReplaceGroup();
            composer.startReplaceGroup(719704053);
            ComposeHelpers.endNodes(composer, false, true, true);
            Modifier listArea = RowScopeInstance.INSTANCE.weight(MediaUtils.paddingDefaults(empty, 40.0F, 0.0F, 0.0F, 0.0F, 14), 1.0F, true);
            MeasurePolicy listPolicy = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(8.0F),
                    start, composer, 6);
            int listKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap listLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier listModifier = ComposedModifierKt.materializeModifier(composer, listArea);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, listPolicy);
            NodeUpdater.set(setLocalMap, composer, listLocalMap);
            ComposeHelpers.setKeyHash(listKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, listModifier);
            Object[] noInputs2 = new Object[0];
            boolean stateChanged = composer.changedInstance(state);
            Object confidenceInit = composer.rememberedValue();
            if (stateChanged || confidenceInit == emptySentinel) {
                confidenceInit = new ReviewStateInit(state);
                composer.updateRememberedValue(confidenceInit);
            }
            // The confidence filter starts from a value derived from state; the initializer is
            // recreated when state changes.
            MutableState confidence = (MutableState) RuntimeUtils.rememberSaved(noInputs2,
                    (Lambda0) confidenceInit, composer, 0);
            boolean confidenceInvalid = composer.changedInstance(state) | composer.changed(confidence);
            Object confidenceEffect = composer.rememberedValue();
            if (confidenceInvalid || confidenceEffect == emptySentinel) {
                confidenceEffect = new LaunchedBlock(state, confidence, null, (byte) 21);
                composer.updateRememberedValue(confidenceEffect);
            }
            // The effect is keyed on the likely count, so it restarts only if that key changes; it
            // captures state and the confidence holder.
            EffectsKt.LaunchedEffect(likelyCount, (Lambda2) confidenceEffect, composer, 0);
            MeasurePolicy chipsPolicy = RowLayout.rowPolicy(ComposeBridges.spacedBy(6.0F), top,
                    composer, 6);
            int chipsKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap chipsLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier chipsModifier = ComposedModifierKt.materializeModifier(composer, empty);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, chipsPolicy);
            NodeUpdater.set(setLocalMap, composer, chipsLocalMap);
            ComposeHelpers.setKeyHash(chipsKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, chipsModifier);
            String likelyLabel = ComposeOutlines.stringResource(R.string.sg_chip_count,
                    new Object[]{ComposeOutlines.stringResource(R.string.sg_conf_likely, composer), likelyCount}, composer);
            boolean likelySelected = (Confidence) confidence.getValue() == Confidence.LIKELY;
            boolean likelyChanged = composer.changed(confidence);
            Object selectLikely = composer.rememberedValue();
            if (likelyChanged || selectLikely == emptySentinel) {
                selectLikely = new ConfidenceSelect(confidence, (byte) 6);
                composer.updateRememberedValue(selectLikely);
            }
            Buttons.chip(likelyLabel, likelySelected, (Lambda0) selectLikely, null, null, null, composer, 0, 56);
            String unsureLabel = ComposeOutlines.stringResource(R.string.sg_chip_count,
                    new Object[]{ComposeOutlines.stringResource(R.string.sg_unsure_chip, composer), 0}, composer);
            boolean unsureSelected = (Confidence) confidence.getValue() == Confidence.UNSURE;
            boolean unsureChanged = composer.changed(confidence);
            Object selectUnsure = composer.rememberedValue();
            if (unsureChanged || selectUnsure == emptySentinel) {
                selectUnsure = new ConfidenceSelect(confidence, (byte) 7);
                composer.updateRememberedValue(selectUnsure);
            }
            Buttons.chip(unsureLabel, unsureSelected, (Lambda0) selectUnsure, null, null, null, composer, 0, 56);
            String noneLabel = ComposeOutlines.stringResource(R.string.sg_chip_count,
                    new Object[]{ComposeOutlines.stringResource(R.string.sg_status_no_match, composer), noMatchCount}, composer);
            boolean noneSelected = (Confidence) confidence.getValue() == Confidence.NONE;
            boolean noneChanged = composer.changed(confidence);
            Object selectNone = composer.rememberedValue();
            if (noneChanged || selectNone == emptySentinel) {
                selectNone = new ConfidenceSelect(confidence, (byte) 8);
                composer.updateRememberedValue(selectNone);
            }
            Buttons.chip(noneLabel, noneSelected, (Lambda0) selectNone, null, null, null, composer, 0, 56);
            composer.endNode();
            Iterable matches = state.matches;
            ArrayList visibleMatches = new ArrayList<>();
            // Only matches whose confidence equals the selected chip are listed.
            for (Object match : matches) {
                if (((ChannelMatch) match).confidence == (Confidence) confidence.getValue()) {
                    visibleMatches.add(match);
                }
            }
            if (visibleMatches.isEmpty()) {
                composer.startReplaceGroup(-1297339052);
                // Empty-list messages by confidence ordinal: 0 shows no likely matches, 1 no
                // guesses, 2 all found.
                int ordinal = ((Confidence) confidence.getValue()).ordinal();
                int groupKey;
                int stringId;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw ComposeErrors.invalidBranch(composer, 927982476, false);
                        }
                        groupKey = 927989712;
                        stringId = R.string.sg_review_all_found;
                    } else {
                        groupKey = 927986929;
                        stringId = R.string.sg_review_no_guesses;
                    }
                } else {
                    groupKey = 927984112;
                    stringId = R.string.sg_review_no_likely;
                }
                String emptyMessage = ComposeOutlines.groupedStringResource(composer, groupKey, stringId, composer, false);
                TextStyle bodyStyle = Typography.body;
                long secondaryColor = Palette.textSecondary;
                TextComposables.text(emptyMessage, bodyStyle, MediaUtils.paddingDefaults(empty, 0.0F, 12.0F, 0.0F, 0.0F, 13),
                        secondaryColor, 0, null, composer, 384, 48);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1296898914);
                composer.endReplaceGroup();
            }
            String selectedValue = (String) selectedId.getValue();
            String focusedId;
            // Focus restoration looks for the saved id among the visible matches. If it vanished,
            // the saved index is clamped to the last visible position: index 7 with 5 visible
            // gives 4.
            if (selectedValue != null) {
                int visibleCount = visibleMatches.size();
                int index = 0;
                Object found;
                do {
                    if (index >= visibleCount) {
                        found = null;
                        break;
                    }
                    found = visibleMatches.get(index);
                    index++;
                } while (!((ChannelMatch) found).id.equals(selectedValue));
                ChannelMatch focused = (ChannelMatch) found;
                if (focused == null) {
                    int savedIndex = ((Number) selectedIndex.getValue()).intValue();
                    int lastIndex = visibleMatches.size() - 1;
                    focused = (ChannelMatch) ListUtils.getOrNull(savedIndex > lastIndex ? lastIndex : savedIndex,
                            visibleMatches);
                }
                if (focused != null) {
                    focusedId = focused.id;
                } else {
                    focusedId = null;
                }
            } else {
                focusedId = null;
            }
            Arrangement.HorizontalOrVertical listSpacing = ComposeBridges.spacedBy(5.0F);
            // The list content captures the visible list, focus id, both saved states and
            // onOpenMatch, whose slot reads 256 when changed.
            boolean listInvalid = composer.changedInstance(visibleMatches) | composer.changed(focusedId)
                    | composer.changed(selectedId) | composer.changed(selectedIndex) | (dirty & 0x380) == 256;
            Object listContent = composer.rememberedValue();
            if (listInvalid || listContent == emptySentinel) {
                listContent = new ReviewListContent(visibleMatches, focusedId, selectedId, selectedIndex, onOpenMatch,
                        (byte) 6);
                composer.updateRememberedValue(listContent);
            }
            LazyLists.lazyColumn(null, null, null, listSpacing, null, null, false, null, (Lambda1) listContent, composer,
                    24576, 495);
            composer.endNode();
            composer.endNode();
            Modifier hintPadding = MediaUtils.paddingDefaults(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), 0.0F, 0.0F, 48.0F, 20.0F, 3);
            Alignment.Horizontal end = Alignment.Companion.getEnd();
            MeasurePolicy hintPolicy = RowLayout.rowPolicy(ComposeBridges.spacedBy(16.0F, end),
                    Alignments.rowBottom, composer, 54);
            int hintKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap hintLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier hintModifier = ComposedModifierKt.materializeModifier(composer, hintPadding);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, hintPolicy);
            NodeUpdater.set(setLocalMap, composer, hintLocalMap);
            ComposeHelpers.setKeyHash(hintKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, hintModifier);
            Buttons.hintRow(ComposeOutlines.stringResource(R.string.sg_hint_ok_on_channel, composer),
                    ComposeOutlines.stringResource(R.string.sg_hint_compare_fix, composer), null, composer, 0);
            composer.endNode();
            usedModifier = empty;
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ReviewRestart(state, onAcceptLikely, onOpenMatch, onSecondary, onBack, usedModifier,
                    changed));
        }
    }

    /**
     * Draws a rotating icon image as a spinner. defaults bits 1, 2 and 4 supply the empty
     * modifier, size 28 and the unspecified tint. The rotation runs as an infinite 1600 ms linear
     * tween that restarts on every turn.
     */
    public static final void Spinner(Modifier modifier, float size, long tint, Composer composer, int changed,
            int defaults) {
        composer.startRestartGroup(-2052633792);
        int modifierDefault = defaults & 1;
        int dirty;
        Modifier usedModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            usedModifier = modifier;
        } else if ((changed & 6) == 0) {
            usedModifier = modifier;
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            usedModifier = modifier;
            dirty = changed;
        }
        int sizeDefault = defaults & 2;
        if (sizeDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changed(size) ? 32 : 16;
        }
        int tintDefault = defaults & 4;
        if (tintDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changed(tint) ? 256 : 128;
        }
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                usedModifier = Modifier.Companion;
            }
            if (sizeDefault != 0) {
                size = 28.0F;
            }
            if (tintDefault != 0) {
                tint = ComposeBridges.unspecifiedColor();
            }
            // The reduced-motion flag is read from the composition locals, so this spinner follows
            // the setting of its surrounding tree.
            boolean reduceMotion = (Boolean) composer.consume(TextComposables.LocalReduceMotion);
            Object transitionHolder = composer.rememberedValue();
            Object emptySentinel = Composer.Companion.getEmpty();
            if (transitionHolder == emptySentinel) {
                transitionHolder = new InfiniteTransitionHandle();
                composer.updateRememberedValue(transitionHolder);
            }
            InfiniteTransitionHandle transition = (InfiniteTransitionHandle) transitionHolder;
            transition.run(0, composer);
            // reduced motion keeps the icon still
            float targetAngle = reduceMotion ? 0.0F : 360.0F;
            // One turn takes 1600 ms with linear easing; RepeatMode.Restart jumps back to the
            // start angle after each turn.
            TweenSpec tween = AnimationSpecKt.tween(1600, 0, EasingKt.getLinearEasing());
            RepeatSpec repeat = new RepeatSpec(tween, RepeatMode.Restart);
            Float initialValue = 0.0F;
            Float targetValue = targetAngle;
            Object spinHolder = composer.rememberedValue();
            if (spinHolder == emptySentinel) {
                spinHolder = new SpinValue(transition, initialValue, targetValue, repeat);
                composer.updateRememberedValue(spinHolder);
            }
            SpinValue spin = (SpinValue) spinHolder;
            boolean specChanged = composer.changedInstance(targetValue) | composer.changedInstance(repeat);
            Object startEffect = composer.rememberedValue();
            if (specChanged || startEffect == emptySentinel) {
                startEffect = new SpinStartEffect(initialValue, spin, targetValue, repeat, (byte) 1);
                composer.updateRememberedValue(startEffect);
            }
            EffectsKt.SideEffect((Lambda0) startEffect, composer, 0);
            boolean transitionChanged = composer.changedInstance(transition);
            Object disposer = composer.rememberedValue();
            if (transitionChanged || disposer == emptySentinel) {
                disposer = new SpinDisposer(transition, spin, (byte) 15);
                composer.updateRememberedValue(disposer);
            }
            EffectsKt.DisposableEffect(spin, (Lambda1) disposer, composer, 0);
            PainterRef painter = Painters.painterResource(R.drawable.ic_rabbit_ears, composer);
            // Any tint other than 16L gets a TintFilter; with 16L the image draws untinted.
            TintFilter tintFilter = tint != 16L ? new TintFilter(tint, 5) : null;
            Modifier sized = ComposeBridges.size(usedModifier, size);
            boolean spinChanged = composer.changed(spin);
            Object rotation = composer.rememberedValue();
            if (spinChanged || rotation == emptySentinel) {
                rotation = new RotationLambda(spin, (byte) 3);
                composer.updateRememberedValue(rotation);
            }
            // The rotation lambda reads the spin value inside the graphics layer, applying the
            // angle when drawing.
            MediaUtils.image(painter, null, Closeables.graphicsLayer(sized, (Lambda1) rotation), null, null, 0.0F,
                    tintFilter, composer, 56, 56);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SpinnerRestart(usedModifier, size, tint, changed, defaults));
        }
    }

    /**
     * Draws a 56-high card with fixed content and color that calls onClick; dirty & 0xe passes
     * onClick's slot through in place.
     */
    public static final void AddGuideButton(Lambda0 onClick, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(1780857461);
        int dirty = (composer.changedInstance(onClick) ? 4 : 2) | changed | (composer.changed(modifier) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Cards.card(onClick, ComposeBridges.height(modifier, 56.0F), null, null, Dialogs.colorOfLong(3875536895L), false, null,
                    null, ComposableSingletons.addCardContent, composer, dirty & 0xe | 0x6006000, 236);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new AddButtonRestart(changed, onClick, modifier, (byte) 23));
        }
    }

    /**
     * Draws a number with digit grouping above a label, e.g. 1107 as "1,107". dirty << 3 moves
     * color's slot into text's color position, and dirty >> 3 moves label's slot into the first
     * slot.
     */
    public static final void StatColumn(int value, int changed, long color, Composer composer, String label) {
        composer.startRestartGroup(1904982501);
        int dirty = (composer.changed(value) ? 4 : 2) | changed | (composer.changed(label) ? 32 : 16)
                | (composer.changed(color) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.top, Alignments.columnStart, composer, 0);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(LayoutNodes.constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, columnPolicy);
            NodeUpdater.set(NodeSetters.setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(NodeSetters.setKeyHash, composer, keyHashValue);
            NodeUpdater.applyKeyHash(composer);
            NodeUpdater.set(NodeSetters.setModifier, composer, columnModifier);
            TextComposables.text(String.format("%,d", Arrays.copyOf(new Object[]{Integer.valueOf(value)}, 1)),
                    Typography.statNumber, null, color, 0, null, composer, dirty << 3 & 0x1c00, 52);
            TextComposables.text(label, Typography.bodySmall, null, Palette.textSecondary, 0, null, composer,
                    dirty >> 3 & 0xe, 52);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new StatRestart(value, changed, color, label));
        }
    }

    /**
     * Composes the welcome panel: a gradient background, a brand row, a welcome title and body,
     * and a button that takes initial focus, calls onSkip and sends its focus changes to a
     * listener built with focusRequester.
     */
    public static final void WelcomePanel(Lambda0 onSkip, FocusRequesterHandle focusRequester, Modifier modifier,
            Composer composer, int changed) {
        composer.startRestartGroup(-645170241);
        int dirty = changed | (composer.changedInstance(onSkip) ? 4 : 2) | (composer.changed(modifier) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Color[] gradientColors = new Color[2];
            long deepColor = Palette.surfaceDeep;
            gradientColors[0] = ComposeBridges.boxedColor(deepColor);
            long backgroundColor = ColorTheme.surface;
            gradientColors[1] = ComposeBridges.boxedColor(backgroundColor);
            List gradient = ListFactory.listOf(gradientColors);
            Modifier panelModifier = MediaUtils.padding(BackgroundKt.background(modifier,
                    ComposeBridges.radialGradient(gradient, 9205357640488583168L, 900.0F), RectangleShapeKt.getRectangleShape(), 1.0F), 72.0F, 36.0F, 48.0F, 36.0F);
            Alignment.Horizontal start = Alignments.columnStart;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.top, start, composer, 0);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, panelModifier);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 constructor = LayoutNodes.constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            kotlin.jvm.functions.Function2 setLocalMap = NodeSetters.setLocalMap;
            NodeUpdater.set(setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            kotlin.jvm.functions.Function2 setKeyHash = NodeSetters.setKeyHash;
            NodeUpdater.set(setKeyHash, composer, keyHashValue);
            NodeUpdater.applyKeyHash(composer);
            kotlin.jvm.functions.Function2 setModifier = NodeSetters.setModifier;
            NodeUpdater.set(setModifier, composer, columnModifier);
            Alignment.Vertical centerVertically = Alignments.rowCenter;
            MeasurePolicy brandPolicy = RowLayout.rowPolicy(ComposeBridges.spacedBy(10.0F),
                    centerVertically, composer, 54);
            int brandKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap brandLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier.Companion empty = Modifier.Companion;
            Modifier brandModifier = ComposedModifierKt.materializeModifier(composer, empty);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, brandPolicy);
            NodeUpdater.set(setLocalMap, composer, brandLocalMap);
            ComposeHelpers.setKeyHash(brandKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, brandModifier);
            CodeInputs.brandMark(0, 1, composer, null);
            TextComposables.text("Nimbo", Typography.titleLarge, null, 0L, 0, null, composer, 6, 60);
            composer.endNode();
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
            MeasurePolicy bodyPolicy = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedByCenteredVertically(16.0F),
                    start, composer, 6);
            int bodyKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap bodyLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier bodyModifier = ComposedModifierKt.materializeModifier(composer, weight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, bodyPolicy);
            NodeUpdater.set(setLocalMap, composer, bodyLocalMap);
            ComposeHelpers.setKeyHash(bodyKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, bodyModifier);
            TextComposables.text(ComposeOutlines.stringResource(R.string.onboarding_welcome, composer), Typography.display, null,
                    0L, 0, null, composer, 0, 60);
            String welcomeBody = ComposeOutlines.stringResource(R.string.onboarding_welcome_body, composer);
            TextStyleSpec titleStyle = Typography.title;
            FontWeights semiBold = FontWeights.semiBold;
            long lineHeight = titleStyle.paragraphStyle.lineHeight;
            ColorChecks.requireSpecified(lineHeight);
            // The body style is the title style with semi-bold weight and line height scaled by
            // 1.25; requireSpecified first checks that the line height is set.
            TextStyleSpec bodyStyle = TextStyleSpec.copy(titleStyle, 0L, 0L, semiBold, 0,
                    ComposeStringHelpers.withAlpha(1.25F, lineHeight, 0xff00000000L & lineHeight), 0, 16646139);
            long secondaryColor = Palette.textSecondary;
            TextComposables.text(welcomeBody, bodyStyle, ComposeBridges.maxWidth(empty, 470.0F), secondaryColor, 0, null,
                    composer, 384, 48);
            Modifier buttonModifier = FocusModifiers.initialFocus(MediaUtils.paddingDefaults(empty, 0.0F, 20.0F, 0.0F,
                    0.0F, 13));
            Object focusListener = composer.rememberedValue();
            if (focusListener == Composer.Companion.getEmpty()) {
                focusListener = new FocusOnStart(focusRequester, (byte) 0);
                composer.updateRememberedValue(focusListener);
            }
            // dirty & 0xe passes onSkip's slot through as the button's first slot.
            AddGuideButton(onSkip, CodeInputs.onFocusChanged(buttonModifier, (Lambda1) focusListener), composer, dirty & 0xe);
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ContentRestart(onSkip, focusRequester, modifier, changed, (byte) 12));
        }
    }

    /**
     * Writes value as one archive entry named by entryName, with writeEntry supplying its content;
     * a null value writes nothing. On success the entry is finished and closed and the writer
     * committed. On failure the entry is closed with the error and the error propagates without a
     * commit.
     */
    public void writeTo(ArchiveWriter writer, Object value) {
        if (value == null) {
            return;
        }
        EntryWriter entry = writer.openEntry(entryName());
        try {
            writeEntry(entry, value);
            entry.finish();
        } catch (Throwable e) {
            try {
                // Rethrowing inside try with the close in finally makes sure the entry is closed,
                // with the original error attached, before the error leaves the method.
                throw e;
            } finally {
                Closeables.closeFinally(entry, e);
            }
        }
        // On the success path the entry is closed with no error, and only then is the writer
        // committed.
        Closeables.closeFinally(entry, null);
        LayoutHelpers.commit(writer);
    }

    /**
     * Subclass hook that writes value's content into the open entry. It runs before finish and may
     * throw to abort the entry.
     */
    public abstract void writeEntry(EntryWriter entry, Object value);

    /**
     * Subclass hook that names the entry; writeTo calls it once per call, before writeEntry.
     */
    public abstract String entryName();

    /**
     * Throws any Throwable as if it were unchecked. The cast to T is erased at run time, so
     * nothing is wrapped and no checked exception has to be declared; the return type lets callers
     * write throw rethrowUnchecked(...).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
