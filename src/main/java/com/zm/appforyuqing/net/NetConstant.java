/*
 * Server addresses, each overridable by a JVM system property and otherwise falling back to a
 * built-in default.
 */
package com.zm.appforyuqing.net;

public class NetConstant {

      public static final String  WEB_SERVICE_URL = System.getProperty("yuqing.server", "http://api.server.example:8082");

      public static final String  WEB_IMAGE_URL = System.getProperty("yuqing.web", "http://vote.example:8082/web/");
}
