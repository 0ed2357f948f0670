package com.solravo.sdk.garnovex;

public final class R {

    private R() {
    }


}
