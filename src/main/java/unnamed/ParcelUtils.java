/*
 * Collects static helpers used across the program. The Parcel readers walk a header-and-size
 * layout: readHeader checks the object header and returns its end position, each field reader
 * derives the payload size with readSize, reads the payload, then jumps to start plus size, and
 * enforceEnd checks that reading stopped exactly at the end. The PageItem helpers form a pipeline:
 * buildNormalizedMap feeds name lookups to updateMatchFlags and groupTeamsByKind, updateStatus
 * derives active and completed flags, and buildSessions splits, sorts and groups pages with
 * groupByTitle. The other helpers add request headers, open and close nested trace sections,
 * resolve a shared Provider for a composable, and cache the process name in static fields.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.StrictMode;
import android.os.Trace;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import org.xmlpull.v1.XmlPullParser;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.graphics.Color;

public abstract class ParcelUtils {

 /**
  * Builds a WatchQueueEntry from remoteMark's fields in order, inserting action after the second
  * field and queuedAt after the last, with a final argument of 0.
  */
 public static final WatchQueueEntry withTime(RemoteMark remoteMark, SyncAction action, long queuedAt) {
  return new WatchQueueEntry(remoteMark.a, remoteMark.b, action, remoteMark.c, remoteMark.d, remoteMark.e, remoteMark.f, remoteMark.g, remoteMark.h, queuedAt, 0);
 }

 /**
  * A null obj adds nothing. Otherwise the name and the value both go through HeaderEncoder.f, with
  * false for the name and true for the value, before the HeaderStore reached through
  * httpRequestBuilder.a.j.u stores them.
  */
 public static final void addEncodedHeader(xm2 httpRequestBuilder, String str, Object obj) {
  if (obj != null) {
   FlowSource body = httpRequestBuilder.a.j;
   String value = obj.toString();
   // A null name throws NullPointerException here, before anything is stored. The value can't be
   // null at this point because obj was checked.
   str.getClass();
   value.getClass();
   HeaderStore headerStore = (HeaderStore) body.u;
   String encodedName = HeaderEncoder.f(str, false);
   headerStore.i(encodedName, HeaderEncoder.f(value, true));
  }
 }

 /**
  * Filled lazily by getProcessName. A null value means not resolved yet or the last attempt
  * failed, so the lookup runs again on the next call.
  */
 public static String cachedProcessName;
 /**
  * 0 means android.os.Process.myPid has not been read yet.
  */
 public static int cachedPid;
 public static Boolean cachedFlag;

 /**
  * The field header must announce exactly 4 bytes, or validateSize throws ParcelException. Any
  * non-zero int reads as true.
  */
 public static boolean readBoolean(Parcel parcel, int i) {
  validateSize(parcel, i, 4);
  return parcel.readInt() != 0;
 }

 /**
  * A size of 0 means the field was written as null. Otherwise the cursor is moved to start plus
  * size after reading, so a payload that uses fewer or more bytes than announced can't shift the
  * fields after it. The other size-based readers below follow the same pattern.
  */
 public static IBinder readStrongBinder(Parcel parcel, int i) {
  int readSize = readSize(parcel, i);
  int dataPosition = parcel.dataPosition();
  if (readSize == 0) {
   return null;
  }
  IBinder readStrongBinder = parcel.readStrongBinder();
  // The position is measured after readSize, so when the size sits in a separate int, that int is
  // not counted in the jump.
  parcel.setDataPosition(dataPosition + readSize);
  return readStrongBinder;
 }

 /**
  * Needs a size of exactly 4, like readBoolean.
  */
 public static int readInt(Parcel parcel, int i) {
  validateSize(parcel, i, 4);
  return parcel.readInt();
 }

 /**
  * Needs a size of exactly 8, because a long takes two ints of payload.
  */
 public static long readLong(Parcel parcel, int i) {
  validateSize(parcel, i, 8);
  return parcel.readLong();
 }

 public static Bundle readBundle(Parcel parcel, int i) {
  int readSize = readSize(parcel, i);
  int dataPosition = parcel.dataPosition();
  if (readSize == 0) {
   return null;
  }
  Bundle readBundle = parcel.readBundle();
  parcel.setDataPosition(dataPosition + readSize);
  return readBundle;
 }

 public static byte[] readByteArray(Parcel parcel, int i) {
  int readSize = readSize(parcel, i);
  int dataPosition = parcel.dataPosition();
  if (readSize == 0) {
   return null;
  }
  byte[] createByteArray = parcel.createByteArray();
  parcel.setDataPosition(dataPosition + readSize);
  return createByteArray;
 }

 /**
  * The payload is an element count followed by that many byte arrays, each read by
  * createByteArray. A negative count makes the array allocation throw NegativeArraySizeException.
  */
 public static byte[][] readByteArrays(Parcel parcel, int i) {
  int readSize = readSize(parcel, i);
  int dataPosition = parcel.dataPosition();
  if (readSize == 0) {
   return null;
  }
  int readInt = parcel.readInt();
  byte[][] bArr = new byte[readInt][];
  for (int i2 = 0; i2 < readInt; i2++) {
   bArr[i2] = parcel.createByteArray();
  }
  parcel.setDataPosition(dataPosition + readSize);
  return bArr;
 }

 public static int[] readIntArray(Parcel parcel, int i) {
  int readSize = readSize(parcel, i);
  int dataPosition = parcel.dataPosition();
  if (readSize == 0) {
   return null;
  }
  int[] createIntArray = parcel.createIntArray();
  parcel.setDataPosition(dataPosition + readSize);
  return createIntArray;
 }

 /**
  * The creator consumes the payload. The cursor is still reset to start plus size, however much
  * the creator read.
  */
 public static Parcelable readParcelable(Parcel parcel, int i, Parcelable.Creator creator) {
  int readSize = readSize(parcel, i);
  int dataPosition = parcel.dataPosition();
  if (readSize == 0) {
   return null;
  }
  Parcelable parcelable = (Parcelable) creator.createFromParcel(parcel);
  parcel.setDataPosition(dataPosition + readSize);
  return parcelable;
 }

 public static String readString(Parcel parcel, int i) {
  int readSize = readSize(parcel, i);
  int dataPosition = parcel.dataPosition();
  if (readSize == 0) {
   return null;
  }
  String readString = parcel.readString();
  parcel.setDataPosition(dataPosition + readSize);
  return readString;
 }

 public static Object[] readTypedArray(Parcel parcel, int i, Parcelable.Creator creator) {
  int readSize = readSize(parcel, i);
  int dataPosition = parcel.dataPosition();
  if (readSize == 0) {
   return null;
  }
  Object[] createTypedArray = parcel.createTypedArray(creator);
  parcel.setDataPosition(dataPosition + readSize);
  return createTypedArray;
 }

 public static ArrayList readTypedArrayList(Parcel parcel, int i, Parcelable.Creator creator) {
  int readSize = readSize(parcel, i);
  int dataPosition = parcel.dataPosition();
  if (readSize == 0) {
   return null;
  }
  ArrayList createTypedArrayList = parcel.createTypedArrayList(creator);
  parcel.setDataPosition(dataPosition + readSize);
  return createTypedArrayList;
 }

 /**
  * Advances past the payload without reading it. For an extended header, readSize has already
  * consumed the size int, so the skip starts after that int.
  */
 public static void skipField(Parcel parcel, int i) {
  int readSize = readSize(parcel, i);
  parcel.setDataPosition(parcel.dataPosition() + readSize);
 }

 // The size sits in the high 16 bits of the header, unless they are all set; then it follows as a separate int.
 public static int readSize(Parcel parcel, int i) {
  // Example: header 0x00080003 gives size 8, and its low 16 bits are left to the caller. With
  // header 0xFFFF0003 the size is read from the next int, and the cursor advances past it.
  return (i & -65536) != -65536 ? (i >> 16) & 65535 : parcel.readInt();
 }

 /**
  * Reads one header int and requires its low 16 bits to equal 20293, otherwise it throws
  * ParcelException quoting the header in hex. Returns start plus size as the end position that
  * callers later hand to enforceEnd.
  */
 public static int readHeader(Parcel parcel) {
  int readInt = parcel.readInt();
  int readSize = readSize(parcel, readInt);
  int dataPosition = parcel.dataPosition();
  if ((65535 & readInt) != 20293) {
   String strValueOf = String.valueOf(Integer.toHexString(readInt));
   throw new ParcelException(strValueOf.length() != 0 ? "Expected object header. Got 0x".concat(strValueOf) : new String("Expected object header. Got 0x"), parcel);
  }
  int i = readSize + dataPosition;
  // end < start catches int overflow from a huge size, and end > dataSize catches a size that runs
  // past the written data.
  if (i < dataPosition || i > parcel.dataSize()) {
   StringBuilder sb = new StringBuilder(String.valueOf(dataPosition).length() + 32 + String.valueOf(i).length());
   sb.append("Size read is invalid start=");
   sb.append(dataPosition);
   sb.append(" end=");
   sb.append(i);
   throw new ParcelException(sb.toString(), parcel);
  }
  return i;
 }

 /**
  * Meant to be called with readHeader's return value after all fields are read. Any position other
  * than exactly that end throws, whether reading stopped short or went too far.
  */
 public static void enforceEnd(Parcel parcel, int i) {
  if (parcel.dataPosition() != i) {
   StringBuilder sb = new StringBuilder(String.valueOf(i).length() + 26);
   sb.append("Overread allowed size end=");
   sb.append(i);
   throw new ParcelException(sb.toString(), parcel);
  }
 }

 /**
  * i is the size found and i2 the size required. The message shows the found size in both decimal
  * and hex.
  */
 public static void checkEqualSize(Parcel parcel, int i, int i2) {
  if (i != i2) {
   String hexString = Integer.toHexString(i);
   StringBuilder sb = new StringBuilder(hexString.length() + 19 + String.valueOf(i2).length() + String.valueOf(i).length());
   sb.append("Expected size ");
   sb.append(i2);
   sb.append(" got ");
   sb.append(i);
   sb.append(" (0x");
   sb.append(hexString);
   sb.append(")");
   throw new ParcelException(sb.toString(), parcel);
  }
 }

 /**
  * Reading the size can consume an extra int when the header uses the separate-size form, and that
  * happens before the comparison.
  */
 public static void validateSize(Parcel parcel, int i, int i2) {
  checkEqualSize(parcel, readSize(parcel, i), i2);
 }

 // Removes the key from the linked persistent set held in the shared state and relinks its neighbours.
 public static void updateEntries(MapUpdate mapUpdate) {
  xi6 mutableStateFlow;
  PersistentState value;
  PersistentState persistentState;
  // Optimistic loop: read the current state, build a new one, then publish it with h against the
  // old value. If another writer got in first, it retries from the fresh state. When the key is
  // absent, the new state is the old one and the loop exits without writing.
  do {
   mutableStateFlow = StateHolder.z;
   value = (PersistentState) mutableStateFlow.getValue();
   jq4 persistentMap = value.v;
   MapValue mapValue = (MapValue) persistentMap.get(mapUpdate);
   if (mapValue == null) {
    persistentState = value;
   } else {
    Object previous = mapValue.a;
    Object next = mapValue.b;
    PersistentNode persistentNode = persistentMap.t;
    // A null key hashes to 0. If the node comes back unchanged the map is kept. If it comes back
    // null the map becomes jq4.v. Otherwise a new jq4 is built with a size one lower.
    PersistentNode persistentNodeV = persistentNode.v(mapUpdate != null ? mapUpdate.hashCode() : 0, 0, mapUpdate);
    jq4 persistentMapA = persistentNode != persistentNodeV ? persistentNodeV == null ? jq4.v : new jq4(persistentNodeV, persistentMap.u - 1) : persistentMap;

    // CoreHelpers.y marks that there is no neighbour on that side. Each neighbour that exists is
    // relinked past the removed key: previous keeps its own first link but takes next, and next
    // keeps its own second link but takes previous.
    CoreHelpers endMarker = CoreHelpers.y;
    if (previous != endMarker) {
     Object previousLinks = persistentMapA.get(previous);
     // Every neighbour named in a link must be present in the map. Otherwise getClass throws
     // NullPointerException and the update is abandoned.
     previousLinks.getClass();
     persistentMapA = persistentMapA.a(previous, new MapValue(((MapValue) previousLinks).a, next));
    }

    if (next != endMarker) {
     Object nextLinks = persistentMapA.get(next);
     nextLinks.getClass();
     persistentMapA = persistentMapA.a(next, new MapValue(previous, ((MapValue) nextLinks).b));
    }

    // value.t is replaced by next only when the removed key had no previous, and value.u by
    // previous only when it had no next. Removing the only key therefore sets both to the end
    // marker.
    persistentState = new PersistentState(previous != endMarker ? value.t : next, next != endMarker ? value.u : previous, persistentMapA);
   }
  } while (value != persistentState && !mutableStateFlow.h(value, persistentState));
 }

 /**
  * Reads in 8192-char chunks until read returns -1. The reader is not closed here, so the caller
  * keeps ownership of it.
  */
 public static final String readAll(Reader reader) throws IOException {
  StringWriter stringWriter = new StringWriter();
  char[] cArr = new char[8192];
  int i = reader.read(cArr);
  while (i >= 0) {
   stringWriter.write(cArr, 0, i);
   i = reader.read(cArr);
  }
  String string = stringWriter.toString();
  string.getClass();
  return string;
 }

 /**
  * On the section's own thread with a t link, the linked section is opened first by recursion,
  * then this section's name. Otherwise two sections open: v and then w. Example: a child on its
  * own thread linked to a root opens root.v, root.w and child.w, three sections in all.
  */
 public static void beginTrace(TraceSection traceSection) {
  if (!isOtherThread(traceSection)) {
   TraceSection traceSection2 = traceSection.t;
   if (traceSection2 != null) {
    beginTrace(traceSection2);
    beginTraceName(traceSection);
    return;
   }
  }
  Trace.beginSection(traceSection.v);
  beginTraceName(traceSection);
 }

 /**
  * True when x is not the calling thread. Then beginTrace and endTrace stop following the t links.
  */
 public static boolean isOtherThread(TraceSection traceSection) {
  return traceSection.x != Thread.currentThread();
 }

 public static void beginTraceName(TraceSection traceSection) {
  String name = traceSection.w;
  AtomicReference names = TraceNames.a;
  // Trace section names are limited to 127 characters.
  Trace.beginSection(name.length() > 127 ? name.substring(0, 127) : name);
 }

 /**
  * Mirrors beginTrace, closing this level's single section before recursing into t, and closing
  * two at the end of the chain. For the child and root example it closes one section and then two,
  * matching the three that were opened.
  */
 public static void endTrace(TraceSection traceSection) {
  if (!isOtherThread(traceSection)) {
   TraceSection traceSection2 = traceSection.t;
   if (traceSection2 != null) {
    Trace.endSection();
    endTrace(traceSection2);
    return;
   }
  }
  Trace.endSection();
  Trace.endSection();
 }

 /**
  * Looks the attribute up only in the Android resource namespace. An attribute that is present
  * with an empty value still counts as present.
  */
 public static boolean hasAttribute(XmlPullParser parser, String name) {
  return parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null;
 }

 /**
  * A null token throws before any header is added. The value is stored through addHeader, so it is
  * not passed through HeaderEncoder the way addEncodedHeader's values are.
  */
 public static final void addBearerAuth(xm2 $this$addBearerAuth, String token) {
  token.getClass();
  addHeader($this$addBearerAuth, "Authorization", "Bearer " + token);
 }

 /**
  * A null name throws, and a null value adds nothing. The value is stored as its toString through
  * c.i without encoding.
  */
 public static final void addHeader(xm2 $this$addHeader, String name, Object value) {
  name.getClass();
  if (value != null) {
   $this$addHeader.c.i(name, value.toString());
  }
 }

 /**
  * Returns FloatRect.e when t.G is false. With unqualified set it asks the coordinator from
  * EmptyHolder.Z for p1. Otherwise the root layout node computes the result for that coordinator,
  * honouring includeLookahead.
  */
 public static final FloatRect getLayoutInfo(ModifierNode $this$getLayoutInfo, boolean unqualified, boolean includeLookahead) {
  if (!$this$getLayoutInfo.t.G) {
   return FloatRect.e;
  }
  if (!unqualified) {
   CursorContext nodeCoordinator = EmptyHolder.Z($this$getLayoutInfo, 8);
   return AppHelpers.getRootLayoutNode(nodeCoordinator).G(nodeCoordinator, includeLookahead);
  }
  return EmptyHolder.Z($this$getLayoutInfo, 8).p1();
 }

 public static final void closeSession(dv5 $this$closeSession) {
  EmptyHolder.b0($this$closeSession).G();
 }

 /**
  * getClass makes a null receiver throw before b(now) is called. The result is then passed through
  * MessageBuilder.L with a NameChangeLambda, N with pastCount + 1, and O.
  */
 public static final List takeWindow(long now, int pastCount, ActionCallback3 $this$takeWindow) {
  $this$takeWindow.getClass();
  return MessageBuilder.O(MessageBuilder.N(MessageBuilder.L($this$takeWindow.b(now), new NameChangeLambda($this$takeWindow, (byte) 25)), pastCount + 1));
 }

 /**
  * Bit 16 of i2 makes onState null, and bit 512 picks option 1 instead of 3. The Provider is
  * resolved once and shared through PendingRequestHolder.cachedValue. It is made by a stored
  * ProviderFactory, else by the application context if that is a ProviderFactory, else by
  * DefaultProvider.a.
  */
 public static final void rememberValue(Object obj, Modifier modifier, ActionCallback3 actionCallback3, fs0 contentScale, Composer composer, int i, int i2) {
  ActionCallback3 onState = (i2 & 16) != 0 ? null : actionCallback3;
  Alignment alignmentKey = Alignment.Companion.getCenter();
  int option = (i2 & 512) != 0 ? 1 : 3;
  Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
  AtomicReference atomicReference = PendingRequestHolder.cachedValue;
  Object current = atomicReference.get();
  Provider provider;
  if (current instanceof Provider) {
   provider = (Provider) current;
  } else {
   provider = null;
  }
  if (provider == null) {
   Provider created = null;
   retry:
   while (true) {
    // created survives retries, so a factory runs at most once per call even when the
    // compareAndSet loses a race.
    Object stored = atomicReference.get();
    if (stored instanceof Provider) {
     provider = (Provider) stored;
    } else {
     if (created == null) {
      ProviderFactory factory;
      if (stored instanceof ProviderFactory) {
       factory = (ProviderFactory) stored;
      } else {
       factory = null;
      }
      if (factory != null) {
       created = factory.a(context);
      } else {
       Context applicationContext = context.getApplicationContext();
       ProviderFactory appFactory;
       if (applicationContext instanceof ProviderFactory) {
        appFactory = (ProviderFactory) applicationContext;
       } else {
        appFactory = null;
       }
       if (appFactory != null) {
        created = appFactory.a(context);
       } else {
        created = DefaultProvider.a.a(context);
       }
      }
     }
     provider = created;
    }
    // compareAndSet is retried only while the reference still holds stored. Once another thread
    // changes it, the outer loop rereads and adopts a Provider that thread published instead of
    // its own.
    do {
     if (atomicReference.compareAndSet(stored, provider)) {
      break retry;
     }
    } while (atomicReference.get() == stored);
   }
  }
  // Remap the caller's change flags to the callee's parameter layout.
  int shifted = i << 3;
  // Bits 1 to 6 of i stay in place and higher bits move up three places, so a bit at 0x80 lands at
  // 0x400.
  int flags = i & 0x7e | shifted & 0x1c00 | shifted & 0xe000 | shifted & 0x70000 | shifted & 0x380000 | shifted & 0x1c00000 | shifted & 0xe000000
          | shifted & 0x70000000;
  // Bits 28 to 30 of i would be lost by the shift, so they are carried separately and restored at
  // their original positions below. Traced through both steps, i = 0x85 gives flags 0x404 and a
  // final value of 0x80: bits 0x1 to 0x8 are cleared and bits 0x10 to 0x40000000 end where they
  // started.
  int highFlags = i >> 27 & 0xe;
  int shiftedFlags = flags >> 3;
  // The callee receives a MemoParams bundling obj, the DataSource read from the composer and the
  // resolved provider, together with the remapped flags and a trailing 0.
  UiUtils.a(new MemoParams(obj, (DataSource) composer.consume(DataSourceKey.a), provider), modifier, Layout2.O, onState, alignmentKey, contentScale, option, composer,
          flags & 0x70 | shiftedFlags & 0x380 | shiftedFlags & 0x1c00 | shiftedFlags & 0xe000 | shiftedFlags & 0x70000 | shiftedFlags & 0x380000 | shiftedFlags & 0x1c00000
          | shiftedFlags & 0xe000000 | highFlags << 27 & 0x70000000, 0);
 }

 /**
  * The body runs only when composer.R accepts; otherwise U is called. Each of stringId, action and
  * handle is read with O and is rebuilt and stored with k0 only when its inputs changed or the
  * slot holds bn0.a. The three reads happen in the same order on every pass, because each O call
  * returns the next stored value.
  */
 public static final void rememberEffect(ApiClient apiClient, Composer composer, int i) {
  apiClient.getClass();
  composer.startRestartGroup(1137043614);
  int changed = (composer.changedInstance(apiClient) ? 4 : 2) | i;
  if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
   boolean clientChanged = composer.changed(apiClient);
   Object stringId = composer.rememberedValue();
   Object empty = Composer.Companion.getEmpty();
   if (clientChanged || stringId == empty) {
    stringId = new Object();
    composer.updateRememberedValue(stringId);
   }
   ThemeState providerInstance = ((ThemeProvider) composer.consume(SerializerDefaults.a)).f();
   boolean actionChanged = composer.changedInstance(apiClient) | composer.changedInstance(stringId) | composer.changedInstance(providerInstance);
   Object action = composer.rememberedValue();
   if (actionChanged || action == empty) {
    action = new ActionDispatcher3(providerInstance, apiClient, stringId, (byte) 15);
    composer.updateRememberedValue(action);
   }
   ActionCallback3 callback = (ActionCallback3) action;
   boolean clientChanged2 = composer.changed(apiClient);
   boolean handleChanged = composer.changed(providerInstance) | clientChanged2 | composer.changed(stringId);
   Object handle = composer.rememberedValue();
   if (handleChanged || handle == empty) {
    handle = new EffectHandle(callback);
    composer.updateRememberedValue(handle);
   }
   EffectHandle effectHandle = (EffectHandle) handle;
  } else {
   composer.skipToGroupEnd();
  }
  // When t returns a scope, its d receives a TaggedLambda holding apiClient and i.
  ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
  if (scopeUpdate != null) {
   scopeUpdate.updateScope(new TaggedLambda(apiClient, i, (byte) 25));
  }
 }

 /**
  * Appends only when i is 1 and sourceLocation isn't SourceLocation.a, writing a(), '.', b(), ':',
  * c(). The return value tells whether anything was appended.
  */
 public static boolean appendLocation(int i, SourceLocation sourceLocation, StringBuilder sb) {
  if (i - 1 != 0 || sourceLocation == SourceLocation.a) {
   return false;
  }
  sb.append(sourceLocation.a());
  sb.append('.');
  sb.append(sourceLocation.b());
  sb.append(':');
  sb.append(sourceLocation.c());
  return true;
 }

 public static final LayoutParams buildSessions(List pages, Set watched, ReaderOptions activeQualifier, long now, Map statuses) {
  pages.getClass();
  watched.getClass();
  statuses.getClass();
  ArrayList nonEmpty = new ArrayList();
  // Pages whose o is empty are dropped before anything else, so they count nowhere, not even in
  // the total.
  for (Object obj : pages) {
   if (!((PageItem) obj).o.isEmpty()) {
    nonEmpty.add(obj);
   }
  }

  ArrayList entities = new ArrayList(AppUtils.sizeOrDefault(nonEmpty, 10));
  HashMap nameMap = buildNormalizedMap(nonEmpty);
  for (Object obj : nonEmpty) {
   entities.add(updateStatus(updateMatchFlags((PageItem) obj, watched, nameMap), now, statuses));
  }

  ArrayList filtered = new ArrayList();
  for (Object obj : entities) {
   PageItem page = (PageItem) obj;
   // A non-null activeQualifier keeps only pages whose b is that same reference, and a null one
   // keeps all pages.
   if (activeQualifier != null && page.b != activeQualifier) {
    continue;
   }
   filtered.add(obj);
  }

  ArrayList finished = new ArrayList();
  ArrayList pending = new ArrayList();
  for (Object obj : filtered) {
   if (((PageItem) obj).j) {
    finished.add(obj);
    continue;
   }
   pending.add(obj);
  }

  ArrayList candidates = new ArrayList();
  for (Object obj : pending) {
   PageItem page = (PageItem) obj;
   // Candidates are pending pages without v that either satisfy c() or have z below 2. They are
   // then sorted by a comparator built from five StationQueries.
   if (!page.v && (page.c() || page.z < 2)) {
    candidates.add(obj);
   }
  }

  List mainItems = ListUtils.S0(candidates, AppUtils3.anyOf(new StationQueries((byte) 8), new StationQueries((byte) 9), new StationQueries((byte) 10), new StationQueries((byte) 11), new StationQueries((byte) 12)));

  ArrayList activeItems = new ArrayList();
  for (Object obj : mainItems) {
   if (((PageItem) obj).i) {
    activeItems.add(obj);
   }
  }

  ArrayList upcomingItems = new ArrayList();
  for (Object obj : mainItems) {
   PageItem page = (PageItem) obj;
   if (!page.i && page.g > now) {
    upcomingItems.add(obj);
   }
  }

  // activeItems is passed first to M0 and upcomingItems second, with U0 applied using 6 and then
  // 8.
  List previewSources = ListUtils.U0(ListUtils.M0(activeItems, ListUtils.U0(upcomingItems, 6)), 8);

  ArrayList highlighted = new ArrayList();
  ArrayList others = new ArrayList();
  // highlighted, containerItems and laterItems come from pending, not from candidates, so a page
  // can appear both here and in previewSources.
  for (Object obj : pending) {
   PageItem page = (PageItem) obj;
   if (page.c() && !page.v) {
    highlighted.add(obj);
    continue;
   }
   others.add(obj);
  }

  ArrayList containerItems = new ArrayList();
  ArrayList laterItems = new ArrayList();
  for (Object obj : others) {
   PageItem page = (PageItem) obj;
   // Pages without u whose z is 2 or more go to laterItems. Every other non-highlighted pending
   // page goes to containerItems.
   if (!page.u && page.z >= 2) {
    laterItems.add(obj);
    continue;
   }
   containerItems.add(obj);
  }

  // The total uses entities, taken before the qualifier filter, so it counts every non-empty page
  // whichever qualifier is active.
  List result = AppUtils.singletonListOf(new CategoryCount(null, entities.size()));

  // Pages with a null key are dropped from the per-key counts, and the remaining keys are ordered
  // by ComparatorKey 22.
  Map counts = UiUtils.countByKey(new CategoryKeySelector(entities, (byte) 4));
  LinkedHashMap sportCountsMap = new LinkedHashMap();
  for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
   if ((ReaderOptions) entry.getKey() != null) {
    sportCountsMap.put(entry.getKey(), entry.getValue());
   }
  }
  List orderedSportCounts = ListUtils.S0(sportCountsMap.entrySet(), new ComparatorKey((byte) 22));

  ArrayList sportCounts = new ArrayList(AppUtils.sizeOrDefault(orderedSportCounts, 10));
  for (Map.Entry entry : (List<Map.Entry>) orderedSportCounts) {
   sportCounts.add(new CategoryCount((ReaderOptions) entry.getKey(), ((Number) entry.getValue()).intValue()));
  }

  ArrayList filterCountEntities = ListUtils.M0(result, sportCounts);

  // Finished pages are sorted by ComparatorKey 23, while the container and later lists are grouped
  // by groupByTitle.
  return new LayoutParams(filterCountEntities, highlighted, previewSources, groupByTitle(containerItems), groupByTitle(laterItems), ListUtils.S0(finished, new ComparatorKey((byte) 23)));
 }

 public static final PageItem updateStatus(PageItem pageEntity, long now, Map statuses) {
  pageEntity.getClass();
  long startsAt = pageEntity.g;
  statuses.getClass();

  SessionState status = (SessionState) statuses.get(pageEntity.a);

  // Without a known end a session lasts 2 h; it gets 15 min of grace and never runs past 12 h after its start.
  Long endMillis = pageEntity.h;
  long scheduledEnd = endMillis != null ? endMillis.longValue() : 7200000L + startsAt;
  long normalEnd = 43200000L + startsAt;
  long effectiveEnd = Math.min(scheduledEnd + 900000L, normalEnd);

  boolean expired = now >= normalEnd;
  boolean scheduled = status == null || status == SessionState.SCHEDULED;

  // Example: start 0, no end and no status gives effectiveEnd = min(8100000, 43200000) = 8100000,
  // so the session is active for now in [0, 8100000) and completed from 8100000. A LIVE status
  // stays active until normalEnd, and FINISHED is completed at once.
  boolean active = !expired && (status == SessionState.LIVE || scheduled && startsAt <= now && now < effectiveEnd);
  boolean completed = status == SessionState.FINISHED || expired || status != SessionState.LIVE && now >= effectiveEnd;

  // Returns the same instance when both flags already match. Otherwise it copies the page through
  // copyWithFlags with the mask 1073741055.
  if (active == pageEntity.i && completed == pageEntity.j) {
   return pageEntity;
  }
  return PageItem.copyWithFlags(pageEntity, active, completed, false, false, false, 1073741055);
 }

 /**
  * The group key is c, else the name of b, else an empty string. The LinkedHashMap keeps groups in
  * order of first appearance before the final sort.
  */
 public static final List groupByTitle(List pages) {
  LinkedHashMap grouped = new LinkedHashMap();

  for (Object obj : pages) {
   PageItem page = (PageItem) obj;
   String key = page.c;
   if (key == null) {
    String name = null;
    ReaderOptions header = page.b;
    if (header != null) {
     name = header.name();
    }
    if (name == null) {
     key = "";
    } else {
     key = name;
    }
   }
   Object list = grouped.get(key);
   if (list == null) {
    list = new ArrayList();
    grouped.put(key, list);
   }
   ((List) list).add(obj);
  }

  ArrayList result = new ArrayList(grouped.size());
  for (Map.Entry entry : (Set<Map.Entry>) grouped.entrySet()) {
   String titleKey = (String) entry.getKey();
   List groupPages = (List) entry.getValue();

   // Each group's b comes from the element that ListUtils.w0 selects, and its pages are sorted by
   // two StationQueries.
   ReaderOptions names = ((PageItem) ListUtils.w0(groupPages)).b;

   List names2 = ListUtils.S0(groupPages, AppUtils3.anyOf(new StationQueries((byte) 13), new StationQueries((byte) 14)));

   boolean flag = false;
   // flag is true if any page in the group has u set. imgUrl is the first non-null s in page
   // order, or null if none has one.
   for (Object item : groupPages) {
    if (((PageItem) item).u) {
     flag = true;
     break;
    }
   }
   String imgUrl = null;
   for (Object item : groupPages) {
    imgUrl = ((PageItem) item).s;
    if (imgUrl != null) {
     break;
    }
   }

   result.add(new SportsGroup(titleKey, names, names2, flag, imgUrl));
  }

  return ListUtils.S0(result, AppUtils3.anyOf(new StationQueries((byte) 15), new StationQueries((byte) 16), new StationQueries((byte) 7)));
 }

 // Reads the process name once and caches it; before API 28 it comes from /proc/<pid>/cmdline.
 public static String getProcessName() {
  if (cachedProcessName != null) {
   return cachedProcessName;
  }

  int sdkInt = Build.VERSION.SDK_INT;
  if (sdkInt >= 28) {
   cachedProcessName = Application.getProcessName();
   return cachedProcessName;
  }

  String processName = null;
  int pid = cachedPid;
  // The pid is read once and cached.
  if (pid == 0) {
   pid = android.os.Process.myPid();
   cachedPid = pid;
  }

  if (pid > 0) {
   BufferedReader reader = null;
   try {
    String path = "/proc/" + pid + "/cmdline";
    // Disk reads are allowed only while the file is opened. The previous policy is restored in
    // finally even if opening throws.
    StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
    try {
     reader = new BufferedReader(new FileReader(path));
    } finally {
     StrictMode.setThreadPolicy(policy);
    }

    String line = reader.readLine();
    vi4.j(line);
    // trim strips leading and trailing characters up to U+0020, which includes NUL separators at
    // either end.
    processName = line.trim();
   } catch (IOException ignored) {
   } finally {
    if (reader != null) {
     try {
      reader.close();
     } catch (IOException ignored) {
     }
    }
   }
  }

  // When pid isn't positive or an IOException occurs, null is cached. The check at the top treats
  // null as unresolved, so a later call tries again.
  cachedProcessName = processName;
  return cachedProcessName;
 }

 /**
  * Pages with a null b are skipped. Each team name in d and e and each competition in c is
  * canonicalised through teamMap, falling back to createTeam(name, null).b, and b is added to that
  * name's set. Teams and competitions are kept in separate maps, so the same name can appear under
  * both Kinds.
  */
 public static final Map groupTeamsByKind(ArrayList pages, HashMap teamMap) {
  HashMap teamSets = new HashMap();
  HashMap compSets = new HashMap();

  for (Object o : pages) {
   PageItem page = (PageItem) o;
   ReaderOptions type = page.b;
   if (type == null) continue;

   List names = AppUtils.nonNullListOf(page.d, page.e);
   for (Object name : names) {
    String canonical = (String) teamMap.get(name);
    if (canonical == null) {
     canonical = TeamItems.createTeam((String) name, null).b;
    }

    Object set = teamSets.get(canonical);
    if (set == null) {
     set = new HashSet();
     teamSets.put(canonical, set);
    }
    ((Collection) set).add(type);
   }

   String competition = page.c;
   if (competition != null) {
    String canonical = (String) teamMap.get(competition);
    if (canonical == null) {
     canonical = TeamItems.createTeam(competition, null).b;
    }
    Object set = compSets.get(canonical);
    if (set == null) {
     set = new HashSet();
     compSets.put(canonical, set);
    }
    ((Collection) set).add(type);
   }
  }

  return CapacityUtils.b0(new gk4(Kind.TEAM, teamSets), new gk4(Kind.COMPETITION, compSets));
 }

 /**
  * Computes createTeam(name, null).b once per distinct name from d, e and c. Later lookups fall
  * back to the same computation, so a missing entry gives the same result, only computed again.
  */
 public static final HashMap buildNormalizedMap(ArrayList pages) {
  HashMap map = new HashMap();

  for (Object o : pages) {
   String a = ((PageItem) o).d;
   String b = ((PageItem) o).e;
   String c = ((PageItem) o).c;
   List names = AppUtils.nonNullListOf(a, b, c);

   for (Object name : names) {
    if (!map.containsKey(name)) {
     String normalized = TeamItems.createTeam((String) name, null).b;
     map.put(name, normalized);
    }
   }
  }
  return map;
 }

 /**
  * The page's b is tested for d and e as TEAM and for c as COMPETITION. If any result differs from
  * B, C or D, a copy is returned with false for both status arguments and the mask 134217727.
  */
 public static final PageItem updateMatchFlags(PageItem pageEntity, Set set, Map map) {
  pageEntity.getClass();
  set.getClass();
  map.getClass();

  ReaderOptions type = pageEntity.b;

  Kind teamKind = Kind.TEAM;
  boolean v = matchesSet(type, set, map, teamKind, pageEntity.d);
  boolean v2 = matchesSet(type, set, map, teamKind, pageEntity.e);
  boolean v3 = matchesSet(type, set, map, Kind.COMPETITION, pageEntity.c);

  if (!((v == pageEntity.B) && (v2 == pageEntity.C) && (v3 == pageEntity.D))) {
   return PageItem.copyWithFlags(pageEntity, false, false, v, v2, v3, 134217727);
  }
  return pageEntity;
 }

 /**
  * Returns false when options is null, set is empty or team is null. Otherwise it builds
  * FollowItem(kind, normalized, options), so a match needs the kind, the normalized name and
  * options all to be equal to an element of set.
  */
 public static final boolean matchesSet(ReaderOptions options, Set set, Map map, Kind kind, String team) {
  if (options == null) return false;
  if (((Collection) set).isEmpty()) return false;
  if (team == null) return false;

  String normalized = (String) map.get(team);
  if (normalized == null) {
   normalized = TeamItems.createTeam(team, null).b;
  }
  FollowItem itemToCheck = new FollowItem(kind, normalized, options);
  return set.contains(itemToCheck);
 }

 /**
  * Draws a 960 by 370 rectangle path. Each stop's t is read as a float position and its u as a
  * long colour passed through withAlpha with 1.0. The gradient runs from (0, 370) to (960, 0).
  */
 public static final void animateValues(fq5 modifier, gk4... stops) {
  nd path = AppHelpersKt.roundedRectPath(0.0F, 0.0F, 960.0F, 370.0F, 0.0F);
  ArrayList stop = new ArrayList(stops.length);
  for (gk4 entry : stops) {
   float position = ((Number) entry.t).floatValue();
   long color = ((Number) entry.u).longValue();
   Float boxedPosition = position;
   long withAlpha = AppHelpersKt.withAlpha(1.0F, color);
   Color timeDefaults = ComposeBridges.boxedColor(withAlpha);
   stop.add(new gk4(boxedPosition, timeDefaults));
  }

  gk4[] stopsArray = (gk4[]) stop.toArray(new gk4[0]);
  modifier.a(path, AppHelpersKt.createLinearGradient(0.0F, 370.0F, 960.0F, 0.0F, Arrays.copyOf(stopsArray, stopsArray.length)), 1.0F);
 }
}
