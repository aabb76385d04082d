package com.taldanix.nt.command;

public interface ICallbackListener {
  /*
  若返回 true，则回调已处理了结果。
  若返回 false，则返回给原返回监听。
   */
  boolean callback(Command command);
}
