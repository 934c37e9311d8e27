package app.identity

import android.hardware.SensorManager
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

object AnonymousId {
    @JvmField
    var sensorManager: SensorManager? = null
    @JvmField
    var sessionTracker: SessionTracker? = null
    @JvmField
    var cachedId: String? = null
    @JvmField
    @Volatile
    var initialized = false
    @JvmField
    val sensorListener = SensorListener()
    @JvmField
    val firstRun = AtomicBoolean(true)
    @JvmField
    val sessionStarted = AtomicBoolean(false)

    /** Returns a random id, created on first use; null if this class is flagged as crashing. */
    @JvmStatic
    fun getAnonymousId(): String? {
        // Returns null before touching cachedId while CrashShieldHandler flags this class as crashing.
        if (CrashShieldHandler.isObjectCrashing(AnonymousId::class.java)) {
            return null
        }
        try {
            // The id is held only in memory, so each new process gets a fresh one.
            if (cachedId == null) {
                cachedId = UUID.randomUUID().toString()
            }
            return cachedId as String
        } catch (e: Throwable) {
            // The failure is passed to CrashShieldHandler.handleThrowable, and callers get null.
            CrashShieldHandler.handleThrowable(e, AnonymousId::class.java)
            return null
        }
    }
}
