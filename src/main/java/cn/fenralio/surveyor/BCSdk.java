package cn.fenralio.surveyor;

import android.app.Application;
import android.util.Log;

import com.blankj.utilcode.util.Utils;

import com.solravo.utils.SignatureUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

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
     * Returns null when verification yields null, or when parsing throws JsonSyntaxException,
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
        Gson parser = new Gson();
        InitResult initResult = null;
        try {
            // A null reply parses to null, so initResult stays null. The whole document must
            // have been read.
            initResult = parser.fromJson(v, InitResult.class);
        } catch (JsonSyntaxException e) {
            Log.d(application.getApplicationContext().getPackageName(), e.toString());
        }
        return initResult;
    }
}
