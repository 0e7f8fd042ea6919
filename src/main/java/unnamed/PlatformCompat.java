/*
 * Wraps four Android platform calls in static methods. createLoudnessCodecController delivers
 * listener callbacks through InlineExecutor. checkPipTransition reads the picture-in-picture
 * transition flag and discards the result. The last two methods set a trace tag on a job builder
 * and turn off bounds-for-width on a StaticLayout builder.
 */
package unnamed;

import android.app.PictureInPictureUiState;
import android.app.job.JobInfo;
import android.media.LoudnessCodecController;
import android.text.StaticLayout;

public abstract class PlatformCompat {
    public static LoudnessCodecController createLoudnessCodecController(int i, LoudnessUpdateListener listener) {
        return LoudnessCodecController.create(i, InlineExecutor.INSTANCE, listener);
    }

    public static void checkPipTransition(PictureInPictureUiState pictureInPictureUiState) {
        pictureInPictureUiState.isTransitioningToPip();
    }

    public static void setTraceTag(JobInfo.Builder builder, String traceName) {
        builder.setTraceTag(traceName);
    }

    public static void disableBoundsForWidth(StaticLayout.Builder builder) {
        builder.setUseBoundsForWidth(false);
    }
}
