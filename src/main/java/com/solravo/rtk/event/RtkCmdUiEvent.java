/*
 * Pairs an int code with text; Lombok builds the two-argument constructor and the accessors.
 */
package com.solravo.rtk.event;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@AllArgsConstructor
public class RtkCmdUiEvent {
    private int what;
    private String content;
}
