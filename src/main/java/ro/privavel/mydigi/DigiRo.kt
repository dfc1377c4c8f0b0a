package ro.privavel.mydigi

import android.app.Activity
import android.app.Application
import android.os.Bundle
import ro.privavel.customviews.gallery.CoilImageLoaderManager

/**
 * Holds the process-wide app reference and tracks the resumed activity. It registers itself as its
 * own lifecycle callback.
 */
class DigiRo : Application(), Application.ActivityLifecycleCallbacks {

    /** Set once the process has started through this class; false means a restart is needed */
    var mIsAppPresent = false

    /** The activity in front, for receivers that hand data to the screen */
    var mCurrentActivity: Activity? = null

    override fun onCreate() {
        super.onCreate()
        // Set first, so code run by the calls below can read app. A read before onCreate throws
        // UninitializedPropertyAccessException.
        app = this
        mIsAppPresent = true

        /** Images of the custom views */
        CoilImageLoaderManager.init(this)

        registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityResumed(activity: Activity) {
        mCurrentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        // Clears only when the pausing activity is the one held, so a late pause of an old
        // activity can't wipe a newer one that resumed first.
        if (mCurrentActivity == activity) mCurrentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        lateinit var app: DigiRo
    }
}
