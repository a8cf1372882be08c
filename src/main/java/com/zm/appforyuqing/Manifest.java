/*
 * Declares one custom permission name as a string constant inside a nested permission class.
 */
package com.zm.appforyuqing;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.zm.appforyuqing.permission.JPUSH_MESSAGE";
  }
}
