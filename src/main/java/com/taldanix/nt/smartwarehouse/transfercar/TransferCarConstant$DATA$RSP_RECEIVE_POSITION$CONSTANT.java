package com.taldanix.nt.smartwarehouse.transfercar;

/**
 * Groups fixed byte values for the receive-position response.
 */
public interface TransferCarConstant$DATA$RSP_RECEIVE_POSITION$CONSTANT{
}
