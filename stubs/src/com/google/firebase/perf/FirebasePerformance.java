// Stand-in for Firebase Performance's FirebasePerformance (not served by any registry here): only the members this app calls.
package com.google.firebase.perf;

/** The collection switch, kept in memory for the life of the process; on by default. */
public class FirebasePerformance {

    private static final FirebasePerformance sInstance = new FirebasePerformance();

    private volatile boolean mCollectionEnabled = true;

    private FirebasePerformance() {
    }

    public static FirebasePerformance getInstance() {
        return sInstance;
    }

    public boolean isPerformanceCollectionEnabled() {
        return mCollectionEnabled;
    }

    public void setPerformanceCollectionEnabled(boolean enable) {
        // Held only in memory, unlike Firebase, which keeps this setting across app restarts.
        mCollectionEnabled = enable;
    }
}
