/*
 * What the guide switcher is asked to do (ChannelViewModel.onIntent, through HandlerLambda): move the
 * selection to the next or previous option, clear it, save the selected option (Refresh: the
 * channel's guide is loaded anew from the save), reload the page after a save or a dismissal.
 */
package unnamed

enum class ChannelIntent { Next, Previous, Reset, Refresh, Save, Dismiss }
