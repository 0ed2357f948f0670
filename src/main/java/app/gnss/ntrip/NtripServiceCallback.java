/*
 * Socket listener that takes an NtripService connection through authentication and then data
 * reception. onConnected builds an NTRIP request from the credentials of the current data link and
 * sends it. onRead sorts each reply by its leading text into success, rejected credentials, a
 * source table or correction data. onDisconnected and onConversionError report failures. Each
 * outcome is shown as a toast, posted as a CORS log event and written into notification 180.
 * Failures in onRead, onDisconnected and onConversionError detach the service's callback and
 * disconnect the client. The service's authenticated flag is set only by an ICY 200 OK reply, and
 * onConversionError reads it.
 */
package app.gnss.ntrip;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Build;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import text.TextBuilder;

import socket.DeviceListenerBase;

import app.error2.ConversionException;
import app.bits.RtcmParser;
import app.datalink.DataLinkHelper;
import app.station.resources.StringResources;

import com.solravo.device.Device;
import com.solravo.device.service.ntrip_sdk.NtripService;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.event.RtkCheckBaseMoveEvent;
import com.solravo.rtk.gnss.Gnss;

import org.greenrobot.eventbus.EventBus;

import transport.ReadResult;

public final class NtripServiceCallback extends DeviceListenerBase {
    /**
     * This is the owning service. Its static accessors supply the client, the registered callback
     * and the notification builders, and its authenticated flag is shared between these handlers.
     */
    public final NtripService service;

    public NtripServiceCallback(NtripService service) {
        this.service = service;
    }

    /**
     * Runs after the socket connects. It announces the authenticating state, then builds and sends
     * the NTRIP request, and the caster's answer arrives in onRead.
     */
    @Override
    public final void onConnected() {
        String notifyMsg = service.getString(StringResources.serverAuthenticating());
        ToastUtils.showShort(notifyMsg);
        CorsLogPoster.postLogMsg(notifyMsg, EventBus.getDefault());

        NotificationManager notificationManager;
        Notification notification;
        // API 26 and above take the compat builder from the service and older versions take the
        // plain builder. Both post under id 180, so each status replaces the last one in a single
        // notification.
        if (Build.VERSION.SDK_INT >= 26) {
            notificationManager = NtripService.getNotificationManager(this.service);
            notification = NtripService.getCompatNotificationBuilder(this.service)
                    .setContentText(notifyMsg)
                    .build();
        } else {
            notificationManager = NtripService.getNotificationManager(this.service);
            notification = NtripService.getNotificationBuilder(this.service)
                    .setContentText(notifyMsg)
                    .build();
        }
        notificationManager.notify(180, notification);
        // Holds the full request text returned by buildHttpRequest, chosen by the current data
        // link mode.
        String credentials;
        // One-key-fix mode takes the user, password and mount point from the Device singleton and
        // does not check them for empty values.
        if (DataLinkHelper.getCurrentDataLink() == DataLinkModeEnum.ONE_KEY_FIX) {
            credentials = NtripService.buildHttpRequest(this.service, Device.getInstance().oneKeyFixUserName, Device.getInstance().oneKeyFixPassword, Device.getInstance().oneKeyFixMountPoint);
        } else if (DataLinkHelper.getCurrentDataLink() == DataLinkModeEnum.PHONE) {
            // Phone mode needs all three network values to be non-empty. Otherwise the values are
            // shown and logged, and the client is disconnected before any request is sent.
            if (StringUtils.isEmpty(Gnss.getInstance().getNetwork().getMountPointUser()) || StringUtils.isEmpty(Gnss.getInstance().getNetwork().getMountPointUserPass()) || StringUtils.isEmpty(Gnss.getInstance().getNetwork().getMountPoint())) {
                String errMsg = TextBuilder.start("Ntrip服务异常：userName=").append(Gnss.getInstance().getNetwork().getMountPointUser()).append(",password=").append(Gnss.getInstance().getNetwork().getMountPointUserPass()).append(",mountPoint=").append(Gnss.getInstance().getNetwork().getMountPoint()).toString();
                ToastUtils.showShort(errMsg);
                CorsLogPoster.postLogMsg(errMsg, EventBus.getDefault());
                NtripService.getNtripClient(this.service).disconnect();
                return;
            }
            credentials = NtripService.buildHttpRequest(this.service, MountPointUserProvider.getMountPointUser2(), Gnss.getInstance().getNetwork().getMountPointUserPass(), Gnss.getInstance().getNetwork().getMountPoint());
        } else {
            // Any other data link mode only shows a toast and returns, with no request sent and
            // the connection left open.
            String errMsg = this.service.getString(StringResources.dataLinkAnomaly());
            ToastUtils.showShort(errMsg);
            return;
        }
        // The request is sent only if the client exists and still reports connected. Its bytes use
        // the platform default charset.
        if (NtripService.getNtripClient(this.service) != null) {
            if (NtripService.getNtripClient(this.service).isConnected()) {
                NtripService.getNtripClient(this.service).send(credentials.getBytes());
            }
        }

    }

    @Override
    public final void onRead(ReadResult readResult) {
        // Each chunk, including binary correction data, is decoded as text with the default
        // charset only so that its start can be compared with the caster replies below.
        String text = new String(readResult.getData());
        NotificationManager notificationManager;
        Notification notification;
        // An ICY 200 OK reply means the caster accepted the request. The flag is set, success is
        // reported, an RtkCheckBaseMoveEvent(false) is posted, and the method returns without
        // disconnecting.
        if (text.startsWith("ICY 200 OK")) {
            this.service.authenticated = true;
            String notifyMsg = this.service.getString(StringResources.serverConnected());
            ToastUtils.showShort(notifyMsg);
            CorsLogPoster.postLogMsg(notifyMsg, EventBus.getDefault());

            if (Build.VERSION.SDK_INT >= 26) {
                notificationManager = NtripService.getNotificationManager(this.service);
                notification = NtripService.getCompatNotificationBuilder(this.service)
                        .setContentText(notifyMsg)
                        .build();
            } else {
                notificationManager = NtripService.getNotificationManager(this.service);
                notification = NtripService.getNotificationBuilder(this.service)
                        .setContentText(notifyMsg)
                        .build();
            }
            notificationManager.notify(180, notification);
            EventBus.getDefault().post(new RtkCheckBaseMoveEvent(false));
            return;
        } else if (!text.startsWith("HTTP 401 Unauthorized") && !text.startsWith("HTTP/1.0 401 Unauthorized") && !text.startsWith("HTTP/1.1 401 Unauthorized") && !text.startsWith("HTTP/1.2 401 Unauthorized") && !text.startsWith("HTTP/2.0 401 Unauthorized")) {
            // Under the NTRIP protocol, a source table in place of a stream means the requested
            // mount point was not served. The message names the mount point of the active mode.
            if (text.startsWith("SOURCETABLE 200 OK")) {
                this.service.authenticated = false;
                String errMsg;
                // In one-key-fix mode, a cleared oneKeyFixValid replaces the detailed text with
                // the one-key-fix-invalid message. GgaPositionTask clears that flag at the hour
                // rollover.
                if (DataLinkHelper.getCurrentDataLink() == DataLinkModeEnum.ONE_KEY_FIX) {
                    if (Device.getInstance().oneKeyFixValid) {
                        errMsg = this.service.getString(StringResources.oneClickMountPointError()) + "：userName=" + Device.getInstance().oneKeyFixUserName + ",mountPoint=" + Device.getInstance().oneKeyFixMountPoint;
                    } else {
                        errMsg = this.service.getString(StringResources.oneKeyFixInvalid());
                    }
                } else {
                    errMsg = this.service.getString(StringResources.accessPointError()) + "：" + Gnss.getInstance().getNetwork().getMountPoint();
                }
                ToastUtils.showShort(errMsg);
                CorsLogPoster.postLogMsg(errMsg, EventBus.getDefault());
                if (Build.VERSION.SDK_INT >= 26) {
                    notificationManager = NtripService.getNotificationManager(this.service);
                    notification = NtripService.getCompatNotificationBuilder(this.service)
                            .setContentText(errMsg)
                            .build();
                } else {
                    notificationManager = NtripService.getNotificationManager(this.service);
                    notification = NtripService.getNotificationBuilder(this.service)
                            .setContentText(errMsg)
                            .build();
                }
                notificationManager.notify(180, notification);
                // With no client there is nothing to detach or disconnect, so the method returns
                // before the shared disconnect at the end.
                if (NtripService.getNtripClient(this.service) == null) {
                    return;
                }
                // Detaches the service's registered callback from the client ahead of the
                // disconnect that ends the method.
                if (NtripService.getNtripCallback(this.service) != null) {
                    NtripService.getNtripClient(this.service).removeListener(NtripService.getNtripCallback(this.service));
                }
            } else {
                // Anything else counts as correction data. It goes to the service's RtcmParser
                // when one is set, and to RTK.addSendDiffBytes.
                if (readResult.getData() != null) {
                    int length = readResult.getData().length;
                    RtcmParser parser = this.service.ntripClient;
                    if (parser != null) {
                        parser.processData(readResult.getData());
                    }
                    RTK.getInstance().addSendDiffBytes(readResult.getData());
                }
                // Returning here keeps the connection open for the next chunk.
                return;
            }
        } else {
            // Rejected credentials. The message shows the one-key-fix user, or the configured
            // network user and password in other modes.
            this.service.authenticated = false;
            String errMsg;
            if (DataLinkHelper.getCurrentDataLink() == DataLinkModeEnum.ONE_KEY_FIX) {
                if (Device.getInstance().oneKeyFixValid) {
                    errMsg = this.service.getString(StringResources.oneClickPasswordError()) + ":" + Device.getInstance().oneKeyFixUserName;
                } else {
                    errMsg = this.service.getString(StringResources.oneKeyFixInvalid());
                }
            } else {
                errMsg = this.service.getString(StringResources.corsPasswordIncorrect()) + "：" + Gnss.getInstance().getNetwork().getMountPointUser() + "," + Gnss.getInstance().getNetwork().getMountPointUserPass();
            }
            ToastUtils.showShort(errMsg);
            CorsLogPoster.postLogMsg(errMsg, EventBus.getDefault());
            if (Build.VERSION.SDK_INT >= 26) {
                notificationManager = NtripService.getNotificationManager(this.service);
                notification = NtripService.getCompatNotificationBuilder(this.service)
                        .setContentText(errMsg)
                        .build();
            } else {
                notificationManager = NtripService.getNotificationManager(this.service);
                notification = NtripService.getNotificationBuilder(this.service)
                        .setContentText(errMsg)
                        .build();
            }
            notificationManager.notify(180, notification);
            // Same guard as the source-table branch: with no client, the method returns before
            // detaching or disconnecting.
            if (NtripService.getNtripClient(this.service) == null) {
                return;
            }
            if (NtripService.getNtripCallback(this.service) != null) {
                NtripService.getNtripClient(this.service).removeListener(NtripService.getNtripCallback(this.service));
            }
        }

        // Shared exit for the source-table and 401 branches. The success and data branches return
        // before reaching it.
        NtripService.getNtripClient(this.service).disconnect();
    }

    @Override
    public final void onDisconnected(Exception exception) {
        // Clearing the flag on every drop means a later conversion error is again checked against
        // the unauthenticated case.
        this.service.authenticated = false;
        String disconnectMsg;
        // The text names the one-key-fix user, or the configured server address and port for other
        // modes.
        if (DataLinkHelper.getCurrentDataLink() == DataLinkModeEnum.ONE_KEY_FIX) {
            if (Device.getInstance().oneKeyFixValid) {
                disconnectMsg = this.service.getString(StringResources.oneClickConnectFailed()) + "：" + Device.getInstance().oneKeyFixUserName;
            } else {
                disconnectMsg = this.service.getString(StringResources.oneKeyFixInvalid());
            }
        } else {
            disconnectMsg = this.service.getString(StringResources.corsServerConnectFailed()) + "：" + Gnss.getInstance().getNetwork().getAddr() + "," + Gnss.getInstance().getNetwork().getPort();
        }
        ToastUtils.showShort(disconnectMsg);
        CorsLogPoster.postLogMsg(disconnectMsg, EventBus.getDefault());
        NotificationManager notificationManager;
        Notification notification;
        if (Build.VERSION.SDK_INT >= 26) {
            notificationManager = NtripService.getNotificationManager(this.service);
            notification = NtripService.getCompatNotificationBuilder(this.service)
                    .setContentText(disconnectMsg)
                    .build();
        } else {
            notificationManager = NtripService.getNotificationManager(this.service);
            notification = NtripService.getNotificationBuilder(this.service)
                    .setContentText(disconnectMsg)
                    .build();
        }
        notificationManager.notify(180, notification);
        if (NtripService.getNtripClient(this.service) == null) {
            return;
        }
        // Detaches the callback and then disconnects the client, whatever ended the connection.
        if (NtripService.getNtripCallback(this.service) != null) {
            NtripService.getNtripClient(this.service).removeListener(NtripService.getNtripCallback(this.service));
        }

        NtripService.getNtripClient(this.service).disconnect();
    }

    @Override
    public final void onConversionError(Exception exception) {
        // Acts only before authentication, and only on a ConversionException whose message starts
        // with java.lang.NullPointerException. That case is reported as an expired account. Any
        // other conversion error, or one after an ICY 200 OK, is ignored.
        if (!this.service.authenticated && exception instanceof ConversionException && exception.getMessage() != null && exception.getMessage().startsWith("java.lang.NullPointerException")) {
            String errMsg;
            if (DataLinkHelper.getCurrentDataLink() == DataLinkModeEnum.ONE_KEY_FIX) {
                if (Device.getInstance().oneKeyFixValid) {
                    errMsg = this.service.getString(StringResources.oneClickAccountExpired()) + "：" + Device.getInstance().oneKeyFixUserName;
                } else {
                    errMsg = this.service.getString(StringResources.oneKeyFixInvalid());
                }
            } else {
                errMsg = this.service.getString(StringResources.accountExpired()) + "：" + Gnss.getInstance().getNetwork().getMountPointUser() + "," + Gnss.getInstance().getNetwork().getMountPointUserPass();
            }
            ToastUtils.showShort(errMsg);
            CorsLogPoster.postLogMsg(errMsg, EventBus.getDefault());
            NotificationManager notificationManager;
            Notification notification;
            if (Build.VERSION.SDK_INT >= 26) {
                notificationManager = NtripService.getNotificationManager(this.service);
                notification = NtripService.getCompatNotificationBuilder(this.service)
                        .setContentText(errMsg)
                        .build();
            } else {
                notificationManager = NtripService.getNotificationManager(this.service);
                notification = NtripService.getNotificationBuilder(this.service)
                        .setContentText(errMsg)
                        .build();
            }
            notificationManager.notify(180, notification);
            // Same teardown as the read failures: return if there is no client, detach the
            // callback if present, then disconnect.
            if (NtripService.getNtripClient(this.service) == null) {
                return;
            }
            if (NtripService.getNtripCallback(this.service) != null) {
                NtripService.getNtripClient(this.service).removeListener(NtripService.getNtripCallback(this.service));
            }
            NtripService.getNtripClient(this.service).disconnect();
        }

    }
}
