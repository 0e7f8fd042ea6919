/*
 * Bridges Android calls that exist only on newer platform levels and wires text translation
 * between a TranslationRoot's nodes and the platform translation types. The edge-effect helpers
 * catch any Throwable and fall back to older calls. The job stop reason and the
 * notification-action flag go straight to the platform. Translation runs in two halves.
 * sendTranslationRequests turns node text into ViewTranslationRequest objects and hands them to a
 * consumer. applyTranslationResponses later feeds the translated text back into each node's
 * translate action. Both halves find nodes by the same virtual id, narrowed to int, through
 * view.nodes().
 */
package unnamed;

import android.app.Notification;
import android.app.job.JobParameters;
import android.content.Context;
import android.util.LongSparseArray;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;
import android.widget.EdgeEffect;

import androidx.work.impl.background.systemjob.SystemJobService;

import java.util.List;
import java.util.function.Consumer;

public abstract class PlatformCompat2 {
    /**
     * Tries the two-argument EdgeEffect constructor with a null attribute set. Any Throwable, such
     * as that constructor being absent on an older platform, falls back to the one-argument form.
     */
    public static EdgeEffect createEdgeEffect(Context context) {
        try {
            return new EdgeEffect(context, null);
        } catch (Throwable unused) {
            return new EdgeEffect(context);
        }
    }

    /**
     * Walks every entry of the response array, using the long key as the node's virtual id. The
     * key is narrowed to int for the nodes() lookup, so only ids within int range map to the right
     * node. An entry is skipped when the response, its text value or its text is null, when no
     * node or scope exists, or when the node config holds no TRANSLATE_ACTION action. Otherwise
     * that action is invoked with the translated string wrapped in StyledText.
     */
    public static void applyTranslationResponses(TranslationRoot view, LongSparseArray response) {
        TranslationResponseValue translatedText;
        CharSequence translatedTextString;
        int size = response.size();
        for (int i = 0; i < size; i++) {
            long textSemanticsViewId = response.keyAt(i);
            ViewTranslationResponse responseValue = (ViewTranslationResponse) response.get(textSemanticsViewId);
            if (responseValue != null && (translatedText = TranslationResponses.textValueOf(responseValue)) != null && (translatedTextString = translatedText.getText()) != null) {
                TranslationEntry layoutNode = (TranslationEntry) (view.nodes().get((int) textSemanticsViewId));
                if (layoutNode != null) {
                    LayoutScope semantics = layoutNode.scope;
                    if (semantics != null) {
                        NodeConfig textConfiguration = semantics.scopeConfig;
                        ContextKey key = ContextKeys.TRANSLATE_ACTION;
                        Object property = textConfiguration.props.get(key);
                        AccessibilityAction contentDescription = (AccessibilityAction) property;
                        if (contentDescription != null) {
                            ClickAction it = (ClickAction) (contentDescription.action);
                            if (it != null) {
                                String translated = translatedTextString.toString();
                                Boolean bool = (Boolean) it.invoke(new StyledText(translated));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads how far the edge is currently stretched. If getDistance is unavailable or throws, it
     * reports 0, so the edge reads as not pulled.
     */
    public static float getPullDistance(EdgeEffect edgeEffect) {
        try {
            return edgeEffect.getDistance();
        } catch (Throwable unused) {
            return 0.0f;
        }
    }

    // Stop reasons outside 1..15 are reported as -512.
    public static int normalizeStopReason(JobParameters job) {
        // getStopReason is itself a newer platform call, so this path must only run where that
        // method exists.
        int reason = job.getStopReason();
        String str = SystemJobService.x;
        switch (reason) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                return reason;
            default:
                return -512;
        }
    }

    /**
     * Builds at most one request per id; nodes that are absent, have no scope or carry no TEXT
     * list produce nothing. Each request targets the host view's AutofillId, with semantics.depth
     * as the virtual child id. Its "android:text" value is the TEXT list joined with newline
     * separators.
     */
    public static void sendTranslationRequests(TranslationRoot view, long[] virtualIds, Consumer requestsCollector) {
        for (long virtualId : virtualIds) {
            TranslationEntry layoutNode = (TranslationEntry) (view.nodes().get((int) virtualId));
            if (layoutNode != null) {
                LayoutScope semantics = layoutNode.scope;
                if (semantics != null) {
                    AutofillId autofillId = view.view.getAutofillId();
                    ViewTranslationRequest.Builder requestsBuilder = new ViewTranslationRequest.Builder(autofillId, semantics.depth);
                    NodeConfig textConfiguration = semantics.scopeConfig;
                    ContextKey key = ContextElements.TEXT;
                    Object property = textConfiguration.props.get(key);
                    List value = (List) property;
                    if (value != null) {
                        String text = ListJoiner.joinToString(62, null, "\n", value);
                        requestsBuilder.setValue(
                                "android:text",
                                TranslationRequestValue.forText(new StyledText(text)));
                        requestsCollector.accept(requestsBuilder.build());
                    }
                }
            }
        }
    }

    /**
     * Applies a pull and returns the distance the effect reports as consumed. If onPullDistance is
     * unavailable or throws, the older onPull is applied instead and 0 is returned, so no distance
     * is reported as consumed.
     */
    public static float pullEdgeDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        try {
            return edgeEffect.onPullDistance(deltaDistance, displacement);
        } catch (Throwable unused) {
            edgeEffect.onPull(deltaDistance, displacement);
            return 0.0f;
        }
    }

    /**
     * Always clears the flag, never sets it; the builder is changed in place and nothing is
     * returned.
     */
    public static void clearAuthenticationRequired(Notification.Action.Builder builder) {
        builder.setAuthenticationRequired(false);
    }
}
