/*
 * Hosts the content browser: it fetches a JSON array of posts, turns each into a ContentM with
 * images, HTML description and download links, and shows them through fragments in one container.
 * Every screen change goes through replaceFragment, which also drives an interstitial shown on
 * every second navigation, loaded by loadInterstitialAd under the consent status set by
 * applyConsent. Parsed content is kept in ContentStorage, so a recreated activity reuses it
 * instead of fetching it again. Favorites are restored from shared preferences on creation. The
 * Volley queues are collected in requestQueues and stopped in onDestroy, and posts held in
 * pendingPosts are parsed on the next resume.
 */
package com.pelvotor.newapp.activities

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.JsonArrayRequest
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.downloader.PRDownloader
import com.google.ads.consent.ConsentForm
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.gson.Gson
import com.pelvotor.newapp.ContentStorage
import com.pelvotor.newapp.FavoritesType
import com.pelvotor.newapp.fragments.ContentDetailFragment
import com.pelvotor.newapp.fragments.ContentListFragment
import com.pelvotor.newapp.fragments.DownloadPageFragment
import com.pelvotor.newapp.fragments.FavoritesListFragment
import com.pelvotor.newapp.fragments.MoreAppsFragment
import com.pelvotor.newapp.interfaces.AppItem
import com.pelvotor.newapp.interfaces.ContentM
import com.pelvotor.newapp.interfaces.NavigationListener
import com.pelvotor.newapp.interfaces.PageListener
import net.sorokinapps.zombies.R
import org.json.JSONArray
import org.json.JSONObject
import org.jsoup.Jsoup
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Locale

class Main : AppCompatActivity(), NavigationListener, PageListener {
    var pendingUrl: String? = null
    var contentListFragment: ContentListFragment? = null
    var favoritesListFragment: FavoritesListFragment? = null
    var detailFragment: ContentDetailFragment? = null
    var downloadPageFragment: DownloadPageFragment? = null
    var moreAppsFragment: MoreAppsFragment? = null
    var adContainer: FrameLayout? = null
    /**
     * Set to true when state is saved and back to false in onResume.
     */
    var paused = false
    /**
     * Posts waiting to be parsed; onResume parses them and then clears this field.
     */
    var pendingPosts: JSONArray? = null
    var progressBar: ProgressBar? = null
    var consentForm: ConsentForm? = null
    var interstitialAd: InterstitialAd? = null
    /**
     * Set to an empty list in onCreate; showMoreApps hands it on with !!, so it must not run
     * before onCreate.
     */
    var listApps: ArrayList<AppItem>?= null
    var contentList = ArrayList<ContentM>()
    /** The request queues onCreate starts; onDestroy stops their dispatcher threads. */
    val requestQueues = ArrayList<RequestQueue>()
    /**
     * Starts at 1, so the first navigation only moves it to 2, and the second shows the ad and
     * moves it to 3. With no ad loaded at 2, it drops to 1 and climbs back to 2, so the very next
     * call tries again.
     */
    var interstitialCounter = 1

    fun loadInterstitialAd() {
        // Only an explicit PERSONALIZED status allows personalized ads; every other status falls
        // to the else branch.
        val personalizedAds = when (ConsentInformation.getInstance(this).consentStatus) {
            ConsentStatus.PERSONALIZED -> true
            else -> false
        }
        // Non-personalized requests carry the AdMob network extra npa=1.
        val adRequest =
            if (personalizedAds) AdRequest.Builder()
                .build() else AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, Bundle().apply { putString("npa", "1") }).build()
        InterstitialAd.load(
            this,
            resources.getString(R.string.interstitial_id),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    interstitialAd = null
                }
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    // The show callbacks are attached as soon as the ad loads, so every ad held in
                    // interstitialAd reloads a new one after it is dismissed or fails to show.
                    ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                        // An ad that failed to show is dropped and a fresh one loaded.
                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            interstitialAd = null
                            loadInterstitialAd()
                        }

                        override fun onAdShowedFullScreenContent() {
                            // Drop the reference so the same ad is not shown a second time.
                            interstitialAd = null
                        }

                        override fun onAdDismissedFullScreenContent() {
                            loadInterstitialAd()
                        }
                    }
                }
            })
    }
    /**
     * Stores the user's choice first, so the request built by loadInterstitialAd right after
     * initialization matches it.
     */
    fun applyConsent(consent: Boolean) {
        val status = if (consent) ConsentStatus.PERSONALIZED else ConsentStatus.NON_PERSONALIZED
        ConsentInformation.getInstance(this).setConsentStatus(status)
        MobileAds.initialize(this, ConsentInitListener)
        loadInterstitialAd()
    }

    fun showContentDetail(item: ContentM) {
        detailFragment = ContentDetailFragment()
        val bundle = Bundle()
        // The item travels as a Serializable argument under param1, so ContentM has to stay
        // serializable.
        bundle.putSerializable("param1", item)
        detailFragment!!.arguments = bundle
       replaceFragment(detailFragment!!)
    }


    fun showFavorites() {
        favoritesListFragment = FavoritesListFragment()
        // A missing or empty favorites list shows a toast instead of opening an empty screen. Each
        // way counts once toward the interstitial turn, the list through replaceFragment.
        if (!ContentStorage.favorites.isNullOrEmpty()) {
        // The stored favorites are cast to ArrayList; the check above already rules out null and
        // empty.
        favoritesListFragment!!.contentList = (ContentStorage.favorites as ArrayList<ContentM>?)!!
        replaceFragment(favoritesListFragment!!)
        } else {
            showInterstitialIfDue()
            Toast.makeText(this, resources.getString(R.string.toast_fav), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Appends one ContentM per post to contentList without clearing it, then shows the list even
     * when the array is empty. A post missing content, title, jetpack_featured_media_url or
     * meta_box.download_files makes the org.json getters throw.
     */
    fun parsePosts(posts: JSONArray) {
        val count = posts.length()
        if (count > 0) {
            for (i in 0 until count) {
                val post: JSONObject = posts.getJSONObject(i)
                val contentHtml = post.getJSONObject("content").getString("rendered")
                val imageUrls: ArrayList<String> = ArrayList()
                // Collect the image sources of every <img> line that is not a download button.
                contentHtml.lineSequence().forEach forEach@{
                    if (!it.contains("<img") || it.contains("dwnl")) return@forEach
                    else {
                        // The src value is taken from its opening quote to the matching closing
                        // one. For example, `<img src="a.png" alt="x">` gives `"a.png" alt="x">`,
                        // then `"a.png"`, then `a.png`; without the alt the rest is dropped too.
                        val afterSrc = it.substringAfter("src=")
                        val quotedSrc = afterSrc.substringBefore(" alt=").trim()
                        // take(1) is the opening quote itself, so a single-quoted source such as
                        // 'a.png' is cut at the matching single quote.
                        val src = quotedSrc.drop(1).substringBefore(quotedSrc.take(1))
                        imageUrls.add(src)
                    }
                }

                val title = post.getJSONObject("title").getString("rendered")
                val previewImageUrl = post.getString("jetpack_featured_media_url")
                val rawDescription = post.getJSONObject("content").getString("rendered")
                // Images are removed from the description HTML because their sources are passed
                // separately in imageUrls.
                val descriptionDocument = Jsoup.parse(rawDescription)
                for (element in descriptionDocument.select("img")) {
                    element.remove()
                }
                val description = descriptionDocument.toString()

                val downloadUrls = ArrayList<String>()
                val downloadFiles = post.getJSONObject("meta_box").getJSONArray("download_files")
                // Each entry gives exactly one url; an entry without the url key yields its whole
                // text cut at the title key.
                for (j in 0 until downloadFiles.length()) {
                    Log.d("BADDOWN", downloadFiles.get(j).toString())
                    // The url is cut out of the item's JSON text by string search, so
                    // `{"url":"u","title":"t"}` gives `u`; that text escapes each "/" as "\/".
                    val afterUrl = downloadFiles.get(j).toString().substringAfter("\"url\":\"")
                    val url = afterUrl.substringBefore("\",\"title\"").replace("\\/", "/")
                    Log.d("BADDOWN", url)
                    downloadUrls.add(url)
                }
                contentList.add(
                    ContentM(title, previewImageUrl, description, imageUrls, downloadUrls)
                )
            }
        }
        showContentList()
    }

    /**
     * Every navigation counts one turn toward the interstitial before the transaction is built.
     * The list is added under the content_fragment tag that onBackPressed looks up, while other
     * screens replace whatever the container holds. All go on the back stack and commit allowing
     * state loss, so a commit after onSaveInstanceState does not throw.
     */
    fun replaceFragment(fragment: Fragment) {
        showInterstitialIfDue()
       when (fragment) {
           is ContentListFragment -> {
               supportFragmentManager.beginTransaction()
                   .add(R.id.fragment_container, fragment, "content_fragment")
                   .addToBackStack(null)
                   .commitAllowingStateLoss()
           }

           else -> {
               supportFragmentManager.beginTransaction()
                   .replace(R.id.fragment_container, fragment)
                   .addToBackStack(null)
                   .commitAllowingStateLoss()
           }
       }
    }

    fun showInterstitialIfDue(){
        Log.d("KEK", "showed_inter")
        // Every second call shows the interstitial; without a loaded ad the turn is kept for the next call.
        if (interstitialCounter % 2 == 0)
            when(interstitialAd){
                null -> {
                    interstitialCounter--
                }
                else -> {
                    interstitialAd!!.show(this)
                }
            }
        interstitialCounter++
    }

    override fun showMoreApps() {
        MoreAppsFragment.listApps = listApps!!
        moreAppsFragment = MoreAppsFragment()
        replaceFragment(moreAppsFragment!!)
    }


    /**
     * The arguments are prepared first. The page opens only when both storage permissions are
     * already granted; otherwise they are requested with request code 321, and this call does not
     * open the page.
     */
    override fun openDownloadPage(previewImageUrl: String, downloadFileLink: ArrayList<String>) {
        downloadPageFragment = DownloadPageFragment()
        val bundle = Bundle()
        bundle.putString("param1", previewImageUrl)
        bundle.putStringArrayList("param2", downloadFileLink)
        downloadPageFragment!!.arguments = bundle
        if (hasPermissions(this,Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) replaceFragment(downloadPageFragment!!)
        else{
            if (!hasPermissions(this,Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)){
                ActivityCompat.requestPermissions(this,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),321)
            }
        }
    }


    /**
     * While the list screen is visible, back closes the activity instead of popping the
     * transaction that added the list, which would take the list out of the container.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentByTag( "content_fragment")
        when (fragment?.isVisible) {
            true -> {
                when (fragment.tag) {
                     "content_fragment" -> {
                         finish()
                         return
                     }
                    else -> {}
                }
            }
            else -> {}
        }
        super.onBackPressed()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Three queues are made in onCreate, one each for the apps list, the server ad and the
        // content; each is registered in requestQueues so onDestroy can stop it.
        val appsQueue = Volley.newRequestQueue(this).also { requestQueues.add(it) }
        val appsUrl = resources.getString(R.string.app_ads_json_url)

        val appsRequest =
            JsonObjectRequest(Request.Method.GET, appsUrl, null,
                AppsResponseListener(this),
                AppsErrorListener
            )
        appsQueue.add(appsRequest)
        //AdMob Consent
        val consentInformation =
            ConsentInformation.getInstance(this)
        val publisherIds = arrayOf(resources.getString(R.string.publisher_id))
        // Consent info is requested for the single publisher id; the result goes to
        // ConsentUpdateListener.
        consentInformation.requestConsentInfoUpdate(publisherIds, ConsentUpdateListener(this,consentInformation))



        // Volley delivers responses on the main thread, so none of the queued requests can be
        // answered before onCreate returns and the views below are looked up.
        setContentView(R.layout.main)
        val favoritePrefs: SharedPreferences? =
            getSharedPreferences("favPrefs", Context.MODE_PRIVATE)
        if (favoritePrefs != null) {
            // Favorites are stored as one JSON string under fav and read back through Gson with
            // the list type from FavoritesType; without that key ContentStorage.favorites is left
            // as it was.
            if (favoritePrefs.contains("fav")){
                val gson = Gson()
                val listType: Type =
                    FavoritesType()
                        .type
                ContentStorage.favorites = gson.fromJson(favoritePrefs.getString("fav", null), listType)
        }
        }
        listApps = ArrayList()
        adContainer= findViewById(R.id.ad_view_container)
        progressBar = findViewById(R.id.posts_loading)
        val serverAdQueue = Volley.newRequestQueue(this).also { requestQueues.add(it) }
        val countryCode = Locale.getDefault().country
        // The format resource is filled with the package name and the default locale's country
        // code, for example US; a locale without a country gives an empty code.
        val serverAdUrl = resources.getString(R.string.server_ad, packageName,countryCode)

        val serverAdRequest =
            JsonObjectRequest(Request.Method.GET, serverAdUrl, null,
                ServerAdResponseListener(this),
                ServerAdErrorListener
            )
        serverAdQueue.add(serverAdRequest)


        PRDownloader.initialize(applicationContext)
        findViewById<LinearLayout>(R.id.ads_app_linear).setOnClickListener(MoreAppsClickListener(this))
        // Content already held in ContentStorage is reused instead of being fetched again, for
        // example when the activity is recreated. A recreated activity keeps its restored screens,
        // so no second list is added on top of them.
        if (ContentStorage.content.isNullOrEmpty()) {
            val contentQueue = Volley.newRequestQueue(this).also { requestQueues.add(it) }
            // The resource holds Base64 text in the URL-safe alphabet, decoded and read as UTF-8
            // before the request is built.
            val contentUrl =
                Base64.decode(getString(R.string.content_url), Base64.URL_SAFE)
            val contentRequest =
                JsonArrayRequest(
                    Request.Method.GET, String(contentUrl, Charsets.UTF_8), null,
                    ContentResponseListener(this),
                    ContentErrorListener
                )
            contentQueue.add(contentRequest)
            }
        else {
            contentList = ContentStorage.content as ArrayList<ContentM>
            if (savedInstanceState == null) showContentList() else progressBar!!.visibility = View.GONE
        }
    }

    override fun onResume() { 
        super.onResume()
        paused = false
        // Deferred posts are parsed only once the activity is resumed and can commit fragments
        // again, then cleared so they are parsed a single time.
        if (pendingPosts != null) parsePosts(pendingPosts!!)
        pendingPosts = null
    }

    override fun onDestroy() {
        requestQueues.forEach { it.stop() }
        super.onDestroy()
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        // Marks the activity as paused before its state is saved.
        paused = true
        super.onSaveInstanceState(savedInstanceState)
    }

    /**
     * Only the first list shown is cached in ContentStorage; later calls leave the cache
     * untouched. The fragment gets its own copy of the items, and progressBar must already be set
     * by onCreate.
     */
    fun showContentList(){
        if (ContentStorage.content.isNullOrEmpty()) ContentStorage.content = contentList
        contentListFragment = ContentListFragment()
        contentListFragment!!.contentList.addAll(contentList)
        replaceFragment(contentListFragment!!)
        progressBar!!.visibility = View.GONE
    }

    /**
     * Returns false at the first permission not granted and true when all are granted, which
     * includes an empty list.
     */
    fun hasPermissions(context: Context, vararg permissions: String): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) return false
        }
        return true
    }

}
