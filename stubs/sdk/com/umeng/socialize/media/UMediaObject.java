// Stand-in for the sharing SDK's media type: anything that can be shared.
package com.umeng.socialize.media;

public interface UMediaObject {
}
