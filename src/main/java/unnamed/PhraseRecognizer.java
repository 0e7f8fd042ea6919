/*
 * Recognizes a press-and-release gesture on two independent input tracks. Indirect events latch
 * sampleCandidate and pointer events latch eventCandidate. On the Main pass a down latches and
 * consumes the first change. A later all-released change set consumes again and clears the
 * candidate. Movement past the slop or bounds, or consumption by another handler, cancels. The
 * Final pass cancels when another change was consumed. clearCandidate's flag picks the track: true
 * is indirect and false is pointer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PhraseRecognizer extends RecognizerNode {
    public ResourceHandle eventCandidate;
    public IndirectChange sampleCandidate;

    @Override
    public final void onCancel() {
        // Only the indirect track is cleared here. onReset clears the pointer track.
        clearCandidate(true);
    }

    @Override
    public final void onIndirectEvent(ProcessSnapshot motionData, EventPass ignitionPhase) {
        ArrayList samples = (ArrayList) motionData.changes;
        // ensureInitialized runs on every event before any candidate logic.
        ensureInitialized();

        if (debugEnabled && debugInfo == null) {
            DebugInspector phase = new DebugInspector(this);
            attachDelegate(phase);
            debugInfo = phase;
        }

        if (ignitionPhase == EventPass.Main) {
            if (sampleCandidate != null) {
                for (int i = 0; i < samples.size(); i++) {
                    IndirectChange handle = (IndirectChange) samples.get(i);
                    // A change counts as a clean release only if it is unconsumed, was pressed and
                    // is now up. The first change that fails this stops recognition for this event
                    // and triggers the slop check.
                    if (handle.consumed || !handle.previousPressed || handle.pressed) {
                        ViewSettings tolerance = (ViewSettings) FlowUtils.currentValueOf(this, CompositionLocals.viewConfiguration);
                        float toleranceSeconds = tolerance.touchSlop();

                        for (int j = 0; j < samples.size(); j++) {
                            IndirectChange candidate = (IndirectChange) samples.get(j);
                            long timestamp = candidate.position;
                            IndirectChange candidate2 = sampleCandidate;
                            long refEventStart = candidate2.position;
                            // Each change's distance from the latched down position is compared
                            // with the touch slop. Any change beyond it, or any consumed change,
                            // cancels the indirect track.
                            double diff = Offsets.distance(Offsets.minus(timestamp, refEventStart));
                            boolean isMismatch = Math.abs(diff) > toleranceSeconds;
                            if (candidate.consumed || isMismatch) {
                                clearCandidate(true);
                                return;
                            }
                        }
                        return;
                    }
                }
                ((IndirectChange) samples.get(0)).consumed = true;
                // Every change is a clean release: the first change is consumed, and with
                // debugEnabled the state becomes "recognized" and onRecognized gets the latched
                // position.
                if (debugEnabled) {
                    debugState = "recognized";
                    IndirectChange latched = sampleCandidate;
                    onRecognized(true, latched.position);
                    refreshDebugInfo();
                }
                sampleCandidate = null;
                return;
            }
            for (int i = 0; i < samples.size(); i++) {
                IndirectChange handle = (IndirectChange) samples.get(i);
                // Any change that went down starts a candidate, but the first change in the list
                // is the one latched and consumed.
                if (UiHelpers.changedToDown(handle)) {
                    IndirectChange newCandidate = (IndirectChange) samples.get(0);
                    newCandidate.consumed = true;
                    sampleCandidate = newCandidate;
                    if (debugEnabled) {
                        debugState = "waiting";
                        onIndirectDown(newCandidate);
                    }
                    return;
                }
            }
        } else if (ignitionPhase == EventPass.Final) {
            if (sampleCandidate != null) {
                for (int i = 0; i < samples.size(); i++) {
                    IndirectChange candidate = (IndirectChange) samples.get(i);
                    // In the Final pass, a change consumed by someone other than the candidate
                    // itself means another handler took the gesture.
                    if (candidate.consumed && candidate != sampleCandidate) {
                        clearCandidate(true);
                        break;
                    }
                }
            }
            // The "recognized" state lasts only until the Final pass of the same event.
            if (ObjectUtils.areEqual(debugState, "recognized")) {
                debugState = "idle";
            }
        }
    }

    @Override
    public final void onPointerEvent(MotionClassifier views, EventPass ignitionPhase, long eventTimeMs) {
        // The base class handles the event first, and the tap logic below runs afterwards.
        super.onPointerEvent(views, ignitionPhase, eventTimeMs);

        if (ignitionPhase == EventPass.Main) {
            if (eventCandidate != null) {
                List candidates = views.changes;
                for (int i = 0; i < candidates.size(); i++) {
                    if (!AppHelpersKt.changedToUp((ResourceHandle) candidates.get(i))) {
                        // If any change is not yet up, the gesture is still in progress. It is
                        // cancelled when a change is consumed or leaves the bounds widened by
                        // extendedTouchBounds.
                        long effectiveEventStart = extendedTouchBounds(eventTimeMs);
                        for (int j = 0; j < candidates.size(); j++) {
                            ResourceHandle candidate = (ResourceHandle) candidates.get(j);
                            if (candidate.isConsumed() || AppHelpersKt.isOutOfBounds(candidate, eventTimeMs, effectiveEventStart)) {
                                clearCandidate(false);
                                return;
                            }
                        }
                        return;
                    }
                }
                ((ResourceHandle) candidates.get(0)).consume();
                if (debugEnabled) {
                    debugState = "recognized";
                    ResourceHandle candidate = eventCandidate;
                    onRecognized(false, candidate.position);
                    refreshDebugInfo();
                }
                eventCandidate = null;
            } else if (TaskLauncher.hasFirstDown(views, true)) {
                ResourceHandle latched = (ResourceHandle) views.changes.get(0);
                latched.consume();
                eventCandidate = latched;
                if (debugEnabled) {
                    debugState = "waiting";
                    onPointerDown(latched);
                }
            }
        } else if (ignitionPhase == EventPass.Final) {
            if (eventCandidate != null) {
                List candidates = views.changes;
                for (int i = 0; i < candidates.size(); i++) {
                    ResourceHandle candidate = (ResourceHandle) candidates.get(i);
                    boolean isDetrending = candidate.isConsumed();
                    if (isDetrending && candidate != eventCandidate) {
                        clearCandidate(false);
                        break;
                    }
                }
            }
            if (ObjectUtils.areEqual(debugState, "recognized")) {
                debugState = "idle";
            }
        }
    }

    /**
     * Clears only the chosen track's candidate, then always reports onCancelled with that flag and
     * returns the debug state to idle.
     */
    public final void clearCandidate(boolean refEventValue) {
        if (refEventValue) {
            sampleCandidate = null;
        } else {
            eventCandidate = null;
        }
        onCancelled(refEventValue);
        debugState = "idle";
    }

    @Override
    public final void onReset() {
        InteractionSink nfarHandler = interactionSource;
        // A CancelInteraction is emitted only when both a sink and a press in progress exist, and
        // the press is then forgotten.
        if (nfarHandler != null && pressInteraction != null) {
            nfarHandler.emit(new CancelInteraction());
        }
        pressInteraction = null;
        clearCandidate(false);
    }

    public PhraseRecognizer(InteractionSink nfarEventHandler, boolean doNotResetOnDroppedSensor, boolean cycleStopsHandler, String logName, Action consumer) {
        super(nfarEventHandler, doNotResetOnDroppedSensor, cycleStopsHandler, logName, consumer);
    }
}
