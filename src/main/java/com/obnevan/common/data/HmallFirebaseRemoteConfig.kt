/*
 * Keeps one shared snapshot of Firebase Remote Config values as plain properties, so the rest of
 * the app can read them without touching Firebase. initRemoteConfig must run first. It registers
 * in-app defaults and a 1800-second minimum fetch interval, starts a fetch-and-activate,
 * subscribes to realtime updates, and copies the currently active values into the properties
 * straight away. When a fetch succeeds, applyFetchedConfigWithUpdates or applyFetchedConfig copies
 * the same nine keys again, replacing defaults or older values with the newly activated ones. Each
 * realtime update calls fetchConfig, which repeats that fetch-and-copy path.
 */
package com.obnevan.common.data

import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.obnevan.R
import com.obnevan.common.lib.Log
import kotlin.jvm.JvmStatic

class HmallFirebaseRemoteConfig {

    companion object {
        /**
         * The instance is created lazily on first access, so FirebaseRemoteConfig is not touched
         * until a caller first asks for it. Kotlin's default lazy mode synchronizes that first
         * creation.
         */
        @JvmStatic
        val instance by lazy { HmallFirebaseRemoteConfig() }

        /** The same instance, under the other names its Java callers use. */
        @JvmStatic
        fun getInstance2(): HmallFirebaseRemoteConfig = instance

        @JvmStatic
        fun getSharedInstance(): HmallFirebaseRemoteConfig = instance
    }

    /**
     * This is the default Firebase Remote Config instance, and every read and fetch in this class
     * goes through it.
     */
    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * Each property below keeps its initial value until initRemoteConfig runs and is written only
     * inside this class. After a failed fetch it keeps whatever value it already had.
     */
    var orderBackDialogFlag: Boolean = false
        private set
    var productReviewBackDialogFlag: Boolean = false
        private set
    var onAirShareDialogFlag: Boolean = false
        private set
    var onAirProductDialogFlag: Boolean = false
        private set
    var dummyData: String = ""
        private set
    var loadBothSidesMainTab: Boolean = false
        private set
    var teamsApiFlag: Boolean = false
        private set
    var gnbCtrgPagePreloadFlag: Boolean = false
        private set
    var vipTabConditional: Boolean = false
        private set

    /** loadBothSidesMainTab under the name its Java caller uses. */
    fun isLoadBothSidesMainTab(): Boolean = loadBothSidesMainTab

    /**
     * Call this once before reading any property. Calling it again registers another update
     * listener, so each realtime update would then trigger one more fetchConfig.
     */
    fun initRemoteConfig() {
        Log.d("GHTEST_REMOTE_CONFIG", "Firebase Remote Config Init()")
        // The defaults supply values for any key that has no activated remote value.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        // 1800 seconds is 30 minutes, so a fetch started sooner than that after the last
        // successful one may be answered from cached config instead of the server.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(1800)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)

        // This runs asynchronously, so the property reads below do not wait for it. The complete
        // listener copies the values again once the fetch succeeds.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { fetchTask ->
                applyFetchedConfigWithUpdates(this, fetchTask)
            }

        // Realtime updates only log the changed key names here, and the new values reach the
        // properties through fetchConfig. Errors are only logged, with no retry.
        remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onError(error: FirebaseRemoteConfigException) {
                Log.d("GHTEST_REMOTE_CONFIG", "update onError")
            }

            override fun onUpdate(configUpdate: ConfigUpdate) {
                Log.d("GHTEST_REMOTE_CONFIG", "firebase remote config onUpdate() !")
                for (key in configUpdate.updatedKeys) {
                    Log.d("GHTEST_REMOTE_CONFIG", "updateKey: $key")
                }
                fetchConfig()
            }
        })

        // These reads run right after the async calls above are started, so they return whatever
        // is active at that moment, such as defaults or config activated in an earlier session.
        orderBackDialogFlag = remoteConfig.getBoolean("isOrderBackDialogFlag")
        productReviewBackDialogFlag = remoteConfig.getBoolean("isProductReviewBackDialogFlag")
        onAirShareDialogFlag = remoteConfig.getBoolean("isOnAirShareDialogFlag")
        onAirProductDialogFlag = remoteConfig.getBoolean("isOnAirProductDialogFlag")
        teamsApiFlag = remoteConfig.getBoolean("isTeamsApiFlag")
        dummyData = remoteConfig.getString("dummyData")
        gnbCtrgPagePreloadFlag = remoteConfig.getBoolean("isGnbCtrgPagePreloadFlag")
        loadBothSidesMainTab = remoteConfig.getBoolean("isLoadBothSidesMainTab")
        vipTabConditional = remoteConfig.getBoolean("isVipTabConditional")

        Log.d("GHTEST_REMOTE_CONFIG", "... isOrderBackDialogFlag = $orderBackDialogFlag")
        Log.d("GHTEST_REMOTE_CONFIG", "... isProductReviewBackDialogFlag = $productReviewBackDialogFlag")
        Log.d("GHTEST_REMOTE_CONFIG", "... isOnAirShareDialogFlag = $onAirShareDialogFlag")
        Log.d("GHTEST_REMOTE_CONFIG", "... isOnAirProductDialogFlag = $onAirProductDialogFlag")
        Log.d("GHTEST_REMOTE_CONFIG", "... isTeamsApiFlag = $teamsApiFlag")
        Log.d("GHTEST_REMOTE_CONFIG", "... dummyData = $dummyData")
        Log.d("GHTEST_REMOTE_CONFIG", "... gnbCtrgPagePreloadFlag = $gnbCtrgPagePreloadFlag")
        Log.d("GHTEST_REMOTE_CONFIG", "... loadBothSidesMainTab = $loadBothSidesMainTab")
        Log.d("GHTEST_REMOTE_CONFIG", "... vipTabCondition = $vipTabConditional")
    }

    /**
     * This fetches and activates, then copies the values if the task succeeds. It can be called
     * any time after initRemoteConfig and is subject to the 1800-second minimum interval.
     */
    fun fetchConfig() {
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            applyFetchedConfig(this, task)
        }
    }

    /**
     * This copies all nine keys from the now-active config into the properties. It takes the
     * instance as a parameter, and its only caller passes this.
     */
    private fun applyFetchedConfig(config: HmallFirebaseRemoteConfig, task: Task<Boolean>) {
        // On a failed fetch nothing is copied, so every property keeps its previous value, whether
        // from an earlier fetch or from the reads in initRemoteConfig.
        if (task.isSuccessful) {
            config.orderBackDialogFlag = config.remoteConfig.getBoolean("isOrderBackDialogFlag")
            config.productReviewBackDialogFlag = config.remoteConfig.getBoolean("isProductReviewBackDialogFlag")
            config.onAirShareDialogFlag = config.remoteConfig.getBoolean("isOnAirShareDialogFlag")
            config.onAirProductDialogFlag = config.remoteConfig.getBoolean("isOnAirProductDialogFlag")
            config.teamsApiFlag = config.remoteConfig.getBoolean("isTeamsApiFlag")
            config.dummyData = config.remoteConfig.getString("dummyData")
            config.gnbCtrgPagePreloadFlag = config.remoteConfig.getBoolean("isGnbCtrgPagePreloadFlag")
            config.loadBothSidesMainTab = config.remoteConfig.getBoolean("isLoadBothSidesMainTab")
            config.vipTabConditional = config.remoteConfig.getBoolean("isVipTabConditional")

            Log.d("GHTEST_REMOTE_CONFIG", "firebase remote config fetchAndActivate() Success")
            Log.d("GHTEST_REMOTE_CONFIG", "isOrderBackDialogFlag = ${config.orderBackDialogFlag}")
            Log.d("GHTEST_REMOTE_CONFIG", "... isProductReviewBackDialogFlag = ${config.productReviewBackDialogFlag}")
            Log.d("GHTEST_REMOTE_CONFIG", "... isOnAirShareDialogFlag = ${config.onAirShareDialogFlag}")
            Log.d("GHTEST_REMOTE_CONFIG", "... isOnAirProductDialogFlag = ${config.onAirProductDialogFlag}")
            Log.d("GHTEST_REMOTE_CONFIG", "... dummyData = ${config.dummyData}")
            Log.d("GHTEST_REMOTE_CONFIG", "... loadBothSidesMainTab = ${config.loadBothSidesMainTab}")
            Log.d("GHTEST_REMOTE_CONFIG", "... alwaysVipTabCall = ${config.vipTabConditional}")
        }
    }

    /**
     * This does the same copying as applyFetchedConfig but logs all nine values, and it is used
     * only for the first fetch in initRemoteConfig.
     */
    private fun applyFetchedConfigWithUpdates(config: HmallFirebaseRemoteConfig, task: Task<Boolean>) {
        if (task.isSuccessful) {
            config.orderBackDialogFlag = config.remoteConfig.getBoolean("isOrderBackDialogFlag")
            config.productReviewBackDialogFlag = config.remoteConfig.getBoolean("isProductReviewBackDialogFlag")
            config.onAirShareDialogFlag = config.remoteConfig.getBoolean("isOnAirShareDialogFlag")
            config.onAirProductDialogFlag = config.remoteConfig.getBoolean("isOnAirProductDialogFlag")
            config.teamsApiFlag = config.remoteConfig.getBoolean("isTeamsApiFlag")
            config.dummyData = config.remoteConfig.getString("dummyData")
            config.gnbCtrgPagePreloadFlag = config.remoteConfig.getBoolean("isGnbCtrgPagePreloadFlag")
            config.loadBothSidesMainTab = config.remoteConfig.getBoolean("isLoadBothSidesMainTab")
            config.vipTabConditional = config.remoteConfig.getBoolean("isVipTabConditional")

            Log.d("GHTEST_REMOTE_CONFIG", "firebase remote config fetchAndActivate() Success")
            Log.d("GHTEST_REMOTE_CONFIG", "isOrderBackDialogFlag = ${config.orderBackDialogFlag}")
            Log.d("GHTEST_REMOTE_CONFIG", "... isProductReviewBackDialogFlag = ${config.productReviewBackDialogFlag}")
            Log.d("GHTEST_REMOTE_CONFIG", "... isOnAirShareDialogFlag = ${config.onAirShareDialogFlag}")
            Log.d("GHTEST_REMOTE_CONFIG", "... isOnAirProductDialogFlag = ${config.onAirProductDialogFlag}")
            Log.d("GHTEST_REMOTE_CONFIG", "... isTeamsApiFlag = ${config.teamsApiFlag}")
            Log.d("GHTEST_REMOTE_CONFIG", "... dummyData = ${config.dummyData}")
            Log.d("GHTEST_REMOTE_CONFIG", "... gnbCtrgPagePreloadFlag = ${config.gnbCtrgPagePreloadFlag}")
            Log.d("GHTEST_REMOTE_CONFIG", "... loadBothSidesMainTab = ${config.loadBothSidesMainTab}")
            Log.d("GHTEST_REMOTE_CONFIG", "... vipTabCondition = ${config.vipTabConditional}")
        }
    }
}
