/*
 * Routes a four-argument call to one of twelve behaviours chosen by a byte: serving one HTTP
 * request from a local server, building an SQLite cursor after binding query arguments, resolving
 * a typeface, and emitting several focusable UI rows through a composer. Each instance pairs the
 * byte with one captured object, and the chosen branch casts that object and the four arguments to
 * the types it expects. A mismatched pairing fails with a ClassCastException on first use. For the
 * HTTP kind, request routing, per-client bookkeeping and the count listener all run on the calling
 * thread before the single response write.
 */
package unnamed;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.graphics.Typeface;

import com.tordavex.core.presentation.model.Programme;
import com.tordavex.direct.R;

import java.io.OutputStream;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import kotlin.jvm.functions.Function4;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.text.font.FontWeight;

/**
 * Both fields are final, so one instance always runs the same branch against the same captured
 * object. Different behaviours need separate instances.
 */
public final class LambdaDispatcher implements Function4 {
    /**
     * Selects the branch in invoke. Values 0 to 10 each have their own case. Any other value falls
     * to the default branch, which draws the provider phone row.
     */
    public final byte kind;
    /**
     * The object the selected branch casts and reads. Examples: HttpCall for kind 10, FlowSource
     * for kind 8, FontHost for kind 6, and a per-row model for the UI kinds.
     */
    public final Object capture;

    /**
     * The argument order is capture first, then kind. Both are stored as given, with no check that
     * they agree.
     */
    public LambdaDispatcher(Object capture, byte kind) {
        this.kind = kind;
        this.capture = capture;
    }

    /**
     * Serves one request and returns UnitValue after writing exactly one HttpResponse to the
     * stream. The arguments are the parsed request, the body text (possibly null), the client
     * address and the output stream. Routing: "GET /" gives the index page. "/match..." paths give
     * the match page, a 404, or the lazily created ApiController. Other "/api/..." paths go to the
     * provider after per-client bookkeeping. Everything else is a plain-text 404.
     */
    private final Object handleRequest(Object request, Object body, Object address, Object output) {
        EmptyContext context = EmptyContext.INSTANCE;
        HttpCall call = (HttpCall) this.capture;
        FetchFlow fetchFlow = (FetchFlow) request;
        String bodyText = (String) body;
        InetAddress inetAddress = (InetAddress) address;
        OutputStream stream = (OutputStream) output;
        // These getClass calls act as null checks. A null request, address or stream throws
        // NullPointerException before anything is written. The body is not checked and may be
        // null.
        fetchFlow.getClass();
        inetAddress.getClass();
        stream.getClass();
        Owner owner = (Owner) call.server;
        // The host address keys the per-client cache and is handed to the controller. A null
        // address becomes the empty string, so every such client shares the single key "".
        String hostAddress = inetAddress.getHostAddress();
        if (hostAddress == null) {
            hostAddress = "";
        }
        owner.getClass();
        String path = fetchFlow.path;
        String matchPath;
        // Only "/match" exactly or paths starting with "/match/" count as match routes, so
        // "/matches" does not. A null matchPath marks a request that is not a match route for the
        // branches below.
        if (!path.equals("/match") && !StringMatcher.startsWith(path, "/match/", false)) {
            matchPath = null;
        } else {
            // Strips the "/match" prefix once. For example, "/match/AB12/api/x" becomes
            // "/AB12/api/x", and "/match" alone becomes "".
            matchPath = StringUtils.removePrefix(path, "/match");
            // Takes the text before the next slash after dropping one leading slash. For
            // "/AB12/api/x" this yields "AB12"; for "" or "/" it yields an empty segment.
            String segment = StringUtils.substringBefore('/', StringUtils.removePrefix(matchPath, "/"));
            // A leading code segment is removed only if it is non-empty, is not "api", and matches
            // Owner.codeMatcher. So "/AB12/api/x" becomes "/api/x" when AB12 matches. "/api/x" is
            // left alone, so "/match/api/x" also reaches the API.
            if (segment.length() > 0 && !segment.equals("api") && Owner.codeMatcher.matches(segment)) {
                matchPath = StringUtils.removePrefix(matchPath, "/".concat(segment));
            }
        }
        HttpResponse response;
        // Only GET on the exact root serves the index page. A POST to "/" has a null matchPath and
        // no "/api/" prefix, so it ends in the final 404.
        if (fetchFlow.method.equals("GET") && fetchFlow.path.equals("/")) {
            response = Owner.htmlResponse(owner.indexPage);
        } else if (matchPath != null) {
            // After stripping, "" or "/" covers "/match", "/match/" and "/match/<code>" with a
            // matching code. GET on any of these serves the match page; other methods fall to the
            // checks below.
            if (fetchFlow.method.equals("GET") && (matchPath.equals("") || matchPath.equals("/"))) {
                response = Owner.htmlResponse(owner.matchPage);
            } else if (!StringMatcher.startsWith(matchPath, "/api/", false)) {
                Owner.Companion.getClass();
                HttpResponse.Companion.getClass();
                response = new HttpResponse(404, "text/plain",
                        "default-src 'none'; style-src 'unsafe-inline'; form-action 'self'; base-uri 'none'",
                        StringMatcher.toBytes("Not found"));
            } else {
                // The controller is created lazily. The first read is unlocked. The repository is
                // then fetched outside the lock, and the field is read again under owner.lock. Two
                // racing requests may both fetch a repository, but only the first to take the lock
                // stores a controller; the other reuses it.
                ApiController controller = owner.controller;
                if (controller == null) {
                    controller = null;
                    // Runs a DelayedAction tied to the owner through runSuspend with the empty
                    // context and casts the result. A null repository leaves the controller null,
                    // which leads to the UNKNOWN error below, and a later request will try again.
                    StatusRepository repository = (StatusRepository) ComposeUtils.runSuspend(context,
                            new DelayedAction(owner, null, (byte) 1));
                    if (repository != null) {
                        // owner.lock guards owner.controller. The unlock sits in finally so the
                        // lock is released even if the ApiController constructor throws.
                        ReentrantLock reentrantLock = (ReentrantLock) owner.lock.reentrantLock;
                        reentrantLock.lock();
                        try {
                            controller = owner.controller;
                            if (controller == null) {
                                controller = new ApiController(repository, owner.cache, new RemovalEvent((byte) 1));
                                owner.controller = controller;
                            }
                        } finally {
                            reentrantLock.unlock();
                        }
                    }
                }
                // With no controller, the reply is a 404 whose JSON body is {"error":"UNKNOWN"}.
                // It is built by opening an object, writing one name/value pair and closing it.
                if (controller == null) {
                    JsonWriter jsonWriter = new JsonWriter();
                    jsonWriter.open('{');
                    jsonWriter.name("error");
                    jsonWriter.value("UNKNOWN");
                    jsonWriter.close('}');
                    String json = jsonWriter.buffer.toString();
                    HttpResponse.Companion.getClass();
                    response = new HttpResponse(404, "application/json; charset=utf-8",
                            "default-src 'none'; frame-ancestors 'none'", StringMatcher.toBytes(json));
                } else {
                    // The controller gets a new FetchFlow whose path is the stripped matchPath,
                    // for example "/api/x" rather than "/match/AB12/api/x". Method, query and
                    // headers are copied, and the client host address is passed along.
                    ApiResponse apiResponse = controller.handle(
                            new FetchFlow(fetchFlow.method, matchPath, fetchFlow.query, fetchFlow.headers), bodyText,
                            hostAddress);
                    HttpResponse.Companion companion = HttpResponse.Companion;
                    int status = apiResponse.status;
                    String responseBody = apiResponse.body;
                    companion.getClass();
                    // The controller's status and body pass through unchanged. They are wrapped
                    // with a UTF-8 JSON content type and a policy that forbids framing and other
                    // resources.
                    response = new HttpResponse(status, "application/json; charset=utf-8",
                            "default-src 'none'; frame-ancestors 'none'", StringMatcher.toBytes(responseBody));
                }
            }
        } else if (StringMatcher.startsWith(fetchFlow.path, "/api/", false)) {
            // Every "/api/" request records its client before any validation. Rejected requests
            // such as 415 or 400 therefore still refresh the client's entry and can change the
            // count reported below.
            StateCache cache = owner.cache;
            LinkedHashMap entries = cache.entries;
            ReentrantLock reentrantLock = (ReentrantLock) cache.lock.reentrantLock;
            reentrantLock.lock();
            try {
                // Removing the key before putting it again moves an existing client to the end of
                // the LinkedHashMap's iteration order. The first key is therefore always the
                // client seen longest ago.
                entries.remove(hostAddress);
                // Stores the repository's current value at the moment of the request as this
                // client's entry.
                entries.put(hostAddress, cache.repository.current());
                // Keep only the 16 most recently seen clients.
                while (entries.size() > 16) {
                    // Evicts from the front of iteration order, meaning the least recently seen
                    // client. With 17 entries after an insert, exactly one is removed.
                    Set keys = entries.keySet();
                    keys.getClass();
                    entries.remove(CollectionUtils.first((Iterable) keys));
                }
            } finally {
                reentrantLock.unlock();
            }
            // The provider answers the general API. It is also used to build every error response
            // on this path, so all replies share its JSON error shape.
            ProviderApi provider = owner.provider;
            String method = fetchFlow.method;
            ApiResponse apiResponse;
            // Each rejection assigns apiResponse and breaks out of this labelled block. Every
            // outcome then reaches the same response-building and count-update code.
            handled: {
                // A POST must declare JSON. Parameters after ';' are dropped and whitespace
                // trimmed, so "application/json ; charset=utf-8" passes. A missing header compares
                // as null and gets 415 JSON_ONLY. The lookup only finds a header stored under the
                // lowercase name "content-type".
                if (method.equals("POST")) {
                    String contentType = (String) fetchFlow.headers.get("content-type");
                    if (!Intrinsics.areEqual(
                            contentType != null
                                    ? StringUtils.trim(StringUtils.substringBefore(';', contentType)).toString()
                                    : null,
                            "application/json")) {
                        apiResponse = provider.error("JSON_ONLY", 415);
                        break handled;
                    }
                }
                Map params;
                if (method.equals("POST")) {
                    // A null body is parsed as the empty string. A null parse result gives 400
                    // BAD_REQUEST. Non-POST methods ignore the body and use the query parameters
                    // instead.
                    params = MediaUtils.parseJson(bodyText == null ? "" : bodyText);
                    if (params == null) {
                        apiResponse = provider.error("BAD_REQUEST", 400);
                        break handled;
                    }
                } else {
                    params = fetchFlow.query;
                }
                try {
                    // The Overlay job (variant byte 23) does the request's real work with the
                    // request, provider and parameters. Any Exception it throws becomes 503
                    // UNAVAILABLE; Errors are not caught and propagate to the caller.
                    apiResponse = (ApiResponse) ComposeUtils.runSuspend(context,
                            new Overlay(fetchFlow, provider, params, null, (byte) 23));
                } catch (Exception e) {
                    apiResponse = provider.error("UNAVAILABLE", 503);
                }
            }
            HttpResponse.Companion companion = HttpResponse.Companion;
            int status = apiResponse.status;
            String responseBody = apiResponse.body;
            companion.getClass();
            // Provider replies, including errors, keep their own status and body and get the same
            // JSON headers as the controller path.
            response = new HttpResponse(status, "application/json; charset=utf-8",
                    "default-src 'none'; frame-ancestors 'none'", StringMatcher.toBytes(responseBody));
            // After the response is built, the count is recomputed under the cache lock through
            // TaskDispatcher4. The listener fires only when the count differs from
            // owner.openCount, so repeated requests with an unchanged count stay silent. It runs
            // before the response is written.
            StateCache counterCache = owner.cache;
            ReentrantLock countLock = (ReentrantLock) counterCache.lock.reentrantLock;
            countLock.lock();
            try {
                int count = ((Number) counterCache.lock.withLock(new TaskDispatcher4(counterCache, (byte) 23))).intValue();
                if (count != owner.openCount) {
                    owner.openCount = count;
                    owner.listener.countChanged(count);
                }
            } finally {
                countLock.unlock();
            }
        } else {
            // Paths outside "/", "/match..." and "/api/..." end here with the plain-text 404.
            Owner.Companion.getClass();
            HttpResponse.Companion.getClass();
            response = new HttpResponse(404, "text/plain",
                    "default-src 'none'; style-src 'unsafe-inline'; form-action 'self'; base-uri 'none'",
                    StringMatcher.toBytes("Not found"));
        }
        // This is the only write for every branch, so exactly one response reaches the stream per
        // call. A failing write propagates to the caller.
        Alignments.writeResponse(stream, response);
        return Unit.INSTANCE;
    }

    /**
     * Casts the capture and arguments according to kind. Most UI kinds take a row scope, a focused
     * Boolean, the composer and an int of change flags. Kind 6 returns a Typeface, kind 8 returns
     * an SQLiteCursor, and the rest return UnitValue.
     */
    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        byte kind = this.kind;
        Arrangement.Vertical top = Arrangements.top;
        Modifier.Companion emptyModifier = Modifier.Companion;
        Function0 factory = ComposeUiNode.Companion.getConstructor();
        // Change bit meaning "not changed" for the item argument. Only kind 9 uses it.
        int unchangedBit = 2;
        Unit unit = Unit.INSTANCE;
        Object capture = this.capture;
        switch (kind) {
            // Draws a padded row with a title that takes the remaining width and a subtitle whose
            // colour follows focus.
            case 0:
                {
                    TitlePair pair = (TitlePair) capture;
                    RowScope scope = (RowScope) first;
                    boolean focused = (Boolean) second;
                    Composer composer = (Composer) third;
                    int flags = (Integer) fourth;
                    scope.getClass();
                    // Bits 0x30 record whether focused changed. If neither bit is set, the
                    // composer is asked: 32 means changed, 16 means the same. The second
                    // shouldRender argument is false only when flags & 0x91 equals 144. For
                    // example, flags 0x80 with focused unchanged gives 0x90, which is 144, so the
                    // composer may skip this group.
                    if ((flags & 0x30) == 0) {
                        flags |= composer.changed(focused) ? 32 : 16;
                    }
                    if (composer.shouldExecute((flags & 0x91) != 144, flags & 1)) {
                        // Full width with 14 of horizontal padding. The trailing 2 is a bitmask
                        // telling the helper which padding arguments were supplied.
                        Modifier padded = MediaUtils.padding(ModifierFactory.fullWidth, 14.0F, 0.0F, 2);
                        Alignment.Vertical centerVertically = Alignments.centerVertically;
                        MeasurePolicy rowPolicy = BoxLayout.row(Arrangements.start, centerVertically, composer, 48);
                        // Each layout node follows the same order: read the key hash, locals and
                        // materialized modifier, start the node, then create it when inserting or
                        // reuse it otherwise. Next, set measure policy, locals, key hash and
                        // modifier, emit the children, and close with endGroup(true). Changing
                        // this order desynchronizes the composer's slot table.
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, padded);
                        ComposeUiNode.Companion.getClass();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rowPolicy);
                        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
                        Integer boxedHash = keyHash;
                        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, boxedHash);
                        ComposeBridges.updaterReconcile(composer);
                        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composer, rowModifier);
                        // The title gets a weight of 1.0 so the subtitle keeps its natural width
                        // at the end. The subtitle uses a fixed colour when focused and the muted
                        // text colour otherwise.
                        ProgressColors.text(pair.title, TextStyles.body, new LayoutWeightElement(1.0F, true), 0L, 0, null,
                                composer, 0, 56);
                        ProgressColors.text(pair.subtitle, TextStyles.caption, null,
                                focused ? ColorKt.Color(4282927178L) : ColorTheme.muted, 0, null, composer,
                                0, 52);
                        composer.endNode();
                    } else {
                        // When shouldRender says nothing changed, skipGroup keeps the previous
                        // output and none of the node calls above run.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    // Draws the "none" option row. Its text depends on whether the state has a
                    // choice already made.
                    ChoiceState state = (ChoiceState) capture;
                    RowScope scope = (RowScope) first;
                    boolean focused = (Boolean) second;
                    Composer composer = (Composer) third;
                    int flags = (Integer) fourth;
                    scope.getClass();
                    if ((flags & 0x30) == 0) {
                        flags |= composer.changed(focused) ? 32 : 16;
                    }
                    if (composer.shouldExecute((flags & 0x91) != 144, flags & 1)) {
                        Modifier padded = MediaUtils.padding(ModifierFactory.fullWidth, 14.0F, 0.0F, 2);
                        Alignment.Vertical centerVertically = Alignments.centerVertically;
                        MeasurePolicy rowPolicy = BoxLayout.row(Arrangements.start, centerVertically, composer, 48);
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, padded);
                        ComposeUiNode.Companion.getClass();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rowPolicy);
                        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
                        Integer boxedHash = keyHash;
                        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, boxedHash);
                        ComposeBridges.updaterReconcile(composer);
                        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composer, rowModifier);
                        int groupKey;
                        int textRes;
                        // Each resource gets its own group key. Flipping state.chosen therefore
                        // replaces the string group instead of reusing the other one's slots.
                        if (state.chosen) {
                            groupKey = -1123536242;
                            textRes = R.string.sg_cg_none_chosen;
                        } else {
                            groupKey = -1123534713;
                            textRes = R.string.sg_cg_none;
                        }
                        ProgressColors.text(ComposeOutlines.groupedStringResource(composer, groupKey, textRes, composer, false),
                                TextStyles.body, null, focused ? ColorTheme.focusedText : ColorTheme.subtext, 0, null,
                                composer, 0, 52);
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    // Delegates the whole row to ListUtils.pager with a 12-padded full-width
                    // modifier. Padding is 12 here against 14 in the neighbouring rows.
                    PagerModel page = (PagerModel) capture;
                    RowScope scope = (RowScope) first;
                    boolean focused = (Boolean) second;
                    Composer composer = (Composer) third;
                    int flags = (Integer) fourth;
                    scope.getClass();
                    if ((flags & 0x30) == 0) {
                        flags |= composer.changed(focused) ? 32 : 16;
                    }
                    if (composer.shouldExecute((flags & 0x91) != 144, flags & 1)) {
                        // page.index is zero-based and shown one-based: index 0 of 5 items is
                        // passed as 1 and 5. The last argument shifts flag bits 0x70 (focused)
                        // left by 9 into 0xe000, so 0x20 becomes 0x4000, then ORs in 0x30000.
                        ListUtils.pager(page.title(), page.subtitle(), page.index + 1, page.items.size(), focused,
                                MediaUtils.padding(ModifierFactory.fullWidth, 12.0F, 0.0F, 2), false, composer,
                                flags << 9 & 0xe000 | 0x30000, 64);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    Function2 modifierKey = ComposeUiNode.Companion.getSetModifier();
                    Function2 keyHashKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    Function2 localsKey = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    Function2 policyKey = ComposeUiNode.Companion.getSetMeasurePolicy();
                    // Draws the premium offer row. From left to right: a fixed-width column with a
                    // "PREMIUM" tag and the free-trial length, one column per plan each preceded
                    // by a divider, and a "take a look" button.
                    Channel2 offer = (Channel2) capture;
                    RowScope scope = (RowScope) first;
                    boolean focused = (Boolean) second;
                    Composer composer = (Composer) third;
                    int flags = (Integer) fourth;
                    Alignment.Horizontal start = Alignments.start;
                    scope.getClass();
                    if ((flags & 0x30) == 0) {
                        flags |= composer.changed(focused) ? 32 : 16;
                    }
                    if (composer.shouldExecute((flags & 0x91) != 144, flags & 1)) {
                        // All text, subtext and divider colours switch together on focus. The
                        // divider uses one of two fixed ARGB values.
                        long textColor = focused ? ColorTheme.focusedText : ColorTheme.text;
                        long subtextColor = focused ? ColorTheme.focusedSubtext : ColorTheme.subtext;
                        long dividerColor = focused ? ColorKt.Color(637534208) : ColorKt.Color(654311423);
                        // Padding is given per side as 18 start and 12 end. The mask 10 marks
                        // which side arguments were passed.
                        Modifier padded = MediaUtils.paddingEach(ModifierFactory.fullWidth, 18.0F, 0.0F, 12.0F, 0.0F,
                                10);
                        Alignment.Vertical centerVertically = Alignments.centerVertically;
                        MeasurePolicy rowPolicy = BoxLayout.row(ComposeBridges.spacedBy(12.0F),
                                centerVertically, composer, 54);
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, padded);
                        ComposeUiNode.Companion.getClass();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rowPolicy);
                        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
                        ComposeBridges.updaterSetKeyHash(keyHash, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
                        ComposeBridges.updaterSet(modifierKey, composer, rowModifier);
                        // Fixed width of 118 keeps the plan columns aligned across rows, whatever
                        // the trial text length.
                        Modifier titleWidth = ModifierFactory.width(emptyModifier, 118.0F);
                        MeasurePolicy titlePolicy = ColumnKt.columnMeasurePolicy(
                                ComposeBridges.spacedBy(4.0F), start, composer, 6);
                        int titleKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap titleLocals = composer.getCurrentCompositionLocalMap();
                        Modifier titleModifier = ComposedModifierKt.materializeModifier(composer, titleWidth);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, titlePolicy);
                        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, titleLocals);
                        ComposeBridges.updaterSetKeyHash(titleKeyHash, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
                        ComposeBridges.updaterSet(modifierKey, composer, titleModifier);
                        ProgressColors.text("PREMIUM", TextStyles.tag,
                                MediaUtils.paddingXY(ComposeBridges.border(emptyModifier, 1.0F,
                                        ComposeBridges.colorWithAlpha(textColor, 0.45F), SurfaceColor.pill), 6.0F, 1.0F),
                                textColor, 0, null, composer, 6, 48);
                        // Uses the freeDays plural resource, so the wording follows the count. The
                        // text is drawn in the title style at 15 sp semibold.
                        ProgressColors.text(ResourceFormats.plural(R.plurals.ds_trial_free_for, offer.freeDays),
                                ComposeBridges.withFontSizeAndWeight(TextStyles.title, 15.0F,
                                        FontWeight.Companion.getSemiBold()),
                                null, textColor, 1, null, composer, 24576, 36);
                        // Closes the title column only; the outer row node stays open for the
                        // plans and button.
                        composer.endNode();
                        // Wraps the plan loop in one group, closed by endGroup(false) after it, so
                        // a changing number of plan columns stays contained in a single group.
                        composer.startReplaceGroup(-1456293112);
                        Iterator iterator = ListFactory.plans.iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            int nextIndex = index + 1;
                            // index becomes negative only after int overflow. The helper throws in
                            // that case, and the "throw null" is never reached.
                            if (index < 0) {
                                ListUtils.throwIndexOverflow();
                                throw null;
                            }
                            // Each plan pairs a title string resource with a detail string
                            // resource, both stored as boxed numbers.
                            Pair2 plan = (Pair2) next;
                            int titleRes = ((Number) plan.first).intValue();
                            int detailRes = ((Number) plan.second).intValue();
                            // A 1-wide, 40-high divider comes before every plan, including the
                            // first, so it also separates the title column from the plans.
                            ComposeOutlines.Box(ComposeBridges.background(
                                    ModifierFactory.height(ModifierFactory.width(emptyModifier, 1.0F), 40.0F),
                                    dividerColor, RectangleShapeKt.getRectangleShape()), composer, 0);
                            float weight;
                            // The second plan (index 1) is slightly wider. For three plans, the
                            // widths split 1 : 1.08 : 1 of the space left after the fixed parts.
                            if (index == 1) {
                                weight = 1.08F;
                            } else {
                                weight = 1.0F;
                            }
                            // Weights must be positive and are capped at Float.MAX_VALUE. Both
                            // constants pass unchanged.
                            if (!(weight > 0.0)) {
                                Requirements.fail("invalid weight; must be greater than zero");
                            }
                            LayoutWeightElement weightModifier = new LayoutWeightElement(
                                    weight > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
                            MeasurePolicy planPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
                            int planKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap planLocals = composer.getCurrentCompositionLocalMap();
                            Modifier planModifier = ComposedModifierKt.materializeModifier(composer, weightModifier);
                            ComposeUiNode.Companion.getClass();
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, planPolicy);
                            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, planLocals);
                            ComposeBridges.updaterSetKeyHash(planKeyHash, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
                            ComposeBridges.updaterSet(modifierKey, composer, planModifier);
                            ProgressColors.text(SettingsScreens.string(titleRes, composer),
                                    ComposeBridges.withFontSizeAndWeight(TextStyles.body, 13.0F,
                                            FontWeight.Companion.getSemiBold()),
                                    null, textColor, 1, null, composer, 24576, 36);
                            // The detail text may wrap to two lines; plan titles are limited to
                            // one.
                            ProgressColors.text(SettingsScreens.string(detailRes, composer), TextStyles.caption, null,
                                    subtextColor, 2, null, composer, 24576, 36);
                            composer.endNode();
                            index = nextIndex;
                        }
                        // Closes the loop group opened before the first plan.
                        composer.endReplaceGroup();
                        // The button is 40 high with a pill shape and 18 horizontal padding. Its
                        // fill switches to the focused text colour on focus, while its label keeps
                        // the normal text colour.
                        Modifier buttonBackground = MediaUtils.padding(ComposeBridges.background(
                                ModifierFactory.height(emptyModifier, 40.0F),
                                focused ? ColorTheme.focusedText : ColorKt.Color(654311423),
                                SurfaceColor.pill), 18.0F, 0.0F, 2);
                        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignments.center, false);
                        int buttonKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap buttonLocals = composer.getCurrentCompositionLocalMap();
                        Modifier buttonModifier = ComposedModifierKt.materializeModifier(composer, buttonBackground);
                        ComposeUiNode.Companion.getClass();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, boxPolicy);
                        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, buttonLocals);
                        ComposeBridges.updaterSetKeyHash(buttonKeyHash, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
                        ComposeBridges.updaterSet(modifierKey, composer, buttonModifier);
                        ProgressColors.text(SettingsScreens.string(R.string.home_strip_take_a_look, composer),
                                TextStyles.body, null, ColorTheme.text, 1, null, composer, 24576, 36);
                        composer.endNode();
                        // The first endGroup(true) closes the button box, and the second closes
                        // the outer row.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    // Draws a profile row: a 28-size avatar, then a weighted column with the
                    // profile label and, for kids profiles only, a caption.
                    Profile profile = (Profile) capture;
                    RowScope scope = (RowScope) first;
                    boolean focused = (Boolean) second;
                    Composer composer = (Composer) third;
                    int flags = (Integer) fourth;
                    scope.getClass();
                    if ((flags & 0x30) == 0) {
                        flags |= composer.changed(focused) ? 32 : 16;
                    }
                    if (composer.shouldExecute((flags & 0x91) != 144, flags & 1)) {
                        Modifier padded = MediaUtils.padding(ModifierFactory.fullWidth, 12.0F, 0.0F, 2);
                        Alignment.Vertical centerVertically = Alignments.centerVertically;
                        // Children are spaced 12 apart and centred vertically.
                        MeasurePolicy rowPolicy = BoxLayout.row(ComposeBridges.spacedBy(12.0F),
                                centerVertically, composer, 54);
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, padded);
                        ComposeUiNode.Companion.getClass();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Function2 policyKey = ComposeUiNode.Companion.getSetMeasurePolicy();
                        ComposeBridges.updaterSet(policyKey, composer, rowPolicy);
                        Function2 localsKey = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        ComposeBridges.updaterSet(localsKey, composer, locals);
                        Integer boxedHash = keyHash;
                        Function2 keyHashKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        ComposeBridges.updaterSet(keyHashKey, composer, boxedHash);
                        ComposeBridges.updaterReconcile(composer);
                        Function2 modifierKey = ComposeUiNode.Companion.getSetModifier();
                        ComposeBridges.updaterSet(modifierKey, composer, rowModifier);
                        ChannelLogo.draw(profile.avatar, profile.tint, 28.0F, null, false, composer, 384, 24);
                        LayoutWeightElement weightModifier = new LayoutWeightElement(1.0F, true);
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, Alignments.start, composer, 0);
                        int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                        Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, weightModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, columnPolicy);
                        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, columnLocals);
                        ComposeBridges.updaterSetKeyHash(columnKeyHash, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
                        ComposeBridges.updaterSet(modifierKey, composer, columnModifier);
                        ProgressColors.text(ProfileIcons.label(profile), TextStyles.body, null, 0L, 1, null, composer,
                                24576, 44);
                        // Both branches open a group with its own key and share one
                        // endGroup(false). Switching a profile's type replaces the caption group
                        // instead of reusing its slots.
                        if (profile.type == ProfileType.KIDS) {
                            composer.startReplaceGroup(-1215319028);
                            ProgressColors.text(SettingsScreens.string(R.string.home_kids_profile, composer),
                                    TextStyles.caption, null,
                                    focused ? ColorKt.Color(4282927178L) : ColorTheme.muted, 0, null,
                                    composer, 0, 52);
                        } else {
                            composer.startReplaceGroup(979939767);
                        }
                        // Closes, in order, the conditional group, the label column and the outer
                        // row.
                        composer.endReplaceGroup();
                        composer.endNode();
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    // Draws a channel row: the name, an optional badge chip, a UHD badge when
                    // tagged 4K, then one chip for each displayable quality tag.
                    ChannelRow row = (ChannelRow) capture;
                    RowScope scope = (RowScope) first;
                    boolean focused = (Boolean) second;
                    Composer composer = (Composer) third;
                    int flags = (Integer) fourth;
                    scope.getClass();
                    if ((flags & 0x30) == 0) {
                        flags |= composer.changed(focused) ? 32 : 16;
                    }
                    if (composer.shouldExecute((flags & 0x91) != 144, flags & 1)) {
                        // Tighter than the other rows: 6 padding and 5 spacing, to fit several
                        // chips.
                        Modifier padded = MediaUtils.padding(ModifierFactory.fullWidth, 6.0F, 0.0F, 2);
                        Alignment.Vertical centerVertically = Alignments.centerVertically;
                        MeasurePolicy rowPolicy = BoxLayout.row(ComposeBridges.spacedBy(5.0F),
                                centerVertically, composer, 54);
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, padded);
                        ComposeUiNode.Companion.getClass();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rowPolicy);
                        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
                        Integer boxedHash = keyHash;
                        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, boxedHash);
                        ComposeBridges.updaterReconcile(composer);
                        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composer, rowModifier);
                        String name = row.name;
                        List tags = row.tags;
                        // The name takes weight 1.0 and one line, so chips keep their width and
                        // the name is the part that shrinks.
                        ProgressColors.text(name, TextStyles.label, new LayoutWeightElement(1.0F, false),
                                focused ? ColorTheme.focusedText : ColorTheme.text, 1, null, composer, 24576, 32);
                        // Badges.text may return null, and then no chip is drawn. Distinct group
                        // keys keep the with-badge and without-badge cases apart.
                        String badge = Badges.text(row.badgeKind, row.badgeValue);
                        if (badge == null) {
                            composer.startReplaceGroup(-2125691873);
                        } else {
                            composer.startReplaceGroup(-2125691872);
                            // flags << 6 & 0x1c00 moves the focused bits 0x70 to 0x1c00, so 0x20
                            // becomes 0x800, matching the chip's parameter position.
                            StatusChip.chip(badge, null, false, focused, composer, flags << 6 & 0x1c00, 6);
                        }
                        composer.endReplaceGroup();
                        // The UHD badge depends only on UHD_4K being in row.tags, independent of
                        // the chip filter below.
                        if (tags.contains(QualityTag.UHD_4K)) {
                            composer.startReplaceGroup(-484209738);
                            StatusChip.uhdBadge(flags & 0x70, composer, null, focused);
                        } else {
                            composer.startReplaceGroup(-2125578846);
                        }
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(-484206702);
                        // Keeps only tags listed in ResourceLoader.shownTags, in the order
                        // row.tags holds them; duplicates stay. The filter happens before drawing
                        // so the chip loop can iterate by index.
                        ArrayList shownTags = new ArrayList();
                        Iterator iterator = tags.iterator();
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            QualityTag tag = (QualityTag) next;
                            if (ResourceLoader.shownTags.contains(tag)) {
                                shownTags.add(next);
                            }
                        }
                        int size = shownTags.size();
                        int position = 0;
                        while (position < size) {
                            Object item = shownTags.get(position);
                            position++;
                            QualityTag tag = (QualityTag) item;
                            tag.getClass();
                            String label;
                            // Labels are chosen by ordinal, so they depend on QualityTag's
                            // declaration order. Reordering or inserting constants changes which
                            // label each tag gets. Stereo, catch-up and backup come from string
                            // resources; the rest are literals. Ordinals above 13 reach
                            // Unreachable.fail.
                            switch (tag.ordinal()) {
                                case 0:
                                    label = "SD";
                                    break;
                                case 1:
                                    label = "HD";
                                    break;
                                case 2:
                                    label = "FHD";
                                    break;
                                case 3:
                                    label = "4K";
                                    break;
                                case 4:
                                    label = "HDR";
                                    break;
                                case 5:
                                    label = "DOLBY VISION";
                                    break;
                                case 6:
                                    label = "ATMOS";
                                    break;
                                case 7:
                                    label = "5.1";
                                    break;
                                case 8:
                                    label = "7.1";
                                    break;
                                case 9:
                                    label = ResourceFormats.string(R.string.ds_tag_stereo);
                                    break;
                                case 10:
                                    label = "50 FPS";
                                    break;
                                case 11:
                                    label = ResourceFormats.string(R.string.ds_tag_catch_up);
                                    break;
                                case 12:
                                    label = "HEVC";
                                    break;
                                case 13:
                                    label = ResourceFormats.string(R.string.ds_tag_backup);
                                    break;
                                default:
                                    Unreachable.fail();
                                    return null;
                            }
                            StatusChip.chip(label, null, false, focused, composer, flags << 6 & 0x1c00, 6);
                        }
                        // Closes the chip group, then the outer row node.
                        composer.endReplaceGroup();
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    // Resolves a typeface for a family, weight, style and synthesis through the
                    // host's resolver. A ReadyResult supplies its value directly. Any other result
                    // is wrapped in a new ParseStep linked to the previous host.lastResult and
                    // becomes the new lastResult before its value is used.
                    FontHost host = (FontHost) capture;
                    ResolvableFont family = (ResolvableFont) first;
                    FontWeights weight = (FontWeights) second;
                    FontStyleValue style = (FontStyleValue) third;
                    FontSynthValue synthesis = (FontSynthValue) fourth;
                    FontResolver resolver = host.resolver;
                    int styleValue = style.value;
                    int synthesisValue = synthesis.value;
                    ResolveResult result = ((ShadowLayoutKt) resolver).resolve(family, weight, styleValue,
                            synthesisValue);
                    Typeface typeface;
                    // Each non-ready resolution prepends one more ParseStep to the host's chain.
                    // The chain grows by one link per such call.
                    if (!(result instanceof ReadyResult)) {
                        Object value = (host.lastResult = new ParseStep(result, host.lastResult)).value;
                        // The resolved value must be non-null; a null throws NullPointerException
                        // here rather than returning a null Typeface.
                        value.getClass();
                        typeface = (Typeface) value;
                    } else {
                        Object value = ((ReadyResult) result).value;
                        value.getClass();
                        typeface = (Typeface) value;
                    }
                    return typeface;
                }
            case 7:
                {
                    // Draws a guide listing row. A weighted column holds a title row (name plus
                    // optional shift badge), an optional provider line and an optional detail
                    // line.
                    Listing listing = (Listing) capture;
                    RowScope scope = (RowScope) first;
                    boolean focused = (Boolean) second;
                    Composer composer = (Composer) third;
                    int flags = (Integer) fourth;
                    scope.getClass();
                    // Same change-flag logic as the other rows, kept in a new variable. The shift
                    // badge below reads bits 0x70 from it.
                    int resolvedFlags = (flags & 0x30) == 0 ? flags | (composer.changed(focused) ? 32 : 16) : flags;
                    if (composer.shouldExecute((resolvedFlags & 0x91) != 144, resolvedFlags & 1)) {
                        // Fills the width with 16 horizontal and 10 vertical padding; children are
                        // spaced 14 apart.
                        Modifier padded = MediaUtils.paddingXY(ModifierFactory.fillWidth(emptyModifier, 1.0F), 16.0F,
                                10.0F);
                        Alignment.Vertical centerVertically = Alignments.centerVertically;
                        MeasurePolicy rowPolicy = BoxLayout.row(ComposeBridges.spacedBy(14.0F),
                                centerVertically, composer, 54);
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, padded);
                        ComposeUiNode.Companion.getClass();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Function2 policyKey = ComposeUiNode.Companion.getSetMeasurePolicy();
                        ComposeBridges.updaterSet(policyKey, composer, rowPolicy);
                        Function2 localsKey = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        ComposeBridges.updaterSet(localsKey, composer, locals);
                        Integer boxedHash = keyHash;
                        Function2 keyHashKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        ComposeBridges.updaterSet(keyHashKey, composer, boxedHash);
                        ComposeBridges.updaterReconcile(composer);
                        Function2 modifierKey = ComposeUiNode.Companion.getSetModifier();
                        ComposeBridges.updaterSet(modifierKey, composer, rowModifier);
                        Modifier weighted = RowScopeInstance.INSTANCE.weight(emptyModifier, 1.0F, true);
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, Alignments.start, composer, 0);
                        int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                        Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, weighted);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, columnPolicy);
                        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, columnLocals);
                        ComposeBridges.updaterSetKeyHash(columnKeyHash, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
                        ComposeBridges.updaterSet(modifierKey, composer, columnModifier);
                        // The title row is nested inside the weighted column, with 8 between the
                        // title and the shift badge.
                        MeasurePolicy titleRowPolicy = BoxLayout.row(
                                ComposeBridges.spacedBy(8.0F), centerVertically, composer, 54);
                        int titleKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap titleLocals = composer.getCurrentCompositionLocalMap();
                        Modifier titleRowModifier = ComposedModifierKt.materializeModifier(composer, emptyModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, titleRowPolicy);
                        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, titleLocals);
                        ComposeBridges.updaterSetKeyHash(titleKeyHash, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
                        ComposeBridges.updaterSet(modifierKey, composer, titleRowModifier);
                        listing.getClass();
                        String title;
                        // Title precedence: the no-guide string when hasNoGuide() is true,
                        // otherwise displayName, then name, then "". A listing with both names
                        // null and a guide shows an empty title.
                        if (listing.hasNoGuide()) {
                            title = ResourceFormats.string(R.string.ds_no_guide);
                        } else {
                            title = listing.displayName;
                            if (title == null) {
                                title = listing.name;
                                if (title == null) {
                                    title = "";
                                }
                            }
                        }
                        TextStyle titleStyle = TextStyles.title;
                        if (!(1.0F > 0.0)) {
                            Requirements.fail("invalid weight; must be greater than zero");
                        }
                        ProgressColors.text(title, titleStyle,
                                new LayoutWeightElement(!(1.0F > Float.MAX_VALUE) ? 1.0F : Float.MAX_VALUE, false), 0L, 1,
                                null, composer, 24576, 40);
                        // A shift of 0 shows no badge. Any other value, negative included, is
                        // formatted into the shift-badge string; for example, 2 becomes that
                        // string with 2 filled in.
                        int shift = listing.shift;
                        String shiftBadge;
                        if (shift == 0) {
                            shiftBadge = null;
                        } else {
                            shiftBadge = ResourceFormats.format(R.string.sg_shift_badge, shift);
                        }
                        if (shiftBadge == null) {
                            composer.startReplaceGroup(1797535973);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1797535974);
                            Effects.shiftBadge(shiftBadge, focused, composer, resolvedFlags & 0x70);
                            composer.endReplaceGroup();
                        }
                        // Closes the title row; the provider and detail lines below sit directly
                        // in the column.
                        composer.endNode();
                        GuideSource source = listing.guideSource;
                        int sourceIndex;
                        // A null source takes the -1 path, which shows providerName like mapped
                        // value 2. Mapped value 1 shows the generic provider-guide string. Any
                        // other mapped value reaches Unreachable.fail.
                        if (source == null) {
                            sourceIndex = -1;
                        } else {
                            sourceIndex = go3.$SwitchMap$unnamed$qm3[source.ordinal()];
                        }
                        String providerText;
                        if (sourceIndex != -1) {
                            if (sourceIndex == 1) {
                                providerText = ResourceFormats.string(R.string.sg_your_provider_guide);
                            } else {
                                if (sourceIndex != 2) {
                                    Unreachable.fail();
                                    return null;
                                }
                                providerText = listing.providerName;
                            }
                        } else {
                            providerText = listing.providerName;
                        }
                        // The provider line appears only when the chosen text is non-null. A null
                        // providerName therefore hides it for the -1 and 2 cases.
                        if (providerText == null) {
                            composer.startReplaceGroup(-438179498);
                        } else {
                            composer.startReplaceGroup(-438179497);
                            ProgressColors.text(providerText, TextStyles.caption, null, Effects.textColor(focused), 1,
                                    null, composer, 24576, 36);
                        }
                        composer.endReplaceGroup();
                        // Closes the info column, leaving only the outer row open.
                        composer.endNode();
                        // Detail precedence: "now" with the current programme's title when one is
                        // playing. Otherwise listing.days: zero or less gives "today only", a
                        // positive count gives the days plural (for example 7), and null gives no
                        // detail.
                        Programme nowPlaying = listing.nowPlaying;
                        String detail;
                        if (nowPlaying == null) {
                            composer.startReplaceGroup(-1665387187);
                            composer.endReplaceGroup();
                            detail = null;
                        } else {
                            composer.startReplaceGroup(-1665387186);
                            detail = SettingsScreens.format(R.string.sg_now_title, new Object[]{nowPlaying.title},
                                    composer);
                            composer.endReplaceGroup();
                        }
                        if (detail == null) {
                            composer.startReplaceGroup(-1665312693);
                            Number days = listing.days;
                            if (days == null) {
                                composer.startReplaceGroup(-1665312694);
                                composer.endReplaceGroup();
                                detail = null;
                            } else {
                                composer.startReplaceGroup(-1665312693);
                                int dayCount = days.intValue();
                                if (dayCount <= 0) {
                                    detail = ComposeOutlines.groupedStringResource(composer, -1791804115, R.string.sg_today_only,
                                            composer, false);
                                } else {
                                    composer.startReplaceGroup(-1791802688);
                                    detail = SettingsScreens.plural(R.plurals.sg_days_of_listings, dayCount,
                                            new Object[]{dayCount}, composer);
                                    composer.endReplaceGroup();
                                }
                                composer.endReplaceGroup();
                            }
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-746458874);
                            composer.endReplaceGroup();
                        }
                        if (detail == null) {
                            composer.startReplaceGroup(-1665140768);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1665140767);
                            // The detail line is capped at 260 wide and one line, so long
                            // programme titles are cut off rather than widening the row.
                            ProgressColors.text(detail,
                                    ComposeBridges.withTextAlign(TextStyles.label, 6),
                                    ComposeBridges.maxWidth(emptyModifier, 260.0F),
                                    Effects.textColor(focused), 1, null, composer, 24960, 32);
                            composer.endReplaceGroup();
                        }
                        // Closes the outer row opened at the start of this case.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 8:
                {
                    // Acts as a cursor factory, taking the same arguments in the same order as
                    // SQLiteDatabase.CursorFactory.newCursor. It binds the captured arguments onto
                    // the query, then wraps driver, edit table and query in a new SQLiteCursor.
                    FlowSource source = (FlowSource) capture;
                    SQLiteDatabase database = (SQLiteDatabase) first;
                    SQLiteCursorDriver driver = (SQLiteCursorDriver) second;
                    String editTable = (String) third;
                    SQLiteQuery query = (SQLiteQuery) fourth;
                    // Objects.requireNonNull makes a null query fail before any binding.
                    StatementBinder binder = new ProgramBinder(Objects.requireNonNull(query));
                    QueryArgs args = (QueryArgs) source.args;
                    // types, longs, doubles, strings and blobs are parallel arrays indexed by
                    // binding slot. Type codes: 1 long, 2 double, 3 string, 4 blob, 5 null; any
                    // other code leaves the slot unbound. Three parameters need arrays of length 4
                    // for slots 1 to 3.
                    int length = args.types.length;
                    // Binding slots are 1-based, so slot 0 is skipped.
                    for (int index = 1; index < length; index++) {
                        int type = args.types[index];
                        if (type != 1) {
                            if (type != 2) {
                                if (type != 3) {
                                    if (type != 4) {
                                        if (type == 5) {
                                            binder.bindNull(index);
                                        }
                                    } else {
                                        byte[] blob = args.blobs[index];
                                        // A null blob or string in a slot typed 4 or 3 throws
                                        // before binding. Nulls must be sent with type 5 instead.
                                        blob.getClass();
                                        binder.bindBlob(index, blob);
                                    }
                                } else {
                                    String text = args.strings[index];
                                    text.getClass();
                                    // bindString and bindLong take the value before the index,
                                    // while bindBlob, bindDouble and bindNull take the index
                                    // first; keep these orders when editing.
                                    binder.bindString(text, index);
                                }
                            } else {
                                binder.bindDouble(index, args.doubles[index]);
                            }
                        } else {
                            binder.bindLong(args.longs[index], index);
                        }
                    }
                    return new SQLiteCursor(driver, editTable, query);
                }
            case 9:
                {
                    // Draws one list item by handing the item scope to the captured
                    // ChannelResolver. The Integer second argument is unboxed, which throws if it
                    // is null.
                    ChannelResolver content = (ChannelResolver) capture;
                    LazyItemScope item = (LazyItemScope) first;
                    ((Integer) second).intValue();
                    Composer composer = (Composer) third;
                    int itemFlags = (Integer) fourth;
                    // Bits 0x6 describe the item: 4 means changed and 2 means unchanged. The
                    // composer's instance check decides when neither is set. Rendering is
                    // skippable only when itemFlags & 0x83 equals 130, for example itemFlags 0x82
                    // with the item unchanged.
                    if ((itemFlags & 6) == 0) {
                        itemFlags |= composer.changedInstance(item) ? 4 : unchangedBit;
                    }
                    if (composer.shouldExecute((itemFlags & 0x83) != 130, itemFlags & 1)) {
                        // Passes only bits 0xe of the flags, the item-change state and the next
                        // bit, to the resolver's render.
                        content.render(item, composer, itemFlags & 0xe);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 10:
                // The HTTP branch. The capture must be an HttpCall whose server is an Owner, and
                // the arguments must be the request, body, address and stream.
                return handleRequest(first, second, third, fourth);
            default:
                {
                    // Any kind outside 0 to 10 lands here. It draws a two-line "phone" label that
                    // takes the remaining width, followed by the entry's phone row.
                    ProviderEntry entry = (ProviderEntry) capture;
                    RowScope scope = (RowScope) first;
                    boolean focused = (Boolean) second;
                    Composer composer = (Composer) third;
                    int flags = (Integer) fourth;
                    scope.getClass();
                    if ((flags & 0x30) == 0) {
                        flags |= composer.changed(focused) ? 32 : 16;
                    }
                    if (composer.shouldExecute((flags & 0x91) != 144, flags & 1)) {
                        Modifier padded = MediaUtils.paddingXY(emptyModifier, 10.0F, 8.0F);
                        Alignment.Vertical centerVertically = Alignments.centerVertically;
                        MeasurePolicy rowPolicy = BoxLayout.row(ComposeBridges.spacedBy(8.0F),
                                centerVertically, composer, 54);
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, padded);
                        ComposeUiNode.Companion.getClass();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rowPolicy);
                        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
                        Integer boxedHash = keyHash;
                        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, boxedHash);
                        ComposeBridges.updaterReconcile(composer);
                        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composer, rowModifier);
                        ProgressColors.text(SettingsScreens.string(R.string.settings_providers_phone, composer),
                                TextStyles.body, new LayoutWeightElement(1.0F, true), 0L, 2, null, composer, 24576, 40);
                        // flags & 0x70 passes the focused bits at the same position, since focused
                        // is also the second parameter of phoneRow.
                        SettingsComponents.phoneRow(entry.phone, focused, composer, flags & 0x70);
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
