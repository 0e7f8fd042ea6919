/*
 * Shared suppliers, one per flag index, whose get reads one configuration flag from a measurement,
 * test, experiment, toggle, limit or default registry. The value comes back as a Boolean, Long,
 * Integer or String depending on the branch. Each public constant just ties a name to an index,
 * and get switches on that index, so a new flag needs both a constant and a matching case. Before
 * reading, every case touches StorageKeys.KEYS and a provider first.
 */
package unnamed;

import java.util.List;

public final class FlagSupplier implements Typeface2, PairConsumer {

    public static final FlagSupplier cachedTestLongFlag = new FlagSupplier((byte)6);
    public static final FlagSupplier adIdCacheTimeFlag = new FlagSupplier((byte)15);
    public static final FlagSupplier adServicesMinVersionFlag = new FlagSupplier((byte)8);
    public static final FlagSupplier attributionQueryParamsToRemoveFlag = new FlagSupplier((byte)10);
    public static final FlagSupplier attributionUriPathFlag = new FlagSupplier((byte)9);
    public static final FlagSupplier blacklistedConfigRefreshIntervalFlag = new FlagSupplier((byte)3);
    public static final FlagSupplier booleanFlag = new FlagSupplier((byte)0);
    public static final FlagSupplier booleanFlagH = new FlagSupplier((byte)13);
    public static final FlagSupplier realtimeUploadIntervalFlag = new FlagSupplier((byte)2);
    public static final FlagSupplier defaultFlag = new FlagSupplier((byte)16);
    public static final FlagSupplier defaultFlagSecondary = new FlagSupplier((byte)17);
    public static final FlagSupplier intFlag = new FlagSupplier((byte)14);
    public static final FlagSupplier maxEventParameterValueLengthFlag = new FlagSupplier((byte)7);
    public static final FlagSupplier maxQueueTimeFlag = new FlagSupplier((byte)4);
    public static final FlagSupplier maxTriggerRegistrationsPerDayFlag = new FlagSupplier((byte)11);
    public static final FlagSupplier serviceClientReconnectFlag = new FlagSupplier((byte)5);
    public static final FlagSupplier sgtmBatchQueuingThresholdFlag = new FlagSupplier((byte)1);
    public static final FlagSupplier triggerRegistrationIntervalFlag = new FlagSupplier((byte)12);
    /**
     * Indexes 16, 17 and any unmapped value all fall to the default branch, so defaultFlag and
     * defaultFlagSecondary always return the same value.
     */
    public final byte flagIndex;

    public FlagSupplier(byte flagIndex) {
        this.flagIndex = flagIndex;
    }

    @Override
    public Object get() {
        // longFlag takes a Long first and the flag name last; stringFlag takes the name second and
        // a string third.
        switch (this.flagIndex) {
            case 0: {
                List keys = StorageKeys.KEYS;
                ExperimentFlags flags = (ExperimentFlags) ExperimentFlagsProvider.INSTANCE.holder.value;
                return (Boolean) ExperimentFlags.REGISTRY.booleanFlag(3, "45829796", false).get();
            }
            case 1: {
                List keys = StorageKeys.KEYS;
                MeasurementFlagsProvider.INSTANCE.get();
                return (Long) MeasurementFlags.REGISTRY.longFlag(14400000L, 39, "measurement.sgtm.batch.long_queuing_threshold").get();
            }
            case 2: {
                List keys = StorageKeys.KEYS;
                MeasurementFlagsProvider.INSTANCE.get();
                return (Long) MeasurementFlags.REGISTRY.longFlag(10000L, 32, "measurement.upload.realtime_upload_interval").get();
            }
            case 3: {
                List keys = StorageKeys.KEYS;
                MeasurementFlagsProvider.INSTANCE.get();
                return (Long) MeasurementFlags.REGISTRY.longFlag(604800000L, 33, "measurement.upload.refresh_blacklisted_config_interval").get();
            }
            case 4: {
                List keys = StorageKeys.KEYS;
                MeasurementFlagsProvider.INSTANCE.get();
                return (Long) MeasurementFlags.REGISTRY.longFlag(518400000L, 78, "measurement.upload.max_queue_time").get();
            }
            case 5: {
                List keys = StorageKeys.KEYS;
                MeasurementFlagsProvider.INSTANCE.get();
                return (Long) MeasurementFlags.REGISTRY.longFlag(1000L, 37, "measurement.service_client.reconnect_millis").get();
            }
            case 6: {
                List keys = StorageKeys.KEYS;
                TestFlagsProvider.INSTANCE.get();
                return (Long) TestFlags.REGISTRY.longFlag(-1L, 1, "measurement.test.cached_long_flag").get();
            }
            case 7: {
                List keys = StorageKeys.KEYS;
                MeasurementFlagsProvider.INSTANCE.get();
                // Cases 7, 8, 11 and 14 narrow the Long to int by casting, which keeps only the
                // low 32 bits. For example, 4294967297 becomes 1.
                return (int) ((Long) MeasurementFlags.REGISTRY.longFlag(500L, 19, "measurement.upload.max_event_parameter_value_length").get()).longValue();
            }
            case 8: {
                List keys = StorageKeys.KEYS;
                MeasurementFlagsProvider.INSTANCE.get();
                return (int) ((Long) MeasurementFlags.REGISTRY.longFlag(7L, 25, "measurement.rb.attribution.client.min_ad_services_version").get()).longValue();
            }
            case 9: {
                List keys = StorageKeys.KEYS;
                MeasurementFlagsProvider.INSTANCE.get();
                return (String) MeasurementFlags.REGISTRY.stringFlag(63, "measurement.rb.attribution.uri_path", "privacy-sandbox/register-app-conversion").get();
            }
            case 10: {
                List keys = StorageKeys.KEYS;
                MeasurementFlagsProvider.INSTANCE.get();
                return (String) MeasurementFlags.REGISTRY.stringFlag(64, "measurement.rb.attribution.query_parameters_to_remove", "").get();
            }
            case 11: {
                List keys = StorageKeys.KEYS;
                MeasurementFlagsProvider.INSTANCE.get();
                return (int) ((Long) MeasurementFlags.REGISTRY.longFlag(1000L, 24, "measurement.rb.max_trigger_registrations_per_day").get()).longValue();
            }
            case 12: {
                List keys = StorageKeys.KEYS;
                MeasurementFlagsProvider.INSTANCE.get();
                return (Long) MeasurementFlags.REGISTRY.longFlag(3600000L, 11, "45769094").get();
            }
            case 13: {
                List keys = StorageKeys.KEYS;
                ToggleFlags flags = (ToggleFlags) ToggleFlagsProvider.INSTANCE.holder.value;
                // Cases 13, 14 and the default read a static FLAG after loading the provider's
                // holder value.
                return (Boolean) ToggleFlags.FLAG.get();
            }
            case 14: {
                List keys = StorageKeys.KEYS;
                LimitFlags flags = (LimitFlags) LimitFlagsProvider.INSTANCE.holder.value;
                return (int) ((Long) LimitFlags.FLAG.get()).longValue();
            }
            case 15: {
                List keys = StorageKeys.KEYS;
                MeasurementFlagsProvider.INSTANCE.get();
                return (Long) MeasurementFlags.REGISTRY.longFlag(10000L, 0, "measurement.ad_id_cache_time").get();
            }
            default: {
                DefaultFlags flags = (DefaultFlags) DefaultFlagsProvider.INSTANCE.holder.value;
                boolean booleanValue = (Boolean) DefaultFlags.FLAG.get();
                // Returns a newly allocated Boolean rather than a cached one, so callers must
                // compare results with equals, not ==.
                return new Boolean(booleanValue);
            }
        }
    }

    @Override
    public void accept(Object first, Object second) {
        TaskResult result = (TaskResult) second;
        ClientHandle client = (ClientHandle) first;
        int code = ClientConstants.CODE;
    }
}
