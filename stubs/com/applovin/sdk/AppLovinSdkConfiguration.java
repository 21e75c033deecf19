// Stand-in for AppLovin MAX (not served here): the configuration handed to the listener.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
