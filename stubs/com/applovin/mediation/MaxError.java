// Stand-in for AppLovin MAX (not served here): why a load or display failed.
package com.applovin.mediation;

public interface MaxError {
}
