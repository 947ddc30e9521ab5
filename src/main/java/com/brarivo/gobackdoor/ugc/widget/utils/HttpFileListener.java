/*
 * Callbacks for saving a file: progress as a percent, success or failure with the file involved,
 * and an end-of-process notice.
 */
package com.brarivo.gobackdoor.ugc.widget.utils;

import java.io.File;

public interface HttpFileListener {
	public void onProcessEnd();

	public void onSaveSuccess(File file);

	public void onSaveFailed(File file, Exception err);

	public void onProgressUpdate(int percent);
}
