package geo.projection;

/**
 * 伪投影的抽象基类
 *
 */
public abstract class PseudoProjection extends Projection {
}
