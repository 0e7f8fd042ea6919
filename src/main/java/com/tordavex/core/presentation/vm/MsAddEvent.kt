/*
 * What the add-server form of a media-server user's page (LambdaSwitch kind 20) tells its view model
 * (unnamed.ServerAddViewModel.onEvent, the event type its bound reference names): the fields are the
 * form's own states, so the one event is the sign-in, with what closes the page once signed in.
 */
package com.tordavex.core.presentation.vm

sealed class MsAddEvent {
    class SignIn(@JvmField val onDone: () -> Unit) : MsAddEvent()
}
