// Stand-in for LYSDK's pay order; the price is in cents.
package com.ly.sdk;

public class PayParams {
	private String productId, productName, productDesc, orderID, serverId, serverName, roleId, roleName, extAppData;
	private int price;

	public String getProductId() { return productId; }
	public String getProductName() { return productName; }
	public void setProductName(String v) { productName = v; }
	public String getProductDesc() { return productDesc; }
	public String getOrderID() { return orderID; }
	public String getServerId() { return serverId; }
	public String getServerName() { return serverName; }
	public String getRoleId() { return roleId; }
	public String getRoleName() { return roleName; }
	public String getExtAppData() { return extAppData; }
	public void setExtAppData(String v) { extAppData = v; }
	public int getPrice() { return price; }
	public void setPrice(int v) { price = v; }
}
