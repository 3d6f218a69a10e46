/*
 * Loads a list of mods over the network through an api object that is built once at construction.
 * Each fetch appends a locale-specific path to the base address and returns the response's list,
 * or null on failure.
 */
package network

import android.util.Log
import java.util.Locale
import me.u0_2

class ModListLoader {
    private val baseUrl = androidx.appcompat.app.b_2.m(1, 1, "saHR0cHM6Ly9sdWNreW1vZHMucnUvs")
    private val api: ModsApi

    private val englishPath = androidx.appcompat.app.b_2.m(2, 2,
        "swd3AtanNvbi9jb250ZW50LW1hbmFnZXIvMDk2Njg2NjAtNTlhMC00NzcxLWEyZWQtNTA2ZDQzNTdlODcySW")
    private val russianPath = androidx.appcompat.app.b_2.m(3, 3,
        "GSWcnUvd3AtanNvbi9jb250ZW50LW1hbmFnZXIvMDk2Njg2NjAtNTlhMC00NzcxLWEyZWQtNTA2ZDQzNTdlODcyHsw")

    init {
        val builder = u0_2()
        builder.c.add(ne.a_2(c6.m_2()))
        builder.a(baseUrl)
        api = builder.b().d(ModsApi::class.java)
    }

    suspend fun fetchMods(): List<Mod>? {
        try {
            // Only the language code "ru" selects the Russian path, and every other locale uses
            // the English one.
            val url = baseUrl + if (Locale.getDefault().language == "ru") russianPath else englishPath
            val response = api.getMods(
                url
            )
            return response.b
        }
        catch (e: Exception) {
            // Any failure is logged three ways and turned into null, so callers get null instead
            // of an exception.
            Log.e("VVV", e.toString())
            Log.e("VVV", e.message.toString())
            Log.e("VVV", e.stackTraceToString())
            return null
        }
    }
}
