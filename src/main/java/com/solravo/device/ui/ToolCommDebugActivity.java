/*
 * Provides a serial-style debug console: the user types text or hex and sends it as an OTG relay
 * write or a Bluetooth send, depending on Device's isOTGRelay flag, while traffic arriving over
 * EventBus is logged. Every logged packet is kept as raw bytes in entries, so the view can be
 * re-rendered as hex or text whenever the receive-hex box changes. The menu pauses capture,
 * clears, copies, or saves the shown log after a storage permission request. Some incoming
 * requests are matched by substring and answered automatically by driving the send button with a
 * fixed reply.
 */
package com.solravo.device.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.blankj.utilcode.util.ToastUtils;

import com.solravo.device.Device;
import com.solravo.device.event.DebugMessageEvent;
import com.solravo.device.event.DeviceSendBytes2BtEvent;
import com.solravo.device.event.DeviceSendString2BtEvent;
import com.solravo.device.event.OTGRelayReadEvent;
import com.solravo.device.event.OTGRelayWriteEvent;
import com.solravo.sdk.R;
import com.solravo.utils.BytesUtil;
import com.blankj.utilcode.util.ClipboardUtils;
import com.solravo.utils.DateUtils;
import com.solravo.utils.FileUtil;
import com.solravo.utils.SoftKeyUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.rengwuxian.materialedittext.MaterialEditText;

import device.ui.Rstring;

import app.link.LinkTypeNames;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.polaric.colorful.ColorfulActivity;

import app.resource.ViewIds;
import app.resource.LayoutIds;

public class ToolCommDebugActivity extends ColorfulActivity {
    /**
     * Raw log in arrival order, which the view renders. Type codes used here are 1 for an incoming
     * debug message, 2 for an own send, 3 for an OTG read and 4 for an OTG write.
     */
    public ArrayList<LogEntry> entries = new ArrayList<>();
    /**
     * While true, all three event handlers drop packets entirely; nothing is buffered for later,
     * and no canned reply is sent.
     */
    public boolean paused;

    /**
     * Takes focus after each send so that focus leaves the command field before the soft keyboard
     * is hidden.
     */
    public EditText focusInput;
    public MaterialEditText commandInput;
    public TextView logView;
    public Button sendButton;
    public CheckBox hexSendCheck;
    public CheckBox receiveHexCheck;
    public CheckBox sendCrlfCheck;
    public ScrollView logScroll;
    public MenuItem pauseMenuItem;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.layoutToolCommDebug());
        Toolbar toolbar = findViewById(ViewIds.toolbar());
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        focusInput = findViewById(ViewIds.activityToolCommDebugEt0());
        logView = findViewById(ViewIds.activityToolCommDebugMetReceived());
        commandInput = findViewById(ViewIds.activityToolCommDebugMetCommand());
        sendButton = findViewById(ViewIds.activityToolCommDebugBtnSend());
        hexSendCheck = findViewById(ViewIds.activityToolCommDebugCheckboxSendHex());
        receiveHexCheck =  findViewById(ViewIds.activityToolCommDebugCheckboxReceiveHex());
        sendCrlfCheck =findViewById(ViewIds.activityToolCommDebugCheckboxSendRN());
        logScroll = findViewById(ViewIds.activityToolCommDebugScrollview());
        sendButton.setOnClickListener(v -> {
            if(hexSendCheck.isChecked()){
                String text=commandInput.getText().toString();
                // Spaces are stripped so grouped input such as "AA 01" parses as "AA01".
                text=text.replaceAll(" ","");
                byte[] bytes= BytesUtil.hexStringToBytes(text);
                // A null result counts as empty or malformed hex: nothing is sent or logged, and
                // the input stays in the field.
                if(bytes==null){
                    ToastUtils.showShort("命令为空，或非法");
                }else{
                    // In OTG mode this activity's own OTGRelayWriteEvent handler also receives the
                    // post. A MAIN-mode subscriber runs directly when posting from the main
                    // thread, so unless paused the bytes are logged as type 4 and then again as
                    // type 2.
                    if(Device.getInstance().isOTGRelay){
                        EventBus.getDefault().post(new OTGRelayWriteEvent(bytes));
                    }else{
                        EventBus.getDefault().post(new DeviceSendBytes2BtEvent(bytes));
                    }
                    entries.add(new LogEntry(2,bytes));
                    logView.append("ME:*********************************\n" + text + "\n");
                    commandInput.setText("");
                    // refreshLog redraws the whole view from entries, so the line appended just
                    // above is replaced by the list rendered in the current receive format.
                    refreshLog(this);
                }
            }else {
                // CRLF is added only in text mode; for example "AT" with the box checked sends the
                // four bytes 41 54 0D 0A.
                String message = commandInput.getText().toString() + (sendCrlfCheck.isChecked() ? "\r\n" : "");
                if(Device.getInstance().isOTGRelay){
                    EventBus.getDefault().post(new OTGRelayWriteEvent(message.getBytes(StandardCharsets.UTF_8)));
                }else{
                    // The Bluetooth path receives the String itself, while the log keeps its UTF-8
                    // bytes.
                    EventBus.getDefault().post(new DeviceSendString2BtEvent(message));
                }
                entries.add(new LogEntry(2,message.getBytes(StandardCharsets.UTF_8)));
                logView.append("ME:*********************************\n" + message + "\n");
                commandInput.setText("");
                refreshLog(this);
            }
            focusInput.requestFocus();
            SoftKeyUtils.hideSoftKey();
        });
        // Re-renders every stored entry in the newly chosen format. Labels come from LinkTypeNames
        // by type code, not from the fixed BT, OTG_R and OTG_W prefixes used when packets first
        // arrive.
        receiveHexCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            logView.setText("");
            for (LogEntry m : entries) {
                if (isChecked) {
                    logView.append(LinkTypeNames.getLinkTypeName(m.type) + ":*********************************\n" + BytesUtil.bytesToHexString(m.data) + "\n");
                } else {
                    logView.append(LinkTypeNames.getLinkTypeName(m.type) + ":*********************************\n" + new String(m.data) + "\n");
                }
            }
        });
        // Converts pending input in place so that switching modes keeps the command, with text
        // becoming its bytes in hex and hex turning back into text.
        hexSendCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                if(!"".equals(commandInput.getText().toString())){
                    String s = BytesUtil.bytesToHexString(commandInput.getText().toString().getBytes());
                    commandInput.setText(s);
                }
                // The hex send branch never reads the CRLF box, so it is disabled while hex is on.
                sendCrlfCheck.setEnabled(false);
            }else{
                if(!"".equals(commandInput.getText().toString())){
                    byte[] bytes = BytesUtil.hexStringToBytes(commandInput.getText().toString().replaceAll(" ", ""));
                    // Hex that does not parse leaves the field unchanged.
                    if(bytes != null){
                        commandInput.setText(new String(bytes));
                    }
                }
                sendCrlfCheck.setEnabled(true);
            }
        });
        // In the dark theme the field's text, hint, underline and focus colours are set for
        // contrast.
        if(Device.getInstance().isThemeDark){
            commandInput.setMetTextColor(Color.WHITE);
            commandInput.setPrimaryColor(Color.LTGRAY);
            commandInput.setFocusFraction(1.0f);
            commandInput.setMetHintTextColor(Color.GRAY);
            commandInput.setUnderlineColor(Color.GRAY);
        }
        // Registration comes last so that no handler can run before every view it touches is
        // bound.
        EventBus.getDefault().register(this);
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_tool_comm_debug, menu);
        // Kept so that the pause toggle can retitle the item.
        pauseMenuItem = menu.findItem(R.id.menu_activity_tool_comm_debug_pause);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            this.finish();
        } else if (id == R.id.menu_activity_tool_comm_debug_pause) {
            paused = !paused;
            // The title names the action the next tap performs.
            pauseMenuItem.setTitle(paused ? Rstring.continue_receive() : Rstring.pause());
        } else if (id == R.id.menu_activity_tool_comm_debug_save) {
            saveLog();
        } else if (id == R.id.menu_activity_tool_comm_debug_clear) {
            // Clearing both the list and the view keeps a later refresh or format switch from
            // bringing old packets back.
            entries.clear();
            logView.setText("");
        } else if (id == R.id.menu_activity_tool_comm_debug_copy) {
            // Copies the text as displayed, in whichever receive format is active.
            ClipboardUtils.copyText(logView.getText().toString());
        }
        return super.onOptionsItemSelected(item);
    }

    public final void saveLog() {
        XXPermissions.with(this)
                .permission(Permission.Group.STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Writes what the view shows, not the raw entries, to a timestamped debug_
                        // file under the SD path, with a toast only when the write reports
                        // success.
                        boolean saveResult = FileUtil.writeString(logView.getText().toString(), new File(FileUtil.getSDPath() + "/debug_" + DateUtils.toFullWithoutSpace() + ".txt"));
                        if(saveResult){
                            ToastUtils.showShort(Rstring.save_to_root_folder());
                        }
                    }
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // On permanent denial the user is sent to the permission settings page.
                        // Otherwise saveLog asks again, and this repeats for as long as the user
                        // keeps denying.
                        if (never) {
                            ToastUtils.showShort("请手动授予文件读写权限");
                            XXPermissions.startPermissionActivity(ToolCommDebugActivity.this, permissions);
                        } else {
                            saveLog();
                        }
                    }
                });
    }


    private static final int STORAGE_REQUEST_CODE = 1025;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case STORAGE_REQUEST_CODE:
                // For request code 1025 the storage group is checked again: if granted, the save
                // is retried, otherwise a long toast is shown.
                if (XXPermissions.isGranted(this, Permission.Group.STORAGE)) {
                    saveLog();
                } else {
                    ToastUtils.showLong("没有存储权限将无法使用文件读写，请手动开启");
                }
                break;
        }
    }

    /**
     * Pairs a type code with the packet bytes, storing the array reference passed in.
     */
    public final class LogEntry {
        public int type;
        public byte[] data;
        public LogEntry(int type, byte[] d) {
            this.type = type;
            this.data = d;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        SoftKeyUtils.hideSoftKey();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The isRegistered guard keeps unregister from being called for an instance that is not
        // registered.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DebugMessageEvent event) {
        // Packets with null bytes are ignored just as paused ones are.
        if(event.getBytes() != null && !paused){
            entries.add(new LogEntry(1, event.getBytes()));
            if(receiveHexCheck.isChecked()){
                logView.append("BT" + ":*********************************\n" + BytesUtil.bytesToHexString(event.getBytes()) + "\n");
            }else{
                logView.append("BT" + ":*********************************\n" + new String(event.getBytes()) + "\n");
            }
            logScroll.fullScroll(ScrollView.FOCUS_DOWN);
            // Answer known %R1Q requests with a canned %R1P reply
            if(new String(event.getBytes()).contains("%R1Q,2107:1")){
                // Matching uses a substring of the whole decoded packet, and only the first
                // matching branch replies, so each packet gets at most one reply.
                sendCannedReply("%R1P,0,0:0,0,0");
            }else if(new String(event.getBytes()).contains("%R1Q,2009")){
                sendCannedReply("%R1P,0,0:0,0,0,0,0");
            }else if(new String(event.getBytes()).contains("%R1Q,6007")){
                sendCannedReply("%R1P,0,0:0");
            }else if(new String(event.getBytes()).contains("%R1Q,17017")){
                sendCannedReply("%R1P,0,0:0,0,0,0,0");
            }else if(new String(event.getBytes()).contains("%R1Q,2082")){
                sendCannedReply("%R1P,0,0:0,1,2,3,0,0,0,0,0");
            }else if(new String(event.getBytes()).contains("%R1Q,9027")){
                sendCannedReply("%R1P,0,0:0");
            }
        }
    }

    /**
     * Temporarily turns the form into a text send of the reply with CRLF and clicks Send, so the
     * reply is posted and logged like a typed command. Unchecking hex fires its listener, but the
     * converted text is overwritten by the reply at once.
     */
    private void sendCannedReply(String reply) {
        String typed = commandInput.getText().toString();
        boolean hex = hexSendCheck.isChecked();
        hexSendCheck.setChecked(false);
        commandInput.setText(reply);
        // CRLF stays checked afterwards; its earlier state is not restored.
        sendCrlfCheck.setChecked(true);
        sendButton.performClick();
        // Restoring hex fires its listener again. Send has already emptied the field, so nothing
        // is converted, and the user's saved text is put back next.
        hexSendCheck.setChecked(hex);
        commandInput.setText(typed);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OTGRelayReadEvent event) {
        if(event.getBytes() != null && !paused){
            entries.add(new LogEntry(3, event.getBytes()));
            if(receiveHexCheck.isChecked()){
                logView.append("OTG_R" + ":*********************************\n" + BytesUtil.bytesToHexString(event.getBytes()) + "\n");
            }else{
                logView.append("OTG_R" + ":*********************************\n" + new String(event.getBytes()) + "\n");
            }
            logScroll.fullScroll(ScrollView.FOCUS_DOWN);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OTGRelayWriteEvent event) {
        if(event.getBytes() != null && !paused){
            // Also records this activity's own OTG sends, since the send button posts this event.
            entries.add(new LogEntry(4, event.getBytes()));
            if(receiveHexCheck.isChecked()){
                logView.append("OTG_W" + ":*********************************\n" + BytesUtil.bytesToHexString(event.getBytes()) + "\n");
            }else{
                logView.append("OTG_W" + ":*********************************\n" + new String(event.getBytes()) + "\n");
            }
            logScroll.fullScroll(ScrollView.FOCUS_DOWN);
        }
    }

    /**
     * Rebuilds the view from entries using the current receive-hex setting, the same rendering as
     * the receive-hex listener.
     */
    public static void refreshLog(ToolCommDebugActivity activity) {
        activity.logView.setText("");
        for (LogEntry m : activity.entries) {
            if(activity.receiveHexCheck.isChecked()){
                activity.logView.append(LinkTypeNames.getLinkTypeName(m.type) + ":*********************************\n" + BytesUtil.bytesToHexString(m.data) + "\n");
            }else{
                activity.logView.append(LinkTypeNames.getLinkTypeName(m.type) + ":*********************************\n" + new String(m.data) + "\n");
            }
        }
    }

}
