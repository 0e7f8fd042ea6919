@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

/*
 * Builds the providers settings screen and also holds a set of unrelated static helpers in one
 * companion object. ProvidersContent reads provider, guide-source and network state and splits
 * providers into media servers and others. It emits one row per entry and caches each row's click
 * handler in the composer's remembered slots. highlightIf and destinationKey turn each destination
 * into a string key, so the row whose key matches selectedKey is highlighted. The other helpers
 * stand alone: selection-handle composition and hit testing, row and column measuring that shares
 * space between fixed and weighted children, autofill structure filling from semantics,
 * channel-to-stream copying, set utilities and lenient formatting. Every composable here follows
 * the same call order: start a restart group, compute change flags, run or skip the body, then
 * register a restart lambda on the scope returned by endRestartGroup.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue
import androidx.compose.runtime.Composer as UiComposer
import androidx.compose.ui.Modifier as UiModifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.Modifier.Companion as PointerModifiers
import androidx.compose.foundation.gestures.ScrollableState as ScrollTarget
import androidx.compose.foundation.MutatePriority as MutationPriority
import com.tordavex.direct.R
import java.io.OutputStream
import java.util.Arrays
import java.util.SortedSet
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Abstract holder of orientation-dependent list helpers. Instances come from
 * createOrientationHelper, which returns an OrientationHelperImpl or null. The companion object
 * also carries the unrelated static helpers below.
 */
abstract class OrientationHelperBase {
    constructor(layoutManager: ListLayoutManager) {
        Rect()
    }

    constructor()

    companion object {
        // Wraps the network-games content in a SettingsCard whose body lambda receives onOpen and
        // content. The modifier is not compared here, so only a change in content or onOpen, or
        // flags passed in by the caller, can make the body run instead of skip.
        @JvmStatic
        fun NetworkSettingsSection(
            content: NetworkGameContent,
            onOpen: ClickAction,
            modifier: UiModifier,
            composer: UiComposer,
            changed: Int,
        ) {
            composer.startRestartGroup(943858104)
            // Each tracked argument owns a flag pair: content contributes 4 when the composer sees
            // a new instance and 2 otherwise, and onOpen contributes 32 or 16. The caller's
            // changed bits are OR-ed in, so flags the caller already resolved carry through.
            val dirty = (if (composer.changedInstance(content)) 4 else 2) or changed or
                (if (composer.changedInstance(onOpen)) 32 else 16)
            // Mask 0x93 keeps bits 0, 1, 4 and 7, and 146 is bits 1, 4 and 7. The body is skipped
            // only when bit 0 is clear, content and onOpen both read as unchanged (2 and 16), and
            // bit 7 arrives set in changed. skipToGroupEnd keeps the slot table aligned when the
            // body is skipped.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                SettingsComponents.SettingsCard(
                    modifier,
                    ComposeOutlines.rememberComposableLambda(1980432883, CardContentLambda(onOpen, content, 11.toByte()), composer),
                    composer,
                    54,
                    0,
                )
            } else {
                composer.skipToGroupEnd()
            }
            // The returned scope may be null, and then no restart lambda is registered. Otherwise
            // TaggedRestartLambda captures the arguments and the same changed value, so this
            // section can recompose on its own.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(TaggedRestartLambda(content, onOpen, modifier, changed, 16.toByte()))
            }
        }

        // Composes the providers page: a section header, then a row holding a weighted column of
        // provider, media-server, guide, fold and local-settings rows, and after the column the
        // optional network-games section. now feeds every time-relative summary and actions
        // receives every click. selectedKey is compared with each row's destinationKey to choose
        // the highlighted row. A null dvrNomination, foldNotice or network falls back to a default
        // text or leaves out its row.
        @JvmStatic
        fun ProvidersContent(
            state: ProvidersState,
            guides: GuideSourcesState,
            now: Long,
            actions: ProvidersActions,
            selectedKey: String?,
            dvrNomination: String?,
            foldNotice: Boolean?,
            network: NetworkGameContent?,
            composer: UiComposer,
            changed: Int,
        ) {
            val providers = state.providers
            val refreshingIds = state.refreshingIds
            val sources = guides.sources
            val queuedIds = guides.queuedIds
            val activeIds = guides.activeIds
            composer.startRestartGroup(-1394468567)
            // state, guides and now are always compared, giving the pairs 4/2, 32/16 and 256/128.
            // The later arguments are compared only when the caller left their pair at zero;
            // otherwise the caller's bits for them stand.
            var dirty = (if (composer.changedInstance(state)) 4 else 2) or changed or
                (if (composer.changedInstance(guides)) 32 else 16) or
                (if (composer.changedLong(now)) 256 else 128)
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(actions)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(selectedKey)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.changed(dvrNomination)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.changed(foldNotice)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.changedInstance(network)) 8388608 else 4194304)
            }
            // Mask 0x492493 keeps bit 0 plus the low bit of each of the eight pairs, and 4793490
            // has exactly those low bits set. The body is skipped only when bit 0 is clear and
            // every argument reads as unchanged (2, 16, 128, 1024 and so on up to 4194304). A
            // single changed argument flips its pair and makes the whole body run.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x492493) != 4793490)) {
                SettingsComponents.SettingsSection(
                    CollectionUtils.pageTitle(SettingsPage.PROVIDERS),
                    ComposeOutlines.stringResource(R.string.settings_providers_sub, composer),
                    null,
                    composer,
                    0,
                    4,
                )

                // Outer row node
                val rowAlignment = Support(6.toByte())
                // The outer row places the weighted column and the network section side by side
                // with 20 units of spacing. Its measure policy, locals, key hash and materialized
                // modifier are pushed onto the node before any children are emitted, and
                // afterKeyHash runs right after the key hash is set.
                val rowPolicy = ComposeOutlines.rowMeasurePolicy(
                    spacedBy(20.0f),
                    androidx.compose.ui.Alignment.Top,
                    composer,
                    6,
                )
                // The compound key hash and current locals are captured before the node group
                // starts, so the node records the position and locals in effect at this call site.
                val rowKeyHash = composer.compoundKeyHash.hashCode()
                val rowLocals = composer.currentLocals()
                val emptyModifier = UiModifier
                val rowModifier = ModifierUtils.materialize(composer, emptyModifier)
                // startReusableNode opens the node group. While the composer is inserting, a new
                // node is created from the factory; on later passes useNode reuses the existing
                // node so the setters update it in place.
                composer.startReusableNode()
                val inserting = composer.inserting
                val factory = composeUiNodeConstructor
                if (inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                NodeUpdater.set(setMeasurePolicy, composer, rowPolicy)
                val setLocals = NodeSetters.setLocals
                NodeUpdater.set(setLocals, composer, rowLocals)
                val setKeyHash = composeUiNodeSetCompositeKeyHash
                NodeUpdater.set(setKeyHash, composer, rowKeyHash)
                updaterReconcile(composer)
                val setModifier = NodeSetters.setModifier
                NodeUpdater.set(setModifier, composer, rowModifier)

                // Weighted column node inside the row
                val weight = ModifierFactory.weight(UiModifier, 1.0f)
                val columnAlignment = Support(6.toByte())
                // The column carries WeightModifier(1.0f, true), so in a weighted row layout it
                // receives the space left after its fixed-size siblings. It stacks its rows with 5
                // units of spacing.
                val columnPolicy = ComposeOutlines.columnMeasurePolicy(
                    spacedBy(5.0f),
                    androidx.compose.ui.Alignment.Start,
                    composer,
                    6,
                )
                val columnKeyHash = composer.compoundKeyHash.hashCode()
                val columnLocals = composer.currentLocals()
                val columnModifier = ModifierUtils.materialize(composer, weight)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(setMeasurePolicy, composer, columnPolicy)
                NodeUpdater.set(setLocals, composer, columnLocals)
                updaterSetKeyHash(columnKeyHash, composer, setKeyHash, composer)
                NodeUpdater.set(setModifier, composer, columnModifier)

                val iptvTitle = ComposeOutlines.stringResource(R.string.settings_providers_iptv, composer)
                // The IPTV heading shows activity when any provider is being refreshed or reports
                // status RUNNING. Media servers are left out of this test, since they have their
                // own heading.
                val iptvActive = providers.any {
                    it.kind != ResourceKind.MEDIA_SERVER && (refreshingIds.contains(it.id) || it.status == "RUNNING")
                }
                SettingsComponents.SectionTitle(iptvTitle, iptvActive, null, null, composer, 0, 12)

                // A single pass splits providers by kind while keeping their relative order, so
                // media servers and other providers each appear in the order the state lists them.
                val mediaServers = ArrayList<ProviderEntry>()
                val others = ArrayList<ProviderEntry>()
                for (entry in providers) {
                    if (entry.kind == ResourceKind.MEDIA_SERVER) {
                        mediaServers.add(entry)
                    } else {
                        others.add(entry)
                    }
                }

                // The replace group wraps a loop whose length can change between compositions.
                // Each iteration reads one remembered slot, so the group lets the slot table grow
                // or shrink with the provider count.
                composer.startReplaceGroup(542136509)
                val empty = UiComposer.Empty
                for (entry in others) {
                    val id = entry.id
                    val destination = ProviderDestination(id)
                    val health = Formatting.healthPair(now, entry, false)
                    // A provider missing from failedStreamCounts counts as 0 failures, and the
                    // failure text is added only for a positive count.
                    val failedCount = state.failedStreamCounts[id]
                    val failed = failedCount ?: 0
                    val primaryLabel = ComposeOutlines.stringResource(R.string.settings_providers_primary, composer)
                    // Only the provider whose id equals primaryProviderId gets the primary label,
                    // but primaryLabel is still resolved for every entry.
                    val primary = if (id == state.primaryProviderId()) primaryLabel else null
                    val sync = Formatting.syncSummary(now, entry, refreshingIds.contains(id))
                    // health is a nullable pair: its first element is cast to the health text, and
                    // its second is a Boolean that turns on the warning tint below.
                    val healthText = health?.first as String?
                    val failures = if (failed > 0) {
                        Strings.plural(R.plurals.settings_streams_failed, failed)
                    } else {
                        null
                    }
                    // Null parts are dropped before joining with a middle dot. A provider with a
                    // sync summary and 3 failures, but no primary tag or health text, shows the
                    // sync text and the failure plural with one separator. If all four parts are
                    // null the subtitle is empty.
                    val subtitle = listOfNotNull(primary, sync, healthText, failures).joinToString(" \u00b7 ")
                    val name = entry.name
                    // The cached click action is rebuilt when the actions bits read 2048, meaning
                    // a new actions instance, or when the destination differs from the one stored
                    // in this slot. Otherwise the remembered instance is reused, so the row's
                    // click argument stays stable across recompositions.
                    val invalid = ((dirty and 0x1c00) == 2048) or composer.changed(destination)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === empty) {
                        onClick = DestinationClick(actions, destination, 0.toByte())
                        composer.updateRememberedValue(onClick)
                    }
                    val modifier = highlightIf(selectedKey, destination)
                    // A row takes the warning tint when the health pair's flag is true or the
                    // provider status is FAILED. When health is null, only the status decides.
                    val tint = if (health != null && health.second as Boolean || entry.status == "FAILED") {
                        boxColor(SettingsComponents.warningColor)
                    } else {
                        null
                    }
                    SettingsComponents.SettingsRow(
                        name, onClick as ClickAction, modifier, subtitle, null, null, true, false, null, tint,
                        ComposeOutlines.rememberComposableLambda(93044428, ProviderIconContent(entry, 0.toByte()), composer),
                        composer, 1572864, 6, 432,
                    )
                }
                composer.end(false)

                val addProviderTitle = ComposeOutlines.stringResource(R.string.settings_providers_add, composer)
                // actionsChanged isolates the actions flags. Every later remembered action
                // compares it with 2048, so all cached handlers are replaced together when a new
                // actions instance arrives.
                val actionsChanged = dirty and 0x1c00
                var addProvider = composer.rememberedValue()
                // The NavigateAction instances differ only in their byte tag: 12 for add-provider,
                // 13 for add-server, 14 for smart guide, 8 for fold, 9 for add-guide, 10 for local
                // and 11 for network.
                if (actionsChanged == 2048 || addProvider === empty) {
                    addProvider = NavigateAction(actions, 12.toByte())
                    composer.updateRememberedValue(addProvider)
                }
                SettingsComponents.AddRow(
                    addProviderTitle,
                    addProvider as ClickAction,
                    highlightIf(selectedKey, AddProviderDestination),
                    composer,
                    0,
                )

                val mediaTitle = ComposeOutlines.stringResource(R.string.settings_providers_media_servers, composer)
                // The media-server heading uses the same refreshing-or-RUNNING test, but only over
                // the media-server subset.
                val mediaActive = mediaServers.any { refreshingIds.contains(it.id) || it.status == "RUNNING" }
                SettingsComponents.SectionTitle(mediaTitle, mediaActive, null, null, composer, 0, 12)

                composer.startReplaceGroup(542177024)
                for (entry in mediaServers) {
                    val id = entry.id
                    val paused = entry.paused
                    val destination = ProviderDestination(id)
                    val subtitle: String
                    // Both branches open a replace group with its own key, so the composer can
                    // tell the paused string lookup from the unpaused layout when an entry toggles
                    // paused. The unpaused group is empty because its text comes from plain
                    // joining.
                    if (paused) {
                        composer.startReplaceGroup(-1965894729)
                        subtitle = ComposeOutlines.stringResource(
                            R.string.settings_providers_paused,
                            arrayOf<Any?>(Formatting.describeServer(entry)),
                            composer,
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1965888671)
                        composer.end(false)
                        // Unpaused servers always show the server description and the sync summary
                        // joined by a middle dot.
                        subtitle = listOf(
                            Formatting.describeServer(entry),
                            Formatting.syncSummary(now, entry, refreshingIds.contains(entry.id)),
                        ).joinToString(" \u00b7 ")
                    }
                    val name = entry.name
                    val invalid = (actionsChanged == 2048) or composer.changed(destination)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === empty) {
                        onClick = DestinationClick(actions, destination, 1.toByte())
                        composer.updateRememberedValue(onClick)
                    }
                    // Paused servers are drawn at half opacity on top of any selection highlight.
                    // Media servers take the warning tint only from status FAILED, with no health
                    // check.
                    val modifier = CoreUtils.alpha(highlightIf(selectedKey, destination), if (paused) 0.5f else 1.0f)
                    val tint = if (entry.status == "FAILED") {
                        boxColor(SettingsComponents.warningColor)
                    } else {
                        null
                    }
                    SettingsComponents.SettingsRow(
                        name, onClick as ClickAction, modifier, subtitle, null, null, true, false, null, tint,
                        ComposeOutlines.rememberComposableLambda(-193066749, ProviderIconContent(entry, 1.toByte()), composer),
                        composer, 1572864, 6, 432,
                    )
                }
                composer.end(false)

                val addServerTitle = ComposeOutlines.stringResource(R.string.settings_ms_add_title, composer)
                var addServer = composer.rememberedValue()
                if (actionsChanged == 2048 || addServer === empty) {
                    addServer = NavigateAction(actions, 13.toByte())
                    composer.updateRememberedValue(addServer)
                }
                SettingsComponents.AddRow(
                    addServerTitle,
                    addServer as ClickAction,
                    highlightIf(selectedKey, AddMediaServerDestination),
                    composer,
                    0,
                )

                val guidesTitle = ComposeOutlines.stringResource(R.string.settings_providers_guides, composer)
                // The guides heading is active while any source is active or queued.
                val guidesActive = !(activeIds.isEmpty() && queuedIds.isEmpty())
                SettingsComponents.SectionTitle(guidesTitle, guidesActive, null, null, composer, 0, 12)

                val smartGuide = guides.smartGuide
                // The smart-guide row appears only when the guide state has a smart guide and at
                // least one source has channels. The empty replace group in the else branch keeps
                // the group structure parallel for both outcomes.
                if (smartGuide != null && sources.any { it.channelCount > 0 }) {
                    val channelCount = smartGuide.channelCount
                    val unmatched = smartGuide.unmatchedCount
                    composer.startReplaceGroup(-371228641)
                    val needYou: String
                    // Zero unmatched channels selects the fixed none-need-you string. Any other
                    // count selects a plural keyed by that count, with the count formatted using
                    // the default locale's grouping, so 1234 becomes 1,234 where the comma is the
                    // separator.
                    if (unmatched == 0) {
                        needYou = TextHelpers.stringInGroup(
                            composer, 542214972, R.string.settings_providers_none_need_you, composer, false,
                        )
                    } else {
                        composer.startReplaceGroup(542217666)
                        needYou = ComposeResources.plural(
                            R.plurals.settings_providers_need_you,
                            unmatched,
                            arrayOf<Any?>(String.format("%,d", unmatched)),
                            composer,
                        )
                        composer.end(false)
                    }
                    var openSmartGuide = composer.rememberedValue()
                    if (actionsChanged == 2048 || openSmartGuide === empty) {
                        openSmartGuide = NavigateAction(actions, 14.toByte())
                        composer.updateRememberedValue(openSmartGuide)
                    }
                    val modifier = highlightIf(selectedKey, SmartGuideDestination)
                    val summary: String
                    // While the smart guide is counting, the summary is a fixed string. Otherwise
                    // the plural is chosen by channelCount and receives listedCount, channelCount
                    // and needYou in that order, with both counts grouped as above.
                    if (smartGuide.counting) {
                        summary = TextHelpers.stringInGroup(
                            composer, 542228567, R.string.settings_providers_counting, composer, false,
                        )
                    } else {
                        composer.startReplaceGroup(542231140)
                        val args = arrayOfNulls<Any>(3)
                        args[0] = String.format("%,d", smartGuide.listedCount)
                        args[1] = String.format("%,d", channelCount)
                        args[2] = needYou
                        summary = ComposeResources.plural(
                            R.plurals.settings_providers_have_listings, channelCount, args, composer,
                        )
                        composer.end(false)
                    }
                    // The smart-guide row passes a match label in the fifth position, where the
                    // other rows pass null.
                    SettingsComponents.SettingsRow(
                        "Acme Smart Guide", openSmartGuide as ClickAction, modifier, summary,
                        ComposeOutlines.stringResource(R.string.settings_providers_match, composer), null, true, false,
                        null, null, StaticContent.smartGuideIcon, composer, 1572870, 6, 928,
                    )
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-370398337)
                    composer.end(false)
                }

                composer.startReplaceGroup(542242449)
                // Each guide source's status follows a priority: queued comes first, then an entry
                // from progressById, then a built list of status text plus channel or usage
                // detail.
                for (source in sources) {
                    val id = source.id
                    val destination = GuideDestination(id)
                    val status: String
                    if (queuedIds.contains(id)) {
                        status = TextHelpers.stringInGroup(
                            composer, 2094919429, R.string.settings_providers_queued, composer, false,
                        )
                    } else {
                        composer.startReplaceGroup(518069710)
                        composer.end(false)
                        // The empty replace group keeps this branch's group structure parallel to
                        // the queued branch, which reads its string inside a group.
                        val progress = guides.progressById[id]
                        if (progress != null) {
                            status = GuideText.progressLabel(progress)
                        } else {
                            val active = activeIds.contains(id)
                            status = buildList {
                                add(GuideLabels.statusText(source, active, now))
                                val usedBy = source.usedBy
                                // When usedBy is null, the channel count is shown instead, and
                                // only if it is positive. A usedBy of 0 selects the used-by-none
                                // string, and any other value selects the plural keyed by usedBy.
                                // For example, usedBy null with 1500 channels gives the status
                                // text, a middle dot, then the channels plural with 1,500.
                                if (usedBy == null) {
                                    val channels = source.channelCount
                                    if (channels > 0) {
                                        add(
                                            Strings.plural(
                                                R.plurals.settings_diag_channels,
                                                channels,
                                                String.format("%,d", channels),
                                            ),
                                        )
                                    }
                                } else if (usedBy == 0) {
                                    add(Strings.string(R.string.settings_guide_used_by_none))
                                } else {
                                    add(
                                        Strings.plural(
                                            R.plurals.settings_guide_used_by,
                                            usedBy,
                                            String.format("%,d", usedBy),
                                        ),
                                    )
                                }
                            }.joinToString(" \u00b7 ")
                        }
                    }
                    val name = source.name
                    val actionsDirty = actionsChanged == 2048
                    // Guide rows use the same rebuild rule as provider rows: a changed destination
                    // or a new actions instance replaces the cached GuideClickAction.
                    val invalid = composer.changed(destination) or actionsDirty
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === empty) {
                        onClick = GuideClickAction(actions, destination, 6.toByte())
                        composer.updateRememberedValue(onClick)
                    }
                    val modifier = highlightIf(selectedKey, destination)
                    // The subtitle always starts with the type label, so a queued source reads as
                    // its type label, a middle dot, then the queued text.
                    val subtitle = MiscUtils.join3(GuideLabels.typeLabel(source.type), " \u00b7 ", status)
                    // The warning tint applies when the source is flagged as failing or has any
                    // non-null error.
                    val tint = if (!source.failing && source.error == null) {
                        null
                    } else {
                        boxColor(SettingsComponents.warningColor)
                    }
                    SettingsComponents.SettingsRow(
                        name, onClick as ClickAction, modifier, subtitle, null, null, true, false, null, tint, null,
                        composer, 1572864, 0, 1456,
                    )
                }
                composer.end(false)

                // A null foldNotice leaves out the fold row behind an empty replace group. A
                // non-null value is passed to SettingsRow in the position the other rows fill with
                // null.
                if (foldNotice == null) {
                    composer.startReplaceGroup(-369750810)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-369750809)
                    val foldTitle = ComposeOutlines.stringResource(R.string.settings_providers_fold, composer)
                    var openFold = composer.rememberedValue()
                    if (actionsChanged == 2048 || openFold === empty) {
                        openFold = NavigateAction(actions, 8.toByte())
                        composer.updateRememberedValue(openFold)
                    }
                    SettingsComponents.SettingsRow(
                        foldTitle, openFold as ClickAction, highlightIf(selectedKey, FoldDestination),
                        ComposeOutlines.stringResource(R.string.settings_providers_fold_sub, composer), null, foldNotice,
                        false, false, null, null, null, composer, 0, 0, 2000,
                    )
                    composer.end(false)
                }

                val addGuideTitle = ComposeOutlines.stringResource(R.string.settings_guide_add_title, composer)
                var addGuide = composer.rememberedValue()
                if (actionsChanged == 2048 || addGuide === empty) {
                    addGuide = NavigateAction(actions, 9.toByte())
                    composer.updateRememberedValue(addGuide)
                }
                SettingsComponents.AddRow(
                    addGuideTitle,
                    addGuide as ClickAction,
                    highlightIf(selectedKey, AddGuideDestination),
                    composer,
                    0,
                )

                SettingsComponents.SectionLabel(
                    0,
                    composer,
                    null,
                    ComposeOutlines.stringResource(R.string.settings_providers_network_games, composer),
                )

                // The local row reads its texts through Strings.string rather than
                // ComposeResources.string. It shows dvrNomination when that is set, and the
                // local-none text otherwise.
                val localTitle = Strings.string(R.string.settings_local_title)
                var openLocal = composer.rememberedValue()
                if (actionsChanged == 2048 || openLocal === empty) {
                    openLocal = NavigateAction(actions, 10.toByte())
                    composer.updateRememberedValue(openLocal)
                }
                SettingsComponents.SettingsRow(
                    localTitle, openLocal as ClickAction, highlightIf(selectedKey, LocalSettingsDestination),
                    Strings.string(R.string.settings_local_settings_sub),
                    dvrNomination ?: Strings.string(R.string.settings_local_none), null, true, false, null, null,
                    null, composer, 1572864, 0, 1952,
                )
                // This end(true) matches the column's startReusableNode. The network section that
                // follows is therefore a sibling of the column inside the outer row, not one of
                // the column's rows.
                composer.end(true)

                // The network section is composed only for a non-null network, and its click
                // action follows the same actions-flag rule as the rows above.
                if (network == null) {
                    composer.startReplaceGroup(1531312942)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(1531312943)
                    var openNetwork = composer.rememberedValue()
                    if (actionsChanged == 2048 || openNetwork === empty) {
                        openNetwork = NavigateAction(actions, 11.toByte())
                        composer.updateRememberedValue(openNetwork)
                    }
                    NetworkSettingsSection(
                        network,
                        openNetwork as ClickAction,
                        padding(emptyModifier, 0.0f, 22.0f, 0.0f, 0.0f, 13),
                        composer,
                        384,
                    )
                    composer.end(false)
                }
                // Closes the outer row node opened before the column.
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            // The restart lambda captures every argument together with the caller's changed value,
            // so this screen can recompose on its own when something it read is invalidated.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ProvidersScreenRestart(
                    state, guides, now, actions, selectedKey, dvrNomination, foldNotice, network, changed,
                ))
            }
        }

        // Returns the selection highlight over an empty modifier when the destination's key equals
        // selectedKey, and the empty modifier otherwise. A null selectedKey never matches, because
        // destinationKey always returns a String. For example, a ProviderDestination with id "7"
        // matches only the selectedKey provider:7.
        @JvmStatic
        fun highlightIf(selectedKey: String?, destination: ProvidersDestination): UiModifier {
            val selected = destinationKey(destination) == selectedKey
            val base = UiModifier
            if (selected) {
                return Highlight.selected(base)
            }
            return base
        }

        // Composes one text-selection handle for the start or end of the controller's selection.
        // It caches a drag observer, a position provider and a pointer handler in remembered
        // slots, derives the line height from the text layout, and passes everything to
        // Handles.selectionHandle. The observer and provider are rebuilt when isStart or the
        // controller changes. The pointer handler is rebuilt only when the observer instance
        // changes, so its lifetime follows the observer's.
        @JvmStatic
        fun SelectionHandle(
            isStart: Boolean,
            direction: TextDir,
            controller: SelectionController,
            composer: UiComposer,
            changed: Int,
        ) {
            composer.startRestartGroup(-1344558920)
            var dirty: Int
            // Every argument here honours the caller's bits: a pair is compared only when changed
            // left it at zero; otherwise the caller's result is kept.
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedBoolean(isStart)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInt(direction.ordinal)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(controller)) 256 else 128)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                // startDirty holds isStart's pair. The value 4 means the composer saw a new
                // isStart, which invalidates everything that depends on which end of the selection
                // this handle tracks.
                val startDirty = dirty and 0xe
                val observerInvalid = (startDirty == 4) or composer.changed(controller)
                var observer = composer.rememberedValue()
                val empty = UiComposer.Empty
                if (observerInvalid || observer === empty) {
                    observer = HandleDragObserver(controller, isStart)
                    composer.updateRememberedValue(observer)
                }
                val dragObserver = observer as DragObserver
                // The provider checks the controller with changedInstance, while the observer
                // above uses changed. Both are rebuilt under the same isStart rule.
                val providerInvalid = (startDirty == 4) or composer.changedInstance(controller)
                var provider = composer.rememberedValue()
                if (providerInvalid || provider === empty) {
                    provider = HandlePositionProvider(controller, isStart)
                    composer.updateRememberedValue(provider)
                }
                val positionProvider = provider as PositionProvider
                // The selection is one Long with the start offset in the high 32 bits and the end
                // offset in the low 32 bits. For example, for 0x0000000300000009 the start handle
                // reads offset 3 and the end handle reads 9.
                val reversed = RangeUtils.isReversed(controller.value().selection)
                val offset = (
                    if (isStart) controller.value().selection shr 32
                    else controller.value().selection and 0xffffffffL
                    ).toInt()
                val state = controller.state
                // lineHeight stays 0 unless there is a state with a layout proxy, the offset is
                // non-negative, the text is non-empty and the offset lies at or before the end of
                // its line.
                var lineHeight = 0.0f
                if (state != null) {
                    val proxy = state.layoutProxy()
                    if (proxy != null) {
                        val result = proxy.result
                        if (offset >= 0) {
                            val input = result.input
                            val paragraphs = result.paragraphs
                            if (input.text.value.length != 0) {
                                // The line index is clamped to the last laid-out line and also
                                // capped by maxLineCount, so an offset past the text still maps to
                                // a real line. With lineCount 4 and maxLineCount 2, any line
                                // clamps to 1.
                                val line = Math.min(
                                    paragraphs.lineForOffset(offset),
                                    Math.min(paragraphs.lineCount - 1, paragraphs.maxLineCount - 1),
                                )
                                if (offset <= paragraphs.lineEnd(line, false)) {
                                    paragraphs.checkLineIndex(line)
                                    val infos = paragraphs.paragraphInfos
                                    // The global line index is mapped to the paragraph that
                                    // contains it, then made local by subtracting that paragraph's
                                    // first line index before its layout is asked for the height.
                                    val info = infos[Lookup.findParagraphByLine(line, infos)]
                                    val paragraph = info.paragraph
                                    val localLine = line - info.startLineIndex
                                    lineHeight = paragraph.layout.lineHeight(localLine)
                                }
                            }
                        }
                    }
                }
                val handlerInvalid = composer.changedInstance(dragObserver)
                var handler = composer.rememberedValue()
                if (handlerInvalid || handler === empty) {
                    handler = PointerHandlerLambda(dragObserver, 5.toByte())
                    composer.updateRememberedValue(handler)
                }
                val pointerHandler = handler as PointerInputEventHandler
                // (dirty shl 3) and 0x3f0 moves the isStart and direction pairs up three bits, so
                // they land in the pairs for the callee's second and third parameters.
                // positionProvider's pair is left at zero for the callee to compare.
                Handles.selectionHandle(
                    positionProvider,
                    isStart,
                    direction,
                    reversed,
                    0L,
                    lineHeight,
                    PointerModifiers.pointerInput(UiModifier, dragObserver, pointerHandler),
                    composer,
                    (dirty shl 3) and 0x3f0,
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(SelectionHandleRestart(isStart, direction, controller, changed))
            }
        }

        // Scrolls target by value with the given animation spec at Default mutation priority and
        // returns the amount AnimateScrollBlock recorded in the FloatHolder. The holder is read
        // after scroll returns, so the result is what the block recorded, not the requested value.
        @JvmStatic
        suspend fun animateScrollBy(target: ScrollTarget, value: Float, spec: AnimSpec): Float {
            val consumed = FloatHolder()
            target.scroll(MutationPriority.Default, AnimateScrollBlock(value, spec, consumed, null))
            return consumed.value
        }

        // Same as animateScrollBy, with the spec taken from StaticContent.defaultSpec.
        @JvmStatic
        suspend fun animateScrollByDefault(target: ScrollTarget, value: Float): Float {
            return animateScrollBy(target, value, StaticContent.defaultSpec(7, null))
        }

        // Copies what the channel delivers into stream until the channel is closed for reading or
        // limit bytes have been copied, and returns the number of bytes counted. A negative limit, or a buffer that
        // looks empty or inconsistent while draining, is reported through Support and ends the
        // copy with null. Each round suspends in awaitContent while the buffer is empty, then
        // writes the buffer segment by segment straight from each segment's backing array.
        @JvmStatic
        suspend fun copyTo(channel: ReadChannel, stream: OutputStream, limit: Long): Long? {
            if (limit < 0L) {
                Support.badArgument(TextHelpers.messageWith(limit, "Limit shouldn't be negative: "))
                return null
            }
            var copied = 0L
            // The loop ends when the limit is reached or the channel reports closed for reading,
            // so a channel that stays open below the limit keeps this function suspended in awaitContent.
            while (copied < limit && !channel.isClosedForRead()) {
                if (channel.buffer().exhausted()) {
                    channel.awaitContent(1)
                }
                val counted = channel.buffer()
                // The total grows by the buffered size, capped by what the limit still allows,
                // before draining, so the result is the sum of the amounts taken each round.
                val take = Math.min(counted.size, limit - copied)
                copied += take
                val buffer = channel.buffer()
                var remaining = take
                Layouts.checkBounds(buffer.size, remaining)
                // Drain the buffered segments straight into the stream
                while (remaining > 0L) {
                    if (buffer.exhausted()) {
                        Support.failure("Buffer is empty")
                        return null
                    }
                    val head = buffer.head
                    val data = head.data
                    val pos = head.pos
                    // Each write takes at most the bytes left in the head segment, from pos to
                    // limit, capped by what remains of this round. With 10 bytes remaining and a
                    // head segment of 6, it writes 6, then 4 from the next head.
                    val count = Math.min(remaining, (head.limit - pos).toLong()).toInt()
                    stream.write(data, pos, count)
                    if (count != 0) {
                        if (count < 0) {
                            Support.error("Returned negative read bytes count")
                            return null
                        }
                        if (count > head.readableSize()) {
                            Support.error("Returned too many bytes")
                            return null
                        }
                        // skip advances the buffer past the bytes just written, so the next pass
                        // of the loop reads from the new head.
                        buffer.skip(count.toLong())
                    }
                    remaining -= count.toLong()
                }
            }
            return copied
        }

        // Orientation 0 (horizontal) and 1 (vertical) each return an OrientationHelperImpl over the
        // layout manager that keeps that orientation. Any other value goes to Support.failure and
        // yields null.
        @JvmStatic
        fun createOrientationHelper(layoutManager: ListLayoutManager, orientation: Int): OrientationHelperBase? {
            if (orientation != 0) {
                if (orientation == 1) {
                    return OrientationHelperImpl(layoutManager, 1)
                }
                Support.failure("invalid orientation")
                return null
            }
            return OrientationHelperImpl(layoutManager, 0)
        }

        // Builds a new value map by URL-decoding every parameter name and each of its values.
        // Names and values get different option arguments to decodeComponent. A name whose getAll
        // result is null is still appended, with an empty list. Names are visited in the key order
        // of source.values.
        @JvmStatic
        fun decodeParameters(source: ValuesBuilder): ValueMap {
            val decoded = ValuesBuilder(1.toByte())
            for (name in (source.values as Map<String, Any?>).keys) {
                val values: Iterable<String> = source.getAll(name) ?: emptyList()
                val decodedName = UrlCodec.decodeComponent(0, 0, 15, name)
                val list = values.map { UrlCodec.decodeComponent(0, 0, 11, it) }
                decoded.appendAll(decodedName, list)
            }
            return decoded.build()
        }

        // Implements set equality by membership. Identical references are equal, a non-set is
        // never equal, and two sets are equal when their sizes match and the first contains every
        // element of the second. For example, {1,2} equals {2,1}, while {1,2} against {1,2,3}
        // fails on size before containsAll runs.
        @JvmStatic
        fun setEquals(set: Set<Any?>, other: Any?): Boolean {
            if (set !== other) {
                if (other is Set<*>) {
                    try {
                        if (set.size == other.size && set.containsAll(other)) {
                            return true
                        }
                    } catch (e: NullPointerException) {
                        // Sets that reject the other set's elements are not equal
                    } catch (e: ClassCastException) {
                        // Sets that reject the other set's elements are not equal
                    }
                }
                return false
            }
            return true
        }

        // Returns a filtered view of set. When set is already a FilteredSetView, its predicate and
        // the new condition are combined into one AndCondition over the underlying unfiltered set,
        // so repeated filtering keeps a single layer instead of nesting views. The sorted check
        // comes first, so a sorted input, filtered or not, always yields a FilteredSortedSetView.
        @JvmStatic
        fun filterSet(set: Set<*>, condition: ItemPredicate): FilteredSetView {
            if (set is SortedSet<*>) {
                if (set is FilteredSetView) {
                    val list = Arrays.asList(set.predicate, condition)
                    val combined = AndCondition(list)
                    val unfiltered = set.unfiltered as SortedSet<*>
                    return FilteredSortedSetView(unfiltered, combined)
                }
                return FilteredSortedSetView(set, condition)
            }
            if (set is FilteredSetView) {
                val list = Arrays.asList(set.predicate, condition)
                val combined = AndCondition(list)
                val unfiltered = set.unfiltered as Set<*>
                return FilteredSetView(unfiltered, combined)
            }
            return FilteredSetView(set, condition)
        }

        // Maps a destination to the string compared with selectedKey. Provider and guide
        // destinations become a prefix plus the id, so a guide with id abc gives guide:abc. Every
        // other destination falls back to toString, so those keys are only as distinct as their
        // toString output.
        @JvmStatic
        fun destinationKey(destination: ProvidersDestination): String {
            if (destination is ProviderDestination) {
                return TextJoin.concat("provider:", destination.id)
            }
            if (destination is GuideDestination) {
                return TextJoin.concat("guide:", destination.id)
            }
            return destination.toString()
        }

        // Builds creation extras for a FactoryOwner, which is then cast to HostActivity and so has
        // to be one. The map receives the application when it is non-null, the activity under both
        // the registry-owner and store-owner keys, and the launching intent's extras bundle as
        // default arguments when there is one. Any other owner gets the shared EmptyExtras
        // instance.
        @JvmStatic
        fun defaultCreationExtras(owner: StoreOwner): Extras {
            if (owner is FactoryOwner) {
                val activity: Activity = owner as HostActivity
                val extras: Extras = MutableExtras(EmptyExtras.instance)
                val application: Application? = activity.application
                val map = extras.map
                if (application != null) {
                    map.put(ExtrasKeys.applicationKey, activity.application)
                }
                map.put(SavedStateKeys.registryOwnerKey, activity)
                map.put(SavedStateKeys.storeOwnerKey, activity)
                val intent: Intent? = activity.intent
                val bundle: Bundle? = if (intent != null) intent.extras else null
                if (bundle != null) {
                    map.put(SavedStateKeys.defaultArgsKey, bundle)
                }
                return extras
            }
            return EmptyExtras.instance
        }

        // Sums element hash codes with null counted as 0, as the Set hashCode contract defines, so
        // equal sets give equal results whatever their iteration order. The sum wraps on Int
        // overflow.
        @JvmStatic
        fun setHashCode(set: Set<*>): Int {
            var hash = 0
            for (element in set) {
                // Double inversion keeps the sum within int range, as in the original
                hash = (hash + (element?.hashCode() ?: 0)).inv().inv()
            }
            return hash
        }

        // Checks both sets for null, each under its own name, before wrapping them in a
        // TwoSetView.
        @JvmStatic
        fun setView(first: Set<*>, second: ReadOnlySet): TwoSetView {
            Precondition.checkNotNull(first, "set1")
            Precondition.checkNotNull(second, "set2")
            return TwoSetView(first, second)
        }

        // Tests whether the handle position lies inside the visible bounds of the text's layout
        // coordinates, edges included. The position Long packs x as float bits in the high 32 bits
        // and y in the low 32. A handle at (10.0, 5.0) with bounds left 0, right 100, top 0 and
        // bottom 20 returns true. A missing state or missing coordinates gives false.
        @JvmStatic
        fun isHandleInBounds(controller: SelectionController, isStart: Boolean): Boolean {
            val state = controller.state
            if (state != null) {
                val coordinates = state.layoutCoordinates()
                if (coordinates != null) {
                    val bounds = Bounds.visibleBoundsOf(coordinates)
                    val position = controller.handlePosition(isStart)
                    val left = bounds.left
                    val right = bounds.right
                    val x = Float.fromBits((position shr 32).toInt())
                    if (left <= x && x <= right) {
                        val top = bounds.top
                        val bottom = bounds.bottom
                        val y = Float.fromBits((position and 0xffffffffL).toInt())
                        if (top <= y && y <= bottom) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        // Replaces each %s in the template with the next argument in order and appends any
        // leftover arguments in square brackets, without failing on bad arguments. Null becomes
        // the text null. An argument whose toString throws is logged at WARNING and shown in angle
        // brackets as its class name, identity hash and exception class. Template a %s b %s with
        // arguments 1, 2, 3 gives a 1 b 2 [3]; template x with argument 1 gives x [1].
        @JvmStatic
        fun lenientFormat(template: String?, vararg args: Any?): String {
            // A null template becomes the string null through toString.
            val text = template.toString()
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>
            var i = 0
            for (index in values.indices) {
                val original = values[index]
                val value: Any
                if (original == null) {
                    value = "null"
                } else {
                    value = try {
                        original.toString()
                    } catch (e: Exception) {
                        val name = original.javaClass.name
                        val objectToString = StringBuilder(name).append('@')
                            .append(Integer.toHexString(System.identityHashCode(original))).toString()
                        Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, "Exception during lenientFormat for " + objectToString, e)
                        "<" + objectToString + " threw " + e.javaClass.name + ">"
                    }
                }
                values[index] = value
            }
            val length = text.length
            // The builder is sized for the template plus 16 characters per argument, so 3
            // arguments and a 20-character template reserve 68.
            val capacity = values.size * 16 + length
            val builder = StringBuilder(capacity)
            var start = 0
            // Stops at whichever runs out first, arguments or placeholders. Extra placeholders
            // stay in the output as literal %s.
            while (i < values.size) {
                val placeholder = text.indexOf("%s", start)
                if (placeholder == -1) {
                    break
                }
                builder.append(text, start, placeholder)
                builder.append(values[i])
                start = placeholder + 2
                i++
            }
            builder.append(text, start, text.length)
            if (i < values.size) {
                builder.append(" [")
                builder.append(values[i])
                for (extra in i + 1 until values.size) {
                    builder.append(", ")
                    builder.append(values[extra])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        // Measures the children from startIndex until endIndex of a row or column along the
        // policy's main axis, then places them. Children without weight are measured first, each
        // bounded by the main-axis space left so far. Weighted children then share what remains in
        // proportion to their weights. Sizes go into mainSizes, indexed from startIndex, and into
        // placeables. Positions come from policy.populatePositions and the result from
        // policy.placeHelper. Entries already present in placeables are reused rather than
        // measured again.
        @JvmStatic
        fun measureRowColumn(
            policy: LayoutPolicy,
            mainAxisMin: Int,
            crossAxisMin: Int,
            mainAxisMax: Int,
            crossAxisMax: Int,
            spacing: Int,
            scope: MeasureContext,
            measurables: List<MeasurableItem>,
            placeables: Array<PlacedItem?>,
            startIndex: Int,
            endIndex: Int,
            crossAxisOffsets: IntArray?,
            lineIndex: Int,
        ): MeasureOutcome {
            val spacingLong = spacing.toLong()
            val count = endIndex - startIndex
            val mainSizes = IntArray(count)
            var crossSize = 0
            var weightedCount = 0
            var fixedSpace = 0
            var lastSpacing = 0
            var totalWeight = 0.0f
            // Measure the children without weight first
            for (index in startIndex until endIndex) {
                val child = measurables[index]
                val weight = Formatting.weightOf(Formatting.parentDataOf(child))
                // Weighted children are only counted here; they are measured once the fixed
                // children's space is known.
                if (weight > 0.0f) {
                    totalWeight += weight
                    weightedCount++
                } else {
                    val remaining = mainAxisMax - fixedSpace
                    var placeable = placeables[index]
                    if (placeable == null) {
                        // An unbounded main axis stays unbounded. Otherwise the child may take
                        // what is left, never less than 0.
                        val maxMain = if (mainAxisMax == Int.MAX_VALUE) {
                            Int.MAX_VALUE
                        } else {
                            if (remaining < 0) 0 else remaining
                        }
                        placeable = child.measure(policy.createConstraints(0, maxMain, crossAxisMax, false))
                    }
                    val mainSize = policy.mainAxisSize(placeable)
                    val childCross = policy.crossAxisSize(placeable)
                    mainSizes[index - startIndex] = mainSize
                    var left = remaining - mainSize
                    if (left < 0) {
                        left = 0
                    }
                    // The spacing after a child is capped by the space still free, so a nearly
                    // full line adds a smaller gap. With spacing 8 and 5 units left, it adds 5.
                    lastSpacing = Math.min(spacing, left)
                    fixedSpace += mainSize + lastSpacing
                    crossSize = Math.max(crossSize, childCross)
                    placeables[index] = placeable
                }
            }
            val weightedSpace: Int
            if (weightedCount == 0) {
                // With no weighted children, the spacing recorded after the last fixed child is
                // removed, because no child follows it.
                fixedSpace -= lastSpacing
                weightedSpace = 0
            } else {
                val spacingTotal = (weightedCount - 1) * spacingLong
                // Weighted children split the maximum main size, or the minimum when the maximum
                // is unbounded, minus the fixed space and the gaps between weighted children,
                // floored at 0. Max 100, fixed 40 and two weighted children with spacing 10 leave
                // 50.
                var remainingSpace = (if (mainAxisMax != Int.MAX_VALUE) mainAxisMax else mainAxisMin) -
                    fixedSpace - spacingTotal
                if (remainingSpace < 0L) {
                    remainingSpace = 0L
                }
                // weightUnit is the space per unit of weight. The loop then subtracts every
                // child's rounded share, with non-weighted children contributing 0, so
                // remainingSpace ends as the total rounding error. Splitting 10 over three
                // children of weight 1 gives unit 3.33, shares of 3, and a remainder of 1.
                val weightUnit = remainingSpace / totalWeight
                for (index in startIndex until endIndex) {
                    remainingSpace -= Math.round(
                        Formatting.weightOf(Formatting.parentDataOf(measurables[index])) * weightUnit,
                    ).toLong()
                }
                var weightedMain = 0
                for (index in startIndex until endIndex) {
                    if (placeables[index] == null) {
                        val child = measurables[index]
                        val data = Formatting.parentDataOf(child)
                        val weight = Formatting.weightOf(data)
                        // After the first pass every non-weighted child has a placeable, so any
                        // child still null here has to be weighted.
                        if (!(weight > 0.0f)) {
                            Checks.fail("All weights <= 0 should have placeables")
                        }
                        // Spread the rounding remainder one pixel at a time
                        val remainderUnit = java.lang.Long.signum(remainingSpace)
                        // Each weighted child takes its rounded share plus the sign of the
                        // remainder, which moves the remainder one unit toward zero per child. In
                        // the 10-over-three example, the first weighted child gets 4 and the
                        // others 3, for a total of 10.
                        val childMain = Math.round(weight * weightUnit) + remainderUnit
                        remainingSpace -= remainderUnit.toLong()
                        val size = Math.max(0, childMain)
                        // When the child's fill flag is true, or the child has no parent data, the
                        // minimum equals the maximum and the child takes its full share. Otherwise
                        // the minimum is 0 and the child may be narrower.
                        val placeable = child.measure(
                            policy.createConstraints(
                                if ((data?.fill ?: true) && size != Int.MAX_VALUE) size else 0,
                                size,
                                crossAxisMax,
                                true,
                            ),
                        )
                        val mainSize = policy.mainAxisSize(placeable)
                        val childCross = policy.crossAxisSize(placeable)
                        mainSizes[index - startIndex] = mainSize
                        weightedMain += mainSize
                        crossSize = Math.max(crossSize, childCross)
                        placeables[index] = placeable
                    }
                }
                // The weighted space, including the gaps between weighted children, is clamped to
                // the range from 0 to the space left after the fixed children.
                var total = (weightedMain + spacingTotal).toInt()
                val available = mainAxisMax - fixedSpace
                if (total < 0) {
                    total = 0
                }
                if (total > available) {
                    total = available
                }
                weightedSpace = total
            }
            val used = weightedSpace + fixedSpace
            // The final main size is the used space, floored at 0 and at mainAxisMin. The cross
            // size is the larger of the biggest child cross size and crossAxisMin.
            val mainSize = Math.max(if (used < 0) 0 else used, mainAxisMin)
            val crossAxisSize = Math.max(crossSize, Math.max(crossAxisMin, 0))
            val positions = IntArray(count)
            policy.populatePositions(mainSize, mainSizes, positions, scope)
            return policy.placeHelper(
                placeables, scope, positions, mainSize, crossAxisSize, crossAxisOffsets, lineIndex, startIndex,
                endIndex,
            )
        }

        // Picks an initial HashSet capacity that can hold expectedSize elements under a 0.75 load
        // factor without resizing. Below 3, the value goes through a non-negative check and the
        // capacity is expectedSize + 1, so 2 gives 3. Otherwise it is ceil(expectedSize / 0.75),
        // so 12 gives 16. From 1073741824 up, it is Int.MAX_VALUE.
        @JvmStatic
        fun <E> hashSetWithExpectedSize(expectedSize: Int): HashSet<E> {
            val capacity: Int
            if (expectedSize < 3) {
                Guards.checkNonNegative("expectedSize", expectedSize)
                capacity = expectedSize + 1
            } else {
                capacity = if (expectedSize < 1073741824) {
                    Math.ceil(expectedSize / 0.75).toInt()
                } else {
                    Int.MAX_VALUE
                }
            }
            return HashSet(capacity)
        }

        // Fills an autofill ViewStructure for one layout node from its semantics. A first scan of
        // the node's own collapsed semantics records kind, hints, values, editable text, flags and
        // actions, and writes the description, focus and click flags straight into the structure.
        // A second scan, of a configuration that also takes in descendants that do not merge
        // themselves, supplies the disabled flag and the text list. Then ids, autofill type and
        // value, bounds from boundsTable, checked state, sensitivity, visibility, text and class
        // name are written.
        @JvmStatic
        fun populateStructure(
            structure: ViewStructure,
            node: UiNode,
            parentId: AutofillId,
            packageName: String?,
            boundsTable: BoundsTable,
        ) {
            val descriptionKey = SemanticsKeys.contentDescription
            val primaryActionKey = SemanticsActions.primaryAction
            val config = node.collapsedSemantics()
            // Data counts as sensitive unless the semantics explicitly set sensitiveData to false.
            var sensitive = true
            var kind: AutofillKind? = null
            var editable = false
            var toggle: ToggleState? = null
            var editableText: RichText? = null
            var valueBox: AutofillValueBox? = null
            var hints: ContentHints? = null
            var selected: Boolean? = null
            var role: UiRole? = null
            var password = false
            var maxLength: Int? = null
            var extra: Any? = null
            if (config != null) {
                val props = config.props
                val keys = props.keys
                val values = props.values
                val metadata = props.metadata
                // lastGroup is metadata.size - 2, so a metadata array shorter than 2 skips the
                // scan entirely.
                val lastGroup = metadata.size - 2
                if (lastGroup >= 0) {
                    var group = 0
                    // Scan the packed property map one 8-slot group at a time
                    while (true) {
                        var word = metadata[group]
                        // The mask test skips any group whose word shows no occupied slot; only
                        // the other groups are walked slot by slot.
                        if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                            // slots is 8 for every group before lastGroup and 7 for lastGroup
                            // itself. Before lastGroup, group - lastGroup is negative and its
                            // inversion has a clear sign bit; at lastGroup, the inversion of 0 is
                            // -1 and its sign bit subtracts 1. The break below then ends the scan
                            // after that shorter group.
                            val slots = 8 - ((group - lastGroup).inv() ushr 31)
                            for (slot in 0 until slots) {
                                // A slot is occupied when the low byte of the word is below 128.
                                // Shifting the word right by 8 after each slot brings the next
                                // slot's byte down, and group * 8 + slot indexes keys and values.
                                if ((word and 0xffL) < 128L) {
                                    val index = (group shl 3) + slot
                                    val key = keys[index] as SemanticsKey
                                    val value = values[index]
                                    if (key == SemanticsKeys.contentKind) {
                                        kind = value as AutofillKind
                                    } else if (key == SemanticsKeys.contentDescription) {
                                        val description = (value as List<*>).firstOrNull() as String?
                                        if (description != null) {
                                            structure.setContentDescription(description)
                                        }
                                    } else if (key == SemanticsKeys.contentHints) {
                                        hints = value as ContentHints
                                    } else if (key == SemanticsKeys.autofillValue) {
                                        valueBox = value as AutofillValueBox
                                    } else if (key == SemanticsKeys.editableText) {
                                        editableText = value as RichText
                                    } else if (key == SemanticsKeys.focused) {
                                        structure.setFocused(value as Boolean)
                                    } else if (key == SemanticsKeys.maxTextLength) {
                                        maxLength = value as Int
                                    } else if (key == SemanticsKeys.password) {
                                        // The presence of the password key alone marks the node as
                                        // a password; its value is never read.
                                        password = true
                                    } else if (key == SemanticsKeys.sensitiveData) {
                                        sensitive = value as Boolean
                                    } else if (key == SemanticsKeys.role) {
                                        role = value as UiRole
                                    } else if (key == SemanticsKeys.selected) {
                                        selected = value as Boolean
                                    } else if (key == SemanticsKeys.toggleState) {
                                        toggle = value as ToggleState
                                    } else if (key == SemanticsActions.onClick) {
                                        structure.setClickable(true)
                                    } else if (key == SemanticsActions.onLongClick) {
                                        structure.setLongClickable(true)
                                    } else if (key == SemanticsActions.requestFocus) {
                                        structure.setFocusable(true)
                                    } else if (key == SemanticsActions.setText) {
                                        editable = true
                                    }
                                    // On API 34 and above, the extra semantics key is captured no
                                    // matter which branch above matched.
                                    if (Build.VERSION.SDK_INT >= 34 && key == Guards.extraSemanticsKey) {
                                        extra = value
                                    }
                                }
                                word = word shr 8
                            }
                            if (slots != 8) {
                                break
                            }
                        }
                        if (group == lastGroup) {
                            break
                        }
                        group++
                    }
                }
            }

            // Merge in the semantics of descendants that don't merge on their own
            var merged = node.collapsedSemantics()
            // Merging runs only when the node merges its descendants and does not clear them. The
            // walk is depth-first, popping from the end of the stack. It skips any child that
            // merges its own descendants, together with that child's whole subtree, and it merges
            // a clearing child without descending further.
            if (merged != null && merged.mergeDescendants && !merged.clearing) {
                merged = merged.copy()
                val stack = NodeStack(((node.children() as ChildList).backing as NodeVector).content)
                stack.addAll(node.children())
                while (stack.isNotEmpty()) {
                    val child = stack.removeAt(stack.size - 1) as UiNode
                    val childConfig = child.collapsedSemantics()
                    if (childConfig != null && !childConfig.mergeDescendants) {
                        merged.mergeChild(childConfig)
                        if (!childConfig.clearing) {
                            stack.addAll(child.children())
                        }
                    }
                }
            }
            var texts: List<*>? = null
            if (merged != null) {
                val props = merged.props
                val keys = props.keys
                val values = props.values
                val metadata = props.metadata
                val lastGroup = metadata.size - 2
                if (lastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var word = metadata[group]
                        // The same group scan as above, reading only disabled and text. When
                        // merging did not run, this is the node's own configuration.
                        if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                            val slots = 8 - ((group - lastGroup).inv() ushr 31)
                            for (slot in 0 until slots) {
                                if ((word and 0xffL) < 128L) {
                                    val index = (group shl 3) + slot
                                    val key = keys[index] as SemanticsKey
                                    val value = values[index]
                                    if (key == SemanticsKeys.disabled) {
                                        structure.setEnabled(false)
                                    } else if (key == SemanticsKeys.text) {
                                        texts = value as List<*>
                                    }
                                }
                                word = word shr 8
                            }
                            if (slots != 8) {
                                break
                            }
                        }
                        if (group == lastGroup) {
                            break
                        }
                        group++
                    }
                }
            }

            var semanticsId: Int? = node.semanticsId
            // A node without an owner gets the id -1 instead of its semanticsId.
            if (node.owner() == null) {
                semanticsId = null
            }
            val viewId = if (semanticsId != null) semanticsId else -1
            structure.setAutofillId(parentId, viewId)
            structure.setId(viewId, packageName, null, null)
            // The autofill type comes from an explicit content kind first. Otherwise an editable
            // node gets 1 and a toggleable node gets 2, matching View.AUTOFILL_TYPE_TEXT and
            // View.AUTOFILL_TYPE_TOGGLE. With none of these, no type is set.
            val autofillType: Int? = if (kind != null) {
                kind.type.toInt()
            } else if (editable) {
                1
            } else if (toggle != null) {
                2
            } else {
                null
            }
            if (autofillType != null) {
                structure.setAutofillType(autofillType)
            }
            // When both editable text and an explicit autofill value exist, the explicit value is
            // set second, so it is the one left on the structure.
            if (editableText != null) {
                structure.setAutofillValue(AutofillValue.forText(Handles.asCharSequence(editableText.text)))
            }
            if (valueBox != null) {
                structure.setAutofillValue(valueBox.value)
            }
            if (hints != null) {
                val hintArray = Lookup.hintsOf(hints)
                if (hintArray != null) {
                    structure.setAutofillHints(hintArray)
                }
            }
            val id = node.semanticsId
            val laidOut = boundsTable.nodes.get(id) as UiNode?
            if (laidOut != null && laidOut.placeOrder != -4) {
                val rects = boundsTable.rects
                val slot = boundsTable.indexOf(laidOut)
                val packed = rects.values as LongArray
                val topLeft = packed[slot]
                val bottomRight = packed[slot + 1]
                val left = (topLeft shr 32).toInt()
                val top = topLeft.toInt()
                structure.setDimens(left, top, 0, 0, (bottomRight shr 32).toInt() - left, bottomRight.toInt() - top)
            }
            if (selected != null) {
                structure.setSelected(selected)
            }
            // An explicit toggle state decides the checked flag, which is true only for
            // ToggleState.On. The selected flag is used as the checked state only when there is no
            // toggle state.
            if (toggle != null) {
                structure.setCheckable(true)
                structure.setChecked(toggle == ToggleState.On)
            } else if (selected != null) {
                structure.setCheckable(true)
                structure.setChecked(selected)
            }
            // All remaining writes depend on the password hint lookup being non-empty; its first
            // entry is the hint searched for among the node's own hints. With an empty lookup the
            // method goes to Errors.noSuchElement instead.
            val passwordHints = Lookup.hintsOf(HintValues.passwordHint)!!
            if (passwordHints.size != 0) {
                val passwordHint = passwordHints[0]
                var hintedPassword = false
                if (hints != null) {
                    val hintArray = Lookup.hintsOf(hints)
                    if (hintArray != null && hintArray.contains(passwordHint)) {
                        hintedPassword = true
                    }
                }
                val isPassword = password || hintedPassword
                // The data is marked sensitive when the node is a password by key or by hint, or
                // when sensitiveData was not set to false.
                structure.setDataIsSensitive(isPassword || sensitive)
                // A hidden inner node is reported with visibility 4, which is View.INVISIBLE; any
                // other node gets 0, which is View.VISIBLE.
                structure.setVisibility(if (node.chain.innerNode.isHidden()) 4 else 0)
                if (texts != null) {
                    val size = texts.size
                    var joined = ""
                    for (index in 0 until size) {
                        val text = (texts[index] as RichText).text
                        // Every text item is followed by a newline, so items a and b give a,
                        // newline, b, newline, with a trailing newline.
                        joined = joined + text + "\n"
                    }
                    structure.setText(joined)
                    structure.setClassName("android.widget.TextView")
                }
                // Class names are set in the order text, image, edit, and later ones win. An
                // editable node is always reported as EditText, and a childless node with a role
                // replaces TextView with ImageView.
                if ((node.children() as ChildList).isEmpty() && role != null) {
                    structure.setClassName("android.widget.ImageView")
                }
                if (editable) {
                    structure.setClassName("android.widget.EditText")
                    // The maximum text length is applied only on API 28 and above, and only for
                    // editable nodes.
                    if (Build.VERSION.SDK_INT >= 28 && maxLength != null) {
                        structure.setMaxTextLength(maxLength)
                    }
                    if (isPassword) {
                        StructureCompat.markPassword(structure)
                    }
                }
                // Api35.applyExtras runs only on API 35 and above, and only when an extra value
                // was captured during the first scan; it is called with no arguments.
                if (Build.VERSION.SDK_INT >= 35 && extra != null) {
                    Api35.applyExtras()
                }
                return
            }
            Errors.noSuchElement("Array is empty.")
        }

        // Decodes a JSON tree element with serializer by building a TreeDecoder over json and
        // element. The serializer's descriptor is passed in both descriptor positions, together
        // with the discriminator name.
        @JvmStatic
        fun <T> decodeFromElement(
            json: JsonFormat,
            discriminator: String,
            element: JsonNode,
            serializer: KSerializer<T>,
        ): Any? {
            val descriptor: SerialDescriptor = serializer.descriptor
            return TreeDecoder(json, element, descriptor, discriminator, descriptor).decode(serializer)
        }

        // Returns the package that owns a fixed string resource, which need not match the
        // context's own package name. If the resource cannot be found, it falls back to
        // context.packageName.
        @JvmStatic
        fun resourcePackageName(context: Context): String {
            try {
                return context.resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue)
            } catch (e: Resources.NotFoundException) {
                return context.packageName
            }
        }
    }
}

// [W2] PointerModifiers = Modifier.Companion: `PointerModifiers.pointerInput(m, key, handler)` is
// Modifier.pointerInput(key, handler) (SuspendingPointerInputFilterKt).
private fun UiModifier.Companion.pointerInput(modifier: UiModifier, key: Any?, handler: PointerInputEventHandler): UiModifier =
    modifier.pointerInput(key, handler)
