package ro.privavel.mydigi.services

/** One instance per process, made by the creator from the first argument passed in */
open class SingletonHolder<out T, in A>(private val mCreator: (A) -> T) {

    @Volatile
    private var mInstance: T? = null

    /**
     * Double-checked: the volatile read skips the lock once set, and arguments of later calls are
     * ignored.
     */
    fun getInstance(nArg: A): T = mInstance ?: synchronized(this) {
        mInstance ?: mCreator(nArg).also { mInstance = it }
    }
}
