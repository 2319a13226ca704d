/*
 * Sits in front of SDK_EG. Init starts the SDK and swaps SDK_EG's one-entry code tables for the
 * fifteen-entry tables held here. order shows a blocking confirmation dialog that describes the
 * item and calls SDK_EG.Order only when the user confirms. Declining reports a failure straight to
 * the caller's callback without touching the SDK. EGameExit passes through to the SDK exit dialog.
 * Init must run before any order, or SDK_EG still holds only code "1".
 */
package com.Melvalia;

import PELTALIX.SDK_EG;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.HashMap;

/*
 * 计费入口：弹出二次确认框，确认后通过SDK_EG下单
 * */
public class Oper_EG {

    /**
     * Maps the pay-code index strings "1" to "15" to back-end tool aliases; once Init has assigned
     * it, SDK_EG reads this same map object.
     */
    public static HashMap<String, String> egameCodes_ALIAS = new HashMap<String, String>() {
        {
            put("1", "TOOL1");  //注意:其中“1”指计费点的索引, “TOOL1”指后台创建的计费点名称
            put("2", "TOOL2");
            put("3", "TOOL3");
            put("4", "TOOL4");
            put("5", "TOOL5");
            put("6", "TOOL6");
            put("7", "TOOL7");
            put("8", "TOOL8");
            put("9", "TOOL9");
            put("10", "TOOL10");
            put("11", "TOOL11");
            put("12", "TOOL12");
            put("13", "TOOL13");
            put("14", "TOOL14");
            put("15", "TOOL15");
        }
    };

    /**
     * Every code from "1" to "15" uses the same "sms" priority value.
     */
    public static HashMap<String, String> egameCodes_PRIORITY = new HashMap<String, String>() {
        {
            put("1", "sms");  //注意:其中“1”指计费点的索引, “sms”指优先使用代码
            put("2", "sms");
            put("3", "sms");
            put("4", "sms");
            put("5", "sms");
            put("6", "sms");
            put("7", "sms");
            put("8", "sms");
            put("9", "sms");
            put("10", "sms");
            put("11", "sms");
            put("12", "sms");
            put("13", "sms");
            put("14", "sms");
            put("15", "sms");
        }
    };

    public static void Init(Activity activity)
    {
        SDK_EG.onCreate(activity);
        // The references are assigned, not copied, so later edits to these maps are also seen by
        // SDK_EG.Order.
        SDK_EG.egameCodes_ALIAS = egameCodes_ALIAS;
        SDK_EG.egameCodes_PRIORITY = egameCodes_PRIORITY;
    }

    /**
     * Texts shown in the confirmation dialog, keyed by the index strings "1" to "16".
     */
    static public HashMap<String, String> secondConfirm = new HashMap<String, String>() {
        {
            put("1", "电量补充价格3元，无尽复活1次");
            put("2", "开场冲刺价格6元，开场冲刺3个");
            put("3", "体力大支援价格10元，恢复体力12");
            put("4", "金币小宝箱价格10元，金币10000个");
            put("5", "金币大宝箱价格20元，金币22000个");
            put("6", "钻石小宝箱价格10元，钻石100个");
            put("7", "钻石中宝箱价格20元，钻石220个");
            put("8", "钻石大宝箱价格29元，钻石350个");
            put("9", "小铁价格25元，小铁角色1个");
            put("10", "光头强价格20元，光头强角色1个");
            put("11", "熊出没礼盒价格15元，钻石60个、两倍金币3个、开场冲刺2个、盾牌2个");
            put("12", "道具百宝箱价格15元，开场冲刺3个、加时油量3个、两倍金币2个、盾牌2个");
            put("13", "奇幻冒险馈赠价格20元，金币6000个、开场冲刺5个、钻石50个、两倍金币5个");
            put("14", "熊出没角色礼盒价格29元，熊二角色1个、光头强角色1个");
            put("15", "新手礼包价格0.1元，金币1000个、盾牌1个");
            put("16", "限时礼包");
        }
    };

    public static void secondConfirm(final Activity activity, final String PayCode, final SDK_EG.EGCallback callback)
    {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setIcon(null)
                .setTitle("购买确认")
                .setMessage("是否购买" + secondConfirm.get(PayCode))
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which)
                            {
                                dialog.dismiss();
                                // Declining reports through buyFaid, not buyCancel, so the caller
                                // sees a failure.
                                callback.buyFaid();
                            }
                        })
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which)
                            {
                                dialog.dismiss();
                                SDK_EG.Order(activity, PayCode, callback);
                            }
                        }).create();
        // With cancelling turned off, the back key and outside taps do nothing, so the dialog
        // closes only through one of its two buttons.
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void order(Activity activity, String PayCode, SDK_EG.EGCallback callback)
    {
        secondConfirm(activity, PayCode, callback);
    }

    public static void EGameExit(Activity activity)
    {
        SDK_EG.EGExit(activity);
    }
}
