// Stand-in for LYSDK's pay plug-in base class.
package com.ly.sdk;

public class LYPayAdapter {
	public void pay(PayParams data) {}
}
