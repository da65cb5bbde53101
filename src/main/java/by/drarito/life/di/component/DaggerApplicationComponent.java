/*
 * Builds the app's dependency graph with Dagger and gives each screen a view-model factory. The
 * Builder collects a NetworkModule, which defaults when not set, and an ApplicationModule, which
 * is required. The private constructor then runs initialize, which chains providers from Gson and
 * the HTTP client through one Retrofit instance to per-feature services and repositories, each
 * memoized with DoubleCheck, and finally to view-model providers that are not cached. Each inject
 * call picks the matching view-model provider, wraps it in a new lazy ViewModelFactory and stores
 * that factory on the activity or fragment through its members injector. Builder.build must run
 * before any inject call, and the modules cannot be changed once the component exists.
 */
package by.drarito.life.di.component;

import android.content.Context;

import by.drarito.life.ITVLifeApp;
import by.drarito.life.base.ViewModelFactory;
import by.drarito.life.di.module.ApplicationModule;
import by.drarito.life.di.module.ApplicationModule_ProvideApplicationContextFactory;
import by.drarito.life.di.module.ApplicationModule_ProvideEntertainmenServiceFactory;
import by.drarito.life.di.module.ApplicationModule_ProvidePreferencesFactory;
import by.drarito.life.di.module.NetworkModule;
import by.drarito.life.di.module.NetworkModule_ProvideAccountServiceFactory;
import by.drarito.life.di.module.NetworkModule_ProvideCallAdapterFactoryFactory;
import by.drarito.life.di.module.NetworkModule_ProvideChannelsServiceFactory;
import by.drarito.life.di.module.NetworkModule_ProvideConverterFactoryFactory;
import by.drarito.life.di.module.NetworkModule_ProvideFavoritesServiceFactory;
import by.drarito.life.di.module.NetworkModule_ProvideFilmsServiceFactory;
import by.drarito.life.di.module.NetworkModule_ProvideFriendsServiceFactory;
import by.drarito.life.di.module.NetworkModule_ProvideGsonFactory;
import by.drarito.life.di.module.NetworkModule_ProvideHttpClientFactory;
import by.drarito.life.di.module.NetworkModule_ProvideInteractiveServiceFactory;
import by.drarito.life.di.module.NetworkModule_ProvideLognServiceFactory;
import by.drarito.life.di.module.NetworkModule_ProvideNotificationServiceFactory;
import by.drarito.life.di.module.NetworkModule_ProvidePlayerEventsServiceFactory;
import by.drarito.life.di.module.NetworkModule_ProvidePromoServiceFactory;
import by.drarito.life.di.module.NetworkModule_ProvideRetrofitFactory;
import by.drarito.life.network.repositories.AccountRepository;
import by.drarito.life.network.repositories.AccountRepository_Factory;
import by.drarito.life.network.repositories.ChannelsRepository;
import by.drarito.life.network.repositories.ChannelsRepository_Factory;
import by.drarito.life.network.repositories.EntertainmentRepository;
import by.drarito.life.network.repositories.EntertainmentRepository_Factory;
import by.drarito.life.network.repositories.FavoritesRepository;
import by.drarito.life.network.repositories.FavoritesRepository_Factory;
import by.drarito.life.network.repositories.FilmsRepository;
import by.drarito.life.network.repositories.FilmsRepository_Factory;
import by.drarito.life.network.repositories.FriendsRepository;
import by.drarito.life.network.repositories.FriendsRepository_Factory;
import by.drarito.life.network.repositories.InteractiveRespository;
import by.drarito.life.network.repositories.InteractiveRespository_Factory;
import by.drarito.life.network.repositories.LoginRepository;
import by.drarito.life.network.repositories.LoginRepository_Factory;
import by.drarito.life.network.repositories.NotificationRepository;
import by.drarito.life.network.repositories.NotificationRepository_Factory;
import by.drarito.life.network.repositories.PlayerEventsRepository;
import by.drarito.life.network.repositories.PlayerEventsRepository_Factory;
import by.drarito.life.network.repositories.PromoRepository;
import by.drarito.life.network.repositories.PromoRepository_Factory;
import by.drarito.life.network.services.AccountService;
import by.drarito.life.network.services.ChannelsService;
import by.drarito.life.network.services.EntertainmentService;
import by.drarito.life.network.services.FavoritesService;
import by.drarito.life.network.services.FilmsService;
import by.drarito.life.network.services.FriendsService;
import by.drarito.life.network.services.InteractiveService;
import by.drarito.life.network.services.LoginService;
import by.drarito.life.network.services.NotificationsService;
import by.drarito.life.network.services.PlayerEventsService;
import by.drarito.life.network.services.PromoService;
import by.drarito.life.screens.account.about.AboutParentFragment;
import by.drarito.life.screens.account.about.AboutParentFragmentViewModel;
import by.drarito.life.screens.account.about.AboutParentFragmentViewModel_Factory;
import by.drarito.life.screens.account.about.AboutParentFragment_MembersInjector;
import by.drarito.life.screens.account.packages.PackagesParentFragment;
import by.drarito.life.screens.account.packages.PackagesParentFragmentViewModel;
import by.drarito.life.screens.account.packages.PackagesParentFragmentViewModel_Factory;
import by.drarito.life.screens.account.packages.PackagesParentFragment_MembersInjector;
import by.drarito.life.screens.account.packages.child.PackagesChildFragment;
import by.drarito.life.screens.account.packages.child.PackagesChildFragmentViewModel;
import by.drarito.life.screens.account.packages.child.PackagesChildFragmentViewModel_Factory;
import by.drarito.life.screens.account.packages.child.PackagesChildFragment_MembersInjector;
import by.drarito.life.screens.account.settings.SettingsFragment;
import by.drarito.life.screens.account.settings.SettingsFragmentViewModel;
import by.drarito.life.screens.account.settings.SettingsFragmentViewModel_Factory;
import by.drarito.life.screens.account.settings.SettingsFragment_MembersInjector;
import by.drarito.life.screens.auth.LoginActivity;
import by.drarito.life.screens.auth.LoginActivityViewModel;
import by.drarito.life.screens.auth.LoginActivityViewModel_Factory;
import by.drarito.life.screens.auth.LoginActivity_MembersInjector;
import by.drarito.life.screens.channels.parent.ChannelsParentFragment;
import by.drarito.life.screens.channels.parent.ChannelsParentFragmentViewModel;
import by.drarito.life.screens.channels.parent.ChannelsParentFragmentViewModel_Factory;
import by.drarito.life.screens.channels.parent.ChannelsParentFragment_MembersInjector;
import by.drarito.life.screens.entertainment.EntertainmentFragment;
import by.drarito.life.screens.entertainment.EntertainmentFragment_MembersInjector;
import by.drarito.life.screens.entertainment.EntertainmentFragmetViewModel;
import by.drarito.life.screens.entertainment.EntertainmentFragmetViewModel_Factory;
import by.drarito.life.screens.entertainment.sport.SportFragment;
import by.drarito.life.screens.entertainment.sport.SportFragmentViewModel;
import by.drarito.life.screens.entertainment.sport.SportFragmentViewModel_Factory;
import by.drarito.life.screens.entertainment.sport.SportFragment_MembersInjector;
import by.drarito.life.screens.favorites.channels.FavoriteChannelsFragment;
import by.drarito.life.screens.favorites.channels.FavoriteChannelsFragment_MembersInjector;
import by.drarito.life.screens.favorites.channels.FavoriteChannelsListViewModel;
import by.drarito.life.screens.favorites.channels.FavoriteChannelsListViewModel_Factory;
import by.drarito.life.screens.favorites.fims.FavoriteFilmsListFragment;
import by.drarito.life.screens.favorites.fims.FavoriteFilmsListFragment_MembersInjector;
import by.drarito.life.screens.favorites.fims.FavoriteListFilmsViewModel;
import by.drarito.life.screens.favorites.fims.FavoriteListFilmsViewModel_Factory;
import by.drarito.life.screens.favorites.parent.FavoritesParentFragment;
import by.drarito.life.screens.favorites.parent.FavoritesParentFragmentViewModel;
import by.drarito.life.screens.favorites.parent.FavoritesParentFragmentViewModel_Factory;
import by.drarito.life.screens.favorites.parent.FavoritesParentFragment_MembersInjector;
import by.drarito.life.screens.films.details.FilmDetailsFragment;
import by.drarito.life.screens.films.details.FilmDetailsFragmentViewModel;
import by.drarito.life.screens.films.details.FilmDetailsFragmentViewModel_Factory;
import by.drarito.life.screens.films.details.FilmDetailsFragment_MembersInjector;
import by.drarito.life.screens.films.list.FilmsFragmentViewModel;
import by.drarito.life.screens.films.list.FilmsFragmentViewModel_Factory;
import by.drarito.life.screens.films.list.FilmsListFragment;
import by.drarito.life.screens.films.list.FilmsListFragment_MembersInjector;
import by.drarito.life.screens.films.parent.FilmsParentFragment;
import by.drarito.life.screens.films.parent.FilmsParentFragmentViewModel;
import by.drarito.life.screens.films.parent.FilmsParentFragmentViewModel_Factory;
import by.drarito.life.screens.films.parent.FilmsParentFragment_MembersInjector;
import by.drarito.life.screens.friends.FriendsFragment;
import by.drarito.life.screens.friends.FriendsFragmentViewModel;
import by.drarito.life.screens.friends.FriendsFragmentViewModel_Factory;
import by.drarito.life.screens.friends.FriendsFragment_MembersInjector;
import by.drarito.life.screens.friends.settings.FriendsSettingsFragment;
import by.drarito.life.screens.friends.settings.FriendsSettingsFragment_MembersInjector;
import by.drarito.life.screens.interactive.BaseInteractiveFragment;
import by.drarito.life.screens.interactive.BaseInteractiveFragment_MembersInjector;
import by.drarito.life.screens.interactive.InteractiveFragmentVewModel;
import by.drarito.life.screens.interactive.InteractiveFragmentVewModel_Factory;
import by.drarito.life.screens.interactive.InteractiveParentFragment;
import by.drarito.life.screens.interactive.InteractiveParentFragment_MembersInjector;
import by.drarito.life.screens.player.PlayerFilmActivity;
import by.drarito.life.screens.player.PlayerFilmActivity_MembersInjector;
import by.drarito.life.screens.player.channels.ChannelPlayerActivity;
import by.drarito.life.screens.player.channels.ChannelPlayerActivity_MembersInjector;
import by.drarito.life.screens.player.channels.ChannelsPlayerViewModel;
import by.drarito.life.screens.player.channels.ChannelsPlayerViewModel_Factory;
import by.drarito.life.screens.start.StartFragment;
import by.drarito.life.screens.start.StartFragmentViewModel;
import by.drarito.life.screens.start.StartFragmentViewModel_Factory;
import by.drarito.life.screens.start.StartFragment_MembersInjector;
import by.drarito.life.storage.PreferenceManager;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Implements ApplicationComponent. Instances can only come from Builder.build because the
 * constructor is private. Every provider field below is written once in initialize and only read
 * after that, so the fields act as a fixed wiring table for the component's lifetime.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Memoized in initialize, so the converter factory, which is the only consumer here, sees one
   * Gson per component, and Gson is not created until that converter is first requested.
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * Holds the converter factory built from the Gson provider rather than from a Gson value, so
   * Gson creation is deferred until the converter itself is needed.
   */
  private Provider<Converter.Factory> provideConverterFactoryProvider;

  private Provider<CallAdapter.Factory> provideCallAdapterFactoryProvider;

  /**
   * One HTTP client per component, shared by every service because all of them go through the
   * single Retrofit provider below.
   */
  private Provider<OkHttpClient> provideHttpClientProvider;

  /**
   * One Retrofit per component. Every service provider, including the entertainment service taken
   * from ApplicationModule, is created from it, so all services share the converter, call adapter
   * and HTTP client.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<LoginService> provideLognServiceProvider;

  /**
   * Memoized, so every view model that asks for login data gets the same repository, and therefore
   * the same login service, for the component's lifetime.
   */
  private Provider<LoginRepository> loginRepositoryProvider;

  /**
   * Supplied by ApplicationModule, which is why build refuses to run without that module.
   */
  private Provider<Context> provideApplicationContextProvider;

  /**
   * Built from the application context. Both LoginActivityViewModel and
   * PackagesChildFragmentViewModel receive this same memoized instance.
   */
  private Provider<PreferenceManager> providePreferencesProvider;

  /**
   * View-model providers keep their concrete factory types and are not wrapped in DoubleCheck, so
   * this component caches none of them. Caching happens only per ViewModelFactory, through the
   * lazy wrapper created in the getViewModelFactoryOf methods.
   */
  private LoginActivityViewModel_Factory loginActivityViewModelProvider;

  private Provider<PromoService> providePromoServiceProvider;

  private Provider<PromoRepository> promoRepositoryProvider;

  private StartFragmentViewModel_Factory startFragmentViewModelProvider;

  private Provider<ChannelsService> provideChannelsServiceProvider;

  private Provider<ChannelsRepository> channelsRepositoryProvider;

  private ChannelsParentFragmentViewModel_Factory channelsParentFragmentViewModelProvider;

  private Provider<FilmsService> provideFilmsServiceProvider;

  /**
   * Shared by three view models: FilmsParentFragmentViewModel, FilmsFragmentViewModel and
   * FilmDetailsFragmentViewModel all receive this one memoized repository.
   */
  private Provider<FilmsRepository> filmsRepositoryProvider;

  private FilmsParentFragmentViewModel_Factory filmsParentFragmentViewModelProvider;

  private FilmsFragmentViewModel_Factory filmsFragmentViewModelProvider;

  private Provider<FavoritesService> provideFavoritesServiceProvider;

  /**
   * Shared by the film details view model and by all three favorites view models, so they all work
   * against one repository instance.
   */
  private Provider<FavoritesRepository> favoritesRepositoryProvider;

  private FilmDetailsFragmentViewModel_Factory filmDetailsFragmentViewModelProvider;

  /**
   * Comes from ApplicationModule rather than NetworkModule, but it is still built on the shared
   * Retrofit provider.
   */
  private Provider<EntertainmentService> provideEntertainmenServiceProvider;

  /**
   * Shared by EntertainmentFragmetViewModel and SportFragmentViewModel.
   */
  private Provider<EntertainmentRepository> entertainmentRepositoryProvider;

  private EntertainmentFragmetViewModel_Factory entertainmentFragmetViewModelProvider;

  private SportFragmentViewModel_Factory sportFragmentViewModelProvider;

  private FavoritesParentFragmentViewModel_Factory favoritesParentFragmentViewModelProvider;

  private FavoriteListFilmsViewModel_Factory favoriteListFilmsViewModelProvider;

  private FavoriteChannelsListViewModel_Factory favoriteChannelsListViewModelProvider;

  private Provider<AccountService> provideAccountServiceProvider;

  /**
   * Shared by the about, packages parent and packages child view models.
   */
  private Provider<AccountRepository> accountRepositoryProvider;

  private AboutParentFragmentViewModel_Factory aboutParentFragmentViewModelProvider;

  private PackagesParentFragmentViewModel_Factory packagesParentFragmentViewModelProvider;

  private PackagesChildFragmentViewModel_Factory packagesChildFragmentViewModelProvider;

  private Provider<NotificationsService> provideNotificationServiceProvider;

  private Provider<NotificationRepository> notificationRepositoryProvider;

  private SettingsFragmentViewModel_Factory settingsFragmentViewModelProvider;

  private Provider<InteractiveService> provideInteractiveServiceProvider;

  private Provider<InteractiveRespository> interactiveRespositoryProvider;

  private InteractiveFragmentVewModel_Factory interactiveFragmentVewModelProvider;

  private Provider<FriendsService> provideFriendsServiceProvider;

  private Provider<FriendsRepository> friendsRepositoryProvider;

  private FriendsFragmentViewModel_Factory friendsFragmentViewModelProvider;

  private Provider<PlayerEventsService> providePlayerEventsServiceProvider;

  /**
   * Combined with the channels repository only in ChannelsPlayerViewModel.
   */
  private Provider<PlayerEventsRepository> playerEventsRepositoryProvider;

  /**
   * Feeds both player activities, the channel player and the film player, because each of them is
   * injected with a factory for this one view-model type.
   */
  private ChannelsPlayerViewModel_Factory channelsPlayerViewModelProvider;

  /**
   * Private so that the Builder is the only entry point, which ensures initialize always sees a
   * set ApplicationModule and a non-null NetworkModule.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns an empty Builder. The caller must set applicationModule before build or build throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call makes a new ViewModelFactory around a new lazy wrapper, and that wrapper asks the
   * provider at most once, on its first get. As a result, two injections of the same screen type
   * receive separate factories, and no view model is built until its factory first reaches into
   * the wrapper.
   */
  private ViewModelFactory<LoginActivityViewModel> getViewModelFactoryOfLoginActivityViewModel() {
    return new ViewModelFactory<LoginActivityViewModel>(DoubleCheck.lazy(loginActivityViewModelProvider));
  }

  private ViewModelFactory<StartFragmentViewModel> getViewModelFactoryOfStartFragmentViewModel() {
    return new ViewModelFactory<StartFragmentViewModel>(DoubleCheck.lazy(startFragmentViewModelProvider));
  }

  private ViewModelFactory<ChannelsParentFragmentViewModel> getViewModelFactoryOfChannelsParentFragmentViewModel() {
    return new ViewModelFactory<ChannelsParentFragmentViewModel>(DoubleCheck.lazy(channelsParentFragmentViewModelProvider));
  }

  private ViewModelFactory<FilmsParentFragmentViewModel> getViewModelFactoryOfFilmsParentFragmentViewModel() {
    return new ViewModelFactory<FilmsParentFragmentViewModel>(DoubleCheck.lazy(filmsParentFragmentViewModelProvider));
  }

  private ViewModelFactory<FilmsFragmentViewModel> getViewModelFactoryOfFilmsFragmentViewModel() {
    return new ViewModelFactory<FilmsFragmentViewModel>(DoubleCheck.lazy(filmsFragmentViewModelProvider));
  }

  private ViewModelFactory<FilmDetailsFragmentViewModel> getViewModelFactoryOfFilmDetailsFragmentViewModel() {
    return new ViewModelFactory<FilmDetailsFragmentViewModel>(DoubleCheck.lazy(filmDetailsFragmentViewModelProvider));
  }

  private ViewModelFactory<EntertainmentFragmetViewModel> getViewModelFactoryOfEntertainmentFragmetViewModel() {
    return new ViewModelFactory<EntertainmentFragmetViewModel>(DoubleCheck.lazy(entertainmentFragmetViewModelProvider));
  }

  private ViewModelFactory<SportFragmentViewModel> getViewModelFactoryOfSportFragmentViewModel() {
    return new ViewModelFactory<SportFragmentViewModel>(DoubleCheck.lazy(sportFragmentViewModelProvider));
  }

  private ViewModelFactory<FavoritesParentFragmentViewModel> getViewModelFactoryOfFavoritesParentFragmentViewModel() {
    return new ViewModelFactory<FavoritesParentFragmentViewModel>(DoubleCheck.lazy(favoritesParentFragmentViewModelProvider));
  }

  private ViewModelFactory<FavoriteListFilmsViewModel> getViewModelFactoryOfFavoriteListFilmsViewModel() {
    return new ViewModelFactory<FavoriteListFilmsViewModel>(DoubleCheck.lazy(favoriteListFilmsViewModelProvider));
  }

  private ViewModelFactory<FavoriteChannelsListViewModel> getViewModelFactoryOfFavoriteChannelsListViewModel() {
    return new ViewModelFactory<FavoriteChannelsListViewModel>(DoubleCheck.lazy(favoriteChannelsListViewModelProvider));
  }

  private ViewModelFactory<AboutParentFragmentViewModel> getViewModelFactoryOfAboutParentFragmentViewModel() {
    return new ViewModelFactory<AboutParentFragmentViewModel>(DoubleCheck.lazy(aboutParentFragmentViewModelProvider));
  }

  private ViewModelFactory<PackagesParentFragmentViewModel> getViewModelFactoryOfPackagesParentFragmentViewModel() {
    return new ViewModelFactory<PackagesParentFragmentViewModel>(DoubleCheck.lazy(packagesParentFragmentViewModelProvider));
  }

  private ViewModelFactory<PackagesChildFragmentViewModel> getViewModelFactoryOfPackagesChildFragmentViewModel() {
    return new ViewModelFactory<PackagesChildFragmentViewModel>(DoubleCheck.lazy(packagesChildFragmentViewModelProvider));
  }

  private ViewModelFactory<SettingsFragmentViewModel> getViewModelFactoryOfSettingsFragmentViewModel() {
    return new ViewModelFactory<SettingsFragmentViewModel>(DoubleCheck.lazy(settingsFragmentViewModelProvider));
  }

  /**
   * Called by two helpers, one for InteractiveParentFragment and one for BaseInteractiveFragment,
   * and each call produces its own factory and lazy wrapper.
   */
  private ViewModelFactory<InteractiveFragmentVewModel> getViewModelFactoryOfInteractiveFragmentVewModel() {
    return new ViewModelFactory<InteractiveFragmentVewModel>(DoubleCheck.lazy(interactiveFragmentVewModelProvider));
  }

  /**
   * Called for both FriendsFragment and FriendsSettingsFragment, so both screens are injected with
   * factories for FriendsFragmentViewModel.
   */
  private ViewModelFactory<FriendsFragmentViewModel> getViewModelFactoryOfFriendsFragmentViewModel() {
    return new ViewModelFactory<FriendsFragmentViewModel>(DoubleCheck.lazy(friendsFragmentViewModelProvider));
  }

  /**
   * Called for both ChannelPlayerActivity and PlayerFilmActivity, each of which gets its own
   * factory instance.
   */
  private ViewModelFactory<ChannelsPlayerViewModel> getViewModelFactoryOfChannelsPlayerViewModel() {
    return new ViewModelFactory<ChannelsPlayerViewModel>(DoubleCheck.lazy(channelsPlayerViewModelProvider));
  }

  /**
   * Line order matters. Each create call receives a provider field as it stands at that moment, so
   * a field must be assigned before any later line passes it on. Moving a line above its
   * dependency would hand a null provider to the factory, and the failure would only show when
   * that provider is first used.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck.provider memoizes its result. The first get calls the module method and later
    // gets return the same object, with locking so that concurrent first calls still yield a
    // single instance.
    this.provideGsonProvider = DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(builder.networkModule));
    this.provideConverterFactoryProvider = DoubleCheck.provider(NetworkModule_ProvideConverterFactoryFactory.create(builder.networkModule, provideGsonProvider));
    // Needs only the module, so it can sit anywhere before the Retrofit line. The same holds for
    // the HTTP client line that follows.
    this.provideCallAdapterFactoryProvider = DoubleCheck.provider(NetworkModule_ProvideCallAdapterFactoryFactory.create(builder.networkModule));
    this.provideHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideHttpClientFactory.create(builder.networkModule));
    // Needs the converter, call adapter and client providers from the three lines above. Nothing
    // is constructed yet: the whole network stack is built on the first get, which happens when
    // some service is first needed.
    this.provideRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(builder.networkModule, provideConverterFactoryProvider, provideCallAdapterFactoryProvider, provideHttpClientProvider));
    // The pattern repeated for each feature: a memoized service made from Retrofit, then a
    // memoized repository made from that service.
    this.provideLognServiceProvider = DoubleCheck.provider(NetworkModule_ProvideLognServiceFactory.create(builder.networkModule, provideRetrofitProvider));
    // Memoized, so one LoginRepository per component. A rebuilt component would create a new
    // repository along with a new network stack.
    this.loginRepositoryProvider = DoubleCheck.provider(LoginRepository_Factory.create(provideLognServiceProvider));
    this.provideApplicationContextProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationContextFactory.create(builder.applicationModule));
    // Placed after the context line because it takes the context provider.
    this.providePreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvidePreferencesFactory.create(builder.applicationModule, provideApplicationContextProvider));
    // Not memoized, so each get builds a new LoginActivityViewModel from the shared login
    // repository and preference manager.
    this.loginActivityViewModelProvider = LoginActivityViewModel_Factory.create(loginRepositoryProvider, providePreferencesProvider);
    this.providePromoServiceProvider = DoubleCheck.provider(NetworkModule_ProvidePromoServiceFactory.create(builder.networkModule, provideRetrofitProvider));
    this.promoRepositoryProvider = DoubleCheck.provider(PromoRepository_Factory.create(providePromoServiceProvider));
    this.startFragmentViewModelProvider = StartFragmentViewModel_Factory.create(promoRepositoryProvider);
    this.provideChannelsServiceProvider = DoubleCheck.provider(NetworkModule_ProvideChannelsServiceFactory.create(builder.networkModule, provideRetrofitProvider));
    this.channelsRepositoryProvider = DoubleCheck.provider(ChannelsRepository_Factory.create(provideChannelsServiceProvider));
    this.channelsParentFragmentViewModelProvider = ChannelsParentFragmentViewModel_Factory.create(channelsRepositoryProvider);
    this.provideFilmsServiceProvider = DoubleCheck.provider(NetworkModule_ProvideFilmsServiceFactory.create(builder.networkModule, provideRetrofitProvider));
    this.filmsRepositoryProvider = DoubleCheck.provider(FilmsRepository_Factory.create(provideFilmsServiceProvider));
    // This line and the next give two different view models the same memoized films repository.
    this.filmsParentFragmentViewModelProvider = FilmsParentFragmentViewModel_Factory.create(filmsRepositoryProvider);
    this.filmsFragmentViewModelProvider = FilmsFragmentViewModel_Factory.create(filmsRepositoryProvider);
    this.provideFavoritesServiceProvider = DoubleCheck.provider(NetworkModule_ProvideFavoritesServiceFactory.create(builder.networkModule, provideRetrofitProvider));
    this.favoritesRepositoryProvider = DoubleCheck.provider(FavoritesRepository_Factory.create(provideFavoritesServiceProvider));
    // Depends on favoritesRepositoryProvider, which is why the favorites service and repository
    // lines come before it instead of being grouped with the later favorites view models.
    this.filmDetailsFragmentViewModelProvider = FilmDetailsFragmentViewModel_Factory.create(filmsRepositoryProvider, favoritesRepositoryProvider);
    // The only service that comes from ApplicationModule, yet it still takes
    // provideRetrofitProvider, so the network stack must already be assigned above.
    this.provideEntertainmenServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideEntertainmenServiceFactory.create(builder.applicationModule, provideRetrofitProvider));
    this.entertainmentRepositoryProvider = DoubleCheck.provider(EntertainmentRepository_Factory.create(provideEntertainmenServiceProvider));
    this.entertainmentFragmetViewModelProvider = EntertainmentFragmetViewModel_Factory.create(entertainmentRepositoryProvider);
    // Entertainment and sport view models share one repository.
    this.sportFragmentViewModelProvider = SportFragmentViewModel_Factory.create(entertainmentRepositoryProvider);
    this.favoritesParentFragmentViewModelProvider = FavoritesParentFragmentViewModel_Factory.create(favoritesRepositoryProvider);
    this.favoriteListFilmsViewModelProvider = FavoriteListFilmsViewModel_Factory.create(favoritesRepositoryProvider);
    // All three favorites-screen view models share the repository that film details also uses.
    this.favoriteChannelsListViewModelProvider = FavoriteChannelsListViewModel_Factory.create(favoritesRepositoryProvider);
    this.provideAccountServiceProvider = DoubleCheck.provider(NetworkModule_ProvideAccountServiceFactory.create(builder.networkModule, provideRetrofitProvider));
    this.accountRepositoryProvider = DoubleCheck.provider(AccountRepository_Factory.create(provideAccountServiceProvider));
    this.aboutParentFragmentViewModelProvider = AboutParentFragmentViewModel_Factory.create(accountRepositoryProvider);
    this.packagesParentFragmentViewModelProvider = PackagesParentFragmentViewModel_Factory.create(accountRepositoryProvider);
    // Besides the account repository, it also receives the shared preference manager assigned near
    // the top.
    this.packagesChildFragmentViewModelProvider = PackagesChildFragmentViewModel_Factory.create(accountRepositoryProvider, providePreferencesProvider);
    this.provideNotificationServiceProvider = DoubleCheck.provider(NetworkModule_ProvideNotificationServiceFactory.create(builder.networkModule, provideRetrofitProvider));
    this.notificationRepositoryProvider = DoubleCheck.provider(NotificationRepository_Factory.create(provideNotificationServiceProvider));
    // Notification data reaches only the settings view model.
    this.settingsFragmentViewModelProvider = SettingsFragmentViewModel_Factory.create(notificationRepositoryProvider);
    this.provideInteractiveServiceProvider = DoubleCheck.provider(NetworkModule_ProvideInteractiveServiceFactory.create(builder.networkModule, provideRetrofitProvider));
    this.interactiveRespositoryProvider = DoubleCheck.provider(InteractiveRespository_Factory.create(provideInteractiveServiceProvider));
    // The only view-model provider for both interactive fragment types.
    this.interactiveFragmentVewModelProvider = InteractiveFragmentVewModel_Factory.create(interactiveRespositoryProvider);
    this.provideFriendsServiceProvider = DoubleCheck.provider(NetworkModule_ProvideFriendsServiceFactory.create(builder.networkModule, provideRetrofitProvider));
    this.friendsRepositoryProvider = DoubleCheck.provider(FriendsRepository_Factory.create(provideFriendsServiceProvider));
    // The only view-model provider for both friends fragment types.
    this.friendsFragmentViewModelProvider = FriendsFragmentViewModel_Factory.create(friendsRepositoryProvider);
    this.providePlayerEventsServiceProvider = DoubleCheck.provider(NetworkModule_ProvidePlayerEventsServiceFactory.create(builder.networkModule, provideRetrofitProvider));
    this.playerEventsRepositoryProvider = DoubleCheck.provider(PlayerEventsRepository_Factory.create(providePlayerEventsServiceProvider));
    // Reuses the channels repository assigned earlier for ChannelsParentFragmentViewModel, so the
    // player and the channel list share one instance.
    this.channelsPlayerViewModelProvider = ChannelsPlayerViewModel_Factory.create(channelsRepositoryProvider, playerEventsRepositoryProvider);
  }

  /**
   * Each inject override delegates to a private helper that sets only the view-model factory. The
   * helper's returned instance is discarded here.
   */
  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  @Override
  public void inject(StartFragment startFragment) {
    injectStartFragment(startFragment);
  }

  @Override
  public void inject(ChannelsParentFragment channelsParentFragment) {
    injectChannelsParentFragment(channelsParentFragment);
  }

  @Override
  public void inject(FilmsParentFragment filmsParentFragment) {
    injectFilmsParentFragment(filmsParentFragment);
  }

  @Override
  public void inject(FilmsListFragment filmsListFragment) {
    // FilmsListFragment receives a factory for FilmsFragmentViewModel, the same view-model type
    // whose provider is shared with other films screens only through the repository.
    injectFilmsListFragment(filmsListFragment);
  }

  @Override
  public void inject(FilmDetailsFragment filmDetailsFragment) {
    injectFilmDetailsFragment(filmDetailsFragment);
  }

  @Override
  public void inject(EntertainmentFragment entertainmentFragment) {
    injectEntertainmentFragment(entertainmentFragment);
  }

  @Override
  public void inject(SportFragment sportFragment) {
    injectSportFragment(sportFragment);
  }

  @Override
  public void inject(FavoritesParentFragment favoritesParentFragment) {
    injectFavoritesParentFragment(favoritesParentFragment);
  }

  @Override
  public void inject(FavoriteFilmsListFragment favoriteFilmsListFragment) {
    injectFavoriteFilmsListFragment(favoriteFilmsListFragment);
  }

  @Override
  public void inject(FavoriteChannelsFragment favoriteChannelsFragment) {
    injectFavoriteChannelsFragment(favoriteChannelsFragment);
  }

  @Override
  public void inject(AboutParentFragment aboutParentFragment) {
    injectAboutParentFragment(aboutParentFragment);
  }

  @Override
  public void inject(PackagesParentFragment packagesParentFragment) {
    injectPackagesParentFragment(packagesParentFragment);
  }

  @Override
  public void inject(PackagesChildFragment packagesChildFragment) {
    injectPackagesChildFragment(packagesChildFragment);
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {
    injectSettingsFragment(settingsFragment);
  }

  @Override
  public void inject(InteractiveParentFragment interactiveParentFragment) {
    injectInteractiveParentFragment(interactiveParentFragment);
  }

  @Override
  public void inject(BaseInteractiveFragment baseInteractiveFragment) {
    injectBaseInteractiveFragment(baseInteractiveFragment);
  }

  @Override
  public void inject(FriendsFragment friendsFragment) {
    injectFriendsFragment(friendsFragment);
  }

  @Override
  public void inject(FriendsSettingsFragment friendsSettingsFragment) {
    injectFriendsSettingsFragment(friendsSettingsFragment);
  }

  @Override
  public void inject(ChannelPlayerActivity channelPlayerActivity) {
    injectChannelPlayerActivity(channelPlayerActivity);
  }

  @Override
  public void inject(PlayerFilmActivity playerFilmActivity) {
    injectPlayerFilmActivity(playerFilmActivity);
  }

  /**
   * Nothing is injected into the application object. This override satisfies ApplicationComponent,
   * and calling it has no effect.
   */
  @Override
  public void inject(ITVLifeApp app) {
  }

  /**
   * Builds a new factory and passes it to the members injector, which assigns it to the activity.
   * The same instance is returned so that calls can be chained.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryOfLoginActivityViewModel());
    return instance;
  }

  private StartFragment injectStartFragment(StartFragment instance) {
    StartFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryOfStartFragmentViewModel());
    return instance;
  }

  private ChannelsParentFragment injectChannelsParentFragment(ChannelsParentFragment instance) {
    ChannelsParentFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryOfChannelsParentFragmentViewModel());
    return instance;
  }

  private FilmsParentFragment injectFilmsParentFragment(FilmsParentFragment instance) {
    FilmsParentFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryOfFilmsParentFragmentViewModel());
    return instance;
  }

  /**
   * Pairs FilmsListFragment with the FilmsFragmentViewModel factory.
   */
  private FilmsListFragment injectFilmsListFragment(FilmsListFragment instance) {
    FilmsListFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryOfFilmsFragmentViewModel());
    return instance;
  }

  private FilmDetailsFragment injectFilmDetailsFragment(FilmDetailsFragment instance) {
    FilmDetailsFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryOfFilmDetailsFragmentViewModel());
    return instance;
  }

  private EntertainmentFragment injectEntertainmentFragment(EntertainmentFragment instance) {
    EntertainmentFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryOfEntertainmentFragmetViewModel());
    return instance;
  }

  private SportFragment injectSportFragment(SportFragment instance) {
    SportFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryOfSportFragmentViewModel());
    return instance;
  }

  private FavoritesParentFragment injectFavoritesParentFragment(FavoritesParentFragment instance) {
    FavoritesParentFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryOfFavoritesParentFragmentViewModel());
    return instance;
  }

  /**
   * Pairs FavoriteFilmsListFragment with the FavoriteListFilmsViewModel factory.
   */
  private FavoriteFilmsListFragment injectFavoriteFilmsListFragment(FavoriteFilmsListFragment instance) {
    FavoriteFilmsListFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryOfFavoriteListFilmsViewModel());
    return instance;
  }

  /**
   * Pairs FavoriteChannelsFragment with the FavoriteChannelsListViewModel factory.
   */
  private FavoriteChannelsFragment injectFavoriteChannelsFragment(FavoriteChannelsFragment instance) {
    FavoriteChannelsFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryOfFavoriteChannelsListViewModel());
    return instance;
  }

  private AboutParentFragment injectAboutParentFragment(AboutParentFragment instance) {
    AboutParentFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryOfAboutParentFragmentViewModel());
    return instance;
  }

  private PackagesParentFragment injectPackagesParentFragment(PackagesParentFragment instance) {
    PackagesParentFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryOfPackagesParentFragmentViewModel());
    return instance;
  }

  private PackagesChildFragment injectPackagesChildFragment(PackagesChildFragment instance) {
    PackagesChildFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryOfPackagesChildFragmentViewModel());
    return instance;
  }

  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    SettingsFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryOfSettingsFragmentViewModel());
    return instance;
  }

  /**
   * Gets the interactive view-model factory, with a separate factory and lazy wrapper from the one
   * handed to BaseInteractiveFragment.
   */
  private InteractiveParentFragment injectInteractiveParentFragment(InteractiveParentFragment instance) {
    InteractiveParentFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryOfInteractiveFragmentVewModel());
    return instance;
  }

  /**
   * Same view-model type as InteractiveParentFragment, but a fresh factory from its own
   * getViewModelFactoryOf call.
   */
  private BaseInteractiveFragment injectBaseInteractiveFragment(BaseInteractiveFragment instance) {
    BaseInteractiveFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryOfInteractiveFragmentVewModel());
    return instance;
  }

  private FriendsFragment injectFriendsFragment(FriendsFragment instance) {
    FriendsFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryOfFriendsFragmentViewModel());
    return instance;
  }

  /**
   * The settings screen reuses FriendsFragmentViewModel through its own new factory.
   */
  private FriendsSettingsFragment injectFriendsSettingsFragment(FriendsSettingsFragment instance) {
    FriendsSettingsFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryOfFriendsFragmentViewModel());
    return instance;
  }

  /**
   * Gets a factory whose view model combines the channels and player-events repositories.
   */
  private ChannelPlayerActivity injectChannelPlayerActivity(ChannelPlayerActivity instance) {
    ChannelPlayerActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryOfChannelsPlayerViewModel());
    return instance;
  }

  private PlayerFilmActivity injectPlayerFilmActivity(PlayerFilmActivity instance) {
    // The film player is given the same ChannelsPlayerViewModel factory type as the channel
    // player, each with its own instance.
    PlayerFilmActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryOfChannelsPlayerViewModel());
    return instance;
  }

  /**
   * Collects the two modules before the component exists. Setters reject null immediately, while a
   * missing ApplicationModule is only detected in build.
   */
  public static final class Builder {
    /**
     * Optional. It stays null until set, and build substitutes a default when needed.
     */
    private NetworkModule networkModule;

    /**
     * Required, because the context, the preferences and the entertainment service all come from
     * it.
     */
    private ApplicationModule applicationModule;

    private Builder() {
    }

    /**
     * Checks the modules and then constructs the component. The Builder is not cleared, so calling
     * build again makes an independent component with its own memoized instances built from the
     * same module objects.
     */
    public ApplicationComponent build() {
      // With no network module set, a default NetworkModule is created, and it stays on the
      // builder for any later build.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // Throws IllegalStateException with a message naming the ApplicationModule class, so the
      // component is never created without it.
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a null module is rejected
     * here rather than at build.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Optional override of the default network module. A null argument is rejected the same way as
     * for applicationModule.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }
  }
}
