/*
 * Carries one purchase from the game to a channel. Product, price, role and server are fixed at
 * construction. The order id, accepted state and message are set later, as the order is made. No
 * constructor argument is checked, so nulls and zero amounts pass through as given.
 */
package cn.welmefen.common.entry;

/**
 * One purchase. amount is in fen; rate is game coins per yuan.
 */
public class SdkChargeInfo {
	/**
	 * In fen. BaseSdkChannel.pay turns it into game coins as amount * rate / 100 with int
	 * division: 600 fen at rate 10 gives 6000 / 100 = 60 coins, and 5 fen at rate 1 gives 0.
	 */
	private final int amount;
	private final int rate;
	private final String productIdCp;
	private final String productName;
	private final String des;
	private final String callBackInfo;
	private final String uid;
	private final String roleId;
	private final String roleName;
	private final String roleLevel;
	private final String serverId;
	private final String serverName;
	private final String vipLevel;
	/**
	 * Null until setOrderId; BaseSdkChannel.pay and ChannelManager.pay both send it, so it must be
	 * set before pay.
	 */
	private String orderId;
	/**
	 * False until setState(true).
	 */
	private boolean state;
	private String msg;

	public SdkChargeInfo(int amount, int rate, String productIdCp, String productName, String des, String callBackInfo,
			String uid, String roleId, String roleName, String roleLevel, String serverId, String serverName,
			String vipLevel) {
		this.amount = amount;
		this.rate = rate;
		this.productIdCp = productIdCp;
		this.productName = productName;
		this.des = des;
		this.callBackInfo = callBackInfo;
		this.uid = uid;
		this.roleId = roleId;
		this.roleName = roleName;
		this.roleLevel = roleLevel;
		this.serverId = serverId;
		this.serverName = serverName;
		this.vipLevel = vipLevel;
	}

	public int getAmount() {
		return amount;
	}

	public int getRate() {
		return rate;
	}

	public String getProductIdCp() {
		return productIdCp;
	}

	public String getProductName() {
		return productName;
	}

	public String getDes() {
		return des;
	}

	public String getCallBackInfo() {
		return callBackInfo;
	}

	public String getUid() {
		return uid;
	}

	public String getRoleId() {
		return roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public String getServerId() {
		return serverId;
	}

	public String getServerName() {
		return serverName;
	}

	public String getVipLevel() {
		return vipLevel;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	/** Whether the order was accepted. */
	public boolean isState() {
		return state;
	}

	public void setState(boolean state) {
		this.state = state;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
