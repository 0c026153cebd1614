/*
 * Stand-in for the AppLovin MAX SDK, which is not served here: only what the adapter calls, see README.
 */
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
