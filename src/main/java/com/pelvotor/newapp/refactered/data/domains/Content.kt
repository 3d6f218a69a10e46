package com.pelvotor.newapp.refactered.data.domains

import d6.b_2

/**
 * Content with no arguments leaves rendered as null; callers must handle null text.
 */
data class Content(
    @b_2("rendered") val rendered: String? = null
)
