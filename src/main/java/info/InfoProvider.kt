package info

import android.content.Context
import java.util.Hashtable

/** Gives the device facts that the login SDK sends with a login. */
interface InfoProvider {
    fun getDeviceInfo(context: Context): Hashtable<String, String>
}
