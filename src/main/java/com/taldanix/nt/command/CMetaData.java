/*
 * Holds the fixed description of one command: its ID byte, type, name, and reply and task
 * timeouts.
 */
package com.taldanix.nt.command;

public class CMetaData {

	byte id;
	
	int  type;
	
	String name;
	
	long replyTimeout;
	
	long taskTimeout;
	
	public CMetaData(byte id, int type, String name, long replyTimeout, long taskTimeout) {
		super();
		this.id = id;
		this.type = type;
		this.name = name;
		this.replyTimeout = replyTimeout;
		this.taskTimeout = taskTimeout;
	}
}
