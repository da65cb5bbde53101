/*
 * Sports a table can be for; UNKNOWN covers codes TableResponse does not map.
 */
package by.drarito.life.models.interacive

enum class SportType {
    FOOTBALL,
    BASKETBALL,
    HANDBALL,
    TENNIS,
    HOCKEY,
    UNKNOWN
}
