// Stand-in for the announcement library's init data.
package com.edfremake.tools.params;

public class PatchData {
	final String channelSortId;

	public PatchData(String channelSortId) { this.channelSortId = channelSortId; }
}
