// Stand-in for the sharing SDK's QQ content.
package com.umeng.socialize.media;

import com.umeng.socialize.bean.g;

public class QQShareContent extends PlatformContent {

	public QQShareContent() {
		super(g.QQ);
	}
}
