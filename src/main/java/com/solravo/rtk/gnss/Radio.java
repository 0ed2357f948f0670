/*
 * Holds the radio-link state of a receiver as a mutable bean with Lombok getters and setters. It
 * covers link status, air baud rate, manufacturer frequency table, channel, power and protocol
 * mode, plus several status strings. Where a choice exists, it keeps a current value next to a
 * list of allowed values. Nothing keeps these fields in step after construction.
 */
package com.solravo.rtk.gnss;

import com.solravo.rtk.enums.AirBaudRateEnum;
import com.solravo.rtk.enums.ChannelSpacingEnum;
import com.solravo.rtk.enums.PowerModeEnum;
import com.solravo.rtk.enums.ProtocolModeEnum;
import com.solravo.rtk.enums.RadioFrequencyEnum;
import com.solravo.rtk.gnss.radio.Info;

import java.util.Arrays;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Radio {

    //电台相关通信状态
    private Info info;          //电台基本信息
    private String status;      //电台连接状态

    private AirBaudRateEnum airBaudRate;   //空中波特率
    private List<AirBaudRateEnum> availableAirBaudRate;
    private String sendFreqCtl;     //发射频率定频设置
    private RadioFrequencyEnum factory; //当前设置的厂家
    private List<Double> availableFreqList;   //频率选项集合
    private int channel;            //通道编号
    private double frequency;       //频率
    private ChannelSpacingEnum channelSpacing;      //信道间隔
    private double frequencyUpperLimit;         //频率上限
    private double frequencyLowerLimit;         //频率下限
    private List<PowerModeEnum> availablePowerMode;
    private PowerModeEnum power;           //功率

    private List<ProtocolModeEnum> availableProtocolMode;
    private ProtocolModeEnum protocolMode;      //协议模式
    private boolean fec;            //是否开启前向纠错
    private String scamble;         //空中加密状态
    private String band;            //工作频段
    private String linkSpeed;       //接收速率
    private String hopLinkSpeed;    //当前跳频点发射速率
    private String brand;           //接收到的电台品牌

    public Radio(){
        this.info = new Info();
        this.status = "";
        this.airBaudRate = AirBaudRateEnum.AIR_BAUD_RATE_ENUM_19200;
        // The allowed list is built from 9600 and the current value, so the default 19200 is
        // always in it; Arrays.asList gives a fixed-size list, so replace it with the setter
        // rather than adding to it.
        this.availableAirBaudRate = Arrays.asList(AirBaudRateEnum.AIR_BAUD_RATE_ENUM_9600,airBaudRate);
        this.sendFreqCtl = "";
        this.factory = RadioFrequencyEnum.Alpha;
        // Frequency options come from the chosen manufacturer; calling setFactory later does not
        // refresh this list or frequency, so callers must set all three together.
        this.availableFreqList = factory.getFreqList();
        this.channel = 1;
        // The default frequency is the first entry of the Alpha table, so that table must be
        // non-empty or construction throws IndexOutOfBoundsException.
        this.frequency = factory.getFreqList().get(0);
        this.channelSpacing = ChannelSpacingEnum.CHANNEL_SPACING_12_5;
        // These 410–470 limits are fixed numbers and are not derived from availableFreqList.
        this.frequencyUpperLimit = 470.0;
        this.frequencyLowerLimit = 410.0;
        this.availablePowerMode = Arrays.asList(PowerModeEnum.HIGH, PowerModeEnum.MEDIUM, PowerModeEnum.LOW);
        this.power = PowerModeEnum.MEDIUM;
        this.availableProtocolMode = Arrays.asList(ProtocolModeEnum.TRIMTALK_450S,ProtocolModeEnum.TRIMMARK_III);
        this.protocolMode = ProtocolModeEnum.TRIMTALK_450S;
        this.fec = false;
        this.scamble = "";
        this.band ="";
        this.linkSpeed = "";
        this.hopLinkSpeed = "";
        this.brand = "";
    }

}
