package app.telvador;

/**
 * 马达全站仪，全部行为来自 ProtocolBradeLio
 */
public final class TrimbleS8BradeLio extends ProtocolBradeLio {
}
