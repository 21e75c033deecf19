// Stand-in for SafeDK's ad analytics (not served here): logs the call.
package com.safedk.android.analytics.brandsafety;

import android.content.Intent;

import com.safedk.android.utils.Logger;

public class BrandSafetyUtils {
    public static void detectAdClick(Intent intent, String sdk) {
        Logger.d("BrandSafetyUtils.detectAdClick " + sdk + " " + intent);
    }
}
