/*
 * Empty type with no fields or methods; an instance carries no data beyond its class.
 */
package com.zm.appforyuqing.eventbus;

public class NothingEventBus {//空的类型

}
