/*
 * Four singleton functions share this class and are told apart by kind. One looks up and caches a
 * measurement value for a Context. One touches the flag registry and returns an empty string. One
 * converts a FlagConfig into a FlagConfigProto. The last turns a StatusException with one specific
 * status code into a CachedResultProto stamped with the current time, and rethrows any other
 * exception.
 */
package unnamed;

import android.content.Context;

public final class ProviderFactory2 implements ValueFunction {
    public static final ProviderFactory2 MEASUREMENT_ID = new ProviderFactory2((byte) 0);
    public static final ProviderFactory2 EMPTY_VALUE = new ProviderFactory2((byte) 1);
    public static final ProviderFactory2 CONFIG_TO_PROTO = new ProviderFactory2((byte) 2);
    public static final ProviderFactory2 ERROR_FALLBACK = new ProviderFactory2((byte) 3);
    /**
     * 0 selects MEASUREMENT_ID, 1 EMPTY_VALUE and 2 CONFIG_TO_PROTO; any other kind, such as
     * ERROR_FALLBACK's 3, takes the default branch.
     */
    public final byte kind;

    public ProviderFactory2(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                Context context = (Context) obj;
                String str = MeasurementCache.cachedValue;
                // Double-checked lookup: the first read is unsynchronized, and only on null does
                // the code lock the cache class and read again, so concurrent first callers do the
                // lookup once. Later calls return the cached string without locking, but a null
                // lookup result is stored as null and retried on the next call.
                if (str == null) {
                    synchronized (MeasurementCache.class) {
                        str = MeasurementCache.cachedValue;
                        if (str == null) {
                            str = MeasurementHelpers.lookup(context, "com.google.android.gms.measurement");
                            MeasurementCache.cachedValue = str;
                        }
                    }
                }
                return str;
            }
            case 1: {
                Context context = (Context) obj;
                // Reading the field makes sure the registry is initialized.
                FlagSet defaults = FlagRegistry.defaults;
                return "";
            }
            case 2: {
                FlagConfig config = (FlagConfig) obj;
                MessageBuilder builder = FlagConfigProto.newBuilder();
                FlagConfigProto proto;
                // A null config yields an empty FlagConfigProto built from the fresh builder.
                if (config == null) {
                    proto = (FlagConfigProto) builder.build();
                } else {
                    for (FlagValue flag : (Iterable<FlagValue>) config.getFlags()) {
                        MessageBuilder flagBuilder = FlagProto.newBuilder();
                        String flagName = flag.getName();
                        // Every write through a builder's instance is preceded by copyOnWrite;
                        // keep that pairing when adding a field, as the whole method does.
                        flagBuilder.copyOnWrite();
                        ((FlagProto) flagBuilder.instance).setName(flagName);
                        int valueCase = flag.getValueCase();
                        if (valueCase == 0) {
                            throw null;
                        }
                        // valueCase picks which typed value is copied: 1 long, 2 boolean, 3
                        // double, 4 string, 5 bytes. Any other nonzero case reports an error
                        // through fail and makes apply return null.
                        switch (valueCase) {
                            case 1:
                                long longValue = flag.getLongValue();
                                flagBuilder.copyOnWrite();
                                ((FlagProto) flagBuilder.instance).setLongValue(longValue);
                                break;
                            case 2:
                                boolean boolValue = flag.getBoolValue();
                                flagBuilder.copyOnWrite();
                                ((FlagProto) flagBuilder.instance).setBoolValue(boolValue);
                                break;
                            case 3:
                                double doubleValue = flag.getDoubleValue();
                                flagBuilder.copyOnWrite();
                                ((FlagProto) flagBuilder.instance).setDoubleValue(doubleValue);
                                break;
                            case 4:
                                String stringValue = flag.getStringValue();
                                flagBuilder.copyOnWrite();
                                ((FlagProto) flagBuilder.instance).setStringValue(stringValue);
                                break;
                            case 5:
                                BytePayload bytesValue = flag.getBytesValue();
                                flagBuilder.copyOnWrite();
                                ((FlagProto) flagBuilder.instance).setBytesValue(bytesValue);
                                break;
                            default:
                                ErrorHelpers.fail("No known flag type");
                                return null;
                        }
                        // Each flag is built into its own FlagProto and appended in iteration
                        // order, so the proto keeps the config's flag order.
                        FlagProto flagProto = (FlagProto) flagBuilder.build();
                        builder.copyOnWrite();
                        ((FlagConfigProto) builder.instance).addFlag(flagProto);
                    }
                    // Identifier, label and version are always copied; the payload is copied only
                    // when hasPayload reports one, so an absent payload stays unset.
                    String identifier = config.getIdentifier();
                    builder.copyOnWrite();
                    ((FlagConfigProto) builder.instance).setIdentifier(identifier);
                    String label = config.getLabel();
                    builder.copyOnWrite();
                    ((FlagConfigProto) builder.instance).setLabel(label);
                    long version = config.getVersion();
                    builder.copyOnWrite();
                    ((FlagConfigProto) builder.instance).setVersion(version);
                    if (config.hasPayload()) {
                        BytePayload payload = config.getPayload();
                        builder.copyOnWrite();
                        ((FlagConfigProto) builder.instance).setPayload(payload);
                    }
                    proto = (FlagConfigProto) builder.build();
                }
                return proto;
            }
            default: {
                StatusException error = (StatusException) obj;
                // Only status code 29514 is turned into a result; any other StatusException is
                // rethrown unchanged.
                if (error.statusCode != 29514) {
                    throw error;
                }
                MessageBuilder resultBuilder = CachedResultProto.newBuilder();
                MessageBuilder entryBuilder = TimestampedEntryProto.newBuilder();
                // The fallback result carries a single entry stamped with the current wall-clock
                // time in milliseconds.
                long currentTimeMillis = System.currentTimeMillis();
                entryBuilder.copyOnWrite();
                ((TimestampedEntryProto) entryBuilder.instance).setTimestampMillis(currentTimeMillis);
                resultBuilder.copyOnWrite();
                ((CachedResultProto) resultBuilder.instance).setEntry((TimestampedEntryProto) entryBuilder.build());
                return (CachedResultProto) resultBuilder.build();
            }
        }
    }
}
