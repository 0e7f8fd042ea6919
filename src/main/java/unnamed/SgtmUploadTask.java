/*
 * Runs one of two jobs on a MeasurementService for a single app id, chosen by the kind byte. Kind
 * 0 bundles and queues sgtm uploads in batches and records the upload time. Any other kind
 * increments the dropped-event counter for exceeded cardinality.
 */
package unnamed;

public final class SgtmUploadTask implements Runnable {
    public final byte kind;
    public final MeasurementService service;
    public final String appId;

    public SgtmUploadTask(MeasurementService service, String arg, byte b) {
        this.kind = b;
        this.service = service;
        this.appId = arg;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                MeasurementService service = this.service;
                // The worker-thread check comes before any store access.
                service.metadataStore.checkOnWorkerThread();
                String appId = this.appId;
                // Without client-side sgtm mode, the task returns without uploading or recording a
                // time.
                if (service.metadataStore.getUploadConfig(appId).mode == UploadMode.SGTM_CLIENT) {
                    service.getLogger().verbose.log(appId, "[sgtm] bundling and queuing sgtm events on retrieving. appId");
                    // Makes at most the configured number of uploadBatch calls and stops early
                    // once one returns false. For example, a limit of 3 gives up to three batches,
                    // and a limit of 0 gives none, though the time is still recorded.
                    for (int i = service.getSettings().getIntValue(appId, SettingKeys.SGTM_BATCH_LIMIT); i > 0 && service.uploadBatch(0, appId); i--);
                    service.getClock().getClass();
                    service.recordUploadTime(System.currentTimeMillis(), appId);
                    break;
                }
                return;
            default:
                MeasurementService service2 = this.service;
                MeasurementDatabase database = service2.database;
                // The database must be initialized before the counter update.
                MeasurementService.ensureInitialized(database);
                database.incrementCounter(1, 0L, this.appId, "event_dropped_count", "event_cardinality_exceeded");
                return;
        }
    }
}
