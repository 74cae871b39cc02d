package com.lormelia.scarryicescreammcpe.ads

// Forwards a boolean result to the wrapped callback.
class BooleanResultForwarder(private val callback: (isRewarded: Boolean) -> Unit) : (Boolean) -> Unit {
    /**
     * Passes the value through unchanged, so false also reaches the callback.
     */
    override fun invoke(isRewarded: Boolean) {
        callback(isRewarded)
    }
}
