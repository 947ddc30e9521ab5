/*
 * Holds shared settings for runnable HTTP tasks: timeouts in milliseconds for several network
 * types, socket and reader buffer sizes, and a default UTF-8 text encoding that subclasses can
 * change.
 */
package com.brarivo.gobackdoor.ugc.widget.utils;

public abstract class HttpCommon implements Runnable {
	public static final int TIMEOUT = 30000;
	public static final int TIMEOUT_SHORT = 10000;
	public static final int TIMEOUT_3G = 10000;
	public static final int TIMEOUT_2G = 30000;
	public static final int TIMEOUT_WIFI_4G = 8000; //Wifi 4g都给个8秒
	protected static final int SOCKET_BUFFER_SIZE = 2048;
	protected static final int BUFFERED_READER_SIZE = 8192;

	protected String mEncoding = "UTF-8";


}
