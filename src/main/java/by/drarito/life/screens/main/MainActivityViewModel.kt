/*
 * Declares the activity's view model, adding nothing to BaseViewModel.
 */
package by.drarito.life.screens.main

import by.drarito.life.base.BaseViewModel

class MainActivityViewModel : BaseViewModel()
