/*
 * Packs many unrelated one-argument functions into one class, where the kind field picks the
 * branch that invoke runs. The companion holds shared instances for most kinds, but kinds 16 to 21
 * have no named instance and must be built directly. invoke casts its argument to the type the
 * chosen kind expects, so a mismatched argument throws ClassCastException. Several kinds hand off
 * to helper methods that branch on kind again; unwrapContext and findParentView give the same
 * result whatever the kind.
 */
package androidx.lifecycle

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import databinding.ItemImageBinding
import databinding.ItemTextBinding
import java.lang.ref.WeakReference
import net.sorokinapps.zombies.R
import validation.ig
import kotlin.jvm.internal.Lambda

/**
 * kind is fixed at construction and selects the branch in invoke and in every helper; any value
 * invoke does not list, such as 30, falls through to testDivState.
 */
class v0_2(
    val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Each entry is a single shared instance whose only state is its kind, so every caller that
     * uses one gets the same behavior.
     */
    companion object {
        @JvmField
        val viewModelInitializer =
            v0_2(0)

        @JvmField
        val parentView =
            v0_2(1)

        @JvmField
        val lifecycleOwnerLookup =
            v0_2(2)

        @JvmField
        val wrapperContext =
            v0_2(3)

        @JvmField
        val baseContextLookup =
            v0_2(4)

        @JvmField
        val navOptionsConfig =
            v0_2(5)

        @JvmField
        val popTargetLookup =
            v0_2(6)

        @JvmField
        val popTargetResolver =
            v0_2(7)

        @JvmField
        val animConfig =
            v0_2(8)

        @JvmField
        val popUpToConfig =
            v0_2(9)

        @JvmField
        val destinationLookup =
            v0_2(10)

        @JvmField
        val destinationResolver =
            v0_2(11)

        @JvmField
        val parentViewLookup =
            v0_2(12)

        @JvmField
        val navControllerLookup =
            v0_2(13)

        @JvmField
        val navOptionsConfigNamed =
            v0_2(14)

        @JvmField
        val navigatorFactory =
            v0_2(15)

        @JvmField
        val workTypeLabel =
            v0_2(22)

        @JvmField
        val drawableConsumer =
            v0_2(23)

        @JvmField
        val drawableConsumerAlt =
            v0_2(24)

        @JvmField
        val itemBinder =
            v0_2(25)

        @JvmField
        val itemBinderAlt =
            v0_2(26)

        @JvmField
        val longClickParent =
            v0_2(27)

        @JvmField
        val divLookup =
            v0_2(28)

        @JvmField
        val divStateCheck =
            v0_2(29)
    }

    /**
     * Returns the base context of a ContextWrapper and null for any other Context; both branches
     * do the same thing.
     */
    fun unwrapContext(context: Context): Context? {
        return when (kind) {

            3 -> (context as? ContextWrapper)?.baseContext

            else -> (context as? ContextWrapper)?.baseContext
        }
    }

    /**
     * Returns null when the parent is missing or is not a View, as at the top of a view hierarchy.
     */
    fun findParentView(view: View): View? {
        return when (kind) {

            1 -> view.parent as? View

            else -> view.parent as? View
        }
    }

    /**
     * Kinds 6 and 7 return c only when its m equals this destination's i, and kind 10 returns c as
     * is. Kind 11 and other kinds call k(m, true) on a c1.c0_2 and return null for any other
     * destination.
     */
    fun resolvePopTarget(dest: c1.a0_2): c1.a0_2? {
        return when (kind) {

            6 -> dest.c?.takeIf { it.m == dest.i }

            7 -> dest.c?.takeIf { it.m == dest.i }

            10 -> dest.c

            else -> if (dest is c1.c0_2) dest.k(dest.m, true) else null
        }
    }

    /**
     * Kind 28 is true for any div that is not a tb.y_2. Other kinds are true when the set from
     * a().k() contains STATE_CHANGE, and also when that set is null.
     */
    fun testDivState(div: tb.c0_2): Boolean {
        return when (kind) {

            28 -> div !is tb.y_2

            else -> div.a().k()?.contains(ig.STATE_CHANGE)
                ?: true
        }
    }

    /**
     * Kind 25 expects an image binding and a p7.b_2 in e, and gives it the ImageView. Other kinds
     * expect a text binding and a CharSequence in e. A null e throws NullPointerException either
     * way.
     */
    fun unwrapViewHolder(holder: r7.j_2) {
        when (kind) {

            25 -> {
                val pi =
                    holder.e!! as p7.b_2

                val v =
                    (holder.c as
                            ItemImageBinding).listImage

                pi.a(v)
            }

            else -> {
                val v =
                    (holder.c as
                            ItemTextBinding).textView

                v.setText(holder.e!! as CharSequence)
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        return when (kind) {

            0 ->
                y0_2()

            1 ->
                findParentView(p1 as View)

            // Null when the tag is unset or is not a v_2.
            2 -> (p1 as View)
                .getTag(R.id.view_tree_lifecycle_owner) as? v_2

            3 -> unwrapContext(p1 as Context)

            4 -> unwrapContext(p1 as Context)

            5 -> {
                (p1 as c1.i0_2).c = true

                Unit
            }

            6 -> resolvePopTarget(p1 as c1.a0_2)

            7 -> resolvePopTarget(p1 as c1.a0_2)

            8 -> {
                p1 as c1.c_2

                p1.a = 0
                p1.b = 0

                Unit
            }

            9 -> {
                p1 as c1.v0_2

                p1.a = true

                Unit
            }

            10 -> resolvePopTarget(p1 as c1.a0_2)

            11 -> resolvePopTarget(p1 as c1.a0_2)

            12 -> findParentView(p1 as View)

            // The tag may hold the controller directly or inside a WeakReference; a cleared
            // reference or any other tag yields null.
            13 -> {
                val tag = (p1 as View)
                    .getTag(R.id.nav_controller_view_tag)

                when (tag) {

                    is WeakReference<*> ->
                        tag.get() as c1.t?

                    is c1.t ->
                        tag

                    else ->
                        null
                }
            }

            14 -> {
                (p1 as c1.i0_2).b = true

                Unit
            }

            15 ->
                e1.f_2()

            // Kinds 16 to 21 are reachable only through instances built directly with these
            // values.
            16 -> (p1 as p1.a_2).t()

            17 -> (p1 as p1.a_2).M()

            18 -> (p1 as p1.a_2).I()

            // Ignores its argument.
            19 -> null

            20 -> (p1 as p1.g_2).Q()

            21 -> (p1 as p1.g_2).w()

            22 -> {
                p1 as h2.r_2

                // For example, d() returning true gives "Periodic".
                if (p1.d()) "Periodic" else "OneTime"
            }

            // Kinds 23 and 24 ignore their argument.
            23 -> Unit

            24 -> Unit

            25 -> {

                unwrapViewHolder(p1 as r7.j_2)

                Unit
            }

            26 -> {

                unwrapViewHolder(p1 as r7.j_2)

                Unit
            }

            27 -> {

                var view = p1 as View

                // Walks up the parents until one of them handles the long click.
                while (true) {

                    val parent =
                        view.parent as? ViewGroup
                            ?: break

                    // The topmost ViewGroup, whose parent is null, is never asked. If a parent
                    // handles the long click, invoke itself returns true. For example, with view
                    // in A in root B, only A is tried before the walk reaches B and stops.
                    if (parent.parent != null &&
                        parent.performLongClick()
                    ) {
                        return true
                    }

                    view = parent
                }

                false
            }

            28 -> testDivState(p1 as tb.c0_2)

            29 -> testDivState(p1 as tb.c0_2)

            else -> testDivState(p1 as tb.c0_2)
        }
    }
}
