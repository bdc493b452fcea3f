// Stand-in for the Aliyun player demo's server constants.
package com.aliyun.player.aliyunplayerbase.net;

public class ServiceCommon {
    /** The code field of a successful demo-server answer. */
    public static final int RESPONSE_SUCCESS = 200;
}
