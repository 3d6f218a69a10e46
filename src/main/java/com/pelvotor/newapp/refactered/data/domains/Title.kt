/*
 * Holds the rendered string read from ModDAO's title JSON object.
 */
package com.pelvotor.newapp.refactered.data.domains

import com.google.gson.annotations.SerializedName

data class Title(
    @SerializedName("rendered") val rendered: String? = null
)
