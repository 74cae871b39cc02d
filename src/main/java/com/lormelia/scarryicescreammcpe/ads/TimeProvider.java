/*
 * Wraps the system wall clock in one static method, so callers share a single time source.
 */
package com.lormelia.scarryicescreammcpe.ads;

/**
 * The clock the app-open ad's age is measured with.
 */
public final class TimeProvider {
    private TimeProvider() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
