package app.bradelio;

/**
 * 蓝牙 BLE 全站仪，全部行为来自 SerialBradeLio
 */
public final class AlphaTBradeLio extends SerialBradeLio {
}
