// Stand-in for Play Billing's internal log-entry builder.
package com.google.android.gms.internal.play_billing;

public class zzhd {
    zzgu info;
    zzga purchase;
    zzge billing;

    public zzhd zzn(zzgu info) {
        this.info = info;
        return this;
    }

    public zzhd zzl(zzga event) {
        purchase = event;
        return this;
    }

    public zzhd zzm(zzge event) {
        billing = event;
        return this;
    }

    public zzhe zzf() {
        return new zzhe(info, purchase, billing);
    }
}
