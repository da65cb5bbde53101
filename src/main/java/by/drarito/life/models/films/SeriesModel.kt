/*
 * Pairs a name with a photo string, with no JSON key annotations.
 */
package by.drarito.life.models.films

data class SeriesModel(
    val name: String,
    val photo: String
)
