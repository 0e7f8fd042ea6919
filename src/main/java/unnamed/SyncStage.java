package unnamed;

/**
 * Stages of a sync from downloading through finishing; ordinals follow declaration order.
 */
public enum SyncStage {
    DOWNLOADING,
    CHANNELS,
    MATCHING,
    PROGRAMMES,
    FINISHING
}
