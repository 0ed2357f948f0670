package util.markers;

/**
 * 通过泛型约束的标记接口
 */
public interface BoundedHolder<T extends Marker> {}
