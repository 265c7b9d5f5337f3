// Stand-in for the FDSDK aggregate SDK's init result (the real SDK cannot be had here).
package com.firedg.sdk;

public class InitResult {
}
