/*
 * Exposes a BioMetricUtil's "preference" as a reflective, mutable property bound to that instance.
 * Reads go through BioMetricUtil.a and writes through BioMetricUtil.b, each given the bound
 * receiver.
 */
package unnamed

import com.solrevel.android.auth.utils.BioMetricUtil

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class BioMetricPreferenceProperty(util: BioMetricUtil) : MutablePropertyReference0(util) {
    override fun get() = BioMetricUtil.a(receiver as BioMetricUtil)

    override val name: String
        get() = "preference"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(BioMetricUtil::class.java)

    override fun getSignature(): String =
        "getPreference()Lcom/solrevel/android/auth/persistences/ConnectPayUtilPreference;"

    override fun set(value: Any?) {
        // The cast makes a value of any other type throw ClassCastException before b is called.
        BioMetricUtil.b(receiver as BioMetricUtil, value as ConnectPayUtilPreference)
    }
}
