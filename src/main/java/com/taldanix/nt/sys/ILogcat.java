/*
 * Declares a one-method callback interface that accepts each string passed to log.
 */
package com.taldanix.nt.sys;

public interface ILogcat {

    void log(final String log);
}
