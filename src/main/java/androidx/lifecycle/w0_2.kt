/*
 * Groups many unrelated zero-argument tasks into one class, where target carries the input and
 * kind selects the task that invoke runs. Each branch casts target to the type it needs, so a
 * target of the wrong type throws ClassCastException only when invoked. The tasks include building
 * and restoring a navigation controller for a NavHostFragment, opening a database helper and
 * inflating and binding the main layout. Others build list adapters, read TLS peer certificates
 * and send a connection ping. invoke reaches the size helper for kinds 13 and 20 and
 * peerCertificates for kinds 21 and 22, and both helpers branch on kind again.
 */
package androidx.lifecycle

import android.database.sqlite.SQLiteOpenHelper
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavBackStackEntryState
import androidx.navigation.fragment.NavHostFragment
import com.pelvotor.newapp.refactered.Main
import com.pelvotor.newapp.refactered.vvm.list.ContentListFragment
import com.monetization.ads.nativeads.view.pager.MultiBannerControlsContainer
import com.yandex.mobile.ads.impl.r81
import contentlist.ContentItemInflater
import contentlist.ContentItemInitializer
import contentlist.ContentItemSource
import contentlist.ContentListAdapter
import contentlist.ContentListListener
import databinding.MainBinding
import ga.p1_2
import java.io.File
import java.io.IOException
import java.security.cert.X509Certificate
import java.util.Calendar
import net.sorokinapps.zombies.R
import ads.content.o2_2
import ads.content.p3_2
import ads.content.x3_2
import ads.content.z3_2
import kotlin.jvm.internal.Lambda

/**
 * target is read lazily on each invoke. Its required type depends entirely on kind, and kinds 23
 * and above all take the final branch.
 */
class w0_2(
    val target: Any?,
    val kind: Int
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Kind 13 reads s from a p1_2. Other kinds (kind 20 from invoke) pass an od.h_2 and its own k
     * to o2_2.B.
     */
    fun size(): Int? =
        when (kind) {

            13 -> (target as p1_2).s

            else -> {

                val descriptor =
                    target as od.h_2

                o2_2.B(descriptor, descriptor.k)
            }
        }

    /**
     * Kind 21 returns target as an already-built list without checking its elements. Other kinds
     * read e from a yd.l_2, which throws NullPointerException when it is null, and cast each
     * element of a() to X509Certificate.
     */
    fun peerCertificates(): List<X509Certificate> =
        when (kind) {

            21 ->
                target as List<X509Certificate>

            else -> {

                val session =
                    (target as yd.l_2).e!!

                (session.a() as Iterable<*>).map {
                    it as X509Certificate
                }
            }
        }

    override fun invoke(): Any? = when (kind) {

        0 ->
            p7.f_2.b0(target as k1_2)

        // Builds a c1.f0_2 from the controller's a and u_3.
        1 -> {

            val controller =
                target as c1.t

            c1.f0_2(
                controller.a,
                controller.u_3
            )
        }

        2 -> {

            val fragment =
                target as NavHostFragment

            // Requires an attached fragment, because the controller is built from its context.
            val context =
                fragment.context
                    ?: throw IllegalStateException(
                        "NavController cannot be created before the fragment is attached"
                    )

            val navController: c1.t =
                c1.e0_2(context)

            // Runs only when this fragment is not already n, so calling it again for the same
            // fragment does not hand r to the lifecycle twice.
            if (fragment != navController.n) {

                navController.n?.lifecycle?.b(
                    navController.r
                )

                navController.n = fragment

                fragment.lifecycle.a(
                    navController.r
                )
            }

            val owner =
                fragment.viewModelStore

            val factory =
                c1.u_2.e

            // The check runs only when a different c1.u_2 is about to be stored. It throws
            // IllegalStateException if g already has entries.
            if (navController.o !=
                h2.v_2(owner, factory, 0).o(c1.u_2::class.java) as c1.u_2
            ) {

                check(navController.g.isEmpty()) {
                    "ViewModelStore should be set before setGraph call"
                }

                navController.o =
                    h2.v_2(owner, factory, 0).o(c1.u_2::class.java) as c1.u_2
            }

            // Both navigators are registered through u_3.a before any graph is set below, so the
            // graph can use them.
            navController.u_3.a(
                e1.d_2(
                    fragment.requireContext(),
                    fragment.childFragmentManager
                )
            )

            val id = fragment.id

            // A fragment id of 0 or View.NO_ID (-1) falls back to nav_host_fragment_container. Any
            // other id, such as 42, is used as the container id.
            val containerId =
                if (id == 0 || id == View.NO_ID) R.id.nav_host_fragment_container else id

            val navigator =
                e1.k_2(
                    fragment.requireContext(),
                    fragment.childFragmentManager,
                    containerId
                )

            navController.u_3.a(navigator)

            // Null when nothing was saved, as on a first creation; in that case all the restore
            // steps below are skipped.
            val savedState =
                fragment.savedStateRegistry
                    .a("android-support-nav:fragment:navControllerState")

            if (savedState != null) {

                // The bundle needs the app's class loader to unmarshal the Parcelable back-stack
                // states read below.
                savedState.classLoader =
                    context.classLoader

                navController.d =
                    savedState.getBundle(
                        "android-support-nav:controller:navigatorState"
                    )

                navController.e =
                    savedState.getParcelableArray(
                        "android-support-nav:controller:backStack"
                    )

                // m is emptied before refilling, so entries from an earlier state cannot survive
                // next to the restored ones.
                navController.m.clear()

                val ids =
                    savedState.getIntArray(
                        "android-support-nav:controller:backStackDestIds"
                    )

                val stateIds =
                    savedState.getStringArrayList(
                        "android-support-nav:controller:backStackIds"
                    )

                // The two arrays are paired by index, for example ids [5, 7] with ["a", "b"]
                // giving l[5] = "a" and l[7] = "b". A shorter string list throws
                // IndexOutOfBoundsException.
                if (ids != null && stateIds != null) {

                    for ((i, destId) in ids.withIndex()) {

                        navController.l[destId] = stateIds[i]
                    }
                }

                val savedEntries =
                    savedState.getStringArrayList(
                        "android-support-nav:controller:backStackStates"
                    )

                // Each listed id has its own array under the key with that id as suffix; ids whose
                // array is missing are skipped.
                savedEntries?.forEach { entryId ->

                    val parcelables =
                        savedState.getParcelableArray(
                            "android-support-nav:controller:backStackStates:$entryId"
                        )

                    if (parcelables != null) {

                        val entryStates =
                            ArrayDeque<NavBackStackEntryState>(parcelables.size)

                        for (parcelable in parcelables) {
                            entryStates.addLast(parcelable as NavBackStackEntryState)
                        }

                        navController.m[entryId] = entryStates
                    }
                }

                navController.f =
                    savedState.getBoolean(
                        "android-support-nav:controller:deepLinkHandled"
                    )
            }

            // Registered under the same key read above, so the next save hands the controller's
            // state back to this restore.
            fragment.savedStateRegistry.c(
                "android-support-nav:fragment:navControllerState",
                androidx.activity.f_2(navController, 3)
            )

            val graphState =
                fragment.savedStateRegistry
                    .a("android-support-nav:fragment:graphId")

            // A graph id saved earlier overrides the fragment's d and takes precedence over the
            // arguments below.
            if (graphState != null) {

                fragment.d =
                    graphState.getInt(
                        "android-support-nav:fragment:graphId"
                    )
            }

            fragment.savedStateRegistry.c(
                "android-support-nav:fragment:graphId",
                androidx.activity.f_2(fragment, 4)
            )

            // A nonzero saved d wins. Otherwise the graphId argument is used, and a missing or 0
            // argument sets no graph at all. For example, with d = 0 and graphId 9, graph 9 is set
            // with the start-destination arguments.
            when {

                fragment.d != 0 ->
                    navController.r(
                        navController.B.value.b(fragment.d),
                        null
                    )

                else -> {

                    val args = fragment.arguments

                    val graphId =
                        args?.getInt(
                            "android-support-nav:fragment:graphId"
                        ) ?: 0

                    val startArgs =
                        args?.getBundle(
                            "android-support-nav:fragment:startDestinationArgs"
                        )

                    if (graphId != 0) {

                        navController.r(
                            navController.B.value.b(graphId),
                            startArgs
                        )
                    }
                }
            }

            navController
        }

        3 ->
            (target as k.d_2).m()

        4 -> {

            val cfg =
                target as q1.g_2

            val name = cfg.c

            // Uses the no-backup directory when the database is kept out of backups.
            val helper: SQLiteOpenHelper =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    name != null &&
                    cfg.e
                ) {

                    val file =
                        File(cfg.b.noBackupFilesDir, name)

                    q1.f_2(
                        cfg.b,
                        file.absolutePath,
                        z3_2(null, 9),
                        cfg.d,
                        cfg.f
                    )
                } else {

                    // Here name may be null and is passed on unchanged.
                    q1.f_2(
                        cfg.b,
                        name,
                        z3_2(null, 9),
                        cfg.d,
                        cfg.f
                    )
                }

            // Write-ahead logging follows h, and it is set after either branch has built the
            // helper.
            helper.setWriteAheadLoggingEnabled(
                (target as q1.g_2).h
            )

            helper
        }

        5 -> {

            // Inflated with no parent, so root is the layout's own top view and is later cast to
            // ConstraintLayout.
            val root =
                (target as Main)
                    .layoutInflater.inflate(
                        R.layout.main,
                        null,
                        false
                    )

            // Each required view that is missing throws NullPointerException naming its resource,
            // so the binding is never built with a null view.
            val adViewContainer =
                p3_2.q(R.id.ad_view_container, root) as FrameLayout?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            root.resources.getResourceName(R.id.ad_view_container)
                        )
                    )

            val adsAppLinear =
                p3_2.q(R.id.ads_app_linear, root) as LinearLayout?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            root.resources.getResourceName(R.id.ads_app_linear)
                        )
                    )

            val bannerLayout =
                p3_2.q(R.id.bannerLayout, root) as LinearLayout?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            root.resources.getResourceName(R.id.bannerLayout)
                        )
                    )

            val divider =
                p3_2.q(R.id.divider, root)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            root.resources.getResourceName(R.id.divider)
                        )
                    )

            // fragment_container must exist but is not passed into the binding.
            if (p3_2.q(R.id.fragment_container, root) as FragmentContainerView? == null) {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        root.resources.getResourceName(R.id.fragment_container)
                    )
                )
            }

            val serverDescription =
                p3_2.q(R.id.server_description, root) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            root.resources.getResourceName(R.id.server_description)
                        )
                    )

            val serverImage =
                p3_2.q(R.id.server_image, root) as ImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            root.resources.getResourceName(R.id.server_image)
                        )
                    )

            val serverIp =
                p3_2.q(R.id.server_ip, root) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            root.resources.getResourceName(R.id.server_ip)
                        )
                    )

            val serverName =
                p3_2.q(R.id.server_name, root) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            root.resources.getResourceName(R.id.server_name)
                        )
                    )

            MainBinding(
                root as ConstraintLayout,
                adViewContainer,
                adsAppLinear,
                bannerLayout,
                divider,
                serverDescription,
                serverImage,
                serverIp,
                serverName
            )
        }

        6 -> {

            val fragment =
                target as ContentListFragment

            // The listener and the adapter both receive the same fragment.
            ContentListAdapter(
                ContentListListener(fragment),
                fragment
            )
        }

        7 -> {

            r7.k_2(
                ContentItemInflater.instance,
                androidx.fragment.app.i_2(target as ContentItemSource, 7),
                ContentItemInitializer.instance
            )
        }

        8 -> {

            val adsConfig =
                r81.c().a((target as MultiBannerControlsContainer).context)

            // True only when a config is found for the container's context and its P() is false.
            adsConfig != null && !adsConfig.P()
        }

        9 -> {

            a3.e0_2.x(target)
            a3.e0_2.x(target)

            throw NullPointerException()
        }

        10 -> {

            val resources =
                v9.a_2.c(target as v9.a_2)

            v9.b_2(resources)
        }

        11 -> {

            (target as x9.h_2).c()

            Unit
        }

        12 -> {

            // For example, a = 1, b = 2 and c = 3 give "1#2#3".
            val id =
                target as da.j_2

            "${id.a}#${id.b}#${id.c}"
        }

        13 ->
            size()

        14 ->
            x3_2.I0(target as ja.o_2)

        // The calendar is created with f and then set to the instant b, in milliseconds.
        15 ->
            Calendar.getInstance(va.b_2.f).also {
                it.timeInMillis = (target as va.b_2).b
            }

        16 -> {

            if (kind == 16) {
                (target as Array<*>).iterator()
            } else {
                (target as Iterable<*>).iterator()
            }
        }

        // Kind 17 fails the kind == 16 test, so it iterates target as an Iterable; only kind 16
        // treats it as an array.
        17 -> {

            if (kind == 16) {
                (target as Array<*>).iterator()
            } else {
                (target as Iterable<*>).iterator()
            }
        }

        // Returns target unchanged.
        18 ->
            target

        // Builds a descriptor named "kotlinx.serialization.Polymorphic" with no type parameters.
        // It is then wrapped by od.b_2 together with target's a.
        19 ->
            androidx.work.b0_2.t(
                "kotlinx.serialization.Polymorphic",
                od.c_2.a,
                arrayOf<od.g_2>(),
                androidx.fragment.app.i_2(target as nd.e_2, 26)
            ).let {
                od.b_2(it, (target as nd.e_2).a)
            }

        20 ->
            size()

        21 ->
            peerCertificates()

        22 ->
            peerCertificates()

        else -> {

            // Every kind not listed above lands here, so target must be a be.q_2.
            val connection =
                target as be.q_2

            // Sends a ping; a failed write is reported to the connection.
            try {
                connection.z.k(false, 2, 0)
            } catch (e: IOException) {
                // The failure is passed to the connection's e rather than thrown, so invoke still
                // returns Unit.
                connection.e(e)
            }

            Unit
        }
    }
}
