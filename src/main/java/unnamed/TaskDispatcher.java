/*
 * Packs many small callbacks into one class: the kind byte picks a branch, first and second are
 * the values captured at construction, and the invoke argument supplies the rest. Most branches
 * take a SqlConnection and pass it, with the captured entity or list, to an insert or upsertAll on
 * a repository's DAO, or run an UPDATE on the workspec table directly. Kinds 21 to 24 write JSON,
 * and the snapshot branch builds new dispatchers and ActionFunction objects for nested values, so
 * one writeValue call fans out through several kinds. The remaining branches close a sink, launch
 * a block, link tasks, register theme observers or attach composed content.
 */
package unnamed;

import androidx.work.WorkInfo;
import androidx.work.Data;
import androidx.work.impl.model.WorkTypeConverters;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;

public final class TaskDispatcher implements ActionCallback3 {
    /**
     * Chooses the branch of invoke; any value not matched by cases 0 to 24 falls through to the
     * compose-registration branch.
     */
    public final byte kind;
    /**
     * The first captured value; its type depends on kind and is cast without checks, so a
     * mismatched pair fails with ClassCastException only when invoke runs.
     */
    public final Object first;
    /**
     * The second captured value, cast by kind like first; it may be null only where a branch
     * handles null, as kind 5 does.
     */
    public final Object second;

    /**
     * Argument order is value, value, kind, and the values become first and second in that order;
     * for example new TaskDispatcher(optionRow, cc, (byte) 22) makes optionRow first.
     */
    public TaskDispatcher(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Runs the branch picked by kind on obj and returns Unit.INSTANCE, unless the branch builds a
     * value such as a mapped station entry, a row count, a KindPair or a DisposeResult.
     */
    @Override // unnamed.ActionCallback3
    public final Object invoke(Object obj) {
        // Checked exceptions from the calls below are passed on undeclared.
        try {
            byte b = this.kind;
            // Starts true so that kind 5 closes the sink when no close check is given.
            boolean z = true;
            switch (b) {
                case 0: {
                    WorkDatabase database = (WorkDatabase) this.first;
                    TagEntry entry = (TagEntry) this.second;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    // getClass() only serves to throw NullPointerException when the connection is
                    // null, before any DAO work starts; the later branches repeat this check.
                    connection.getClass();
                    // The entry is written on the caller's connection rather than on one opened
                    // here.
                    database.tagDao.insert(connection, entry);
                    return Unit.INSTANCE;
                }
                case 1: {
                    WorkDatabase database = (WorkDatabase) this.first;
                    StationSplitEntity entity = (StationSplitEntity) this.second;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    database.splitDao.insert(connection, entity);
                    return Unit.INSTANCE;
                }
                case 2: {
                    StationRepository repository = (StationRepository) this.first;
                    Set favorites = (Set) this.second;
                    StationEntity station = (StationEntity) obj;
                    station.getClass();
                    // Maps one StationEntity using the favorites set captured at construction, so
                    // every station mapped by this instance sees the same set.
                    return repository.toStationEntry(station, favorites);
                }
                case 3: {
                    ConfigRepository repository = (ConfigRepository) this.first;
                    SyncRecordEntity record = (SyncRecordEntity) this.second;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    repository.cache.insert(connection, record);
                    return Unit.INSTANCE;
                }
                case 4: {
                    ScheduleRepository repository = (ScheduleRepository) this.first;
                    ScheduleEntity schedule = (ScheduleEntity) this.second;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    repository.dao.insert(connection, schedule);
                    return Unit.INSTANCE;
                }
                case 5: {
                    Action action = (Action) this.first;
                    Action closeCheck = (Action) this.second;
                    ClosableSink closeable = (ClosableSink) obj;
                    // The action always runs first, and the close check is asked only afterwards.
                    action.invoke();
                    if (closeCheck != null) {
                        // A false result keeps the sink open; with no check, z stays true and the
                        // sink is always closed.
                        z = ((Boolean) closeCheck.invoke()).booleanValue();
                    }
                    if (z) {
                        closeable.close();
                    }
                    return Unit.INSTANCE;
                }
                case 6: {
                    TraktOutboxRepository repository = (TraktOutboxRepository) this.first;
                    List entries = (List) this.second;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    repository.sync.upsertAll(connection, entries);
                    return Unit.INSTANCE;
                }
                case 7: {
                    CoroutineScope2 scope = (CoroutineScope2) this.first;
                    ScopeTask block = (ScopeTask) this.second;
                    // The block is wrapped in a LaunchBlock and started with
                    // CoroutineStart.UNDISPATCHED in the captured scope; the returned
                    // DisposeResult of kind 2 holds no reference to what was launched.
                    DecoderUtils.launch(scope, null, CoroutineStart.UNDISPATCHED, new LaunchBlock(block, null), 1);
                    return new DisposeResult((byte) 2);
                }
                case 8: {
                    ScopeTask origin = (ScopeTask) this.first;
                    ScopeTask destination = (ScopeTask) this.second;
                    // The inclusion is recorded before the pair is built, so the KindPair of kind
                    // 5 describes a link that is already in place.
                    origin.includes.add(destination);
                    return new KindPair(origin, destination, (byte) 5);
                }
                case 9: {
                    ScopeTask origin = (ScopeTask) this.first;
                    Step destination = (Step) this.second;
                    // Unlike kind 8, this only pairs the task with the step and changes neither.
                    return new KindPair(origin, destination, (byte) 6);
                }
                case 10: {
                    EventWrapper wrapper = (EventWrapper) this.first;
                    Item event = (Item) this.second;
                    Probe stream = (Probe) obj;
                    Monitor monitor = (Monitor) wrapper.lock;
                    // The processor call runs while holding the wrapper's monitor, so transforms
                    // that use the same lock never overlap.
                    synchronized (monitor) {
                        // A stream that is already set is transformed together with the event;
                        // otherwise a new one comes from the event alone. Either result is stored
                        // back into the stream.
                        Probe typedStreamToWrite = stream.isSet()
                                ? (Probe) ((Processor) wrapper.processor).transformWith(event, stream)
                                : (Probe) ((Processor) wrapper.processor).transform(event);
                        stream.set(typedStreamToWrite);
                    }
                    return Unit.INSTANCE;
                }
                case 11: {
                    FloatAnimator animator = (FloatAnimator) this.first;
                    ActionCallback3 onFrame = (ActionCallback3) this.second;
                    ((Long) obj).getClass();
                    float f = animator.currentValue;
                    // Reading and then zeroing means each call passes on what was stored since the
                    // previous one: with currentValue 2.5, onFrame gets 2.5, and an immediate
                    // second call gets 0.0.
                    animator.currentValue = 0.0f;
                    onFrame.invoke(Float.valueOf(f));
                    return Unit.INSTANCE;
                }
                case 12: {
                    ThemeState themeState = (ThemeState) this.first;
                    PlaybackViewModel playerVm = (PlaybackViewModel) this.second;
                    ((ExecutionScope) obj).getClass();
                    // The observer wraps the playback view model; the KindPair of kind 7 returns
                    // it together with the theme state it was registered on.
                    ThemeObserver observer = new ThemeObserver(playerVm, (byte) 1);
                    themeState.register(observer);
                    return new KindPair(themeState, observer, (byte) 7);
                }
                case 13: {
                    ListRepository repository = (ListRepository) this.first;
                    List list = (List) this.second;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // As in kinds 6, 14 and 16, the whole list is upserted in one call on the
                    // given connection.
                    repository.dao.upsertAll(connection, list);
                    return Unit.INSTANCE;
                }
                case 14: {
                    SessionContext session = (SessionContext) this.first;
                    List narrations = (List) this.second;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    session.cache.upsertAll(connection, narrations);
                    return Unit.INSTANCE;
                }
                case 15: {
                    RemoteSyncDao syncDao = (RemoteSyncDao) this.first;
                    PlaybackProgress progress = (PlaybackProgress) this.second;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    syncDao.dao.insert(connection, progress);
                    return Unit.INSTANCE;
                }
                case 16: {
                    WatchedDao watchedDao = (WatchedDao) this.first;
                    List list = (List) this.second;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    watchedDao.observer.upsertAll(connection, list);
                    return Unit.INSTANCE;
                }
                case 17: {
                    TopicDao topicDao = (TopicDao) this.first;
                    TopicEntity topic = (TopicEntity) this.second;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    topicDao.dao.insert(connection, topic);
                    return Unit.INSTANCE;
                }
                case 18: {
                    WorkInfo.State state = (WorkInfo.State) this.first;
                    String id = (String) this.second;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Sets the state column of one workspec row; the state is stored as the number
                    // that WorkTypeConverters.toValue gives.
                    SQLiteStatement statement = connection.prepare("UPDATE workspec SET state=? WHERE id=?");
                    int changes;
                    try {
                        statement.bindLong(1, WorkTypeConverters.stateToInt(state));
                        statement.bindText(2, id);
                        statement.step();
                        // The change count is read before the statement closes, and it is 0 when
                        // no row has this id.
                        changes = SQLiteConnectionUtil.getTotalChangedRows(connection);
                    } finally {
                        // Closing in finally releases the statement even when binding or stepping
                        // throws.
                        statement.close();
                    }
                    return Integer.valueOf(changes);
                }
                case 19: {
                    Data output = (Data) this.first;
                    String id = (String) this.second;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    SQLiteStatement statement = connection.prepare("UPDATE workspec SET output=? WHERE id=?");
                    try {
                        Data empty = Data.EMPTY;
                        // The output WorkData is stored as the byte array produced by
                        // BackgroundModifiers.toBytes.
                        statement.bindBlob(1, output.toByteArray());
                        statement.bindText(2, id);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return Unit.INSTANCE;
                }
                case 20: {
                    LinkDao linkDao = (LinkDao) this.first;
                    LinkEntity link = (LinkEntity) this.second;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    linkDao.dao.insert(connection, link);
                    return Unit.INSTANCE;
                }
                case 21: {
                    RowResult result = (RowResult) this.first;
                    AdapterSet cc = (AdapterSet) this.second;
                    JsonWriter json = (JsonWriter) obj;
                    json.getClass();
                    // Fields are written in a fixed order: outcome, alsoUpdated, choice, row.
                    json.field("outcome", result.outcome);
                    json.numberField(result.alsoUpdated, "alsoUpdated");
                    json.key("choice");
                    OptionRow optionRow = result.choice;
                    if (optionRow != null) {
                        // The choice is written by a nested dispatcher of kind 22 that shares this
                        // AdapterSet, so its id is encoded with the same codec.
                        json.writeValue(new TaskDispatcher(optionRow, cc, (byte) 22));
                    } else {
                        // A missing choice or row is written as a literal JSON null instead of
                        // being left out, so both keys are always present.
                        json.raw("null");
                    }
                    json.key("row");
                    ChannelSource channelSource = result.row;
                    if (channelSource != null) {
                        json.writeValue(new ChannelJsonWriter(cc, channelSource));
                    } else {
                        json.raw("null");
                    }
                    return Unit.INSTANCE;
                }
                case 22: {
                    OptionRow row = (OptionRow) this.first;
                    AdapterSet cc = (AdapterSet) this.second;
                    JsonWriter json = (JsonWriter) obj;
                    json.getClass();
                    json.key("id");
                    String id = row.id;
                    String name = row.name;
                    int offsetHours = row.offsetHours;
                    // The id is encoded from an OptionEntry of id, name, sourceKey and offsetHours
                    // through cc.optionCodec; a null id skips encoding, and null goes to
                    // stringValue.
                    json.stringValue(id != null ? ((IdCodec) cc.optionCodec).encode(new OptionEntry(id, name, row.sourceKey, offsetHours)) : null);
                    json.key("name");
                    json.textValue(name);
                    String guide = row.guide;
                    json.key("guide");
                    json.textValue(guide);
                    json.numberField(offsetHours, "offsetHours");
                    json.key("origin");
                    Origin origin = row.origin;
                    // origin is read without a null check and written as an inline object, so
                    // every row needs an origin.
                    json.open('{');
                    json.field("kind", origin.kind);
                    json.numberField(origin.people, "people");
                    json.numberField(origin.models, "models");
                    json.numberField(origin.feedPeople, "feedPeople");
                    json.close('}');
                    json.numberField(row.people, "people");
                    json.numberField(row.aiModels, "aiModels");
                    json.boolField("onYourProvider", row.onYourProvider);
                    json.key("now");
                    ProgramInfo now = row.now;
                    // now and next each become an object with title, start and end, or null when
                    // absent.
                    if (now == null) {
                        json.raw("null");
                    } else {
                        json.open('{');
                        json.stringField("title", now.title);
                        json.numberField(now.start, "start");
                        json.numberField(now.end, "end");
                        json.close('}');
                    }
                    json.key("next");
                    ProgramInfo next = row.next;
                    if (next == null) {
                        json.raw("null");
                    } else {
                        json.open('{');
                        json.stringField("title", next.title);
                        json.numberField(next.start, "start");
                        json.numberField(next.end, "end");
                        json.close('}');
                    }
                    return Unit.INSTANCE;
                }
                case 23: {
                    AdapterSet cc = (AdapterSet) this.first;
                    CategoryEntry category = (CategoryEntry) this.second;
                    JsonWriter json = (JsonWriter) obj;
                    json.getClass();
                    json.key("id");
                    // Here AdapterSet is first and the entry second, the reverse of kind 22; the
                    // category id goes through cc.idCodec, not optionCodec.
                    json.stringValue(((IdCodec) cc.idCodec).encode(category.id));
                    String name = category.name;
                    json.key("name");
                    json.textValue(name);
                    json.numberField(category.total, "total");
                    json.numberField(category.needsYou, "needsYou");
                    json.boolField("skipped", category.skipped);
                    json.numberField(category.likely, "likely");
                    json.key("ai");
                    // The ai value is written by an ActionFunction of kind 21 over the same
                    // category.
                    json.writeValue(new ActionFunction(category, (byte) 21));
                    return Unit.INSTANCE;
                }
                case 24: {
                    Unit unit = Unit.INSTANCE;
                    ItemsSnapshot itemsSnapshot = (ItemsSnapshot) this.first;
                    AdapterSet adapterSet = (AdapterSet) this.second;
                    JsonWriter json = (JsonWriter) obj;
                    json.getClass();
                    json.numberField(itemsSnapshot.version, "version");
                    json.boolField("loading", itemsSnapshot.loading);
                    json.key("guides");
                    json.open('[');
                    // Guides are written as a plain array of strings, so an empty list yields [].
                    Iterator guides = itemsSnapshot.guides.iterator();
                    while (guides.hasNext()) {
                        String str = (String) guides.next();
                        json.textValue(str);
                    }
                    json.close(']');
                    json.boolField("premium", itemsSnapshot.premium);
                    json.field("proposals", itemsSnapshot.proposals);
                    json.numberField(itemsSnapshot.pendingUploads, "pendingUploads");
                    json.key("counts");
                    // counts and feed are nested writers of ActionFunction kinds 23 and 22; counts
                    // receives the whole snapshot and feed only its feed field.
                    json.writeValue(new ActionFunction(itemsSnapshot, (byte) 23));
                    json.key("feed");
                    json.writeValue(new ActionFunction(itemsSnapshot.feed, (byte) 22));
                    json.key("categories");
                    json.open('[');
                    ArrayList categories = itemsSnapshot.categories;
                    int size = categories.size();
                    int index = 0;
                    // Each category gets its own dispatcher of kind 23 with adapterSet first, so
                    // every id is encoded with the shared codecs.
                    while (index < size) {
                        CategoryEntry categoryEntry = (CategoryEntry) categories.get(index);
                        index++;
                        json.writeValue(new TaskDispatcher(adapterSet, categoryEntry, (byte) 23));
                    }
                    json.close(']');
                    return unit;
                }
                default: {
                    // Every kind not matched above lands here, so an unknown kind is treated as a
                    // compose registration.
                    ComposeRegistration registration = (ComposeRegistration) this.first;
                    ComposableLambdaImpl composableLambda = (ComposableLambdaImpl) this.second;
                    ContextProviderFactory contextProviderFactory = (ContextProviderFactory) obj;
                    // A released registration ignores the call entirely and keeps its previous
                    // content.
                    if (!registration.released) {
                        ThemeProvider themeProvider = contextProviderFactory.themeProvider();
                        View composeView = contextProviderFactory.view;
                        ThemeState contextHolder = themeProvider.currentState();
                        // The content is saved on every unreleased call, even when the composer
                        // does not receive it right away.
                        registration.content = composableLambda;
                        // The first call only attaches to the current theme state; later calls
                        // push content, and only once the lifecycle is at least CREATED.
                        if (registration.themeState == null) {
                            // Attaching has to happen on the view's own looper.
                            if (!Intrinsics.areEqual(Looper.myLooper(), composeView.getHandler().getLooper())) {
                                // When posted, themeState stays null until the task runs on the
                                // view's looper.
                                composeView.post(new ThemeAttachTask(registration, contextHolder, (byte) 16));
                            } else {
                                registration.themeState = contextHolder;
                                contextHolder.register(registration);
                            }
                        } else if (contextHolder.lifecycleState.compareTo(LifecycleState.CREATED) >= 0) {
                            ContentHost composer = registration.composer;
                            // The content is wrapped in a ComposeLambda of kind 25 that holds the
                            // registration, factory and lambda, then set on the registration's
                            // composer.
                            composer.setContent(new ComposableLambdaImpl(-1723985096, true, new ComposeLambda(registration, contextProviderFactory, composableLambda, (byte) 25)));
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The cast to T is unchecked, so the original Throwable is thrown unchanged; the
     * RuntimeException return type exists only so that the call site can be written as a throw
     * statement, and no value is ever returned.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
