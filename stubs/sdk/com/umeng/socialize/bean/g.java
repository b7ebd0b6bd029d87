// Stand-in for the sharing SDK's platform list.
package com.umeng.socialize.bean;

public enum g {
	WEIXIN_CIRCLE, WEIXIN, QQ, QZONE, SMS, TENCENT, RENREN, SINA
}
