/*
 * Dagger component that builds the graph from ApplicationModule and NetworkModule and fills the
 * @Inject members of the application, the login and player activities and the screen fragments.
 * ApplicationModule takes the app in its constructor, so the generated builder must receive an
 * ApplicationModule instance before build(). Each inject call performs members injection on the
 * object passed. Nothing here carries a scope, so unscoped provisions are created again for every
 * injection.
 */
package by.drarito.life.di.component

import by.drarito.life.ITVLifeApp
import by.drarito.life.di.module.ApplicationModule
import by.drarito.life.di.module.NetworkModule
import by.drarito.life.screens.account.about.AboutParentFragment
import by.drarito.life.screens.account.packages.PackagesParentFragment
import by.drarito.life.screens.account.packages.child.PackagesChildFragment
import by.drarito.life.screens.account.settings.SettingsFragment
import by.drarito.life.screens.auth.LoginActivity
import by.drarito.life.screens.channels.parent.ChannelsParentFragment
import by.drarito.life.screens.entertainment.EntertainmentFragment
import by.drarito.life.screens.entertainment.sport.SportFragment
import by.drarito.life.screens.favorites.channels.FavoriteChannelsFragment
import by.drarito.life.screens.favorites.fims.FavoriteFilmsListFragment
import by.drarito.life.screens.favorites.parent.FavoritesParentFragment
import by.drarito.life.screens.films.details.FilmDetailsFragment
import by.drarito.life.screens.films.list.FilmsListFragment
import by.drarito.life.screens.films.parent.FilmsParentFragment
import by.drarito.life.screens.friends.FriendsFragment
import by.drarito.life.screens.friends.settings.FriendsSettingsFragment
import by.drarito.life.screens.interactive.BaseInteractiveFragment
import by.drarito.life.screens.interactive.InteractiveParentFragment
import by.drarito.life.screens.player.PlayerFilmActivity
import by.drarito.life.screens.player.channels.ChannelPlayerActivity
import by.drarito.life.screens.start.StartFragment

import dagger.Component

@Component(modules = [ApplicationModule::class, NetworkModule::class])
interface ApplicationComponent {

    fun inject(application: ITVLifeApp)

    /**
     * Each type needs its own overload because Dagger chooses the members injector from the static
     * parameter type, and a class with no overload cannot be injected through this component.
     */
    fun inject(fragment: AboutParentFragment)
    fun inject(fragment: PackagesParentFragment)
    fun inject(fragment: PackagesChildFragment)
    fun inject(fragment: SettingsFragment)

    fun inject(activity: LoginActivity)
    fun inject(fragment: ChannelsParentFragment)
    fun inject(fragment: EntertainmentFragment)
    fun inject(fragment: SportFragment)
    fun inject(fragment: FavoriteChannelsFragment)
    fun inject(fragment: FavoriteFilmsListFragment)
    fun inject(fragment: FavoritesParentFragment)
    fun inject(fragment: FilmDetailsFragment)
    fun inject(fragment: FilmsListFragment)
    fun inject(fragment: FilmsParentFragment)
    fun inject(fragment: FriendsFragment)
    fun inject(fragment: FriendsSettingsFragment)
    fun inject(fragment: BaseInteractiveFragment)
    fun inject(fragment: InteractiveParentFragment)
    fun inject(activity: PlayerFilmActivity)
    fun inject(activity: ChannelPlayerActivity)
    fun inject(activity: StartFragment)
}
