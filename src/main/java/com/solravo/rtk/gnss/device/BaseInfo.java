package com.solravo.rtk.gnss.device;

import lombok.Getter;
import lombok.Setter;

/**
 * Base station function of the receiver, as it reports it.
 */
@Getter
@Setter
public class BaseInfo {
    private String enable = "";
}
