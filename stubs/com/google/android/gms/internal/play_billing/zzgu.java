// Stand-in for Play Billing's internal client info of log entries.
package com.google.android.gms.internal.play_billing;

public class zzgu {
}
