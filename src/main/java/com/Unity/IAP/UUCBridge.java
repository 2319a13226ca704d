/*
 * A single shared instance reports each outcome to the Unity game as a message with an empty
 * argument. The game object and method names must match those on the Unity side.
 */
package com.Unity.IAP;

import com.unity3d.player.UnityPlayer;

/*
 * 把购买结果交给Unity游戏：游戏对象 UUCBridge 上与本方法同名的方法
 */
public class UUCBridge {

    private static final UUCBridge instance = new UUCBridge();

    public static UUCBridge getInstance()
    {
        return instance;
    }

    public void getSuccessful()
    {
        UnityPlayer.UnitySendMessage("UUCBridge", "getSuccessful", "");
    }

    public void getFailure()
    {
        UnityPlayer.UnitySendMessage("UUCBridge", "getFailure", "");
    }
}
