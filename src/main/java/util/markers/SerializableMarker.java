package util.markers;

import java.io.Serializable;

/**
 * 可序列化标记接口
 */
public interface SerializableMarker extends Serializable {}
