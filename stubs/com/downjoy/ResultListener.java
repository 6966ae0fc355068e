// Stand-in for Downjoy's result listener.
package com.downjoy;

public interface ResultListener {
	void onResult(Object result);
}
