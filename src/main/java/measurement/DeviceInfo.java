package measurement;

/**
 * Receiver identity read from the version frame; all fields are trimmed text.
 */
public final class DeviceInfo {
    public String model;
    public String serial;
    public String hardwareVer;
    public String osVer;
    public String biosVer;
    public String compileDate;
    public String compileTime;
}
