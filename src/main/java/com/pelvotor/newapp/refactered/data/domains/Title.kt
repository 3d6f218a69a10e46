package com.pelvotor.newapp.refactered.data.domains

import d6.b_2

/**
 * Same shape as Content: one nullable rendered string that defaults to null.
 */
data class Title(
    @b_2("rendered") val rendered: String? = null
)
