/*
 * Tracks connectivity by listening for the connectivity broadcast and passing the manager's
 * activeNetworkState to updateState. readState returns that same value on demand.
 */
package network

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

import androidx.work.r_2

import app.data.TaskRunner

class NetworkStateReceiver(
    context: Context, listener: TaskRunner,
) : BaseStateReceiver(context, listener) {
    val connectivityManager =
        appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun readState(): Any? = connectivityManager.activeNetworkState
    override fun createIntentFilter() = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)

    /**
     * Other actions are ignored. For a matching action, the state is re-read from the manager, not
     * from the intent.
     */
    override fun onReceive(intent: Intent) {
        // verify if the broadcasted intent is the one we're listening to
        if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            r_2.d().a(NETWORK_STATE_TAG, "Network broadcast received")
            updateState(connectivityManager.activeNetworkState)
        }
    }
}
