/*
 * Route kinds: four transaction modes plus back-stack change reports.
 */
package com.fw.fw_module;

public enum RouteAction {
    add,cover,show,replace,backstack
}
