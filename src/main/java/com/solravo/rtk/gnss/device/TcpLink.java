/*
 * TCP link settings held as text, so callers must parse port and maxConnections themselves.
 */
package com.solravo.rtk.gnss.device;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class TcpLink {
    private String enable = "";
    private String port = "";
    private String password = "";
    private String maxConnections = "";
}
