/*
 * HttpHelper calls exactly one of these per request, on the main thread.
 */
package com.zenlanor.cma.clauncher.net;

public abstract class RequestCallback {

	public abstract void onSuccess(Object result);

	public abstract void onError(Throwable throwable);
}
