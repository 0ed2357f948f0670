/*
 * Carries one boolean flag; Lombok generates isConfirmMoved(), setConfirmMoved() and the
 * one-argument constructor.
 */
package com.solravo.rtk.event;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@AllArgsConstructor
public class RtkCheckBaseMoveEvent {
    private boolean isConfirmMoved;
}
