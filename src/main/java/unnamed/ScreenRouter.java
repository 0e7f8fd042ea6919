/*
 * Picks and draws the screen for each navigation destination, and also holds a set of unrelated
 * static helpers. Every render function follows the same protocol. It opens a restart group under
 * a fixed key and folds each argument's change state into a dirty mask. It skips its body when
 * every tracked argument reports unchanged, and it caches callbacks in composer slots through
 * rememberedValue/updateRememberedValue. Before returning it installs a restart block that
 * captures its own arguments. The match screens share one WorkspaceRepository obtained through
 * rememberWorkspace and read its state flow through collectAsState. The remaining helpers cover
 * URI-style parsing with percent decoding, encoding sorted byte strings as an int trie, rounded
 * rectangles, pointer event offsets and result normalisation.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.tordavex.app.VersoApp;
import com.tordavex.app.shell.Dest$About;
import com.tordavex.app.shell.Dest$AcceptList;
import com.tordavex.app.shell.Dest$AddGuide;
import com.tordavex.app.shell.Dest$AddGuideFromPhone;
import com.tordavex.app.shell.Dest$AddMediaServer;
import com.tordavex.app.shell.Dest$AddProvider;
import com.tordavex.app.shell.Dest$AllChannels;
import com.tordavex.app.shell.Dest$ChannelGuide;
import com.tordavex.app.shell.Dest$CheckChannel;
import com.tordavex.app.shell.Dest$CheckChannels;
import com.tordavex.app.shell.Dest$Diagnostics;
import com.tordavex.app.shell.Dest$EditProvider;
import com.tordavex.app.shell.Dest$EpisodeDetail;
import com.tordavex.app.shell.Dest$GenreHub;
import com.tordavex.app.shell.Dest$Guide;
import com.tordavex.app.shell.Dest$GuideAdd;
import com.tordavex.app.shell.Dest$GuideDetail;
import com.tordavex.app.shell.Dest$GuideFix;
import com.tordavex.app.shell.Dest$GuideReview;
import com.tordavex.app.shell.Dest$Home;
import com.tordavex.app.shell.Dest$LiveBrowse;
import com.tordavex.app.shell.Dest$LiveTv;
import com.tordavex.app.shell.Dest$LocalChannels;
import com.tordavex.app.shell.Dest$MatchHelp;
import com.tordavex.app.shell.Dest$MatchHome;
import com.tordavex.app.shell.Dest$MatchOnPhone;
import com.tordavex.app.shell.Dest$MediaServerUser;
import com.tordavex.app.shell.Dest$MovedChannels;
import com.tordavex.app.shell.Dest$MovieDetail;
import com.tordavex.app.shell.Dest$Movies;
import com.tordavex.app.shell.Dest$Onboarding;
import com.tordavex.app.shell.Dest$Paywall;
import com.tordavex.app.shell.Dest$Player;
import com.tordavex.app.shell.Dest$ProfileEdit;
import com.tordavex.app.shell.Dest$ProviderDetail;
import com.tordavex.app.shell.Dest$ProviderDiagnostics;
import com.tordavex.app.shell.Dest$Search;
import com.tordavex.app.shell.Dest$Series;
import com.tordavex.app.shell.Dest$SeriesDetail;
import com.tordavex.app.shell.Dest$ServerLibrary;
import com.tordavex.app.shell.Dest$ServerTab;
import com.tordavex.app.shell.Dest$Settings;
import com.tordavex.app.shell.Dest$Sports;
import com.tordavex.app.shell.Dest$SportsEvent;
import com.tordavex.app.shell.Dest$StationSheet;
import com.tordavex.app.shell.Dest$TraktSettings;
import com.tordavex.core.presentation.model.ChannelSummary;
import com.tordavex.core.presentation.model.Hero;
import com.tordavex.core.presentation.model.HomeUiState;
import com.tordavex.core.presentation.model.MediaShelf;
import com.tordavex.core.presentation.model.Programme;
import com.tordavex.direct.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.SortedSet;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/**
 * Every member is static, so the class acts only as a namespace for these functions and is never
 * instantiated in this code.
 */
public abstract class ScreenRouter implements Routable
{
    public static WorkerParameters2 cache;

    /**
     * Shows the accept-list content for the MatchFilter whose name equals routeValue. It keeps a
     * saveable query string and wires the workspace's onEvent plus query and back callbacks into
     * BulkAcceptContent.acceptListContent.
     */
    public static final void renderMatchQuery(String routeValue, StateHolder2 nav, ChannelList scope, Composer composer, int changed) {
        composer.startRestartGroup(1385307592);
        int dirty;
        // Each argument owns a 3-bit slot in changed, with routeValue in bits 1–3. When the caller
        // left that slot at 0 the composer compares the value itself and records 4 for changed or
        // 2 for unchanged. Example: changed=0 and a new routeValue gives dirty=4.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(routeValue) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // nav's slot is bits 4–6, so the same test writes 32 (changed) or 16 (unchanged). navBits
        // later reads it back through the mask 0x70.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(nav) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // scope goes through changedInstance rather than changed, and its slot is bits 7–9, so
            // 256 means changed and 128 means unchanged.
            dirty |= composer.changedInstance(scope) ? 256 : 128;
        }
        // 0x93 selects bit 0 plus the low bit of each of the three slots, and 146 (0x92) is the
        // pattern produced when all three read "unchanged" (2|16|128). Example: routeValue changed
        // gives 4|16|128; masked, that is 144, which differs from 146, so the body runs.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // The workspace comes from the first composition at this call site. Later
            // recompositions reuse the remembered instance even when scope differs.
            WorkspaceRepository workspace = rememberWorkspace(scope, composer);
            State uiState = SnapshotStateKt.collectAsState(workspace.state, null, composer, 0, 1);
            Object[] noInputs = new Object[0];
            // rememberedValue returns ComposerSentinel.EMPTY only when this slot has never been
            // written. Only then is the initializer built and stored. Each rememberedValue call
            // consumes the next slot in order, so reordering these blocks would hand one cache's
            // value to another.
            Object queryInit = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (queryInit == empty) {
                queryInit = new f28((byte) 1);
                composer.updateRememberedValue(queryInit);
            }
            // The query text is kept through rememberSaveable with no inputs, so it never resets
            // because of an argument change and is restored from saved state when the screen is
            // recreated.
            MutableState query = (MutableState) RememberSaveableKt.rememberSaveable(noInputs, (Function0) queryInit, composer, 48);
            EnumEntryList filters = MatchFilter.entries;
            // A linear scan over MatchFilter.entries that stops at the first constant whose name()
            // equals routeValue exactly (case-sensitive). When the iterator runs out, match is
            // null.
            EntryIterator iterator = ComposeNodes.entryIterator(filters, filters);
            Object match;
            do {
                if (!iterator.hasNext()) {
                    match = null;
                    break;
                }
                match = iterator.next();
            } while (!Intrinsics.areEqual(((MatchFilter) match).name(), routeValue));
            MatchFilter found = (MatchFilter) match;
            // Any unknown or null routeValue falls back to MatchFilter.SURE. For example, a
            // routeValue of "other" matches no constant and the screen opens on SURE.
            MatchFilter filter = found == null ? MatchFilter.SURE : found;
            MatchWorkspaceUiState state = (MatchWorkspaceUiState) uiState.getValue();
            boolean workspaceChanged = composer.changedInstance(workspace);
            Object onEvent = composer.rememberedValue();
            // The event callback is an r46 built with WorkspaceRepository, the name "onEvent" and
            // its signature string. It is rebuilt whenever the workspace instance changes, so
            // events never reach a stale repository.
            if (workspaceChanged || onEvent == empty) {
                onEvent = new r46(1, workspace, WorkspaceRepository.class, "onEvent",
                        "onEvent(Lcom/tordavex/core/presentation/vm/MatchWorkspaceEvent;)V", 0, (byte) 19);
                composer.updateRememberedValue(onEvent);
            }
            Overlay eventHandler = (Overlay) (FunctionRef) onEvent;
            String queryText = (String) query.getValue();
            boolean queryChanged = composer.changed(query);
            int navBits = dirty & 0x70;
            // The query-change callback captures both nav and the query state, so it is rebuilt if
            // either the query state object changes or nav's slot reads 32 (changed).
            boolean queryHandlerChanged = queryChanged | navBits == 32;
            Object onQueryChange = composer.rememberedValue();
            if (queryHandlerChanged || onQueryChange == empty) {
                onQueryChange = new d28(nav, query, (byte) 6);
                composer.updateRememberedValue(onQueryChange);
            }
            Overlay queryHandler = (Overlay) onQueryChange;
            boolean navChanged = navBits == 32;
            Object onBack = composer.rememberedValue();
            // The back callback depends only on nav, so it is rebuilt only when nav's slot reads
            // changed.
            if (navChanged || onBack == empty) {
                onBack = new ox(nav, (byte) 23);
                composer.updateRememberedValue(onBack);
            }
            // The trailing 0 tells the callee that none of its argument slots are known in
            // advance, so it compares every argument itself.
            BulkAcceptContent.acceptListContent(filter, state, eventHandler, queryText, queryHandler, (Action) onBack, null,
                    composer, 0);
        } else {
            // Nothing tracked changed, so the whole body is skipped and the composer keeps the
            // previous output for this group.
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns a scope only when the group can be recomposed on its own. The
        // g28 block captures the original arguments and the caller's changed bits, so a later
        // re-run sees exactly what this call saw.
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new g28(routeValue, nav, scope, changed, (byte) 0));
        }
    }

    /**
     * Draws SearchBar.content for the match workspace with a saveable query string, the
     * workspace's event callback and a back action. It has the same shape as renderMatchQuery but
     * no filter lookup.
     */
    public static final void renderMatchSetup(StateHolder2 nav, ChannelList scope, Composer composer, int changed) {
        composer.startRestartGroup(-1233774138);
        int dirty;
        if ((changed & 6) == 0) {
            // nav is the first argument here, so it takes bits 1–3 (4 changed, 2 unchanged) and
            // scope moves to bits 4–6.
            dirty = (composer.changed(nav) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(scope) ? 32 : 16;
        }
        // With two slots, 0x13 selects bit 0 and the two "unchanged" bits, and 18 (2|16) means
        // both are unchanged. Example: scope changed gives 2|32; masked, that is 2, so the body
        // runs.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            WorkspaceRepository workspace = rememberWorkspace(scope, composer);
            State uiState = SnapshotStateKt.collectAsState(workspace.state, null, composer, 0, 1);
            Object[] noInputs = new Object[0];
            Object queryInit = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (queryInit == empty) {
                queryInit = new f28((byte) 0);
                composer.updateRememberedValue(queryInit);
            }
            MutableState query = (MutableState) RememberSaveableKt.rememberSaveable(noInputs, (Function0) queryInit, composer, 48);
            MatchWorkspaceUiState state = (MatchWorkspaceUiState) uiState.getValue();
            boolean workspaceChanged = composer.changedInstance(workspace);
            Object onEvent = composer.rememberedValue();
            if (workspaceChanged || onEvent == empty) {
                onEvent = new r46(1, workspace, WorkspaceRepository.class, "onEvent",
                        "onEvent(Lcom/tordavex/core/presentation/vm/MatchWorkspaceEvent;)V", 0, (byte) 20);
                composer.updateRememberedValue(onEvent);
            }
            Overlay eventHandler = (Overlay) (FunctionRef) onEvent;
            String queryText = (String) query.getValue();
            boolean queryChanged = composer.changed(query);
            // Because nav sits in bits 1–3 here, its change test is dirty & 0xe == 4 rather than
            // the 0x70 == 32 used where nav is the second argument.
            int navBits = dirty & 0xe;
            boolean queryHandlerChanged = queryChanged | navBits == 4;
            Object onQueryChange = composer.rememberedValue();
            if (queryHandlerChanged || onQueryChange == empty) {
                onQueryChange = new d28(nav, query, (byte) 5);
                composer.updateRememberedValue(onQueryChange);
            }
            Overlay queryHandler = (Overlay) onQueryChange;
            boolean navChanged = navBits == 4;
            Object onBack = composer.rememberedValue();
            if (navChanged || onBack == empty) {
                onBack = new ox(nav, (byte) 22);
                composer.updateRememberedValue(onBack);
            }
            // The query text and handler are passed separately, so typing updates the saveable
            // state through queryHandler and recomposes this function with the new text.
            SearchBar.content(state, eventHandler, queryText, queryHandler, (Action) onBack, null, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The e28 restart block receives nav, scope and the caller's changed bits. The byte
            // tag differs among the e28 blocks in this class.
            scopeUpdate.updateScope(new e28(nav, scope, changed, (byte) 1));
        }
    }

    /**
     * Shows ChannelLoader.detailContent for the item named by routeValue. It starts a load effect
     * and a matching dispose effect keyed on routeValue and wires back, done and play callbacks.
     */
    public static final void renderMatchDetail(String routeValue, StateHolder2 nav, long now, ChannelList scope,
            PlaybackViewModel playback, Composer composer, int changed) {
        composer.startRestartGroup(-66173829);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(routeValue) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Five slots are tracked: routeValue (bits 1–3), nav (4–6), now (7–9), scope (10–12) and
        // playback (13–15). Each writes its high value when changed, for example 2048 for scope
        // and 16384 for playback.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(nav) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(now) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(scope) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(playback) ? 16384 : 8192;
        }
        // 0x2493 selects bit 0 and the low bit of each of the five slots, and 9362 (0x2492) is the
        // all-unchanged pattern 2|16|128|1024|8192.
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            WorkspaceRepository workspace = rememberWorkspace(scope, composer);
            int routeBits = dirty & 0xe;
            // The load effect object is rebuilt when routeValue's slot reads 4 or when the
            // workspace instance changes, so it always captures the current pair.
            boolean loadChanged = routeBits == 4 | composer.changedInstance(workspace);
            Object loadEffect = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (loadChanged || loadEffect == empty) {
                loadEffect = new dl7(routeValue, workspace, null, (byte) 5);
                composer.updateRememberedValue(loadEffect);
            }
            // The effect is keyed on routeValue, so navigating to another route cancels the
            // running load and starts a new one. A changed workspace alone only swaps the
            // remembered object.
            EffectsKt.LaunchedEffect(routeValue, (Function2) loadEffect, composer, 0);
            boolean disposeChanged = routeBits == 4 | composer.changedInstance(workspace);
            Object disposeEffect = composer.rememberedValue();
            if (disposeChanged || disposeEffect == empty) {
                // The bs3 object captures routeValue and workspace and is rebuilt under the same
                // condition as the load effect.
                disposeEffect = new bs3(routeValue, workspace);
                composer.updateRememberedValue(disposeEffect);
            }
            // The disposable effect is keyed on routeValue as well, so its dispose side runs when
            // the route changes or the screen leaves composition.
            EffectsKt.DisposableEffect(routeValue, (Function1) disposeEffect, composer, 0);
            MatchWorkspaceUiState state = (MatchWorkspaceUiState) SnapshotStateKt.collectAsState(workspace.state, null, composer, 0, 1)
                    .getValue();
            boolean workspaceChanged = composer.changedInstance(workspace);
            Object onEvent = composer.rememberedValue();
            if (workspaceChanged || onEvent == empty) {
                onEvent = new r46(1, workspace, WorkspaceRepository.class, "onEvent",
                        "onEvent(Lcom/tordavex/core/presentation/vm/MatchWorkspaceEvent;)V", 0, (byte) 21);
                composer.updateRememberedValue(onEvent);
            }
            Overlay eventHandler = (Overlay) (FunctionRef) onEvent;
            int navBits = dirty & 0x70;
            // The back and done callbacks both depend only on nav and share the same navBits test,
            // but they occupy separate slots and carry different ox tags.
            boolean backChanged = navBits == 32;
            Object onBack = composer.rememberedValue();
            if (backChanged || onBack == empty) {
                onBack = new ox(nav, (byte) 20);
                composer.updateRememberedValue(onBack);
            }
            Action backAction = (Action) onBack;
            boolean doneChanged = navBits == 32;
            Object onDone = composer.rememberedValue();
            if (doneChanged || onDone == empty) {
                onDone = new ox(nav, (byte) 21);
                composer.updateRememberedValue(onDone);
            }
            Action doneAction = (Action) onDone;
            // channelHint is read from playback on every composition and is not cached here.
            String channelHint = ChannelCatalog.channelHint(playback, composer);
            boolean playbackChanged = composer.changedInstance(playback);
            Object onPlay = composer.rememberedValue();
            if (playbackChanged || onPlay == empty) {
                // The play callback captures playback and is rebuilt whenever the playback
                // instance changes.
                onPlay = new fz1(playback, (byte) 9);
                composer.updateRememberedValue(onPlay);
            }
            // The last argument moves slots into the callee's layout. routeValue's bits 1–3 are
            // shifted left by 9 into bits 10–12, its fourth slot. now already sits in bits 7–9,
            // the callee's third slot. Example: routeValue changed (4) becomes 2048.
            ChannelLoader.detailContent(state, eventHandler, now, routeValue, backAction, doneAction, null, channelHint,
                    (Overlay) onPlay, composer, dirty << 9 & 0x1c00 | dirty & 0x380);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new ha2(routeValue, nav, now, scope, playback, changed));
        }
    }

    /**
     * Shows ChannelCatalog.statusContent for the DeviceStatus named by routeValue. The reviewing
     * action is offered only when the workspace summary has entries.
     */
    public static final void renderMatchStatus(String routeValue, StateHolder2 nav, ChannelList scope, Composer composer, int changed) {
        composer.startRestartGroup(-220346996);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(routeValue) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(nav) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(scope) ? 256 : 128;
        }
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            WorkspaceRepository workspace = rememberWorkspace(scope, composer);
            State uiState = SnapshotStateKt.collectAsState(workspace.state, null, composer, 0, 1);
            EnumEntryList statuses = DeviceStatus.entries;
            EntryIterator iterator = ComposeNodes.entryIterator(statuses, statuses);
            Object match;
            do {
                if (!iterator.hasNext()) {
                    match = null;
                    break;
                }
                match = iterator.next();
            } while (!Intrinsics.areEqual(((DeviceStatus) match).name(), routeValue));
            // The lookup scans DeviceStatus.entries by exact name. A route value that matches no
            // constant selects DeviceStatus.WHAT.
            DeviceStatus status = (DeviceStatus) match;
            if (status == null) {
                status = DeviceStatus.WHAT;
            }
            int navBits = dirty & 0x70;
            // The reviewing callback captures both nav and workspace, so it is rebuilt when nav's
            // slot reads 32 or the workspace instance changes.
            boolean reviewChanged = navBits == 32 | composer.changedInstance(workspace);
            Object onReview = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (reviewChanged || onReview == empty) {
                onReview = new yk7(nav, workspace, (byte) 2);
                composer.updateRememberedValue(onReview);
            }
            Action reviewAction = (Action) onReview;
            // Reviewing is only offered while the workspace has something to review
            Action availableReview = ((MatchWorkspaceUiState) uiState.getValue()).summary.count > 0 ? reviewAction : null;
            boolean navChanged = navBits == 32;
            Object onBack = composer.rememberedValue();
            if (navChanged || onBack == empty) {
                onBack = new ox(nav, (byte) 25);
                composer.updateRememberedValue(onBack);
            }
            // statusContent receives null for the reviewing action when summary.count is 0 or
            // less. A back action is always passed.
            ChannelCatalog.statusContent(status, availableReview, (Action) onBack, null, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new g28(routeValue, nav, scope, changed, (byte) 1));
        }
    }

    /**
     * Draws HomeSection.matchReviewContent from the workspace state. It keeps a saveable ticket
     * and a saveable tab, runs one start-up effect plus a progress effect keyed on the loaded and
     * finished flags, and supplies five tab-aware handlers and one suspend handler.
     */
    public static final void renderMatchReview(StateHolder2 nav, ChannelList scope, Composer composer, int changed) {
        composer.startRestartGroup(1760649907);
        int dirty;
        if ((changed & 6) == 0) {
            // The operands are written in the opposite order from the sibling functions, but OR is
            // commutative, so nav still gets 4 or 2 in bits 1–3.
            dirty = changed | (composer.changed(nav) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(scope) ? 32 : 16;
        }
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            WorkspaceRepository workspace = rememberWorkspace(scope, composer);
            Object[] noInputs = new Object[0];
            Object ticketInit = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (ticketInit == empty) {
                ticketInit = new f28((byte) 2);
                composer.updateRememberedValue(ticketInit);
            }
            // The ticket is saveable with no inputs and is seeded by its own f28 initializer. The
            // start-up effect reads and writes it.
            MutableState ticket = (MutableState) RememberSaveableKt.rememberSaveable(noInputs, (Function0) ticketInit, composer, 48);
            boolean ticketChanged = composer.changed(ticket) | composer.changedInstance(workspace);
            Object ticketEffect = composer.rememberedValue();
            if (ticketChanged || ticketEffect == empty) {
                ticketEffect = new dl7(workspace, ticket, null, (byte) 6);
                composer.updateRememberedValue(ticketEffect);
            }
            // The effect is keyed on Unit.INSTANCE, which never changes. Rebuilding the remembered
            // object when ticket or workspace changes therefore does not restart an effect already
            // running.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) ticketEffect, composer, 0);
            State uiState = SnapshotStateKt.collectAsState(workspace.state, null, composer, 0, 1);
            Object[] tabInputs = new Object[0];
            Object tabInit = composer.rememberedValue();
            if (tabInit == empty) {
                tabInit = new f28((byte) 3);
                composer.updateRememberedValue(tabInit);
            }
            MutableState tab = (MutableState) RememberSaveableKt.rememberSaveable(tabInputs, (Function0) tabInit, composer, 48);
            // loaded and finished are read from the current state value and used only as effect
            // keys. Any change to either restarts the progress effect.
            Boolean loaded = ((MatchWorkspaceUiState) uiState.getValue()).loaded;
            Boolean finished = ((MatchWorkspaceUiState) uiState.getValue()).finished;
            boolean stateChanged = composer.changed(uiState) | composer.changedInstance(workspace) | composer.changed(tab);
            int navBits = dirty & 0xe;
            // The progress object captures workspace, the collected state, nav and tab. It is
            // rebuilt when any of those changes or when nav's slot reads 4.
            boolean progressChanged = stateChanged | navBits == 4;
            Object progressEffect = composer.rememberedValue();
            if (progressChanged || progressEffect == empty) {
                progressEffect = new dz(workspace, uiState, nav, tab, null, (byte) 9);
                composer.updateRememberedValue(progressEffect);
            }
            // Because this effect is keyed on the two flags and not on the tab, switching tabs
            // only replaces the remembered object and does not restart a running effect.
            EffectsKt.LaunchedEffect(loaded, finished, (Function2) progressEffect, composer, 0);
            MatchWorkspaceUiState state = (MatchWorkspaceUiState) uiState.getValue();
            boolean workspaceChanged = composer.changedInstance(workspace);
            Object onEvent = composer.rememberedValue();
            if (workspaceChanged || onEvent == empty) {
                onEvent = new r46(1, workspace, WorkspaceRepository.class, "onEvent",
                        "onEvent(Lcom/tordavex/core/presentation/vm/MatchWorkspaceEvent;)V", 0, (byte) 22);
                composer.updateRememberedValue(onEvent);
            }
            Overlay eventHandler = (Overlay) (FunctionRef) onEvent;
            ReviewTab currentTab = (ReviewTab) tab.getValue();
            // Each of the six handlers captures nav and the tab state and is rebuilt on the same
            // condition. The d28 tags 7, 0, 1, 2 and 3 and the l65 tag 11 keep the instances
            // distinct, and their slots are consumed in this fixed order.
            boolean firstChanged = composer.changed(tab) | navBits == 4;
            Object first = composer.rememberedValue();
            if (firstChanged || first == empty) {
                first = new d28(nav, tab, (byte) 7);
                composer.updateRememberedValue(first);
            }
            Overlay tabHandler = (Overlay) first;
            boolean secondChanged = composer.changed(tab) | navBits == 4;
            Object second = composer.rememberedValue();
            if (secondChanged || second == empty) {
                second = new d28(nav, tab, (byte) 0);
                composer.updateRememberedValue(second);
            }
            Overlay secondHandler = (Overlay) second;
            boolean thirdChanged = composer.changed(tab) | navBits == 4;
            Object third = composer.rememberedValue();
            if (thirdChanged || third == empty) {
                third = new d28(nav, tab, (byte) 1);
                composer.updateRememberedValue(third);
            }
            Overlay thirdHandler = (Overlay) third;
            boolean fourthChanged = composer.changed(tab) | navBits == 4;
            Object fourth = composer.rememberedValue();
            if (fourthChanged || fourth == empty) {
                fourth = new d28(nav, tab, (byte) 2);
                composer.updateRememberedValue(fourth);
            }
            Overlay fourthHandler = (Overlay) fourth;
            boolean fifthChanged = composer.changed(tab) | navBits == 4;
            Object fifth = composer.rememberedValue();
            if (fifthChanged || fifth == empty) {
                fifth = new d28(nav, tab, (byte) 3);
                composer.updateRememberedValue(fifth);
            }
            Overlay fifthHandler = (Overlay) fifth;
            boolean sixthChanged = composer.changed(tab) | navBits == 4;
            Object sixth = composer.rememberedValue();
            if (sixthChanged || sixth == empty) {
                sixth = new l65(nav, tab, (byte) 11);
                composer.updateRememberedValue(sixth);
            }
            // The positions matter. The null sits between the third and fourth handlers, and the
            // sixth handler is passed as a SuspendFunction2 rather than an Overlay.
            HomeSection.matchReviewContent(state, eventHandler, currentTab, tabHandler, secondHandler, thirdHandler, null,
                    fourthHandler, fifthHandler, (SuspendFunction2) sixth, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new e28(nav, scope, changed, (byte) 0));
        }
    }

    /**
     * Draws ChannelSearch.content with a saveable query and the workspace's event, query and back
     * callbacks. It mirrors renderMatchSetup except for the query initializer and the content
     * function.
     */
    public static final void renderMatchHelp(StateHolder2 nav, ChannelList scope, Composer composer, int changed) {
        composer.startRestartGroup(1256355316);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(nav) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(scope) ? 32 : 16;
        }
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            WorkspaceRepository workspace = rememberWorkspace(scope, composer);
            State uiState = SnapshotStateKt.collectAsState(workspace.state, null, composer, 0, 1);
            Object[] noInputs = new Object[0];
            Object queryInit = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (queryInit == empty) {
                // This query is seeded by an rf7 instance rather than f28, so its initial value is
                // independent of the other match screens' queries.
                queryInit = new rf7((byte) 29);
                composer.updateRememberedValue(queryInit);
            }
            MutableState query = (MutableState) RememberSaveableKt.rememberSaveable(noInputs, (Function0) queryInit, composer, 48);
            MatchWorkspaceUiState state = (MatchWorkspaceUiState) uiState.getValue();
            boolean workspaceChanged = composer.changedInstance(workspace);
            Object onEvent = composer.rememberedValue();
            if (workspaceChanged || onEvent == empty) {
                onEvent = new r46(1, workspace, WorkspaceRepository.class, "onEvent",
                        "onEvent(Lcom/tordavex/core/presentation/vm/MatchWorkspaceEvent;)V", 0, (byte) 23);
                composer.updateRememberedValue(onEvent);
            }
            Overlay eventHandler = (Overlay) (FunctionRef) onEvent;
            String queryText = (String) query.getValue();
            boolean queryChanged = composer.changed(query);
            int navBits = dirty & 0xe;
            boolean queryHandlerChanged = queryChanged | navBits == 4;
            Object onQueryChange = composer.rememberedValue();
            if (queryHandlerChanged || onQueryChange == empty) {
                onQueryChange = new d28(nav, query, (byte) 4);
                composer.updateRememberedValue(onQueryChange);
            }
            Overlay queryHandler = (Overlay) onQueryChange;
            boolean navChanged = navBits == 4;
            Object onBack = composer.rememberedValue();
            if (navChanged || onBack == empty) {
                onBack = new ox(nav, (byte) 24);
                composer.updateRememberedValue(onBack);
            }
            // The state snapshot, event handler, current query text, query handler and back action
            // are forwarded in that order, and the modifier slot is left null.
            ChannelSearch.content(state, eventHandler, queryText, queryHandler, (Action) onBack, null, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new e28(nav, scope, changed, (byte) 2));
        }
    }

    /**
     * Draws the edit form for an existing provider. While check is ProviderChecking it shows a
     * spinner row. Otherwise it shows name and connection fields chosen by editing.type, an
     * optional error line when check is an EditProviderSetup, Save and Cancel buttons, and a login
     * note.
     */
    public static final void renderEditProviderForm(ProviderDraft editing, ProviderEditor check, Overlay onSave, Action onCancel,
            Modifier modifier, Composer composer, int changed) {
        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
        composer.startRestartGroup(-1137963689);
        // All four compared arguments are checked unconditionally. The modifier slot (bits 13–14)
        // is forced to 0x6000, so modifier never causes the body to run.
        int dirty = changed | (composer.changedInstance(editing) ? 4 : 2) | (composer.changed(check) ? 32 : 16)
                | (composer.changedInstance(onSave) ? 256 : 128) | (composer.changedInstance(onCancel) ? 2048 : 1024) | 0x6000;
        Modifier resolvedModifier;
        // 0x2493 against 9362 tests bit 0 plus the unchanged bits of the editing, check, onSave,
        // onCancel and modifier slots. The forced 0x6000 bits keep the modifier slot out of the
        // equality.
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            Object[] nameInputs = new Object[0];
            boolean nameSourceChanged = composer.changedInstance(editing);
            Object nameInit = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Name, address and username are seeded from editing through ac5 with tags 0–2. Their
            // initializers are rebuilt whenever the editing instance changes, though
            // rememberSaveable itself is given no inputs.
            if (nameSourceChanged || nameInit == empty) {
                nameInit = new ac5(editing, (byte) 0);
                composer.updateRememberedValue(nameInit);
            }
            MutableState name = (MutableState) RememberSaveableKt.rememberSaveable(nameInputs, (Function0) nameInit, composer, 0);
            Object[] addressInputs = new Object[0];
            boolean addressSourceChanged = composer.changedInstance(editing);
            Object addressInit = composer.rememberedValue();
            if (addressSourceChanged || addressInit == empty) {
                addressInit = new ac5(editing, (byte) 1);
                composer.updateRememberedValue(addressInit);
            }
            MutableState address = (MutableState) RememberSaveableKt.rememberSaveable(addressInputs, (Function0) addressInit, composer, 0);
            Object[] usernameInputs = new Object[0];
            boolean usernameSourceChanged = composer.changedInstance(editing);
            Object usernameInit = composer.rememberedValue();
            if (usernameSourceChanged || usernameInit == empty) {
                usernameInit = new ac5(editing, (byte) 2);
                composer.updateRememberedValue(usernameInit);
            }
            MutableState username = (MutableState) RememberSaveableKt.rememberSaveable(usernameInputs, (Function0) usernameInit, composer, 0);
            Object[] passwordInputs = new Object[0];
            Object passwordInit = composer.rememberedValue();
            // The password initializer does not depend on editing and is created only once, so
            // switching to another provider does not reseed it from editing.
            if (passwordInit == empty) {
                passwordInit = new sb5((byte) 1);
                composer.updateRememberedValue(passwordInit);
            }
            MutableState password = (MutableState) RememberSaveableKt.rememberSaveable(passwordInputs, (Function0) passwordInit, composer, 48);
            int saveBits = dirty & 0x380;
            int cancelBits = dirty & 0x1c00;
            // checkEffectChanged is 1 when the check slot reads 32, onSave's reads 256 or
            // onCancel's reads 2048. It is used as a boolean for rebuilding the effect object.
            int checkEffectChanged = ((dirty & 0x70) != 32 ? 0 : 1) | (saveBits == 256 ? 1 : 0) | (cancelBits == 2048 ? 1 : 0);
            Object checkEffect = composer.rememberedValue();
            if (checkEffectChanged != 0 || checkEffect == empty) {
                checkEffect = new tx(check, onSave, onCancel, null, (byte) 13);
                composer.updateRememberedValue(checkEffect);
            }
            // The effect is keyed on check, so every new check value restarts it with the current
            // onSave and onCancel captured.
            EffectsKt.LaunchedEffect(check, (Function2) checkEffect, composer, 0);
            // The submit action captures onSave and all four field states and is rebuilt when
            // onSave changes or any state object is replaced. Typing alone does not rebuild it
            // because the same state objects are read later.
            boolean submitChanged = saveBits == 256 | composer.changed(name) | composer.changed(address) | composer.changed(username)
                    | composer.changed(password);
            Object submitValue = composer.rememberedValue();
            if (submitChanged || submitValue == empty) {
                submitValue = new ae(onSave, name, address, username, password, (byte) 2);
                composer.updateRememberedValue(submitValue);
            }
            Action submit = (Action) submitValue;
            Object focusValue = composer.rememberedValue();
            // The focus object is reused from the slot when present and created through
            // ComposeNodes.createFocus on the first composition.
            Focus focus = (Focus) (focusValue == empty ? ComposeNodes.createFocus(composer) : focusValue);
            Object passwordHandler = composer.rememberedValue();
            if (passwordHandler == empty) {
                // The qn4 handler captures the focus object and is created once. It is attached to
                // the last text field through submitFieldModifier.
                passwordHandler = new qn4(focus, (byte) 1);
                composer.updateRememberedValue(passwordHandler);
            }
            Overlay onPasswordEvent = (Overlay) passwordHandler;
            Modifier.Companion base = Modifier.Companion;
            Modifier submitFieldModifier = RoomQuery.withHandler(base, onPasswordEvent);
            // The outer column stacks its children 12 apart, starting at the start alignment. The
            // inner form column uses 10 and the checking row uses 14.
            Arrangement.HorizontalOrVertical columnSpacing = ComposeBridges.spacedBy(12.0F);
            Alignment.Horizontal start = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnSpacing, start, composer, 6);
            int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, base);
            // Each layout node follows the same order: start a reusable node, create it when
            // inserting or reuse the existing one, then set measure policy, composition locals,
            // key hash and modifier. Each must be closed by a matching end(true).
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeBridges.updaterSet(setPolicy, composer, columnPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeBridges.updaterSet(setLocals, composer, columnLocals);
            Integer columnKeyHashValue = columnKeyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeBridges.updaterSet(setKeyHash, composer, columnKeyHashValue);
            ComposeBridges.updaterReconcile(composer);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeBridges.updaterSet(setModifier, composer, columnModifier);
            composer.startReplaceGroup(507253901);
            // The header title formats settings_edit_title with editing.name, and the same name is
            // also passed as the header's subtitle argument.
            SettingsComponents.header(
                    StringResources_androidKt.stringResource(R.string.settings_edit_title, new Object[]{editing.name}, composer, 0), null,
                    editing.name, composer, 0, 2);
            // Equality with ProviderChecking.INSTANCE selects the busy layout. Every other check
            // value, including a failure, shows the editable form.
            if (check.equals(ProviderChecking.INSTANCE)) {
                composer.startReplaceGroup(507336453);
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(14.0F),
                        centerVertically, composer, 6);
                int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, base);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ComposeBridges.updaterSet(setPolicy, composer, rowPolicy);
                ComposeBridges.updaterSet(setLocals, composer, rowLocals);
                ComposeNodes.setKeyHash(rowKeyHash, composer, setKeyHash, composer);
                ComposeBridges.updaterSet(setModifier, composer, rowModifier);
                HomeSection.spinner(null, 0.0F, 0L, composer, 0, 7);
                composer.startReplaceGroup(698712082);
                // The count 20 selects the plural form and also fills the format argument, so the
                // text always reads as for twenty items.
                String checking = StringResources_androidKt.pluralStringResource(R.plurals.settings_edit_checking, 20, new Object[]{20},
                        composer, 0);
                composer.endReplaceGroup();
                ProgressText.text(checking, TextStyles.body, null, 0L, 0, null, composer, 0, 60);
                // endNodes closes the row node opened above and the replace group for the busy
                // branch.
                ComposeNodes.endNodes(composer, true, false, false);
            } else {
                // This replace group is opened and closed immediately, so it adds no content but
                // keeps the branch's group structure fixed.
                composer.startReplaceGroup(507628597);
                composer.endReplaceGroup();
                // The form column is limited to a width of 460, while the name field fills that
                // width through Pair2.fillWidth.
                Modifier formWidth = ComposeBridges.width(base, 460.0F);
                MeasurePolicy formPolicy = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(10.0F),
                        start, composer, 6);
                int formKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap formLocals = composer.getCurrentCompositionLocalMap();
                Modifier formModifier = ComposedModifierKt.materializeModifier(composer, formWidth);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ComposeBridges.updaterSet(setPolicy, composer, formPolicy);
                ComposeBridges.updaterSet(setLocals, composer, formLocals);
                ComposeNodes.setKeyHash(formKeyHash, composer, setKeyHash, composer);
                ComposeBridges.updaterSet(setModifier, composer, formModifier);
                String nameLabel = StringResources_androidKt.stringResource(R.string.settings_profile_name, composer, 0);
                String nameValue = (String) name.getValue();
                boolean nameChanged = composer.changed(name);
                Object onNameChange = composer.rememberedValue();
                if (nameChanged || onNameChange == empty) {
                    onNameChange = new t44(name, (byte) 12);
                    composer.updateRememberedValue(onNameChange);
                }
                ProviderField.textField(nameLabel, nameValue, (Overlay) onNameChange, SizeKt.fillMaxWidth(base, 1.0F),
                        StringResources_androidKt.stringResource(R.string.settings_edit_name_placeholder, composer, 0), false, 0, null, false,
                        composer, 0, 480);
                // XTREAM providers get separate address, username and new-password fields. Every
                // other type gets a single playlist address field that reuses the address state.
                if (editing.type == ServerType.XTREAM) {
                    composer.startReplaceGroup(744692456);
                    String addressLabel = StringResources_androidKt.stringResource(R.string.settings_ms_server_address, composer, 0);
                    String addressValue = (String) address.getValue();
                    boolean addressChanged = composer.changed(address);
                    Object onAddressChange = composer.rememberedValue();
                    if (addressChanged || onAddressChange == empty) {
                        onAddressChange = new t44(address, (byte) 8);
                        composer.updateRememberedValue(onAddressChange);
                    }
                    ProviderField.textField(addressLabel, addressValue, (Overlay) onAddressChange, null,
                            "http://provider.example:8080", false, 5, null, false, composer, 1597440, 424);
                    String usernameLabel = StringResources_androidKt.stringResource(R.string.settings_vpn_username, composer, 0);
                    String usernameValue = (String) username.getValue();
                    boolean usernameChanged = composer.changed(username);
                    Object onUsernameChange = composer.rememberedValue();
                    if (usernameChanged || onUsernameChange == empty) {
                        onUsernameChange = new t44(username, (byte) 9);
                        composer.updateRememberedValue(onUsernameChange);
                    }
                    ProviderField.textField(usernameLabel, usernameValue, (Overlay) onUsernameChange, null, null, false, 0, null,
                            false, composer, 0, 504);
                    String passwordLabel = StringResources_androidKt.stringResource(R.string.settings_edit_new_password, composer, 0);
                    String passwordValue = (String) password.getValue();
                    boolean passwordChanged = composer.changed(password);
                    Object onPasswordChange = composer.rememberedValue();
                    if (passwordChanged || onPasswordChange == empty) {
                        onPasswordChange = new t44(password, (byte) 10);
                        composer.updateRememberedValue(onPasswordChange);
                    }
                    // Only the last field of each layout gets submitFieldModifier and the submit
                    // action, so finishing input there triggers the same submit as the Save
                    // button.
                    ProviderField.textField(passwordLabel, passwordValue, (Overlay) onPasswordChange, submitFieldModifier, null,
                            true, 0, submit, false, composer, 196608, 336);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(745156774);
                    String playlistLabel = StringResources_androidKt.stringResource(R.string.settings_edit_playlist_address, composer, 0);
                    String playlistValue = (String) address.getValue();
                    boolean playlistChanged = composer.changed(address);
                    Object onPlaylistChange = composer.rememberedValue();
                    if (playlistChanged || onPlaylistChange == empty) {
                        onPlaylistChange = new t44(address, (byte) 11);
                        composer.updateRememberedValue(onPlaylistChange);
                    }
                    // The playlist field also receives submit, so a non-XTREAM form can be
                    // submitted from its only connection field.
                    ProviderField.textField(playlistLabel, playlistValue, (Overlay) onPlaylistChange, submitFieldModifier, null,
                            false, 5, submit, false, composer, 1572864, 304);
                    composer.endReplaceGroup();
                }
                composer.endNode();
                EditProviderSetup failure;
                // A failure line appears only when check is an EditProviderSetup. Any other
                // non-checking value shows the form without a message.
                if (check instanceof EditProviderSetup) {
                    failure = (EditProviderSetup) check;
                } else {
                    failure = null;
                }
                if (failure == null) {
                    composer.startReplaceGroup(508682131);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(508682132);
                    CheckResult conflict = failure.conflict;
                    String message;
                    // A non-null conflict takes priority over the reason. The message embeds
                    // PiAppHelpers.describe(conflict) in the still-in-use text.
                    if (conflict != null) {
                        message = ResourceStrings.format(R.string.settings_check_failure_still_in_use,
                                PiAppHelpers.describe(conflict));
                    } else {
                        // The reason's ordinal selects the text: 0 missing fields, 1 login
                        // rejected, 2 unreachable, 3 empty catalogue. Any other ordinal goes to
                        // Unreachable.fail.
                        switch (failure.reason.ordinal()) {
                            case 0:
                                message = ResourceStrings.get(R.string.settings_add_missing_fields);
                                break;
                            case 1:
                                message = ResourceStrings.get(R.string.settings_add_login_rejected);
                                break;
                            case 2:
                                message = ResourceStrings.get(R.string.settings_add_unreachable);
                                break;
                            case 3:
                                message = ResourceStrings.get(R.string.settings_add_empty_catalogue);
                                break;
                            default:
                                Unreachable.fail();
                                return;
                        }
                    }
                    ProgressText.text(message, TextStyles.body, null, ColorTheme.error, 0, null, composer, 0, 52);
                    composer.endReplaceGroup();
                }
                Modifier buttonsPadding = ComposeBridges.padding(base, 0.0F, 6.0F, 0.0F, 0.0F, 13);
                MeasurePolicy buttonsPolicy = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(10.0F),
                        centerVertically, composer, 6);
                int buttonsKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap buttonsLocals = composer.getCurrentCompositionLocalMap();
                Modifier buttonsModifier = ComposedModifierKt.materializeModifier(composer, buttonsPadding);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ComposeBridges.updaterSet(setPolicy, composer, buttonsPolicy);
                ComposeBridges.updaterSet(setLocals, composer, buttonsLocals);
                ComposeNodes.setKeyHash(buttonsKeyHash, composer, setKeyHash, composer);
                ComposeBridges.updaterSet(setModifier, composer, buttonsModifier);
                // Save runs the same submit action as the last field and is bound to the
                // remembered focus object through FocusModifiers.focusOn.
                BulkAcceptContent.button(StringResources_androidKt.stringResource(R.string.settings_save, composer, 0), submit,
                        FocusModifiers.focusOn(base, focus), null, true, 0.0F, composer, 24576, 40);
                String cancelLabel = StringResources_androidKt.stringResource(R.string.settings_cancel, composer, 0);
                // The cancel action captures both onSave and onCancel and is rebuilt when either
                // slot reads changed.
                int cancelChanged = (cancelBits == 2048 ? 1 : 0) | (saveBits == 256 ? 1 : 0);
                Object cancelAction = composer.rememberedValue();
                if (cancelChanged != 0 || cancelAction == empty) {
                    cancelAction = new m4(onSave, onCancel, (byte) 7);
                    composer.updateRememberedValue(cancelAction);
                }
                BulkAcceptContent.button(cancelLabel, (Action) cancelAction, null, null, false, 0.0F, composer, 0, 60);
                composer.endNode();
                ProgressText.text(StringResources_androidKt.stringResource(R.string.settings_edit_login_note, composer, 0),
                        TextStyles.caption, null, ColorTheme.muted, 0, null, composer, 0, 52);
                composer.endReplaceGroup();
            }
            composer.endNode();
            // After a full run the restart block receives ModifierCompanion.INSTANCE in place of
            // the caller's modifier. After a skip the caller's modifier is passed through.
            resolvedModifier = base;
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new qj1(editing, check, onSave, onCancel, resolvedModifier, changed, (byte) 7));
        }
    }

    /**
     * Builds a Rectangle whose four corners all use the same radius. Both 32-bit halves of radius
     * are unpacked as floats and repacked into one corner value. Example: if both halves hold the
     * bits of 8.0f, every corner has an x and y radius of 8.
     */
    public static final Rectangle roundedRect(float left, float top, float right, float bottom, long radius) {
        float intBitsToFloat = Float.intBitsToFloat((int) (radius >> 32));
        float intBitsToFloat2 = Float.intBitsToFloat((int) (radius & 4294967295L));
        long corner = (4294967295L & Float.floatToRawIntBits(intBitsToFloat2)) | (((long) Float.floatToRawIntBits(intBitsToFloat)) << 32);
        return new Rectangle(left, top, right, bottom, corner, corner, corner, corner);
    }

    /**
     * Draws the screen for destination. When a scope and session are present,
     * ShellOverrides.render may take over the whole destination. Otherwise an equality or
     * instanceof chain chooses one screen, each in its own replace group with a distinct key so
     * that switching destination replaces the old content. Destinations not handled anywhere end
     * in Unreachable.fail.
     */
    public static final void renderDestination(Destination destination, StateHolder2 nav, long now, boolean enabled,
            Action onSettingsAction, ChannelList scope, SessionState session, PlaybackViewModel playback,
            SettingsModel settings, SettingsActions settingsActions, String versionName, ShellConfig config,
            ShellCallbacks callbacks, ShellExtras extras, boolean showExtras, Composer composer, int changed) {
        composer.startRestartGroup(-765991023);
        // The first word tracks destination (bits 1–3), now (7–9) and enabled (10–12). nav's slot
        // (4–6) keeps whatever the caller put in changed and is never compared here.
        int dirty = changed | (composer.changed(destination) ? 4 : 2) | (composer.changed(now) ? 256 : 128)
                | (composer.changed(enabled) ? 2048 : 1024);
        // Continuing in the same word: onSettingsAction 13–15, scope 16–18, session 19–21,
        // playback 22–24, settings 25–27 and settingsActions 28–30, each recording the high value
        // of its slot when changed.
        int dirty1 = dirty | (composer.changedInstance(onSettingsAction) ? 16384 : 8192)
                | (composer.changedInstance(scope) ? 131072 : 65536) | (composer.changedInstance(session) ? 1048576 : 524288)
                | (composer.changedInstance(playback) ? 8388608 : 4194304)
                | (composer.changed(settings) ? 67108864 : 33554432)
                | (composer.changed(settingsActions) ? 536870912 : 268435456);
        // The second word starts fresh, with no caller bits, for versionName, config, callbacks,
        // extras and showExtras. The inverted test for extras still gives 2048 on change and 1024
        // otherwise.
        int dirty2 = (composer.changed(versionName) ? 4 : 2) | (composer.changed(config) ? 32 : 16)
                | (composer.changedInstance(callbacks) ? 256 : 128) | (!composer.changed(extras) ? 1024 : 2048)
                | (composer.changed(showExtras) ? 16384 : 8192);
        // Each mask keeps bit 0 and the unchanged bit of every slot in its word. The body is
        // skipped only when both words are entirely unchanged, that is when dirty1 masked is
        // 306783378 (0x12492492) and dirty2 masked is 9362.
        if (composer.shouldExecute((dirty1 & 0x12492493) != 306783378 || (dirty2 & 0x2493) != 9362, dirty1 & 1)) {
            // The override path needs both scope and session. If either is null the shell is
            // skipped and only the selection below applies.
            if (scope != null && session != null) {
                composer.startReplaceGroup(-476698575);
                ShellOptions options = new ShellOptions(session, settings, settingsActions, callbacks, enabled, onSettingsAction,
                        versionName, extras, showExtras);
                // Slots are moved to the argument positions of ShellOverrides.render. For example,
                // scope at bits 16–18 becomes its fourth slot at 10–12 through dirty1 >> 6 &
                // 0x1c00, and config at bits 4–6 of dirty2 moves to 19–21 through << 15.
                int shifted = dirty1 >> 6;
                // A live session may take over the destination entirely
                if (ShellOverrides.render(destination, nav, now, scope, session, playback, config, options, composer,
                        dirty1 & 0x3fe | shifted & 0x1c00 | shifted & 0xe000 | shifted & 0x70000 | dirty2 << 15 & 0x380000
                        | dirty1 >> 3 & 0x1c00000 | dirty2 << 18 & 0xe000000 | 0x40000000)) {
                    // When the shell handled the destination, the replace group and the restart
                    // group must both be closed and a restart block installed before the early
                    // return, or the composer's group structure would be left open.
                    composer.endReplaceGroup();
                    ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
                    if (scopeUpdate != null) {
                        scopeUpdate.updateScope(new ar5(destination, nav, now, enabled, onSettingsAction, scope, session, playback,
                                settings, settingsActions, versionName, config, callbacks, extras, showExtras, changed, (byte) 0));
                    }
                    return;
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-476421807);
                composer.endReplaceGroup();
            }
            // The xf5 object captures nav, is created once, and is shared by the Movies, server
            // and Search branches through vj1 wrappers that are rebuilt only if openItem changes.
            Object openValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (openValue == empty) {
                openValue = new xf5(nav, (byte) 1);
                composer.updateRememberedValue(openValue);
            }
            SuspendFunction2 openItem = (SuspendFunction2) openValue;
            if (destination.equals(Dest$Home.INSTANCE)) {
                composer.startReplaceGroup(-1677927765);
                Object homeValue = composer.rememberedValue();
                if (homeValue == empty) {
                    // The home state is built once from DemoData heroes, highlights, the first six
                    // channels for now and two shelves. It is remembered, so later values of now
                    // do not rebuild it.
                    homeValue = new HomeUiState(
                            CommonHelpers.listOf(new Hero[]{DemoData.heroFirst, DemoData.heroSecond, DemoData.heroThird}),
                            DemoData.homeHighlights, ListUtils.take(DemoChannels.channels(now), 6),
                            CommonHelpers.listOf(new MediaShelf[]{new MediaShelf(ShelfKind.RECENT_MOVIES, DemoData.recentMovies),
                                    new MediaShelf(ShelfKind.TOP_RATED, DemoData.topRated)}),
                            now);
                    composer.updateRememberedValue(homeValue);
                }
                HomeUiState state = (HomeUiState) homeValue;
                Object onOpen = composer.rememberedValue();
                if (onOpen == empty) {
                    onOpen = new nx(nav, (byte) 12);
                    composer.updateRememberedValue(onOpen);
                }
                HomeSection.homeScreen(state, openItem, (Overlay) onOpen, null, null, null, null, null, null, null, null, null,
                        composer, 0, 4088);
                composer.endReplaceGroup();
            } else if (destination.equals(Dest$LiveTv.INSTANCE)) {
                composer.startReplaceGroup(-475995557);
                Object liveValue = composer.rememberedValue();
                if (liveValue == empty) {
                    // The channel list and the eleven groups are built only on the first
                    // composition. ChannelGroup's first argument is a count, and "all" is passed
                    // as the initially selected group id.
                    ArrayList channels = DemoChannels.channels(now);
                    ChannelGroup[] groups = {
                            new ChannelGroup(24, "fav", "Favourites"),
                            new ChannelGroup(12, "recent", "Recently watched"),
                            new ChannelGroup(1284, "all", "All channels"),
                            new ChannelGroup(86, "news", "News"),
                            new ChannelGroup(142, "sports", "Sports"),
                            new ChannelGroup(210, "movies", "Movies"),
                            new ChannelGroup(318, "ent", "Entertainment"),
                            new ChannelGroup(64, "kids", "Kids"),
                            new ChannelGroup(58, "docs", "Documentaries"),
                            new ChannelGroup(31, "music", "Music"),
                            new ChannelGroup(96, "catchup", "Catch-up")
                    };
                    List groupList = CommonHelpers.listOf(groups);
                    // The initially selected channel is the third one in the list, so this branch
                    // needs DemoChannels.channels(now) to return at least three entries.
                    String selectedId = ((ChannelSummary) channels.get(2)).id;
                    liveValue = new LiveTvState(groupList, "all", channels, selectedId, now, EmptyList.INSTANCE, null);
                    composer.updateRememberedValue(liveValue);
                }
                LiveTvState liveState = (LiveTvState) liveValue;
                Object[] selectionInputs = new Object[0];
                boolean selectionSourceChanged = composer.changedInstance(liveState);
                Object selectionInit = composer.rememberedValue();
                if (selectionSourceChanged || selectionInit == empty) {
                    // Both the selection and the group are saveable and are seeded from liveState
                    // through br5 tags 0 and 1. Because liveState is remembered, the seeds stay
                    // stable across recompositions.
                    selectionInit = new br5(liveState, (byte) 0);
                    composer.updateRememberedValue(selectionInit);
                }
                MutableState selection = (MutableState) RememberSaveableKt.rememberSaveable(selectionInputs, (Function0) selectionInit,
                        composer, 0);
                Object[] groupInputs = new Object[0];
                boolean groupSourceChanged = composer.changedInstance(liveState);
                Object groupInit = composer.rememberedValue();
                if (groupSourceChanged || groupInit == empty) {
                    groupInit = new br5(liveState, (byte) 1);
                    composer.updateRememberedValue(groupInit);
                }
                MutableState group = (MutableState) RememberSaveableKt.rememberSaveable(groupInputs, (Function0) groupInit, composer, 0);
                String selected = (String) selection.getValue();
                // The mask 117 is binary 1110101, with bits 0, 2, 4, 5 and 6 set. Those are
                // exactly the positions passed as null or 0L, while the group and the selected id
                // (positions 1 and 3) carry the new values.
                LiveTvState shown = LiveTvState.copy(liveState, null, (String) group.getValue(), null, selected, 0L, null, 117);
                boolean groupChanged = composer.changed(group);
                Object onGroup = composer.rememberedValue();
                if (groupChanged || onGroup == empty) {
                    // The group and selection handlers each capture their own state and are
                    // rebuilt only when that state object changes.
                    onGroup = new t44(group, (byte) 14);
                    composer.updateRememberedValue(onGroup);
                }
                Overlay groupHandler = (Overlay) onGroup;
                boolean selectionChanged = composer.changed(selection);
                Object onSelect = composer.rememberedValue();
                if (selectionChanged || onSelect == empty) {
                    onSelect = new t44(selection, (byte) 15);
                    composer.updateRememberedValue(onSelect);
                }
                Overlay selectHandler = (Overlay) onSelect;
                Object onOpen = composer.rememberedValue();
                if (onOpen == empty) {
                    onOpen = new nx(nav, (byte) 15);
                    composer.updateRememberedValue(onOpen);
                }
                MainScreens.liveTvScreen(shown, groupHandler, selectHandler, (Overlay) onOpen, null, null, null, null, null, null,
                        null, null, null, null, composer, 0, 0, 16368);
                composer.endReplaceGroup();
            } else if (destination.equals(Dest$Guide.INSTANCE)) {
                composer.startReplaceGroup(-1677905277);
                Object guideValue = composer.rememberedValue();
                if (guideValue == empty) {
                    // The guide state is created once from DemoData.guide with the first now seen
                    // and then reused on every recomposition.
                    guideValue = DemoData.guide(now);
                    composer.updateRememberedValue(guideValue);
                }
                GuideState guide = (GuideState) guideValue;
                Object onOpen = composer.rememberedValue();
                if (onOpen == empty) {
                    onOpen = new xf5(nav, (byte) 3);
                    composer.updateRememberedValue(onOpen);
                }
                GuideScreens.guideScreen(guide, (SuspendFunction2) onOpen, null, null, null, null, null, null, null, composer, 0,
                        508);
                composer.endReplaceGroup();
            } else if (Intrinsics.areEqual(destination, Dest$Movies.INSTANCE)) {
                composer.startReplaceGroup(-1677900804);
                // Unlike the remembered states above, the catalogue is rebuilt from
                // DemoData.movies() on every recomposition of this branch.
                CatalogueState catalogue = DemoData.movies();
                String title = StringResources_androidKt.stringResource(R.string.app_tab_movies, composer, 0);
                Object onFilter = composer.rememberedValue();
                if (onFilter == empty) {
                    onFilter = new zp5((byte) 6);
                    composer.updateRememberedValue(onFilter);
                }
                Overlay filterHandler = (Overlay) onFilter;
                Object onFirst = composer.rememberedValue();
                if (onFirst == empty) {
                    onFirst = new sb5((byte) 13);
                    composer.updateRememberedValue(onFirst);
                }
                Action firstAction = (Action) onFirst;
                Object onSecond = composer.rememberedValue();
                if (onSecond == empty) {
                    onSecond = new sb5((byte) 16);
                    composer.updateRememberedValue(onSecond);
                }
                Action secondAction = (Action) onSecond;
                boolean openChanged = composer.changed(openItem);
                Object onOpen = composer.rememberedValue();
                if (openChanged || onOpen == empty) {
                    onOpen = new vj1(openItem, (byte) 5);
                    composer.updateRememberedValue(onOpen);
                }
                Alignment2.catalogueScreen(catalogue, title, filterHandler, firstAction, secondAction, (Overlay) onOpen, null, null,
                        null, null, null, composer, 28032, 0, 1984);
                composer.endReplaceGroup();
            } else if (Intrinsics.areEqual(destination, Dest$Series.INSTANCE)) {
                composer.startReplaceGroup(-475122783);
                // The series branch reuses DemoData.movies() with the series title and passes
                // CatalogueKind.SERIES. Its open callback goes through nx with nav rather than
                // through openItem.
                CatalogueState catalogue = DemoData.movies();
                String title = StringResources_androidKt.stringResource(R.string.app_tab_series, composer, 0);
                Object onFilter = composer.rememberedValue();
                if (onFilter == empty) {
                    onFilter = new zp5((byte) 7);
                    composer.updateRememberedValue(onFilter);
                }
                Overlay filterHandler = (Overlay) onFilter;
                Object onFirst = composer.rememberedValue();
                if (onFirst == empty) {
                    onFirst = new sb5((byte) 19);
                    composer.updateRememberedValue(onFirst);
                }
                Action firstAction = (Action) onFirst;
                Object onSecond = composer.rememberedValue();
                if (onSecond == empty) {
                    onSecond = new sb5((byte) 20);
                    composer.updateRememberedValue(onSecond);
                }
                Action secondAction = (Action) onSecond;
                Object onOpen = composer.rememberedValue();
                if (onOpen == empty) {
                    onOpen = new nx(nav, (byte) 16);
                    composer.updateRememberedValue(onOpen);
                }
                Alignment2.catalogueScreen(catalogue, title, filterHandler, firstAction, secondAction, (Overlay) onOpen, null, null,
                        null, null, CatalogueKind.SERIES, composer, 28032, 6, 960);
                composer.endReplaceGroup();
            } else if (destination instanceof Dest$ServerTab || destination instanceof Dest$ServerLibrary) {
                composer.startReplaceGroup(-1677883332);
                CatalogueState catalogue = DemoData.movies();
                String title = StringResources_androidKt.stringResource(R.string.app_tab_movies, composer, 0);
                Object onFilter = composer.rememberedValue();
                if (onFilter == empty) {
                    onFilter = new zp5((byte) 8);
                    composer.updateRememberedValue(onFilter);
                }
                Overlay filterHandler = (Overlay) onFilter;
                Object onFirst = composer.rememberedValue();
                if (onFirst == empty) {
                    onFirst = new sb5((byte) 21);
                    composer.updateRememberedValue(onFirst);
                }
                Action firstAction = (Action) onFirst;
                Object onSecond = composer.rememberedValue();
                if (onSecond == empty) {
                    onSecond = new sb5((byte) 12);
                    composer.updateRememberedValue(onSecond);
                }
                Action secondAction = (Action) onSecond;
                boolean openChanged = composer.changed(openItem);
                Object onOpen = composer.rememberedValue();
                if (openChanged || onOpen == empty) {
                    onOpen = new vj1(openItem, (byte) 3);
                    composer.updateRememberedValue(onOpen);
                }
                Alignment2.catalogueScreen(catalogue, title, filterHandler, firstAction, secondAction, (Overlay) onOpen, null, null,
                        null, null, null, composer, 28032, 0, 1984);
                composer.endReplaceGroup();
            } else if (Intrinsics.areEqual(destination, Dest$Search.INSTANCE)) {
                composer.startReplaceGroup(-1677877152);
                // A new SearchState is built on every composition of this branch. Only the
                // handlers are cached.
                SearchState search = new SearchState(null, 255);
                Object onQuery = composer.rememberedValue();
                if (onQuery == empty) {
                    onQuery = new zp5((byte) 1);
                    composer.updateRememberedValue(onQuery);
                }
                Overlay queryHandler = (Overlay) onQuery;
                Object onFilter = composer.rememberedValue();
                if (onFilter == empty) {
                    onFilter = new zp5((byte) 2);
                    composer.updateRememberedValue(onFilter);
                }
                Overlay filterHandler = (Overlay) onFilter;
                boolean openChanged = composer.changed(openItem);
                Object onOpen = composer.rememberedValue();
                if (openChanged || onOpen == empty) {
                    onOpen = new vj1(openItem, (byte) 4);
                    composer.updateRememberedValue(onOpen);
                }
                // dirty1 >> 3 & 0x70 moves now from bits 7–9 to bits 4–6, its second slot in
                // searchScreen. 0xd80 fills the fixed slots of the cached handlers.
                DetailScreens.searchScreen(search, now, queryHandler, filterHandler, (Overlay) onOpen, null, null, null, composer,
                        dirty1 >> 3 & 0x70 | 0xd80, 224);
                composer.endReplaceGroup();
            } else if (Intrinsics.areEqual(destination, Dest$Settings.INSTANCE)) {
                composer.startReplaceGroup(-1677872783);
                // Settings receives now, enabled and onSettingsAction through dirty1 >> 6 (bits
                // 7–15 to 1–9), settings and settingsActions through >> 15 (25–30 to 10–15), and
                // versionName through dirty2 << 15 into bits 16–18.
                int shifted = dirty1 >> 15;
                SettingsScreen.render(now, enabled, onSettingsAction, settings, settingsActions, versionName, composer,
                        dirty1 >> 6 & 0x3fe | shifted & 0x1c00 | shifted & 0xe000 | dirty2 << 15 & 0x70000);
                composer.endReplaceGroup();
            } else if (destination instanceof Dest$MovieDetail) {
                composer.startReplaceGroup(-1677868635);
                MovieDetailState movie = DemoData.movieDetail();
                Object onPlay = composer.rememberedValue();
                if (onPlay == empty) {
                    onPlay = new nx(nav, (byte) 9);
                    composer.updateRememberedValue(onPlay);
                }
                Overlay playHandler = (Overlay) onPlay;
                Object onOpen = composer.rememberedValue();
                if (onOpen == empty) {
                    onOpen = new nx(nav, (byte) 10);
                    composer.updateRememberedValue(onOpen);
                }
                DetailScreens.movieDetailScreen(movie, playHandler, (Overlay) onOpen, null, null, null, composer, 0, 56);
                composer.endReplaceGroup();
            } else if (destination instanceof Dest$SeriesDetail) {
                composer.startReplaceGroup(-1677862771);
                SeriesDetailState series = DemoData.seriesDetail();
                Object onSeason = composer.rememberedValue();
                if (onSeason == empty) {
                    onSeason = new zp5((byte) 3);
                    composer.updateRememberedValue(onSeason);
                }
                Overlay seasonHandler = (Overlay) onSeason;
                Object onPlay = composer.rememberedValue();
                if (onPlay == empty) {
                    onPlay = new nx(nav, (byte) 11);
                    composer.updateRememberedValue(onPlay);
                }
                Overlay playHandler = (Overlay) onPlay;
                // The episode callback captures the current destination, so it is rebuilt whenever
                // the destination slot reads 4, that is whenever a different SeriesDetail arrives.
                boolean destinationChanged = (dirty1 & 0xe) == 4;
                Object onEpisode = composer.rememberedValue();
                if (destinationChanged || onEpisode == empty) {
                    onEpisode = new tf5(nav, destination, (byte) 2);
                    composer.updateRememberedValue(onEpisode);
                }
                SeriesScreens.seriesDetailScreen(series, seasonHandler, playHandler, null, null, null, null, (Overlay) onEpisode,
                        composer, 48, 120);
                composer.endReplaceGroup();
            } else if (destination instanceof Dest$EpisodeDetail) {
                composer.startReplaceGroup(-1677854735);
                EpisodeDetailState episode = DemoData.episodeDetail();
                Object onPlay = composer.rememberedValue();
                if (onPlay == empty) {
                    onPlay = new xf5(nav, (byte) 2);
                    composer.updateRememberedValue(onPlay);
                }
                SuspendFunction2 playHandler = (SuspendFunction2) onPlay;
                Object onOther = composer.rememberedValue();
                if (onOther == empty) {
                    onOther = new zp5((byte) 4);
                    composer.updateRememberedValue(onOther);
                }
                EpisodeScreens.episodeDetailScreen(episode, playHandler, (Overlay) onOther, null, null, null, composer, 384, 56);
                composer.endReplaceGroup();
            } else if (destination instanceof Dest$Player) {
                composer.startReplaceGroup(-1677849849);
                Object playerValue = composer.rememberedValue();
                if (playerValue == empty) {
                    // The player state is created once from the first now and reused.
                    playerValue = DemoData.player(now);
                    composer.updateRememberedValue(playerValue);
                }
                PlayerScreens.playerScreen((PlayerState) playerValue, null, false, composer, 0);
                composer.endReplaceGroup();
            } else if (Intrinsics.areEqual(destination, Dest$Onboarding.INSTANCE)) {
                composer.startReplaceGroup(-1677847179);
                // The onboarding state is rebuilt on every composition with a fixed address
                // string. The two actions are ox instances capturing nav.
                OnboardingState onboarding = new OnboardingState("http://192.168.1.42:8080", null, 6);
                Object onFirst = composer.rememberedValue();
                if (onFirst == empty) {
                    onFirst = new ox(nav, (byte) 8);
                    composer.updateRememberedValue(onFirst);
                }
                Action firstAction = (Action) onFirst;
                Object onSecond = composer.rememberedValue();
                if (onSecond == empty) {
                    onSecond = new ox(nav, (byte) 9);
                    composer.updateRememberedValue(onSecond);
                }
                ChannelLoader.onboardingScreen(onboarding, firstAction, (Action) onSecond, null, null, null, false, composer, 0,
                        120);
                composer.endReplaceGroup();
            } else if (Intrinsics.areEqual(destination, Dest$GuideAdd.INSTANCE)) {
                composer.startReplaceGroup(-1677843107);
                // The single guide source is timestamped now - 7,200,000, which is two hours
                // earlier if now is in milliseconds. The state is rebuilt on every composition, so
                // it follows the current now.
                List sources = CommonHelpers.singletonListOf(new GuideSourceItem(now - 7200000L));
                GuideAddState guideAdd = new GuideAddState(sources);
                Object onFirst = composer.rememberedValue();
                if (onFirst == empty) {
                    onFirst = new sb5((byte) 14);
                    composer.updateRememberedValue(onFirst);
                }
                Action firstAction = (Action) onFirst;
                Object onSecond = composer.rememberedValue();
                if (onSecond == empty) {
                    onSecond = new sb5((byte) 15);
                    composer.updateRememberedValue(onSecond);
                }
                Action secondAction = (Action) onSecond;
                Object onBack = composer.rememberedValue();
                if (onBack == empty) {
                    onBack = new ox(nav, (byte) 10);
                    composer.updateRememberedValue(onBack);
                }
                HomeSection.guideAddScreen(guideAdd, now, firstAction, secondAction, (Action) onBack, null, composer,
                        dirty1 >> 3 & 0x70 | 0xd80);
                composer.endReplaceGroup();
            } else if (Intrinsics.areEqual(destination, Dest$GuideReview.INSTANCE)) {
                composer.startReplaceGroup(-1677837686);
                // Seven fixed candidates are listed in falling confidence from 0.99 to 0.63,
                // followed by one with no name, no country, MatchSource.NONE and a null
                // confidence.
                MatchCandidate[] candidates = {
                        new MatchCandidate("US| PULSE SPORTS 2 FHD", "Pulse Sports 2", "US", "PULSE 2", 4279405138L,
                                MatchSource.SHARED, MatchReason.SHARED_BY_VIEWERS, 0.99F, 0, null, 7424),
                        new MatchCandidate("UK: ATLAS NEWS HD \u25c9", "Atlas News", "UK", "ATLAS", 4292885050L,
                                MatchSource.NAME, MatchReason.NAME_AND_COUNTRY, 0.96F, 0, null, 7936),
                        new MatchCandidate("CA \u2726 NOVA ONE EAST", "Nova One East", "CA", "NOVA 1", 4281297919L,
                                MatchSource.AI, MatchReason.NAME_REGION_SCHEDULE, 0.88F, 0, null, 7936),
                        new MatchCandidate("AU| TERRA +2", "Terra", "AU", "TERRA", 4279470730L, MatchSource.AI,
                                MatchReason.TIMESHIFT, 0.81F, 2, null, 7680),
                        new MatchCandidate("US: CINE+ HITS 4K (backup)", "Cine+ Hits", "US", "CINE+", 4286205439L,
                                MatchSource.AI, MatchReason.QUALITY_TAG, 0.74F, 0, null, 7936),
                        new MatchCandidate("UK| KIDDO JR SD", "Kiddo Junior", "UK", "KIDDO", 4291271188L, MatchSource.AI,
                                MatchReason.PARTIAL_NAME, 0.63F, 0, null, 7936),
                        new MatchCandidate("US| VELO RACING \u26a1 60FPS", null, null, "?", 4282006076L, MatchSource.NONE,
                                MatchReason.NO_CANDIDATE, null, 0, null, 7936)
                };
                // The list is rebuilt on every composition, while the four callbacks are created
                // once, each capturing nav or nothing.
                List candidateList = CommonHelpers.listOf(candidates);
                GuideReviewState review = new GuideReviewState(candidateList);
                Object onFirst = composer.rememberedValue();
                if (onFirst == empty) {
                    onFirst = new ox(nav, (byte) 11);
                    composer.updateRememberedValue(onFirst);
                }
                Action firstAction = (Action) onFirst;
                Object onOpen = composer.rememberedValue();
                if (onOpen == empty) {
                    onOpen = new nx(nav, (byte) 13);
                    composer.updateRememberedValue(onOpen);
                }
                Overlay openHandler = (Overlay) onOpen;
                Object onSecond = composer.rememberedValue();
                if (onSecond == empty) {
                    onSecond = new sb5((byte) 17);
                    composer.updateRememberedValue(onSecond);
                }
                Action secondAction = (Action) onSecond;
                Object onBack = composer.rememberedValue();
                if (onBack == empty) {
                    onBack = new ox(nav, (byte) 12);
                    composer.updateRememberedValue(onBack);
                }
                HomeSection.guideReviewScreen(review, firstAction, openHandler, secondAction, (Action) onBack, null, composer,
                        3072);
                composer.endReplaceGroup();
            } else if (Intrinsics.areEqual(destination, Dest$GuideFix.INSTANCE)) {
                composer.startReplaceGroup(-1677832012);
                Object fixValue = composer.rememberedValue();
                if (fixValue == empty) {
                    // The remembered state pairs the fourth channel of DemoChannels.channels(now)
                    // with four candidates, so this branch needs at least four channels.
                    ChannelSummary summary = (ChannelSummary) DemoChannels.channels(now).get(3);
                    MatchCandidate[] candidates = new MatchCandidate[4];
                    // Each Programmes.programme call gets two integer offsets, now and a title.
                    // The values are computed once, when the state is first remembered.
                    Programme programme = Programmes.programme(-84, 115, now, "The Quiet Hours");
                    candidates[0] = new MatchCandidate("UK| CINE+ PREMIERE FHD \u25c9 (backup)", "Cine+ Premiere", "UK",
                            "CINE+", 4286205439L, MatchSource.AI, MatchReason.NAME_REGION_SCHEDULE, 0.97F, 0, programme, 6912);
                    Programme programme1 = Programmes.programme(-24, 110, now, "Overland");
                    candidates[1] = new MatchCandidate("UK| CINE+ PREMIERE FHD \u25c9 (backup)", "Cine+ Premiere +1", "UK",
                            "CINE+ +1", 4284102601L, MatchSource.SHARED, MatchReason.TIMESHIFT, 0.81F, 1, programme1, 6656);
                    Programme programme2 = Programmes.programme(-34, 100, now, "Glass Harbor");
                    candidates[2] = new MatchCandidate("UK| CINE+ PREMIERE FHD \u25c9 (backup)", "Cine+ Premiere", "IE",
                            "CINE+", 4286205439L, MatchSource.NAME, MatchReason.OTHER_COUNTRY, 0.74F, 0, programme2, 6912);
                    Programme programme3 = Programmes.programme(-64, 105, now, "Paper Moons");
                    candidates[3] = new MatchCandidate("UK| CINE+ PREMIERE FHD \u25c9 (backup)", "Cine+ Hits", "UK",
                            "CINE+ HITS", 4288375807L, MatchSource.AI, MatchReason.PARTIAL_NAME, 0.52F, 0, programme3, 6912);
                    List candidateList = CommonHelpers.listOf(candidates);
                    fixValue = new GuideFixState(summary, candidateList);
                    composer.updateRememberedValue(fixValue);
                }
                GuideFixState fix = (GuideFixState) fixValue;
                Object onOpen = composer.rememberedValue();
                if (onOpen == empty) {
                    onOpen = new nx(nav, (byte) 14);
                    composer.updateRememberedValue(onOpen);
                }
                Overlay openHandler = (Overlay) onOpen;
                Object onBack = composer.rememberedValue();
                if (onBack == empty) {
                    onBack = new sb5((byte) 18);
                    composer.updateRememberedValue(onBack);
                }
                DetailScreens.guideFixScreen(fix, openHandler, (Action) onBack, null, composer, 384);
                composer.endReplaceGroup();
            } else if (Intrinsics.areEqual(destination, Dest$Paywall.INSTANCE)) {
                composer.startReplaceGroup(-1677828083);
                // The paywall state is rebuilt every composition from the constant 30, and the
                // choose handler is created once.
                PaywallState paywall = new PaywallState(30);
                Object onChoose = composer.rememberedValue();
                if (onChoose == empty) {
                    onChoose = new zp5((byte) 5);
                    composer.updateRememberedValue(onChoose);
                }
                PaywallScreens.paywallScreen(paywall, (Overlay) onChoose, null, null, composer, 48);
                composer.endReplaceGroup();
            } else if (Intrinsics.areEqual(destination, Dest$About.INSTANCE)) {
                composer.startReplaceGroup(-1677823063);
                // dirty2 & 0xe passes versionName's slot unchanged, because versionName is also
                // the first argument of aboutScreen.
                MainScreens.aboutScreen(versionName, null, null, composer, dirty2 & 0xe);
                composer.endReplaceGroup();
            } else if (Intrinsics.areEqual(destination, Dest$LiveBrowse.INSTANCE) || destination instanceof Dest$GenreHub
                    || destination instanceof Dest$StationSheet || Intrinsics.areEqual(destination, Dest$Sports.INSTANCE)
                    || destination instanceof Dest$SportsEvent) {
                // Browse, genre, station, sports and sports-event destinations all call
                // CommonHelpers.comingSoon with the browse string resource and the code "M12b".
                composer.startReplaceGroup(-1677818987);
                CommonHelpers.comingSoon(StringResources_androidKt.stringResource(R.string.app_coming_browse, composer, 0), "M12b", null,
                        composer, 48);
                composer.endReplaceGroup();
            } else if (Intrinsics.areEqual(destination, Dest$Diagnostics.INSTANCE)
                    || Intrinsics.areEqual(destination, Dest$TraktSettings.INSTANCE)
                    || Intrinsics.areEqual(destination, Dest$LocalChannels.INSTANCE)
                    || Intrinsics.areEqual(destination, Dest$ProfileEdit.INSTANCE)) {
                // Diagnostics, TraktSettings, LocalChannels and ProfileEdit share the settings
                // string resource and the code "M2".
                composer.startReplaceGroup(-1677814027);
                CommonHelpers.comingSoon(StringResources_androidKt.stringResource(R.string.app_coming_settings, composer, 0), "M2", null,
                        composer, 48);
                composer.endReplaceGroup();
            } else if (Intrinsics.areEqual(destination, Dest$AddProvider.INSTANCE)
                    || Intrinsics.areEqual(destination, Dest$AddMediaServer.INSTANCE)
                    || destination instanceof Dest$MediaServerUser || destination instanceof Dest$ProviderDetail
                    || destination instanceof Dest$EditProvider || destination instanceof Dest$ProviderDiagnostics
                    || destination instanceof Dest$GuideDetail || Intrinsics.areEqual(destination, Dest$AddGuide.INSTANCE)
                    || Intrinsics.areEqual(destination, Dest$AddGuideFromPhone.INSTANCE)
                    || destination instanceof Dest$ChannelGuide || Intrinsics.areEqual(destination, Dest$MatchHome.INSTANCE)
                    || Intrinsics.areEqual(destination, Dest$CheckChannels.INSTANCE) || destination instanceof Dest$CheckChannel
                    || Intrinsics.areEqual(destination, Dest$AllChannels.INSTANCE)
                    || Intrinsics.areEqual(destination, Dest$MovedChannels.INSTANCE) || destination instanceof Dest$AcceptList
                    || destination instanceof Dest$MatchHelp || Intrinsics.areEqual(destination, Dest$MatchOnPhone.INSTANCE)) {
                // All provider, media server, guide and channel-matching destinations listed here
                // share the providers string resource and the code "M2".
                composer.startReplaceGroup(-1677799498);
                CommonHelpers.comingSoon(StringResources_androidKt.stringResource(R.string.app_coming_providers, composer, 0), "M2", null,
                        composer, 48);
                composer.endReplaceGroup();
            } else {
                // The empty replace group is still opened and closed before Unreachable.fail, so
                // every branch of the chain runs a group call.
                composer.startReplaceGroup(-1677924887);
                composer.endReplaceGroup();
                Unreachable.fail();
                return;
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // This path installs the restart through updateScope with tag 1, whereas the shell's
            // early return assigns block with tag 0. Both blocks capture the same arguments and
            // the caller's changed bits.
            scopeUpdate.updateScope(new ar5(destination, nav, now, enabled, onSettingsAction, scope, session, playback, settings,
                    settingsActions, versionName, config, callbacks, extras, showExtras, changed, (byte) 1));
        }
    }

    /**
     * Builds a FileSource whose text is "file:" followed by path. A null path leaves the text as
     * "file:" and also leaves the path field null. The scheme is always "file" and the authority
     * is null.
     */
    public static FileSource fileSource(String path) {
        String pathSeparator = ToUri.separator;

        StringBuilder sb = Formatter.builderOf("file:");
        if (path != null) {
            sb.append(path);
        }

        String text = sb.toString();
        return new FileSource(text, pathSeparator, "file", null, path);
    }

    /**
     * Reads the application context from the composition-local context and casts it to the
     * application class. Any other Application type makes this cast fail.
     */
    public static final AppComponent appComponent(Composer composer) {
        Context applicationContext = ((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())).getApplicationContext();

        return ((VersoApp) applicationContext).graph().components;
    }

    // Writes the trie node for byteStrings[fromIndex, toIndex) at byteIndex, appending child nodes after it
    public static void buildTrie(long nodeOffset, Buffer2 node, int byteIndex, ArrayList byteStrings, int fromIndex, int toIndex,
            ArrayList indexes)
    {
        // Input must be sorted and non-empty. A select node is written as count, prefixIndex, the
        // distinct bytes, then one result per byte. A scan node is written as -length,
        // prefixIndex, the bytes, then one result. A result of zero or more is a string's index; a
        // negative result is minus a child's offset in ints. Example: "ab","ac" from an empty
        // buffer at offset 0 gives [-1,-1,97,-4, 2,-1,98,99, i0, i1].
        if (fromIndex < toIndex) {
            for (int i = fromIndex; i < toIndex; i++) {
                // Every string in the range must be at least byteIndex long. A shorter one means
                // the input was not sorted or not deduplicated, and the method stops on the
                // failure path.
                if (((ByteString) byteStrings.get(i)).size() < byteIndex) {
                    b30.m("Failed requirement.");
                    return;
                }
            }
            ByteString from = (ByteString) byteStrings.get(fromIndex);
            ByteString to = (ByteString) byteStrings.get(toIndex - 1);
            int prefixIndex;
            // A string that ends exactly at byteIndex is a prefix of the others. It sorts first,
            // its index becomes this node's prefixIndex and it is dropped from the range.
            // Otherwise prefixIndex is -1.
            if (byteIndex == from.size()) {
                prefixIndex = ((Number) indexes.get(fromIndex)).intValue();
                fromIndex++;
                from = (ByteString) byteStrings.get(fromIndex);
            } else {
                prefixIndex = -1;
            }
            // Sorting groups equal bytes together, so comparing only the first and last string
            // tells whether this position branches (select node) or is shared by all (scan node).
            if (from.getByte(byteIndex) != to.getByte(byteIndex)) {
                int selectChoiceCount = 1;
                // Counts the runs of equal bytes at byteIndex. Example: bytes b, b, c, d in order
                // give 3 choices.
                for (int i = fromIndex + 1; i < toIndex; i++) {
                    if (((ByteString) byteStrings.get(i - 1)).getByte(byteIndex) != ((ByteString) byteStrings.get(i)).getByte(byteIndex)) {
                        selectChoiceCount++;
                    }
                }
                // Positions are in 4-byte ints: node.size/4 ints are already written, nodeOffset
                // is where this buffer starts, and the children begin after 2 header ints plus one
                // byte and one result per choice.
                long childNodesOffset = node.size / 4L + nodeOffset + 2L + selectChoiceCount * 2;
                node.writeInt(selectChoiceCount);
                node.writeInt(prefixIndex);
                for (int i = fromIndex; i < toIndex; i++) {
                    byte rangeByte = ((ByteString) byteStrings.get(i)).getByte(byteIndex);
                    if (i == fromIndex || rangeByte != ((ByteString) byteStrings.get(i - 1)).getByte(byteIndex)) {
                        node.writeInt(rangeByte & 0xff);
                    }
                }
                Buffer2 childNodes = new Buffer2();
                int rangeEnd;
                // Walks each run of equal bytes. rangeEnd ends at the first string whose byte
                // differs, or at toIndex.
                for (; fromIndex < toIndex; fromIndex = rangeEnd) {
                    byte rangeByte = ((ByteString) byteStrings.get(fromIndex)).getByte(byteIndex);
                    int rangeStart = rangeEnd = fromIndex + 1;
                    while (true) {
                        if (rangeEnd >= toIndex) {
                            rangeEnd = toIndex;
                            break;
                        }
                        if (rangeByte != ((ByteString) byteStrings.get(rangeEnd)).getByte(byteIndex)) {
                            break;
                        }
                        rangeEnd++;
                    }
                    // A run of one string that ends right after this byte is a leaf, so its index
                    // is written directly. Every other run gets a negative pointer and is encoded
                    // recursively one byte deeper.
                    if (rangeStart == rangeEnd && byteIndex + 1 == ((ByteString) byteStrings.get(fromIndex)).size()) {
                        node.writeInt(((Number) indexes.get(fromIndex)).intValue());
                    } else {
                        // The child's position is the children area's start plus what has already
                        // been written to childNodes, negated. Writing the pointer before
                        // recursing is what makes childNodes.size the correct offset.
                        node.writeInt((int) (childNodes.size / 4L + childNodesOffset) * -1);
                        buildTrie(childNodesOffset, childNodes, byteIndex + 1, byteStrings, fromIndex, rangeEnd, indexes);
                    }
                }
                // Children are appended only after all of this node's results, so the offsets
                // computed from childNodesOffset line up.
                node.writeAll(childNodes);
                return;
            }
            int limit = Math.min(from.size(), to.size());
            int scanByteCount = 0;
            // The scan runs while the first and last strings agree, bounded by the shorter one.
            // Because the range is sorted, every string between them shares those bytes.
            for (int i = byteIndex; i < limit && from.getByte(i) == to.getByte(i); i++) {
                scanByteCount++;
            }
            // A scan node has 2 header ints, scanByteCount byte ints and 1 result, so its child
            // starts that many ints after its own start.
            long childNodesOffset = node.size / 4L + nodeOffset + 2L + scanByteCount + 1L;
            node.writeInt(-scanByteCount);
            node.writeInt(prefixIndex);
            int scanEnd = byteIndex + scanByteCount;
            for (; byteIndex < scanEnd; byteIndex++) {
                node.writeInt(from.getByte(byteIndex) & 0xff);
            }
            // With one string left, the scan must have reached its end, and its index is the
            // result. Reaching this point before the string's end lands on the failed check.
            if (fromIndex + 1 == toIndex) {
                if (scanEnd == ((ByteString) byteStrings.get(fromIndex)).size()) {
                    node.writeInt(((Number) indexes.get(fromIndex)).intValue());
                    return;
                }
                b30.n("Check failed.");
                return;
            }
            Buffer2 childNodes = new Buffer2();
            // A range of several strings continues in a single child node starting at scanEnd,
            // which is written right after this node.
            node.writeInt((int) (childNodes.size / 4L + childNodesOffset) * -1);
            buildTrie(childNodesOffset, childNodes, scanEnd, byteStrings, fromIndex, toIndex, indexes);
            node.writeAll(childNodes);
            return;
        }
        b30.m("Failed requirement.");
    }

    /**
     * Keeps one SearchWorkerState per search value; activePlayback and route are read only when
     * that state is created. Each composition of an active search also pushes the current
     * selection into the worker.
     */
    public static final SearchWorkerState rememberSearchWorker(SearchSource search, PlaybackPosition activePlayback, String route,
            Composer composer) {
        boolean searchChanged = composer.changed(search);
        Object value$iv$iv = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // The state is rebuilt only when search compares changed. A new activePlayback or route on
        // its own does not replace it.
        if (searchChanged || value$iv$iv == empty) {
            value$iv$iv = new SearchWorkerState(search, activePlayback, route);
            composer.updateRememberedValue(value$iv$iv);
        }
        SearchWorkerState pin = (SearchWorkerState) value$iv$iv;
        boolean effectChanged = composer.changed(search) | composer.changedInstance(pin);
        Object value$iv$iv2 = composer.rememberedValue();
        if (effectChanged || value$iv$iv2 == empty) {
            value$iv$iv2 = new ck6(search, pin, (byte) 9);
            composer.updateRememberedValue(value$iv$iv2);
        }
        // The disposable effect is keyed on the state object, so a new search disposes the old
        // effect and registers a ck6 holding the new pair.
        EffectsKt.DisposableEffect(pin, (Function1) value$iv$iv2, composer, 0);
        // When the search is active and a worker exists, the selection start and end and the whole
        // range are mapped and sent to worker.target during every composition. With no worker,
        // nothing is sent.
        if (search.isActive()) {
            SearchWorker worker = (SearchWorker) pin.worker.getValue();
            if (worker != null) {
                SearchSource it2 = pin.source;
                worker.target.update(worker.mapper.map(it2.selection().start), worker.mapper.map(it2.selection().end),
                        (SelectionRange) worker.rangeMapper.map(it2.selection()));
            }
        }

        return pin;
    }

    /**
     * Joins the non-empty '/'-separated segments of the path with the source's separator, keeping
     * a leading separator when the path starts with one. Example with separator "/": "/a//b/"
     * gives "/a/b". A path with no segments gives null.
     */
    public static final String joinedPath(FileSource segmentList2)
    {
        List segList2 = pathSegments(segmentList2);
        String separator = segmentList2.separator;
        if (segList2.isEmpty()) {
            return null;
        }
        String path = segmentList2.path;
        String prefix = !StringHelpers.startsWith(path, separator, false) ? "" : separator;

        return ListUtils.joinToString(segList2, segmentList2.separator, prefix, null, null, 60);
    }

    /**
     * Splits path on '/' and drops empty pieces, so repeated, leading and trailing slashes add
     * nothing. A null path gives the shared EmptyList.
     */
    public static final List pathSegments(FileSource segmentList)
    {
        String str = segmentList.path;
        if (str == null) {
            return EmptyList.INSTANCE;
        }
        ArrayList segments = new ArrayList<>();
        int end;
        // start begins at -1 so that the increment at the top of each pass skips the slash just
        // found. Example: "a/b" yields "a" from 0 to 1, then "b" from 2 to 3, after which start
        // equals the length and the loop stops.
        for (int start = -1; start < str.length(); start = end) {
            start++;
            end = StringUtils.indexOf(str, '/', start, 4);
            if (end == -1) {
                end = str.length();
            }
            String segment = str.substring(start, end);
            if (segment.length() > 0) {
                segments.add(segment);
            }
        }

        return segments;
    }

    /**
     * A SortedSet with a null comparator is treated as natural order, and an OrderedCollection
     * contributes its comparator field. Any other collection returns false. comparator itself must
     * not be null, since equals is called on it.
     */
    public static boolean hasSameComparator(Comparator comparator, Collection collection) {
        Comparator comparator2;

        if (collection instanceof SortedSet) {
            comparator2 = ((SortedSet) collection).comparator();

            if (comparator2 == null) {
                comparator2 = NaturalOrder.INSTANCE;
            }
        } else {
            if (!(collection instanceof OrderedCollection)) {
                return false;
            }

            comparator2 = ((OrderedCollection) collection).comparator;
        }

        return comparator.equals(comparator2);
    }

    public static final boolean isKey(KeyEvent keyEvent, int keyPressed) {
        // Only the high 32 bits of the value from ColorLongs.keyOf are compared with keyPressed.
        // The low half is ignored.
        int nativeKeyCode = (int) (ColorLongs.keyOf(keyEvent) >> 32);

        return nativeKeyCode == keyPressed;
    }

    public static final boolean hasUniformRadius(Rectangle rectangle) {
        // Each corner packs x in the high 32 bits and y in the low 32 bits. The radius is uniform
        // only when top-left's halves have identical bits and the other three corners equal
        // top-left bit for bit.
        long topLeft = rectangle.topLeftRadius;
        if ((topLeft >>> 32) == (topLeft & 4294967295L) && topLeft == rectangle.topRightRadius
                && topLeft == rectangle.bottomRightRadius && topLeft == rectangle.bottomLeftRadius) {

            return true;
        }

        return false;
    }

    /**
     * A Success with a non-null value is rewrapped in a new Success. A Success holding null
     * becomes a FailureResult2 carrying StatusError(200). An existing FailureResult2 is returned
     * as is, and any other Result goes to Unreachable.fail and yields null.
     */
    public static final Result normalize(Result result) {
        Result of;

        if (result instanceof Success) {
            Object value = ((Success) result).value;
            if (value != null) {
                of = new Success(value);
                return of;
            }

            of = new FailureResult2(new StatusError(200));
        } else {
            if (!(result instanceof FailureResult2)) {
                Unreachable.fail();
                of = null;
                return of;
            }

            of = result;
        }

        return of;
    }

    // Decodes %XX escapes into utf8Bytes; returns the input itself when nothing was decoded
    public static final String percentDecode(String str, byte[] utf8Bytes) {
        // utf8Bytes needs room for length - 2 bytes. The first escape shrinks the output by 2, and
        // a string with no escapes returns as soon as the cursor reaches limit, before its last
        // two characters are copied. Example: "a%20b" writes 97, 32, 98 and decodes those 3 bytes.
        int length = str.length();
        int outByteIndex = 0;
        int limit = Math.max(0, length - 2);
        int bufIndex = 0;
        while (true) {
            // A '%' in the last two positions cannot be followed by two hex digits, so from limit
            // on characters are only copied. Equal cursors mean no escape shortened the output,
            // and the input string is returned itself.
            if (outByteIndex >= limit) {
                if (outByteIndex == bufIndex) {
                    return str;
                }
                if (outByteIndex >= length) {
                    return StringHelpers.decodeToString(utf8Bytes, bufIndex, 5);
                }
            } else if (str.charAt(outByteIndex) == '%') {
                int del = outByteIndex + 3;
                try {
                    String substring = str.substring(outByteIndex + 1, del);
                    FxUtils.checkRadix(16);
                    // Exactly two characters after the '%' are parsed as base-16, and the value is
                    // stored as a single byte. The input cursor then jumps past all three
                    // characters.
                    utf8Bytes[bufIndex] = (byte) Integer.parseInt(substring, 16);
                    bufIndex++;
                    outByteIndex = del;
                    continue;
                } catch (NumberFormatException e) {
                    // not a valid escape: the '%' is copied as it is
                }
            }
            utf8Bytes[bufIndex] = (byte) str.charAt(outByteIndex);

            outByteIndex++;
            bufIndex++;
        }
    }

    /**
     * Parameters whose value is null are dropped. The rest are joined with "&" through the ow5
     * transform, in their original order.
     */
    public static final String queryString(QueryParam... params) {
        ArrayList present = new ArrayList<>();
        for (QueryParam param : params) {
            if (param.value != null) {
                present.add(param);
            }
        }
        return ListUtils.joinToString(present, "&", null, null, new ow5((byte) 10), 30);
    }

    // Smallest power of two not below value, but at least 4
    public static int capacityFor(int value) {
        // Subtracting one first keeps exact powers of two unchanged, and the shifts copy the
        // highest set bit into every lower bit. Example: 5 becomes 4 (100), spreads to 7 (111) and
        // returns 8. For 0 or 1 the spread value is -1 or 0, which is below 4, so 4 is returned.
        int hob = value - 1;
        hob |= (hob >>> 1);
        hob |= (hob >>> 2);
        hob |= (hob >>> 4);
        hob |= (hob >>> 8);
        hob |= (hob >>> 16);
        if (hob < 4) {
            return 4;
        }
        int result = hob + 1;
        return result;
    }

    /**
     * Moves the underlying MotionEvent by minus position, hands it to pass, then moves it back and
     * restores its original action. The event therefore leaves unchanged even when cancel
     * temporarily set ACTION_CANCEL (3).
     */
    public static final void dispatchOffset(MotionClassifier motionClassifier, long position, Overlay pass, boolean cancel) {
        MotionEvent composeEvent = motionClassifier.motionEvent();
        if (composeEvent != null) {
            int nativeAction = composeEvent.getAction();

            if (cancel) {
                composeEvent.setAction(3);
            }

            // position packs x in the high 32 bits and y in the low 32 bits as float bits, the
            // same packing that roundedRect reads.
            int i = (int) (position >> 32);
            float intBitsToFloat = -Float.intBitsToFloat(i);
            float f = -Float.intBitsToFloat((int) (position & 4294967295L));
            composeEvent.offsetLocation(intBitsToFloat, f);
            pass.invoke(composeEvent);
            // The restore adds back exactly the offset taken away, and it runs only after pass
            // returns normally.
            composeEvent.offsetLocation(Float.intBitsToFloat(i), Float.intBitsToFloat((int) (position & 4294967295L)));
            composeEvent.setAction(nativeAction);

            return;
        }
        b30.m("The PointerEvent receiver cannot have a null MotionEvent.");
    }

    public static FileSource parse(String str) {
        String pathSeparator = ToUri.separator;
        String normalized;
        // When the platform separator is not "/", every occurrence is turned into "/", so the scan
        // below sees only forward slashes.
        if (!Intrinsics.areEqual(pathSeparator, "/")) {
            normalized = StringHelpers.replace(str, pathSeparator, "/", false);
        } else {
            normalized = str;
        }
        boolean opaque = true;
        int fragmentStart = -1;
        int pathStart = -1;
        int queryStart = -1;
        int authorityStart = -1;
        int schemeEnd = -1;
        for (int i = 0; i < normalized.length(); i++) {
            char charAt = normalized.charAt(i);
            if (charAt != '#') {
                if (charAt != '/') {
                    if (charAt != ':') {
                        // Only the first '?' counts, and only if no '#' came before it. A '?'
                        // inside the fragment is ignored.
                        if (charAt == '?' && queryStart == -1 && fragmentStart == -1) {
                            queryStart = i + 1;
                        }
                    } else if (opaque && queryStart == -1 && fragmentStart == -1) {
                        int second = i + 2;
                        // This test reads the original str, not normalized. When the separator is
                        // not "/", a backslash-based "C:\x" does not match "//" and is then
                        // treated as a plain path.
                        if (second < str.length() && str.charAt(i + 1) == '/' && str.charAt(second) == '/') {
                            authorityStart = i + 3;
                            opaque = false;
                            schemeEnd = i;
                            i = second;
                        } else if (normalized.equals(str)) {
                            pathStart = i + 1;
                            schemeEnd = i;
                            i = pathStart;
                            authorityStart = i;
                        }
                    }
                } else if (pathStart == -1 && queryStart == -1 && fragmentStart == -1) {
                    // A first '/' with no authority means the path starts at 0, which covers
                    // relative paths such as "a/b". After an authority, the path starts at the
                    // slash itself.
                    if (authorityStart == -1) {
                        pathStart = 0;
                    } else {
                        pathStart = i;
                    }
                    opaque = false;
                }
            } else if (fragmentStart == -1) {
                fragmentStart = i + 1;
            }
        }

        // end cuts off the fragment and its '#', and firstEnd also cuts off the query and its '?'.
        // The authority and path never extend past firstEnd.
        int end = Math.min(fragmentStart == -1 ? Integer.MAX_VALUE : fragmentStart - 1, normalized.length());
        int firstEnd = Math.min(queryStart == -1 ? Integer.MAX_VALUE : queryStart - 1, end);

        String scheme;
        String authority;
        if (authorityStart != -1) {
            scheme = normalized.substring(0, schemeEnd);
            authority = normalized.substring(authorityStart, Math.min(pathStart != -1 ? pathStart : Integer.MAX_VALUE, firstEnd));
        } else {
            authority = null;
            scheme = null;
        }

        String path = pathStart != -1 ? normalized.substring(pathStart, firstEnd) : null;
        String query = queryStart != -1 ? normalized.substring(queryStart, end) : null;
        String fragment = fragmentStart != -1 ? normalized.substring(fragmentStart, normalized.length()) : null;

        // One shared scratch buffer serves every decode. Its size is the longest component minus
        // 2, the most percentDecode can write.
        byte[] limitNsiAddressLength = new byte[Math.max(0,
                Math.max(scheme != null ? scheme.length() : 0,
                Math.max(authority != null ? authority.length() : 0,
                Math.max(path != null ? path.length() : 0,
                Math.max(query != null ? query.length() : 0, fragment != null ? fragment.length() : 0)))) - 2)];
        String decodedScheme = scheme != null ? percentDecode(scheme, limitNsiAddressLength) : null;
        String decodedAuthority = authority != null ? percentDecode(authority, limitNsiAddressLength) : null;
        String decodedPath = path != null ? percentDecode(path, limitNsiAddressLength) : null;
        if (query != null) {
            percentDecode(query, limitNsiAddressLength);
        }
        if (fragment != null) {
            percentDecode(fragment, limitNsiAddressLength);
        }
        return new FileSource(normalized, pathSeparator, decodedScheme, decodedAuthority, decodedPath);
    }

    /**
     * The workspace is created from the application component for scope only on the first
     * composition at this slot. Later calls return the remembered instance whatever scope is
     * passed.
     */
    public static final WorkspaceRepository rememberWorkspace(ChannelList scope, Composer afterFactory) {
        AppComponent currentApi$iv$iv$iv = appComponent(afterFactory);
        Object it$iv$iv$iv$iv = afterFactory.rememberedValue();
        if (it$iv$iv$iv$iv == Composer.Companion.getEmpty()) {
            it$iv$iv$iv$iv = currentApi$iv$iv$iv.workspace(scope);

            afterFactory.updateRememberedValue(it$iv$iv$iv$iv);
        }

        return (WorkspaceRepository) it$iv$iv$iv$iv;
    }

}
