// Stand-in for Play Billing's internal purchase log event.
package com.google.android.gms.internal.play_billing;

public class zzga {
}
