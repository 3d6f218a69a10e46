package com.pelvotor.newapp.refactered.data.domains

import d6.b_2

/**
 * Only id is non-null; link, title and content have no defaults and must be passed, even as null.
 */
data class ModDAO(
    @b_2("id") val id: Long,
    @b_2("link") val link: String?,
    @b_2("title") val title: Title?,
    @b_2("content") val content: Content?,
    @b_2("meta_box") val metaBox: MetaBox? = MetaBox(),
    @b_2("jetpack_featured_media_url") val jetpackFeaturedMediaUrl: String? = null,
    @b_2("modified") val modified: String? = null
)
