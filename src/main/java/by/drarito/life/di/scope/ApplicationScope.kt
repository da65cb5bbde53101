/*
 * Custom Dagger scope annotation whose retention is SOURCE, so it is absent from compiled classes.
 */
package by.drarito.life.di.scope

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.SOURCE)
annotation class ApplicationScope
