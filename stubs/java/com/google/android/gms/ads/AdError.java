/*
 * Stand-in for Google Mobile Ads (not served in a usable form): only the members this app calls.
 * No ad is ever served: every load ends in the caller's failure callback on the main looper.
 */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message=" + message + ", domain=" + domain + "}";
    }
}
