// Stand-in for the IronSource SDK's native-ad data.
package com.ironsource.mediationsdk.ads.nativead;

public class AdapterNativeAdData {
}
