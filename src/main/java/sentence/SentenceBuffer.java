package sentence;

/**
 * 全站仪接收缓冲：未结束的残留数据与各类语句结束符
 */
public class SentenceBuffer {

    public static SentenceBuffer instance;

    /**
     * 上次未结束的数据
     */
    public byte[] remainder = new byte[0];

    /**
     * 单字节结束符 LF
     */
    public byte[] terminator = {'\n'};

    /**
     * 双字节结束符 CR LF
     */
    public byte[] doubleTerminator = {'\r', '\n'};

    /**
     * 备用结束符 CR
     */
    public byte[] altTerminator = {'\r'};

    /**
     * ProtocolStation 帧结束符 ETX
     */
    public byte[] protocolStationTerminator = {0x03};
}
