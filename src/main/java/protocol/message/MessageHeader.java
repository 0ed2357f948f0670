/*
 * Frame header fields, defaulting to protocol version 2 and message type 64.
 */
package protocol.message;

/**
 * RTK消息头封装
 */
public final class MessageHeader {

    public byte protocolVersion = 2;

    public int payloadLength;

    public byte messageType = 64;

}
