/*
 * Forwards each event to AppUtils2.post with the inherited target, the event type mapped through
 * EventTypes.typeOf, and the payload's data.
 */
package unnamed;

public class DefaultEventHandler extends EventHandlerBase {

    public DefaultEventHandler() {
    }

    @Override
    public void onEvent(int eventType, EventPayload payload) {
        AppUtils2.post(target, EventTypes.typeOf(eventType), payload.data());
    }

    public DefaultEventHandler(EventSource eventSourceInfo) {
        super(eventSourceInfo);
    }
}
