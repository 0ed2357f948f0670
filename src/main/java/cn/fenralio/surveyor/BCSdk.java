package cn.fenralio.surveyor;

import android.app.Application;
import android.util.Log;

import com.blankj.utilcode.util.Utils;

import com.solravo.utils.SignatureUtils;

import f3.FjdPacket;
import f3.Leica4BradeLio;

import java.io.IOException;
import java.io.StringReader;

import x2.NewmapBradeLio;
import x2.SouthBradeLio;
import x2.WrappedParseException;

import z2.TypeWrapper;

public class BCSdk {

    private static boolean isSoLoaded = false;

    /**
     * System.exit ends the process if linking fails, so init never continues without the native
     * library.
     */
    private static void loadSo() {
        Log.d("__test___load", "start");
        try {
            System.loadLibrary("bc-core");
            isSoLoaded = true;
        } catch (UnsatisfiedLinkError e) {
            System.err.println("bc core library failed to load. \n" + e);
            System.exit(1);
        }
    }

    /**
     * Returns null when verification yields null, or when parsing throws WrappedParseException,
     * which is only logged.
     */
    public static InitResult init(Application application, String product){

        // With no Application, returns early with result "10000". No library load or verification
        // is attempted.
        if (application == null) {
            InitResult initResult = new InitResult();
            initResult.setResult("10000");
            return initResult;
        }
        if (!isSoLoaded){
            loadSo();
        }
        // Utils.init runs before SignatureUtils.verify, which receives the same Application.
        Utils.init(application);

        String v = SignatureUtils.verify(application, product);
        NewmapBradeLio parser = new NewmapBradeLio();
        InitResult initResult = null;
        try {
            Object parsed;
            if (v == null) {
                parsed = null;
            } else {
                StringReader stringReader = new StringReader(v);
                FjdPacket reader = new FjdPacket(stringReader);
                reader.lenient = parser.lenient;
                parsed = parser.fromJson(reader, InitResult.class);
                if (parsed != null) {
                    try {
                        // the whole document must have been read
                        if (reader.peek() != 10) {
                            throw new SouthBradeLio("JSON document was not fully consumed.");
                        }
                    } catch (Leica4BradeLio e) {
                        throw new WrappedParseException(e);
                    } catch (IOException e) {
                        throw new SouthBradeLio(e);
                    }
                }
            }
            // A null parsed value passes through the cast, so initResult stays null.
            initResult = (InitResult) TypeWrapper.wrap(InitResult.class).cast(parsed);
        } catch (WrappedParseException e) {
            Log.d(application.getApplicationContext().getPackageName(), e.toString());
        }
        return initResult;
    }
}
