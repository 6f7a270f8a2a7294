package com.zenlanor.cma.clauncher.net;

import android.content.Context;
import android.util.Log;

import com.zenlanor.cma.clauncher.prefs.PreferenceHelper;

import java.util.Map;

/**
 * The theme server's on/off flags (load_banner, quit_banner). They are kept in the preferences, so
 * an open sees the flags that an earlier open loaded.
 */
public final class ServerConfig extends RequestCallback {
	private static final ServerConfig instance = new ServerConfig();

	public static ServerConfig getInstance() {
		return instance;
	}

	public void load(Context context) {
		HttpHelper.get(context, "config", Map.class, this);
	}

	public boolean isEnabled(String key) {
		return PreferenceHelper.getInt(key) == 1;
	}

	@Override
	public void onSuccess(Object result) {
		for (Map.Entry<?, ?> flag : ((Map<?, ?>) result).entrySet())
			PreferenceHelper.putInt((String) flag.getKey(), Boolean.TRUE.equals(flag.getValue()) ? 1 : 0);
	}

	@Override
	public void onError(Throwable throwable) {
		Log.e("ServerConfig", String.valueOf(throwable.getMessage()));
	}
}
