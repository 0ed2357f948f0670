/*
 * An RtkMessage carrying a MessageHeader created with its default field values.
 */
package protocol.message;

import app.parser.RtkMessage;

/**
 * RTK消息封装
 */
public final class DeviceMessage extends RtkMessage {

    public MessageHeader header = new MessageHeader();
}
