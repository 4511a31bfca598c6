/*
 * Record of one route with final fields, published by FragmentRouteBuilder after commit and by
 * FwViewModel on back-stack changes. For back-stack changes the container is 0, the tag is empty
 * and args is null.
 */
package com.fw.fw_module;

public class RouteEvent {
    public final RouteAction action;
    public final Class<?> targetClass;
    public final int containerId;
    public final String tag;
    public final Object[] args;

    static RouteEvent create(RouteAction action, Class<?> targetClass,int container, String tag, Object[] args) {
        return new RouteEvent(action,targetClass,container, tag,args);
    }


    private RouteEvent(RouteAction action,Class<?> targetClass,int containerId, String tag, Object[] args) {
        this.action = action;
        this.targetClass = targetClass;
        this.containerId = containerId;
        this.tag = tag;
        this.args = args;
    }
}
