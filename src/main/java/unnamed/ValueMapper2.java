/*
 * One callback type whose kind byte, fixed at construction, selects one of many small mappings
 * from an input to a result. The mappings cover type names, serializer lookups, field selectors,
 * string keys, state copies, and reads and writes on the source table. Each call casts its
 * argument to the type its kind expects, so a mismatched argument throws ClassCastException. Kinds
 * that have no result return the shared unit value.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import com.tordavex.core.presentation.model.MediaCard;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class ValueMapper2 implements ActionCallback3 {
    /**
     * Selects the branch in invoke; any value not listed there falls to the default branch.
     */
    public final byte kind;

    public ValueMapper2(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj) {
        KSerializer serializer;
        int i = this.kind;
        UnitValue unit = UnitValue.instance;
        switch (i) {
            case 0:
                // Renders a type reference in single quotes. A class classifier shows its name;
                // anything else shows the reference's own string form.
                Classifier c = ((TypeRef) obj).getClassifier();
                if (c instanceof KotlinClassRef) {
                    return "'" + ((KotlinClassRef) c).getName() + "'";
                }
                return "'" + obj + "'";
            case 1:
                KotlinClassRef classRef = (KotlinClassRef) obj;
                // Looks up a registered serializer. When none exists, interface types get an
                // InterfaceSerializer and any other class yields null.
                KSerializer found = SerializerLookup.serializerOrNull(classRef);
                if (found != null) {
                    serializer = found;
                } else {
                    if (BackgroundModifiers.javaClassOf(classRef).isInterface()) {
                        return new InterfaceSerializer(classRef);
                    }
                    serializer = null;
                }
                return serializer;
            case 2:
                // Same lookup as kind 1, but a found serializer is wrapped to accept null values.
                // Null is still returned when nothing is found.
                KotlinClassRef classRef2 = (KotlinClassRef) obj;
                KSerializer found2 = SerializerLookup.serializerOrNull(classRef2);
                if (found2 == null) {
                    found2 = BackgroundModifiers.javaClassOf(classRef2).isInterface() ? new InterfaceSerializer(classRef2) : null;
                }
                return found2 != null ? BuiltinSerializersKt.getNullable(found2) : null;
            case 3:
                return ((FloatValue) obj).value;
            case 4:
                // Kinds 4 to 6 select the first, second and third component of a triple.
                return ((ValueTriple) obj).first;
            case 5:
                return ((ValueTriple) obj).second;
            case 6:
                return ((ValueTriple) obj).third;
            case 7:
                // Kinds 7 and 8 return the first or second half of a Pair2 map key, cast to
                // Comparable.
                return (Comparable) ((Pair2) ((Map.Entry) obj).getKey()).first;
            case 8:
                return (Comparable) ((Pair2) ((Map.Entry) obj).getKey()).second;
            // Only dereferences the argument, so a null input throws; otherwise it does nothing.
            case 9:
                ((RequestBuilder) obj).getClass();
                return unit;
            case 10:
                Pair2 pair2 = (Pair2) obj;
                // Builds a name=value string with the value escaped. String.valueOf turns a null
                // value into the text "null" before escaping.
                return StringUtils.concat((String) pair2.first, "=", MediaGuideUtils.escapeValue(String.valueOf(pair2.second)));
            case 11:
                // Maps true to "F" and false to "H".
                return ((Boolean) obj).booleanValue() ? "F" : "H";
            case 12:
                return ((MediaCard) obj).key;
            case 13:
                TypedKey typedKey = (TypedKey) obj;
                // Builds a string key from the enum's constant name and the value.
                return StringKeys.keyOf(typedKey.type.name(), typedKey.value);
            case 14:
                // Kinds 14, 19 and 26 do nothing and return unit.
                return unit;
            case 15:
                String str = (String) obj;
                // Keeps only the first character and upper-cases it with Locale.ROOT, so the
                // result does not depend on the device locale.
                String upper = StringExt.take(str, 1).toUpperCase(Locale.ROOT);
                upper.getClass();
                return upper;
            case 16:
                PlaybackObserver playbackObserver = (PlaybackObserver) obj;
                playbackObserver.getClass();
                // Registers a resume callback that is itself a kind 17 mapper, which turns on the
                // enabled flag of the options it receives.
                playbackObserver.onResume(new ValueMapper2((byte) 17));
                return unit;
            case 17:
                ((CallbackOptions) obj).enabled = true;
                return unit;
            case 18:
                ImportState importState = (ImportState) obj;
                ImportStatus status = ImportStatus.IMPORTING;
                importState.getClass();
                // Returns a copy of the state with its status set to IMPORTING.
                return ImportState.copy(importState, status, null, 11);
            case 19:
                return unit;
            case 20: {
                // Reads every source row. Rows whose type is 'MEDIA_SERVER' come first, because
                // the comparison yields 1 for them and DESC puts 1 first. The rest follow by
                // ascending priority, then creation time, with id as the final tie-break.
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT * FROM source ORDER BY type = 'MEDIA_SERVER' DESC, priority, created_at, id");
                try {
                    // Column positions are resolved by name once, before the loop, so the query's
                    // column order does not matter.
                    int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int typeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
                    int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                    int urlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "url_enc");
                    int usernameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "username_enc");
                    int passwordColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "password_enc");
                    int userAgentColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "user_agent");
                    int maxConnectionsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "max_connections");
                    int expiresAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "expires_at");
                    int accountStatusColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "account_status");
                    int accountCreatedAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "account_created_at");
                    int activeConnectionsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "active_connections");
                    int trialColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "trial");
                    int serverOffsetColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "server_offset_min");
                    int allowedFormatsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "allowed_formats");
                    int priorityColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "priority");
                    int createdAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "created_at");
                    int lastSyncColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_sync_at");
                    int syncStateColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sync_state");
                    int syncMessageColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sync_message");
                    int serverKindColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "server_kind");
                    int configColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "config_enc");
                    ArrayList arrayList = new ArrayList();
                    while (statement.step()) {
                        // trial is stored as an integer: null stays null, 0 becomes false and any
                        // other value becomes true.
                        Integer trial = statement.isNull(trialColumn) ? null : Integer.valueOf((int) statement.getLong(trialColumn));
                        // id, type, name, url, priority, created_at and sync_state are read
                        // without null checks. Every other column maps SQL NULL to a Java null,
                        // and integer columns are narrowed from long with an int cast.
                        arrayList.add(new SourceEntity(statement.getText(idColumn), statement.getText(typeColumn), statement.getText(nameColumn), statement.getText(urlColumn), statement.isNull(usernameColumn) ? null : statement.getText(usernameColumn), statement.isNull(passwordColumn) ? null : statement.getText(passwordColumn), statement.isNull(userAgentColumn) ? null : statement.getText(userAgentColumn), statement.isNull(maxConnectionsColumn) ? null : Integer.valueOf((int) statement.getLong(maxConnectionsColumn)), statement.isNull(expiresAtColumn) ? null : Long.valueOf(statement.getLong(expiresAtColumn)), statement.isNull(accountStatusColumn) ? null : statement.getText(accountStatusColumn), statement.isNull(accountCreatedAtColumn) ? null : Long.valueOf(statement.getLong(accountCreatedAtColumn)), statement.isNull(activeConnectionsColumn) ? null : Integer.valueOf((int) statement.getLong(activeConnectionsColumn)), trial != null ? Boolean.valueOf(trial.intValue() != 0) : null, statement.isNull(serverOffsetColumn) ? null : Integer.valueOf((int) statement.getLong(serverOffsetColumn)), statement.isNull(allowedFormatsColumn) ? null : statement.getText(allowedFormatsColumn), (int) statement.getLong(priorityColumn), statement.getLong(createdAtColumn), statement.isNull(lastSyncColumn) ? null : Long.valueOf(statement.getLong(lastSyncColumn)), statement.getText(syncStateColumn), statement.isNull(syncMessageColumn) ? null : statement.getText(syncMessageColumn), statement.isNull(serverKindColumn) ? null : statement.getText(serverKindColumn), statement.isNull(configColumn) ? null : statement.getText(configColumn)));
                    }
                    return arrayList;
                } finally {
                    // Closing in finally releases the statement even when reading a row throws.
                    statement.close();
                }
            }
            case 21: {
                // Runs the same query and row mapping as kind 20.
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT * FROM source ORDER BY type = 'MEDIA_SERVER' DESC, priority, created_at, id");
                try {
                    int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int typeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
                    int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                    int urlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "url_enc");
                    int usernameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "username_enc");
                    int passwordColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "password_enc");
                    int userAgentColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "user_agent");
                    int maxConnectionsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "max_connections");
                    int expiresAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "expires_at");
                    int accountStatusColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "account_status");
                    int accountCreatedAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "account_created_at");
                    int activeConnectionsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "active_connections");
                    int trialColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "trial");
                    int serverOffsetColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "server_offset_min");
                    int allowedFormatsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "allowed_formats");
                    int priorityColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "priority");
                    int createdAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "created_at");
                    int lastSyncColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_sync_at");
                    int syncStateColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sync_state");
                    int syncMessageColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sync_message");
                    int serverKindColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "server_kind");
                    int configColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "config_enc");
                    ArrayList arrayList2 = new ArrayList();
                    while (statement.step()) {
                        Integer trial = statement.isNull(trialColumn) ? null : Integer.valueOf((int) statement.getLong(trialColumn));
                        arrayList2.add(new SourceEntity(statement.getText(idColumn), statement.getText(typeColumn), statement.getText(nameColumn), statement.getText(urlColumn), statement.isNull(usernameColumn) ? null : statement.getText(usernameColumn), statement.isNull(passwordColumn) ? null : statement.getText(passwordColumn), statement.isNull(userAgentColumn) ? null : statement.getText(userAgentColumn), statement.isNull(maxConnectionsColumn) ? null : Integer.valueOf((int) statement.getLong(maxConnectionsColumn)), statement.isNull(expiresAtColumn) ? null : Long.valueOf(statement.getLong(expiresAtColumn)), statement.isNull(accountStatusColumn) ? null : statement.getText(accountStatusColumn), statement.isNull(accountCreatedAtColumn) ? null : Long.valueOf(statement.getLong(accountCreatedAtColumn)), statement.isNull(activeConnectionsColumn) ? null : Integer.valueOf((int) statement.getLong(activeConnectionsColumn)), trial != null ? Boolean.valueOf(trial.intValue() != 0) : null, statement.isNull(serverOffsetColumn) ? null : Integer.valueOf((int) statement.getLong(serverOffsetColumn)), statement.isNull(allowedFormatsColumn) ? null : statement.getText(allowedFormatsColumn), (int) statement.getLong(priorityColumn), statement.getLong(createdAtColumn), statement.isNull(lastSyncColumn) ? null : Long.valueOf(statement.getLong(lastSyncColumn)), statement.getText(syncStateColumn), statement.isNull(syncMessageColumn) ? null : statement.getText(syncMessageColumn), statement.isNull(serverKindColumn) ? null : statement.getText(serverKindColumn), statement.isNull(configColumn) ? null : statement.getText(configColumn)));
                    }
                    return arrayList2;
                } finally {
                    statement.close();
                }
            }
            case 22:
                // Moves every source still in the RUNNING sync state to INTERRUPTED; the single
                // nextRow call executes the update.
                SQLiteStatement sqliteStatement = ((SQLiteConnection) obj).prepare("UPDATE source SET sync_state = ? WHERE sync_state = 'RUNNING'");
                try {
                    // Binds the new state to the first placeholder; placeholder indexes start at
                    // 1.
                    sqliteStatement.bindText(1, "INTERRUPTED");
                    sqliteStatement.step();
                    return unit;
                } finally {
                    sqliteStatement.close();
                }
            case 23:
                SQLiteConnection connection = (SQLiteConnection) obj;
                connection.getClass();
                // Computes the next free priority. With priorities 0 and 3 it yields 3 + 1 = 4; on
                // an empty table COALESCE turns the missing maximum into -1, giving 0.
                SQLiteStatement priorityStatement = connection.prepare("SELECT COALESCE(MAX(priority), -1) + 1 FROM source");
                try {
                    // Falls back to 0 if the query returns no row.
                    return Integer.valueOf(priorityStatement.step() ? (int) priorityStatement.getLong(0) : 0);
                } finally {
                    priorityStatement.close();
                }
            case 24:
                // Kinds 24 and 25 select a source record's creation time and priority.
                return ((SourceEntity) obj).createdAt;
            case 25:
                return ((SourceEntity) obj).priority;
            case 26:
                return unit;
            case 27:
                return ((ItemWrapper) obj).item;
            case 28:
                CompositeKey compositeKey = (CompositeKey) obj;
                String typeName = compositeKey.type.name();
                Variant variant = compositeKey.variant;
                // Joins the type name, the variant name (or null when there is no variant) and the
                // id, separated by ":".
                return CollectionUtils.joinToString(AppUtils.listOf(new String[]{typeName, variant != null ? variant.name() : null, compositeKey.id}), ":", null, null, null, 62);
            default:
                ChapterData chapterData = (ChapterData) obj;
                // Every kind not listed above returns the chapter's key.
                return chapterData.key;
        }
    }
}
