// Stand-in for the sharing SDK's QZone content.
package com.umeng.socialize.media;

import com.umeng.socialize.bean.g;

public class QZoneShareContent extends PlatformContent {

	public QZoneShareContent() {
		super(g.QZONE);
	}
}
