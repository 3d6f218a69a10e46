/*
 * Holds the rendered string read from ModDAO's content JSON object.
 */
package com.pelvotor.newapp.refactered.data.domains

import com.google.gson.annotations.SerializedName

data class Content(
    @SerializedName("rendered") val rendered: String? = null
)
