/*
 * Groups the int codes used by the total-station code. Values 1 to 80 are consecutive and
 * distinct, naming steps of measurement, initialization, station setup and instrument-setting
 * exchanges, while NONE is 0. The setup-station and tilt groups restart at 0, so their values
 * collide with NONE and with each other and should be compared only against members of their own
 * group.
 */
package com.solravo.bradelio;

public class TsConstant {
    /**
     * Step codes are plain ints rather than an enum, so nothing stops a value from another group
     * being passed where a step is expected; new step codes need values above 80 to stay distinct
     * from these.
     */
    public final static int  COORD_CHANGING_MODE = 1;//坐标测量:更换反射镜模式
    public final static int  COORD_CHANGING_MODE_NEW = 2;//坐标测量:更换反射镜模式，需要在新的线程中执行
    public final static int  COORD_DIST_ANG_CHANGING_MODE = 3;//激光测量:切换
    public final static int  DIST_ANG_CHANGING_MODE = 4;//激光测量:更换反射镜模式
    public final static int  COORD_RECEIVING = 5;//坐标测量:接收数据仪器的返回值
    public final static int  COORD_RECEIVING_NEW = 6;//坐标测量:接收数据仪器的返回值，需要在新的线程中执行
    public final static int  COORD_DIST_ANG_RECEIVING = 7;
    public final static int  COORD_READY_MEASURE = 8;//坐标测量:准备就绪
    public final static int  DIST_ANG_READY_MEASURE = 9;//激光测量:准备就绪
    public final static int  DIST_ANG_RECEIVING = 10;//激光测量:整平正确时瞄准标靶，然后接收测量数据
    public final static int  DIST_ANG_RECEIVE_READY_NEW = 11;//激光测量:接收测量,需要在新的线程中执行
    public final static int  DIST_ANG_RECEIVING_NEW = 12;//激光测量:接收值即将改变,需要更改acc值
    public final static int  ANG_RECEIVING = 13;
    public final static int  RECEIVED = 14;
    public final static int  MEASURING = 15;
    public final static int  FIND_ADJUST = 16;
    public final static int  LASER_ON = 17;//激光达到打开;
    public final static int  LASER_OFF = 18;//激光达到关闭;
    public final static int  LDP_ON = 19;//激光达到打开;
    public final static int  LDP_OFF = 20;//激光达到关闭;
    /**
     * INIT_1 through INIT_11 run from 21 to 31 in order, one apart.
     */
    public final static int  INIT_1 = 21;//初始化1;
    public final static int  INIT_2 = 22;
    public final static int  INIT_3 = 23;
    public final static int  INIT_4 = 24;
    public final static int  INIT_5 = 25;
    public final static int  INIT_6 = 26;
    public final static int  INIT_7 = 27;
    public final static int  INIT_8 = 28;
    public final static int  INIT_9 = 29;
    public final static int  INIT_10 = 30;//初始化10;
    public final static int  INIT_11 = 31;//初始化11;

    /**
     * SETUP_STATION_1 through SETUP_STATION_6 take 32 to 37 in order.
     */
    public final static int  SETUP_STATION_1 =32;//准备后视设置仪器点
    public final static int  SETUP_STATION_2 =33;//准备自由设置仪器点
    public final static int  SETUP_STATION_3 =34;//准备自由测站设置时侧面坐标测量
    public final static int  SETUP_STATION_4 =35;//三维支距时，还需要进行是否瞄准标靶
    public final static int  SETUP_STATION_5 =36;//准备设置仪器点校正

    public final static int  SETUP_STATION_6 =37;//准备恢复坐标
    public final static int  MODIFY_EDM =38;

    public final static int  MODIFY_HR =39;
    public final static int  MODIFY_HR2 =40;
    public final static int  MODIFY_HR3 =41;
    public final static int  MODIFY_HR_OVER =42;
    public final static int  MODIFY_REFLECTOR =43;
    public final static int  MODIFY_PRISM =44;
    public final static int  MODIFY_PRISM_CONSTANT =45;
    public final static int  MODIFY_MEAS_MODE =46;
    public final static int  ATR_ON =47;
    public final static int  ATR_OFF =48;
    public final static int  INCLINE_ON =49;
    public final static int  INCLINE_OFF =50;
    public final static int  ATR_ON_2 =51;
    public final static int  ATR_OFF_2 =52;
    public final static int  ZERO_HA =53;
    public final static int  INCLINE_READY=54;
    public final static int  DIST_ANG_CHANGING_PRISM_TYPE=55;//激光测量  切换自定义反射镜
    public final static int  DIST_ANG_NEW_OR_MODIFY_USER_PRISM=56;
    public final static int  DIST_ANG_CHANGE_PRISM_TYPE_USER=57;
    public final static int  COORD_CHANGING_PRISM_TYPE=58;
    public final static int  COORD_NEW_OR_MODIFY_USER_PRISM=59;
    public final static int  COORD_CHANGE_PRISM_TYPE_USER=60;
    public final static int  COORD_MODIFY_HR=61;
    public final static int  GET_BATTERY=62;
    public final static int  GET_BATTERY2=63;
    public final static int  DIST_ANG_IS_TARGET_LOCKED_FOR_COORD=64;//激光测量  自动锁定接收数据
    public final static int  DIST_ANG_IS_TARGET_LOCKED_FOR=65;//激光测量  自动锁定接收数据
    public final static int  AUTO_LOCK_ON =66;
    public final static int  GEOMAX_GEOCOM_INIT_1 =67;
    public final static int  GEOMAX_GEOCOM_INIT_2 =68;
    public final static int  GEOMAX_GEOCOM_INIT_3 =69;
    public final static int  COORD_RECEIVING_STATION=70;
    public final static int  COORD_READ_ANGLE_READY_6007=71;
    public final static int  COORD_AIM_READY_GEOCOM=72;
    public final static int  COORD_AIM_READY_6007=73;
    public final static int  DIST_READ_ANGLE_READY_6007=74;
    public final static int  DIST_AIM_READY_GEOCOM=75;
    public final static int  DIST_AIM_READY_6007=76;
    public final static int  CHANGE_FACE=77;
    public final static int  MANUAL_CHANGE_FACE_READ_ANGLE_READY=78;//手动切换盘位操作，需要再读取完角度以后才执行
    public final static int  MANUAL_CHANGE_FACE_READY=79;
    public final static int  DIST_RE_AIMING_6007=80;

    /**
     * NONE lies outside the 1 to 80 step range, so it can't match a real step, but it equals
     * SETUP_STATION_ON_TS and TILT_OFF.
     */
    public static final int NONE = 0;

    /**
     * Values for TsConfig's ralleMexType. The default there is SETUP_STATION_ON_TS.
     */
    public static final int SETUP_STATION_ON_TS = 0;//仪器设置测站点
    /**
     * The other value for ralleMexType; TsConfig stores whatever int it is given without checking
     * that it is 0 or 1.
     */
    public static final int SETUP_STATION_ON_PHONE = 1;

    /**
     * Values for TsConfig's tiltType, whose default is TILT_ON_TWO; setTiltType accepts any int.
     */
    public static final int TILT_OFF = 0;
    public static final int TILT_ON_ONE = 1;
    public static final int TILT_ON_TWO = 2;

}
