/*
 * Declares an empty public class with no fields or methods.
 */
package com.taldanix.nt.machine;

public class BMTWindowPlus {

}
