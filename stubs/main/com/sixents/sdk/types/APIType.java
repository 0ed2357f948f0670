package com.sixents.sdk.types;

/** Stand-in for the Sixents SDK's key type (not on Maven Central). */
public enum APIType {
    API_TYPE_AK
}
