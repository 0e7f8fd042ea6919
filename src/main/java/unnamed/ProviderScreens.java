/*
 * The provider and guide settings and the first-run onboarding on screen, as the shell draws them
 * over ProvidersSettings. The tree's own pages for these destinations stand in files that stay out
 * (ProvidersContent in ProviderSettingsScreens.kt, AddProviderScreen in Effects.kt and the welcome
 * panel in AppUtils2: R8 bags with library code merged in), so these pages follow them with the
 * settings composables that are in the build: the providers page is ProvidersContent's providers,
 * media-server (its heading and "Add a media server") and guides sections (SettingsComponents' section headers and rows, "Add a provider", the
 * smart guide's row opening the guides' home, "Add a guide"); a provider's page is the tree's own SettingsScreens.showAccountDetails (its refresh,
 * edit, diagnostics and remove rows, the remove confirmation its own); the add form is
 * AddProviderScreen's (Xtream Codes or M3U playlist, name, server, user name and password or the
 * playlist address, its failure messages, Add provider and Cancel, "Start watching" once added);
 * the edit form is the first commit's provider edit page (ProviderDetailViewModel, ProviderDetailScreens); a guide is added by its link (sg_add_*), and its page reads it again or removes
 * it. Written lowered, like the screens beside it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.text.input.PasswordVisualTransformation;

import com.tordavex.direct.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProviderScreens {
    private ProviderScreens() {
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * The Settings tab's landing: the providers page. Its IPTV providers (each its name over its type,
     * its refresh state and its counts; a failed one tinted as a warning), "Add a provider", its
     * guides (each its name over its kind and its state) and "Add a guide".
     */
    public static void providersPage(ProvidersSettings model, StateHolder2 nav, Modifier modifier, Composer composer) {
        composer.startReplaceGroup(-1059617201);
        // Read again each time the page opens (a source synced or changed from the phone since).
        if (composer.rememberedValue() == Composer.Companion.getEmpty()) {
            model.reload();
            composer.updateRememberedValue(Boolean.TRUE);
        }
        ProvidersState state = (ProvidersState) ComposeOutlines.collectAsState(model.getState(), composer, 0).getValue();
        GuideSourcesState guides = (GuideSourcesState) ComposeOutlines.collectAsState(model.getGuides(), composer, 0).getValue();
        openPage(modifier, composer);
        TextLabel.Text(ComposeOutlines.stringResource(R.string.settings_providers_sub, composer), TextStyles.caption, null,
                ColorTheme.secondaryText, 0, null, composer, 0, 52);
        boolean refreshing = state != null && state.providers.stream().anyMatch(p -> state.refreshingIds.contains(p.sourceId));
        SettingsComponents.RefreshingHeader(ComposeOutlines.stringResource(R.string.settings_providers_iptv, composer), refreshing, null, null,
                composer, 0, 12);
        if (state != null) {
            for (SourceSummary provider : state.providers) {
                String id = provider.sourceId;
                composer.startMovableGroup(-1059617202, id);
                List<String> parts = new ArrayList<>();
                parts.add(provider.sourceType.name());
                SourceAccount account = state.account(id);
                String refresh = SettingsScreens.AppHelpers2.refreshLabel(System.currentTimeMillis(), account, state.refreshingIds.contains(id));
                if (refresh != null) {
                    parts.add(refresh);
                }
                List<Integer> counts = state.counts.get(id);
                if (counts != null && counts.get(0) > 0) {
                    parts.add(ComposeResources.plural(R.plurals.settings_diag_channels, counts.get(0), new Object[]{String.format("%,d", counts.get(0))},
                            composer));
                }
                Function0 open = remember(composer, id, () -> {
                    nav.navigate(new com.tordavex.app.shell.Dest$ProviderDetail(id));
                    return Unit.INSTANCE;
                });
                boolean failed = "FAILED".equals(provider.syncState);
                row(provider.sourceName, String.join(" \u00b7 ", parts), open, failed, composer);
                composer.endMovableGroup();
            }
        }
        Function0 addProvider = remember(composer, "add", () -> {
            model.resetForm();
            nav.navigate(com.tordavex.app.shell.Dest$AddProvider.INSTANCE);
            return Unit.INSTANCE;
        });
        row(ComposeOutlines.stringResource(R.string.settings_providers_add, composer), null, addProvider, false, composer);
        // The media servers' heading, the servers and its add row, as the tree's providers page has them (ProviderSettingsScreens:
        // ProvidersContent's second loop, NavigateAction 13, DispatchLambda's AddMediaServerAction), between the providers and the guides.
        List<SourceSummary> servers = state != null ? state.servers : new ArrayList<>();
        boolean serversBusy = false;
        for (SourceSummary server : servers) {
            serversBusy |= state.refreshingIds.contains(server.sourceId) || "RUNNING".equals(server.syncState);
        }
        SettingsComponents.RefreshingHeader(ComposeOutlines.stringResource(R.string.settings_providers_media_servers, composer), serversBusy, null, null,
                composer, 0, 12);
        for (SourceSummary server : servers) {
            String id = server.sourceId;
            composer.startMovableGroup(-1059617235, id);
            // A paused server says so over its description; another its description and its refresh state.
            String caption;
            if (server.paused) {
                caption = ComposeOutlines.stringResource(R.string.settings_providers_paused, new Object[]{describeServer(server)}, composer);
            } else {
                List<String> parts = new ArrayList<>();
                parts.add(describeServer(server));
                String refresh = SettingsScreens.AppHelpers2.refreshLabel(System.currentTimeMillis(), state.account(id), state.refreshingIds.contains(id));
                if (refresh != null) {
                    parts.add(refresh);
                }
                caption = String.join(" \u00b7 ", parts);
            }
            Function0 open = remember(composer, id, () -> {
                nav.navigate(new com.tordavex.app.shell.Dest$ProviderDetail(id));
                return Unit.INSTANCE;
            });
            // Paused servers are drawn at half opacity; a failed one takes the warning tint.
            row(server.sourceName, caption, open, "FAILED".equals(server.syncState), server.paused ? AlphaKt.alpha(Modifier.Companion, 0.5F) : null,
                    composer);
            composer.endMovableGroup();
        }
        Function0 addServer = remember(composer, "addServer", () -> {
            nav.navigate(com.tordavex.app.shell.Dest$AddMediaServer.INSTANCE);
            return Unit.INSTANCE;
        });
        row(ComposeOutlines.stringResource(R.string.settings_ms_add_title, composer), null, addServer, false, composer);
        SettingsComponents.RefreshingHeader(ComposeOutlines.stringResource(R.string.settings_providers_guides, composer),
                !guides.refreshingIds.isEmpty(), null, null, composer, 0, 12);
        // The smart guide's row, as ProvidersContent has it under the guides' heading once a guide has channels ("Acme Smart Guide",
        // its listings and who needs you, "Match"): it opens the guides' home (NavigateAction 14, DispatchLambda's MatchHomeAction).
        com.tordavex.core.data.workspace.MatchingSummary summary = (com.tordavex.core.data.workspace.MatchingSummary) ComposeOutlines.collectAsState(
                model.getSummary(), composer, 0).getValue();
        boolean guideChannels = false;
        for (GuideEntity guide : guides.sources) {
            guideChannels |= guide.channelCount > 0;
        }
        if (summary != null && guideChannels) {
            composer.startReplaceGroup(-1059617237);
            String needYou = summary.needYou == 0 ? ComposeOutlines.stringResource(R.string.settings_providers_none_need_you, composer)
                    : ComposeResources.plural(R.plurals.settings_providers_need_you, summary.needYou, new Object[]{String.format("%,d", summary.needYou)}, composer);
            String listings = ComposeResources.plural(R.plurals.settings_providers_have_listings, summary.total,
                    new Object[]{String.format("%,d", summary.withGuide), String.format("%,d", summary.total), needYou}, composer);
            Function0 openSmartGuide = remember(composer, "smartGuide", () -> {
                nav.navigate(com.tordavex.app.shell.Dest$MatchHome.INSTANCE);
                return Unit.INSTANCE;
            });
            SettingsComponents.SettingsItem("Acme Smart Guide", openSmartGuide, null, listings, ComposeOutlines.stringResource(R.string.settings_providers_match, composer),
                    null, true, false, null, null, null, composer, 0, 0, 4 | 32 | 128 | 256 | 512 | 1024);
        } else {
            composer.startReplaceGroup(-1059617238);
        }
        composer.endReplaceGroup();
        for (GuideEntity guide : guides.sources) {
            String id = guide.id;
            composer.startMovableGroup(-1059617203, id);
            Function0 open = remember(composer, id, () -> {
                nav.navigate(new com.tordavex.app.shell.Dest$GuideDetail(id));
                return Unit.INSTANCE;
            });
            Boolean ok = guides.refreshed.get(id);
            row(guide.name, guideStatus(guide, guides, composer), open, Boolean.FALSE.equals(ok), composer);
            composer.endMovableGroup();
        }
        Function0 addGuide = remember(composer, "addGuide", () -> {
            nav.navigate(com.tordavex.app.shell.Dest$AddGuide.INSTANCE);
            return Unit.INSTANCE;
        });
        row(ComposeOutlines.stringResource(R.string.settings_guide_add_title, composer), null, addGuide, false, composer);
        composer.endNode();
        composer.endReplaceGroup();
    }

    /** A media server's description: its kind (JELLYFIN, EMBY), as a provider's row names its type. */
    private static String describeServer(SourceSummary server) {
        return server.serverKind != null ? server.serverKind.name() : server.sourceType.name();
    }

    /** A guide's kind, then refreshing, refresh failed, or its channels once read. */
    private static String guideStatus(GuideEntity guide, GuideSourcesState guides, Composer composer) {
        List<String> parts = new ArrayList<>();
        parts.add(guide.kind);
        if (guides.refreshingIds.contains(guide.id)) {
            parts.add(ComposeOutlines.stringResource(R.string.settings_refreshing, composer));
        } else if (Boolean.FALSE.equals(guides.refreshed.get(guide.id))) {
            parts.add(ComposeOutlines.stringResource(R.string.settings_refresh_failed, composer));
        } else if (guide.channelCount > 0) {
            parts.add(ComposeResources.plural(R.plurals.settings_diag_channels, guide.channelCount,
                    new Object[]{String.format("%,d", guide.channelCount)}, composer));
        }
        return String.join(" \u00b7 ", parts);
    }

    /** A provider's page: the tree's source detail page over its stored account and counts. */
    public static void providerDetail(ProvidersSettings model, String id, StateHolder2 nav, Modifier modifier, Composer composer) {
        composer.startReplaceGroup(-1059617204);
        ProvidersState state = (ProvidersState) ComposeOutlines.collectAsState(model.getState(), composer, 0).getValue();
        SourceAccount account = state != null ? state.account(id) : null;
        if (account != null) {
            SourceSummary summary = null;
            for (SourceSummary s : state.providers) {
                summary = s.sourceId.equals(id) ? s : summary;
            }
            for (SourceSummary s : state.servers) {
                summary = s.sourceId.equals(id) ? s : summary;
            }
            composer.startReplaceGroup(-1059617205);
            Object actions = composer.rememberedValue();
            if (actions == Composer.Companion.getEmpty()) {
                actions = new Function0[]{
                        () -> {
                            model.refresh(id);
                            return Unit.INSTANCE;
                        },
                        // Edit and diagnostics: the first commit's ProviderNavAction (kind 0 the edit page, else diagnostics).
                        new ProviderNavAction(nav, summary, (byte) 0),
                        new ProviderNavAction(nav, summary, (byte) 1),
                        () -> {
                            model.remove(id);
                            nav.popBack();
                            return Unit.INSTANCE;
                        }};
                composer.updateRememberedValue(actions);
            }
            Function0[] a = (Function0[]) actions;
            Function1 ignore = value -> Unit.INSTANCE;
            Function0 none = () -> Unit.INSTANCE;
            openPage(modifier, composer);
            SettingsScreens.showAccountDetails(account, state.stats(id), state.refreshingIds.contains(id), 0, System.currentTimeMillis(),
                    a[0], a[1], a[2], a[3], false, null, false, ignore, null, none, ignore, null, ignore, ignore, ignore, none, none, composer, 0);
            composer.endNode();
        } else {
            composer.startReplaceGroup(-1059617206);
        }
        composer.endReplaceGroup();
        composer.endReplaceGroup();
    }

    /**
     * The add form (the Settings tab's Add a provider, and the onboarding's): the type, the name, the
     * server, user name and password (Xtream) or the playlist address (M3U); while adding, the address
     * being read; added, what it brought and onDone's button; failed, why, under the form.
     */
    public static void addProvider(ProvidersSettings model, String doneLabel, Function0 onDone, Function0 onCancel, Modifier modifier,
            Composer composer) {
        composer.startReplaceGroup(-1059617207);
        AddProviderState state = (AddProviderState) ComposeOutlines.collectAsState(model.getAdding(), composer, 0).getValue();
        MutableState[] fields = fields(composer, null);
        openPage(modifier, composer);
        TextLabel.Text(ComposeOutlines.stringResource(R.string.onboarding_add_title, composer), TextStyles.title, null, ColorTheme.primaryText, 0, null, composer, 0, 52);
        if (state instanceof AddProviderState.Adding) {
            composer.startReplaceGroup(-1059617208);
            TextLabel.Text(((AddProviderState.Adding) state).address, TextStyles.body, null, ColorTheme.secondaryText, 1, null, composer, 0, 36);
            TextLabel.Text(ComposeOutlines.stringResource(R.string.app_phone_loading, composer), TextStyles.body, null, ColorTheme.primaryText, 0, null,
                    composer, 0, 52);
        } else if (state instanceof AddProviderState.Added) {
            composer.startReplaceGroup(-1059617209);
            AddProviderState.Added added = (AddProviderState.Added) state;
            List<String> parts = new ArrayList<>();
            parts.add(ComposeResources.plural(R.plurals.settings_diag_channels, added.live, new Object[]{String.format("%,d", added.live)}, composer));
            parts.add(ComposeResources.plural(R.plurals.settings_diag_movies, added.movies, new Object[]{String.format("%,d", added.movies)}, composer));
            parts.add(ComposeResources.plural(R.plurals.settings_diag_series, added.series, new Object[]{String.format("%,d", added.series)}, composer));
            TextLabel.Text(String.join(" \u00b7 ", parts), TextStyles.body, null, ColorTheme.positive, 0, null, composer, 0, 52);
            Buttons.button(doneLabel, onDone, FocusModifiers.initialFocus(Modifier.Companion), null, true, 0.0F, composer, 0, 40);
        } else {
            composer.startReplaceGroup(-1059617210);
            boolean m3u = fields[0].getValue() == ServerType.M3U;
            DesignNodes.open(composer, ComposeOutlines.rowMeasurePolicy(ComposeBridges.spacedBy(8.0F), Alignment.Companion.getTop(), composer, 54),
                    Modifier.Companion);
            // The D-pad starts on the first type, as AddProviderScreen marks it.
            Buttons.chip("Xtream Codes", !m3u, remember(composer, "xtream", () -> {
                fields[0].setValue(ServerType.XTREAM);
                return Unit.INSTANCE;
            }), FocusModifiers.initialFocus(Modifier.Companion), null, null, composer, 0, 48);
            Buttons.chip(ComposeOutlines.stringResource(R.string.onboarding_m3u_playlist, composer), m3u, remember(composer, "m3u", () -> {
                fields[0].setValue(ServerType.M3U);
                return Unit.INSTANCE;
            }), null, null, null, composer, 0, 56);
            composer.endNode();
            field(ComposeOutlines.stringResource(R.string.onboarding_name_optional, composer), fields[1], false, composer);
            if (m3u) {
                composer.startReplaceGroup(-1059617211);
                field(ComposeOutlines.stringResource(R.string.onboarding_playlist_address, composer), fields[2], false, composer);
            } else {
                composer.startReplaceGroup(-1059617212);
                field(ComposeOutlines.stringResource(R.string.onboarding_server_address, composer), fields[2], false, composer);
                field(ComposeOutlines.stringResource(R.string.onboarding_username, composer), fields[3], false, composer);
                field(ComposeOutlines.stringResource(R.string.onboarding_password, composer), fields[4], true, composer);
            }
            composer.endReplaceGroup();
            if (state instanceof AddProviderState.Failed) {
                composer.startReplaceGroup(-1059617213);
                int message;
                switch (((AddProviderState.Failed) state).reason) {
                    case MISSING: message = R.string.onboarding_fail_missing; break;
                    case LOGIN: message = R.string.onboarding_fail_login; break;
                    case UNREACHABLE: message = R.string.onboarding_fail_unreachable; break;
                    default: message = R.string.onboarding_fail_empty; break;
                }
                TextLabel.Text(ComposeOutlines.stringResource(message, composer), TextStyles.caption, null, ColorTheme.alert, 0, null, composer, 0, 52);
            } else {
                composer.startReplaceGroup(-1059617214);
            }
            composer.endReplaceGroup();
            DesignNodes.open(composer, ComposeOutlines.rowMeasurePolicy(ComposeBridges.spacedBy(10.0F), Alignment.Companion.getTop(), composer, 54),
                    Modifier.Companion);
            Buttons.button(ComposeOutlines.stringResource(R.string.onboarding_add_provider, composer), remember(composer, "submit", () -> {
                model.add((ServerType) fields[0].getValue(), (String) fields[1].getValue(), (String) fields[2].getValue(),
                        (String) fields[3].getValue(), (String) fields[4].getValue());
                return Unit.INSTANCE;
            }), null, null, true, 0.0F, composer, 0, 44);
            Buttons.button(ComposeOutlines.stringResource(R.string.onboarding_cancel, composer), onCancel, null, null, false, 0.0F, composer, 0, 60);
            composer.endNode();
            TextLabel.Text(ComposeOutlines.stringResource(R.string.onboarding_login_privacy, composer), TextStyles.footnote, null, ColorTheme.faint,
                    0, null, composer, 0, 52);
        }
        composer.endReplaceGroup();
        composer.endNode();
        composer.endReplaceGroup();
    }

    /**
     * The edit form (Dest$EditProvider), as ComposeLambda case 21 draws it: the provider's view model kept under "provider-<id>"
     * (ProviderDetailViewModel over the application's graph), its page (ProviderDetailScreens.DetailScreen) once the state holds
     * the provider, its events to the view model and Back going back.
     */
    public static void editProvider(ProvidersSettings model, String id, StateHolder2 nav, Modifier modifier, Composer composer) {
        composer.startReplaceGroup(-1059617215);
        AppContainer graph = SettingsPages.graph(composer);
        ProviderDetailViewModel viewModel = null;
        ViewModelOwner owner = LocalOwnerAccess.current(composer);
        if (owner != null) {
            Callback initializer = remember(composer, id, (Callback) extras -> new ProviderDetailViewModel(id, graph));
            viewModel = (ProviderDetailViewModel) ArrayOfCharEncoder.obtainBrowseVm(KClassLookup.of(ProviderDetailViewModel.class), owner, "provider-" + id,
                    ComposeSupport.viewModelFactory(ProviderDetailViewModel.class, new DefaultFactory((byte) 1), initializer),
                    ContextHelpers.defaultCreationExtras(owner), composer);
        } else {
            IllegalStateReporter.report("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        ProviderDetailState state = viewModel == null ? null
                : (ProviderDetailState) ComposeOutlines.collectAsState(viewModel.getState(), composer, 0).getValue();
        if (state != null && state.provider != null) {
            composer.startReplaceGroup(-1059617216);
            ProviderDetailViewModel bound = viewModel;
            ActionCallback3 onEvent = remember(composer, bound, (ActionCallback3) event -> {
                bound.onEvent((com.tordavex.core.presentation.vm.ProviderDetailEvent) event);
                return Unit.INSTANCE;
            });
            Action onBack = remember(composer, nav, (Action) nav::popBack);
            ProviderDetailScreens.DetailScreen(state.provider, state.editState, onEvent, onBack, modifier, composer, 0);
        } else {
            composer.startReplaceGroup(-1059617221);
        }
        composer.endReplaceGroup();
        composer.endReplaceGroup();
    }

    /** Add a guide: its link (an http(s) address, else the form says to check it) and an optional name. */
    public static void addGuide(ProvidersSettings model, StateHolder2 nav, Modifier modifier, Composer composer) {
        composer.startReplaceGroup(-1059617222);
        MutableState[] fields = fields(composer, null);
        openPage(modifier, composer);
        TextLabel.Text(ComposeOutlines.stringResource(R.string.sg_add_title, composer), TextStyles.title, null, ColorTheme.primaryText, 0, null, composer, 0, 52);
        TextLabel.Text(ComposeOutlines.stringResource(R.string.sg_add_body, composer), TextStyles.body, null, ColorTheme.secondaryText, 0, null,
                composer, 0, 52);
        field(ComposeOutlines.stringResource(R.string.sg_add_field, composer), fields[2], false, composer);
        field(ComposeOutlines.stringResource(R.string.onboarding_name_optional, composer), fields[1], false, composer);
        if ((Boolean) fields[5].getValue()) {
            composer.startReplaceGroup(-1059617223);
            TextLabel.Text(ComposeOutlines.stringResource(R.string.settings_hint_404_guide, composer), TextStyles.caption, null, ColorTheme.alert, 0,
                    null, composer, 0, 52);
        } else {
            composer.startReplaceGroup(-1059617224);
        }
        composer.endReplaceGroup();
        DesignNodes.open(composer, ComposeOutlines.rowMeasurePolicy(ComposeBridges.spacedBy(10.0F), Alignment.Companion.getTop(), composer, 54),
                Modifier.Companion);
        Buttons.button(ComposeOutlines.stringResource(R.string.settings_guide_add_title, composer), remember(composer, "addGuide", () -> {
            boolean added = model.addGuide((String) fields[2].getValue(), (String) fields[1].getValue());
            fields[5].setValue(!added);
            if (added) {
                nav.popBack();
            }
            return Unit.INSTANCE;
        }), null, null, true, 0.0F, composer, 0, 44);
        Buttons.button(ComposeOutlines.stringResource(R.string.settings_cancel, composer), remember(composer, "cancel", () -> {
            nav.popBack();
            return Unit.INSTANCE;
        }), null, null, false, 0.0F, composer, 0, 60);
        composer.endNode();
        TextLabel.Text(ComposeOutlines.stringResource(R.string.sg_add_privacy, composer), TextStyles.footnote, null, ColorTheme.faint, 0, null,
                composer, 0, 52);
        composer.endNode();
        composer.endReplaceGroup();
    }

    /**
     * A guide's page: its name, kind and state, "Refresh now", and for a guide added by its link the
     * removal (asked to confirm, as a provider's removal is).
     */
    public static void guideDetail(ProvidersSettings model, String id, StateHolder2 nav, Modifier modifier, Composer composer) {
        composer.startReplaceGroup(-1059617225);
        GuideSourcesState guides = (GuideSourcesState) ComposeOutlines.collectAsState(model.getGuides(), composer, 0).getValue();
        GuideEntity guide = null;
        for (GuideEntity g : guides.sources) {
            if (g.id.equals(id)) {
                guide = g;
            }
        }
        Object confirmState = composer.rememberedValue();
        if (confirmState == Composer.Companion.getEmpty()) {
            confirmState = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(confirmState);
        }
        MutableState confirm = (MutableState) confirmState;
        if (guide != null) {
            composer.startReplaceGroup(-1059617226);
            openPage(modifier, composer);
            TextLabel.Text(guide.name, TextStyles.title, null, ColorTheme.primaryText, 0, null, composer, 0, 52);
            TextLabel.Text(guideStatus(guide, guides, composer), TextStyles.caption, null, ColorTheme.secondaryText, 0, null, composer, 0, 52);
            row(ComposeOutlines.stringResource(R.string.settings_refresh_now, composer), null, remember(composer, "refresh", () -> {
                model.refreshGuide(id);
                return Unit.INSTANCE;
            }), false, composer);
            if (!"USER".equals(guide.kind)) {
                composer.startReplaceGroup(-1059617227);
            } else if ((Boolean) confirm.getValue()) {
                composer.startReplaceGroup(-1059617228);
                row(ComposeOutlines.stringResource(R.string.settings_guide_remove_confirm, new Object[]{guide.name}, composer), null,
                        remember(composer, "remove", () -> {
                    model.removeGuide(id);
                    nav.popBack();
                    return Unit.INSTANCE;
                }), true, composer);
                row(ComposeOutlines.stringResource(R.string.settings_keep_it, composer), null, remember(composer, "keep", () -> {
                    confirm.setValue(false);
                    return Unit.INSTANCE;
                }), false, composer);
            } else {
                composer.startReplaceGroup(-1059617229);
                row(ComposeOutlines.stringResource(R.string.settings_delete, composer), null, remember(composer, "ask", () -> {
                    confirm.setValue(true);
                    return Unit.INSTANCE;
                }), false, composer);
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.startReplaceGroup(-1059617230);
        }
        composer.endReplaceGroup();
        composer.endReplaceGroup();
    }

    /**
     * The first run: a new install (no source stored yet) is welcomed and led to the add form; once a
     * provider is added, "Start watching" ends the onboarding and the shell's Home shows its rows.
     */
    public static void onboarding(ProvidersSettings model, Modifier modifier, Composer composer) {
        composer.startReplaceGroup(-1059617231);
        Object startedState = composer.rememberedValue();
        if (startedState == Composer.Companion.getEmpty()) {
            startedState = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(startedState);
        }
        MutableState started = (MutableState) startedState;
        if ((Boolean) started.getValue()) {
            composer.startReplaceGroup(-1059617232);
            addProvider(model, ComposeOutlines.stringResource(R.string.onboarding_start_watching, composer), remember(composer, "done", () -> {
                model.finishOnboarding();
                return Unit.INSTANCE;
            }), remember(composer, "cancel", () -> {
                model.resetForm();
                started.setValue(false);
                return Unit.INSTANCE;
            }), modifier, composer);
        } else {
            composer.startReplaceGroup(-1059617233);
            openPage(modifier, composer);
            TextLabel.Text(ComposeOutlines.stringResource(R.string.onboarding_welcome, composer), TextStyles.headline, null, ColorTheme.primaryText, 0, null, composer, 0, 52);
            TextLabel.Text(ComposeOutlines.stringResource(R.string.onboarding_welcome_body, composer), TextStyles.body, null, ColorTheme.secondaryText, 0,
                    null, composer, 0, 52);
            Buttons.button(ComposeOutlines.stringResource(R.string.onboarding_get_started, composer), remember(composer, "start", () -> {
                model.resetForm();
                started.setValue(true);
                return Unit.INSTANCE;
            }), FocusModifiers.initialFocus(Modifier.Companion), null, true, 0.0F, composer, 0, 40);
            composer.endNode();
        }
        composer.endReplaceGroup();
        composer.endReplaceGroup();
    }

    /** A page's column: below the tab row, scrolling when taller than the screen. */
    static void openPage(Modifier modifier, Composer composer) {
        Modifier scrolled = ScrollKt.verticalScroll(SizeKt.fillMaxSize(modifier, 1.0F), ComposeOutlines.rememberScrollState(composer, 0), true,
                null, false);
        DesignNodes.open(composer, ComposeOutlines.columnMeasurePolicy(ComposeBridges.spacedBy(10.0F), Alignment.Companion.getStart(), composer, 54),
                ComposeBridges.paddingSymmetric(scrolled, 48.0F, 16.0F, 0));
    }

    /** A settings row (SettingsComponents.SettingsItem): its title, a caption when given, warning-tinted when asked. */
    private static void row(String title, String caption, Function0 onClick, boolean warning, Composer composer) {
        row(title, caption, onClick, warning, null, composer);
    }

    /** The same row over a modifier (a paused server's opacity) when one is given. */
    private static void row(String title, String caption, Function0 onClick, boolean warning, Modifier modifier, Composer composer) {
        SettingsComponents.SettingsItem(title, onClick, modifier, caption, null, null, true, false, null,
                warning ? ComposeBridges.boxedColor(SettingsComponents.warningColor) : null, null, composer, 0, 0,
                (modifier == null ? 4 : 0) | 16 | 32 | 128 | 256 | (warning ? 0 : 512) | 1024 | (caption == null ? 8 : 0));
    }

    /**
     * The form's values, remembered: the type, name, address, user name, password and a flag (the
     * guide form's refused address); an edit starts from the provider's stored values.
     */
    private static MutableState[] fields(Composer composer, SourceConnection current) {
        boolean changed = composer.changed(current);
        Object value = composer.rememberedValue();
        if (changed || value == Composer.Companion.getEmpty()) {
            Object[] initial = current == null ? new Object[]{ServerType.XTREAM, "", "", "", "", false}
                    : new Object[]{current.type, current.name, current.server, current.username == null ? "" : current.username, "", false};
            MutableState[] states = new MutableState[initial.length];
            for (int i = 0; i < initial.length; i++) {
                states[i] = SnapshotStateKt.mutableStateOf(initial[i], SnapshotStateKt.structuralEqualityPolicy());
            }
            value = states;
            composer.updateRememberedValue(value);
        }
        return (MutableState[]) value;
    }

    /** A labelled text field (its field tagged "field:" and its label); a password's text is masked. */
    static void field(String label, MutableState value, boolean password, Composer composer) {
        composer.startMovableGroup(-1059617234, label);
        TextLabel.Text(label, TextStyles.caption, null, ColorTheme.secondaryText, 1, null, composer, 0, 36);
        Function1 onChange = remember(composer, label, text -> {
            value.setValue(text);
            return Unit.INSTANCE;
        });
        Modifier box = ComposeBridges.paddingAll(ComposeBridges.background(ComposeBridges.border(ComposeBridges.width(Modifier.Companion, 460.0F), 1.0F,
                ColorTheme.outline, ComposeBridges.roundedCornerShape(8.0F)), ColorTheme.deepSurface, ComposeBridges.roundedCornerShape(8.0F)), 12.0F);
        BasicTextFieldKt.BasicTextField((String) value.getValue(), onChange, TestTagKt.testTag(box, "field:" + label), true, false,
                ComposeBridges.withColor(TextStyles.body, ColorTheme.primaryText), null, null, true, 1, 1,
                password ? new PasswordVisualTransformation('\u2022') : null, null, null, ComposeBridges.solidColor(ColorTheme.primaryText), null,
                composer, 0, 0, 64 | 128 | (password ? 0 : 2048) | 4096 | 8192 | 32768);
        composer.endMovableGroup();
    }

    /** A callback kept across recompositions under its key. */
    static <T> T remember(Composer composer, Object key, T callback) {
        boolean changed = composer.changed(key);
        Object value = composer.rememberedValue();
        if (changed || value == Composer.Companion.getEmpty()) {
            value = callback;
            composer.updateRememberedValue(value);
        }
        return (T) value;
    }
}
