/*
 * Entry point for purchases by integer index. initFunction stores the activity and context in
 * static fields and initialises Oper_EG. order turns the index into a pay code, checks
 * connectivity, and routes each outcome to UUCBridge's success or failure call along with a toast.
 * initFunction must be called before order, which reads the static activity.
 */
package com.Melvalia;

import PELTALIX.SDK_EG;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import com.Unity.IAP.UUCBridge;

public class PaymentCtl {

    public static Activity activity;
    public static Context context;

    public static void initFunction(Activity activity, Context context) {
        Log.e("Margin", "PaymentCtl init");
        PaymentCtl.activity = activity;
        PaymentCtl.context = context;
        Oper_EG.Init(PaymentCtl.activity);
    }

    public static void order(final int index) {
        Log.e("liny", "index=" + index);
        // Offline requests fail at once on the UI thread, and no confirmation dialog is shown.
        if (!isOnline(activity)) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PaymentCtl.fail();
                    Toast.makeText(activity, "联网才能购买道具！", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // The index becomes its decimal string; for example, 3 gives "3", which Oper_EG maps
            // to "TOOL3".
            Oper_EG.order(activity, String.valueOf(index), new SDK_EG.EGCallback(){

                @Override
                public void buySuccess() {
                    PaymentCtl.success();
                    Toast.makeText(activity, "购买道具成功！", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void buyFaid() {
                    PaymentCtl.fail();
                    Toast.makeText(activity, "购买道具失败！", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void buyCancel() {
                    // A cancelled purchase counts as a failure for the bridge.
                    PaymentCtl.fail();
                    Toast.makeText(activity, "购买道具取消！", Toast.LENGTH_SHORT).show();
                }

            });
        }
    }

    public static void fail() {
        UUCBridge.getInstance().getFailure();
    }

    public static void success() {
        UUCBridge.getInstance().getSuccessful();
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, and that is read as offline
        // here.
        return (networkInfo != null && networkInfo.isConnected());
    }
}
