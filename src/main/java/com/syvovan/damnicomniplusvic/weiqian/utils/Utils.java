/*
 * Static helpers over SharedPreferences, where each call names the preferences file it uses. A
 * token is saved as four entries, uid, access_token, refresh_token and expires_in, and read back
 * from the same keys. The string helpers keep a single value under the key "user" in a file named
 * by the key argument. SearchFragment reads such a value from CURACCESSTOKEN and passes it to
 * ReadAccessToken as the file name.
 */
package com.syvovan.damnicomniplusvic.weiqian.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

public class Utils {
	private static String TAG = "Utils";
	public static void SaveAccessToken(Context context, String name,
			Oauth2AccessToken accessToken) {
		// A null context or token returns without writing anything.
		if(context==null){
			return ;
		}
		if(accessToken==null){
			return ;
		}
		
		SharedPreferences sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("uid", accessToken.getUid());
		editor.putString("access_token", accessToken.getToken());
		editor.putString("refresh_token", accessToken.getRefreshToken());
		editor.putLong("expires_in", accessToken.getExpiresTime());
		// commit writes synchronously, so the uid read back for the log below is the value just
		// saved.
		editor.commit();
		
		Log.i(TAG, "SaveAccessToken: "+sharedPreferences.getString("uid", ""));
		Log.i(TAG, "SaveAccessToken: save successed");
	}
	
	/**
	 * The name selects the preferences file. Missing entries come back as empty strings and an
	 * expiry of 0, never as null.
	 */
	public static Oauth2AccessToken ReadAccessToken(Context context, String name) {
		if(context==null){
			// The only null result; a file with no token still yields a token object.
			return null;
		}
		Oauth2AccessToken accessToken =  new Oauth2AccessToken();
		SharedPreferences sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		String uid = sharedPreferences.getString("uid", "");
		String access_token =sharedPreferences.getString("access_token", "");
		String refresh_token =sharedPreferences.getString("refresh_token", "");
		long expires_in = sharedPreferences.getLong("expires_in", 0);
		accessToken.setUid(uid);
		accessToken.setToken(access_token);
		accessToken.setRefreshToken(refresh_token);
		accessToken.setExpiresTime(expires_in);
		return accessToken;
	}

	// based on SharedPreferences, storage data as key and value
    public static void SaveData2SharePreferences(Context mContext, String key,
    		String value) {
    	// A null context or key skips the write without any signal to the caller.
    	if(mContext!=null && key!=null){
    		SharedPreferences mySharedPreferences= mContext.getSharedPreferences(key, 
        			Context.MODE_PRIVATE); 
        	SharedPreferences.Editor editor = mySharedPreferences.edit(); 
        	editor.putString("user", value); 
        	editor.commit();
    	}
    	
    }
	
    // based on SharedPreferences, read data of mKey
    public static String ReadDataFromSharePreferences(Context mContext,
    		String mKey) {
    	if(mContext!=null && mKey!=null){
    		SharedPreferences mySharedPreferences= mContext.getSharedPreferences(mKey, 
        			Context.MODE_PRIVATE); 
        	return mySharedPreferences.getString("user", "");
    	}
    	// Null means no context or key. A key whose file has no value yields an empty string
    	// instead.
    	return null;
    	
    }
    
    // based on SharedPreferences, delete data of key
    public static void DeleteDataFromSharePreferences(Context context,
    		String key) {
    	SharedPreferences sharedPreferences = context.getSharedPreferences(key, 
    			Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
    	// Removes every entry in the named file, not only "user", so a token file passed here
    	// loses all four token entries.
    	editor.clear();
    	editor.commit(); 
	}
    
    
}
