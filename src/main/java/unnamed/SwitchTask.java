/*
 * Runs one of many small, unrelated tasks through a single Action: the constructor stores an input
 * object and a kind code, and execute() switches on the code, casts data to the type that case
 * needs and returns that case's result. The tasks include keys and trust (an AES key in the
 * Android keystore, a trust manager for a bundled CA certificate, a file-stored data key),
 * two-pass bitmap decoding with EXIF orientation, window size measurement, building a database
 * helper, building focus key lists and sizing a memory cache. Tasks run only for their side effect
 * return Unit.INSTANCE. Any throwable from a case, checked or not, leaves execute() unchanged
 * through sneakyThrow.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Base64;
import android.view.View;

import com.tordavex.core.presentation.model.ChannelSummary;
import com.tordavex.core.presentation.model.Hero;
import com.tordavex.core.presentation.model.HomeUiState;
import com.tordavex.core.presentation.model.MediaCard;
import com.tordavex.core.presentation.model.MediaShelf;
import com.tordavex.direct.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.security.Key;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchTask implements Action {
    // Selects which task execute() performs.
    public final byte kind;
    /**
     * Input for the chosen task. Each case casts it to the type that case expects, so a kind
     * paired with the wrong type fails with ClassCastException, which is rethrown like any other
     * error.
     */
    public final Object data;

    /**
     * Both arguments are stored as given; nothing checks that kind matches data's type until
     * execute() casts it.
     */
    public SwitchTask(Object data, byte kind) {
        this.kind = kind;
        this.data = data;
    }

    /**
     * Kinds 0 to 27 have their own cases; any other value falls to the default case, which builds
     * a memory cache from a ContextHolder.
     */
    @Override
    public final Object execute() {
        try {
            byte b = this.kind;
            switch (b) {
                // Returns the AES key stored under cipher.keyAlias and creates it on first use. A
                // stored entry that is not a SecretKey is treated as missing.
                case 0: {
                    SecretCipher cipher = (SecretCipher) this.data;
                    KeyStore keyStore = (KeyStore) cipher.keyGeneratorLazy.getValue();
                    String keyAlias = cipher.keyAlias;
                    Key key = keyStore.getKey(keyAlias, null);
                    SecretKey s = key instanceof SecretKey ? (SecretKey) key : null;
                    if (s == null) {
                        // The new key is created inside AndroidKeyStore under the same alias, 256
                        // bits, for GCM without padding, so a later call finds it through getKey
                        // instead of generating another.
                        KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                        generator.init(new KeyGenParameterSpec.Builder(keyAlias, 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build());
                        s = generator.generateKey();
                    }
                    return s;
                }
                // Builds a trust manager whose only trust anchor is the certificate in raw
                // resource pia_ca_rsa_4096, not the platform's default set.
                case 1: {
                    InputStream stream = ((Context) this.data).getResources().openRawResource(R.raw.pia_ca_rsa_4096);
                    Certificate certificate;
                    // If parsing fails, the stream is passed to closeSuppressed with the error
                    // before the error is rethrown; on success it is passed once afterwards with
                    // null.
                    try {
                        CertificateFactory factory = CertificateFactory.getInstance("X.509");
                        certificate = factory.generateCertificate(stream);
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            FlowUtils.closeSuppressed(stream, th);
                        }
                    }
                    FlowUtils.closeSuppressed(stream, null);
                    KeyStore keyStore2 = KeyStore.getInstance(KeyStore.getDefaultType());
                    // load(null, null) sets up an empty keystore; setCertificateEntry fails on a
                    // keystore that was never loaded.
                    keyStore2.load(null, null);
                    keyStore2.setCertificateEntry("pia", certificate);
                    TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                    tmf.init(keyStore2);
                    TrustManager[] trustManagers = tmf.getTrustManagers();
                    ArrayList collection = new ArrayList<>();
                    // Only X509TrustManager instances are kept, and the cast on return depends on
                    // that filter.
                    for (TrustManager trustManager : trustManagers) {
                        if (trustManager instanceof X509TrustManager) {
                            collection.add(trustManager);
                        }
                    }
                    return (X509TrustManager) ListUtils.singleElement(collection);
                }
                case 2: {
                    Collector collector = (Collector) this.data;
                    Dispatchers.cancelScope(collector.scope, null);
                    return Unit.INSTANCE;
                }
                case 3:
                    return ((ValueSource) this.data).compute();
                case 4:
                    return Unit.INSTANCE;
                case 5: {
                    Object[] objArr = (Object[]) this.data;
                    return new ArrayIterator(objArr);
                }
                case 6:
                    ((Factory) this.data).factoryRef.getClass();
                    throw new ClassCastException();
                // Decodes an image in two passes over one source. A bounds-only pass reads the
                // size and MIME type, and EXIF orientation is read for formats that can carry it.
                // Decode options are then chosen, the full decode runs, and any rotation or
                // mirroring follows. Returns a DecodedBitmap around a BitmapDrawable, or null
                // after a report when BitmapFactory produces no bitmap.
                case 7: {
                    BitmapDecoder decoder = (BitmapDecoder) this.data;
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    DecodeConfig config = decoder.dispatcher;
                    SourceProvider sourceProvider = (SourceProvider) decoder.source;
                    BufferSource unwrapped = sourceProvider.openSource();
                    // ErrorCapturingSource records read failures in source.error. That field is
                    // checked after each pass and rethrown, so a read error is not mistaken for
                    // undecodable data.
                    ErrorCapturingSource source = new ErrorCapturingSource(unwrapped);
                    BufferedByteSource byteSource = new BufferedByteSource(source);
                    options.inJustDecodeBounds = true;
                    // peek() gives a view that does not consume byteSource, so the full decode
                    // later still starts at the first byte.
                    BufferedByteSource boundsSource = byteSource.peek();
                    BitmapFactory.decodeStream(new SourceInputStream(boundsSource, (byte) 1), null, options);
                    Exception deferredThrowable = source.error;
                    if (deferredThrowable != null) {
                        FlowUtils.closeSuppressed(byteSource, deferredThrowable);
                        throw deferredThrowable;
                    }
                    options.inJustDecodeBounds = false;
                    Paint paint = AntiAliasPaint.antiAliasPaint;
                    String mimeType = options.outMimeType;
                    boolean z = false;
                    if (mimeType != null) {
                        // Only JPEG, WebP, HEIC and HEIF are searched for EXIF data; any other
                        // type, or no type, uses IDENTITY.
                        if (mimeType.equals("image/jpeg") || mimeType.equals("image/webp") || mimeType.equals("image/heic") || mimeType.equals("image/heif")) {
                            z = true;
                        }
                    }
                    ExifOrientation orientation;
                    if (z) {
                        boolean debugEnabled = ExifReader.debugEnabled;
                        BufferedByteSource exifSource = byteSource.peek();
                        ExifReader exif;
                        try {
                            exif = new ExifReader(new ExifByteStream(new SourceInputStream(exifSource, (byte) 1)));
                        } catch (Throwable th2) {
                            try {
                                throw th2;
                            } finally {
                                FlowUtils.closeSuppressed(byteSource, th2);
                            }
                        }
                        ExifAttribute flipAttribute = exif.getAttribute("Orientation");
                        int flipValue;
                        if (flipAttribute != null) {
                            try {
                                // A missing or non-numeric tag counts as 1, which means no
                                // mirroring and 0 degrees.
                                flipValue = flipAttribute.getIntValue(exif.byteOrder);
                            } catch (NumberFormatException e) {
                                flipValue = 1;
                            }
                        } else {
                            flipValue = 1;
                        }
                        // EXIF orientations 2, 4, 5 and 7 are mirrored.
                        boolean flipped = flipValue == 2 || flipValue == 7 || flipValue == 4 || flipValue == 5;
                        ExifAttribute rotationAttribute = exif.getAttribute("Orientation");
                        int rotationValue;
                        if (rotationAttribute != null) {
                            try {
                                rotationValue = rotationAttribute.getIntValue(exif.byteOrder);
                            } catch (NumberFormatException e) {
                                rotationValue = 1;
                            }
                        } else {
                            rotationValue = 1;
                        }
                        int degrees;
                        // Examples: tag 6 gives 90 degrees unmirrored, tag 7 gives 90 degrees
                        // mirrored and tag 4 gives 180 degrees mirrored. Tag 1 or any unknown
                        // value gives 0.
                        switch (rotationValue) {
                            case 3:
                            case 4:
                                degrees = 180;
                                break;
                            case 5:
                            case 8:
                                degrees = 270;
                                break;
                            case 6:
                            case 7:
                                degrees = 90;
                                break;
                            default:
                                degrees = 0;
                                break;
                        }
                        orientation = new ExifOrientation(degrees, flipped);
                    } else {
                        orientation = ExifOrientation.IDENTITY;
                    }
                    int rotation = orientation.rotation;
                    boolean isFlipped = orientation.flip;
                    Exception deferredThrowable2 = source.error;
                    if (deferredThrowable2 != null) {
                        FlowUtils.closeSuppressed(byteSource, deferredThrowable2);
                        throw deferredThrowable2;
                    }
                    options.inMutable = false;
                    int sdk = Build.VERSION.SDK_INT;
                    if (sdk >= 26) {
                        // A color space is set only on API 26 and above, and only when the config
                        // holds one.
                        if (((ColorSpace) UiUtils.getOrDefault(config, DecodeKeys.COLOR_SPACE_KEY)) != null) {
                            ColorSpaceHelper.applyTo(options, (ColorSpace) UiUtils.getOrDefault(config, DecodeKeys.COLOR_SPACE_KEY));
                        }
                    }
                    boolean premultiplied = (Boolean) UiUtils.getOrDefault(config, DecodeKeys.PREMULTIPLIED_KEY);
                    Context context = config.context;
                    options.inPremultiplied = premultiplied;
                    Bitmap.Config preferredConfig = (Bitmap.Config) UiUtils.getOrDefault(config, DecodeKeys.CONFIG_KEY);
                    // Rotation or mirroring redraws the bitmap through a Canvas, so a missing or
                    // hardware preferred config is replaced with ARGB_8888.
                    if ((isFlipped || rotation > 0) && (preferredConfig == null || Dispatchers.isHardwareConfig(preferredConfig))) {
                        preferredConfig = Bitmap.Config.ARGB_8888;
                    }
                    // RGB_565 is used only for JPEG, with the flag set and ARGB_8888 chosen,
                    // because JPEG has no alpha channel to lose.
                    if ((Boolean) UiUtils.getOrDefault(config, DecodeKeys.PREFER_RGB_565_KEY) && preferredConfig == Bitmap.Config.ARGB_8888
                            && Intrinsics.areEqual(options.outMimeType, "image/jpeg")) {
                        preferredConfig = Bitmap.Config.RGB_565;
                    }
                    // A source whose bounds pass reported RGBA_F16 stays F16 on API 26 and above
                    // unless HARDWARE was requested.
                    options.inPreferredConfig = sdk >= 26 && options.outConfig == Bitmap.Config.RGBA_F16
                            && preferredConfig != Bitmap.Config.HARDWARE ? Bitmap.Config.RGBA_F16 : preferredConfig;
                    // When bounds are unknown, the image is decoded at full size with no density
                    // scaling.
                    if (options.outWidth > 0 && options.outHeight > 0) {
                        int i = options.outWidth;
                        int i2 = options.outHeight;
                        // For 90 or 270 degrees, width and height are swapped so the target size
                        // applies to the image as it will be shown.
                        int srcWidth = (rotation == 90 || rotation == 270) ? i2 : i;
                        int srcHeight = (rotation == 90 || rotation == 270) ? i : i2;
                        long dstSize = AppUtils.sizeToPx(srcWidth, srcHeight, config.size, config.scale, (SizeSpec) UiUtils.getOrDefault(config, ResizeKeys.RESIZE_KEY));
                        // sizeToPx packs the width into the upper 32 bits and the height into the
                        // lower 32.
                        int dstWidth = (int) (dstSize >> 32);
                        int dstHeight = (int) (dstSize & 4294967295L);
                        // highestOneBit rounds each ratio down to a power of two. For example,
                        // 3000 / 1000 = 3 gives 2.
                        int widthSampleSize = Integer.highestOneBit(srcWidth / dstWidth);
                        int heightSampleSize = Integer.highestOneBit(srcHeight / dstHeight);
                        int scaleOrdinal = config.scale.ordinal();
                        int sampleSize;
                        // Ordinal 0 takes the smaller power, so neither sampled side falls below
                        // its target; ordinal 1 takes the larger.
                        if (scaleOrdinal == 0) {
                            sampleSize = Math.min(widthSampleSize, heightSampleSize);
                        } else if (scaleOrdinal == 1) {
                            sampleSize = Math.max(widthSampleSize, heightSampleSize);
                        } else {
                            WhenBranches.noMatch();
                            return null;
                        }
                        // A ratio below 1, where the image is smaller than the target, gives 0
                        // from highestOneBit, so the sample is raised to 1.
                        if (sampleSize < 1) {
                            sampleSize = 1;
                        }
                        options.inSampleSize = sampleSize;
                        // Example: 3000x2000 into 1000x1000 samples by 2 to 1500x1000. Ordinal 0
                        // then scales by max(0.667, 1) = 1, while ordinal 1 scales by min(0.667,
                        // 1) = 0.667.
                        double sampledWidth = srcWidth / (double) sampleSize;
                        double sampledHeight = srcHeight / (double) sampleSize;
                        int scaleOrdinal2 = config.scale.ordinal();
                        double sampledSize;
                        if (scaleOrdinal2 == 0) {
                            sampledSize = Math.max(dstWidth / sampledWidth, dstHeight / sampledHeight);
                        } else if (scaleOrdinal2 == 1) {
                            sampledSize = Math.min(dstWidth / sampledWidth, dstHeight / sampledHeight);
                        } else {
                            WhenBranches.noMatch();
                            return null;
                        }
                        // INEXACT precision never upscales past the sampled size: any factor above
                        // 1 is capped to 1.
                        if (config.precision == Precision.INEXACT && sampledSize > 1.0d) {
                            sampledSize = 1.0d;
                        }
                        // A factor of exactly 1 leaves inScaled off, so BitmapFactory applies no
                        // density scaling.
                        boolean z2 = sampledSize == 1.0d;
                        options.inScaled = !z2;
                        if (!z2) {
                            if (sampledSize > 1.0d) {
                                // The remaining factor is set as the ratio inTargetDensity /
                                // inDensity, with Integer.MAX_VALUE on one side to keep precision.
                                // A factor of 0.667 gives density MAX_VALUE and a target of about
                                // 1.43 billion.
                                options.inDensity = AppHelpers.roundToInt(2.147483647E9d / sampledSize);
                                options.inTargetDensity = Integer.MAX_VALUE;
                            } else {
                                options.inDensity = Integer.MAX_VALUE;
                                options.inTargetDensity = AppHelpers.roundToInt(2.147483647E9d * sampledSize);
                            }
                        }
                    } else {
                        options.inSampleSize = 1;
                        options.inScaled = false;
                    }
                    Bitmap decodedBitmap;
                    try {
                        // Same close pattern as the certificate stream: on failure byteSource goes
                        // to closeSuppressed with the error before the rethrow.
                        decodedBitmap = BitmapFactory.decodeStream(new SourceInputStream(byteSource, (byte) 1), null, options);
                    } catch (Throwable th3) {
                        try {
                            throw th3;
                        } finally {
                            FlowUtils.closeSuppressed(byteSource, th3);
                        }
                    }
                    // byteSource is closed before the error check, so it is released even when a
                    // stored read error is then thrown.
                    byteSource.close();
                    Exception deferredThrowable3 = source.error;
                    if (deferredThrowable3 != null) {
                        throw deferredThrowable3;
                    }
                    // A null bitmap with no stored read error means the bytes could not be
                    // decoded; this is reported and the task returns null.
                    if (decodedBitmap == null) {
                        IllegalStateReporter.report("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.");
                        return null;
                    }
                    // The bitmap is tagged with the display density so the BitmapDrawable does not
                    // rescale it again when drawing.
                    decodedBitmap.setDensity(context.getResources().getDisplayMetrics().densityDpi);
                    Bitmap bitmap;
                    if (isFlipped || rotation > 0) {
                        Matrix matrix = new Matrix();
                        // Mirroring and rotation both pivot on the center, and mirroring is
                        // applied first.
                        float pivotX = decodedBitmap.getWidth() / 2.0f;
                        float pivotY = decodedBitmap.getHeight() / 2.0f;
                        if (isFlipped) {
                            matrix.postScale(-1.0f, 1.0f, pivotX, pivotY);
                        }
                        if (rotation > 0) {
                            matrix.postRotate(rotation, pivotX, pivotY);
                        }
                        RectF rectF = new RectF(0.0f, 0.0f, decodedBitmap.getWidth(), decodedBitmap.getHeight());
                        matrix.mapRect(rectF);
                        // Example: rotating 400x200 by 90 degrees about (200, 100) maps the bounds
                        // to left 100 and top -100, so the translation by (-100, 100) moves the
                        // result into a 200x400 output.
                        if (rectF.left != 0.0f || rectF.top != 0.0f) {
                            matrix.postTranslate(-rectF.left, -rectF.top);
                        }
                        // For 90 and 270 degrees the output has width and height swapped. A null
                        // config on the decoded bitmap falls back to ARGB_8888.
                        if (rotation == 90 || rotation == 270) {
                            int height = decodedBitmap.getHeight();
                            int width = decodedBitmap.getWidth();
                            Bitmap.Config config5 = decodedBitmap.getConfig();
                            if (config5 == null) {
                                config5 = Bitmap.Config.ARGB_8888;
                            }
                            bitmap = Bitmap.createBitmap(height, width, config5);
                        } else {
                            int width2 = decodedBitmap.getWidth();
                            int height2 = decodedBitmap.getHeight();
                            Bitmap.Config config6 = decodedBitmap.getConfig();
                            if (config6 == null) {
                                config6 = Bitmap.Config.ARGB_8888;
                            }
                            bitmap = Bitmap.createBitmap(width2, height2, config6);
                        }
                        new Canvas(bitmap).drawBitmap(decodedBitmap, matrix, AntiAliasPaint.antiAliasPaint);
                        // The decoded bitmap is recycled once it has been drawn, so only the
                        // transformed copy is used from here on.
                        decodedBitmap.recycle();
                    } else {
                        bitmap = decodedBitmap;
                    }
                    Resources resources = context.getResources();
                    DrawableHolder drawableHolder = ObjectUtils.wrap(new BitmapDrawable(resources, bitmap));
                    // The flag is true when the image was sampled or density-scaled, that is, not
                    // decoded at its original size.
                    return new DecodedBitmap(drawableHolder, options.inSampleSize > 1 || options.inScaled);
                }
                case 8:
                    return (FloatRect) this.data;
                case 9: {
                    ActiveItem activeItem = (ActiveItem) this.data;
                    // A null item or a null value starts the state with an empty string.
                    Object value = activeItem != null ? activeItem.value : null;
                    return AppHelpersKt.createMutableState(value == null ? "" : value);
                }
                case 10:
                    return ((Iterable) this.data).iterator();
                case 11: {
                    // The callback is optional; TRUE is returned whether or not it ran.
                    Action callback = ((ActionNode) this.data).callback;
                    if (callback != null) {
                        callback.execute();
                    }
                    return Boolean.TRUE;
                }
                case 12:
                    return AppUtils.singletonListOf((ListEntry) this.data);
                case 13: {
                    // Returns the window size in pixels, packed as width << 32 | height, together
                    // with its dp size.
                    ViewOwner owner = (ViewOwner) this.data;
                    boolean sameSize = PackedSize.areSame(0L, 0L);
                    View view = owner.view;
                    if (sameSize) {
                        Context viewContext = view.getContext();
                        Context hostContext = null;
                        Context current = viewContext;
                        // Unwraps ContextWrapper layers until an Activity, InputMethodService or
                        // Application is found. A non-wrapper, or a wrapper whose base context is
                        // null, ends the search without a host.
                        while (current instanceof ContextWrapper) {
                            if (current instanceof Activity || current instanceof InputMethodService || current instanceof Application) {
                                hostContext = current;
                                break;
                            }
                            ContextWrapper wrapper = (ContextWrapper) current;
                            if (wrapper.getBaseContext() == null) {
                                break;
                            }
                            current = wrapper.getBaseContext();
                        }
                        if (hostContext != null) {
                            MetricsProviders provider = MetricsProviders.INSTANCE;
                            MetricsSpec spec = MetricsProviders.spec;
                            int sdk = Build.VERSION.SDK_INT;
                            // API 34 and above, API 30 to 33, and older versions each use a
                            // different metrics source.
                            WindowMetricsResult metrics = (sdk >= 34 ? WindowMetricsApi34.INSTANCE : sdk >= 30 ? WindowBoundsProvider.INSTANCE_ALT : EmptySlot.LEGACY)
                                    .computeMetrics(hostContext, spec.size);
                            int width = metrics.bounds().width();
                            // Example: bounds 1080 wide and 2400 high pack to (1080L << 32) |
                            // 2400. The mask keeps a negative height from filling the upper bits.
                            long size = metrics.bounds().height() & 0xffffffffL | (long) width << 32;
                            long dpSize = BackgroundModifiers.forContext(hostContext).toDpSize(MediaGuideUtils.toDensity(size));
                            return new SizeInfo(size, dpSize);
                        }
                        // Without a host context, the size comes from the configuration's screen
                        // size in dp, converted to pixels with the view context's density.
                        Configuration configuration = viewContext.getResources().getConfiguration();
                        Density density = BackgroundModifiers.forContext(viewContext);
                        long dpSize = DpSizes.pack(configuration.screenWidthDp, configuration.screenHeightDp);
                        long pxSize = density.toSize(dpSize);
                        // toSize returns two float bit patterns packed the same way. Each half is
                        // turned back into a float and truncated to an int.
                        int width = (int) Float.intBitsToFloat((int) (pxSize >> 32));
                        long size = (int) Float.intBitsToFloat((int) (pxSize & 0xffffffffL)) & 0xffffffffL
                                | (long) width << 32;
                        return new SizeInfo(size, dpSize);
                    }
                    // When the check fails, a pixel size of 0 is returned together with its dp
                    // conversion.
                    long dpSize = BackgroundModifiers.forContext(view.getContext()).toDpSize(MediaGuideUtils.toDensity(0L));
                    return new SizeInfo(0L, dpSize);
                }
                case 14:
                    return ((RoomSQLiteQuery) this.data).createOpenDelegate(":memory:");
                case 15: {
                    // Looks up an alias for the key. A key that has entries is looked up by
                    // namespace and name alone, with an empty entry list.
                    CacheKey key = (CacheKey) this.data;
                    Map aliases = Aliases.map;
                    if (!key.entries.isEmpty()) {
                        Object wildcard = CacheKey.wildcard;
                        key = new CacheKey(key.namespace, key.name, EmptyList.EMPTY);
                    }
                    String alias = (String) aliases.get(key);
                    // A found alias comes back with a leading plus sign, so alias x gives +x; no
                    // match gives null.
                    return alias != null ? "+".concat(alias) : null;
                }
                case 16:
                    return ((LegacyTextFieldState) this.data).snapshot();
                case 17:
                    return new ScaledValue((ScaleSource) this.data, 0.0f);
                case 18:
                    return (DataStoreFile) this.data;
                case 19:
                    ((ClosableResource) this.data).close();
                    return Unit.INSTANCE;
                case 20:
                    return new FactoryImpl((FactoryConfig) this.data);
                case 21: {
                    // Returns the AES data key stored in keyFile and creates it when the file is
                    // absent. Holding the lock on keyStoreFile stops two callers sharing that
                    // object from both creating a key.
                    SecureRandomOps keyStoreFile = (SecureRandomOps) this.data;
                    SecretKeySpec spec;
                    synchronized (keyStoreFile) {
                        SecretCipher cipher = keyStoreFile.cipher;
                        if (keyStoreFile.keyFile.exists()) {
                            Charset charset = Charsets.utf8;
                            InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(keyStoreFile.keyFile), charset);
                            String text;
                            try {
                                text = CloseableKt.readText(inputStreamReader);
                            } catch (Throwable th5) {
                                try {
                                    throw th5;
                                } finally {
                                    FlowUtils.closeSuppressed(inputStreamReader, th5);
                                }
                            }
                            inputStreamReader.close();
                            // The file holds Base64 text encrypted by cipher. Decrypting and then
                            // decoding it gives the raw key bytes.
                            byte[] bArr = Base64.decode(cipher.decrypt(text), 2);
                            spec = new SecretKeySpec(bArr, "AES");
                        } else {
                            // A new key is 32 random bytes (256 bits), Base64-encoded and then
                            // encrypted before it is written.
                            byte[] bArr = new byte[32];
                            ((SecureRandom) keyStoreFile.secureRandomLazy.getValue()).nextBytes(bArr);
                            File parent = keyStoreFile.keyFile.getParentFile();
                            // The text is written to a sibling .tmp file and renamed onto keyFile,
                            // so keyFile exists only once it is fully written. A failed rename
                            // throws instead of returning a key that was never stored.
                            File tempFile = new File(parent, keyStoreFile.keyFile.getName() + ".tmp");
                            String encrypted = cipher.encrypt(Base64.encodeToString(bArr, 2));
                            Charset charset2 = Charsets.utf8;
                            FileOutputStream outputStream = new FileOutputStream(tempFile);
                            try {
                                CommonUtils.writeStringChunked(outputStream, encrypted, charset2);
                            } catch (Throwable th7) {
                                try {
                                    throw th7;
                                } finally {
                                    FlowUtils.closeSuppressed(outputStream, th7);
                                }
                            }
                            outputStream.close();
                            if (!tempFile.renameTo(keyStoreFile.keyFile)) {
                                throw new IllegalStateException("could not store the data key");
                            }
                            spec = new SecretKeySpec(bArr, "AES");
                        }
                    }
                    return spec;
                }
                case 22: {
                    File file3 = (File) this.data;
                    // Entries are keyed by absolute path, so the file must resolve to the same
                    // path it was cached under.
                    synchronized (FileCache.LOCK) {
                        FileCache.CACHE.remove(file3.getAbsolutePath());
                    }
                    return Unit.INSTANCE;
                }
                case 23:
                    ((MultiInstanceInvalidationService) this.data).invalidate();
                    return Unit.INSTANCE;
                case 24: {
                    NoBackupRoomDatabase databaseBuilder = (NoBackupRoomDatabase) this.data;
                    Context context4 = databaseBuilder.context;
                    String str = databaseBuilder.name;
                    SQLiteOpenHelper roomOpenHelper;
                    // With a name and noBackupDir set, the database is placed in the no-backup
                    // files directory by absolute path; otherwise the name is passed on unchanged.
                    if (str != null && databaseBuilder.noBackupDir) {
                        String absolutePath = new File(context4.getNoBackupFilesDir(), str).getAbsolutePath();
                        roomOpenHelper = new RoomOpenHelper(context4, absolutePath, new Migrations((byte) 18), databaseBuilder.options, databaseBuilder.fallback);
                    } else {
                        roomOpenHelper = new RoomOpenHelper(context4, databaseBuilder.name, new Migrations((byte) 18), databaseBuilder.options, databaseBuilder.fallback);
                    }
                    roomOpenHelper.setWriteAheadLoggingEnabled(databaseBuilder.writeAheadLogging);
                    return roomOpenHelper;
                }
                case 25: {
                    GenreId genre = (GenreId) this.data;
                    // Calls update again with the region from the current state.
                    genre.update(((GenreHubUiState) genre.stateLazy.getValue()).region);
                    return Unit.INSTANCE;
                }
                case 26: {
                    HomeUiState uiData = (HomeUiState) this.data;
                    // Builds a key for each focusable item of the state, in the order the sections
                    // are added.
                    OrderedSet orderedSet = new OrderedSet();
                    // The two hero action keys appear only when there is at least one hero;
                    // premium-strip is always added.
                    if (!uiData.heroes.isEmpty()) {
                        orderedSet.add("hero:play");
                        orderedSet.add("hero:info");
                    }
                    orderedSet.add("premium-strip");
                    Iterator it = uiData.heroes.iterator();
                    while (it.hasNext()) {
                        orderedSet.add("trend:" + ((Hero) it.next()).key);
                    }
                    Iterator it2 = uiData.continueWatching.iterator();
                    while (it2.hasNext()) {
                        orderedSet.add("continue:" + ((MediaCard) it2.next()).key);
                    }
                    Iterator it3 = uiData.newEpisodes.iterator();
                    while (it3.hasNext()) {
                        orderedSet.add("new:" + ((MediaCard) it3.next()).key);
                    }
                    Iterator it4 = uiData.liveNow.iterator();
                    while (it4.hasNext()) {
                        orderedSet.add("live:" + ((ChannelSummary) it4.next()).key);
                    }
                    // Shelf items are prefixed with the name of the shelf's kind, so kind X with
                    // card key 7 gives X:7.
                    for (MediaShelf shelf : (List<MediaShelf>) uiData.shelves) {
                        for (MediaCard card : (List<MediaCard>) shelf.items) {
                            orderedSet.add(shelf.kind.name() + ":" + card.key);
                        }
                    }
                    return Require.toImmutable(orderedSet);
                }
                case 27: {
                    Http2Connection self = (Http2Connection) this.data;
                    try {
                        // An IOException while writing closes the connection with PROTOCOL_ERROR
                        // as both codes and the exception as the cause.
                        self.writer.sendFrame(2, 0, false);
                    } catch (IOException iOException) {
                        ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
                        self.close(errorCode, errorCode, iOException);
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    Context context = (Context) ((ContextHolder) this.data).context;
                    // The cache gets 20% of the app's memory class, or 15% on a low-RAM device. If
                    // the service lookup fails, 20% stays.
                    double percent = 0.2d;
                    try {
                        Object systemService = context.getSystemService(ActivityManager.class);
                        if (((ActivityManager) systemService).isLowRamDevice()) {
                            percent = 0.15d;
                        }
                    } catch (Exception e) {
                    }
                    Object memoryCache = null;
                    if (0.0d <= percent && percent <= 1.0d) {
                        DatabaseOptions weakCache = new DatabaseOptions((byte) 6);
                        int memClass = 256;
                        try {
                            Object systemService2 = context.getSystemService(ActivityManager.class);
                            ActivityManager manager = (ActivityManager) systemService2;
                            // The large memory class is used when that application flag bit is
                            // set. Any failure keeps the default of 256.
                            memClass = (context.getApplicationInfo().flags & 1048576) != 0 ? manager.getLargeMemoryClass() : manager.getMemoryClass();
                        } catch (Exception e2) {
                        }
                        // Example: memory class 256 at 20% gives 0.2 * 268435456 = 53687091 bytes;
                        // at 15% it gives 40265318.
                        long cacheSize = (long) (percent * (memClass * 1048576L));
                        LruConfig lruConfig = new LruConfig();
                        lruConfig.maxSize = cacheSize;
                        lruConfig.options = weakCache;
                        LruCache lruCache = new LruCache();
                        lruCache.config = lruConfig;
                        // Access order true makes iteration start at the least recently used
                        // entry.
                        lruCache.map = new LinkedHashMap<>(0, 0.75F, true);
                        lruCache.maxSize = cacheSize;
                        // A size of zero or less is reported, and the task then ends by throwing.
                        if (cacheSize <= 0L) {
                            IllegalStateReporter.reportError("maxSize <= 0");
                            throw null;
                        }
                        lruConfig.cache = lruCache;
                        memoryCache = new BoundedCache(lruConfig, weakCache);
                    } else {
                        IllegalStateReporter.reportError("percent must be in the range [0.0, 1.0].");
                    }
                    return memoryCache;
                }
            }
        } catch (Throwable thrown) {
            // The original throwable is rethrown as is, checked exceptions included, so callers
            // see no wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at runtime and the throwable propagates unchanged;
        // the return type only lets callers write throw.
        throw (T) thrown;
    }
}
