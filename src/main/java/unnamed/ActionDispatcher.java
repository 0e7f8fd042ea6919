/*
 * A single callback type that runs one of about thirty unrelated small actions, chosen by a byte
 * tag, each using two captured objects. The constructor stores the tag and the two objects. invoke
 * then casts primary, secondary and its argument to the types that branch expects. Most branches
 * have a side effect, such as an insert on a SqlConnection, a state write or a coroutine launch,
 * and return Unit. The others return a value they build: a copied UI state, a typeface result,
 * grid constraints or a new holder. Instances share no state; each one holds only its three final
 * fields.
 */
package unnamed;

import android.graphics.Typeface;

import com.tordavex.core.presentation.model.HomeUiState;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import androidx.compose.foundation.lazy.LazyListScope;

public final class ActionDispatcher implements ActionCallback3 {
    /**
     * Selects the branch that invoke runs. Tags 0 to 28 have their own case, and any other value,
     * including a negative byte, falls to the default MetaCacheDao insert.
     */
    public final byte type;
    /**
     * The meaning of primary and secondary depends on type, and they are cast only inside invoke.
     * A wrong object for a tag therefore fails with ClassCastException on the first call, not at
     * construction.
     */
    public final Object primary;
    public final Object secondary;

    /**
     * Parameters arrive as (primary, secondary, type), so the tag comes last.
     */
    public ActionDispatcher(Object arg1, Object arg2, byte arg3) {
        this.type = arg3;
        this.primary = arg1;
        this.secondary = arg2;
    }

    /**
     * Fixes the tag to 13. The list is stored as secondary and the view model as primary, the
     * reverse of the parameter order, and that is the layout case 13 reads.
     */
    public ActionDispatcher(List arg1, HomeViewModel arg2) {
        this.type = 13;
        this.secondary = arg1;
        this.primary = arg2;
    }

    /**
     * The argument's type depends on the tag: a SqlConnection for the insert cases, and a builder,
     * event, state, writer or index elsewhere. Side-effect cases return Unit.INSTANCE and the rest
     * return what they build; tag 8 can return null.
     */
    @Override
    public final Object invoke(Object $this$execute) {
        // Loop counter used only by tag 17; it starts that case at zero.
        int i = 0;
        switch(this.type) {
            // The insert cases call getClass on the connection first, so a null connection throws
            // NullPointerException before the adapter is reached.
            case 0: {
                ((SqlConnection)$this$execute).getClass();
                ((BulkInsertDao)this.primary).insertAdapter.insertAll(((SqlConnection)$this$execute), ((List)this.secondary));
                return Unit.INSTANCE;
            }
            case 1: {
                ((SqlConnection)$this$execute).getClass();
                ((ListInsertDao)this.primary).insertAdapter.insertAll(((SqlConnection)$this$execute), ((List)this.secondary));
                return Unit.INSTANCE;
            }
            // Same pattern as tag 0, but here secondary must be an ArrayList, not just any List.
            case 2: {
                ((SqlConnection)$this$execute).getClass();
                ((BatchInsertDao)this.primary).insertAdapter.insertAll(((SqlConnection)$this$execute), ((ArrayList)this.secondary));
                return Unit.INSTANCE;
            }
            case 3: {
                ((LazyListScope)$this$execute).getClass();
                // Primary is the episode detail state whose items feed the list; secondary is the
                // callback given to each item's content.
                EpisodeDetailUiState arg1 = (EpisodeDetailUiState)this.primary;
                ActionCallback3 arg2 = (ActionCallback3)this.secondary;
                LazyListScope arg0 = (LazyListScope)$this$execute;
                ArrayList arg5 = arg1.items;
                DatabaseRowMapper rowMapper = new DatabaseRowMapper((byte) 22);
                int count = arg5.size();
                // The key, type and content factories all index into the same items list that
                // supplies the count above.
                ItemKeyFactory arg6 = new ItemKeyFactory(rowMapper, arg5, (byte) 11);
                ItemTypeFactory arg7 = new ItemTypeFactory(arg5, (byte) 1);
                ItemContentFactory arg22 = new ItemContentFactory(arg5, arg2, (byte) 1);
                arg0.items(count, arg6, arg7, new ComposableLambdaImpl(802480018, true, arg22));
                return Unit.INSTANCE;
            }
            // Inserts the single favourite held in secondary.
            case 4: {
                ((SqlConnection)$this$execute).getClass();
                ((FavouritesDao)this.primary).insertAdapter.insert(((SqlConnection)$this$execute), ((FavouriteEntity)this.secondary));
                return Unit.INSTANCE;
            }
            case 5: {
                ((OverlayEvent)$this$execute).getClass();
                OverlayViewModel viewModel = (OverlayViewModel)this.primary;
                // The event is handed to a coroutine launched in the view model's scope, and the
                // Clock2 in secondary is run only after that launch call returns.
                CoroutineLaunchers.launch(ViewModelScopes.scopeOf(viewModel), null, null, new SuspendBlock(((OverlayEvent)$this$execute), viewModel, null, (byte) 22), 3);
                ((Clock2)this.secondary).run();
                return Unit.INSTANCE;
            }
            case 6: {
                ((PlayerEvent)$this$execute).getClass();
                // Unhandled events change nothing. For handled ones, the selection is written
                // before confirmed is raised, so anything reading confirmed finds the new
                // selection already stored.
                if(((PlayerEvent)$this$execute).isHandled()) {
                    ((PendingSelection)this.primary).selection.setValue(((String)this.secondary));
                    ((PendingSelection)this.primary).confirmed.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
            // Removes the registered handle in secondary from the registry in primary.
            case 7: {
                ((HandleRegistry)this.primary).remove(((RegisteredHandle)this.secondary));
                return Unit.INSTANCE;
            }
            case 8: {
                // Resolves a typeface for the request. A font-list family is matched by weight and
                // loaded through the cache; any other family goes to the platform factory further
                // down. The result is a typeface result or null.
                TypefaceResolver fontFamilyResolverImpl$createDefaultTypeface$2 = (TypefaceResolver)this.primary;
                TypefaceRequest request = (TypefaceRequest)this.secondary;
                ActionCallback3 onLoaded = (ActionCallback3)$this$execute;
                FontListAdapter fontListAdapter = fontFamilyResolverImpl$createDefaultTypeface$2.fontListAdapter;
                FontLoader typefaceCache = fontFamilyResolverImpl$createDefaultTypeface$2.fontLoader;
                FallbackTypefaces context = fontFamilyResolverImpl$createDefaultTypeface$2.fallbacks;
                FontFamilyDef requestImpl = request.fontFamily;
                Object var2;
                // Only font-list families take the matching path. For any other family var2 stays
                // null and is resolved by the platform branch after this block.
                if(!(requestImpl instanceof FontListFamily)) {
                    var2 = null;
                }
                else {
                    List entries = ((FontListFamily)requestImpl).fonts;
                    FontWeightValue weight = request.fontWeight;
                    int style = request.fontStyle;
                    ArrayList list = new ArrayList(entries.size());
                    int size = entries.size();
                    for(int index = 0; index < size; ++index) {
                        Object entry = entries.get(index);
                        // The first pass keeps fonts whose weight equals the requested one. The
                        // style test is on the request, so a non-zero requested style leaves this
                        // list empty.
                        if(ValueChecks.areEqual(((FontResource)entry).weight, weight) && style == 0) {
                            list.add(entry);
                        }
                    }
                    if(list.isEmpty()) {
                        // No exact match: pick the closest available weight
                        ArrayList list3 = new ArrayList(entries.size());
                        // The second pass has no weight test. If it keeps anything, the
                        // nearest-weight search below works on that list instead of on all fonts.
                        int size1 = entries.size();
                        for(int index = 0; index < size1; ++index) {
                            Object entry = entries.get(index);
                            ((FontResource)entry).getClass();
                            if(style == 0) {
                                list3.add(entry);
                            }
                        }
                        if(!list3.isEmpty()) {
                            entries = list3;
                        }
                        // The requested weight decides which side is preferred. Below LOWER_NORMAL
                        // the lighter side wins; above UPPER_NORMAL the heavier side wins; in
                        // between, the heavier side wins but is limited to the upper bound.
                        int lowerCompare = weight.compareWeight(FontWeightValue.LOWER_NORMAL);
                        int target = weight.weight;
                        if(lowerCompare < 0) {
                            // Light request: prefer the nearest lighter weight, else the nearest heavier one
                            int count = entries.size();
                            FontWeightValue below = null;
                            FontWeightValue above = null;
                            for(int index = 0; index < count; ++index) {
                                FontWeightValue candidate = ((FontResource)entries.get(index)).weight;
                                int candidateWeight = candidate.weight;
                                // below holds the heaviest candidate lighter than the target and
                                // above holds the lightest candidate at least as heavy. An exact
                                // weight ends the search with both set to it.
                                if(ValueChecks.compare(candidateWeight, target) < 0) {
                                    if(below == null || ValueChecks.compare(candidateWeight, below.weight) > 0) {
                                        below = candidate;
                                    }
                                }
                                else {
                                    if(ValueChecks.compare(candidateWeight, target) <= 0) {
                                        below = candidate;
                                        above = below;
                                        break;
                                    }
                                    if(above == null || ValueChecks.compare(candidateWeight, above.weight) < 0) {
                                        above = candidate;
                                    }
                                }
                            }
                            // Example: target 300 with fonts at 200 and 500 gives below 200 and
                            // above 500, so 200 wins. With only a 500 font, below is null and 500
                            // is used.
                            if(below == null) {
                                below = above;
                            }
                            // Every font that shares the chosen weight is kept, in list order.
                            // With no fonts at all the chosen weight is null and the list stays
                            // empty.
                            list = new ArrayList(entries.size());
                            int count2 = entries.size();
                            for(int index = 0; index < count2; ++index) {
                                Object entry = entries.get(index);
                                if(ValueChecks.areEqual(((FontResource)entry).weight, below)) {
                                    list.add(entry);
                                }
                            }
                        }
                        else {
                            FontWeightValue upper = FontWeightValue.UPPER_NORMAL;
                            if(weight.compareWeight(upper) > 0) {
                                // Bold request: prefer the nearest heavier weight, else the nearest lighter one
                                int count = entries.size();
                                FontWeightValue below = null;
                                FontWeightValue above = null;
                                for(int index = 0; index < count; ++index) {
                                    FontWeightValue candidate = ((FontResource)entries.get(index)).weight;
                                    int candidateWeight = candidate.weight;
                                    if(ValueChecks.compare(candidateWeight, target) < 0) {
                                        if(below == null || ValueChecks.compare(candidateWeight, below.weight) > 0) {
                                            below = candidate;
                                        }
                                    }
                                    else {
                                        if(ValueChecks.compare(candidateWeight, target) <= 0) {
                                            below = candidate;
                                            above = below;
                                            break;
                                        }
                                        if(above == null || ValueChecks.compare(candidateWeight, above.weight) < 0) {
                                            above = candidate;
                                        }
                                    }
                                }
                                // Bold requests prefer above. Target 700 with fonts at 400 and 900
                                // picks 900; 400 is used only when nothing is at or over 700.
                                if(above != null) {
                                    below = above;
                                }
                                list = new ArrayList(entries.size());
                                int count2 = entries.size();
                                for(int index = 0; index < count2; ++index) {
                                    Object entry = entries.get(index);
                                    if(ValueChecks.areEqual(((FontResource)entry).weight, below)) {
                                        list.add(entry);
                                    }
                                }
                            }
                            else {
                                // Normal range: search weights up to the upper bound first
                                int count = entries.size();
                                FontWeightValue below = null;
                                FontWeightValue above = null;
                                for(int index = 0; index < count; ++index) {
                                    FontWeightValue candidate = ((FontResource)entries.get(index)).weight;
                                    // Candidates heavier than UPPER_NORMAL are ignored in this
                                    // pass, so a heavier font inside the normal range wins over a
                                    // lighter one.
                                    if(ValueChecks.compare(candidate.weight, upper.weight) <= 0) {
                                        int candidateWeight = candidate.weight;
                                        if(ValueChecks.compare(candidateWeight, target) < 0) {
                                            if(below == null || ValueChecks.compare(candidateWeight, below.weight) > 0) {
                                                below = candidate;
                                            }
                                        }
                                        else {
                                            if(ValueChecks.compare(candidateWeight, target) <= 0) {
                                                below = candidate;
                                                above = below;
                                                break;
                                            }
                                            if(above == null || ValueChecks.compare(candidateWeight, above.weight) < 0) {
                                                above = candidate;
                                            }
                                        }
                                    }
                                }
                                // Example: target 400 with fonts at 300 and 450, both within the
                                // bound, picks 450. With only 300 it picks 300.
                                if(above != null) {
                                    below = above;
                                }
                                list = new ArrayList(entries.size());
                                int count2 = entries.size();
                                for(int index = 0; index < count2; ++index) {
                                    Object entry = entries.get(index);
                                    if(ValueChecks.areEqual(((FontResource)entry).weight, below)) {
                                        list.add(entry);
                                    }
                                }
                                if(list.isEmpty()) {
                                    // Nothing below the bound: search weights from the upper bound on
                                    FontWeightValue bound = FontWeightValue.UPPER_NORMAL;
                                    int count3 = entries.size();
                                    FontWeightValue below2 = null;
                                    FontWeightValue above2 = null;
                                    for(int index = 0; index < count3; ++index) {
                                        FontWeightValue candidate = ((FontResource)entries.get(index)).weight;
                                        // This pass looks only at weights at or over UPPER_NORMAL
                                        // and again prefers the nearest heavier one.
                                        if(bound == null || ValueChecks.compare(candidate.weight, bound.weight) >= 0) {
                                            int candidateWeight = candidate.weight;
                                            if(ValueChecks.compare(candidateWeight, target) < 0) {
                                                if(below2 == null || ValueChecks.compare(candidateWeight, below2.weight) > 0) {
                                                    below2 = candidate;
                                                }
                                            }
                                            else {
                                                if(ValueChecks.compare(candidateWeight, target) <= 0) {
                                                    below2 = candidate;
                                                    above2 = below2;
                                                    break;
                                                }
                                                if(above2 == null || ValueChecks.compare(candidateWeight, above2.weight) < 0) {
                                                    above2 = candidate;
                                                }
                                            }
                                        }
                                    }
                                    if(above2 != null) {
                                        below2 = above2;
                                    }
                                    list = new ArrayList(entries.size());
                                    int count4 = entries.size();
                                    for(int index = 0; index < count4; ++index) {
                                        Object entry = entries.get(index);
                                        if(ValueChecks.areEqual(((FontResource)entry).weight, below2)) {
                                            list.add(entry);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    TypefaceCache fontCache = fontListAdapter.cache;
                    ValuePair si2;
                    // Only the first matching font is used. An empty list goes straight to the
                    // fallback typeface built from the request.
                    if(list.size() > 0) {
                        FontResource font = (FontResource)list.get(0);
                        font.getClass();
                        CacheLock lock = (CacheLock)fontCache.lock;
                        Object result;
                        cached: {
                            // The lookup checks the recent LRU cache first and then the permanent
                            // map, both under the cache lock. An entry holding null still counts
                            // as a hit, so a font whose load produced null is not loaded again.
                            synchronized(lock) {
                                CacheKey key = new CacheKey(font);
                                CacheResult cachedResult = (CacheResult)((LruResultCache)fontCache.recent).get(key);
                                if(cachedResult == null) {
                                    cachedResult = (CacheResult)((HashedObjectMap)fontCache.permanent).get(key);
                                }
                                if(cachedResult != null) {
                                    result = cachedResult.value;
                                    break cached;
                                }
                            }
                            // Loading runs outside the lock. A load that throws is replaced by a
                            // fallback typeface built for the request.
                            try {
                                result = typefaceCache.load(font);
                            }
                            catch(Exception unused_ex) {
                                result = context.create(request);
                            }
                            fontCache.getClass();
                            CacheKey cacheKey2 = new CacheKey(font);
                            synchronized((CacheLock)fontCache.lock) {
                                // Null results go to the permanent map and real typefaces go to
                                // the LRU cache, so only successful loads are subject to LRU
                                // eviction.
                                if(result == null) {
                                    ((HashedObjectMap)fontCache.permanent).set(cacheKey2, new CacheResult(null));
                                }
                                else {
                                    ((LruResultCache)fontCache.recent).put(cacheKey2, new CacheResult(result));
                                }
                            }
                        }
                        // A cached or loaded null is replaced here by the fallback typeface, so
                        // synthesis gets the fallback instead of null.
                        Object typeface = result == null ? context.create(request) : result;
                        // Synthesis is applied with the request's weight and style against the
                        // chosen font. After the nearest-weight search, that font's weight may
                        // differ from the request.
                        Object synthesized = FontSynthesizer.synthesize(request.synthesis, typeface, font, request.fontWeight, request.fontStyle);
                        si2 = new ValuePair(null, synthesized);
                    }
                    else {
                        Object fallback = context.create(request);
                        si2 = new ValuePair(null, fallback);
                    }
                    // The pair's first slot holds fonts still to be loaded. When it is null the
                    // typeface is final and is wrapped as an immutable result.
                    List pendingFonts = (List)si2.first;
                    Object loaded = si2.second;
                    if(pendingFonts == null) {
                        var2 = new ImmutableTypefaceResult(loaded, true);
                    }
                    else {
                        // Otherwise an AsyncFontLoader is started undispatched in the adapter's
                        // scope with onLoaded passed in, and the caller gets a result that wraps
                        // that loader.
                        AsyncFontLoader loader = new AsyncFontLoader(pendingFonts, loaded, request, fontListAdapter.cache, onLoaded, typefaceCache);
                        CoroutineLaunchers.launch(fontListAdapter.scope, null, LaunchStart.UNDISPATCHED, new LoadBlock(loader, null, (byte) 11), 1);
                        var2 = new AsyncTypefaceResult(loader);
                    }
                }
                if(var2 == null) {
                    PlatformTypefaceFactory platform = (PlatformTypefaceFactory)fontFamilyResolverImpl$createDefaultTypeface$2.platformHolder.value;
                    FontFamilyDef family = request.fontFamily;
                    int style = request.fontStyle;
                    FontWeightValue weight = request.fontWeight;
                    resolved: {
                        Typeface typeface;
                        // A null family or the system default uses createDefault. A GenericFamily
                        // uses createNamed. Any other family kind gives no result.
                        if(family != null && !(family instanceof SystemDefaultFamily)) {
                            if(!(family instanceof GenericFamily)) {
                                var2 = null;
                                break resolved;
                            }
                            typeface = platform.createNamed((GenericFamily)family, weight, style);
                        }
                        else {
                            typeface = platform.createDefault(style, weight);
                        }
                        var2 = new ImmutableTypefaceResult(typeface, true);
                    }
                    // When nothing resolved, the failure is reported and null is returned to the
                    // caller.
                    if(var2 == null) {
                        ErrorReporter.report("Could not load font");
                        var2 = null;
                    }
                }

                return var2;
            }
            // Passes the programme item to the select function together with the hub state's
            // current selection.
            case 9: {
                ((ProgrammeItem)$this$execute).getClass();
                ((SuspendFunction2)this.primary).select(((ProgrammeItem)$this$execute), ((GenreHubUiState)this.secondary).selection);
                return Unit.INSTANCE;
            }
            case 10: {
                ((GuideCacheState)$this$execute).getClass();
                // The map inside the flow is never modified in place. Each attempt builds a new
                // map from the one it read, and compareAndSet succeeds only if no other writer
                // replaced the map in the meantime.
                MutableValueFlow cacheStates = ((GuideRepository)this.primary).cacheStates;
                Object expected;
                Map updated;
                // Retry until the map is swapped without a concurrent change
                do {
                    Object value = expected = cacheStates.getValue();
                    Map current = (Map)value;
                    current.getClass();
                    // An empty map becomes a one-entry singleton map. Otherwise a LinkedHashMap
                    // copy keeps the existing order, and put replaces any earlier state stored
                    // under the same key.
                    if(current.isEmpty()) {
                        updated = Collections.singletonMap(((String)this.secondary), ((GuideCacheState)$this$execute));
                        updated.getClass();
                    }
                    else {
                        AbstractMap copy = new LinkedHashMap(current);
                        copy.put(((String)this.secondary), ((GuideCacheState)$this$execute));
                        updated = copy;
                    }
                } while(!cacheStates.compareAndSet(expected, updated));
                return Unit.INSTANCE;
            }
            // Removes the pending callback from the scheduler's handler.
            case 11: {
                ((CallbackScheduler)this.primary).handler.removeCallbacks(((PendingCallback)this.secondary));
                return Unit.INSTANCE;
            }
            case 12: {
                // Primary starts at -1 and takes the start of the first match only. Secondary is
                // overwritten on every match with the match end, made exclusive by adding one to
                // the inclusive range end. Example: matches at 2..4 and 7..9 leave 2 and 10.
                if(((IntRef)this.primary).element == -1) {
                    ((IntRef)this.primary).element = ((MatchResult)$this$execute).getRange().first;
                }

                ((IntRef)this.secondary).element = ((MatchResult)$this$execute).getRange().last + 1;
                // Every match maps to an empty string.
                return "";
            }
            case 13: {
                ((HomeUiState)$this$execute).getClass();
                // Returns a copy of the home state that carries the list from secondary and the
                // view model's clock reading taken at call time.
                return HomeUiState.copy$default(((HomeUiState)$this$execute), null, null, ((List)this.secondary), null, ((Number)((HomeViewModel)this.primary).clock.now()).longValue(), null, null, 235);
            }
            // Both callbacks receive the same holder, primary first.
            case 14: {
                ((ListenerHolder)$this$execute).getClass();
                ((ActionCallback3)this.primary).invoke(((ListenerHolder)$this$execute));
                ((ActionCallback2)this.secondary).invoke(((ListenerHolder)$this$execute));
                return Unit.INSTANCE;
            }
            // Registers the range state and marks the tracker active. The returned handle is built
            // from the same tracker and state.
            case 15: {
                ((RangeTracker)this.primary).listeners.add(((FloatRangeState)this.secondary));
                ((RangeTracker)this.primary).active.setValue(Boolean.TRUE);
                return new DisposeHandle(((RangeTracker)this.primary), ((FloatRangeState)this.secondary), (byte) 3);
            }
            case 16: {
                ((SqlConnection)$this$execute).getClass();
                ((AttemptStore)this.primary).insertAdapter.insert(((SqlConnection)$this$execute), ((AttemptKey)this.secondary));
                return Unit.INSTANCE;
            }
            case 17: {
                // Builds one (item index, constraints) pair per span of a line. Item indexes count
                // up from the line's first item, and each child's offset is the sum of the spans
                // before it. Example: first item 5 with spans 1, 2, 1 gives 5 with
                // childConstraints(0, 1), 6 with (1, 2) and 7 with (3, 1).
                LineConfiguration config = ((GridSpanProvider)this.primary).lineConfiguration((Integer)$this$execute);
                int itemIndex = config.firstItemIndex;
                List spans;
                ArrayList lines = new ArrayList((spans = config.spans).size());
                int count = spans.size();
                int offset = 0;
                for(; i < count; i++) {
                    // Each span value is cast to int before it is used as a width and added to the
                    // offset.
                    int span = (int)((GridSpan)spans.get(i)).value;
                    Integer boxedIndex = itemIndex;
                    long constraints = ((GridLineProvider)this.secondary).childConstraints(offset, span);
                    ConstraintsValue constraintsValue = new ConstraintsValue(constraints);
                    lines.add(new ValuePair(boxedIndex, constraintsValue));
                    itemIndex++;
                    offset += span;
                }

                return lines;
            }
            case 18: {
                GridLineProvider arg5 = (GridLineProvider)this.primary;
                RowMeasurePolicy rowMeasurePolicy = (RowMeasurePolicy)this.secondary;
                int index = (Integer)$this$execute;
                GridSpanProvider spanProvider = arg5.spanProvider;
                int slotsPerLine = spanProvider.slotsPerLine;
                // Measures a single item as if it started its line: offset 0 and a width equal to
                // its own span.
                int span = spanProvider.spanOf(index);
                return rowMeasurePolicy.measureItem(index, arg5.childConstraints(0, span), 0, span, rowMeasurePolicy.spacing);
            }
            // Starts tracking secondary in the holder's keys and returns a handle built from the
            // same holder and key.
            case 19: {
                ((SaveableHolder)this.primary).keys.track(this.secondary);
                return new DisposeHandle(((SaveableHolder)this.primary), this.secondary, (byte) 4);
            }
            case 20: {
                // Builds a SaveableHolder from the registry in primary, the map passed as the
                // argument and the owner in secondary.
                return new SaveableHolder(((StateRegistry)this.primary), ((Map)$this$execute), ((RegistryOwner)this.secondary));
            }
            case 21: {
                ManagedProvider provider = (ManagedProvider)this.secondary;
                // Writes the provider's members in this fixed order; no object start or end is
                // written here. stringField and booleanField take the name first, while
                // numberField takes it last.
                JsonWriter writer = (JsonWriter)$this$execute;
                writer.getClass();
                writer.name("id");
                // The id is written through the providerIds encoder, not as the raw id.
                writer.value(((ManageJsonEncoder)this.primary).providerIds.encode(provider.id));
                writer.name("name");
                writer.stringValue(provider.name);
                writer.stringField("type", provider.type);
                writer.name("host");
                writer.stringValue(provider.host);
                writer.booleanField("refreshing", provider.refreshing);
                writer.numberField(provider.percent, "percent");
                writer.booleanField("failed", provider.failed);
                writer.numberField(provider.lastRefreshMs, "lastRefreshMs");
                writer.numberField(provider.expiresAtSec, "expiresAtSec");
                writer.name("accountStatus");
                writer.stringValue(provider.accountStatus);
                writer.numberField(provider.createdAtSec, "createdAtSec");
                writer.name("trial");
                Boolean trial = provider.trial;
                String trialText;
                // A null trial becomes the literal null; otherwise the text is true or false. It
                // is written raw, so it is a JSON boolean, not a string.
                if(trial == null || (trialText = String.valueOf(trial.booleanValue())) == null) {
                    trialText = "null";
                }

                writer.rawValue(trialText);
                writer.numberField(provider.activeConnections, "activeConnections");
                writer.numberField(provider.maxConnections, "maxConnections");
                writer.numberField(provider.failingStreams, "failingStreams");
                writer.numberField(provider.channels, "channels");
                writer.numberField(provider.movies, "movies");
                writer.numberField(provider.series, "series");
                return Unit.INSTANCE;
            }
            case 22: {
                ManagedGuide guide = (ManagedGuide)this.secondary;
                JsonWriter writer = (JsonWriter)$this$execute;
                writer.getClass();
                writer.name("id");
                // Same layout rules as tag 21; here the id goes through the guideIds encoder.
                writer.value(((ManageJsonEncoder)this.primary).guideIds.encode(guide.id));
                writer.name("name");
                writer.stringValue(guide.name);
                writer.stringField("kind", guide.kind);
                writer.name("host");
                writer.stringValue(guide.host);
                writer.numberField(guide.channels, "channels");
                writer.numberField(guide.programmes, "programmes");
                writer.numberField(guide.updatedAtMs, "updatedAtMs");
                writer.numberField(guide.lastProgrammeMs, "lastProgrammeMs");
                writer.booleanField("refreshing", guide.refreshing);
                writer.booleanField("failed", guide.failed);
                writer.numberField(guide.usedBy, "usedBy");
                writer.stringField("problem", guide.problem);
                writer.numberField(guide.downloadBytes, "downloadBytes");
                writer.numberField(guide.fileBytes, "fileBytes");
                return Unit.INSTANCE;
            }
            case 23: {
                ((DescriptorBuilder)$this$execute).getClass();
                // Describes a map entry as two elements, key then value, taken from the
                // descriptors of the two serializers.
                DescriptorBuilder.element(((DescriptorBuilder)$this$execute), "key", ((KSerializer)this.primary).getDescriptor());
                DescriptorBuilder.element(((DescriptorBuilder)$this$execute), "value", ((KSerializer)this.secondary).getDescriptor());
                return Unit.INSTANCE;
            }
            case 24: {
                // Only a true argument writes the option to the state; false leaves the state
                // unchanged.
                if((Boolean)$this$execute) {
                    ((MutableState)this.secondary).setValue(((SelectedOption)this.primary));
                }

                return Unit.INSTANCE;
            }
            case 25: {
                ((MatchWorkspaceUiState)$this$execute).getClass();
                // Copies the workspace state with the event type from primary and the string from
                // secondary.
                return MatchWorkspaceUiState.copy$default(((MatchWorkspaceUiState)$this$execute), null, null, false, null, ((EventType)this.primary), null, null, null, ((String)this.secondary), null, null, null, null, null, null, 0, null, null, null, null, false, null, null, null, null, null, 134217183);
            }
            case 26: {
                ((MatchWorkspaceUiState)$this$execute).getClass();
                // The copy also stores the RowRecord from primary. Example: an active item keyed
                // "a" is dropped for key "a" and kept for key "b"; a null item stays null.
                ActiveItem activeItem = ((MatchWorkspaceUiState)$this$execute).search;
                String key = ((String)this.secondary);
                // Keep the active item only while it belongs to another key
                return MatchWorkspaceUiState.copy$default(((MatchWorkspaceUiState)$this$execute), null, null, false, null, null, null, null, null, null, null, null, ((RowRecord)this.primary), null, activeItem != null && !activeItem.key.equals(key) ? activeItem : null, null, 0, null, null, null, null, false, null, null, null, null, null, 134189055);
            }
            // Inserts a single merged lineup row. Tag 28 inserts a list through a different
            // adapter on the same Dispatchers2.
            case 27: {
                ((SqlConnection)$this$execute).getClass();
                ((Dispatchers2)this.primary).mergedLineupAdapter.insert(((SqlConnection)$this$execute), ((MergedLineupEntity)this.secondary));
                return Unit.INSTANCE;
            }
            case 28: {
                ((SqlConnection)$this$execute).getClass();
                ((Dispatchers2)this.primary).lineupBatchAdapter.insertAll(((SqlConnection)$this$execute), ((List)this.secondary));
                return Unit.INSTANCE;
            }
            // Reached by every tag that has no case of its own.
            default: {
                ((SqlConnection)$this$execute).getClass();
                ((MetaCacheDao)this.primary).insertAdapter.insert(((SqlConnection)$this$execute), ((MetaCacheEntity)this.secondary));
                return Unit.INSTANCE;
            }
        }
    }
}
