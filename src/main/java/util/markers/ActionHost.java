package util.markers;

/**
 * 动作宿主标记接口
 */
public interface ActionHost {}
