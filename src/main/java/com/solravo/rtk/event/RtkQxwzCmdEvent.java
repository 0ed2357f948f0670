package com.solravo.rtk.event;

import android.os.Bundle;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

/**
 * One command for the Qianxun companion service, as the Bundle it is relayed in.
 */
@Getter
@Setter
@AllArgsConstructor
public class RtkQxwzCmdEvent {
    private Bundle bundle;
}
