/*
 * Shared constants: request path suffixes and a base URL for server calls, section names, and the
 * Bundle argument keys that screens pass their data under.
 */
package by.drarito.life.utils

internal const val LIFE_SUFFIX = "life/v2/xml.php?request="
internal const val IKINO_SUFFIX = "life/v2/xml_ikino.php?request="
internal const val BT5_SUFFIX = "life/v2/xml.php?app_source=bt5&request="

internal const val BASE_URL = "http://api.example/"

internal const val MATCH_EVENTS = "MatchEvents"
internal const val INTERACIVE = "Interactive"
internal const val STATISTIC = "Statistic"
internal const val TABLE = "Table"
internal const val BETS = "Bets"
internal const val VOTING = "Voting"

internal const val ARG_OBJECT = "object"
internal const val ARG_ID = "id"
internal const val ARG_URL = "url"
internal const val ARG_SOURCE = "source"


/**
 * Same numbers as Android's View.VISIBLE and View.GONE.
 */
const val VISIBLE = 0
const val GONE = 8
