/*
 * Wraps one parsed RtkMessage; Lombok supplies the constructor, getter and setter.
 */
package com.solravo.rtk.event;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;
import app.parser.RtkMessage;

@Getter
@Setter
@AllArgsConstructor
public class RtkCmdAnswerEvent {
    private RtkMessage sentence;
}
