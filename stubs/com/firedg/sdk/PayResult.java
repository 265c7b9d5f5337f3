// Stand-in for the FDSDK aggregate SDK's pay result (the real SDK cannot be had here).
package com.firedg.sdk;

public class PayResult {
    public final boolean paid;

    public PayResult(boolean paid) {
        this.paid = paid;
    }
}
