/*
 * Single no-argument action that a caller can hand off and run later.
 */
package com.fw.fw_module;

public interface Callback
{
    void execute();
}
