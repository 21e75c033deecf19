// Stand-in for AppLovin MAX (not served here): an ad handed to the listener.
package com.applovin.mediation;

public interface MaxAd {
}
