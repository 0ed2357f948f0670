package app.telvador;

/**
 * 全部行为来自 ProtocolGallaNo；DefaultBradeLioDriver 在其上
 */
public class Leica4BradeLio extends ProtocolGallaNo {
}
