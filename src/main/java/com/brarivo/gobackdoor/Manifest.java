/*
 * Holds the permission name string, built by joining a fixed prefix, a dot and the application id.
 */
package com.brarivo.gobackdoor;

public final class Manifest {
  public static final class permission {
    /**
     * com.brarivo.gobackdoor permission for SDK
     */
    public static final String gobackdoor = "getui.permission.GetuiService"
        + "."
        + "com.brarivo.gobackdoor";
  }
}
