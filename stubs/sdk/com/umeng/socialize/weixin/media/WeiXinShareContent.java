// Stand-in for the sharing SDK's WeChat friend content.
package com.umeng.socialize.weixin.media;

import com.umeng.socialize.bean.g;
import com.umeng.socialize.media.PlatformContent;

public class WeiXinShareContent extends PlatformContent {

	public WeiXinShareContent() {
		super(g.WEIXIN);
	}
}
