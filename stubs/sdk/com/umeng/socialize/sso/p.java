// Stand-in for the sharing SDK's SMS platform handler.
package com.umeng.socialize.sso;

public class p extends ShareHandler {
}
