/*
 * Holds the mod's constant strings: id, display name, version, dependency rule and the proxy class
 * names.
 */
package com.prototype.ic2plus;

public class Reference {
    public static final String MOD_ID           = "ic2plus";
    public static final String MOD_NAME         = "IC2Plus";
    public static final String MOD_VERSION      = "1.0";
    /**
     * Forge dependency syntax: ic2 must be present and must load before this mod.
     */
    public static final String MOD_DEPENDENCIES = "required-after:ic2;";


    public static final String CLIENT_PROXY = "com.prototype.ic2plus.side.client.proxy.ClientProxy";
    public static final String SERVER_PROXY = "com.prototype.ic2plus.side.server.proxy.ServerProxy";
}
