/*
 * Two status constants, each storing a name string given at construction.
 */
package com.fenvotia.parser;

public enum StructureCompStatus {
    INVALID(""),
    VALID("");

    StructureCompStatus(String name) {
        this.name = name;
    }

    private String name = null;
}
