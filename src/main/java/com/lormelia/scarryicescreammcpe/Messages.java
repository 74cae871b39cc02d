package com.lormelia.scarryicescreammcpe;

/**
 * Joins a prefix and any object by string concatenation; a null object yields "null".
 */
public final class Messages {
    public static String concat(String startingValue, Object value) {
        return startingValue + value;
    }
}
