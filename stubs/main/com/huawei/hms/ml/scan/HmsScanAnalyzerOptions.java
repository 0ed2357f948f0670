package com.huawei.hms.ml.scan;

/** Stand-in for Huawei's scan kit options (Huawei's repository only, not Maven Central). */
public class HmsScanAnalyzerOptions {
    public static class Creator {
        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions();
        }
    }
}
