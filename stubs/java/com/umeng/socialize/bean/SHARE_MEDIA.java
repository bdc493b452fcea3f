// Stand-in for the UMeng share SDK's platform list.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QZONE, QQ, SINA, WEIXIN, WEIXIN_CIRCLE
}
