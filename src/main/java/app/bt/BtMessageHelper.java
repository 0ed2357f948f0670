/*
 * Sends station sequence plus body over Bluetooth via the caller's builder, so any text already in
 * the builder is sent too.
 */
package app.bt;

/**
 * 把站点的 obtainSequence() 结果与消息体追加到 builder 后经蓝牙发送。
 */
public final class BtMessageHelper {
    public static void sendMessage(GeoComStation station, StringBuilder sequenceBuilder, String body) {
        sequenceBuilder.append(station.obtainSequence());
        sequenceBuilder.append(body);
        station.sendString2BT(sequenceBuilder.toString());
    }
}
