package util.markers;

/**
 * 标记接口
 */
public interface Marker {}
