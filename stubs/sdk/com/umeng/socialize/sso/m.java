// Stand-in for one of the sharing SDK's platform handlers.
package com.umeng.socialize.sso;

public class m extends ShareHandler {
}
