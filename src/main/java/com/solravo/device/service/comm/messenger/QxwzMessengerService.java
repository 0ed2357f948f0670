/*
 * Runs as a foreground service that is the client of a separate GNSS server service, found by an
 * intent action, and trades Bundles with it over a pair of Messengers. onCreate shows the
 * notification, registers with EventBus and binds the server. On connection,
 * ClientServiceConnection keeps the server Messenger and asks for the device to connect. EventBus
 * commands go out through sendBundle with the client Messenger as replyTo, so replies land in
 * ClientHandler. ClientHandler dispatches on the "type" string, writes into the Device, Gnss,
 * GnssPosition and SharedStore singletons and posts EventBus events. serverMessenger is null
 * before connection and after a disconnect, and sends made then are dropped.
 */
package com.solravo.device.service.comm.messenger;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.ToastUtils;

import com.solravo.coordlib.model.Blh;
import com.solravo.coordlib.model.Coordinate;
import com.solravo.device.Device;
import com.solravo.device.event.DeviceConnectFailedEvent;
import com.solravo.device.event.DeviceConnectLostEvent;
import com.solravo.device.event.DeviceConnectSuccessEvent;
import com.solravo.device.event.DeviceRequestConnectEvent;
import com.solravo.device.event.DeviceRequestDisconnectEvent;
import com.solravo.rtk.enums.SateSystemEnum;
import com.solravo.rtk.event.RtkCheckBaseMoveEvent;
import com.solravo.rtk.event.RtkDismissTiltCalibrationEvent;
import com.solravo.rtk.event.RtkQxwzCmdEvent;
import com.solravo.rtk.event.RtkShowTiltCalibrationEvent;
import com.solravo.rtk.event.RtkUpdatePositionEvent;
import com.solravo.rtk.event.RtkUpdateSatelliteEvent;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;

import java.util.Date;

import app.rtk.model.SatelliteChannel;
import app.rtk.model.SharedStore;

import app.codec2.CoordinateConverter;
import app.gnss.config.GnssConfigApplier;
import app.station.resources.StringResources;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.geo2.ProjCoordinate;

import app.station.resources.IconResources;

public class QxwzMessengerService extends Service {

	/**
	 * onBind hands out this empty Binder, so local binders get no methods; all real traffic goes
	 * through the Messengers to the remote server.
	 */
	private QxwzMessengerService.LocalBinder binder = new QxwzMessengerService.LocalBinder();

	/**
	 * 服务端的Messenger
	 */
	private Messenger serverMessenger = null;

	/**
	 * Holds the result of bindService so that onDestroy unbinds only a connection that was
	 * actually bound; unbinding one that was never bound throws IllegalArgumentException.
	 */
	private boolean isBound = false;

	/**
	 * 客户端的Handler
	 */
	static final class ClientHandler extends Handler{
		public ClientHandler() {
		}
		@Override
		public void handleMessage(Message msg) {
			Log.d("Client","ClientHandler -> handleMessage");
			switch (msg.what) {
				case 2:{
					Bundle bundle = msg.getData();
					if (bundle != null) {
						String type = bundle.getString("type");
						if (type != null) {
							switch (type) {
								case "gnss_server_qxwz_device_connect_status_change":{
									String connectStatus = bundle.getString("status");
									Log.d("ClientConnectStatus",connectStatus+"");
									if (connectStatus != null){
										// "disconnected" also stops this service, which runs
										// onDestroy and so sends the exit request and unbinds.
										// "grabDisconnect" reports a failed connection but leaves
										// the service and binding alive. Any other status string
										// is ignored.
										switch (connectStatus){
											case "connected":{
												Device.getInstance().isDeviceConnected = true;
												EventBus.getDefault().post(new DeviceConnectSuccessEvent());
												ToastUtils.showShort(StringResources.connectSuccess());
												break;
											}
											case "disconnected":{
												Device.getInstance().isDeviceConnected = false;
												EventBus.getDefault().post(new DeviceConnectLostEvent());
												ToastUtils.showShort(StringResources.disconnect());
												ServiceUtils.stopService(QxwzMessengerService.class);
												break;
											}
											case "grabDisconnect":{
												Device.getInstance().isDeviceConnected = false;
												EventBus.getDefault().post(new DeviceConnectFailedEvent());
												ToastUtils.showShort(StringResources.deviceConnectFailed());
												break;
											}
										}
									}
									break;
								}
								case "gnss_server_qx_rover_pole_height":{
									// A missing "height" key yields 0.0f, which is still written
									// as the pole height.
									float roverPoleHeight = bundle.getFloat("height");
									Gnss.getInstance().getDevice().setPoleHeight(roverPoleHeight);
									break;
								}
								case "gnss_server_qx_get_battery":{
									// Both battery levels are stored as received; the available
									// time is only logged.
									int batteryA = bundle.getInt("batteryA");
									int batteryB = bundle.getInt("batteryB");
									int availableTimeForEngage = bundle.getInt("availableTime");
									Log.d("availableTime",availableTimeForEngage+"");
									Gnss.getInstance().getDevice().setPowerLevel(batteryA);
									Gnss.getInstance().getDevice().setPowerLevel2(batteryB);
									break;
								}
								case "gnss_server_qx_reg_valid":{
									// The timestamps are treated as milliseconds since the epoch
									// by Date(long). A status counts as valid only when it is
									// exactly 1, so an absent key (getInt default 0) marks the
									// date as expired.
									long startDateTime = bundle.getLong("eSimExpireTimestamp");
									int esimValid = bundle.getInt("eSimStatus");
									int valid = bundle.getInt("valid");
									int authtype = bundle.getInt("authtype");
									long deviceExpireDateTime = bundle.getLong("devExpireTimestamp");

									Gnss.getInstance().getDevice().getEsimExpireDate().setDate(new Date(startDateTime));
									Gnss.getInstance().getDevice().getEsimExpireDate().setExpired(esimValid != 1);

									Gnss.getInstance().getDevice().getExpireDate().setDate(new Date(deviceExpireDateTime));
									Gnss.getInstance().getDevice().getExpireDate().setExpired(valid != 1);
									break;
								}
								case "gnss_server_qx_device_info":{
									String SN = bundle.getString("serialNumber");
									String model = bundle.getString("model");
									String PN = bundle.getString("partNumber");
									String hardver = bundle.getString("hardwareVersion");
									String firmver = bundle.getString("firmwareVersion");
									String cpuver = bundle.getString("osVersion");
									String protocolver = bundle.getString("protocolVersion");
									String gnssver = bundle.getString("gnssVersion");
									String imuVersion = bundle.getString("imuVersion");
									String radiover = bundle.getString("radioVersion");
									String rfcver = bundle.getString("rfVersion");
                                    // Each field is written only when its key is present, so a
                                    // partial reply keeps earlier values. radioVersion goes to the
                                    // radio's info rather than the device's.
                                    if (SN != null)
                                        Gnss.getInstance().getDevice().getInfo().setSerial(SN);
                                    if (model != null)
                                        Gnss.getInstance().getDevice().getInfo().setModel(model);
                                    if (PN != null)
										Gnss.getInstance().getDevice().getInfo().setPn(PN);
									if (hardver != null)
										Gnss.getInstance().getDevice().getInfo().setHardwareVer(hardver);
									if (firmver != null)
										Gnss.getInstance().getDevice().getInfo().setFirmwareVer(firmver);
									if (cpuver != null)
										Gnss.getInstance().getDevice().getInfo().setOsVer(cpuver);
									if (gnssver != null)
										Gnss.getInstance().getDevice().getInfo().setGnssVer(gnssver);
									if (imuVersion != null)
										Gnss.getInstance().getDevice().getInfo().setImuVer(imuVersion);
									if (radiover != null)
										Gnss.getInstance().getRadio().getInfo().setHardwareVer(radiover);

									break;
								}
								case "gnss_server_qx_get_base_info":{
									int id = bundle.getInt("id");
									double x2 = bundle.getDouble("x");
									double y2 = bundle.getDouble("y");
									double z2 = bundle.getDouble("z");
                                    // x, y and z are stored as the raw Coordinate and also
                                    // converted to latitude/longitude/height through
                                    // CoordinateConverter. A missing "id" is stored as the string
                                    // "0".
                                    ProjCoordinate pro = new ProjCoordinate(x2,y2,z2);
									Blh tBlh1 = CoordinateConverter.toBlh(pro);
									GnssPosition.getInstance().getBaseInfo().setCoordinate(new Coordinate(x2,y2,z2));
                                    GnssPosition.getInstance().getBaseInfo().setBlh(tBlh1);

									GnssPosition.getInstance().getBaseInfo().setId(String.valueOf(id));
									// Posts a base-move check with false right after the base
									// coordinates are replaced.
									EventBus.getDefault().post(new RtkCheckBaseMoveEvent(false));
									break;
								}
								case "gnss_server_qxwz_tilt_report":{
									boolean beTilted   = bundle.getBoolean("enable");
                                    String errorMsg    = bundle.getString("errorMsg");

									// The server's tilt flag counts only when tilt is switched on
									// for the device. For example, tilt on with enable=false shows
									// calibration with errorMsg, while tilt off forces the flag to
									// false and dismisses calibration whatever the server sent.
									if (Gnss.getInstance().getDevice().isTiltOpen()){
										GnssPosition.getInstance().setTiltEnable(beTilted);
										if (beTilted){
											EventBus.getDefault().post(new RtkDismissTiltCalibrationEvent());
										}else{
											EventBus.getDefault().post(new RtkShowTiltCalibrationEvent(errorMsg));
										}
									}else{
										GnssPosition.getInstance().setTiltEnable(false);
										EventBus.getDefault().post(new RtkDismissTiltCalibrationEvent());
									}
									break;
								}
								case "gnss_server_qx_position":{
									// Every field defaults to 0 when absent, so a message with no
									// utcTime sets the time from epoch zero.
									double latitude = bundle.getDouble("latitude",0.0);
									double longitude = bundle.getDouble("longitude",0.0);
									double altitude = bundle.getDouble("altitude",0.0);
									double undulation = bundle.getDouble("undulation",0.0);
									double diffAge = bundle.getDouble("diffAge",0.0);
									double horAccuracy = bundle.getDouble("hrms",0.0);
									double verAccuracy = bundle.getDouble("vrms",0.0);
									int solution = bundle.getInt("solution",0);
									long utcTime = bundle.getLong("utcTime",0);
									Date date = new Date(utcTime);
									Log.d("Client_qx_position",latitude+","+longitude+","+altitude+","+solution);

                                    // Validity, time, accuracy, solution type and differential age
                                    // are updated for every position message, even when the
                                    // coordinates below are skipped. diffAge is truncated, so 1.8
                                    // becomes 1.
                                    GnssPosition.getInstance().validate = true;
                                    GnssPosition.getInstance().utcTime.setHour(date.getHours());
                                    GnssPosition.getInstance().utcTime.setMinute(date.getMinutes());
                                    GnssPosition.getInstance().utcTime.setSecond((double) date.getSeconds());
                                    GnssPosition.getInstance().utcDate.setYear(date.getYear());
                                    GnssPosition.getInstance().utcDate.setMonth(date.getMonth());
                                    GnssPosition.getInstance().utcDate.setDay(date.getDay());
									GnssPosition.getInstance().hrms = horAccuracy;
									GnssPosition.getInstance().vrms = verAccuracy;
                                    GnssPosition.getInstance().setPosType(solution);
                                    GnssPosition.getInstance().diffAge = (int)diffAge;

                                    // Returning here skips originalBlh, calcWgs84Blh and
                                    // RtkUpdatePositionEvent for this message, because this path
                                    // handles no tilt-corrected position.
                                    if(Gnss.getInstance().getDevice().isTiltOpen() && GnssPosition.getInstance().isTiltEnable()){
										//倾斜开启且倾斜可用时，不更新位置
										return;
									}else{
										GnssPosition.getInstance().originalBlh.setLatitude(latitude);
										GnssPosition.getInstance().originalBlh.setLongitude(longitude);
										// Stored height is altitude plus undulation minus the pole
										// antenna height; for example, 50.0 + 10.0 − 1.8 gives
										// 58.2.
										GnssPosition.getInstance().originalBlh.setAltitude(altitude + undulation - GnssConfigApplier.getPoleAntennaHeight());
									}
                                    // Must run after originalBlh is set, because calcWgs84Blh
                                    // works from the values just written, and the update event is
                                    // posted only afterwards.
                                    GnssPosition.getInstance().calcWgs84Blh();


									EventBus.getDefault().post(new RtkUpdatePositionEvent());
									break;
								}
								case "gnss_server_qx_satellites":{
									int satelliteTrackNumber = bundle.getInt("satelliteTrackNumber",0);
									int satelliteSolutionNumber = bundle.getInt("satelliteSolutionNumber",0);
									int[] prns = bundle.getIntArray("prnList");
									float[] azims = bundle.getFloatArray("azimuthList");
            						float[] eles = bundle.getFloatArray("elevationList");
            						float[] s1s = bundle.getFloatArray("srn1List");
									float[] s2s = bundle.getFloatArray("srn2List");
            						float[] s3s = bundle.getFloatArray("srn3List");
            						int[] systems = bundle.getIntArray("sateSysList");
            						int[] status = bundle.getIntArray("statusList");
            						// All eight parallel arrays must be present and match prnList
            						// in length; otherwise the whole message is dropped and the
            						// previous satellite list and counts stay as they were.
            						if (prns == null ||
				                            	azims == null ||
				                            	eles  == null ||
				                            	s1s   == null ||
				                            	s2s   == null ||
				                            	s3s   == null ||
								systems == null ||
								status == null ||
				                            	prns.length != azims.length ||
				                            	prns.length != eles.length  ||
				                            	prns.length != s1s.length   ||
				                            	prns.length != s2s.length   ||
				                            	prns.length != s3s.length   ||
								prns.length != systems.length ||
								prns.length != status.length )
				                            return;
            						// The shared list is cleared and rebuilt, so it always mirrors
            						// the latest valid message. With three PRNs in, three channels
            						// come out.
            						SharedStore.getInstance().getSatellites().clear();
            						for (int i=0;i<prns.length;i++){
										SatelliteChannel satelliteChannel = new SatelliteChannel();
										satelliteChannel.prn = prns[i];
										// Azimuth and elevation are truncated to int, so 123.9
										// becomes 123; SNRs keep their float values.
										satelliteChannel.azimuth = (int)azims[i];
										satelliteChannel.elevation = (int)eles[i];
										satelliteChannel.snr1 = s1s[i];
										satelliteChannel.snr2 = s2s[i];
										satelliteChannel.snr3 = s3s[i];
										// A satellite counts as used only when its status is
										// exactly 1.
										satelliteChannel.used = status[i] == 1;
										// System codes 1 to 6 map to GPS, GLONASS, SBAS, GALILEO,
										// BEIDOU and QZSS; any other code leaves system at
										// whatever SatelliteChannel starts with.
										switch (systems[i]) {
                                            case 1: {
												satelliteChannel.system = SateSystemEnum.GPS;
												break;
                                            }
                                            case 2:{
												satelliteChannel.system = SateSystemEnum.GLONASS;
												break;
                                            }
                                            case 3:{
												satelliteChannel.system = SateSystemEnum.SBAS;
												break;
                                            }
                                            case 4: {
												satelliteChannel.system = SateSystemEnum.GALILEO;
												break;
                                            }
                                            case 5:{
												satelliteChannel.system = SateSystemEnum.BEIDOU;
												break;
                                            }
                                            case 6:{
												satelliteChannel.system = SateSystemEnum.QZSS;
												break;
                                            }
                                            default:
                                            break;
                                        }
										SharedStore.getInstance().getSatellites().add(satelliteChannel);
                                    }
                                    // The track and solution counts come from their own keys and
                                    // are not derived from the array length.
                                    GnssPosition.getInstance().setSatTrackNum(satelliteTrackNumber);
                                    GnssPosition.getInstance().setSatSolutionNum(satelliteSolutionNumber);

                                    EventBus.getDefault().post(new RtkUpdateSatelliteEvent());
									break;
								}
								case "gnss_server_qx_gnss_system":{
									// Each constellation flag changes only when its key is
									// present, so a reply naming only BeiDou leaves the other
									// settings untouched.
									if (bundle.containsKey("supportBeiDou")){
										Gnss.getInstance().getGps().setBeidouEnable(bundle.getBoolean("supportBeiDou"));
									}
									if (bundle.containsKey("supportGps")){
										Gnss.getInstance().getGps().setGpsEnable(bundle.getBoolean("supportGps"));
									}
									if (bundle.containsKey("supportGlonass")){
										Gnss.getInstance().getGps().setGlonassEnable(bundle.getBoolean("supportGlonass"));
									}
									if (bundle.containsKey("supportGalileo")){
										Gnss.getInstance().getGps().setGalileoEnable(bundle.getBoolean("supportGalileo"));
									}
									if (bundle.containsKey("supportQzss")){
										Gnss.getInstance().getGps().setQzssEnable(bundle.getBoolean("supportQzss"));
									}
                                    if (bundle.containsKey("supportSbas")){
                                        Gnss.getInstance().getGps().setSbasEnable(bundle.getBoolean("supportSbas"));
                                    }
									break;
								}
							}
							// Leaves the what-2 case once the type dispatch is done.
							break;
						}
					}
				}
			}
		}
	}

	/**
	 * 客户端的Messenger，通过Handler创建Messenger
	 */
	private final Messenger clientMessenger = new Messenger(new ClientHandler());

	/**
	 * 连接服务端的ServiceConnection对象
	 */
	private QxwzMessengerService.ClientServiceConnection serviceConnection = new QxwzMessengerService.ClientServiceConnection();

	/**
	 * 内部类继承Binder
	 */
	public class LocalBinder extends Binder {
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returns the same LocalBinder for every bind.
		return binder;
	}

	@Override
	public void onCreate() {
		// Builds the notification first, so startForeground runs before any binding work and
		// before the early return below.
		super.onCreate();

		//用于设置在通知栏显示
		Intent notificationIntent;

		//跳转应用首页
		notificationIntent = new Intent(Intent.ACTION_MAIN);
		notificationIntent.setAction(Intent.ACTION_MAIN);
		notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		// When an activity is on top, the notification reopens that activity class; otherwise the
		// intent carries only the launcher action and category.
		if (ActivityUtils.getTopActivity() != null)
			notificationIntent.setComponent(new ComponentName(this,ActivityUtils.getTopActivity().getClass()));
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

		// FLAG_IMMUTABLE is required for apps targeting Android 12 and later; FLAG_UPDATE_CURRENT
		// makes a later call with the same request code reuse and update this PendingIntent.
		PendingIntent pi = PendingIntent.getActivity(this, 5, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		Notification notification;

		// Channels exist only from Android O; creating a channel that already exists is a no-op,
		// so repeating this on each onCreate is harmless.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel channel = new NotificationChannel("fore_service","前台服务", NotificationManager.IMPORTANCE_HIGH);

			NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
			if (notificationManager!=null)
				notificationManager.createNotificationChannel(channel);

			notification = new NotificationCompat.Builder(this,"fore_service")
					.setContentTitle(AppUtils.getAppName())
					.setContentText(getString(StringResources.gnssServerRunning()))
					.setWhen(System.currentTimeMillis())
					.setSmallIcon(IconResources.bluetoothIcon())
					.setContentIntent(pi)
					.setOnlyAlertOnce(true)
					.build();
		}else{
			notification = new Notification.Builder(this)
					.setSmallIcon(IconResources.bluetoothIcon())
					.setContentTitle(AppUtils.getAppName())
					.setContentText(getString(StringResources.gnssServerRunning()))
					.setContentIntent(pi)
					.setOnlyAlertOnce(true)
					.build();
		}

		// Passing the same id again would replace this notification rather than add a second one.
		startForeground(899,notification);
		// Registration happens before the early return below, so the unregister in onDestroy
		// always has a matching register.
		EventBus.getDefault().register(this);

		//绑定服务端
		Intent intent = new Intent();
		// resolveService turns the action into an explicit component, because bindService rejects
		// implicit service intents from Android 5 onward.
		intent.setAction("com.solravo.gnssserver.QxwzMessengerService");
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		PackageManager pm = getPackageManager();
		ResolveInfo resolveInfo = pm.resolveService(intent, 0);
		// With no matching server installed, the service stays in the foreground unbound;
		// serverMessenger stays null and every sendBundle is dropped.
		if (resolveInfo == null)
			return;
		ServiceInfo serviceInfo = resolveInfo.serviceInfo;
		String packageName = serviceInfo.packageName;
		String className = serviceInfo.name;
		ComponentName componentName = new ComponentName(packageName, className);
		intent.setComponent(componentName);

		try {
			Log.d("Client","客户端调用bindService方法");
			// BIND_AUTO_CREATE starts the server if it is not running. A false result or a caught
			// exception leaves isBound false, so onDestroy will not unbind.
			isBound = bindService(intent, serviceConnection, BIND_AUTO_CREATE);
		}catch (Exception e){
			e.printStackTrace();
			Log.e("Client",e.getMessage());
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// START_STICKY asks the system to recreate the service after it is killed, which runs
		// onCreate again and rebinds.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.d("Client","Client->onDestroy");

        // The exit request is sent while the binding is still held, before unbindService releases
        // the server.
        if (serverMessenger != null) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "exitGnssServer");
            sendBundle(bundle);
        }
        if (isBound) {
            unbindService(serviceConnection);
            isBound = false;
        }

		EventBus.getDefault().unregister(this);
	}

	/**
	 * Forwards any command bundle unchanged; delivery is on the main thread, the same thread
	 * ClientHandler runs on.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(RtkQxwzCmdEvent event) {
		sendBundle(event.getBundle());
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(DeviceRequestDisconnectEvent event) {
		// Only asks the server to disconnect; the local state changes later, when the server
		// reports "disconnected" back to ClientHandler.
		Bundle bundle = new Bundle();
		bundle.putString("type","gnss_server_qx_disconnect_device");
		sendBundle(bundle);


	}

	/**
	 * Inner class, so its callbacks write serverMessenger on the enclosing service.
	 */
	public class ClientServiceConnection implements ServiceConnection {

		@Override
		public final void onServiceConnected(ComponentName name, IBinder service) {
			Log.d("Client","Client onServiceConnected");
			serverMessenger = new Messenger(service);

			Bundle bundle = new Bundle();
			bundle.putString("type","gnss_server_qx_connect_device");
			bundle.putString("deviceBlueName",Device.getInstance().deviceBlueName);
			bundle.putString("deviceMacAddress",Device.getInstance().deviceMacAddress);
            sendBundle(bundle);
			EventBus.getDefault().post(new DeviceRequestConnectEvent());
		}

        @Override
        public final void onServiceDisconnected(ComponentName name) {
            serverMessenger = null;
            Log.d("Client","客户端 onServiceDisconnected");
        }
    }

	/**
	 * A null serverMessenger drops the bundle silently. Outgoing messages use what 1 and carry
	 * clientMessenger as replyTo, so the server's answers are delivered to ClientHandler. A
	 * RemoteException, raised when the server has died, is logged and not rethrown.
	 */
	private void sendBundle(Bundle bundle){
		if (serverMessenger != null) {
			Message message = Message.obtain();
			message.what = 1;
			message.setData(bundle);
			message.replyTo = clientMessenger;
			try {
				Log.d("Client","Client send to gnssserver msg");
				serverMessenger.send(message);
			} catch (RemoteException e) {
				e.printStackTrace();
				Log.d("Client","Client send to gnssserver msg failed: "+e.getMessage());
			}
		}
	}
}
