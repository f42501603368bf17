/*
 * Stand-in for the Google native ad templates (not published as a package): only the members
 * this app calls.
 */
package com.google.android.ads.nativetemplates;

public class NativeTemplateStyle {

    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
