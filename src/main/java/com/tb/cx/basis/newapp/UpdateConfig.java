/*
 * Sets up the update-check library to POST to a fixed URL and to turn the server's JSON reply into
 * an Update object. initPost must run before any update check. It calls UpdateHelper.init with the
 * context first, and then the configuration chain on getInstance sets the method, URL, dialog
 * layouts and parser.
 */
package com.tb.cx.basis.newapp;

import android.content.Context;

import com.apkfuns.logutils.LogUtils;
import com.dou361.update.ParseData;
import com.dou361.update.UpdateHelper;
import com.dou361.update.bean.Update;
import com.dou361.update.type.RequestType;
import com.google.gson.Gson;
import com.tb.cx.R;
import com.tb.cx.basis.newapp.bean.ListS;
import com.tb.cx.basis.newapp.bean.Root;

import java.util.TreeMap;

/**
 * ================================================
 * 描	述：升级配置文件
 */
public class UpdateConfig {

	private static String checkUrl="https://203.0.113.10:9399/APKToUpAndroid.aspx";

	/**
	 * post 检查更新
	 */
	public static void initPost(Context context){

		// The map stays empty, so the check request carries no parameters.
		TreeMap<String, Object> params = new TreeMap<>();

		// init has to come before getInstance, because the configuration chain below uses the
		// instance that init sets up.
		UpdateHelper.init(context);

		UpdateHelper.getInstance()
				.setMethod(RequestType.post)
				.setCheckUrl(checkUrl, params)
				.setClearCustomLayoutSetting()
				.setDialogDownloadLayout(R.layout.custom_download_dialog)
				.setDialogLayout(R.layout.custom_update_dialog)
				.setCheckJsonParser(new ParseData() {
					@Override
					public Update parse(String response) {
						LogUtils.e(response);
						Gson gson = new Gson();
						Root upResponse = gson.fromJson(response, Root.class);
						// Only the first entry of the nested list is read. Every level from Root
						// down to the list must be present and the list must be non-empty, or this
						// line throws.
						ListS list = upResponse.getContent().getAllcalist().getList().get(0);
						Update update = new Update();
						update.setUpdateUrl(list.getDownload_url());
						update.setVersionCode(list.getV_code());
						update.setApkSize(list.getV_size());
						update.setVersionName(list.getV_name());
						update.setUpdateContent(list.getV_sha1());
						update.setForce(list.isForce());
						LogUtils.e(update);
						return update;
					}
				});
	}

}
