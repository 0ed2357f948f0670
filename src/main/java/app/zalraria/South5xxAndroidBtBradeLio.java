package app.zalraria;

/**
 * 南方通用 Android 蓝牙模式，全部行为来自 BradeLioBase
 */
public final class South5xxAndroidBtBradeLio extends BradeLioBase {
}
