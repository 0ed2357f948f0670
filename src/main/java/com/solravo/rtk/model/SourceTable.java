/*
 * Builds and caches an NTRIP source table. Lines from a caster are fed one at a time to
 * processString, which moves a state machine from NONE through START and ADDING to END and parses
 * CAS, STR and NET records into detail objects plus one flat list of names. Each line accepted
 * after the header is also appended to a raw text buffer. save writes that buffer to a file, and
 * read replays it through the same parser, so a restart rebuilds the lists without the network.
 * pullMountPointByPhoneNetwork fetches a fresh table on a background thread and feeds it to the
 * shared instance returned by getInstance.
 */
package com.solravo.rtk.model;

import android.util.Base64;
import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import com.blankj.utilcode.util.PathUtils;
import com.solravo.rtk.event.RtkMountPointUpdatedEvent;
import com.solravo.rtk.util.RtkUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import app.statusres.StatusStringRes;

import org.greenrobot.eventbus.EventBus;

public class SourceTable {
    /**
     * Parse states in order; a header line moves any state to START, and only START or ADDING
     * accept records.
     */
    public static final int SOURCE_TABLE_GET_NONE = 0;
    public static final int SOURCE_TABLE_GET_START = 1;
    public static final int SOURCE_TABLE_GET_ADDING = 2;
    public static final int SOURCE_TABLE_GET_END = 3;
    /**
     * Parsed records, one list per record kind, in the order their lines arrived; each is emptied
     * when a new header comes in.
     */
    public ArrayList<StreamDetails> streamArray = new ArrayList<>();
    public ArrayList<CasterDetails> casterArray = new ArrayList<>();
    public ArrayList<NetworkDetails> networkArray = new ArrayList<>();
    /**
     * Names from every record kind in one list: caster host, stream mount point or network
     * identifier, in arrival order, with duplicates kept.
     */
    public ArrayList<String> mountPointArray = new ArrayList<>();
    /**
     * Shared instance, created and loaded from the saved file on the first getInstance call.
     */
    private static SourceTable sourceTableInstance = null;
    /**
     * Raw text of the table being received, each line followed by CRLF; save writes exactly this.
     */
    private String strSave = "";
    /**
     * File in the app's external documents directory, shared by save and read.
     */
    private static final String sourceTablePath = PathUtils.getExternalAppDocumentsPath() + "/rtk_source_table.txt";
    public int state = SOURCE_TABLE_GET_NONE;
    /**
     * Wall-clock milliseconds of the last processString call, set for every line, including
     * ignored ones.
     */
    public long lastProcessTime = 0;

    public SourceTable() {
        clear();
    }

    /**
     * 从总表网络信息中，提取出赋值内容<br>比如：分割字符串NTRIP;RTCM to GJU;1;09I;227;string
     *
     * @param str  完整网络内容
     * @param pos   提取出从0开始的第n个数据
     * @param cmd   列之间的分隔符
     * @return 指定列的数据
     */
    private static String extractSubString(String str, int pos, String cmd) {
        // A null line gives null rather than an exception.
        if (str == null)
            return null;
        str = str.trim();
        // The line is trimmed, then split on cmd as a regular expression. The negative limit keeps
        // trailing empty columns, so "STR;a;" yields three columns and index 2 is an empty string
        // rather than missing.
        String[] section = str.split(cmd, -2);

        // Columns past the end give null, for example pos 5 on a three-column line.
        if (section.length > pos)
            return section[pos];
        return null;
    }

    /**
     * 从CASTER 中获取内容
     *
     * @param source 解析内容
     * @param cas      储存CASTER的实例
     * @return 是否解析完成
     */
    private boolean getCasterDetails(String source, CasterDetails cas) {
        // A caster record needs at least 11 columns, indexes 0 to 10; a shorter line is rejected
        // before any field is set.
        String[] section = source.trim().split(";", -2);
        if (section.length < 11)
            return false;

        // Host and port are the only required columns. An empty host or port rejects the record,
        // though a host already set stays on the object, which processString then discards.
        String temp = extractSubString(source, 1, ";");
        if ((temp == null) || temp.isEmpty()) //2
            return false;
        cas.setHost(temp);

        temp = extractSubString(source, 2, ";");
        if ((temp == null) || temp.isEmpty()) //3
            return false;
        cas.setPort(temp);

        temp = extractSubString(source, 3, ";");
        cas.setIdentifier(temp); //4

        temp = extractSubString(source, 4, ";");
        cas.setOperator(temp); //5

        temp = extractSubString(source, 5, ";");
        // Index 5 must be an integer after trimming: 0 stores the No label and any other number
        // stores Yes. Non-numeric text throws NumberFormatException out of processString.
        temp = temp.trim();
        int n = Integer.parseInt(temp);
        if (n == 0)
            cas.setNMEA("Client Must Send NMEA-GGA:No");
        else
            cas.setNMEA("Client Must Send NMEA-GGA:Yes");

        temp = extractSubString(source, 6, ";");
        cas.setCountry(temp);

        temp = extractSubString(source, 7, ";");
        cas.setLatitude(temp);

        temp = extractSubString(source, 8, ";");
        cas.setLongitude(temp);

        temp = extractSubString(source, 9, ";");
        // Fallback host and port at indexes 9 and 10 are stored as raw text without checks.
        cas.setFallbackHost(temp);//10

        temp = extractSubString(source, 10, ";");
        cas.setFallbackPort(temp);//11

        return true;
    }

    /**
     * 获取实例
     *
     * @return sourceTableInstance
     */
    public static SourceTable getInstance() {
        // The first caller creates the instance and loads the saved table into it through read().
        if (sourceTableInstance == null) {
            sourceTableInstance = new SourceTable();
            sourceTableInstance.read();
        }
        return sourceTableInstance;
    }

    /**
     * 从NET 中获取内容
     *
     * @param source 解析内容
     * @param net    储存NET的实例
     * @return 是否解析完成
     */
    private boolean getNetworkDetails(String source, NetworkDetails net) {
        // A network record needs at least 8 columns; only the identifier at index 1 must be
        // non-empty.
        String[] section = source.trim().split(";", -2);
        if (section.length < 8) {
            return false;
        }
        String temp = extractSubString(source, 1, ";");
        if ((temp == null) || temp.isEmpty()) //2
            return false;
        net.setIdentifier(temp);

        temp = extractSubString(source, 2, ";");
        net.setOperator(temp); //3

        temp = extractSubString(source, 3, ";");
        temp = temp.trim();
        // Authentication letters N, B and D become None, Basic and Digest; any other value is
        // stored trimmed but otherwise unchanged.
        switch (temp) {
            case "N":
                temp = "None";
                break;
            case "B":
                temp = "Basic";
                break;
            case "D":
                temp = "Digest";
                break;
            default:
                break;
        }
        net.setAuthentication(temp); //4

        temp = extractSubString(source, 4, ";");
        temp = temp.trim();
        // Fee N or Y becomes a phrase; other text is kept.
        if (temp.equals("N")) {
            temp = "No user fee";
        } else if (temp.equals("Y")) {
            temp = "Usage is charged";
        }
        net.setCharges(temp);//5

        temp = extractSubString(source, 5, ";");
        net.setWebNet(temp);

        temp = extractSubString(source, 6, ";");
        net.setWebStr(temp);

        temp = extractSubString(source, 7, ";");
        net.setWebReg(temp);
        return true;
    }

    /**
     * 从STR中获取内容
     *
     * @param source 解析内容
     * @param str    储存STR的实例
     * @return 是否解析完成
     */
    private boolean getStreamDetails(String source, StreamDetails str) {
        // Unlike caster and network records, a stream has no minimum column count before the mount
        // point: "STR;m" gives a stream with only mount point m.
        String[] section = source.trim().split(";", -2);

        String temp = extractSubString(source, 1, ";");

        if ((temp == null) || temp.isEmpty()) //2
            return false;
        str.setMountpoint(temp);

        // Fewer than 18 columns still counts as success, leaving every field but the mount point
        // empty; index 18 and later are never read.
        if (section.length < 18)
            return true;

        temp = extractSubString(source, 2, ";");
        str.setIdentifier(temp); //3

        temp = extractSubString(source, 3, ";");
        str.setFormat(temp); //4

        temp = extractSubString(source, 4, ";");
        str.setFormatDetails(temp); //5

        temp = extractSubString(source, 5, ";");
        temp = temp.trim();
        // Carrier digits 0, 1 and 2 become text labels; other values pass through.
        switch (temp) {
            case "0":
                temp = "DGPS";
                break;
            case "1":
                temp = "RTK(L1)";
                break;
            case "2":
                temp = "RTK(L1 & L2)";
                break;
            default:
                break;
        }
        str.setCarrier(temp); //6

        temp = extractSubString(source, 6, ";");
        str.setNavSystem(temp);

        temp = extractSubString(source, 7, ";");
        str.setNetwork(temp);

        temp = extractSubString(source, 8, ";");
        str.setCountry(temp);

        temp = extractSubString(source, 9, ";");
        str.setLatitude(temp); //10

        temp = extractSubString(source, 10, ";");
        str.setLongitude(temp);

        temp = extractSubString(source, 11, ";");
        temp = temp.trim();
        // Indexes 11 and 12 must be integers or NumberFormatException escapes; 0 selects the first
        // label and any other number the second.
        int n = Integer.parseInt(temp);
        if (n == 0)
            str.setNMEA("Client Must Send NMEA-GGA:No");
        else
            str.setNMEA("Client Must Send NMEA-GGA:Yes");

        temp = extractSubString(source, 12, ";"); //14
        temp = temp.trim();
        n = Integer.parseInt(temp);
        if (n == 0)
            str.setSolution("Single Base");
        else
            str.setSolution("Network");

        temp = extractSubString(source, 13, ";");
        str.setGenerator(temp);//15

        temp = extractSubString(source, 14, ";");
        str.setCompression(temp);

        temp = extractSubString(source, 15, ";");
        temp = temp.trim();
        switch (temp) {
            case "N":
                temp = "None";
                break;
            case "B":
                temp = "Basic";
                break;
            case "D":
                temp = "Digest";
                break;
            default:
                break;
        }
        str.setAuthentication(temp); //17

        temp = extractSubString(source, 16, ";");
        temp = temp.trim();
        if (temp.equals("N")) {
            temp = "No user fee";
        } else if (temp.equals("Y")) {
            temp = "Usage is charged";
        }
        str.setCharges(temp);
        // Bitrate at index 17 is the last column read.
        temp = extractSubString(source, 17, ";");
        str.setBitrate(temp);//19

        return true;
    }

    /**
     * Empties all lists and the raw buffer and returns to NONE; lastProcessTime is left unchanged.
     */
    public void clear() {
        casterArray.clear();
        streamArray.clear();
        networkArray.clear();
        mountPointArray.clear();
        state = SOURCE_TABLE_GET_NONE;
        strSave = "";
    }

    public int getState() {
        return state;
    }

    /**
     * Values outside 1 to 4, including 0, report NONE. Value 4 has no constant in this class and
     * can only be set through setState or the public field.
     */
    public String getStateDetail() {
        switch (state) {
            case SOURCE_TABLE_GET_START:
                return "SOURCETABLE_GET_START";
            case SOURCE_TABLE_GET_ADDING:
                return "SOURCETABLE_GET_ADDING";
            case SOURCE_TABLE_GET_END:
                return "SOURCETABLE_GET_END";
            case 4:
                return "SOURCETABLE_GET_TIMEOUT";
            default:
                return "SOURCETABLE_GET_NONE";
        }
    }

    /**
     * 处理获取到的命令，生成总表
     *
     * @param str 服务器的一行命令
     */
    public void processString(String str) {
        lastProcessTime = System.currentTimeMillis();

        // Either header phrase anywhere in the line restarts the table from any state. The buffer
        // always starts with the plain form, so a replayed file looks the same for both headers.
        if (str.contains("SOURCETABLE 200 OK") || str.contains("SOURCETABLE ICY 200 OK")) {
            //如果是第一次接收，则从头开始生成总表
            state = SOURCE_TABLE_GET_START;

            streamArray.clear();
            casterArray.clear();
            networkArray.clear();
            mountPointArray.clear();

            strSave = "SOURCETABLE 200 OK\r\n";
        } else if ((state == SOURCE_TABLE_GET_START) || (state == SOURCE_TABLE_GET_ADDING)) {
            // Each accepted line is buffered before parsing, including rejected records and the
            // ENDSOURCETABLE line, so a saved complete table replays to state END.
            strSave += str + "\r\n";

            StreamDetails streamStation;
            CasterDetails casterStation;
            NetworkDetails networkStation;

            // Record kinds are matched by substring in the order CAS, STR, NET, so a line
            // containing more than one of these tokens is taken as the first.
            if (str.contains("CAS;")) {
                state = SOURCE_TABLE_GET_ADDING;
                casterStation = new CasterDetails();
                // A rejected record is skipped silently; the state has already moved to ADDING.
                if (!getCasterDetails(str, casterStation))
                    return;
                casterArray.add(casterStation);
                mountPointArray.add(casterStation.getHost());
            } else if (str.contains("STR;")) {
                state = SOURCE_TABLE_GET_ADDING;
                streamStation = new StreamDetails();
                if (!getStreamDetails(str, streamStation))
                    return;
                streamArray.add(streamStation);
                mountPointArray.add(streamStation.getMountpoint());
            } else if (str.contains("NET;")) {
                state = SOURCE_TABLE_GET_ADDING;
                networkStation = new NetworkDetails();
                if (!getNetworkDetails(str, networkStation))
                    return;
                networkArray.add(networkStation);
                mountPointArray.add(networkStation.getIdentifier());
            } else if (str.contains("ENDSOURCETABLE")) {
                // END stops further records until the next header line.
                state = SOURCE_TABLE_GET_END;
            }
        }
    }

    public void pullMountPointByPhoneNetwork(String address, int port, String user, String password) {
        // Runs on its own thread, so the caller returns at once; results arrive through the shared
        // instance, the saved file and the EventBus event.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    // A failure to resolve the name lands in the outer UnknownHostException
                    // handler, which shows the same message as a connect timeout.
                    InetSocketAddress sockaddr = new InetSocketAddress(InetAddress.getByName(address), port);
                    Socket sock = new Socket();

                    try {
                        // Connect waits up to 5000 ms, and expiry raises SocketTimeoutException.
                        // No read timeout is set on the socket, so readLine waits as long as the
                        // server holds the connection open.
                        sock.connect(sockaddr, 5000);
                        InputStream is = sock.getInputStream();
                        OutputStream os = sock.getOutputStream();
                        OutputStreamWriter osw = new OutputStreamWriter(os);
                        InputStreamReader isr = new InputStreamReader(is);
                        BufferedReader bufferedReader = new BufferedReader(isr);

                        BufferedWriter bufferedWriter = new BufferedWriter(osw);
                        // Sends an HTTP/1.0 GET of the root path with Basic credentials, the
                        // request NTRIP casters answer with the source table. User and password
                        // are joined by a colon and Base64-encoded without line breaks.
                        bufferedWriter.write("GET / HTTP/1.0\r\n" +
                                "User-Agent: NTRIP GNSSInternetRadio/1.4.11\r\n" +
                                "Accept: */*\r\n" +
                                "Connection: close\r\n" +
                                "Authorization: Basic " + Base64.encodeToString((user + ":" + password).getBytes(), Base64.NO_WRAP) + "\r\n" +
                                "\r\n");

                        bufferedWriter.flush();

                        clear();
                        //每次接收一行
                        while (sock.isConnected()) {
                            String line = bufferedReader.readLine();
                            if (line == null) {
                                break;
                            }

                            Log.d("pullMountPointByPhone", line);

                            sourceTableInstance.processString(line);

                            // Saving and posting happen only once the table is complete. A stream
                            // that closes early leaves a partial table in memory, with nothing
                            // saved or posted.
                            if (sourceTableInstance.getState() == SourceTable.SOURCE_TABLE_GET_END) {
                                sourceTableInstance.save();
                                EventBus.getDefault().post(new RtkMountPointUpdatedEvent());
                                break;
                            } else if (line.startsWith("HTTP 401 Unauthorized") || line.startsWith("HTTP/1.0 401 Unauthorized") ||
                                    line.startsWith("HTTP/1.1 401 Unauthorized") || line.startsWith("HTTP/1.2 401 Unauthorized") || line.startsWith("HTTP/2.0 401 Unauthorized")) {
                                ToastUtils.showShort("连接失败，请检查用户名、密码和IP端口");
                                break;
                            }
                        }

                        is.close();
                        os.close();
                        osw.close();
                        isr.close();
                        try {
                            sock.close();
                        } catch (Exception closeException) {
                            closeException.printStackTrace();
                        }
                    } catch (SocketTimeoutException e) {
                        String message = StringUtils.getString(StatusStringRes.sourceTablePullSocketTimeoutResId());
                        ToastUtils.showShort(message);
                    } catch (Exception ex) {

                        // Other errors show the exception message as a toast; the finally block
                        // closes the socket in every case.
                        ex.printStackTrace();
                        String message = ex.getMessage();
                        ToastUtils.showShort(message);
                    } finally {
                        try {
                            sock.close();
                        } catch (Exception closeException) {
                            closeException.printStackTrace();
                        }
                    }

                } catch (UnknownHostException ex2) {
                    String message = StringUtils.getString(StatusStringRes.sourceTablePullSocketTimeoutResId());
                    ToastUtils.showShort(message);
                } catch (Exception ex2) {
                    ex2.printStackTrace();
                    String message = ex2.getMessage();
                    ToastUtils.showShort(message);
                }
            }
        }).start();
    }

    /**
     * Loads the table saved by save(); nothing changes when there is none.
     */
    public void read() {
        File file = new File(sourceTablePath);
        if (file.exists()) {
            // Replaying the saved text through processString rebuilds all lists and strSave as if
            // the lines had just arrived.
            read(RtkUtil.readString(file, "UTF-8"));
        }
    }

    public void read(String str) {
        // Splits on CRLF, LF or CR; CRLF counts as a single break because it is tried first.
        String[] lines = str.split("\r\n|\n|\r");

        for (int i = 0; i < lines.length; i++) {
            processString(lines[i]);
        }
    }

    /**
     * Keeps the raw text of the last table received, header included, for read() at the next start.
     */
    public boolean save() {
        // Saving in any state other than END writes a partial table, which read would replay only
        // as far as ADDING.
        return RtkUtil.writeString(strSave, new File(sourceTablePath), "UTF-8");
    }

    /**
     * Accepts any integer without checks; getStateDetail shows how values read back.
     */
    public void setState(int state) {
        this.state = state;
    }
}
