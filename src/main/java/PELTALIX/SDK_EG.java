/*
 * Wraps the Egame billing SDK behind static calls. Order looks up a pay code in the alias and
 * priority tables and writes both into the shared payParams map. It then posts a PayRunnable to
 * the UI thread, which hands that map to EgamePay.pay along with a PayListener that relays the
 * result. EGExit and EGMoreGame likewise post the SDK's exit and more-games calls to the UI
 * thread. onCreate must run first so that the SDK is initialised.
 */
package PELTALIX;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.egame.terminal.paysdk.EgamePay;

import java.util.HashMap;

/*
 * 爱游戏计费SDK封装
 */
public class SDK_EG {

    /**
     * A single map is shared by every order, and PayRunnable reads it when it runs, not when it is
     * posted; two Order calls made before the first runnable runs both pay with the second code's
     * values.
     */
    static HashMap<String, String> payParams = new HashMap<String, String>();

    ///// 以下信息按实际环境编写
    public static HashMap<String, String> egameCodes_ALIAS = new HashMap<String, String>() {
        {
            put("1", "TOOL1");  //注意:其中“1”指计费点的索引，“TOOL1”指后台创建的计费点名称
        }
    };

    public static HashMap<String, String> egameCodes_PRIORITY = new HashMap<String, String>() {
        {
            put("1", "sms");  //注意:其中“1”指计费点的索引，“sms”指优先使用代码
        }
    };

    /////////////////////////

    public interface EGCallback{
        void buySuccess();	//购买成功
        void buyFaid();	//购买失败
        void buyCancel();	//购买取消
    }

    public static final int DELAY_SEND_MESSAGE = 0;

    public static void onCreate(Activity activity)
    {
        EgamePay.init(activity);
        Log.e("Margin", "onCreate-init");
    }

    public static void Order(Activity activity, String PayCode, EGCallback callback)
    {
        // An unknown PayCode gives null from both lookups, and HashMap stores those nulls as the
        // values.
        payParams.put("toolsAlias", egameCodes_ALIAS.get(PayCode));
        payParams.put("priority", egameCodes_PRIORITY.get(PayCode));
        activity.runOnUiThread(new PayRunnable(activity, callback));
    }

    static class PayRunnable implements Runnable {
        private final Activity activity;
        private final EGCallback callback;

        PayRunnable(Activity activity, EGCallback callback)
        {
            this.activity = activity;
            this.callback = callback;
        }
        @Override
        public void run() {
            try {
                EgamePay.pay(activity, payParams, new PayListener(this, this.callback));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void EGMoreGame(final Activity activity)
    {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EgamePay.moreGame(activity);
            }
        });
    }

    public static final int ExitFunction = 0;

    public static void EGExit(final Activity activity)
    {
        activity.runOnUiThread(new ExitRunnable(activity));
    }

    static class ExitRunnable implements Runnable {
        private final Activity activity;

        ExitRunnable(Activity activity)
        {
            this.activity = activity;
        }
        @Override
        public void run() {
            EgamePay.exit(activity, new ExitListener(this, activity));
        }
    }

    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ExitFunction:
                    break;
                default:
                    break;
            }
        }

    };

}
