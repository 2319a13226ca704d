// Stand-in for Unity's UnityPlayer (the engine that hosts this plug-in is not here): each message
// that would reach a game object is written to the log under the tag "Unity".
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

    public static void UnitySendMessage(String gameObject, String methodName, String message)
    {
        // Real Unity calls the named method on the game object; this only logs.
        Log.i("Unity", gameObject + "." + methodName + "(" + message + ")");
    }
}
