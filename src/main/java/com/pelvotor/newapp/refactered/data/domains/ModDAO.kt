/*
 * One record mapped by Gson, nesting Title, Content and MetaBox; id is the only non-nullable
 * field, and modified stays a raw string.
 */
package com.pelvotor.newapp.refactered.data.domains

import com.google.gson.annotations.SerializedName

data class ModDAO(
    @SerializedName("id") val id: Long,
    @SerializedName("link") val link: String?,
    @SerializedName("title") val title: Title?,
    @SerializedName("content") val content: Content?,
    @SerializedName("meta_box") val metaBox: MetaBox? = MetaBox(),
    @SerializedName("jetpack_featured_media_url") val jetpackFeaturedMediaUrl: String? = null,
    @SerializedName("modified") val modified: String? = null
)
