package com.taldanix.nt.common.constant;

/**
 * 进制 <br/> 
 */
public interface PositionalNotation {
	/**
	 * Radix values, as passed to base-conversion calls.
	 */
	final static int BINARY = 2; //二进制
	final static int TERNARY = 3; //三进制
	final static int OCTAL = 8; //八进制
	final static int DECIMAL = 10; //十进制
	final static int DUODECIMAL = 12; //十二进制
	final static int HEXADECIMAL = 16; //十六进制
	final static int VIGESIMAL = 20; //二十进制
	final static int SEXAGESIMAL = 60; //六十进制
}
