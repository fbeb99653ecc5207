package clay

import com.myclay.claysdk.api.error.ClayException

/** Stand-in for the door-lock SDK's callback of an opening (see ClaySdk.openLock). */
interface LockDiscoveryCallback {
    /** The lock in reach that the key is for. */
    fun onLockFound(lockName: String)
    fun onSuccess()
    fun onFailure(exception: ClayException)
}
