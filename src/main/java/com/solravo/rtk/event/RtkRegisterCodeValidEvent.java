/*
 * Read-only validity flag: Lombok generates a constructor and isValid(), but no setter.
 */
package com.solravo.rtk.event;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
@Getter
public class RtkRegisterCodeValidEvent {
    private boolean valid;
}
