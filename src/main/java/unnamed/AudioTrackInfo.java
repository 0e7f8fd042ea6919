/*
 * Audio track label, language and mode, where the constructor's mask decides which inputs are
 * kept.
 */
package unnamed;

public final class AudioTrackInfo {
  public final String label;
  public final SubType language;
  public final QualityFlag audioMode;

  public AudioTrackInfo(String label, SubType language, int mask) {
    QualityFlag audioMode = null;
    // Bit 4 clear sets MULTI_AUDIO, bit 1 drops the label and bit 2 drops the language. Mask 3
    // gives a null label, a null language and MULTI_AUDIO; mask 4 keeps both with a null mode.
    if ((mask & 4) == 0) {
      audioMode = QualityFlag.MULTI_AUDIO;
    }

    if ((mask & 1) != 0) {
      label = null;
    }

    if ((mask & 2) != 0) {
      language = null;
    }

    this.label = label;
    this.language = language;
    this.audioMode = audioMode;
  }
}
