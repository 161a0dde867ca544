/*
 * Bundles what a channel's init needs: the meta-data reader, the game constants and whether the
 * screen is landscape. All three are fixed at construction. ChannelManager.init reads the app key
 * through getMetaDataUtil.
 */
package cn.welmefen.common.entry;

import cn.welmefen.common.util.MetaDataUtil;
import cn.welmefen.control.GameConstants;

public class SdkInitInfo {
	private final MetaDataUtil metaDataUtil;
	private final GameConstants constants;
	private final boolean landScape;

	public SdkInitInfo(MetaDataUtil metaDataUtil, GameConstants constants, boolean landScape) {
		this.metaDataUtil = metaDataUtil;
		this.constants = constants;
		this.landScape = landScape;
	}

	public MetaDataUtil getMetaDataUtil() {
		return metaDataUtil;
	}

	public GameConstants getConstants() {
		return constants;
	}

	public boolean isLandScape() {
		return landScape;
	}
}
