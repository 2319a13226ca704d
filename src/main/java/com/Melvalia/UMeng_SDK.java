/*
 * Holds per-item price and name tables keyed by the index strings "1" to "15". It also offers
 * level, payment and event hooks whose bodies only write to the log, while OnResume and OnPause do
 * nothing. init stores the activity in a static field.
 */
package com.Melvalia;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;

public class UMeng_SDK {

    public static Activity m_activity;

    /**
     * Prices are Double values per index string, so fractional amounts such as 0.1 for "15" fit.
     */
    static public HashMap<String, Double> umeng_price = new HashMap<String, Double>() {
        {
            put("1", 3.0);
            put("2", 3.0);
            put("3", 10.0);
            put("4", 10.0);
            put("5", 20.0);
            put("6", 10.0);
            put("7", 20.0);
            put("8", 29.0);
            put("9", 20.0);
            put("10", 29.0);
            put("11", 29.0);
            put("12", 15.0);
            put("13", 15.0);
            put("14", 20.0);
            put("15", 0.1);
        }
    };

    static public HashMap<String, String> umeng_name = new HashMap<String, String>() {
        {
            put("1", "原地复活");
            put("2", "补充护盾");
            put("3", "活力体力包");
            put("4", "金币小福袋");
            put("5", "金币大福袋");
            put("6", "钻石小福袋");
            put("7", "钻石中福袋");
            put("8", "钻石大福袋");
            put("9", "星级通关包");
            put("10", "超值角色礼盒");
            put("11", "至尊豪华宝盒");
            put("12", "道具大礼盒");
            put("13", "猪猪冲关宝盒");
            put("14", "可爱菲菲");
            put("15", "新手礼包");
        }
    };

    public static void init(Activity activity)
    {
        m_activity = activity;
    }

    public static void OnResume(Activity activity)
    {
    }

    public static void OnPause(Activity activity)
    {
    }

    /**
     * Only this hook includes its argument in the log; FailLevel and FinishLevel ignore theirs.
     */
    public static void StartLevel(String level)
    {
        Log.e("liny","StartLevel level="+level);
    }

    public static void FailLevel(String level)
    {
        Log.e("liny","FailLevel");
    }

    public static void FinishLevel(String level)
    {
        Log.e("liny","FinishLevel");
    }

    /**
     * money arrives as a String and source as an int; both are only logged, and neither is
     * converted or recorded.
     */
    public static void PayMent(String money, int source)
    {
        Log.e("liny","money="+money+" source="+source);
    }

    public static void OnEvent(String eventId, String label, String times)
    {
        Log.e("liny","name="+eventId+" key="+label+" value="+times);
    }
}
