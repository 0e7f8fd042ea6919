/*
 * Binder interface to a remote service, carried over Android IPC because it extends IInterface.
 * Most calls take a ClientInfo that identifies the caller, and several of them (attach, prepare,
 * confirm, release, detach, refresh, reset, flush) take nothing else. Others submit events,
 * batches, entries, attributes, records or extras, or query lists and status. request and
 * subscribe return nothing and take callback objects instead, so their outcome arrives through
 * those callbacks rather than through a return value.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface IBinderService extends IInterface {
    void attach(ClientInfo client);

    void submitBatch(ClientInfo client, List items);

    void sendEvent(EventParcel event, ClientInfo client);

    StatusParcel queryStatus(ClientInfo client);

    void detach(ClientInfo client);

    void request(ClientInfo client, RequestParcel request, ResultCallback callback);

    List query(String first, String second, String third, boolean flag);

    void subscribe(ClientInfo client, ListenerCallback listener);

    byte[] encodeEvent(String name, EventParcel event);

    void submitEntry(String first, long value, String second, String third);

    void refresh(ClientInfo client);

    void reset(ClientInfo client);

    void flush(ClientInfo client);

    List lookup(String first, String second, ClientInfo client);

    void prepare(ClientInfo client);

    void confirm(ClientInfo client);

    void release(ClientInfo client);

    String describeClient(ClientInfo client);

    List search(String first, String second, boolean flag, ClientInfo client);

    void applyExtras(Bundle extras, ClientInfo client);

    List lookupAll(String first, String second, String third);

    void putAttribute(AttributeParcel attribute, ClientInfo client);

    void putRecord(RecordParcel record, ClientInfo client);
}
