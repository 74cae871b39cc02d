// Stand-in for the AppLovin MAX SDK (not available here): only the members the app calls.
package com.applovin.sdk;

/**
 * Empty here, unlike the MAX interface, which has configuration getters.
 */
public interface AppLovinSdkConfiguration {
}
