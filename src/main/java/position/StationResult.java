package position;

/**
 * 马达设站计算结果（结果写回调用方传入的点位）
 */
public final class StationResult {
}
