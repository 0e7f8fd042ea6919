/*
 * One-argument function object whose behaviour is fixed by the kind byte given at construction. b
 * casts the stored target and the argument to the types that kind expects and then does that
 * case's work. The cases cover several jobs: click handling, alert scoring, rank and order keys,
 * scroll clamping, state updates, copying drawing properties onto a surface, and writing debug
 * reports through DebugWriter. Target and kind are final, so an instance always runs the same
 * case. A kind that does not match the runtime types fails with ClassCastException at the case's
 * first cast.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.tordavex.core.api.SportsRightsDto;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public final class ActionFunction implements zz1 {

    /**
     * Holds a different type for each kind, and each case casts it, so the object passed in must
     * match the kind.
     */
    public final Object target;
    /**
     * Selects the branch in b: 0 through 23 have their own case, and any other value runs the
     * default report writer.
     */
    public final byte kind;

    public ActionFunction(Object target, byte kind) {
        this.kind = kind;
        this.target = target;

    }

    /**
     * Reads kind and target once, then casts p0 to the type the chosen case expects. Most cases
     * return cd7.a as a shared result, while the scoring, rank, order, clamp and visibility cases
     * return a number or boolean.
     */
    @Override
    public final Object b(Object p0) {
        byte kind = this.kind;
        boolean isVisible = false;
        Object target = this.target;
        switch (kind) {


            case 0: {
                ms5 owner = (ms5) target;
                le4 value = (le4) p0;
                // Computes owner.d from owner.k, the incoming value's a and owner.j, and wraps the
                // result in a new le4.
                return new le4(owner.d(owner.k, value.a, owner.j));
            }

            case 1: {
                ns8 manager = (ns8) target;
                z05 eventAtClick = (z05) p0;
                long lastClickOffset = eventAtClick.c;

                ry6 state = (ry6) manager.w;
                // h runs only when all four checks pass: i() is true, the text at l().a.u is
                // non-empty, and both d and d.d() are non-null.
                if (state.i() && state.l().a.u.length() != 0 && (state.d != null) && (state.d.d() != null)) {
                    manager.h(state.l(), lastClickOffset, false, rm5.F);
                    isVisible = true;
                }
                // a() is called on the event only after h ran, so a click that fails the checks
                // leaves the event untouched here.
                if (isVisible) {
                    eventAtClick.a();
                }
                return cd7.a;
            }

            case 2: {

                b73 lambda = (b73) target;
                ((List) p0).add((Float) lambda.c());
                return true;
            }

            case 3: {
                AlertFilter filter = (AlertFilter) target;
                AlertEntry alert = (AlertEntry) p0;
                alert.getClass();
                filter.getClass();
                String category = filter.category;
                // A null filter category always costs the 3000 penalty, as does an alert category
                // that op6.N does not match.
                double categoryPenalty = category != null && op6.N(alert.category, category, true) ? 0.0 : 3000.0;

                Integer priority = alert.priority;
                // Priority is scaled by 1500/100, with 50 used when it is missing, and a WARNING
                // severity adds 3000. Example: priority 20, matching category, not WARNING gives
                // 20*1500/100 + 0 + 0 = 300, while null priority, no category and WARNING gives
                // 750 + 3000 + 3000 = 6750.
                return (priority != null ? priority.intValue() : 50) * 1500.0 / 100.0 + categoryPenalty
                        + (alert.severity != AlertSeverity.WARNING ? 0.0 : 3000.0);
            }

            case 4: {
                Activity activity = (Activity) target;
                String tag = (String) p0;
                tag.getClass();
                if (activity != null) {
                    List languages = SupportedLanguages.all;
                    // commit writes synchronously before recreate, so the recreated activity can
                    // read the new tag. A null activity skips both steps and still returns cd7.a.
                    activity.getSharedPreferences("verso_language",0).edit().putString("tag", tag).commit();

                    activity.recreate();
                }
                return cd7.a;
            }


            case 5: {
                WebDestination destination = (WebDestination) target;
                WebScreenState screenState = (WebScreenState) p0;
                screenState.getClass();
                return WebScreenState.copy(screenState, null, destination, 7);
                }

            case 6: {
                w36 shadow = (w36) target;
                ml5 surface = (ml5) p0;
                float elevation = shadow.b;
                // Elevation is multiplied by surface.I.b() before it is set, while the other four
                // shadow values are copied as they are.
                surface.k(surface.I.b() * elevation);
                surface.l(shadow.c);
                surface.g(shadow.d);
                surface.e(shadow.e);
                surface.n(shadow.f);
                return cd7.a;
            }

            case 7: {
                x66 layer = (x66) target;
                ml5 surface = (ml5) p0;
                surface.i(layer.H);
                surface.j(layer.I);
                surface.c(layer.J);
                surface.k(0f);
                surface.h(0f);
                float distance = layer.K;
                // B, K and H are written only when they differ, and each change sets its own bit
                // in surface.t (1024, 524288, 1048576), so an unchanged value leaves t as it was.
                if (surface.B != distance) {
                    surface.t |= 1024;
                    surface.B = distance;
                }
                surface.f(layer.L);
                surface.o(layer.M);
                surface.l(layer.N);
                surface.g(layer.O);
                surface.e(layer.P);
                surface.n(layer.Q);
                byte strategy = layer.R;
                if (surface.K != strategy) {
                    surface.t |= 524288;
                    surface.K = strategy;
                }
                f33 effect = layer.S;
                if (!av2.q(surface.H, effect)) {
                    surface.t |= 1048576;
                    surface.H = effect;
                }
                return cd7.a;
            }

            case 8: {
                f76 manager = (f76) target;
                wv5 subscription = manager.y;
                subscription.getClass();
                if (!av2.q(manager.y, subscription)) {
                    h25.b("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
                }
                z84 watchSet = manager.x;
                Object soleWatched = manager.v;
                // At most one of v and x is in use. The first object is kept alone in v. The
                // second moves both objects into a new z84 set and clears v, and every later
                // object is added to that set.
                if (watchSet == null) {
                    if (soleWatched == null) {
                        manager.v = p0;
                        return cd7.a;
                    }
                    z84 empty = dq5.a;
                    z84 merged = new z84();
                    merged.a(soleWatched);
                    merged.a(p0);
                    manager.x = merged;
                    manager.v = null;
                    return cd7.a;
                }
                if (soleWatched != null) {
                    h25.b("workingSoleWatchedObject must be null when workingWatchSet is non-null");
                }
                watchSet.a(p0);
                return cd7.a;
            }

            case 9: {
                oa6 observer = (oa6) target;
                // The lookup and the lazy insert both run under observer.g, so two concurrent
                // calls cannot each create a values map for the same scope.
                synchronized (observer.g) {
                    na6 scope = observer.i;
                    scope.getClass();
                    Object key = scope.b;
                    key.getClass();
                    int token = scope.d;
                    n84 values = scope.c;
                    // Creates the n84 on first use and registers it in scope.f under the scope's
                    // key; later calls reuse it through scope.c.
                    if (values == null) {
                        values = new n84();
                        scope.c = values;
                        scope.f.m(key, values);
                    }
                    scope.b(p0, token, key, values);
                }
                return cd7.a;
            }

            case 10: {

                RankingFunction ranking = (RankingFunction) target;
                SportsRightsDto rights = (SportsRightsDto) p0;
                rights.getClass();
                // Locale.ROOT keeps the upper-casing independent of the device locale, so a given
                // country string always reaches ranking.b as the same code.
                String code = rights.country.toUpperCase(Locale.ROOT);
                code.getClass();

                // Negates the rank, so a rank of 3 becomes -3 and larger ranks give smaller
                // values.
                return -((Number) ranking.b(code)).intValue();
        }
            case 11: {
                RankingFunction ranking = (RankingFunction) target;
                RankedCode entry = (RankedCode) p0;
                entry.getClass();
                // Same negation as the country case, but the entry's code is used as it is,
                // without upper-casing.
                return -((Number) ranking.b(entry.code)).intValue();
        }
            case 12: {
                ScreenState screenState = (ScreenState) target;
                EntryRef ref = (EntryRef) p0;
                ref.getClass();
                Object entryValue = null;
                Object selected = null;
                if (screenState != null) selected = screenState.selected;
                if (selected != null) {
                    // Entries are keyed as group + "|" + id, so group "a" and id "b" look up
                    // "a|b". Nothing is looked up when screenState or its selected value is null.
                    CatalogEntry entry = (CatalogEntry) screenState.catalog.entries.get(ref.group + "|" + ref.id);
                    if (entry != null) entryValue = entry.value;
                    // The result is true only when the found entry's value matches selected under
                    // av2.q. A missing entry compares null against the non-null selected value.
                    if (av2.q(entryValue, screenState.selected)) isVisible = true;
                }
                return isVisible;
            }

            case 13: {
                LinkedHashMap displayOrder = (LinkedHashMap) target;
                OrderedEntry entry = (OrderedEntry) p0;
                Integer order = (Integer) displayOrder.get(entry.key);
                // A key absent from displayOrder gets Integer.MAX_VALUE instead of null.
                return order == null ? Integer.valueOf(Integer.MAX_VALUE) : order;
            }

            case 14: {
                Drawable drawable = (Drawable) target;
                xb1 cache = (xb1) p0;
                r40 canvas = cache.C().m();
                // cache.d() packs two float bit patterns into one long: the high 32 bits give the
                // width and the low 32 bits the height, each truncated to int, so 120.7 becomes
                // 120.
                drawable.setBounds(0, 0, (int) Float.intBitsToFloat((int) (cache.d() >> 32)),
                        (int) Float.intBitsToFloat((int) (cache.d() & 4294967295L)));
                drawable.draw(m9.a(canvas));
                return cd7.a;
            }

            case 15: {
                zw6 value = (zw6) target;
                ((zz1) p0).b(value);
                return cd7.a;
            }

            case 16: {
                ActionFunction traversal = (ActionFunction) target;
                z77 modifier = (z77) p0;
                // Only i7 modifiers are traversed: their H is passed to the stored traversal and
                // TRUE is returned. Any other type reports the message through b30.n and returns
                // null.
                if (modifier instanceof i7) {
                    traversal.b(((i7) modifier).H);
                    return Boolean.TRUE;
                }
                b30.n("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.");
                return null;
            }

            case 17: {
                jy6 scrollState = (jy6) target;
                float delta = (Float) p0;
                wk4 current = scrollState.a;
                float next = current.h() + delta;
                wk4 maxValue = scrollState.b;
                // Keeps the value between 0 and the max. Example: current 90, max 100, delta 25
                // gives next 115, so delta becomes 10. Current 5 with delta -8 gives delta -5. The
                // applied delta is returned.
                if (next > maxValue.h()) delta = maxValue.h() - current.h(); else if (next < 0.0f) delta = -current.h();
                current.i(current.h() + delta);

                return delta;
            }

            case 18: {

                v77 source = (v77) target;
                i91 ignored = (i91) p0;
                // The argument is not used, and every call returns a new de over source with kind
                // 9.
                return new de(source, (byte) 9);
            }

            case 19: {
                e97 serializer = (e97) target;
                kf0 builder = (kf0) p0;
                builder.getClass();
                kf0.a(builder, "first", serializer.a.getDescriptor()); // first
                kf0.a(builder, "second", serializer.b.getDescriptor()); // second
                kf0.a(builder, "third", serializer.c.getDescriptor()); // third
                return cd7.a;

            }
            case 20: {
                SelectionViewModel viewModel = (SelectionViewModel) target;
                int index = (Integer) p0;
                xi6 uiState = viewModel.uiState;
                // The loop below reads a fresh value on every attempt and copies it with the new
                // index, so an attempt that loses a race is rebuilt from the latest state.
                Object value;
                // Retry until the compare-and-set succeeds.
                while (!uiState.h(value = uiState.getValue(),
                        SelectionUiState.copy((SelectionUiState) value, null, null, index, null, false, false, false, 123))) {
                }
                return cd7.a;
            }

            case 21: {
                SyncReport report = (SyncReport) target;
                DebugWriter writer = (DebugWriter) p0;
                writer.getClass();
                SyncProgress progress = report.progress;
                SyncPhase phase = progress.phase;
                writer.writeField("state", phase);
                // Which extra fields are written depends on the phase ordinal, so reordering
                // SyncPhase constants changes the output. Ordinals other than 1, 2 and 5 write
                // only state.
                int ordinal = phase.ordinal();
                if (ordinal == 1) {
                    writer.writeInt(progress.done, "done");
                    writer.writeInt(progress.total, "total");
                    writer.writeInt(progress.part, "part");
                    writer.writeInt(progress.parts, "parts");
                } else if (ordinal == 2) {
                    writer.writeInt(progress.sent, "sent");
                    writer.writeInt(progress.auto, "auto");
                    writer.writeInt(progress.suggested, "suggested");
                } else if (ordinal == 5) {
                    writer.writeField("problem", progress.problem);
                    writer.writeInt(progress.retryAfterSeconds, "retryAfterSeconds");
                }
                return cd7.a;
            }

            case 22: {
                LinkSyncReport report = (LinkSyncReport) target;
                DebugWriter writer = (DebugWriter) p0;
                writer.getClass();
                LinkSyncPhase phase = report.phase;
                writer.writeField("state", phase);
                // Same pattern for LinkSyncPhase, except that the problem fields come at ordinal
                // 4.
                int ordinal = phase.ordinal();
                if (ordinal == 1) {
                    writer.writeInt(report.done, "done");
                    writer.writeInt(report.total, "total");
                    writer.writeInt(report.links, "links");
                } else if (ordinal == 2) {
                    writer.writeInt(report.applied, "applied");
                    writer.writeInt(report.toReview, "toReview");
                    writer.writeInt(report.feedPeople, "feedPeople");
                } else if (ordinal == 4) {
                    writer.writeField("problem", report.problem);
                    writer.writeInt(report.retryAfterSeconds, "retryAfterSeconds");
                }
                return cd7.a;
            }

            case 23: {
                CountReport report = (CountReport) target;
                DebugWriter writer = (DebugWriter) p0;
                writer.getClass();
                // Writes every CountKind in declaration order and uses 0 for kinds absent from
                // counts, so every kind always appears.
                for (CountKind countKind : (Iterable<CountKind>) CountKind.entries) {
                    String name = countKind.name();
                    Integer count = (Integer) report.counts.get(countKind);
                    writer.writeInt(count != null ? count.intValue() : 0, name);
                }
                return cd7.a;
            }

            // Every kind not matched above, including values outside 0 to 23, lands here and casts
            // target to SourceReport.
            default:
                SourceReport report = (SourceReport) target;
                DebugWriter writer = (DebugWriter) p0;
                writer.getClass();

                SourceSummary summary = report.summary;
                writer.writeName("name");
                writer.writeString(summary.name);

                writer.writeInt(summary.offsetHours, "offsetHours");
                writer.writeField("status", summary.status);
                writer.writeName("origin");
                SourceOrigin origin = summary.origin;
                // origin is written as a nested object between braces, or as the raw text null
                // when it is absent.
                if (origin != null) {
                    writer.begin('{');
                    writer.writeField("kind", origin.kind);
                    writer.writeInt(origin.people, "people");
                    writer.writeInt(origin.models, "models");
                    writer.writeInt(origin.feedPeople, "feedPeople");
                    writer.end('}');
                } else {
                    writer.writeRaw("null");
                }
                writer.writeName("guide");
                writer.writeString(summary.guide);
                return cd7.a;



        }
    }

    // The middle argument is not kept.
    public ActionFunction(Object target, Object ignored, byte kind) {
        this.kind = kind;
        this.target = target;
    }

}
