/*
 * Message type whose header object exists from construction, so fields are set directly.
 */
package app.rtk.extended;

import app.parser.RtkMessage;

/**
 * "$$" 扩展二进制包
 */
public final class ExtendedPacket extends RtkMessage {

    public ExtendedHeader header = new ExtendedHeader();
}
