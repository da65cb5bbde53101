/*
 * Sealed result type: success carries data, error a Throwable, loading nothing.
 */
package by.drarito.life.base

sealed class Resource<out T> {

    class SuccessResource<T> (
        val data: T
    ) : Resource<T>()

    class ErrorResource<T> (
        val error: Throwable
    ) : Resource<T>()

    class LoadingResource<T> : Resource<T>()
}
