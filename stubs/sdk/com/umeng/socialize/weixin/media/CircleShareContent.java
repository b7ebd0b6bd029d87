// Stand-in for the sharing SDK's WeChat circle content.
package com.umeng.socialize.weixin.media;

import com.umeng.socialize.bean.g;
import com.umeng.socialize.media.PlatformContent;

public class CircleShareContent extends PlatformContent {

	public CircleShareContent() {
		super(g.WEIXIN_CIRCLE);
	}
}
