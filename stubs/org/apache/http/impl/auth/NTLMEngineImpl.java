// Stand-in for the one member of the served httpclient's NTLMEngineImpl that app.util.Strings
// calls; the served one is package-private there.
package org.apache.http.impl.auth;

public final class NTLMEngineImpl {
    /** Rotates value left by numbits. */
    public static int rotintlft(int value, int numbits) {
        return (value << numbits) | (value >>> (32 - numbits));
    }
}
