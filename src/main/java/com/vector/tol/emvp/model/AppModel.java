/*
 * Stores and reads one long, an APK download id, under a fixed key in a DataPool that is built on
 * the application instance.
 */
package com.vector.tol.emvp.model;

import com.vector.emvp.model.DataPool;
import com.vector.tol.app.App;

public class AppModel {

    private static final String KEY_APK_VERSION = "key_user_model_apk_version_id";
	private DataPool mDataPool;

	public AppModel( ) {
		this.mDataPool = new DataPool(App.sInstance);
	}
	
	/**
	 * 获取APK下载ID
	 */
	public long getAPKDownloadId(){
		return mDataPool.getLong(KEY_APK_VERSION);
	}
	
	/**
	 * 保存APK下载ID
	 */
	public void setAPKDownloadId(long downloadId){
		mDataPool.putLong(KEY_APK_VERSION, downloadId);
	}
}
