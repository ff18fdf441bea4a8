/*
 * Reads and writes ints in the private "settings" preferences file and shows short toasts; each
 * call reopens the file through prefs, so nothing is cached here.
 */
package com.dranevan.android.khonarbachan;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

/**
 * The app's saved values, such as the last selected tab, and its short messages.
 */
final class SettingsHelper {
    private static SharedPreferences prefs(Context context){return context.getSharedPreferences("settings", Context.MODE_PRIVATE);}

    static int getInt(Context context,String key,int defaultValue){return prefs(context).getInt(key,defaultValue);}

    /**
     * apply writes to disk asynchronously, but getInt sees the new value at once.
     */
    static void putInt(Context context,String key,int value){prefs(context).edit().putInt(key,value).apply();}

    static void showMessage(Context context,String message){Toast.makeText(context,message,Toast.LENGTH_SHORT).show();}
}
