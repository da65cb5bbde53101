/*
 * Returns the injected Lazy's value for whatever class is requested, through an unchecked cast, so
 * asking for another ViewModel class fails with ClassCastException where the caller uses it.
 */
package by.drarito.life.base

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider

import dagger.Lazy

import javax.inject.Inject

/**
 * Фабрика вью моделей. Оно создается с помощью Dagger2.
 */
class ViewModelFactory<T : ViewModel> @Inject constructor(private val viewModel: Lazy<T>)
    : ViewModelProvider.Factory {

    override fun < T : ViewModel> create(modelClass: Class<T>): T {
        return viewModel.get() as T
    }
}
