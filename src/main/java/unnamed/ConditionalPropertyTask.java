/*
 * Queues one measurement-service call, selected by kind, to run when the task executes. Kind 0
 * clears a conditional user property, using payload as a Bundle. Kind 1 requests conditional user
 * properties, using payload as the callback. Any other kind sets the current screen from a
 * ScreenActivityInfo payload, together with the inherited timestamp. Each branch requires
 * owner.service to be set. On failure, only kind 1 reports back, by passing null to its callback.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;

public final class ConditionalPropertyTask extends MeasurementTask {
    public final byte kind;
    public final MeasurementOwner owner;
    public final String origin;
    public final Object payload;
    public final String name;


    public ConditionalPropertyTask(MeasurementOwner owner, String s, String fullName, Object bundle, byte kind) {
        super(owner, true);
        this.kind = kind;
        this.origin = s;
        this.name = fullName;
        this.payload = bundle;
        this.owner = owner;
    }

    /**
     * Always builds the screen-activity case with kind 2 and rejects a null owner before storing
     * it.
     */
    public ConditionalPropertyTask(MeasurementOwner owner, ScreenActivityInfo activityInfo, String s, String s2) {
        super(owner, true);
        this.kind = 2;
        this.payload = activityInfo;
        this.origin = s;
        this.name = s2;
        Objects.requireNonNull(owner);
        this.owner = owner;
    }

    @Override
    public final void execute() {
        // The payload cast in each branch must match the kind chosen at construction, or a
        // ClassCastException follows.
        switch (kind) {
            case 0: {
                MeasurementService service = owner.service;
                Require.notNull(service);
                service.clearConditionalUserProperty(origin,
                        name,
                        (Bundle) payload);
                break;
            }
            case 1: {
                MeasurementService service = owner.service;
                Require.notNull(service);
                service.getConditionalUserProperties(origin, name, ((PropertiesCallback) payload));
                break;
            }
            default: {
                MeasurementService service = owner.service;
                Require.notNull(service);
                service.setCurrentScreenByScionActivityInfo((ScreenActivityInfo) payload, origin, name, timestamp);
                break;
            }
        }
    }

    @Override
    public void onFailure() {
        switch (kind) {
            // The callback still gets a result, null, when the call fails; other kinds report
            // nothing.
            case 1:
                ((PropertiesCallback) payload).onResult(null);
                break;
            default:
                break;
        }
    }

}
