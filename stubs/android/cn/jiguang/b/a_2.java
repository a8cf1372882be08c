/*
 * Stand-in for the JPush SDK's switches: l allows waking the push services of other apps.
 */
package cn.jiguang.b;

public class a_2 {
    public static boolean l = true;
}
