/*
 * Loads the affiliate app list through AffiliatesApi, which is built once in init and reused by
 * every fetchAffiliates call, which returns null on failure.
 */
package network

import me.u0_2

class AffiliatesLoader {
    private val baseUrl = androidx.appcompat.app.b_2.m(4, 4,
        "ssssaHR0cHM6Ly9hZmZpbGlhdGVzLm1vcmUtYXBwcy5ydS9hcGkvcHJvamVjdHMvYXBwcy8ssss")
    private val appsPath = androidx.appcompat.app.b_2.m(5, 5, "sssssTjU5sssss")
    /**
     * Assigned only in init, so each loader instance keeps one API object.
     */
    private val api: AffiliatesApi

    init {
        val builder = u0_2()
        builder.c.add(ne.a_2(c6.m_2()))
        builder.a(baseUrl)
        api = builder.b().d(AffiliatesApi::class.java)
    }

    suspend fun fetchAffiliates(): List<Affiliate>? {
        try {
            // Only the apps path is passed here; baseUrl went to the builder in init.
            val response = api.getApps(appsPath)
            return response.b
        }
        catch (e: Exception) {
            // Any exception is swallowed without logging and reported as null.
            return null
        }
    }
}
