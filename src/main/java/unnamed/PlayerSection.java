/*
 * A part of the player's options panel (PlayerSettingsKt: the section list and each section's rows, in
 * this order, as sectionTitle names them): the audio tracks, the subtitles, the picture fit, the speed and
 * the audio sync. An options request opens the panel at one of them, or at the list when it names none.
 * entries is the constants' list, as the Kotlin enums' `entries` the panel's lines read.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum PlayerSection {
    AUDIO,
    SUBTITLES,
    PICTURE,
    SPEED,
    AUDIO_SYNC;

    public static final List<PlayerSection> entries = Collections.unmodifiableList(Arrays.asList(values()));
}
