/*
 * Stand-in for the instrument authentication library's sequence counter
 * (com.leicageosystems.authenticationlibrary, no registry serves it). Until a sign-in has given it a
 * start value it answers -1, as after a lost authentication; then it counts up from that value.
 */
package com.leicageosystems.authenticationlibrary;

public class SequenceNumberGenerator {
    private int next = -1;

    public SequenceNumberGenerator() {
    }

    synchronized void start(int sequence) {
        next = sequence;
    }

    public synchronized int getNextSequenceNumber() {
        if (next < 0) {
            return -1;
        }
        return ++next;
    }
}
