/*
 * Offers fixed communication delay choices, each pairing a label in seconds with the same delay in
 * milliseconds; for example, COMM_DELAY_2500 shows "2.5" and carries 2500.
 */
package com.solravo.bradelio.enums;

public enum CommDelayEnum {
    /**
     * Constants are declared in ascending delay order, so ordinal order matches delay order, from
     * 0 up to 10000 ms.
     */
    COMM_DELAY_0("0", 0L),
    COMM_DELAY_50("0.05", 50L),
    COMM_DELAY_100("0.1", 100L),
    COMM_DELAY_200("0.2", 200L),
    COMM_DELAY_500("0.5", 500L),
    COMM_DELAY_800("0.8", 800L),
    COMM_DELAY_1000("1", 1000L),
    COMM_DELAY_2000("2", 2000L),
    COMM_DELAY_2500("2.5", 2500L),
    COMM_DELAY_3000("3", 3000L),
    COMM_DELAY_4000("4", 4000L),
    COMM_DELAY_5000("5", 5000L),
    COMM_DELAY_8000("8", 8000L),
    COMM_DELAY_10000("10", 10000L),
    ;

    private final String name;
    private final long value;

    CommDelayEnum(String name, long value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public long getValue() {
        return value;
    }
}
