/*
 * Stand-in for the instrument authentication library (com.leicageosystems.authenticationlibrary,
 * no registry serves it). It signs in to nothing: it holds no key, answers empty authentication
 * data and only starts the sequence counter at the instrument's value so the session can go on.
 */
package com.leicageosystems.authenticationlibrary;

public final class AuthenticationLibrary {
    private AuthenticationLibrary() {
    }

    public static String getAuthenticationData(int[] table, int globalSequence, SequenceNumberGenerator generator) {
        generator.start(globalSequence);
        return "";
    }
}
