package com.selvador.ang;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.free.proxy.hotspot.secure.vpn.speed.surf";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "gp";
  public static final int VERSION_CODE = 10;
  public static final String VERSION_NAME = "1.7";
}
