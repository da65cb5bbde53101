/*
 * An enum that declares no constants, so no Status value exists.
 */
package by.drarito.life.utils

enum class Status
