/*
 * Receives a ShearInfno or a NetError; getShearInfo passes null for the other.
 */
package com.zm.appforyuqing.contorl;

import com.zm.appforyuqing.entity.ShearInfno;
import com.zm.appforyuqing.net.NetError;

public interface ShearInfoContorler {
    void contoler_shearInfo(ShearInfno shearInfo,NetError netError);
}
