/*
 * Combines a mount point with account credentials and TCP connection settings for an NTRIP link.
 * Both nested objects are created when the instance is built, so their getters return non-null
 * until a setter replaces them.
 */
package com.solravo.rtk.model;

/**
 * 网络Ntrip参数信息
 */

public class NtripParameter {
    // 挂载点
    private String mountPoint = "";
    // 帐户参数
    private AccountParameter accountPar = new AccountParameter();
    // TCP 连接参数
    private NetworkTcpParameter tcpPar = new NetworkTcpParameter();

    /**
     * 构造函数
     */
    public NtripParameter() {
    }

    public AccountParameter getAccountPar() {
        return accountPar;
    }

    public String getMountPoint() {
        return mountPoint;
    }

    public NetworkTcpParameter getTcpPar() {
        return tcpPar;
    }

    /**
     * Stores the reference given, so the caller's AccountParameter is shared rather than copied.
     */
    public void setAccountPar(AccountParameter accountPar) {
        this.accountPar = accountPar;
    }

    public void setMountPoint(String mountPoint) {
        this.mountPoint = mountPoint;
    }

    public void setTcpPar(NetworkTcpParameter tcpPar) {
        this.tcpPar = tcpPar;
    }
}
