/*
 * The builder writes into one SdkConf made up front and build returns that same object, so later
 * builder calls still change an already built conf.
 */
package com.sixents.sdk.conf;

import com.sixents.sdk.base.IDiffDataCallBack;
import com.sixents.sdk.base.IStatusCallBack;
import com.sixents.sdk.types.APIType;

/** Stand-in for the Sixents SDK's configuration (not on Maven Central). */
public class SdkConf {
    public APIType keyType;
    public String key;
    public String secret;
    public String devID;
    public String devType;
    public int serverPort;
    public IDiffDataCallBack diffDataCallBack;
    public IStatusCallBack statusCallBack;

    public static class SdkConfBuilder {
        private final SdkConf conf = new SdkConf();

        public SdkConfBuilder keyType(APIType keyType) {
            conf.keyType = keyType;
            return this;
        }

        public SdkConfBuilder key(String key) {
            conf.key = key;
            return this;
        }

        public SdkConfBuilder secret(String secret) {
            conf.secret = secret;
            return this;
        }

        public SdkConfBuilder devID(String devID) {
            conf.devID = devID;
            return this;
        }

        public SdkConfBuilder devType(String devType) {
            conf.devType = devType;
            return this;
        }

        public SdkConfBuilder serverPort(int serverPort) {
            conf.serverPort = serverPort;
            return this;
        }

        public SdkConfBuilder diffDataCallBack(IDiffDataCallBack callBack) {
            conf.diffDataCallBack = callBack;
            return this;
        }

        public SdkConfBuilder statusCallBack(IStatusCallBack callBack) {
            conf.statusCallBack = callBack;
            return this;
        }

        public SdkConf build() {
            return conf;
        }
    }
}
