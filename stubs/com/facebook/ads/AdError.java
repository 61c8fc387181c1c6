package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK's load error: the served SDK loads its
 * implementation as Android dex at run time, which the JVM test host can't run, and the ad
 * service can't be reached. The only error this stand-in ever reports is "no fill".
 */
public final class AdError {

    /** The answer to every load: no ad is available. */
    public static final AdError NO_FILL = new AdError("No fill");

    private final String errorMessage;

    private AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
