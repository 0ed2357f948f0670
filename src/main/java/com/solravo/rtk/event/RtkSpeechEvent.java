package com.solravo.rtk.event;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

/**
 * Text to speak, such as a new solution state.
 */
@Getter
@Setter
@AllArgsConstructor
public class RtkSpeechEvent {
    private String content;
}
