package com.miremex.common.util.nfts.net.inter;

import com.miremex.library.model.UpdateInfoModel;

/**
 * Reports an update check; onFinish gets the update info whether or not a newer version was found.
 */
public interface OnCheckUpdataListener {

	public void onTimeOut();

	public void onFinish(UpdateInfoModel info);

	public void onNotFindNewVersion();

	public void onFindNewVersion(UpdateInfoModel info);

}
