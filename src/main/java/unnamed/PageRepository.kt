/*
 * The profiles' store as the profile editor (ViewModelState) names it: the profile repository
 * (ProfileRepository: list, create, save, delete).
 */
package unnamed

interface PageRepository
