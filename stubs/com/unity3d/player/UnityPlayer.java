// Stand-in for the Unity engine: logs the message that it would deliver to the game.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

	public static void UnitySendMessage(String gameObject, String method, String arg) {
		Log.i("UnityPlayer", gameObject + "." + method + "(" + arg + ")");
	}
}
