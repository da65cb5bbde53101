/*
 * Generic Gson wrapper that reads the payload of type T from the JSON key RESULT.
 */
package by.drarito.life.models.base

import com.google.gson.annotations.SerializedName

data class ResultResponse<T>(
    @SerializedName("RESULT") val result: T
)
