/*
 * What a provider's edit page (ProviderDetailScreens.DetailScreen) reports to its view model
 * (ComposeLambda case 21 binds ProviderDetailViewModel.onEvent(ProviderDetailEvent) to it). The tree
 * holds no member of it: read from the page's form (ScreenRouter.renderEditProviderForm, the same
 * composable under the router's bag: its submit hands the name, address, user name and password to
 * the callback; Cancel and the check's effect hand it the end of the edit before going back).
 */
package com.tordavex.core.presentation.vm

sealed interface ProviderDetailEvent {
    /** Save: the form's name, address, user name and password (blank: the current one kept). */
    data class Save(
        @JvmField val name: String,
        @JvmField val address: String,
        @JvmField val username: String,
        @JvmField val password: String,
    ) : ProviderDetailEvent

    /** The edit ends (saved and gone back, or cancelled): the form's check starts again idle. */
    data object Close : ProviderDetailEvent
}
