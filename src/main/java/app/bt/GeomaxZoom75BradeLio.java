package app.bt;

/**
 * GeoComStation 的具体类型，没有额外行为。
 */
public final class GeomaxZoom75BradeLio extends GeoComStation {
}
