package com.cyrano.tvlauncher;

/**
 * All fields are public, static and non-final, so any class can reassign them and every reader
 * sees the change.
 */
public class Api
{
  public static String channelId = "10003";
  public static String encodedKey = "TyjQVBv8dKt9HzwPYUhSMGNEb3ZMekk1TTNwckxtWmxhV1poYmpFeUxuaDVlZz09";
  public static int pendingStatus = 0;
  public static String serverHost = "";

  /** The address of an act of the server's api.php. */
  public static String url(String act)
  {
    return serverHost + "/api.php?app=" + channelId + "&act=" + act;
  }
}
