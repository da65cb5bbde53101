/*
 * Builds a new StartFragmentViewModel on each get call, handing it the PromoRepository the
 * provider returns at that moment; create only wraps the constructor.
 */
package by.drarito.life.screens.start;

import by.drarito.life.network.repositories.PromoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartFragmentViewModel_Factory implements Factory<StartFragmentViewModel> {
  private final Provider<PromoRepository> promoRepositoryProvider;

  public StartFragmentViewModel_Factory(Provider<PromoRepository> promoRepositoryProvider) {
    this.promoRepositoryProvider = promoRepositoryProvider;
  }

  @Override
  public StartFragmentViewModel get() {
    // The provider is read per call, so no repository is requested until a view model is needed.
    return new StartFragmentViewModel(promoRepositoryProvider.get());
  }

  public static StartFragmentViewModel_Factory create(
      Provider<PromoRepository> promoRepositoryProvider) {
    return new StartFragmentViewModel_Factory(promoRepositoryProvider);
  }
}
