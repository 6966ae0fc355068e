// Stand-in for Downjoy's init listener.
package com.downjoy;

public interface InitListener {
	void onInitComplete();
}
