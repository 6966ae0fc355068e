// Stand-in for Downjoy's dialog callback.
package com.downjoy;

public interface CallbackListener<T> {
	void callback(int state, T result);
}
