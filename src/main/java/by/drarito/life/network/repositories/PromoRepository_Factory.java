/*
 * Dagger factory producing PromoRepository instances, each given a PromoService fetched from the
 * stored provider when get() runs.
 */
package by.drarito.life.network.repositories;

import by.drarito.life.network.services.PromoService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromoRepository_Factory implements Factory<PromoRepository> {
  private final Provider<PromoService> promoServiceProvider;

  public PromoRepository_Factory(Provider<PromoService> promoServiceProvider) {
    this.promoServiceProvider = promoServiceProvider;
  }

  /**
   * No result is cached, so repeated calls construct repeated repositories.
   */
  @Override
  public PromoRepository get() {
    return new PromoRepository(promoServiceProvider.get());
  }

  /**
   * Same effect as the constructor.
   */
  public static PromoRepository_Factory create(Provider<PromoService> promoServiceProvider) {
    return new PromoRepository_Factory(promoServiceProvider);
  }
}
