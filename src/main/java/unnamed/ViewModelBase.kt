/*
 * The view model base as the profile editor (ViewModelState) names it: androidx's ViewModel.
 */
package unnamed

abstract class ViewModelBase : BaseViewModel()
